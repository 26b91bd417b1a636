package com.lorrero.tools.basic.io.handler;

/**
 * Callback for one line of text together with its line number.
 */
public interface ICountLineHandler {

	/**
	 * handle the line
	 * @param lineNum Line number, starts with 1
	 */
	public boolean handle(int lineNum, String line);
}
