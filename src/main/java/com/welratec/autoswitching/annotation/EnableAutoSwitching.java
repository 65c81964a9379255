/*
 * Meta-annotation that, on a configuration class, makes Spring import every class listed in its
 * value through the nested ImportSelector.
 */
package com.welratec.autoswitching.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.ImportSelector;
import org.springframework.core.type.AnnotationMetadata;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@Import(EnableAutoSwitching.Selector.class)
public @interface EnableAutoSwitching {

	Class<?>[] value();

	class Selector implements ImportSelector {

		public String[] selectImports(AnnotationMetadata metadata) {
			// Passing true asks Spring for class values as their names, so the value attribute
			// comes back as a String array that can be returned directly.
			return (String[]) metadata.getAnnotationAttributes(EnableAutoSwitching.class.getName(), true).get("value");
		}

	}

}
