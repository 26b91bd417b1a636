/*
 * Contract for adding named configuration entries of string, int, double or boolean type, each of
 * which may be rejected with InvalidConfiguration.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.InvalidConfiguration;

public interface IAppendableConfig {

    void addConfig(String name, String value) throws InvalidConfiguration;

    void addConfig(String name, int value) throws InvalidConfiguration;

    void addConfig(String name, double value) throws InvalidConfiguration;

    void addConfig(String name, boolean value) throws InvalidConfiguration;

}
