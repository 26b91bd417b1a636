/*
 * Callback that is given an InputStream to read from and may throw IOException.
 */
package com.lorrero.tools.basic.io.handler;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamHandler {

	public void handle(InputStream is) throws IOException;
}
