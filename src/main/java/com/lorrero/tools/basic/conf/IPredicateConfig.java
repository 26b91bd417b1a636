/*
 * Contract for reading configuration values that must also pass a caller-supplied IPredicate. The
 * forms without a default declare InvalidConfiguration, while those taking a default declare no
 * checked exception.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.InvalidConfiguration;
import com.lorrero.tools.basic.function.IPredicate;

public interface IPredicateConfig {

    String getString(String name, IPredicate<String> condition) throws InvalidConfiguration;

    String getString(String name, IPredicate<String> condition, String defaultValue);

    int getInt(String name, IPredicate<Integer> condition) throws InvalidConfiguration;

    int getInt(String name, IPredicate<Integer> condition, int defaultValue);

    double getDouble(String name, IPredicate<Double> condition) throws InvalidConfiguration;

    double getDouble(String name, IPredicate<Double> condition, double defaultValue);

}
