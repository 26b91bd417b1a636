package com.lorrero.tools.basic;

import java.lang.reflect.Array;

public class ArrayUtil {
	public static <E> E[] createArray(Class<E> elementClass, int length) {
		// Uses the runtime class, so the result is a real E[] rather than an Object[] that would
		// fail a later cast.
		@SuppressWarnings("unchecked")
		E[] array = (E[]) Array.newInstance(elementClass, length);
		return array;
	}
	
	@SuppressWarnings("unchecked")
	public static <E> Class<E> getComponentType(E[] array) {
		// The array's runtime component type, which can be narrower than E: a String[] passed as
		// Object[] gives String.class.
		return (Class<E>) array.getClass().getComponentType();
	}
	
	/**
	 * Create a new array by appending elements to given array.
	 * 
	 * @param elementClass The element class, using to create result array.
	 * @param array The original array.
	 * @param first The first element to append.
	 * @param remains The remaining elements to append.
	 * @return A new array.
	 */
	public static <E> E[] append(Class<E> elementClass, E[] array, E first, E ... remains) {
		// Length is old + 1 + remains: appending x, y to [a, b] gives [a, b, x, y].
		E[] result = createArray(elementClass, array.length + 1 + remains.length);
		System.arraycopy(array, 0, result, 0, array.length);
		result[array.length] = first;
		System.arraycopy(remains, 0, result, array.length + 1, remains.length);
		return result;
	}
	
	/**
	 * Create a new array by prepending elements to given array.
	 * 
	 * @param elementClass The element class, using to create result array.
	 * @param array The original array.
	 * @param first The first element to prepend.
	 * @param remains The remaining elements to prepend.
	 * @return A new array.
	 */
	public static <E> E[] prepend(Class<E> elementClass, E[] array, E first, E ... remains) {
		// Prepended elements keep their order: prepending x, y to [a, b] gives [x, y, a, b].
		E[] result = createArray(elementClass, array.length + 1 + remains.length);
		result[0] = first;
		System.arraycopy(remains, 0, result, 1, remains.length);
		System.arraycopy(array, 0, result, remains.length + 1, array.length);
		return result;
	}
	
	/**
	 * Concatenate a list of arrays together.
	 * 
	 * @param elementClass The element class, using to create result array.
	 * @param arrays The list of arrays.
	 * @return The result array containing all elements of input arrays.
	 */
	public static <E> E[] concat(Class<E> elementClass, E[] ... arrays) {
		int length = 0;
		// A null entry in arrays throws NullPointerException.
		for (E[] array : arrays) {
			length += array.length;
		}
		E[] result = createArray(elementClass, length);
		int pos = 0;
		for (E[] array : arrays) {
			System.arraycopy(array, 0, result, pos, array.length);
			pos += array.length;
		}
		return result;
	}
	
	public static <E> void reverse(E[] array) {
		// Swaps pairs from both ends; with odd length the middle element stays in place.
		for (int i = 0, j = array.length-1; i < j; ++i, --j) {
			E tmp = array[i];
			array[i] = array[j];
			array[j] = tmp;
		}
	}
	
	public static <E> E[] getReverse(E[] array) {
		E[] result = createArray(getComponentType(array), array.length);
		for (int i = 0, j = array.length-1; i < array.length; ++i, --j) {
			result[i] = array[j];
		}
		return result;
	}
	
	/**
	 * The range is half-open: subArray([a, b, c], 1, 3) gives [b, c], and equal indices give an
	 * empty array.
	 */
	public static <E> E[] subArray(E[] array, int beginIndex, int endIndex) throws IndexOutOfBoundsException {
		if (beginIndex < 0) {
			throw new IndexOutOfBoundsException("Index out of bounds: " + beginIndex);
		}
		if (endIndex > array.length) {
			throw new IndexOutOfBoundsException("Index out of bounds: " + endIndex);
		}
		if (beginIndex > endIndex) {
			// The message shows the negative length, e.g. -2 for begin 3 and end 1.
			throw new IndexOutOfBoundsException("Index out of bounds: " + (endIndex - beginIndex));
		}
		E[] result = createArray(getComponentType(array), endIndex - beginIndex);
		System.arraycopy(array, beginIndex, result, 0, result.length);
		return result;
	}
	
	public static <E> boolean contains(E[] array, E target) {
		return indexOf(array, target) >= 0;
	}
	
	public static <E> int indexOf(E[] array, E target) {
		return indexOf(array, target, 0, array.length);
	}
	
	public static <E> int indexOf(E[] array, E target, int fromIndex, int toIndex) {
		// Out-of-range indices are clamped rather than rejected.
		if (fromIndex < 0) fromIndex = 0;
		if (toIndex > array.length) toIndex = array.length;
		
		for (int i = fromIndex; i < toIndex; ++i) {	
			// Null-safe: a null target matches a null element.
			if (ObjectUtil.equals(array[i], target)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Check if the array is <code>null</code> or length is zero.
	 * 
	 * @return <code>true</code> if array is <code>null</code> or length is zero.
	 */
	public static <E> boolean isEmpty(E[] array) {
		return array == null || array.length == 0;
	}
	
	/**
	 * Check if the array is not <code>null</code> neither length is zero.
	 * 
	 * @return <code>true</code> if array is not <code>null</code> neither length is zero.
	 */
	public static <E> boolean notEmpty(E[] array) {
		return !isEmpty(array);
	}
	
	/**
	 * Check if the array contains <code>null</code>.
	 * 
	 * @return <code>true</code> if the array contains <code>null</code>.
	 */
	public static <E> boolean containsNull(E[] array) {
		// A null array throws NullPointerException.
		for (E e : array) {
			if (e == null) {
				return true;
			}
		}
		return false;
	}
}
