package com.lorrero.tools.basic.collection;

import com.lorrero.tools.basic.ArrayUtil;
import com.lorrero.tools.basic.NullUtil;
import com.lorrero.tools.basic.function.IFactory;

import java.util.Collection;
import java.util.Map;

/**
 * <b>CollectionUtil</b> is a utility class which static helper methods to work with collections and maps.
 */
public class CollectionUtil {
	/**
	 * Put all entries of <code>source</code> into <code>target</code>; entries with the same key are replaced.
	 * 
	 * @param target
	 *            The map to put entries into.
	 * @param source
	 *            The map to copy entries from.
	 */
	public static <K, V> void addAll(Map<K, V> target, Map<? extends K, ? extends V> source) {
		target.putAll(source);
	}

	/**
	 * Get the value under a key of a map, or a default value if there is none.
	 * 
	 * @param map
	 *            The map.
	 * @param key
	 *            The key.
	 * @param defaultValue
	 *            The default value.
	 * @return The value under the key, or the default value if the key maps to <code>null</code>.
	 * @throws NullPointerException
	 *             if the key maps to <code>null</code> and the default value is <code>null</code>
	 */
	public static <K, V> V get(Map<? super K, V> map, K key, V defaultValue) throws NullPointerException {
		return NullUtil.nullToDefault(map.get(key), defaultValue);
	}

	/**
	 * Copy the elements of a collection, in order, into a new typed array.
	 * 
	 * @param collection
	 *            The collection.
	 * @param elementClass
	 *            The element class, used to create the array.
	 * @return A new array holding the elements.
	 */
	public static <E> E[] toArray(Collection<? extends E> collection, Class<E> elementClass) {
		return collection.toArray(ArrayUtil.createArray(elementClass, collection.size()));
	}

	/**
	 * Get the value under a key of a map; if there is none, create one by the factory and put it under the key.
	 * 
	 * @param map
	 *            The map.
	 * @param key
	 *            The key.
	 * @param factory
	 *            The factory to create a missing value.
	 * @return The value under the key.
	 */
	public static <K, V> V getOrCreate(Map<K, V> map, K key, IFactory<? extends V> factory) {
		V value = map.get(key);
		if (value == null) {
			value = factory.create();
			map.put(key, value);
		}
		return value;
	}
}
