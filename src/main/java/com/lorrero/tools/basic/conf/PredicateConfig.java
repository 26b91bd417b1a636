/*
 * Adds validation on top of an IConfig. Each getter reads and parses the value through the wrapped
 * config, passes it to the caller's IPredicate, and throws InvalidConfiguration naming the key and
 * value when the predicate rejects it. The forms taking a default call the throwing form and turn
 * any InvalidConfiguration into the default, so a rejected or unparsable value yields the default.
 * Int and double values are boxed when handed to the predicate.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.InvalidConfiguration;
import com.lorrero.tools.basic.function.IPredicate;

public class PredicateConfig implements IPredicateConfig {

    IConfig config;

    public PredicateConfig(IConfig config) {
        this.config = config;
    }

    @Override
    public String getString(String name, IPredicate<String> condition) throws InvalidConfiguration {
        String value = config.getString(name);
        if (condition.apply(value)) {
            return value;
        } else {
            throw new InvalidConfiguration("Configuration '" + name + "': '" + value + "' not satisfy condition");
        }
    }

    @Override
    public String getString(String name, IPredicate<String> condition, String defaultValue) {
        try {
            return getString(name, condition);
        } catch (InvalidConfiguration e) {
            return defaultValue;
        }
    }

    @Override
    public int getInt(String name, IPredicate<Integer> condition) throws InvalidConfiguration {
        // With a predicate accepting only positive values and port=0, this throws with the message
        // "Configuration 'port': '0' not satisfy condition".
        int value = config.getInt(name);
        if (condition.apply(value)) {
            return value;
        } else {
            throw new InvalidConfiguration("Configuration '" + name + "': '" + value + "' not satisfy condition");
        }
    }

    @Override
    public int getInt(String name, IPredicate<Integer> condition, int defaultValue) {
        try {
            return getInt(name, condition);
        } catch (InvalidConfiguration e) {
            return defaultValue;
        }
    }

    @Override
    public double getDouble(String name, IPredicate<Double> condition) throws InvalidConfiguration {
        double value = config.getDouble(name);
        if (condition.apply(value)) {
            return value;
        } else {
            throw new InvalidConfiguration("Configuration '" + name + "': '" + value + "' not satisfy condition");
        }
    }

    @Override
    public double getDouble(String name, IPredicate<Double> condition, double defaultValue) {
        try {
            return getDouble(name, condition);
        } catch (InvalidConfiguration e) {
            return defaultValue;
        }
    }
}
