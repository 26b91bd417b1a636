/*
 * Callback that is given a PrintWriter to write to; it declares no checked exception.
 */
package com.lorrero.tools.basic.io.handler;

import java.io.PrintWriter;

public interface IPrintWriterHandler {

	public void handle(PrintWriter pw);
}
