/*
 * Entity linking an ERP id to a website id, with its own key belongtoId.
 */
package cn.ralvefen.web.manage.cbdMapping.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 主press_title表后台所属关系表的实体类
 */
public class CBDBelongTo extends BaseEntity{

	private static final long serialVersionUID = 1064760645283730883L;
	/**主键*/
	private int belongtoId;
	/**erp主键*/
	private String erpId;
	/**网站站点id*/
	private int websiteId;
	
	public CBDBelongTo(){
		
	}
	
	/**
	 * Leaves belongtoId at its default 0.
	 */
	public CBDBelongTo(String erpId,int websiteId){
		this.erpId=erpId;
		this.websiteId=websiteId;
	}

	public int getBelongtoId() {
		return belongtoId;
	}

	public void setBelongtoId(int belongtoId) {
		this.belongtoId = belongtoId;
	}

	public String getErpId() {
		return erpId;
	}

	public void setErpId(String erpId) {
		this.erpId = erpId;
	}

	public int getWebsiteId() {
		return websiteId;
	}

	public void setWebsiteId(int websiteId) {
		this.websiteId = websiteId;
	}
	
	

}
