/*
 * Checks PropertyConfig's typed reads over a Properties object. Reads without a default throw
 * ConfigurationMissingException for absent keys and InvalidConfiguration for unparseable values;
 * reads with a default fall back quietly.
 */
package com.lorrero.tools.basic.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrero.tools.basic.exception.ConfigurationMissingException;
import com.lorrero.tools.basic.exception.InvalidConfiguration;

import java.util.Properties;

import org.junit.Test;

public class PropertyConfigTest {

    @Test
    public void typedReadsAndDefaults() {
        Properties properties = new Properties();
        properties.setProperty("name", " tools ");
        properties.setProperty("port", " 42 ");
        properties.setProperty("ratio", "2.5");
        properties.setProperty("on", "TRUE");
        properties.setProperty("off", "False");
        properties.setProperty("flag", "yes");
        PropertyConfig config = new PropertyConfig(properties);
        // Without a default, the value comes back trimmed. With a default, it comes back raw,
        // spaces included.
        assertEquals("tools", config.getString("name"));
        assertEquals(" tools ", config.getString("name", "default"));
        assertEquals("default", config.getString("missing", "default"));
        assertEquals(42, config.getInt("port"));
        assertEquals(7, config.getInt("missing", 7));
        // An unparseable value with a default returns the default instead of throwing.
        assertEquals(7, config.getInt("name", 7));
        assertEquals(2.5, config.getDouble("ratio"), 0);
        assertEquals(3.0, config.getDouble("missing", 3), 0);
        assertEquals(3.0, config.getDouble("name", 3), 0);
        // Booleans ignore case, so "TRUE" and "False" both parse; "yes" parses as neither, so the
        // default is used.
        assertTrue(config.getBoolean("on"));
        assertFalse(config.getBoolean("off"));
        assertTrue(config.getBoolean("flag", true));
        assertFalse(config.getBoolean("missing", false));
        // A property added after construction is visible, so reads go to the given Properties
        // object each time.
        properties.setProperty("late", "1");
        assertEquals(1, config.getInt("late"));
    }

    @Test
    public void missingAndInvalidEntriesThrow() {
        Properties properties = new Properties();
        properties.setProperty("port", "eighty");
        properties.setProperty("flag", "yes");
        properties.setProperty("ratio", "half");
        PropertyConfig config = new PropertyConfig(properties);
        try {
            config.getString("host");
            fail();
        } catch (ConfigurationMissingException e) {
            assertEquals("Missing configuration: 'host'", e.getMessage());
        }
        try {
            config.getInt("port");
            fail();
        } catch (InvalidConfiguration e) {
            // An unparseable value is reported as invalid, and it is kept distinct from the
            // missing-key exception.
            assertFalse(e instanceof ConfigurationMissingException);
            assertEquals("Illegal int format for configuration 'port': 'eighty'", e.getMessage());
        }
        assertEquals("Illegal boolean format for configuration 'flag': 'yes'",
                assertThrows(InvalidConfiguration.class, () -> config.getBoolean("flag")).getMessage());
        assertEquals("Illegal double format for configuration 'ratio': 'half'",
                assertThrows(InvalidConfiguration.class, () -> config.getDouble("ratio")).getMessage());
        // Typed reads of an absent key report it as missing, not as a format error.
        assertThrows(ConfigurationMissingException.class, () -> config.getInt("host"));
        assertThrows(ConfigurationMissingException.class, () -> config.getBoolean("host"));
    }
}
