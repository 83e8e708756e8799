package cn.ralvefen.manage.member.service;

import java.util.List;

public interface MemberSecondService {

	/**
	 * 动态获取拆分后用户信息展示
	 * @param ids	ID数组
	 * @return dataList	数据集合
	 */
	List<List<Object>> downloadMemberInformation(Long[] ids);
	
	/**
	 * 动态获取拆分后黑名单用户信息展示
	 * @param ids	ID数组
	 * @return dataList	数据集合
	 */
	List<List<Object>> downloadBlacklistMemberInformation(Long[] ids);
}
