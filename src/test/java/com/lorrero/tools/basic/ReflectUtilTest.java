package com.lorrero.tools.basic;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrero.tools.basic.exception.BasicRuntimeException;

import org.junit.Test;

public class ReflectUtilTest {

	@Test
	public void failuresArriveAsBasicRuntimeException() {
		try {
			ReflectUtil.getField("text", "missing");
			fail();
		} catch (BasicRuntimeException e) {
			assertTrue(e.getCause() instanceof NoSuchFieldException);
		}
		try {
			ReflectUtil.forName("com.lorrero.NoSuchClass");
			fail();
		} catch (BasicRuntimeException e) {
			assertTrue(e.getCause() instanceof ClassNotFoundException);
		}
	}
}
