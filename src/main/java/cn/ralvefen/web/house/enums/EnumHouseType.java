/*
 * Pairs sale, rent and new house kinds with the numbers 1, 2 and 3.
 */
package cn.ralvefen.web.house.enums;

public enum EnumHouseType {

	SALE(1),RENT(2),NEW(3);

	private final Integer value;
	
	EnumHouseType(Integer value){
		this.value = value;
	}
	
	public Integer getValue(){
		return this.value;
	}
}
