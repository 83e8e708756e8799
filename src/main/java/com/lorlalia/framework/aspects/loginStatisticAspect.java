/*
 * Before any method of ValidateUserEmailPhone runs, this aspect enforces the lockout for repeated
 * wrong passwords, taking the user name from argument 0 and the password from argument 1. It reads
 * the lock duration from the front-end settings, rejects the call while the account is still
 * locked, then compares the encrypted password with the stored one. A mismatch either bumps the
 * wrong-login count or starts a lock, a match resets both, and the account is saved through
 * LoginService.
 */
package com.lorlalia.framework.aspects;

import com.lorlalia.ddhb.manage.frontsystemsetting.entity.FrontSystemSetting;
import com.lorlalia.framework.entity.FwAccount;
import com.lorlalia.framework.exception.BusinessRuntimeException;
import com.lorlalia.framework.service.LoginService;
import com.lorlalia.framework.util.CommonUtil;
import com.lorlalia.framework.util.EncryptService;

import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基于注解的 loginStatisticAspect aspect
 * 
 */
@Aspect
public class loginStatisticAspect {

	/**
	 * Lock duration in seconds, because it is added to a time taken from getTimeInMillis()/1000;
	 * the field keeps its value between calls, so it stays 0 until a setting is found.
	 */
	long time = 0;
	
	@Autowired
	private LoginService loginService;
	
	@Autowired
	private EncryptService encryptServiceImpl;
	/**
	 * 验证密码是否有效
	 * 
	 * @param jp，切入点
	 */
	@Before("execution(* com.lorlalia.framework.service.ValidateUserEmailPhone.*(..))")
	public void check(JoinPoint jp) {
		String userName = (String) jp.getArgs()[0];
		String password = (String) jp.getArgs()[1];
		Calendar calendar = Calendar.getInstance();
		// Blank input skips every check and leaves the account untouched.
		if (CommonUtil.isZeroLengthTrimString(userName) || CommonUtil.isZeroLengthTrimString(password)) {
			return;
		}
		
		//首先获取密码锁定的时间
		FrontSystemSetting frontSystemSettingWrongTime=this.loginService.getFrontSystemSettingByName("count_lock_time");//"密码错误锁定时间"
		if(frontSystemSettingWrongTime!=null){
			time=Long.parseLong(frontSystemSettingWrongTime.getSettingValue()); 
		}
		// Each check holds its own account, so concurrent logins never see each other's user.
		FwAccount user = loginService.getUserByName(userName);
		if (user!= null) {
			// With a lock time of 300, locked at 1000 and now 1200, 1300 >= 1200 throws; an
			// unlocked account has 0, which never reaches current epoch seconds.
			if(user.getWrongLockTime()+time >= calendar.getTimeInMillis()/1000){
				//仍在锁定时间内
				throw new BusinessRuntimeException("login.error.time");
			}
			
		
			user = loginService.getUserByName(userName);
		if(user!=null){
			if (!user.getAcctPwd().equals(encryptServiceImpl.encrypt(password.trim()))) {
				//获取表-密码错误的次数
				FrontSystemSetting frontSystemSettingWrongCount=this.loginService.getFrontSystemSettingByName("count_wrong_time");//"密码错误的次数"
				if(frontSystemSettingWrongCount!=null){
					// With a limit of 5, failures at counts 0 to 3 raise the count to 4, and the
					// next failure locks the account; the count is left at 4.
					if(user.getWrongLoginCount()>Integer.parseInt(frontSystemSettingWrongCount.getSettingValue())-2){
						user.setWrongLockTime(calendar.getTimeInMillis()/1000);
					}else{
						user.setWrongLoginCount(user.getWrongLoginCount()+1);
					}
				}
			}else{
				// A correct password clears both the lock time and the counter.
				user.setWrongLockTime(0);
				user.setWrongLoginCount(0);
			}
			loginService.update(user);
			
		}
		}
	}
	
}
