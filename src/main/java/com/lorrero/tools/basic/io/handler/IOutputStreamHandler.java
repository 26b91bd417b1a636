/*
 * Callback that is given an OutputStream to write to and may throw IOException.
 */
package com.lorrero.tools.basic.io.handler;

import java.io.IOException;
import java.io.OutputStream;

public interface IOutputStreamHandler {

	public void handle(OutputStream os) throws IOException;
}
