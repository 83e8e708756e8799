/*
 * Declares one check that takes a verification code and a flag and returns a String.
 */
package cn.ralvefen.hbwebsite.util;

public interface Verification {
	public String VerificationInfomation(String verificationCode,String housetypeFlag);
}
