/*
 * Combines file loading with plain, predicate-checked and appendable access to one configuration
 * by delegating to four helpers. The field initializers chain them: the loader owns a Properties
 * object, basicConfig reads that same object, and the appendable and predicate views both wrap
 * basicConfig. As a result, loading, reading, adding and clearing all act on one map. Callers set
 * the file path and then load. Loading merges into existing entries, so keys added by addConfig or
 * left from an earlier load persist until clear is called.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.BasicRuntimeException;
import com.lorrero.tools.basic.exception.ConfigurationMissingException;
import com.lorrero.tools.basic.exception.InvalidConfiguration;
import com.lorrero.tools.basic.function.IPredicate;

public class PropertyFileConfig implements IPropertyFileLoader, IConfig, IPredicateConfig, IAppendableConfig, IUpdateableConfig {

    /**
     * Must be declared before basicConfig, because field initializers run in textual order and
     * basicConfig reads loader.getProperties().
     */
    private PropertyFileLoader loader = new PropertyFileLoader();

    /**
     * Holds the loader's Properties instance itself, so values loaded later are visible through
     * every getter.
     */
    private PropertyConfig basicConfig = new PropertyConfig(loader.getProperties());

    /**
     * This field and predicateConfig both wrap basicConfig, so added entries and predicate checks
     * see the same map.
     */
    private AppendablePropertyConfig appendableConfig = new AppendablePropertyConfig(basicConfig);

    private PredicateConfig predicateConfig = new PredicateConfig(basicConfig);

    @Override
    public void setPropertyFile(String propertyFile) {
        loader.setPropertyFile(propertyFile);
    }

    @Override
    public String getPropertyFile() {
        return loader.getPropertyFile();
    }

    @Override
    public void loadPropertyFile() throws BasicRuntimeException {
        loader.loadPropertyFile();
    }

    @Override
    public String getString(String name) throws ConfigurationMissingException {
        return basicConfig.getString(name);
    }

    @Override
    public String getString(String name, String defaultValue) {
        return basicConfig.getString(name, defaultValue);
    }

    @Override
    public int getInt(String name) throws InvalidConfiguration {
        return basicConfig.getInt(name);
    }

    @Override
    public int getInt(String name, int defaultValue) {
        return basicConfig.getInt(name, defaultValue);
    }

    @Override
    public double getDouble(String name) throws InvalidConfiguration {
        return basicConfig.getDouble(name);
    }

    @Override
    public double getDouble(String name, int defaultValue) {
        return basicConfig.getDouble(name, defaultValue);
    }

    @Override
    public boolean getBoolean(String name) throws InvalidConfiguration {
        return basicConfig.getBoolean(name);
    }

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        return basicConfig.getBoolean(name, defaultValue);
    }

    @Override
    public String getString(String name, IPredicate<String> condition) throws InvalidConfiguration {
        return predicateConfig.getString(name, condition);
    }

    @Override
    public String getString(String name, IPredicate<String> condition, String defaultValue) {
        return predicateConfig.getString(name, condition, defaultValue);
    }

    @Override
    public int getInt(String name, IPredicate<Integer> condition) throws InvalidConfiguration {
        return predicateConfig.getInt(name, condition);
    }

    @Override
    public int getInt(String name, IPredicate<Integer> condition, int defaultValue) {
        return predicateConfig.getInt(name, condition, defaultValue);
    }

    @Override
    public double getDouble(String name, IPredicate<Double> condition) throws InvalidConfiguration {
        return predicateConfig.getDouble(name, condition);
    }

    @Override
    public double getDouble(String name, IPredicate<Double> condition, double defaultValue) {
        return predicateConfig.getDouble(name, condition, defaultValue);
    }

    /**
     * Writes straight into the shared map. A later load overwrites the entry if the file defines
     * the same key.
     */
    @Override
    public void addConfig(String name, String value) throws InvalidConfiguration {
        appendableConfig.addConfig(name, value);
    }

    @Override
    public void addConfig(String name, int value) throws InvalidConfiguration {
        appendableConfig.addConfig(name, value);
    }

    @Override
    public void addConfig(String name, double value) throws InvalidConfiguration {
        appendableConfig.addConfig(name, value);
    }

    @Override
    public void addConfig(String name, boolean value) throws InvalidConfiguration {
        appendableConfig.addConfig(name, value);
    }

    @Override
    public void update() {
        loadPropertyFile();
    }

    @Override
    public void clear() {
        basicConfig.getProperties().clear();
    }

}
