/*
 * A runtime-retained type annotation that turns on auto-switching with the Hikari data source bean
 * class and turns off Spring Boot's standard DataSource auto-configuration.
 */
package com.welratec.autoswitching.annotation;

import com.welratec.autoswitching.basis.bean.HikariDataSourceAutoSwitchingBean;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@EnableAutoSwitching(HikariDataSourceAutoSwitchingBean.class)
@EnableAutoConfiguration(exclude={DataSourceAutoConfiguration.class})
public @interface EnableDataSourceAutoSwitching {

}
