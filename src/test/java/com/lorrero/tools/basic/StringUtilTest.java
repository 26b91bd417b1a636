/*
 * Exercises StringUtil's text helpers on small fixed inputs. These cover splitting at the first
 * delimiter, counting and locating non-overlapping matches, cutting by length or by prefix and
 * suffix, and extracting text between markers. They also cover splitting with empty parts kept or
 * dropped, trimming, case-insensitive prefix and suffix checks, null-tolerant equality, blank
 * checks, repetition and reversal.
 */
package com.lorrero.tools.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorrero.tools.basic.collection.Pair;

import java.util.Arrays;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void cutSplitsAtTheFirstDelimiterIntoAPair() {
        // Only the first "=" splits the text; everything after it, including later "=" signs,
        // stays in the second part.
        Pair<String, String> pair = StringUtil.cut("key=value=more", "=");
        assertEquals("key", pair.getFirst());
        assertEquals("value=more", pair.getSecond());
        // With no delimiter, the result is null rather than a pair.
        assertNull(StringUtil.cut("no delimiter", "="));
    }

    @Test
    public void countAndFindNthDoNotOverlapMatches() {
        // Matches do not overlap: "aa" is found at 0 and 2 in "aaaa". From index 1, it is found
        // only at 1, since the next search at 3 has a single character left.
        assertEquals(2, StringUtil.count("aaaa", "aa"));
        assertEquals(1, StringUtil.count("aaaa", "aa", 1));
        assertEquals(3, StringUtil.count("a,b,c,", ','));
        // The second match starts at 2, and there is no third, so the result is -1.
        assertEquals(2, StringUtil.findNth("aaaa", "aa", 2));
        assertEquals(-1, StringUtil.findNth("aaaa", "aa", 3));
        // The second comma in "a,b,c" is at index 3, and n = 0 gives -1.
        assertEquals(3, StringUtil.findNth("a,b,c", ',', 2));
        assertEquals(-1, StringUtil.findNth("a,b,c", ',', 0));
    }

    @Test
    public void cutsAndTheirOutOfRangeMessages() {
        assertEquals("bc", StringUtil.cutHead("abc", 1));
        assertEquals("ab", StringUtil.cutTail("abc", 1));
        // One character comes off the head and two off the tail of "abcde", leaving "bc".
        assertEquals("bc", StringUtil.cut("abcde", 1, 2));
        assertEquals("c", StringUtil.cutHead("abc", "ab"));
        // The head or tail is removed only when it matches exactly; otherwise the result is null.
        assertNull(StringUtil.cutHead("abc", "b"));
        assertEquals("a", StringUtil.cutTail("abc", "bc"));
        assertNull(StringUtil.cutTail("abc", "b"));
        // A length beyond the string throws StringIndexOutOfBoundsException, and the message
        // quotes the string and the lengths.
        assertEquals("String: 'abc', headLen: 4", assertThrows(StringIndexOutOfBoundsException.class, () -> StringUtil.cutHead("abc", 4)).getMessage());
        assertEquals("String: 'abc', tailLen: 4", assertThrows(StringIndexOutOfBoundsException.class, () -> StringUtil.cutTail("abc", 4)).getMessage());
        // A head of 2 and a tail of 2 together exceed the length 3, so the cut is rejected even
        // though each part alone would fit.
        assertEquals("String: 'abc', headLen: 2, tailLen: 2", assertThrows(StringIndexOutOfBoundsException.class, () -> StringUtil.cut("abc", 2, 2)).getMessage());
    }

    @Test
    public void betweenBeforeAndAfter() {
        assertEquals("b", StringUtil.getBetween("<b>", "<", ">"));
        // "aba" starts with "ab" and ends with "ba", but the two overlap, so there is nothing
        // between them and the result is null.
        assertNull(StringUtil.getBetween("aba", "ab", "ba"));
        assertNull(StringUtil.getBetween("<b", "<", ">"));
        // findBetween searches inside the text and returns the first enclosed part, "1"; if either
        // marker is missing, the result is null.
        assertEquals("1", StringUtil.findBetween("x[1]y[2]", "[", "]"));
        assertNull(StringUtil.findBetween("x[1", "[", "]"));
        assertNull(StringUtil.findBetween("x1]", "[", "]"));
        assertEquals("1]y", StringUtil.findAfter("x[1]y", "["));
        assertEquals("x[1", StringUtil.findBefore("x[1]y", "]"));
    }

    @Test
    public void splitKeepsOrDropsEmptyParts() {
        // Empty parts are kept by default, including the trailing one after the last comma;
        // passing false drops them.
        assertEquals(Arrays.asList("a", "", "b", ""), StringUtil.split("a,,b,", ","));
        assertEquals(Arrays.asList("a", "b"), StringUtil.split("a,,b,", ",", false));
        // A two-character delimiter at the start gives an empty first part.
        assertEquals(Arrays.asList("", "a"), StringUtil.split("::a", "::"));
        // An empty input yields one empty part, not an empty list.
        assertEquals(Arrays.asList(""), StringUtil.split("", ","));
        // The fourth flag keeps each delimiter as a part of its own between the pieces.
        assertEquals(Arrays.asList("a", ",", "b"), StringUtil.split("a,b", ",", false, true));
        // trimSplit trims every part and keeps the trailing empty part unless false is passed.
        assertEquals(Arrays.asList("a", "b c", ""), StringUtil.trimSplit(" a , b c ,", ","));
        assertEquals(Arrays.asList("a"), StringUtil.trimSplit(" a ,", ",", false));
        // The delimiter is matched as plain text, so "|" does not act as a regular-expression
        // alternation.
        assertEquals(Arrays.asList("a.b"), StringUtil.split("a.b", "|"));
    }

    @Test
    public void smallHelpers() {
        assertTrue(StringUtil.startsWithIgnoreCase("Hello", "hE"));
        // A prefix longer than the text gives false instead of throwing.
        assertFalse(StringUtil.startsWithIgnoreCase("He", "hello"));
        assertTrue(StringUtil.endsWithIgnoreCase("Hello", "LLO"));
        assertFalse(StringUtil.endsWithIgnoreCase("Hello", "he"));
        assertTrue(StringUtil.equals(null, null));
        assertFalse(StringUtil.equals("a", null));
        assertTrue(StringUtil.isBlank(" \t"));
        assertTrue(StringUtil.notBlank(" a"));
        assertEquals("ababab", StringUtil.repeat("ab", 3));
        // A negative count gives an empty string.
        assertEquals("", StringUtil.repeat("ab", -1));
        assertEquals("xxx", StringUtil.repeat('x', 3));
        assertEquals("cba", StringUtil.reverse("abc"));
    }
}
