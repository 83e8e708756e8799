/*
 * Implements the strategy service as Hibernate queries run through the inherited
 * hibernateTemplate, with every read limited to rows whose deleteFlag is 0. Paged listings hand a
 * count query and a row query to QueryPageBean, ordered by erpId descending. Single lookups take
 * the first matching row, and multi-id lookups build an IN clause with one placeholder per id.
 * Writes go through merge or save, and the name checks let callers reject a type or subtype whose
 * name another record already uses.
 */
package com.lorlalia.ddhb.manage.raider.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.framework.tag.QueryPageBean;
import com.lorlalia.hbwebsite.common.entity.QuestionStategy;
import com.lorlalia.hbwebsite.common.entity.QuestionStrategySubtype;
import com.lorlalia.hbwebsite.common.entity.QuestionStrategyType;

import java.util.List;
import java.util.UUID;

public class RaiderServiceImpl extends BaseServiceImpl implements RaiderService{

	/* (non-Javadoc)
	 * @see com.lorlalia.ddhb.manage.raider.service.RaiderService#getRaiderPageBean(com.lorlalia.framework.tag.CutPageBean, java.util.List)
	 */
	@Override
	public CutPageBean getRaiderPageBean(CutPageBean pageBean,
			List<CommonBean> paramterList) {
		
		// The count and row queries share the entity and deleteFlag filter, so the total counted
		// matches the rows that get paged.
		String totalRowsHsql = " select count(qs) from QuestionStategy qs "
			+" where qs.deleteFlag = 0 ";
		
		String resultSql = " from QuestionStategy qs where qs.deleteFlag = 0 ";
		
		
		return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql,
				resultSql, "order by qs.erpId desc ", pageBean, paramterList);
	}

	/* (non-Javadoc)
	 * @see com.lorlalia.ddhb.manage.raider.service.RaiderService#getRaiderTypePageBean(com.lorlalia.framework.tag.CutPageBean, java.util.List)
	 */
	@Override
	public CutPageBean getRaiderTypePageBean(CutPageBean pageBean,
			List<CommonBean> paramterList) {
		String totalRowsHsql = " select count(qs) from QuestionStrategyType qs "
			+" where qs.deleteFlag = 0 ";
		
		String resultSql = " from QuestionStrategyType qs where qs.deleteFlag = 0 ";
		
		
		return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql,
				resultSql, "order by qs.erpId desc ", pageBean, paramterList);
	}

	/* (non-Javadoc)
	 * @see com.lorlalia.ddhb.manage.raider.service.RaiderService#getRaiderSubTypePageBean(com.lorlalia.framework.tag.CutPageBean, java.util.List)
	 */
	@Override
	public CutPageBean getRaiderSubTypePageBean(CutPageBean pageBean,
			List<CommonBean> paramterList) {
		String totalRowsHsql = " select count(qs) from QuestionStrategySubtype qs "
			+" where qs.deleteFlag = 0 ";
		
		String resultSql = " from QuestionStrategySubtype qs where qs.deleteFlag = 0 ";
		
		
		return QueryPageBean.getQueryPageBean(hibernateTemplate, totalRowsHsql,
				resultSql, "order by qs.erpId desc ", pageBean, paramterList);
	}

	@Override
	public List<QuestionStrategySubtype> getQuestionStrategySubtype(String erpId) {
		// deleteFlag is bound as the second parameter here, so this returns the same rows as
		// getQuestionStrategySubTypeByParentErpId.
		String resultSql = "from QuestionStrategySubtype q where q.parentType.erpId = ? and q.deleteFlag = ?";
		List<QuestionStrategySubtype> typeList = this.hibernateTemplate.find(resultSql,new Object[]{erpId,0});
		return typeList;
	}
	
	@Override
	public List<QuestionStrategyType> getQuestionStrategyType() {
		String resultSql = "from QuestionStrategyType q where q.deleteFlag =0";
		List<QuestionStrategyType> typeList = this.hibernateTemplate.find(resultSql);
		return typeList;
	}

	@Override
	public QuestionStrategyType getQuestionStrategyTypeById(String erpId) {
		String resultSql = "from QuestionStrategyType q where q.erpId = ? and q.deleteFlag = 0";
		List<QuestionStrategyType> typeList = this.hibernateTemplate.find(resultSql, erpId);
		// An empty result makes get(0) throw IndexOutOfBoundsException; when several rows match,
		// only the first is returned.
		return typeList.get(0);
	}

	@Override
	public QuestionStrategySubtype getQuestionStrategySubTypeById(String erpId) {
		String resultSql = "from QuestionStrategySubtype q where q.erpId = ? and q.deleteFlag = 0";
		List<QuestionStrategySubtype> typeList = this.hibernateTemplate.find(resultSql, erpId);
		return typeList.get(0);
	}
	
	@Override
	public QuestionStategy getQuestionStategyByErpId(String erpId) {
		String resultSql = "from QuestionStategy q where q.erpId = ? and q.deleteFlag = 0";
		List<QuestionStategy> typeList = this.hibernateTemplate.find(resultSql, erpId);
		return typeList.get(0);
	}

	@Override
	public List<QuestionStategy> getQuestionStategyByErpIds(String[] erpIds) {
		// one placeholder per id
		String param ="";
		// Builds the placeholder list, for example three ids give "?,?,?" because the comma is
		// skipped after the last one.
		for(int i =0;i<erpIds.length;i++){
			param += "?";
			if(i!=erpIds.length-1){
				param += ",";
			}
		}
		// An empty id array leaves param empty, and the method then returns null rather than an
		// empty list, so callers must check for null.
		if(param.length()>0){
			// The id array is passed as the positional parameters, in the same order as the
			// placeholders.
			return this.hibernateTemplate.find("from QuestionStategy t where t.erpId in ("+param+") and t.deleteFlag = 0", (Object[]) erpIds);
		}else{
			return null;
		}
	}

	@Override
	public List<QuestionStrategySubtype> getQuestionStategySubTypeByErpIds(
			String[] erpIds) {
		// one placeholder per id
		String param ="";
		for(int i =0;i<erpIds.length;i++){
			param += "?";
			if(i!=erpIds.length-1){
				param += ",";
			}
		}
		if(param.length()>0){
			return this.hibernateTemplate.find("from QuestionStrategySubtype t where t.erpId in ("+param+") and t.deleteFlag = 0", (Object[]) erpIds);
		}else{
			return null;
		}
	}

	@Override
	public void updateType(QuestionStrategyType questionStrategyType,String settingValue,String columnName){
		// Names and values are paired by position: columnName "iconUrl,hoverIconUrl" with
		// settingValue "a.png,b.png" sets iconUrl to a.png and hoverIconUrl to b.png. Other names
		// are ignored. String.split drops trailing empty strings, so "a.png," yields one value,
		// and fewer values than names throws ArrayIndexOutOfBoundsException.
		String[] columnList = columnName.split(",");
		String[] updateValue = settingValue.split(",");
		for(int i=0;i<columnList.length;i++){
			if("iconUrl".equals(columnList[i])){
				questionStrategyType.setIconUrl(updateValue[i]);
			}
			if("hoverIconUrl".equals(columnList[i])){
				questionStrategyType.setHoverIconUrl(updateValue[i]);
			}
		}
		// merge copies the object's state onto the persistent instance with the same id.
		this.getHibernateTemplate().merge(questionStrategyType);
	}
	
	@Override
	public void saveType(QuestionStrategyType questionStrategyType,String columnName,String settingValue){
		// The whole settingValue becomes iconUrl without splitting, and a fresh random UUID
		// replaces any existing erpId, so each call inserts a new row.
		questionStrategyType.setIconUrl(settingValue);
		questionStrategyType.setErpId(UUID.randomUUID().toString());
		this.getHibernateTemplate().save(questionStrategyType);
	}
	
	@Override
	public QuestionStrategyType getQuestionStategyTypeByErpId(String erpId) {
		String resultSql = "from QuestionStrategyType q where q.erpId = ? and q.deleteFlag = 0";
		List<QuestionStrategyType> typeList = this.hibernateTemplate.find(resultSql, erpId);
		// Same query and first-row rule as getQuestionStrategyTypeById.
		return typeList.get(0);
	}

	@Override
	public List<QuestionStrategyType> getQuestionStategyTypeByErpIds(
			String[] erpIds) {
		// one placeholder per id
		String param ="";
		for(int i =0;i<erpIds.length;i++){
			param += "?";
			if(i!=erpIds.length-1){
				param += ",";
			}
		}
		if(param.length()>0){
			return this.hibernateTemplate.find("from QuestionStrategyType t where t.erpId in ("+param+") and t.deleteFlag = 0", (Object[]) erpIds);
		}else{
			return null;
		}
	}
	
	@Override
	public void flushCache(boolean isLocal){
		// Writes pending session changes to the database.
		hibernateTemplate.flush();
	}

	@Override
	public List<QuestionStrategySubtype> getQuestionStrategySubTypeByParentErpId(
			String erpId) {
		String resultSql = "from QuestionStrategySubtype q where q.parentType.erpId = ? and q.deleteFlag = 0";
		List<QuestionStrategySubtype> typeList = this.hibernateTemplate.find(resultSql, erpId);
		return typeList;
	}

	/* (non-Javadoc)
	 * @see com.lorlalia.ddhb.manage.raider.service.RaiderService#isInQuestionStrategySubType(java.lang.String, com.lorlalia.hbwebsite.common.entity.QuestionStrategySubtype)
	 */
	@Override
	public boolean isInQuestionStrategySubType(String erpId,
			QuestionStrategySubtype questionStrategySubtype) {
		// A match needs both the parent type's erpId and the subtype name.
		String resultSql = "from QuestionStrategySubtype q where q.parentType.erpId = ? and q.subTypeName = ? and  q.deleteFlag = 0";
		Object [] paramObjs = {erpId,questionStrategySubtype.getSubTypeName()};
		List<QuestionStrategySubtype> typeList = this.hibernateTemplate.find(resultSql, paramObjs);
		// Only the first match is inspected. A new subtype with a null erpId whose name exists
		// under the parent yields true, because the stored erpId never equals null. Renaming
		// nothing on an existing subtype yields false, because the match is the record itself.
		if(typeList.size()>0){
			QuestionStrategySubtype tmp = typeList.get(0);
			if(!tmp.getErpId().equals(questionStrategySubtype.getErpId())){
				return true;
			}
			else{
				return false;
			}
			
		}else{
			return false;
		}
		
	}

	/* (non-Javadoc)
	 * @see com.lorlalia.ddhb.manage.raider.service.RaiderService#isInQuestionStrategyType(com.lorlalia.hbwebsite.common.entity.QuestionStrategyType)
	 */
	@Override
	public boolean isInQuestionStrategyType(
			QuestionStrategyType questionStrategyType) {
		// Type names are compared across all non-deleted types, with no parent to narrow the
		// search.
		String resultSql = "from QuestionStrategyType q where q.typeName = ? and q.deleteFlag = 0";
		List<QuestionStrategyType> typeList = this.hibernateTemplate.find(resultSql,questionStrategyType.getTypeName());
		if(typeList.size()>0){
			QuestionStrategyType tmp = typeList.get(0);
			// As with subtypes, true means the name belongs to a different record, and a null
			// erpId on the argument counts as different.
			if(!tmp.getErpId().equals(questionStrategyType.getErpId())){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}



}
