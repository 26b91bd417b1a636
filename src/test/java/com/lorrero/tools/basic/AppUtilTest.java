package com.lorrero.tools.basic;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

public class AppUtilTest {

	@Test
	public void readExecMergesExtraEnvironmentVariables() {
		String output = AppUtil.readExec(null, Collections.singletonMap("LORRERO_TEST", "extra"),
				"sh", "-c", "printf '%s|%s' \"$LORRERO_TEST\" \"$PATH\"");
		assertEquals("extra|" + System.getenv("PATH"), output);
	}
}
