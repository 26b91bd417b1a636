/*
 * Checks that entries added through AppendablePropertyConfig can be read back by the
 * PropertyConfig it wraps, for string, int, double and boolean values.
 */
package com.lorrero.tools.basic.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class AppendablePropertyConfigTest {

    @Test
    public void addedEntriesAreReadBack() {
        PropertyConfig config = new PropertyConfig(new Properties());
        AppendablePropertyConfig appendable = new AppendablePropertyConfig(config);
        appendable.addConfig("name", "tools");
        appendable.addConfig("port", 42);
        appendable.addConfig("ratio", 1.0);
        appendable.addConfig("on", true);
        assertEquals("tools", config.getString("name"));
        assertEquals(42, config.getInt("port"));
        // The double is stored in its string form, so it reads back as "1.0".
        assertEquals("1.0", config.getString("ratio"));
        assertTrue(config.getBoolean("on"));
    }
}
