/*
 * Tests the wrong-login counting around ValidateUserEmailPhone.validateUser, reading the stored
 * FwAccount's wrongLoginCount after each step. The settings count_wrong_time 3 and count_lock_time
 * 60 are stored with the account. A null password returns null without counting, and a right
 * password resets the count to 0. After three wrong passwords in a row, even the right one throws
 * BusinessRuntimeException with message login.error.time.
 */
package com.lorlalia.framework.aspects;

import static com.lorlalia.ddhb.manage.frontsystemsetting.service.FrontSystemSettingServiceTest.setting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorlalia.ContextTestCase;
import com.lorlalia.framework.entity.FwAccount;
import com.lorlalia.framework.exception.BusinessRuntimeException;
import com.lorlalia.framework.service.ValidateUserEmailPhone;
import com.lorlalia.framework.util.EncryptService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class LoginStatisticAspectTest extends ContextTestCase {

	@Autowired
	private ValidateUserEmailPhone validateUserEmailPhone;

	@Autowired
	private EncryptService encryptService;

	/**
	 * Reads the stored account by id rather than the test's own instance, so the count is the one
	 * that was written.
	 */
	private int wrongCount(FwAccount account) {
		clear();
		return ((FwAccount) hibernateTemplate.get(FwAccount.class, account.getId())).getWrongLoginCount();
	}

	@Test
	public void wrongPasswordsCountUpThenLockARightOneClears() {
		FwAccount account = new FwAccount();
		account.setAcctName("t-user");
		// The account holds the password in encrypted form, since validateUser compares against
		// that.
		account.setAcctPwd(encryptService.encrypt("secret"));
		store(account, setting("count_wrong_time", "3"), setting("count_lock_time", "60"));
		// The null password returns null and is not counted; the wrong one brings the count to 1.
		assertNull(validateUserEmailPhone.validateUser("t-user", null));
		assertNull(validateUserEmailPhone.validateUser("t-user", "wrong"));
		assertEquals(1, wrongCount(account));
		// Spaces around the right password are accepted, and the success sets the count back to 0.
		assertNotNull(validateUserEmailPhone.validateUser("t-user", " secret "));
		assertEquals(0, wrongCount(account));
		validateUserEmailPhone.validateUser("t-user", "wrong");
		validateUserEmailPhone.validateUser("t-user", "wrong");
		assertEquals(2, wrongCount(account));
		// This third wrong attempt in a row reaches count_wrong_time 3, so the right password
		// below is refused.
		validateUserEmailPhone.validateUser("t-user", "wrong");
		try {
			validateUserEmailPhone.validateUser("t-user", "secret");
			throw new AssertionError("a locked account logged in");
		} catch (BusinessRuntimeException expected) {
			assertEquals("login.error.time", expected.getMessage());
		}
	}
}
