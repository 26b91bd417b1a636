/*
 * Runs real external programs (echo, sh, test, tr) through AppUtil, so it needs a Unix-like
 * system. The tests check captured standard output, merged environment variables, exit values, the
 * working directory and handing a live process to a callback.
 */
package com.lorrero.tools.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lorrero.tools.basic.exception.IoRuntimeException;
import com.lorrero.tools.basic.io.IoUtil;

import java.io.File;
import java.io.OutputStream;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AppUtilTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readExecReturnsStandardOutput() {
		assertEquals("hello world\n", AppUtil.readExec("echo", "hello", "world"));
	}

	@Test
	public void readExecMergesExtraEnvironmentVariables() {
		// The null first argument is passed alongside an extra variable; PATH still arrives in the
		// child, so the extra map is added to the inherited environment rather than replacing it.
		String output = AppUtil.readExec(null, Collections.singletonMap("LORRERO_TEST", "extra"),
				"sh", "-c", "printf '%s|%s' \"$LORRERO_TEST\" \"$PATH\"");
		assertEquals("extra|" + System.getenv("PATH"), output);
	}

	@Test
	public void waitExecReturnsTheExitValueAndRunsInTheGivenDirectory() throws Exception {
		// The exit status of the child is returned unchanged, here 3.
		assertEquals(3, AppUtil.waitExec("sh", "-c", "exit 3"));
		File dir = folder.newFolder();
		new File(dir, "marker").createNewFile();
		// The same command gives 0 in the folder holding the marker and 1 in its parent, which
		// shows the directory argument sets where the command runs.
		assertEquals(0, AppUtil.waitExec(dir, "test", "-f", "marker"));
		assertEquals(1, AppUtil.waitExec(folder.getRoot(), "test", "-f", "marker"));
	}

	@Test
	public void execHandsTheRunningProcessToTheHandler() {
		final StringBuilder output = new StringBuilder();
		// The handler receives the running Process, so it can write to the child's stdin and read
		// its stdout itself.
		AppUtil.exec(proc -> {
			OutputStream input = proc.getOutputStream();
			IoUtil.write(input, "piped".getBytes());
			output.append(IoUtil.read(proc.getInputStream()));
		}, "tr", "a-z", "A-Z");
		assertEquals("PIPED", output.toString());
	}

	@Test
	public void aProgramThatDoesNotExistThrowsIoRuntimeException() {
		// A program that cannot be started is reported as the library's unchecked IO exception.
		assertThrows(IoRuntimeException.class, () -> AppUtil.readExec("lorrero-no-such-program"));
	}
}
