package com.lorrero.tools.basic.function;

/**
 * <b>IHandler</b> is a function to handle an object.
 */
public interface IHandler<T> {
    /**
     * Handle an object.
     *
     * @param obj
     *            The object to handle.
     */
    public void handle(T obj);
}
