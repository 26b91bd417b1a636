/*
 * Contract for reading named configuration values as strings, ints, doubles or booleans. Each type
 * has one form that may throw when the value is missing or malformed and one form that takes a
 * fallback default instead.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.ConfigurationMissingException;
import com.lorrero.tools.basic.exception.InvalidConfiguration;

public interface IConfig {

    String getString(String name) throws ConfigurationMissingException;

    String getString(String name, String defaultValue);

    int getInt(String name) throws InvalidConfiguration;

    int getInt(String name, int defaultValue);

    double getDouble(String name) throws InvalidConfiguration;

    double getDouble(String name, int defaultValue);

    boolean getBoolean(String name) throws InvalidConfiguration;

    boolean getBoolean(String name, boolean defaultValue);

}
