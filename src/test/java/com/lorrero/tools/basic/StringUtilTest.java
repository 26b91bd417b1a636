package com.lorrero.tools.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrero.tools.basic.collection.Pair;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void cutSplitsAtTheFirstDelimiterIntoAPair() {
        Pair<String, String> pair = StringUtil.cut("key=value=more", "=");
        assertEquals("key", pair.getFirst());
        assertEquals("value=more", pair.getSecond());
        assertNull(StringUtil.cut("no delimiter", "="));
    }
}
