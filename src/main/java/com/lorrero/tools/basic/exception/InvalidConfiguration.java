package com.lorrero.tools.basic.exception;

/**
 * <b>InvalidConfiguration</b> is an exception which is thrown when some config has an illegal value. <br>
 */
public class InvalidConfiguration extends BasicRuntimeException {
    private static final long serialVersionUID = -3650911394416830722L;

    public InvalidConfiguration(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidConfiguration(String message) {
        super(message);
    }

    public InvalidConfiguration(Throwable cause) {
        super(cause);
    }

}
