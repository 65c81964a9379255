/*
 * Callback that receives the set of changed keys and the data held before the change.
 */
package com.welratec.autoswitching.event;

import java.util.Set;

public interface ConfigChangeListener<T> {
	
	void onChange(Set<String> changedKeys, T oldData);

}
