package cn.ralvefen.manage.frontMemberBrowsed.service;

import java.util.List;

/**
 * 会员网站客户管理
 */
public interface FrontMemberBrowsedServiceSecond {
	
	/**
	 * 二手房——查看客户身份
	 * @param houseSecondIds	浏览ID数组
	 * @return	dataList	数据集合
	 */
	public List<List<Object>> queryBrowseHistoryOfHouseForSale(String[] houseSecondIds);
	
	/**
	 * 出租房——查看客户身份
	 * @param houseRentIds	浏览ID数组
	 * @return	dataList	数据集合
	 */
	public List<List<Object>> queryBrowseHistoryOfHouseForRent(String[] houseRentIds);

}
