package cn.ralvefen.manage.house.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.house.entity.HouseNewGroupbuy;

import java.util.ArrayList;
import java.util.List;

public class HouseNewGroupBuySecondServiceImpl extends BaseServiceImpl implements
		HouseNewGroupBuySecondService {

	/**
	 * 动态获取新房团购客户登记信息
	 * @param ids	ID数组
	 * @return	数据集合
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List<List<Object>> queryGuestInformation(Long[] ids) {
		List<HouseNewGroupbuy> HNGList = queryHouseNewGroupbuy(ids);
		List<List<Object>> dataList = new ArrayList<List<Object>>();
		for(HouseNewGroupbuy bean : HNGList)
		{
			List<Object> item = new ArrayList<Object>();
			item.add(bean.getHouseNew().getBuildingName());	//楼盘名称
			item.add(bean.getClientName());	//客户名称
			item.add(bean.getClientTelephone());	//客户电话
			item.add(bean.getApplyDate());	//登记日期
			item.add(bean.getClientEmail());	//客户邮箱
			item.add(bean.getClientproperties());	//申请权益
			// Only status "0" shows as unregistered; any other value, null included, shows as
			// registered.
			item.add("0".equals(bean.getStatus())?"未登记":"登记");
			dataList.add(item);
		}
		return dataList;
	}

	/**
	 * 动态获取新房团购客户登记信息
	 * @param ids	ID数组
	 * @return	数据集合
	 */
	@SuppressWarnings("unchecked")
	private List<HouseNewGroupbuy> queryHouseNewGroupbuy(Long[] ids) {
		String query = "from HouseNewGroupbuy t where t.deleteFlag = 0 ";
		List<HouseNewGroupbuy> list = null;
		// ids[0] is a Long, so comparing it with "" is always false; only null or empty input
		// skips the id filter.
		if(ids == null || ids.length<1 || ids[0] == null || "".equals(ids[0]))
		{
			list = hibernateTemplate.find(query);
			return list;
		}
		for(int i=0;i<ids.length;i++){
			if(i==0)
			{
				// Like the other exports, the ors are in parentheses, so every id is bound by
				// the deleteFlag condition.
				query = query + " and (t.id = ? ";
			} else{
				query = query + " or t.id = ? ";
			}
		}
		list = hibernateTemplate.find(query + ")",ids);
		return list;
	}

}
