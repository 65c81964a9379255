/*
 * Attaches a change listener to a given object; the implementation decides how changes are
 * detected.
 */
package com.welratec.autoswitching.event;

public interface ConfigChangeProxy {
	
	<T> void addChangeListener(Object object, ConfigChangeListener<T> configChangeListener);

}
