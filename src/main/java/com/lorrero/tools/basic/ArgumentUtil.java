/*
 * Static guard checks that throw IllegalArgumentException when an argument breaks a condition, and
 * otherwise return the argument unchanged so a check can sit inline in an assignment or
 * expression. Each overload without a name passes a default label ("Argument", "array" or
 * "collection") to the overload that builds the message. No state is kept between calls.
 */
package com.lorrero.tools.basic;

import java.util.Collection;

public class ArgumentUtil {
	public static void check(boolean condition) throws IllegalArgumentException {
		// Passing null as the comment means the thrown exception carries no message.
		check(condition, null);
	}
	
	public static void check(boolean condition, String comment) throws IllegalArgumentException {
		if (!condition) {
			throw new IllegalArgumentException(comment);
		}
	}
	
	public static int checkBound(int i, int min, int max) {
		return checkBound(i, min, max, "Argument");
	}
	
	/**
	 * Both bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass, while 11 throws
	 * "Argument must between 1 and 10: 11". If min is greater than max, every value throws.
	 */
	public static int checkBound(int i, int min, int max, String argName) throws IllegalArgumentException {
		if (i < min || i > max) {
			throw new IllegalArgumentException(argName + " must between " + min + " and " + max + ": " + i);
		}
		return i;
	}
	
	public static int checkMin(int i, int min) throws IllegalArgumentException {
		return checkMin(i, min, "Argument");
	}
	
	/**
	 * The value min itself passes; only strictly smaller values throw.
	 */
	public static int checkMin(int i, int min, String argName) throws IllegalArgumentException {
		if (i < min) {
			throw new IllegalArgumentException(argName + " must >= " + min + ": " + i);
		}
		return i;
	}
	
	public static int checkMax(int i, int max) throws IllegalArgumentException {
		return checkMax(i, max, "Argument");
	}
	
	/**
	 * The value max itself passes; only strictly larger values throw.
	 */
	public static int checkMax(int i, int max, String argName) throws IllegalArgumentException {
		if (i > max) {
			throw new IllegalArgumentException(argName + " must <= " + max + ": " + i);
		}
		return i; 
	}
	
	/**
	 * These follow the same inclusive rules as the int versions, but take long values that may lie
	 * outside the int range.
	 */
	public static long checkBound(long i, long min, long max) {
		return checkBound(i, min, max, "Argument");
	}
	
	public static long checkBound(long i, long min, long max, String argName) throws IllegalArgumentException {
		if (i < min || i > max) {
			throw new IllegalArgumentException(argName + " must between " + min + " and " + max + ": " + i);
		}
		return i;
	}
	
	public static long checkMin(long i, long min) throws IllegalArgumentException {
		return checkMin(i, min, "Argument");
	}
	
	public static long checkMin(long i, long min, String argName) throws IllegalArgumentException {
		if (i < min) {
			throw new IllegalArgumentException(argName + " must >= " + min + ": " + i);
		}
		return i;
	}
	
	public static long checkMax(long i, long max) throws IllegalArgumentException {
		return checkMax(i, max, "Argument");
	}
	
	public static long checkMax(long i, long max, String argName) throws IllegalArgumentException {
		if (i > max) {
			throw new IllegalArgumentException(argName + " must <= " + max + ": " + i);
		}
		return i; 
	}
	
	public static String notBlank(String arg) {
		return notBlank(arg, "Argument");
	}
	
	public static String notBlank(String arg, String argName) {
		// StringUtil.isBlank decides what counts as blank. The message wraps arg in quotes so that
		// a whitespace-only value is still visible.
		if (StringUtil.isBlank(arg)) {
			throw new IllegalArgumentException(argName + " cannot be blank: '" + arg + "'");
		}
		return arg;
	}
	
	/**
	 * Check that the array is not empty.
	 * 
	 * @throws IllegalArgumentException If array is empty.
	 * @return The original array.
	 */
	public static <E> E[] notEmpty(E[] arg) {
		return notEmpty(arg, "array");
	}
	
	/**
	 * Check that the array is not empty.
	 * 
	 * @throws IllegalArgumentException If array is empty.
	 * @return The original array.
	 */
	public static <E> E[] notEmpty(E[] arg, String argName) {
		// A null array is not tested for here, so reading its length throws NullPointerException
		// rather than IllegalArgumentException.
		if (arg.length == 0) {
			throw new IllegalArgumentException(argName + " cannot be empty");
		}
		return arg;
	}
	
	/**
	 * Check that the collection is not empty.
	 * 
	 * @throws IllegalArgumentException If collection is empty.
	 * @return The original collection.
	 */
	public static <E extends Collection<?>> E notEmpty(E arg) {
		return notEmpty(arg, "collection");
	}
	
	/**
	 * Check that the collection is not empty.
	 * 
	 * @throws IllegalArgumentException If collection is empty.
	 * @return The original collection.
	 */
	public static <E extends Collection<?>> E notEmpty(E arg, String argName) {
		// As with arrays, a null collection throws NullPointerException from the isEmpty call
		// instead of IllegalArgumentException.
		if (arg.isEmpty()) {
			throw new IllegalArgumentException(argName + " cannot be empty");
		}
		return arg;
	}
}
