package com.lorrero.tools.basic.io.handler;

/**
 * Callback for one line of text, without its line number.
 */
public interface ILineHandler {

	/**
	 * handle the line
	 */
	public boolean handle(String line);
}
