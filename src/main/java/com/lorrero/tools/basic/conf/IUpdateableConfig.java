/*
 * Two no-argument operations, update and clear, that implementations use to refresh and empty
 * their configuration.
 */
package com.lorrero.tools.basic.conf;

public interface IUpdateableConfig {

    void update();

    void clear();

}
