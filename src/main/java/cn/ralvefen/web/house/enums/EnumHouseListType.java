/*
 * Pairs the image and text list layouts with the numbers 1 and 2.
 */
package cn.ralvefen.web.house.enums;

public enum EnumHouseListType {

	IMAGE(1),TEXT(2);

	private final Integer value;
	
	EnumHouseListType(Integer value){
		this.value = value;
	}
	
	public Integer getValue(){
		return this.value;
	}
}
