/*
 * Keeps the ApplicationContext that Spring hands over in a static field, so code outside the
 * container can look up beans by name.
 */
package com.lorlalia.framework.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 保存Spring上下文，供非Spring管理的类按名称取bean
 */
public class SpringContext implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) {
		// Static so that every caller sees it; Spring must have created this bean before getBean
		// is called.
		context = applicationContext;
	}

	public static Object getBean(String name) {
		// Spring throws when no bean has that name.
		return context.getBean(name);
	}
}
