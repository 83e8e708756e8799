/*
 * Builds one image captcha service when the class loads and returns that same instance to every
 * caller, so a challenge issued in one request can be checked in a later one.
 */
package cn.ralvefen.hbwebsite.util;

import java.awt.Color;
import java.awt.Font;

import com.octo.captcha.CaptchaFactory;
import com.octo.captcha.component.image.backgroundgenerator.UniColorBackgroundGenerator;
import com.octo.captcha.component.image.fontgenerator.RandomFontGenerator;
import com.octo.captcha.component.image.textpaster.SimpleTextPaster;
import com.octo.captcha.component.image.wordtoimage.ComposedWordToImage;
import com.octo.captcha.component.word.wordgenerator.RandomWordGenerator;
import com.octo.captcha.engine.GenericCaptchaEngine;
import com.octo.captcha.image.gimpy.GimpyFactory;
import com.octo.captcha.service.captchastore.FastHashMapCaptchaStore;
import com.octo.captcha.service.image.DefaultManageableImageCaptchaService;
import com.octo.captcha.service.image.ImageCaptchaService;

/**
 * 全站共用的图片验证码服务，验证码为小写字母与数字
 */
public class CaptchaServiceSingleton {

	/**
	 * Words of exactly four characters (paster bounds 4 and 4) come from an alphabet without l, o,
	 * 0 or 1; challenges stay at least 180 seconds in a map store capped at 100000, with cleanup
	 * starting at 75000.
	 */
	private static final ImageCaptchaService INSTANCE = new DefaultManageableImageCaptchaService(
			new FastHashMapCaptchaStore(),
			new GenericCaptchaEngine(new CaptchaFactory[] { new GimpyFactory(
					new RandomWordGenerator("abcdefghijkmnpqrstuvwxyz23456789"),
					new ComposedWordToImage(
							new RandomFontGenerator(20, 24, new Font[] { new Font("Dialog", Font.BOLD, 20) }),
							new UniColorBackgroundGenerator(120, 40, Color.WHITE),
							new SimpleTextPaster(4, 4, Color.BLACK))) }),
			180, 100000, 75000);

	public static ImageCaptchaService getInstance() {
		return INSTANCE;
	}
}
