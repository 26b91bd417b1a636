package com.lorrero.tools.basic.exception;

/**
 * <b>BasicRuntimeException</b> is the unchecked base of the library's exceptions, so that failures can be thrown
 * anywhere without a <code>throws</code> clause.
 */
public class BasicRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 4803166296722734190L;

    public BasicRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public BasicRuntimeException(String message) {
        super(message);
    }

    public BasicRuntimeException(Throwable cause) {
        super(cause);
    }

}
