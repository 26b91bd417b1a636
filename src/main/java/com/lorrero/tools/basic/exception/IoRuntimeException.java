package com.lorrero.tools.basic.exception;

import java.io.IOException;

/**
 * <b>IoRuntimeException</b> is a wrapper of the checked <{@link IOException}> so that Io exceptions can be thrown
 * anywhere. It can be a unhandled exception because it is unrecoverable.
 */
public class IoRuntimeException extends BasicRuntimeException {
    private static final long serialVersionUID = -1117650801852505615L;

    /**
     * The cause parameter is typed IOException, so these constructors can only wrap I/O failures
     * and never another checked exception.
     */
    public IoRuntimeException(String message, IOException cause) {
        super(message, cause);
    }

    public IoRuntimeException(String message) {
        super(message);
    }

    public IoRuntimeException(IOException cause) {
        super(cause);
    }

}
