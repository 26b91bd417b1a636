/*
 * Writes configuration entries into whatever Properties object the given IProperty returns,
 * replacing any earlier value for the same name through setProperty. Int, double and boolean
 * values are turned into text with String.valueOf, so they read back through string-based getters.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.InvalidConfiguration;

public class AppendablePropertyConfig implements IAppendableConfig {

    protected IProperty property;

    public AppendablePropertyConfig(IProperty property) {
        this.property = property;
    }

    @Override
    public void addConfig(String name, String value) throws InvalidConfiguration {
        property.getProperties().setProperty(name, value);
    }

    @Override
    public void addConfig(String name, int value) throws InvalidConfiguration {
        addConfig(name, String.valueOf(value));
    }

    @Override
    public void addConfig(String name, double value) throws InvalidConfiguration {
        addConfig(name, String.valueOf(value));
    }

    @Override
    public void addConfig(String name, boolean value) throws InvalidConfiguration {
        addConfig(name, String.valueOf(value));
    }

}
