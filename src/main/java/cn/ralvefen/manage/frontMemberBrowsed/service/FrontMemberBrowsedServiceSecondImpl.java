/*
 * Builds export rows from browse records of houses for sale and houses for rent. Each public
 * method asks its private helper for the matching non-deleted records, either by the given ids or
 * all of them. It then flattens each record, with its house, community, region and business-area
 * chain, into a fixed-order list of cells. The sale and rent paths mirror each other and differ
 * only in their price columns.
 */
package cn.ralvefen.manage.frontMemberBrowsed.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.RHHistoryBespeak;
import com.lorlalia.ddhb.manage.frontMemberBrowsed.entity.SHHistoryBespeak;

import java.util.ArrayList;
import java.util.List;

public class FrontMemberBrowsedServiceSecondImpl extends BaseServiceImpl implements FrontMemberBrowsedServiceSecond {

	/**
	 * 二手房——查看客户身份
	 * @param houseSecondIds	浏览ID数组
	 * @return	dataList	数据集合
	 */
	@Override
	public List<List<Object>> queryBrowseHistoryOfHouseForSale(String[] houseSecondIds) {
		List<SHHistoryBespeak> hisList = queryBHOfHouseForSale(houseSecondIds);
		List<List<Object>> dataList = new ArrayList<List<Object>>();
		for(SHHistoryBespeak bean : hisList)
		{
			List<Object> item = new ArrayList<Object>();
			item.add(bean.getUsername());		//姓名
			// A gender of 0 is shown as male and any other value as female.
			item.add(bean.getGender()==0?"男":"女");		//性别
			item.add(bean.getTelephone());		//电话
			item.add(bean.getBrowsedTime());		//浏览时间
			// The getter chain throws NullPointerException if the house, community, region or
			// business area is null; only a missing parent business area is handled.
			item.add(bean.getHouseSecond().getCommunity().getRegion().getCountyName());		//区域
			item.add(bean.getHouseSecond().getCommunity().getCommunityName());		//小区
			item.add(bean.getHouseSecond().getArea());		//面积
			// With no parent business area, a null cell is still added so that the room, price and
			// later columns keep their positions.
			if(bean.getHouseSecond().getCommunity().getCbd().getParentCBD() == null)
				item.add(null);			//子区域
			else
				item.add(bean.getHouseSecond().getCommunity().getCbd().getParentCBD().getName());			//子区域
			item.add(bean.getHouseSecond().getShi());		//室
			item.add(bean.getHouseSecond().getWei());		//卫
			item.add(bean.getHouseSecond().getTing());		//厅
			item.add(bean.getHouseSecond().getUnitPrice());		//单价
			// A sale row holds 13 cells, ending with unit price and total price.
			item.add(bean.getHouseSecond().getPrice());		//总价
			dataList.add(item);
		}
		return dataList;
	}

	/**
	 * 二手房——查看客户身份
	 * @param houseSecondIds	浏览ID数组
	 * @return	SHHistoryBespeak	数据集合
	 */
	private List<SHHistoryBespeak> queryBHOfHouseForSale(String[] houseSecondIds) {
		String exportSql = " from SHHistoryBespeak f where f.deleteFlag = 0 ";
		// A null or empty array, or a first id that is null or "", returns every non-deleted
		// record; only the first element is checked, so {"", "b"} also returns everything.
		if(houseSecondIds == null || houseSecondIds.length<1 || houseSecondIds[0] == null || "".equals(houseSecondIds[0]))
		{
			List<SHHistoryBespeak> list = hibernateTemplate.find(exportSql);
			return list;
		}
		// Adds one positional placeholder per id; three ids give " and (f.id = ? or f.id = ? or
		// f.id = ?)". The array is then bound in order, so the placeholder count must match its
		// length.
		for(int i=0;i<houseSecondIds.length;i++){
			if(i==0)
			{
				// The ors are in parentheses. For ids {"a","b"} the filter reads "deleteFlag =
				// 0 and (id = a or id = b)", so a deleted b does not match.
				exportSql += " and (f.id = ?";
			} else{
				exportSql += " or f.id = ?";
			}
		}
		exportSql += ")";
		List<SHHistoryBespeak> list = hibernateTemplate.find(exportSql,houseSecondIds);
		return list;
	}

	/**
	 * 出租房——查看客户身份
	 * @param houseRentIds	浏览ID数组
	 * @return	dataList	数据集合
	 */
	@Override
	public List<List<Object>> queryBrowseHistoryOfHouseForRent(String[] houseRentIds) {
		List<RHHistoryBespeak> hisList = queryBHOfHouseForRent(houseRentIds);
		List<List<Object>> dataList = new ArrayList<List<Object>>();
		for(RHHistoryBespeak bean : hisList)
		{
			List<Object> item = new ArrayList<Object>();
			item.add(bean.getUsername());		//姓名
			item.add(bean.getGender()==0?"男":"女");		//性别
			item.add(bean.getTelephone());		//电话
			item.add(bean.getBrowsedTime());		//浏览时间
			item.add(bean.getHouseRent().getCommunity().getRegion().getCountyName());		//区域
			item.add(bean.getHouseRent().getCommunity().getCommunityName());		//小区
			item.add(bean.getHouseRent().getArea());		//面积
			if(bean.getHouseRent().getCommunity().getCbd().getParentCBD() == null)
				item.add(null);			//子区域
			else
				item.add(bean.getHouseRent().getCommunity().getCbd().getParentCBD().getName());			//子区域
			item.add(bean.getHouseRent().getShi());		//室
			item.add(bean.getHouseRent().getWei());		//卫
			item.add(bean.getHouseRent().getTing());		//厅
			// A rent row ends with the rent price only, giving 12 cells against 13 for a sale row.
			item.add(bean.getHouseRent().getRentPrice());		//租金
			dataList.add(item);
		}
		return dataList;
	}
	
	/**
	 * 出租房——查看客户身份
	 * @param houseRentIds	浏览ID数组
	 * @return	RHHistoryBespeak	数据集合
	 */
	private List<RHHistoryBespeak> queryBHOfHouseForRent(String[] houseRentIds) {
		String exportSql = " from  RHHistoryBespeak f where f.deleteFlag = 0 ";
		// Same fallback as the sale query: a null, empty or blank-first array returns all
		// non-deleted rent records.
		if(houseRentIds == null || houseRentIds.length<1 || houseRentIds[0] == null || "".equals(houseRentIds[0]))
		{
			List<RHHistoryBespeak> list = hibernateTemplate.find(exportSql);
			return list;
		}
		// Builds the same or-chain as the sale query, one placeholder per id in array order.
		for(int i=0;i<houseRentIds.length;i++){
			if(i==0)
			{
				exportSql += " and (f.id = ?";
			} else{
				exportSql += " or f.id = ?";
			}
		}
		exportSql += ")";
		List<RHHistoryBespeak> list = hibernateTemplate.find(exportSql,houseRentIds);
		return list;
	}
	
}
