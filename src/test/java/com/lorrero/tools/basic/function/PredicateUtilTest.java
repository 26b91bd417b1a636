/*
 * Exercises PredicateUtil's combinators, their toString forms, and its queries and in-place
 * operations on collections, arrays and maps, using small Integer predicates. The named helper
 * gives each predicate a readable toString, which the toString test depends on. NEVER_CALLED fails
 * the test if it is ever evaluated, which proves short-circuiting. Tests that change a list build
 * a fresh mutable one through list.
 */
package com.lorrero.tools.basic.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorrero.tools.basic.collection.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PredicateUtilTest {

    /**
     * Delegates apply to the given predicate and reports name from toString, since a bare lambda
     * has no readable label to assert on.
     */
    private static IPredicate<Integer> named(final String name, final IPredicate<Integer> predicate) {
        return new IPredicate<Integer>() {
            @Override
            public boolean apply(Integer i) {
                return predicate.apply(i);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    private static final IPredicate<Integer> ODD = named("odd", i -> i % 2 != 0);
    private static final IPredicate<Integer> BIG = named("big", i -> i > 10);
    /**
     * Throws instead of returning, so any combinator that evaluates it after the result is already
     * decided fails the test.
     */
    private static final IPredicate<Integer> NEVER_CALLED = named("never", i -> {
        throw new AssertionError("predicate should not run");
    });

    /**
     * Copies into an ArrayList because Arrays.asList is fixed-size, and remove, filter and
     * removeFirst shrink the list.
     */
    private static List<Integer> list(Integer... values) {
        return new ArrayList<Integer>(Arrays.asList(values));
    }

    @Test
    public void combinators() {
        assertTrue(PredicateUtil.and(ODD, BIG).apply(11));
        assertFalse(PredicateUtil.and(ODD, BIG).apply(3));
        assertTrue(PredicateUtil.or(ODD, BIG).apply(3));
        assertFalse(PredicateUtil.or(ODD, BIG).apply(4));
        assertTrue(PredicateUtil.not(ODD).apply(4));
        // 12 is even and big, so exactly one predicate holds and xor is true. 13 is odd and big,
        // so both hold and xor is false.
        assertTrue(PredicateUtil.xor(ODD, BIG).apply(12));
        assertFalse(PredicateUtil.xor(ODD, BIG).apply(13));
        assertTrue(PredicateUtil.<Integer>alwaysTrue().apply(0));
        assertFalse(PredicateUtil.<Integer>alwaysFalse().apply(0));
        // compose feeds the string length into BIG: transformers has 12 characters, which is over
        // 10, and short has 5.
        IPredicate<String> longWord = PredicateUtil.compose(BIG, (String s) -> s.length());
        assertTrue(longWord.apply("transformers"));
        assertFalse(longWord.apply("short"));
        // and stops once ODD fails for 2, and or stops once ODD holds for 1, so NEVER_CALLED must
        // not run in either case.
        assertFalse(PredicateUtil.and(ODD, NEVER_CALLED).apply(2));
        assertTrue(PredicateUtil.or(ODD, NEVER_CALLED).apply(1));
        // Both n-ary combinators reject an empty argument list.
        assertThrows(IllegalArgumentException.class, () -> PredicateUtil.<Integer>and());
        assertThrows(IllegalArgumentException.class, () -> PredicateUtil.<Integer>or());
    }

    @Test
    public void toStringForms() {
        // Binary combinators print as parenthesised infix with &, | and ^, negation prints as (!
        // x), and the constants print as AlwaysTrue and AlwaysFalse.
        assertEquals("(odd & (big | (! odd)))", PredicateUtil.and(ODD, PredicateUtil.or(BIG, PredicateUtil.not(ODD))).toString());
        assertEquals("(odd ^ AlwaysTrue)", PredicateUtil.xor(ODD, PredicateUtil.<Integer>alwaysTrue()).toString());
        assertEquals("(! AlwaysFalse)", PredicateUtil.not(PredicateUtil.alwaysFalse()).toString());
    }

    @Test
    public void queriesOnCollectionsAndArrays() {
        // The odd values are 3, 5 and 13, and the values over 10 are 12 and 13. This gives the
        // counts 3 and 2 and the first matches 3 and 12 asserted below.
        List<Integer> numbers = list(2, 3, 12, 5, 13);
        Integer[] array = numbers.toArray(new Integer[0]);
        assertTrue(PredicateUtil.allApply(numbers, named("positive", i -> i > 0)));
        assertFalse(PredicateUtil.allApply(array, ODD));
        // On an empty array, allApply holds vacuously.
        assertTrue(PredicateUtil.allApply(new Integer[0], ODD));
        assertTrue(PredicateUtil.exist(numbers, BIG));
        assertTrue(PredicateUtil.exist(array, BIG));
        assertFalse(PredicateUtil.exist(list(2, 4), ODD));
        assertEquals(3, PredicateUtil.count(numbers, ODD));
        assertEquals(2, PredicateUtil.count(array, BIG));
        assertEquals(Integer.valueOf(3), PredicateUtil.findFirst(numbers, ODD));
        assertEquals(Integer.valueOf(12), PredicateUtil.findFirst(array, BIG));
        assertNull(PredicateUtil.findFirst(numbers, named("none", i -> i > 99)));
        // Index 1 holds 3. Searching from index 2 skips it and finds 5 at index 3. Starting at 5,
        // the array length, finds nothing and gives -1.
        assertEquals(1, PredicateUtil.indexOf(array, ODD));
        assertEquals(3, PredicateUtil.indexOf(array, ODD, 2));
        assertEquals(-1, PredicateUtil.indexOf(array, ODD, 5));
        Integer[] selected = PredicateUtil.select(array, BIG);
        assertArrayEquals(new Integer[] {12, 13}, selected);
        // The selected array keeps the input's component type rather than becoming Object[].
        assertEquals(Integer[].class, selected.getClass());
        assertEquals(Arrays.asList(3, 5, 13), PredicateUtil.select(numbers, ODD));
        // select returns new results and leaves the source list unchanged.
        assertEquals(list(2, 3, 12, 5, 13), numbers);
    }

    @Test
    public void partitionOfAnArrayGivesTypedArrays() {
        // Matches go to the first side and the rest to the second, in input order, and both arrays
        // keep the Integer[] type.
        Pair<Integer[], Integer[]> pair = PredicateUtil.partition(new Integer[] {1, 2, 3, 4, 5}, ODD);
        assertArrayEquals(new Integer[] {1, 3, 5}, pair.getFirst());
        assertArrayEquals(new Integer[] {2, 4}, pair.getSecond());
        assertEquals(Integer[].class, pair.getSecond().getClass());
        Pair<List<Integer>, List<Integer>> lists = PredicateUtil.partition(list(4, 1, 2), ODD);
        assertEquals(Arrays.asList(1), lists.getFirst());
        assertEquals(Arrays.asList(4, 2), lists.getSecond());
        // An empty list gives an empty but non-null first side.
        assertEquals(0, PredicateUtil.partition(list(), ODD).getFirst().size());
    }

    @Test
    public void removeAndFilterInPlace() {
        List<Integer> numbers = list(1, 2, 3, 4, 5);
        // remove drops the matching elements in place, whereas filter keeps only the matching
        // ones.
        PredicateUtil.remove(numbers, ODD);
        assertEquals(Arrays.asList(2, 4), numbers);
        numbers = list(1, 2, 3, 4, 5);
        PredicateUtil.filter(numbers, ODD);
        assertEquals(Arrays.asList(1, 3, 5), numbers);
        assertEquals(Integer.valueOf(3), PredicateUtil.removeFirst(numbers, named("three", i -> i == 3)));
        assertEquals(Arrays.asList(1, 5), numbers);
        // removeFirst returns the element it removed, or null when nothing matches.
        assertNull(PredicateUtil.removeFirst(numbers, BIG));

        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("one", 1);
        map.put("two", 2);
        map.put("three", 3);
        // Map operations test whole entries; only one and three have odd values.
        IPredicate<Map.Entry<String, Integer>> oddValue = e -> e.getValue() % 2 != 0;
        assertEquals(2, PredicateUtil.select(map, oddValue).size());
        Map<String, Integer> copy = new HashMap<String, Integer>(map);
        // remove on the copy leaves only the even entry, while filter on the original keeps the
        // two odd ones, so the two operations are complementary.
        PredicateUtil.remove(copy, oddValue);
        assertEquals(Collections.singletonMap("two", 2), copy);
        PredicateUtil.filter(map, oddValue);
        assertEquals(2, map.size());
        assertFalse(map.containsKey("two"));
    }
}
