package com.welratec.proxy;

public interface AutosWitchingProxyHandler<T> extends SimpleInvocationHandler {
    
    T get();

    T replace(T targetObject);

}
