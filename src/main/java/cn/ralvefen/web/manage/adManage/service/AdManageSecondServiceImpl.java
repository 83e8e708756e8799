/*
 * Runs an HQL query over the entity named by category for rows with the given housePriority and
 * deleteFlag 0, after isEntityName checks that name.
 */
package cn.ralvefen.web.manage.adManage.service;

import com.lorlalia.base.service.BaseServiceImpl;

public class AdManageSecondServiceImpl extends BaseServiceImpl implements
		AdManageSecondService {

	/**
	 * 查询首页推荐的二手房，结果不使用
	 */
	@Override
	public void homePageRecommandFlag(String category,String settingValueEdit) {
		// Only dot-separated Java identifiers pass, so house.Second is accepted and a name with
		// spaces or quotes is rejected.
		if (!isEntityName(category)) {
			throw new IllegalArgumentException("invalid entity name: " + category);
		}
		String query = " from " + category + " h where h.housePriority = ? and h.deleteFlag = 0";
		this.getHibernateTemplate().find(query,Integer.valueOf(settingValueEdit));
	}

	private static boolean isEntityName(String name) {
		if (name == null || name.length() == 0) {
			return false;
		}
		// The -1 limit keeps empty parts, so a.b. or .a fails.
		for (String part : name.split("\\.", -1)) {
			if (part.length() == 0 || !Character.isJavaIdentifierStart(part.charAt(0))) {
				return false;
			}
			for (int i = 1; i < part.length(); i++) {
				if (!Character.isJavaIdentifierPart(part.charAt(i))) {
					return false;
				}
			}
		}
		return true;
	}

}
