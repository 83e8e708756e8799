/*
 * Persistent record with an id and a rateDate.
 */
package com.lorlalia.hbwebsite.common.entity;

import com.lorlalia.base.entity.BaseEntity;

import java.util.Date;

/**
 * 房贷利率
 */
public class HouseRate extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Long id;

	private Date rateDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Date getRateDate() {
		return rateDate;
	}

	public void setRateDate(Date rateDate) {
		this.rateDate = rateDate;
	}
}
