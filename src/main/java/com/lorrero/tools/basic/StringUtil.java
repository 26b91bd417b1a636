/*
 * Static string helpers for null-safe comparison, case-insensitive prefix and suffix tests,
 * counting and locating occurrences, repeating, and cutting or splitting around fixed substrings.
 * Counting and nth-search share one loop: indexOf from the current position, then step one past a
 * char match or past a whole substring match, so substring matches never overlap. The cut and find
 * helpers that take a marker string return null when that head, tail, delimiter or marker is
 * absent. The index-based cuts instead throw StringIndexOutOfBoundsException with the inputs in
 * the message. All public split and trimSplit overloads feed one private splitter that takes flags
 * for empty parts, delimiters and trimming.
 */
package com.lorrero.tools.basic;

import com.lorrero.tools.basic.collection.Pair;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class StringUtil {

    public static boolean equalsOne(String str, String... strList) {
        return ObjectUtil.equalsOne(str, strList);
    }

    /**
     * Null-safe: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean equals(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        } else {
            return str1.equals(str2);
        }
    }

    /**
     * trim strips every char up to U+0020, so null, empty and all-whitespace strings such as "
     * \t\n" count as blank.
     */
    public static boolean isBlank(String s) {
        if (s == null) {
            return true;
        } else {
            return s.trim().equals("");
        }
    }

    public static boolean notBlank(String s) {
        return !isBlank(s);
    }

    /**
     * Compares the first str2.length() chars case-insensitively, and the length check keeps
     * substring in range. Example: ("HelloWorld", "hello") compares "Hello" with "hello" and
     * yields true.
     */
    public static boolean startsWithIgnoreCase(String str1, String str2) {
        if (str1.length() < str2.length()) {
            return false;
        } else {
            return str1.substring(0, str2.length()).equalsIgnoreCase(str2);
        }
    }

    /**
     * Same test on the last str2.length() chars: ("Report.PDF", ".pdf") yields true.
     */
    public static boolean endsWithIgnoreCase(String str1, String str2) {
        if (str1.length() < str2.length()) {
            return false;
        } else {
            return str1.substring(str1.length() - str2.length()).equalsIgnoreCase(str2);
        }
    }

    /**
     * Counts occurrences of ch at or after fromIndex, restarting the search one past each hit:
     * ("a,b,c", ',', 0) gives 2.
     */
    public static int count(String str, int ch, int fromIndex) {
        int count = 0;
        int start = fromIndex;
        while ((start = str.indexOf(ch, start)) >= 0) {
            ++count;
            ++start;
        }
        return count;
    }

    public static int count(String str, int ch) {
        return count(str, ch, 0);
    }

    /**
     * Steps past the whole match after each hit, so matches don't overlap: count("aaaa", "aa") is
     * 2, not 3.
     */
    public static int count(String str1, String str2, int fromIndex) {
        int count = 0;
        int start = fromIndex;
        while ((start = str1.indexOf(str2, start)) >= 0) {
            ++count;
            start = start + str2.length();
        }
        return count;
    }

    public static int count(String str1, String str2) {
        return count(str1, str2, 0);
    }

    /**
     * nth is 1-based: ("a,b,c", ',', 2) returns 3. An nth of zero or less never equals the
     * incremented count, so it returns -1, as does running out of matches.
     */
    public static int findNth(String str, int ch, int nth, int fromIndex) {
        int count = 0;
        int start = fromIndex;
        while ((start = str.indexOf(ch, start)) >= 0) {
            if (++count == nth) {
                return start;
            }
            ++start;
        }
        return -1;
    }

    public static int findNth(String str, int ch, int nth) {
        return findNth(str, ch, nth, 0);
    }

    /**
     * Counts matches without overlap, as count(String, String, int) does: ("aaaa", "aa", 2)
     * returns 2.
     */
    public static int findNth(String str1, String str2, int nth, int fromIndex) {
        int count = 0;
        int start = fromIndex;
        while ((start = str1.indexOf(str2, start)) >= 0) {
            if (++count == nth) {
                return start;
            }
            start = start + str2.length();
        }
        return -1;
    }

    public static int findNth(String str1, String str2, int nth) {
        return findNth(str1, str2, nth, 0);
    }

    /**
     * A count of zero or less yields an empty string.
     */
    public static String repeat(String s, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; ++i) {
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * count sizes the array, so it must not be negative.
     */
    public static String repeat(char c, int count) {
        char[] value = new char[count];
        for (int i = 0; i < count; ++i) {
            value[i] = c;
        }
        return new String(value);
    }

    /**
     * StringBuilder.reverse keeps surrogate pairs in order, so characters outside the BMP stay
     * intact.
     */
    public static String reverse(String str) {
        return new StringBuilder(str).reverse().toString();
    }

    /**
     * Drops the first headLen chars: ("abcdef", 2) gives "cdef". A negative headLen or one beyond
     * the length is rethrown with the string and length in the message.
     */
    public static String cutHead(String str, int headLen) {
        try {
            return str.substring(headLen);
        } catch (StringIndexOutOfBoundsException e) {
            throw new StringIndexOutOfBoundsException("String: '" + str + "', headLen: " + headLen);
        }
    }

    /**
     * Drops the last tailLen chars: ("abcdef", 2) gives "abcd". A tailLen above the length makes
     * the end index negative and is rethrown with context.
     */
    public static String cutTail(String str, int tailLen) {
        try {
            return str.substring(0, str.length() - tailLen);
        } catch (StringIndexOutOfBoundsException e) {
            throw new StringIndexOutOfBoundsException("String: '" + str + "', tailLen: " + tailLen);
        }
    }

    /**
     * The head is cut first, so tailLen applies to what remains: ("[abc]", 1, 1) gives "abc", and
     * ("ab", 2, 1) fails in cutTail and is reported with both lengths.
     */
    public static String cut(String str, int headLen, int tailLen) {
        try {
            return cutTail(cutHead(str, headLen), tailLen);
        } catch (StringIndexOutOfBoundsException e) {
            throw new StringIndexOutOfBoundsException("String: '" + str + "', headLen: " + headLen + ", tailLen: " + tailLen);
        }
    }

    /**
     * Splits at the first delimiter only: ("k=v=w", "=") gives ("k", "v=w"). Returns null when the
     * delimiter is absent.
     */
    public static Pair<String, String> cut(String str, String delimiter) {
        int index = str.indexOf(delimiter);
        if (index < 0) {
            return null;
        }
        return new Pair<>(str.substring(0, index), str.substring(index + delimiter.length()));
    }

    /**
     * ("<x>", "<", ">") gives "x". The length check stops head and tail from sharing chars, so
     * ("ab", "ab", "b") returns null although both prefix and suffix tests would pass.
     */
    public static String getBetween(String str, String head, String tail) {
        if (str.length() < head.length() + tail.length()) {
            return null;
        } else {
            if (str.startsWith(head) && str.endsWith(tail)) {
                return cut(str, head.length(), tail.length());
            } else {
                return null;
            }
        }
    }

    /**
     * Returns null rather than throwing when str does not start with head, and cutTail(String,
     * String) does the same for a missing tail.
     */
    public static String cutHead(String str, String head) {
        if (str.startsWith(head)) {
            return cutHead(str, head.length());
        } else {
            return null;
        }
    }

    public static String cutTail(String str, String tail) {
        if (str.endsWith(tail)) {
            return cutTail(str, tail.length());
        } else {
            return null;
        }
    }

    /**
     * Takes the text after the first prefix and before the first postfix that follows it:
     * ("a[b]c[d]", "[", "]") gives "b". Returns null if either marker is missing.
     */
    public static String findBetween(String str, String prefix, String postfix) {
        String str1 = findAfter(str, prefix);
        return str1 == null ? str1 : findBefore(str1, postfix);
    }

    public static String findAfter(String str, String prefix) {
        int start = str.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        return str.substring(start + prefix.length());
    }

    public static String findBefore(String str, String postfix) {
        int end = str.indexOf(postfix);
        if (end < 0) {
            return null;
        }
        return str.substring(0, end);
    }

    /**
     * Emits the text between consecutive matches, followed by the delimiter itself when
     * includeDelimiter is set. A stretch with no text becomes "" only with includeEmpty, but trim
     * runs only on non-empty raw parts, so an all-space part still comes out as "". Example:
     * ("a,,b,", ",", true, true, false) gives [a, ",", "", ",", b, ",", ""]. With includeEmpty
     * false it gives [a, ",", ",", b, ","].
     */
    private static List<String> split(String str, String delimiter, boolean includeEmpty, boolean includeDelimiter, boolean trim) {
        List<String> result = new LinkedList<>();
        int prev = 0;
        int pos = 0;
        while ((pos = str.indexOf(delimiter, pos)) != -1) {
            if (pos > prev) {
                String part = str.substring(prev, pos);
                result.add(trim ? part.trim() : part);
            } else if (pos == prev && includeEmpty) {
                result.add("");
            }
            if (includeDelimiter) {
                result.add(delimiter);
            }
            pos += delimiter.length();
            prev = pos;
        }
        // Handles the text after the last match. Input ending in the delimiter, or empty input,
        // adds "" only with includeEmpty, so split("", ",") is [""].
        if (prev < str.length()) {
            String part = str.substring(prev);
            result.add(trim ? part.trim() : part);
        } else if (prev == str.length() && includeEmpty) {
            result.add("");
        }
        return result;
    }

    public static List<String> split(String str, String delimiter, boolean includeEmpty, boolean includeDelimiter) {
        return split(str, delimiter, includeEmpty, includeDelimiter, false);
    }

    public static List<String> split(String str, String delimiter, boolean includeEmpty) {
        return split(str, delimiter, includeEmpty, false);
    }

    /**
     * Keeps empty parts, omits delimiters and does not trim.
     */
    public static List<String> split(String str, String delimiter) {
        return split(str, delimiter, true);
    }

    public static List<String> trimSplit(String str, String delimiter, boolean includeEmpty, boolean includeDelimiter) {
        return split(str, delimiter, includeEmpty, includeDelimiter, true);
    }

    public static List<String> trimSplit(String str, String delimiter, boolean includeEmpty) {
        return trimSplit(str, delimiter, includeEmpty, false);
    }

    /**
     * Like split(str, delimiter), but each non-empty part is trimmed.
     */
    public static List<String> trimSplit(String str, String delimiter) {
        return trimSplit(str, delimiter, true);
    }

}
