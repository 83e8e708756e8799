/*
 * Plain bean for a footer link: a Long id, linkName, the FooterMenu it belongs to, and a
 * deleteFlag starting at 0.
 */
package com.lorlalia.ddhb.manage.footerManage.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 底部菜单链接
 */
public class FooterLink extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String linkName;

	/**
	 * Held as a FooterMenu object reference, whereas activity items point to their bar by a
	 * numeric id.
	 */
	private FooterMenu footerMenu;

	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public FooterMenu getFooterMenu() {
		return footerMenu;
	}

	public void setFooterMenu(FooterMenu footerMenu) {
		this.footerMenu = footerMenu;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
