/*
 * Checks VerificationImpl against the shared captcha service. Blank or wrong codes give message
 * keys, and the word the service actually drew gives null.
 */
package cn.ralvefen.hbwebsite.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.octo.captcha.service.AbstractCaptchaService;
import com.octo.captcha.service.captchastore.CaptchaStore;

import java.lang.reflect.Field;

import org.junit.Test;

public class VerificationImplTest {

	private final Verification verification = new VerificationImpl();

	/** The word the captcha service drew for the id, read from its store. */
	private String answer(String id) throws Exception {
		// The service does not expose the drawn word, so reflection reads the private store field
		// of the abstract service and then the captcha's response field.
		Field storeField = AbstractCaptchaService.class.getDeclaredField("store");
		storeField.setAccessible(true);
		Object captcha = ((CaptchaStore) storeField.get(CaptchaServiceSingleton.getInstance())).getCaptcha(id);
		Field response = captcha.getClass().getDeclaredField("response");
		response.setAccessible(true);
		return (String) response.get(captcha);
	}

	@Test
	public void emptyWrongAndRightCodes() throws Exception {
		assertEquals("verifyCode.not.permit.empty", verification.VerificationInfomation("  ", "s1"));
		// A challenge must be drawn for an id before a code can be checked against that id.
		assertNotNull(CaptchaServiceSingleton.getInstance().getImageChallengeForID("s1"));
		assertEquals("verifyCode.isIncorrect", verification.VerificationInfomation("wrong!", "s1"));
		assertNotNull(CaptchaServiceSingleton.getInstance().getImageChallengeForID("s2"));
		// The upper-cased drawn word still yields null, so the check does not depend on letter
		// case.
		assertNull(verification.VerificationInfomation(answer("s2").toUpperCase(), "s2"));
	}
}
