package com.lorrero.tools.basic.function;

import com.lorrero.tools.basic.exception.TransformException;

/**
 * <b>ITransformer</b> is a functor that transform an object to a new object which may have different type from that of
 * the original object.
 * 
 * @param <T1>
 *            The type of the original instance.
 * @param <T2>
 *            The type of the new instance.
 */
public interface ITransformer<T1, T2> {
	/**
	 * Transform an object into a new object (may have different type).
	 * 
	 * @param obj
	 *            The object to be transformed.
	 * @return the transformed object. Note: this could be the original object.
	 */
	T2 transform(T1 obj) throws TransformException;
}
