/*
 * Holds one filter condition, which QueryPageBean turns into an " and name operator ?" clause, or
 * skips when the value is null or an empty string.
 */
package com.lorlalia.framework.tag;

import java.io.Serializable;

/**
 * 一个查询条件：属性名（如 t.name）、比较符（如 =、like、&gt;=）与值，值作为参数绑定
 */
public class CommonBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Copied into the query text as is, so it must be a valid path in the query.
	 */
	private String name;

	private String operator;

	/**
	 * Bound as a positional parameter, so its type must suit what the operator compares.
	 */
	private Object value;

	public CommonBean() {
	}

	public CommonBean(String name, String operator, Object value) {
		this.name = name;
		this.operator = operator;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
