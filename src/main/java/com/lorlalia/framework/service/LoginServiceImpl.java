/*
 * Looks up accounts through the inherited hibernateTemplate and delegates setting lookups to an
 * autowired FrontSystemSettingService.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseServiceImpl;
import com.lorlalia.ddhb.manage.frontsystemsetting.entity.FrontSystemSetting;
import com.lorlalia.ddhb.manage.frontsystemsetting.service.FrontSystemSettingService;
import com.lorlalia.framework.entity.FwAccount;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 登录服务实现类
 */
public class LoginServiceImpl extends BaseServiceImpl implements LoginService {

	@Autowired
	private FrontSystemSettingService frontSystemSettingService;

	@SuppressWarnings("unchecked")
	public FwAccount getUserByName(String userName) {
		// Matches acctName, not userName; if several rows share the name the first one returned is
		// used, and an empty result gives null.
		List<FwAccount> list = hibernateTemplate.find("from FwAccount t where t.acctName = ?", userName);
		return list.size() > 0 ? list.get(0) : null;
	}

	public FrontSystemSetting getFrontSystemSettingByName(String settingName) {
		return frontSystemSettingService.loadSpecificSetting(settingName);
	}
}
