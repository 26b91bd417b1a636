/*
 * Checks ObjectUtil's null-tolerant equality and its match against any of several candidates.
 */
package com.lorrero.tools.basic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectUtilTest {

	@Test
	public void equalsIsNullSafe() {
		assertTrue(ObjectUtil.equals(null, null));
		assertFalse(ObjectUtil.equals(null, "a"));
		assertFalse(ObjectUtil.equals("a", null));
		// A distinct String instance with the same text compares equal, so equals is used rather
		// than identity.
		assertTrue(ObjectUtil.equals("a", new String("a")));
	}

	@Test
	public void equalsOneComparesWithEachCandidate() {
		assertTrue(ObjectUtil.equalsOne("b", "a", null, "b"));
		assertFalse(ObjectUtil.equalsOne("c", "a", null, "b"));
		// A null candidate matches a null value.
		assertTrue(ObjectUtil.equalsOne(null, "a", null));
		assertFalse(ObjectUtil.equalsOne(null, "a", "b"));
		assertTrue(StringUtil.equalsOne("b", "a", "b"));
		// Calling it with no candidates is rejected as an illegal argument.
		assertThrows(IllegalArgumentException.class, () -> ObjectUtil.equalsOne("a"));
	}
}
