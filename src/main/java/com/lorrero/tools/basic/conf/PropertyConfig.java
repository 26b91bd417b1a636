/*
 * Reads typed configuration values from a java.util.Properties object given at construction and
 * returned unchanged by getProperties. The strict string getter throws
 * ConfigurationMissingException for an absent key and trims the value. The int, double and boolean
 * getters parse that trimmed text and wrap format errors in InvalidConfiguration, and their
 * default-taking forms return the default whenever InvalidConfiguration is thrown. Because the
 * Properties object is held by reference, changes made to it elsewhere show up on the next read.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.ConfigurationMissingException;
import com.lorrero.tools.basic.exception.InvalidConfiguration;

import java.util.Properties;

public class PropertyConfig implements IProperty, IConfig {

    protected Properties properties;

    public PropertyConfig(Properties properties) {
        this.properties = properties;
    }

    @Override
    public String getString(String name) throws ConfigurationMissingException {
        String value = getProperties().getProperty(name);
        if (value == null) {
            throw new ConfigurationMissingException("Missing configuration: '" + name + "'");
        }
        return value.trim();
    }

    @Override
    public String getString(String name, String defaultValue) {
        return getProperties().getProperty(name, defaultValue);
    }

    @Override
    public int getInt(String name) throws InvalidConfiguration {
        try {
            return Integer.parseInt(getString(name));
        } catch (NumberFormatException e) {
            // The message reads the value again through getString, so port=abc reports 'abc' in
            // trimmed form.
            throw new InvalidConfiguration("Illegal int format for configuration '" + name + "': '" + getString(name) + "'", e);
        }
    }

    @Override
    public int getInt(String name, int defaultValue) {
        try {
            return getInt(name);
        } catch (InvalidConfiguration e) {
            return defaultValue;
        }
    }

    @Override
    public double getDouble(String name) throws InvalidConfiguration {
        try {
            return Double.parseDouble(getString(name));
        } catch (NumberFormatException e) {
            throw new InvalidConfiguration("Illegal double format for configuration '" + name + "': '" + getString(name) + "'", e);
        }
    }

    @Override
    public double getDouble(String name, int defaultValue) {
        try {
            return getDouble(name);
        } catch (InvalidConfiguration e) {
            return defaultValue;
        }
    }

    @Override
    public boolean getBoolean(String name) throws InvalidConfiguration {
        String value = getString(name);
        if ("TRUE".equalsIgnoreCase(value)) {
            return true;
        } else if ("FALSE".equalsIgnoreCase(value)) {
            return false;
        } else {
            throw new InvalidConfiguration("Illegal boolean format for configuration '" + name + "': '" + value + "'");
        }
    }

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        try {
            return getBoolean(name);
        } catch (InvalidConfiguration e) {
            return defaultValue;
        }
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

}
