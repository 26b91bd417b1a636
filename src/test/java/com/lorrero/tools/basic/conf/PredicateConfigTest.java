/*
 * Checks PredicateConfig, which wraps a PropertyConfig and accepts a value only if it parses and
 * satisfies a predicate. Overloads without a default throw when the value fails the predicate or
 * is missing; overloads with a default return the default.
 */
package com.lorrero.tools.basic.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lorrero.tools.basic.exception.ConfigurationMissingException;
import com.lorrero.tools.basic.exception.InvalidConfiguration;
import com.lorrero.tools.basic.function.IPredicate;

import java.util.Properties;

import org.junit.Test;

public class PredicateConfigTest {

    @Test
    public void conditionsPassOrFail() {
        Properties properties = new Properties();
        // The surrounding spaces show that values are trimmed before they are parsed and tested.
        properties.setProperty("port", " 8080 ");
        properties.setProperty("ratio", "0.5");
        properties.setProperty("mode", " fast ");
        PredicateConfig config = new PredicateConfig(new PropertyConfig(properties));
        IPredicate<Integer> positive = i -> i > 0;
        IPredicate<Integer> small = i -> i < 1024;
        IPredicate<Double> fraction = d -> d <= 1;
        IPredicate<String> fast = s -> s.equals("fast");

        assertEquals(8080, config.getInt("port", positive));
        assertEquals(0.5, config.getDouble("ratio", fraction), 0);
        assertEquals("fast", config.getString("mode", fast));
        // The message quotes the key and the trimmed value.
        assertEquals("Configuration 'port': '8080' not satisfy condition",
                assertThrows(InvalidConfiguration.class, () -> config.getInt("port", small)).getMessage());
        // The text "0.5" is a valid string but fails the predicate, so it is rejected as invalid.
        assertThrows(InvalidConfiguration.class, () -> config.getString("ratio", fast));
        // A missing key is reported as missing rather than as failing the predicate.
        assertThrows(ConfigurationMissingException.class, () -> config.getDouble("missing", fraction));
        assertEquals(80, config.getInt("port", small, 80));
        assertEquals(80, config.getInt("missing", positive, 80));
        // "8080" parses as a double but fails the d <= 1 test, so the default 0.25 is returned.
        assertEquals(0.25, config.getDouble("port", fraction, 0.25), 0);
        assertEquals("slow", config.getString("ratio", fast, "slow"));
    }
}
