package com.lorrero.tools.basic;

public class ObjectUtil {
	/**
	 * Check if two objects are equal. This is a null-safe method.
	 * 
	 * @param obj1
	 * @param obj2
	 * @return <code>true</code> if both <em>obj1</em> and <em>obj2</em> are <code>null</code>, or they are equal;<br>
	 *         <code>false</code> if one of them is <code>null</code>.
	 */
	public static <E> boolean equals(E obj1, E obj2) {
		if (obj1 == null) {
			return obj2 == null;
		}
		// obj1's equals decides, so an asymmetric equals can give a different result when the
		// arguments are swapped.
		return obj1.equals(obj2);
	}
	
	/**
	 * Check if one object equals any one of objects specified. This is a null-safe method.
	 * @param obj The object to check
	 * @param objs A list of objects to compare to the first object
	 * @return Return <code>true</code> if <code>obj</code> equals any one of objects; otherwise <code>false</code>
	 * @throws IllegalArgumentException When list of objects is empty
	 */
	public static <E> boolean equalsOne(E obj, E ... objs) {
		// An empty list throws IllegalArgumentException instead of returning false.
		ArgumentUtil.notEmpty(objs);
		// Separate null branch so equals is never called on null.
		if (obj == null) {
			for (E e : objs) {
				if (e == null) {
					return true;
				}
			}
		} else {
			for (E e : objs) {
				if (obj.equals(e)) {
					return true;
				}
			}
		}
		return false;
	}
}
