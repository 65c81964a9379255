/*
 * Callbacks given the old data, either to terminate it or to close it with a boolean result.
 */
package com.welratec.autoswitching;

@FunctionalInterface
public interface AsyncTerminateStrategy<T> {
	
	void terminate(T oldData);
	
	@FunctionalInterface
	public interface Closeable<T> {
		
		boolean close(T oldData);
		
	}

}
