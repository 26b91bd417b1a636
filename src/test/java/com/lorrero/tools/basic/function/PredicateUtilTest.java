package com.lorrero.tools.basic.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.lorrero.tools.basic.collection.Pair;

import org.junit.Test;

public class PredicateUtilTest {

    private static final IPredicate<Integer> ODD = new IPredicate<Integer>() {
        @Override
        public boolean apply(Integer i) {
            return i % 2 != 0;
        }

        @Override
        public String toString() {
            return "odd";
        }
    };

    @Test
    public void partitionOfAnArrayGivesTypedArrays() {
        Pair<Integer[], Integer[]> pair = PredicateUtil.partition(new Integer[] {1, 2, 3, 4, 5}, ODD);
        assertArrayEquals(new Integer[] {1, 3, 5}, pair.getFirst());
        assertArrayEquals(new Integer[] {2, 4}, pair.getSecond());
        assertEquals(Integer[].class, pair.getSecond().getClass());
    }
}
