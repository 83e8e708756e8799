/*
 * Plain bean for a footer menu holding only a Long id and a deleteFlag that starts at 0;
 * FooterLink points to it, but it keeps no list of its links.
 */
package com.lorlalia.ddhb.manage.footerManage.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 底部菜单
 */
public class FooterMenu extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Integer deleteFlag = 0;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(Integer deleteFlag) {
		this.deleteFlag = deleteFlag;
	}
}
