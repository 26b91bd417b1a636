/*
 * Unchecked wrapper, built only from a cause, that carries deserialization failures as
 * BasicRuntimeException.
 */
package com.lorrero.tools.basic.io;

import com.lorrero.tools.basic.exception.BasicRuntimeException;

/**
 * 反序列化失败（如找不到对象的类）时抛出的异常。
 * 
 */
public class SerializationException extends BasicRuntimeException {
    private static final long serialVersionUID = -5276213064815927803L;

    public SerializationException(Throwable cause) {
        super(cause);
    }

}
