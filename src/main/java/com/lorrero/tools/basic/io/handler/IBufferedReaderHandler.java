/*
 * Callback that is given a BufferedReader to read from and may throw IOException.
 */
package com.lorrero.tools.basic.io.handler;

import java.io.BufferedReader;
import java.io.IOException;

public interface IBufferedReaderHandler {

	public void handle(BufferedReader reader) throws IOException;
}
