package com.lorrero.tools.basic;

import com.lorrero.tools.basic.exception.BasicRuntimeException;

import java.util.Arrays;

/**
 * Utilities for reflection operations.
 * <p>Note: These methods wrap any Exception into {@link BasicRuntimeException} to simplify the client's code.</p>
 */
public class ReflectUtil {
	public static void setField(Object obj, String field, Object value) throws BasicRuntimeException {
		try {
			// getField finds only public fields, including inherited ones, looked up on the
			// object's runtime class.
			obj.getClass().getField(field).set(obj, value);
		} catch (Exception e) {
			// Catches every Exception, including NoSuchFieldException, IllegalAccessException and
			// a value of the wrong type for the field.
			throw new BasicRuntimeException("Failed to set field '" + field + "' on a instance of " + (obj == null ? null : obj.getClass().getName()), e);
		}
	}
	
	/**
	 * Get a field's value.
	 * @param obj The object.
	 * @param field Field's name.
	 * @return The field's value.
	 * @throws BasicRuntimeException
	 */
	@SuppressWarnings("unchecked")
	public static <E> E getField(Object obj, String field) throws BasicRuntimeException {
		try {
			// Primitive field values come back boxed; the cast is unchecked, so a wrong E fails
			// only at the caller's assignment.
			return (E) obj.getClass().getField(field).get(obj);
		} catch (Exception e) {
			throw new BasicRuntimeException("Failed to get field '" + field + "' on a instance of " + (obj == null ? null : obj.getClass().getName()), e);
		}
	}
	
	/**
	 * Get sub field's value.
	 * @param obj Object.
	 * @param fields List of direct and indirect fields' names.
	 * @return Sub field's value.
	 * @throws BasicRuntimeException
	 */
	@SuppressWarnings("unchecked")
	public static <E> E getSubField(Object obj, String ... fields) throws BasicRuntimeException {
		// At least one field name is required.
		ArgumentUtil.notEmpty(fields);
		Object o = obj;
		for (String field : fields) {
			// Each step looks up the next name on the runtime class of the previous value.
			o = getField(o, field);
		}
		return (E) o;
	}
	
	/**
	 * Get sub field's value.
	 * @param obj Object.
	 * @param fields List of direct and indirect fields' names, separated by '.'.
	 * @return Sub field's value.
	 * @throws BasicRuntimeException
	 */
	@SuppressWarnings("unchecked")
	public static <E> E getSubField(Object obj, String fields) throws BasicRuntimeException {
		Object o = obj;
		// "a.b.c" reads field a, then b on its value, then c on that.
		for (String field : StringUtil.split(fields, ".")) {
			o = getField(o, field);
		}
		return (E) o;
	}
	
	/**
	 * Get a static field's value.
	 * @param clazz Class.
	 * @param field Field's name.
	 * @return Static field's value. 
	 * @throws BasicRuntimeException
	 */
	@SuppressWarnings("unchecked")
	public static <E> E getStaticField(Class<?> clazz, String field) throws BasicRuntimeException {
		try {
			// The null target is what makes this read a static field.
			return (E) clazz.getField(field).get(null);
		} catch (Exception e) {
			throw new BasicRuntimeException("Failed to get static field '" + field + "' on class " + clazz.getName(), e);
		}
	}
	
	@SuppressWarnings("unchecked")
	public static <E> E invokeMethod(Object obj, String methodName, Class<?> parameterTypes[], Object args[]) throws BasicRuntimeException {
		try {
			// Only public methods match, and parameter types must match exactly; primitives need
			// types such as int.class. An exception thrown by the method arrives wrapped in
			// InvocationTargetException inside the BasicRuntimeException.
			return (E) obj.getClass().getMethod(methodName, parameterTypes).invoke(obj, args);
		} catch (Exception e) {
			throw new BasicRuntimeException("Failed to invoke method '" + methodName + Arrays.deepToString(parameterTypes) 
					+ "' on a instance of " + (obj == null ? null : obj.getClass().getName()), e);
		}
	}
	
	public static <E> E invokeMethod(Object obj, String methodName) throws BasicRuntimeException {
		return invokeMethod(obj, methodName, new Class[0], new Object[0]);
	}
	
	@SuppressWarnings("unchecked")
	public static <E> E invokeMethod(Class<?> clazz, String methodName, Class<?> parameterTypes[], Object args[]) throws BasicRuntimeException {
		try {
			// The null target makes this a static call.
			return (E) clazz.getMethod(methodName, parameterTypes).invoke(null, args);
		} catch (Exception e) {
			throw new BasicRuntimeException("Failed to invoke static method '" + methodName + Arrays.deepToString(parameterTypes) 
					+ "' on class " + clazz.getName(), e);
		}
	}
	
	public static <E> E invokeMethod(Class<?> clazz, String methodName) throws BasicRuntimeException {
		return invokeMethod(clazz, methodName, new Class[0], new Object[0]);
	}
	
	public static <E> E newInstance(Class<E> clazz) throws BasicRuntimeException {
		try {
			// Needs an accessible no-argument constructor; an exception thrown by the constructor
			// is also wrapped.
			return clazz.newInstance();
		} catch (Exception e) {
			throw new BasicRuntimeException("Failed to create object of class " + clazz.getName(), e);
		}
	}
	
	public static <E> E newInstance(String className) throws BasicRuntimeException {
		return newInstance(ReflectUtil.<E>forName(className));
	}
	
	public static <E> E newInstance(Class<E> clazz, Class<?> parameterTypes[], Object args[]) throws BasicRuntimeException {
		try {
			// Only public constructors with exactly these parameter types match.
			return clazz.getConstructor(parameterTypes).newInstance(args);
		} catch (Exception e) {
			throw new BasicRuntimeException("Failed to create object by " + clazz.getName() + Arrays.deepToString(parameterTypes) + "", e);
		}
	}
	
	public static <E> E newInstance(String className, Class<?> parameterTypes[], Object args[]) throws BasicRuntimeException {
		return newInstance(ReflectUtil.<E>forName(className), parameterTypes, args);
	}
	
	@SuppressWarnings("unchecked")
	public static <E> Class<E> forName(String className) throws BasicRuntimeException {
		try {
			// Only ClassNotFoundException is wrapped; errors raised while loading or initializing
			// the class propagate.
			return (Class<E>) Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new BasicRuntimeException(e);
		}
	}
}
