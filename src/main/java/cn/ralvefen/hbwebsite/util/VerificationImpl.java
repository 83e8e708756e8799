/*
 * Checks a submitted code against the captcha service singleton, using the flag as the challenge
 * ID. It returns null on success, otherwise a message key naming the failure.
 */
package cn.ralvefen.hbwebsite.util;

import com.lorlalia.framework.util.CommonUtil;

public class VerificationImpl implements Verification {

	@Override
	public String VerificationInfomation(String verificationCode,
			String housetypeFlag) {
		
		if( !CommonUtil.isZeroLengthTrimString(verificationCode) )
		{
			// Validate
			Boolean isValid = CaptchaServiceSingleton.getInstance().validateResponseForID(housetypeFlag, verificationCode.toLowerCase() );
			
			if( !isValid )
			{
				return "verifyCode.isIncorrect";
			}
		}
		else
		{
			return "verifyCode.not.permit.empty";
		}
		return null;
	}

}
