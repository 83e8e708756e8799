/*
 * Declares the service contract for question strategies, their types and their subtypes. It covers
 * paged listings, lookups by one or several erpIds, lookup of the subtypes under a parent type,
 * saving and updating a type's icon settings, name-clash checks and a flush of pending changes.
 */
package com.lorlalia.ddhb.manage.raider.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.framework.tag.CommonBean;
import com.lorlalia.framework.tag.CutPageBean;
import com.lorlalia.hbwebsite.common.entity.QuestionStategy;
import com.lorlalia.hbwebsite.common.entity.QuestionStrategySubtype;
import com.lorlalia.hbwebsite.common.entity.QuestionStrategyType;

import java.util.List;

public interface RaiderService extends BaseService{

	/**
	 * The three page methods take a page descriptor plus filter parameters and return the page
	 * filled with matching rows.
	 */
	public CutPageBean getRaiderPageBean(CutPageBean pageBean,List<CommonBean> paramterList);
	
	CutPageBean getRaiderTypePageBean(CutPageBean pageBean,List<CommonBean> paramterList);
	
	CutPageBean getRaiderSubTypePageBean(CutPageBean pageBean,List<CommonBean> paramterList);
	
	public List<QuestionStrategySubtype> getQuestionStrategySubtype(String erpId);
	
	public List<QuestionStrategyType> getQuestionStrategyType();
	
	public QuestionStrategyType getQuestionStrategyTypeById(String erpId);
	
	public QuestionStrategySubtype getQuestionStrategySubTypeById(String erpId);
	
	public QuestionStategy getQuestionStategyByErpId(String erpId);
	
	public List<QuestionStategy> getQuestionStategyByErpIds(String[] erpIds);

	public List<QuestionStrategySubtype> getQuestionStategySubTypeByErpIds(String[] erpIds);
	
	/**
	 * Argument order differs from saveType: here settingValue comes before columnName.
	 */
	void updateType(QuestionStrategyType questionStrategyType,String settingValue,String columnName);
	
	void saveType(QuestionStrategyType questionStrategyType,String columnName,String settingValue);
	
	QuestionStrategyType getQuestionStategyTypeByErpId(String erpId);
	
	public List<QuestionStrategyType> getQuestionStategyTypeByErpIds(String[] erpIds);
	
	void flushCache(boolean isLocal);
	
	List<QuestionStrategySubtype> getQuestionStrategySubTypeByParentErpId(String erpId);
	
	/**
	 * True means another record already uses this subtype's name under the given parent type; a
	 * match on the record itself gives false.
	 */
	boolean isInQuestionStrategySubType(String erpId ,QuestionStrategySubtype questionStrategySubtype);

	boolean isInQuestionStrategyType(QuestionStrategyType questionStrategyType);
	
	
}
