package com.lorrero.tools.basic.exception;

/**
 * <b>ConfigurationMissingException</b> is an exception which is thrown when some config is missing. <br>
 */
public class ConfigurationMissingException extends InvalidConfiguration {
    private static final long serialVersionUID = 2091776753506597971L;

    /**
     * Extends InvalidConfiguration, so a handler catching InvalidConfiguration also receives this
     * exception.
     */
    public ConfigurationMissingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfigurationMissingException(String message) {
        super(message);
    }

    public ConfigurationMissingException(Throwable cause) {
        super(cause);
    }

}
