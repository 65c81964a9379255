/*
 * Registers a generic bean definition for a class under a name, but only while that name is still
 * free in the registry.
 */
package com.welratec.autoswitching.util;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;

public class BeanRegistrationUtil {
	
	/**
	 * 注册Bean定义，如果Bean定义不存在
	 * 
	 * @param registry
	 * @param beanClass
	 * @param beanName
	 * @return
	 */
	public static boolean registerBeanDefinitionIfNotExists(BeanDefinitionRegistry registry, Class<?> beanClass,
			String beanName) {
		// Both checks are needed because a name can be in use as an alias without having its own
		// definition.
		if (!registry.containsBeanDefinition(beanName)
				&& !registry.isBeanNameInUse(beanName)) {
			BeanDefinition annotationProcessor = BeanDefinitionBuilder
					.genericBeanDefinition(beanClass).getBeanDefinition();
			registry.registerBeanDefinition(beanName, annotationProcessor);
			// True means this call created the definition, and false means the existing name was
			// left alone.
			return true;
		}

		return false;
	}

}
