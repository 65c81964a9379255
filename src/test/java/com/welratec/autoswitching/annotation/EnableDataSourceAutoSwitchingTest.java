/*
 * Starts the application against in-memory H2 database a, changes the JDBC URL property, and
 * publishes an environment change event. It then checks that the same JdbcTemplate now reaches
 * database b.
 */
package com.welratec.autoswitching.annotation;

import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.cloud.context.environment.EnvironmentChangeEvent;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;

@EnableDataSourceAutoSwitching
class EnableDataSourceAutoSwitchingTest {

	@Test
	void switchesDatabase() {
		String key = "spring.datasource.hikari.jdbc-url";
		// Set before startup so the initial pool binds to database a.
		System.setProperty(key, "jdbc:h2:mem:a");
		ConfigurableApplicationContext context = SpringApplication.run(EnableDataSourceAutoSwitchingTest.class);
		JdbcTemplate jdbc = context.getBean(JdbcTemplate.class);
		assertEquals("A", jdbc.queryForObject("CALL DATABASE()", String.class));
		System.setProperty(key, "jdbc:h2:mem:b");
		// The listener rebinds from the environment, which now returns the new system property
		// value, so later queries reach database b.
		context.publishEvent(new EnvironmentChangeEvent(Set.of(key)));
		assertEquals("B", jdbc.queryForObject("CALL DATABASE()", String.class));
	}

}
