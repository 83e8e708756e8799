/*
 * Persistent booking holding a house type code and the contact's gender, name and phone.
 */
package com.lorlalia.hbwebsite.member.entity;

import com.lorlalia.base.entity.BaseEntity;

/**
 * 会员预约；houseType 1 二手房，2 出租房
 */
public class MemberBespeak extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored as Long, so compare it with Long values; an Integer object never equals a Long.
	 */
	private Long houseType;

	/**
	 * Integer with no default, so null means not given.
	 */
	private Integer gender;

	private String contacts;

	private String contactsPhone;

	public Long getHouseType() {
		return houseType;
	}

	public void setHouseType(Long houseType) {
		this.houseType = houseType;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getContacts() {
		return contacts;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public String getContactsPhone() {
		return contactsPhone;
	}

	public void setContactsPhone(String contactsPhone) {
		this.contactsPhone = contactsPhone;
	}
}
