/*
 * Handles a proxied call from only its method and arguments, without the proxy instance.
 */
package com.welratec.proxy;

import java.lang.reflect.Method;

public interface SimpleInvocationHandler {

    Object invoke(Method method, Object[] args) throws Throwable;

}
