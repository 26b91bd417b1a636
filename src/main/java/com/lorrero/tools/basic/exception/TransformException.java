package com.lorrero.tools.basic.exception;

/**
 * <b>TransformException</b> is thrown by a transformer when an object cannot be transformed. It is unchecked, so
 * callers of <code>transform</code> need not declare it.
 */
public class TransformException extends BasicRuntimeException {
    private static final long serialVersionUID = 7160218850962415384L;

    public TransformException(String message, Throwable cause) {
        super(message, cause);
    }

    public TransformException(String message) {
        super(message);
    }

    public TransformException(Throwable cause) {
        super(cause);
    }

}
