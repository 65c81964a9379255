/*
 * Invocation handler whose target object can be read and swapped.
 */
package com.welratec.proxy;

public interface AutoSwitchingProxyHandler<T> extends SimpleInvocationHandler {
    
    T get();

    T replace(T targetObject);

}
