/*
 * Exposes a DataSource bean that is a JDK proxy forwarding each call to whichever HikariDataSource
 * is held in one shared atomic reference. dataSource() fills that reference before handing out the
 * proxy. When an environment change touches any key under spring.datasource.hikari, a new pool is
 * bound from the current properties and swapped in. The old pool is then closed once it has no
 * active connections.
 */
package com.welratec.autoswitching.basis.bean;

import com.welratec.proxy.AutoSwitchingProxyHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.sql.DataSource;

import org.springframework.aop.support.AopUtils;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.cloud.context.environment.EnvironmentChangeEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;

import com.zaxxer.hikari.HikariConfig;
import com.zaxxer.hikari.HikariDataSource;

public class HikariDataSourceAutoSwitchingBean implements AutoSwitchingProxyHandler<HikariDataSource>, ApplicationListener<EnvironmentChangeEvent> {

	private static final String PREFIX = "spring.datasource.hikari";

	/**
	 * Read on every proxied call and swapped on refresh, so callers never hold a pool directly.
	 */
	private final AtomicReference<HikariDataSource> current = new AtomicReference<>();

	private final Environment environment;

	public HikariDataSourceAutoSwitchingBean(Environment environment) {
		this.environment = environment;
	}

	@Bean
	public DataSource dataSource() {
		replace(create());
		// The proxy forwards to invoke, so each call resolves the pool held at call time rather
		// than at injection time.
		return (DataSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DataSource.class}, (proxy, method, args) -> invoke(method, args));
	}

	public HikariDataSource create() {
		return new HikariDataSource(Binder.get(environment).bind(PREFIX, HikariConfig.class).get());
	}

	public HikariDataSource get() {
		return current.get();
	}

	public HikariDataSource replace(HikariDataSource targetObject) {
		// Returns the previous pool, which is null on the first call from dataSource().
		return current.getAndSet(targetObject);
	}

	public Object invoke(Method method, Object[] args) throws Throwable {
		return AopUtils.invokeJoinpointUsingReflection(get(), method, args);
	}

	public void onApplicationEvent(EnvironmentChangeEvent event) {
		// Any changed key with the prefix, such as spring.datasource.hikari.jdbc-url, triggers one
		// rebuild.
		if (event.getKeys().stream().anyMatch(key -> key.startsWith(PREFIX))) {
			terminate(replace(create()));
		}
	}

	public void terminate(HikariDataSource oldData) {
		// Polls once a second, rescheduling itself while connections borrowed before the swap are
		// still active, then closes the old pool.
		CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS).execute(() -> {
			if (oldData.getHikariPoolMXBean().getActiveConnections() > 0) {
				terminate(oldData);
			} else {
				oldData.close();
			}
		});
	}

}
