/*
 * Contract for binding values found under a key prefix onto the given object.
 */
package com.welratec.autoswitching.bind;

public interface ConfigurationPropertiesBinding {
	
	<T> void bind(T t, String prefix);

}
