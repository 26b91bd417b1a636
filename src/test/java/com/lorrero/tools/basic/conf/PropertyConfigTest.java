package com.lorrero.tools.basic.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.lorrero.tools.basic.exception.ConfigurationMissingException;
import com.lorrero.tools.basic.exception.InvalidConfiguration;

import java.util.Properties;

import org.junit.Test;

public class PropertyConfigTest {

    @Test
    public void missingAndInvalidEntriesThrow() {
        Properties properties = new Properties();
        properties.setProperty("port", "eighty");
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
            assertFalse(e instanceof ConfigurationMissingException);
            assertEquals("Illegal int format for configuration 'port': 'eighty'", e.getMessage());
        }
    }
}
