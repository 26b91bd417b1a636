package com.lorrero.tools.basic.function;

/**
 * <b>IFactory</b> is a function that creates a new instance of a specific type.
 */
public interface IFactory<E> {
    /**
     * May return null, as the default factory in FactoryMapTransformer does.
     */
    E create();
}
