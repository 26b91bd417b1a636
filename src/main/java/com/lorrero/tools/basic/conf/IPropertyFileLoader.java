/*
 * Contract for setting the path of a properties file and loading it, where loading may fail with
 * BasicRuntimeException.
 */
package com.lorrero.tools.basic.conf;

import com.lorrero.tools.basic.exception.BasicRuntimeException;

public interface IPropertyFileLoader {

    void setPropertyFile(String propertyFile);

    String getPropertyFile();

    void loadPropertyFile() throws BasicRuntimeException;

}
