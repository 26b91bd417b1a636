package com.lorrero.tools.basic.function;

/**
 * <b>IPredicate</b> tests a object to see if it satisfies a specific condition.
 * 
 * @param <E>
 *            The type of object to be tested.
 */
public interface IPredicate<E> {
    /**
     * Tests an object to see if it satisfies the condition.
     * 
     * @param obj
     *            The object to test.
     * @return true if it satisfies the condition; false otherwise.
     */
    public boolean apply(E obj);
}
