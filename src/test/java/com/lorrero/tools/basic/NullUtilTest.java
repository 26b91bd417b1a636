/*
 * Covers NullUtil's guards, which throw NullPointerException on null, and its converters, which
 * map null or blank values to defaults, zero or empty strings. It also checks that createIfNull
 * calls its factory lazily.
 */
package com.lorrero.tools.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class NullUtilTest {

	@Test
	public void nullGuardsThrowOnNull() {
		assertEquals("a", NullUtil.notNull("a"));
		// The cast selects the single-object overload instead of the varargs or array form.
		assertThrows(NullPointerException.class, () -> NullUtil.notNull((Object) null));
		assertThrows(NullPointerException.class, () -> NullUtil.arrayNotNull(new String[] {"a", null}));
		assertThrows(NullPointerException.class, () -> NullUtil.allNotNull("a", null));
		// A non-null list still fails when one of its elements is null, so the list form checks
		// its contents.
		assertThrows(NullPointerException.class, () -> NullUtil.notNull(Arrays.asList("a", null)));
		NullUtil.allNotNull("a", 1);
	}

	@Test
	public void defaults() {
		assertEquals("d", NullUtil.nullToDefault(null, "d"));
		assertEquals("v", NullUtil.nullToDefault("v", null));
		// Falling back to a null default is itself an error.
		assertThrows(NullPointerException.class, () -> NullUtil.nullToDefault(null, null));
		assertEquals("", NullUtil.nullToEmpty(null));
		// Whitespace-only text counts as empty, but text that is not blank comes back untrimmed.
		assertNull(NullUtil.emptyToNull(" \t"));
		assertEquals(" x ", NullUtil.emptyToNull(" x "));
		// The casts select the Integer, Long and Double overloads, each of which maps null to its
		// own zero.
		assertEquals(0, NullUtil.nullToZero((Integer) null));
		assertEquals(7L, NullUtil.nullToZero(7L));
		assertEquals(0.0, NullUtil.nullToZero((Double) null), 0);
	}

	@Test
	public void createIfNullCallsTheFactoryOnlyWhenNeeded() {
		// The counter shows the factory is not called when the value is present and is called
		// exactly once when it is null.
		final AtomicInteger calls = new AtomicInteger();
		assertEquals("v", NullUtil.createIfNull("v", () -> "created" + calls.incrementAndGet()));
		assertEquals(0, calls.get());
		assertEquals("created1", NullUtil.createIfNull(null, () -> "created" + calls.incrementAndGet()));
	}
}
