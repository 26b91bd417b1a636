package com.lorrero.tools.basic;

import com.lorrero.tools.basic.function.IFactory;

import java.util.Collection;

/**
 * Utilities for working with <code>null</code>
 */
public class NullUtil {
	/**
	 * Ensure an object is not null
	 * @param obj An object
	 * @return The object, if not null
	 * @throws NullPointerException if the object is null
	 */
	public static <T> T notNull(T obj) throws NullPointerException {
		if (obj == null) throw new NullPointerException();
		return obj;
	}
	
	/**
	 * Ensure array and its elements are not null
	 * @param arr An array
	 * @return The array, if array and its elements are not null.
	 * @throws NullPointerException if array or any element is null
	 */
	public static <T> T[] arrayNotNull(T[] arr) throws NullPointerException {
		// The array itself is checked before its elements are iterated.
		for (T t : notNull(arr)) {
			notNull(t);
		}
		return arr;
	}
	
	/**
	 * Ensure that objects supplied are not null.
	 * 
	 * @param list
	 *            The list of objects to check.
	 * @throws NullPointerException
	 *             if any object of the list is null.
	 */
	public static void allNotNull(Object ... list) throws NullPointerException {
		// Stops at the first null and throws; later elements are not checked.
		for (Object o : list) {
			notNull(o);
		}
	}
	
	/**
	 * Ensure collection and its elements are not null
	 * @param collection A collection
	 * @throws NullPointerException if collection or any element is null
	 */
	public static <E> void notNull(Collection<E> collection) throws NullPointerException {
		// Cast so that the single-object check is called instead of this method
		notNull((Object) collection);
		for (E e : collection) {
			notNull(e);
		}
	}
	
	public static String nullToEmpty(String s) {
		return s == null ? "" : s; 
	}
	
	public static String emptyToNull(String s) {
		// Blank strings, as StringUtil.isBlank decides, also become null, not only empty ones.
		return StringUtil.isBlank(s) ? null : s;
	}
	
	public static boolean nullToFalse(Boolean b) {
		return b == null ? false : b;
	}
	
	public static byte nullToZero(Byte b) {
		return b == null ? 0 : b;
	}
	
	public static short nullToZero(Short s) {
		return s == null ? 0 : s;
	}
	
	public static char nullToZero(Character c) {
		// Null maps to the character with code 0.
		return c == null ? 0 : c;
	}
	
	public static int nullToZero(Integer i) {
		return i == null ? 0 : i;
	}
	
	public static long nullToZero(Long l) {
		return l == null ? 0 : l;
	}
	
	public static float nullToZero(Float f) {
		return f == null ? 0 : f;
	}
	
	public static double nullToZero(Double d) {
		return d == null ? 0 : d;
	}
	
	/**
	 * Return an object's value. Return given default value if the object it self is <code>null</code> 
	 * @param e The object
	 * @param defaultValue The default value
	 * @return The object's value, or default value if the object is <code>null</code>
	 * @throws NullPointerException if object and default value are both <code>null</code>
	 */
	public static <E> E nullToDefault(E e, E defaultValue) throws NullPointerException {
		// defaultValue is checked only when e is null; a null default is accepted when e has a
		// value.
		return e == null ? notNull(defaultValue) : e;
	}
	
	/**
	 * Create and return a default object if given one is <code>null</code>
	 * 
	 * @param e
	 *            The original object.
	 * @param factory
	 *            The factory to create default object.
	 * @return If original object is not <code>null</code>, then return it;
	 *         otherwise create and return a default object.
	 */
	public static <E> E createIfNull(E e, IFactory<? extends E> factory) {
		// The factory is called only when e is null, so no default is created when it is not
		// needed.
		return e == null ? factory.create() : e;
	}
}
