/*
 * Tests MultiConnectionSourceManager's registry of connection sources keyed by ID.
 * RecordingConnectionSource's destroyed flag shows which calls destroy a source and which only
 * unregister it.
 */
package com.lorrero.tools.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class MultiConnectionSourceManagerTest {

	@Test
	public void registerGetRemoveAndDestroy() {
		MultiConnectionSourceManager manager = new MultiConnectionSourceManager();
		RecordingConnectionSource first = new RecordingConnectionSource();
		RecordingConnectionSource second = new RecordingConnectionSource();
		RecordingConnectionSource third = new RecordingConnectionSource();
		manager.add("first", first);
		manager.add("second", second);
		assertSame(first, manager.getSource("first"));
		assertEquals(new HashSet<String>(Arrays.asList("first", "second")), manager.getAllSourceID());
		assertTrue(manager.containsSource("second"));
		// A duplicate ID is refused, and the first registration stays in place.
		assertThrows(IllegalArgumentException.class, () -> manager.add("first", third));
		assertSame(first, manager.getSource("first"));
		assertThrows(IllegalArgumentException.class, () -> manager.getSource("unknown"));

		// remove only unregisters the source; it does not destroy it.
		manager.remove("second");
		assertFalse(manager.containsSource("second"));
		assertFalse(second.destroyed);

		manager.add("third", third);
		// destroy with an ID destroys and unregisters only that source. Passing an unknown ID is
		// ignored without an exception.
		manager.destroy("first");
		assertTrue(first.destroyed);
		assertFalse(manager.containsSource("first"));
		assertFalse(third.destroyed);
		manager.destroy("unknown");

		manager.add("second", second);
		// destroy with no ID destroys every registered source and empties the registry.
		manager.destroy();
		assertTrue(second.destroyed);
		assertTrue(third.destroyed);
		assertTrue(manager.getAllSourceID().isEmpty());
	}
}
