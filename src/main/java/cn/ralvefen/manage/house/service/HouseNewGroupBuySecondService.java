package cn.ralvefen.manage.house.service;

import java.util.List;

public interface HouseNewGroupBuySecondService {

	/**
	 * 动态获取新房团购客户登记信息
	 * @param ids	ID数组
	 * @return	数据集合
	 */
	List<List<Object>> queryGuestInformation(Long[] ids);
	
}
