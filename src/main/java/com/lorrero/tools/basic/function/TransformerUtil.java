package com.lorrero.tools.basic.function;

import com.lorrero.tools.basic.ArrayUtil;
import com.lorrero.tools.basic.collection.CollectionUtil;
import com.lorrero.tools.basic.exception.TransformException;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <b>TransformerUtil</b> is a utility class which static helper methods to manipulate objects of
 * <code>ITransformer</code>.
 */
public class TransformerUtil {

	/**
	 * Apply <code>transformer</code> to all the objects in a collection.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param collection
	 *            The original collection.
	 * @param transformer
	 *            The transformer.
	 * @return The new list after transformation. Null will never be returned.
	 * @throws TransformException
	 */
	public static <T1, T2> List<T2> transform(Collection<? extends T1> collection, ITransformer<? super T1, ? extends T2> transformer) throws TransformException {
		// Output keeps input order. A TransformException from any element aborts the whole call
		// and no partial list is returned.
		List<T2> list = new LinkedList<T2>();
		for (T1 obj : collection) {
			list.add(transformer.transform(obj));
		}
		return list;
	}

	/**
	 * Apply <code>transformer</code> to all the objects in an array.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param array
	 *            The original array.
	 * @param transformer
	 *            The transformer.
	 * @return The new list after transformation. Null will never be returned.
	 * @throws TransformException
	 */
	public static <T1, T2> List<T2> transform(T1[] array, ITransformer<? super T1, ? extends T2> transformer) throws TransformException {
		// Arrays.asList wraps the array without copying it.
		return TransformerUtil.transform(Arrays.asList(array), transformer);
	}

	/**
	 * Apply <code>transformer</code> to all the objects in a collection.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param collection
	 *            The original collection.
	 * @param transformer
	 *            The transformer.
	 * @param targetClass
	 *            The target class.
	 * @return The new array after transformation. Null will never be returned.
	 */
	public static <T1, T2> T2[] transform(Collection<? extends T1> collection, ITransformer<? super T1, ? extends T2> transformer, Class<T2> targetClass) throws TransformException {
		// The array is sized from collection.size() up front, so each element fills exactly one
		// slot. A transformer that returns null leaves a null slot.
		T2[] array = ArrayUtil.createArray(targetClass, collection.size());
		int i = 0;
		for (T1 obj : collection) {
			array[i++] = transformer.transform(obj);
		}
		return array;
	}

	/**
	 * Apply <code>transformer</code> to all the objects in an array.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param array
	 *            The original array.
	 * @param transformer
	 *            The transformer.
	 * @param targetClass
	 *            The target class.
	 * @return The new array after transformation. Null will never be returned.
	 */
	public static <T1, T2> T2[] transform(T1[] array, ITransformer<? super T1, ? extends T2> transformer, Class<T2> targetClass) throws TransformException {
		return TransformerUtil.transform(Arrays.asList(array), transformer, targetClass);
	}

	/**
	 * Apply <code>transformer</code> to all the objects in a collection and ignore all the objects that cannot be
	 * transformed.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param collection
	 *            The original collection.
	 * @param transformer
	 *            The transformer.
	 * @return The new list after transformation. Null will never be returned.
	 */
	public static <T1, T2> List<T2> tryTransform(Collection<? extends T1> collection, ITransformer<? super T1, ? extends T2> transformer) {
		List<T2> list = new LinkedList<T2>();
		for (T1 obj : collection) {
			// Only TransformException is swallowed; any other runtime exception still propagates.
			try {
				// A failed element is simply skipped, so the result can be shorter than the input.
				// Positions then no longer line up, e.g. [a, b, c] with b failing gives [a', c'].
				list.add(transformer.transform(obj));
			} catch (TransformException e) {
				// nothing to do
			}
		}
		return list;
	}

	/**
	 * Apply <code>transformer</code> to all the objects in an array and ignore all the objects that cannot be
	 * transformed.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param array
	 *            The original array.
	 * @param transformer
	 *            The transformer.
	 * @return The new list after transformation. Null will never be returned.
	 */
	public static <T1, T2> List<T2> tryTransform(T1[] array, ITransformer<? super T1, ? extends T2> transformer) {
		return TransformerUtil.tryTransform(Arrays.asList(array), transformer);
	}

	/**
	 * Apply <code>transformer</code> to all the objects in a collection and ignore all the objects that cannot be
	 * transformed.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param collection
	 *            The original collection.
	 * @param transformer
	 *            The transformer.
	 * @param targetClass
	 *            The target class.
	 * @return The new array after transformation. Null will never be returned.
	 */
	public static <T1, T2> T2[] tryTransform(Collection<? extends T1> collection, ITransformer<? super T1, ? extends T2> transformer, Class<T2> targetClass) {
		// The array length equals the number of elements transformed successfully, not the input
		// size.
		return CollectionUtil.toArray(TransformerUtil.tryTransform(collection, transformer), targetClass);
	}

	/**
	 * Apply <code>transformer</code> to all the objects in an array and ignore all the objects that cannot be
	 * transformed.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param array
	 *            The original array.
	 * @param transformer
	 *            The transformer.
	 * @param targetClass
	 *            The target class.
	 * @return The new array after transformation. Null will never be returned.
	 */
	public static <T1, T2> T2[] tryTransform(T1[] array, ITransformer<? super T1, ? extends T2> transformer, Class<T2> targetClass) throws TransformException {
		return TransformerUtil.tryTransform(Arrays.asList(array), transformer, targetClass);
	}

