/*
 * Checks that the ArgumentUtil guards return their argument when it passes and throw
 * IllegalArgumentException when it fails. It also pins down the exact message texts, including the
 * default name "Argument" and caller-supplied names.
 */
package com.lorrero.tools.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ArgumentUtilTest {

	/**
	 * Returns the message of the IllegalArgumentException the check must throw; assertThrows fails
	 * the test if nothing is thrown.
	 */
	private static String message(ThrowingRunnable check) {
		return assertThrows(IllegalArgumentException.class, check).getMessage();
	}

	@Test
	public void boundsAreInclusive() {
		// Values equal to either limit pass, so both ends of each range are inclusive for int and
		// long.
		assertEquals(1, ArgumentUtil.checkBound(1, 1, 5));
		assertEquals(5, ArgumentUtil.checkBound(5, 1, 5));
		assertEquals(0, ArgumentUtil.checkMin(0, 0));
		assertEquals(9, ArgumentUtil.checkMax(9, 9));
		assertEquals(5L, ArgumentUtil.checkBound(5L, 1L, 5L));
		assertEquals(0L, ArgumentUtil.checkMin(0L, 0L));
		assertEquals(9L, ArgumentUtil.checkMax(9L, 9L));
		List<String> list = Arrays.asList("a");
		assertEquals(list, ArgumentUtil.notEmpty(list));
		assertEquals(" a ", ArgumentUtil.notBlank(" a "));
	}

	@Test
	public void failedChecksThrowWithTheirMessages() {
		// The message takes the form "<name> must between <min> and <max>: <value>", and the name
		// defaults to "Argument" when none is given.
		assertEquals("Argument must between 1 and 5: 6", message(() -> ArgumentUtil.checkBound(6, 1, 5)));
		assertEquals("size must between 1 and 5: 0", message(() -> ArgumentUtil.checkBound(0L, 1L, 5L, "size")));
		assertEquals("Argument must <= 5: 7", message(() -> ArgumentUtil.checkMax(7, 5)));
		assertEquals("size must <= 5: 7", message(() -> ArgumentUtil.checkMax(7L, 5L, "size")));
		assertEquals("count must >= 0: -1", message(() -> ArgumentUtil.checkMin(-1, 0, "count")));
		// Null counts as blank and is quoted as 'null' in the message.
		assertEquals("Argument cannot be blank: 'null'", message(() -> ArgumentUtil.notBlank(null)));
		assertEquals("name cannot be blank: '  '", message(() -> ArgumentUtil.notBlank("  ", "name")));
		// Empty arrays and collections fall back to the names "array" and "collection" instead of
		// "Argument".
		assertEquals("array cannot be empty", message(() -> ArgumentUtil.notEmpty(new String[0])));
		assertEquals("collection cannot be empty", message(() -> ArgumentUtil.notEmpty(new ArrayList<String>())));
		assertEquals("ids cannot be empty", message(() -> ArgumentUtil.notEmpty(new ArrayList<String>(), "ids")));
		assertEquals("odd", message(() -> ArgumentUtil.check(false, "odd")));
		// A failed check with no message throws an exception whose message is null.
		assertNull(message(() -> ArgumentUtil.check(false)));
		ArgumentUtil.check(true, "not thrown");
	}
}
