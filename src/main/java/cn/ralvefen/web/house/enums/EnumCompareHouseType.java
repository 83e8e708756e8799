/*
 * Pairs the sale and rent comparison kinds with the codes S and R.
 */
package cn.ralvefen.web.house.enums;

public enum EnumCompareHouseType {

	SALE("S"),RENT("R");

	private final String value;
	
	EnumCompareHouseType(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
}