	/**
	 * Compose two transformers into one that applies <code>transform1</code> and then <code>transform2</code>.
	 * 
	 * @param <T1>
	 *            The type of the original object.
	 * @param <T2>
	 *            The type of the intermediate object.
	 * @param <T3>
	 *            The type of the final object.
	 * @param transform1
	 *            The first transformer.
	 * @param transform2
	 *            The second transformer.
	 * @return The composite transformer.
	 */
	public static <T1, T2, T3> ITransformer<T1, T3> compose(ITransformer<? super T1, ? extends T2> transform1, ITransformer<? super T2, ? extends T3> transform2) {
		// transform1 runs first and its output feeds transform2, e.g. parse then format.
		return new Transformers.CompositeTransformer<T1, T2, T3>(transform1, transform2);
	}

	/**
	 * Generify a transformer by removing extends and super bounds.
	 * 
	 * @param <T1>
	 *            The type of object in the original collection.
	 * @param <T2>
	 *            The type of object in the new collection.
	 * @param transform
	 *            The original transformer.
	 * @return A transformer with type info erased.
	 */
	public static <T1, T2> ITransformer<T1, T2> generic(ITransformer<? super T1, ? extends T2> transform) {
		// Delegates every call unchanged; only the static type is narrowed to ITransformer<T1,
		// T2>.
		return new Transformers.GenericTransformer<T1, T2>(transform);
	}

	/**
	 * Create a transformer that looks its input up in a map.
	 * 
	 * @param <T1>
	 *            The type of the key objects.
	 * @param <T2>
	 *            The type of the value objects.
	 * @param map
	 *            The map from input to output objects.
	 * @return A transformer giving the value under its input, or <code>null</code> if there is none.
	 */
	public static <T1, T2> ITransformer<T1, T2> map(Map<T1, T2> map) {
		return new Transformers.MapTransformer<T1, T2>(map);
	}

	/**
	 * Create a transformer that looks up a factory by its input and creates a new object by it on every call.
	 * 
	 * @param <T1>
	 *            The type of the key objects.
	 * @param <T2>
	 *            The type of the created objects.
	 * @param factoryMap
	 *            The map from input objects to factories.
	 * @param defaultFactory
	 *            The factory for inputs without one; <code>null</code> to give <code>null</code> for them.
	 * @return The factory map transformer.
	 */
	public static <T1, T2> ITransformer<T1, T2> factoryMap(Map<? super T1, IFactory<? extends T2>> factoryMap, IFactory<T2> defaultFactory) {
		return new Transformers.FactoryMapTransformer<T1, T2>(factoryMap, defaultFactory);
	}

	/**
	 * Index a collection of value objects by another property of the value object. Note: the keys should be unique,
	 * otherwise, the latter objects will replace the previous objects in the map.
	 * 
	 * @param <K>
	 *            The type of key in the map.
	 * @param <V>
	 *            The type of value object in the collection and the map.
	 * @param vals
	 *            The value objects.
	 * @param getKeyFunction
	 *            The function to get key object from value object.
	 * @return A new map indexing the input value objects.
	 */
	public static <K, V> Map<K, V> index(Collection<? extends V> vals, ITransformer<? super V, ? extends K> getKeyFunction) {
		// With duplicate keys the last element wins, e.g. values a and b both keyed 1 give {1=b}.
		// HashMap also accepts a null key.
		Map<K, V> map = new HashMap<K, V>();
		for (V e : vals) {
			map.put(getKeyFunction.transform(e), e);
		}
		return map;
	}

	/**
	 * Index an array of value objects by another property of the value object. Note: the keys should be unique,
	 * otherwise, the latter objects will replace the previous objects in the map.
	 * 
	 * @param <K>
	 *            The type of key in the map.
	 * @param <V>
	 *            The type of value object in the array and the map.
	 * @param array
	 *            The value objects.
	 * @param getKeyFunction
	 *            The function to get key object from value object.
	 * @return A new map indexing the input value objects.
	 */
	public static <K, V> Map<K, V> index(V[] array, ITransformer<? super V, ? extends K> getKeyFunction) {
		return TransformerUtil.index(Arrays.asList(array), getKeyFunction);
	}

	/**
	 * Group a collection of value objects using another property of the value object. Note: the keys may not be
	 * necessarily unique.
	 * 
	 * @param <K>
	 *            The type of key in the map.
	 * @param <V>
	 *            The type of value object in the collection and the map.
	 * @param vals
	 *            The value objects.
	 * @param getKeyFunction
	 *            The function to get key object from value object.
	 * @return A new map indexing the input value objects.
	 */
	public static <K, V> Map<K, List<V>> group(Collection<? extends V> vals, ITransformer<? super V, ? extends K> getKeyFunction) {
		Map<K, List<V>> map = new HashMap<K, List<V>>();
		// Must return a fresh list on every call, or distinct keys would end up sharing one list.
		IFactory<List<V>> factory = new IFactory<List<V>>() {
			@Override
			public List<V> create() {
				return new LinkedList<V>();
			}
		};
		// Elements are appended in encounter order, e.g. a1, b2, c1 keyed by digit give {1=[a1,
		// c1], 2=[b2]}.
		for (V e : vals) {
			CollectionUtil.getOrCreate(map, getKeyFunction.transform(e), factory).add(e);
		}
		return map;
	}

	/**
	 * Group an array of value objects using another property of the value object. Note: the keys may not be necessarily
	 * unique.
	 * 
	 * @param <K>
	 *            The type of key in the map.
	 * @param <V>
	 *            The type of value object in the array and the map.
	 * @param vals
	 *            The value objects.
	 * @param getKeyFunction
	 *            The function to get key object from value object.
	 * @return A new map indexing the input value objects.
	 */
	public static <K, V> Map<K, List<V>> group(V[] vals, ITransformer<? super V, ? extends K> getKeyFunction) {
		return TransformerUtil.group(Arrays.asList(vals), getKeyFunction);
	}

}
