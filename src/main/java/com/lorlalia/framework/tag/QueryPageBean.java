/*
 * Runs a paged query through HibernateTemplate. Each CommonBean with a usable value adds " and
 * name operator ?" to both the count query and the result query, and its value is bound after the
 * caller's params. Inside one Hibernate callback, the count query first fills totalRows. The
 * result query, with orderBy appended and limited to the current page, then fills dataList. The
 * pageBean that was passed in is filled and returned.
 */
package com.lorlalia.framework.tag;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.HibernateTemplate;

/**
 * 分页查询：在统计语句与结果语句后追加查询条件，条件值按位置绑定在已有参数之后
 */
public class QueryPageBean {

	public static CutPageBean getQueryPageBean(HibernateTemplate hibernateTemplate, String totalRowsHsql,
			String resultSql, String orderBy, CutPageBean pageBean, List<CommonBean> paramterList) {
		// No leading positional values, so the condition values start at index 0.
		return getQueryPageBean(hibernateTemplate, totalRowsHsql, resultSql, orderBy, new Object[0], pageBean,
				paramterList);
	}

	public static CutPageBean getQueryPageBean(HibernateTemplate hibernateTemplate, String totalRowsHsql,
			String resultSql, String orderBy, Object[] params, final CutPageBean pageBean,
			List<CommonBean> paramterList) {
		StringBuilder condition = new StringBuilder();
		// Copied into a new list so that condition values can be appended without touching the
		// caller's array.
		final List<Object> values = new ArrayList<Object>(Arrays.asList(params));
		if (paramterList != null) {
			for (CommonBean bean : paramterList) {
				// Null and empty-string values are skipped, so an unfilled field adds no filter.
				// Values such as 0 or a string of spaces are kept.
				if (bean.getValue() == null || "".equals(bean.getValue())) {
					continue;
				}
				// Example: name t.name, operator like and value %a% append " and t.name like ?",
				// and %a% is bound at the next index.
				condition.append(" and ").append(bean.getName()).append(" ").append(bean.getOperator()).append(" ?");
				values.add(bean.getValue());
			}
		}
		final String countHql = withCondition(totalRowsHsql, condition);
		// orderBy goes after the conditions, so it ends the result query; the count query gets no
		// ordering.
		final String listHql = withCondition(resultSql, condition) + " " + orderBy;
		return hibernateTemplate.execute(new HibernateCallback<CutPageBean>() {
			public CutPageBean doInHibernate(Session session) throws HibernateException, SQLException {
				// The count query must return a single number, which is narrowed to int.
				pageBean.setTotalRows(((Number) bind(session.createQuery(countHql), values).uniqueResult()).intValue());
				Query query = bind(session.createQuery(listHql), values);
				// Page 3 with pageSize 10 starts at row 20 and reads at most 10 rows.
				query.setFirstResult((pageBean.getCurrentPage() - 1) * pageBean.getPageSize());
				query.setMaxResults(pageBean.getPageSize());
				pageBean.setDataList(query.list());
				return pageBean;
			}
		});
	}

	private static String withCondition(String hql, StringBuilder condition) {
		// If the query already contains " where " (in any case, with a space on each side), the "
		// and ..." clauses extend it. Otherwise " where 1=1" gives them a clause to follow. With
		// no conditions, the query is returned unchanged.
		if (condition.length() == 0 || hql.toLowerCase().contains(" where ")) {
			return hql + condition;
		}
		return hql + " where 1=1" + condition;
	}

	private static Query bind(Query query, List<Object> values) {
		// Indexes are zero-based and follow list order, so the caller's ? placeholders must all
		// come before those added by the conditions.
		for (int i = 0; i < values.size(); i++) {
			query.setParameter(i, values.get(i));
		}
		return query;
	}
}
