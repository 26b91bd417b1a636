/*
 * Checks StringJoiner's static join helpers, which write the delimiter only between elements. The
 * tests use plain strings, arbitrary objects, a per-element transformer, a per-element format and
 * an existing StringBuilder.
 */
package com.lorrero.tools.basic;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class StringJoinerTest {

	@Test
	public void joinPutsTheDelimiterOnlyBetweenElements() {
		assertEquals("a, b, c", StringJoiner.join(", ", "a", "b", "c"));
		assertEquals("a", StringJoiner.join(", ", "a"));
		// An empty list gives an empty string with no delimiter.
		assertEquals("", StringJoiner.join(", ", Collections.<String>emptyList()));
		// Each object is appended in its string form, so 2.5 appears as "2.5".
		assertEquals("1-null-2.5", StringJoiner.joinObj("-", 1, "null", 2.5));
	}

	@Test
	public void joinThroughATransformerOrAFormat() {
		// A transformer returns a string for each element, while a format appends each element to
		// the shared builder itself.
		StringJoiner.IStringTransformer<Integer> square = i -> String.valueOf(i * i);
		assertEquals("1;4;9", StringJoiner.join(";", square, 1, 2, 3));
		StringJoiner.IStringFormat<String> quote = (output, s) -> output.append('\'').append(s).append('\'');
		assertEquals("'a' 'b'", StringJoiner.join(" ", quote, Arrays.asList("a", "b")));
	}

	@Test
	public void joinAppendsToTheGivenBuilder() {
		// Joins onto a builder append after its existing text, and successive calls add to one
		// another with no separator between calls.
		StringBuilder output = new StringBuilder("list: ");
		StringJoiner.join(output, "/", "a", "b");
		StringJoiner.joinObj(output, "", '!');
		StringJoiner.join(output, "", (StringJoiner.IStringTransformer<Integer>) String::valueOf, 7);
		StringJoiner.join(output, "", (StringJoiner.IStringFormat<Integer>) StringBuilder::append, 8);
		assertEquals("list: a/b!78", output.toString());
	}
}
