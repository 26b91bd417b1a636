/*
 * Exercises ArrayUtil's building, slicing, reversing and searching helpers on string arrays. The
 * tests check that the results keep the runtime element type, that ranges are half-open and how
 * out-of-range and null inputs behave.
 */
package com.lorrero.tools.basic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ArrayUtilTest {

	private static final String[] ABC = {"a", "b", "c"};

	@Test
	public void appendPrependAndConcatKeepOrder() {
		// The element class argument makes the result a real String[] rather than Object[], which
		// the getClass check confirms.
		String[] appended = ArrayUtil.append(String.class, ABC, "x", "y");
		assertArrayEquals(new String[] {"a", "b", "c", "x", "y"}, appended);
		assertEquals(String[].class, appended.getClass());
		assertArrayEquals(new String[] {"x", "y", "a", "b", "c"}, ArrayUtil.prepend(String.class, ABC, "x", "y"));
		// The empty middle array adds nothing, and a repeated "a" is kept, so concat does no
		// deduplication.
		assertArrayEquals(new String[] {"a", "b", "c", "d", "a"}, ArrayUtil.concat(String.class, ABC, new String[0], new String[] {"d", "a"}));
		assertEquals(4, ArrayUtil.createArray(Integer.class, 4).length);
	}

	@Test
	public void subArrayIsHalfOpen() {
		// Start 1 is included and end 3 is excluded, giving b and c.
		assertArrayEquals(new String[] {"b", "c"}, ArrayUtil.subArray(ABC, 1, 3));
		assertEquals(0, ArrayUtil.subArray(ABC, 2, 2).length);
		// The message reports the length end minus start, 1 - 3 = -2, when the end comes before
		// the start.
		assertEquals("Index out of bounds: -2", assertThrows(IndexOutOfBoundsException.class, () -> ArrayUtil.subArray(ABC, 3, 1)).getMessage());
		assertThrows(IndexOutOfBoundsException.class, () -> ArrayUtil.subArray(ABC, -1, 1));
		assertThrows(IndexOutOfBoundsException.class, () -> ArrayUtil.subArray(ABC, 0, 4));
	}

	@Test
	public void getReverseCopiesAndReverseWorksInPlace() {
		Object[] strings = ABC.clone();
		// getReverse returns a new array of the same runtime type and leaves its input untouched,
		// as the following lines check.
		Object[] reversed = ArrayUtil.getReverse(strings);
		assertArrayEquals(new String[] {"c", "b", "a"}, reversed);
		assertEquals(String[].class, reversed.getClass());
		assertArrayEquals(ABC, strings);
		ArrayUtil.reverse(strings);
		assertArrayEquals(new String[] {"c", "b", "a"}, strings);
		// An even length confirms that every pair is swapped and none is left in the middle.
		String[] even = {"a", "b", "c", "d"};
		ArrayUtil.reverse(even);
		assertArrayEquals(new String[] {"d", "c", "b", "a"}, even);
	}

	@Test
	public void searchesAndEmptiness() {
		String[] array = {"a", "b", "a"};
		assertEquals(0, ArrayUtil.indexOf(array, "a"));
		// The search starts at index 1 and finds the second "a" at 2; an end of 99, far past the
		// length, raises no exception.
		assertEquals(2, ArrayUtil.indexOf(array, "a", 1, 99));
		// The range from -5 to 0 holds no elements, so the result is -1 and nothing is thrown.
		assertEquals(-1, ArrayUtil.indexOf(array, "a", -5, 0));
		assertTrue(ArrayUtil.contains(array, "b"));
		assertFalse(ArrayUtil.contains(array, "z"));
		String[] withNull = {null, "b"};
		assertEquals(1, ArrayUtil.indexOf(withNull, "b"));
		// A null target is matched against null elements rather than causing an exception.
		assertEquals(0, ArrayUtil.indexOf(withNull, null));
		assertFalse(ArrayUtil.contains(withNull, "z"));
		assertTrue(ArrayUtil.containsNull(new String[] {"a", null}));
		assertFalse(ArrayUtil.containsNull(array));
		// A null array counts as empty.
		assertTrue(ArrayUtil.isEmpty(null));
		assertTrue(ArrayUtil.isEmpty(new String[0]));
		assertTrue(ArrayUtil.notEmpty(array));
	}
}
