/*
 * Factory callback that yields a value of T on each create call.
 */
package com.welratec.autoswitching;

public interface Createable<T> {
	
	T create();
	
}
