/*
 * Service contract for login: finding an account by name and reading one front-end setting by
 * name, on top of the generic persistence calls.
 */
package com.lorlalia.framework.service;

import com.lorlalia.base.service.BaseService;
import com.lorlalia.ddhb.manage.frontsystemsetting.entity.FrontSystemSetting;
import com.lorlalia.framework.entity.FwAccount;

/**
 * 登录服务接口
 */
public interface LoginService extends BaseService {

	/**
	 * 按帐号名取帐号，不存在时为null
	 */
	public FwAccount getUserByName(String userName);

	public FrontSystemSetting getFrontSystemSettingByName(String settingName);
}
