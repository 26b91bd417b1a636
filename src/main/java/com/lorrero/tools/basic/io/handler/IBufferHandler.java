/*
 * Callback interface that receives a byte array with a length and returns a boolean.
 */
package com.lorrero.tools.basic.io.handler;

public interface IBufferHandler {
	
	/**
	 * handle buffer content
	 */
	public boolean handle(byte[] buffer, int len);
}
