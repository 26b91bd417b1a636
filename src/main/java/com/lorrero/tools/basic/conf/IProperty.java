/*
 * Exposes the java.util.Properties object holding a configuration's raw entries.
 */
package com.lorrero.tools.basic.conf;

import java.util.Properties;

public interface IProperty {

    Properties getProperties();

}
