package com.lorrero.tools.basic.function;

import com.lorrero.tools.basic.ArrayUtil;
import com.lorrero.tools.basic.collection.CollectionUtil;
import com.lorrero.tools.basic.collection.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <b>PredicateUtil</b> is a utility class which static methods to manipulate objects of <code>IPredicate</code>.
 */
public class PredicateUtil {
    /**
     * Returns a predicate that represents the logical AND of <code>predicates</code>. In another words, an object
     * fulfils the condition only if it fulfils all predicates specified.
     * 
     * @param <E>
     * @param predicates
     * @return
     */
    public static <E> IPredicate<E> and(IPredicate<? super E>... predicates) {
        // The resulting predicate stops at the first predicate that returns false, so later
        // predicates may never run.
        return new Predicates.AndPredicate<E>(predicates);
    }

    /**
     * Returns a predicate that represents the logical OR of <code>predicates</code>. In another words, an object
     * fulfils the condition if it fulfils any of the predicates.
     * 
     * @param <E>
     * @param predicates
     * @return
     */
    public static <E> IPredicate<E> or(IPredicate<? super E>... predicates) {
        // The resulting predicate stops at the first predicate that returns true, so later
        // predicates may never run.
        return new Predicates.OrPredicate<E>(predicates);
    }

    /**
     * Returns a predicate that represents the logical NOT of <code>predicate</code>. In another words, an object
     * fulfils the condition if the predicate returns false.
     * 
     * @param <E>
     * @param predicate
     * @return
     */
    public static <E> IPredicate<E> not(IPredicate<E> predicate) {
        // Takes IPredicate<E> exactly rather than IPredicate<? super E>, unlike the other
        // combinators.
        return new Predicates.NotPredicate<E>(predicate);
    }

    /**
     * Returns a predicate that represents the logical XOR of <code>predicate1</code> and <code>predicate2</code>. In
     * another words, an object fulfils the condition if <code>predicate1</code> and <code>predicate2</code> returns
     * different result.
     * 
     * @param <E>
     * @param predicate1
     * @param predicate2
     * @return
     */

    public static <E> IPredicate<E> xor(IPredicate<? super E> predicate1, IPredicate<? super E> predicate2) {
        // Both predicates are always evaluated, because XOR cannot stop early.
        return new Predicates.XorPredicate<E>(predicate1, predicate2);
    }

    /**
     * Returns a predicate that fulfils any object.
     * 
     * @param <E>
     * @return
     */
    public static <E> IPredicate<E> alwaysTrue() {
        return new Predicates.AlwaysTruePredicate<E>();
    }

    /**
     * Returns a predicate that never fulfils any object.
     * 
     * @param <E>
     * @return
     */
    public static <E> IPredicate<E> alwaysFalse() {
        return new Predicates.AlwaysFalsePredicate<E>();
    }

    /**
     * Returns a composite predicate based on <code>predicate</code> and <code>transformer</code>. The transformer will
     * transform object A to object of B and use object of B in the predicate.
     * 
     * @param <A>
     * @param <B>
     * @param predicate
     *            The predicate applied to the transformed object.
     * @param transformer
     *            The transformer.
     * @return
     */
    public static <A, B> IPredicate<A> compose(IPredicate<? super B> predicate, ITransformer<? super A, ? extends B> transformer) {
        // The transformer runs before the predicate on every apply call. A TransformException it
        // raises propagates out of apply.
        return new Predicates.CompositePredicate<A, B>(predicate, transformer);
    }

    /**
     * Determines whether the <code>condition</code> applies to all objects in a collection.
     * 
     * @param <E>
     * @param collection
     * @param condition
     * @return
     */
    public static <E> boolean allApply(Collection<E> collection, IPredicate<? super E> condition) {
        // An empty collection yields true. Evaluation stops at the first element that fails.
        for (E e : collection) {
            if (!condition.apply(e)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Determines whether the <code>condition</code> applies to all objects in an array.
     * 
     * @param <E>
     * @param array
     * @param condition
     * @return
     */
    public static <E> boolean allApply(E[] array, IPredicate<? super E> condition) {
        // Arrays.asList wraps the array without copying it, so no extra storage is needed for the
        // check.
        return PredicateUtil.allApply(Arrays.asList(array), condition);
    }

    /**
     * Determines whether there is object in a collection which fulfils the <code>condition</code>. Note: the terminal
     * condition to determine existence is the first object that fulfils the condition is found in the collection.
     * 
     * @param <E>
     * @param collection
     * @param condition
     * @return
     */
    public static <E> boolean exist(Collection<E> collection, IPredicate<? super E> condition) {
        // A matching null element is reported as absent, because findFirst also returns null when
        // nothing matches.
        return findFirst(collection, condition) != null;
    }

    /**
     * Determines whether there is object in an array which fulfils the <code>condition</code>. Note: the terminal
     * condition to determine existence is the first object that fulfils the condition is found in the array.
     * 
     * @param <E>
     * @param array
     * @param condition
     * @return
     */
    public static <E> boolean exist(E[] array, IPredicate<? super E> condition) {
        // Unlike the collection overload, this checks the index rather than the element, so a
        // matching null element counts as found.
        return indexOf(array, condition, 0) != -1;
    }

    /**
     * Remove all the objects which fulfil the <code>condition</code> from a collection in place.
     * 
     * @param <E>
     * @param collection
     *            The collection to be removed objects from.
     * @param condition
     *            If it returns true, the object will be removed from the collection.
     */
    public static <E> void remove(Collection<E> collection, IPredicate<? super E> condition) {
        // The collection's iterator must support remove(). A fixed-size list such as one from
        // Arrays.asList throws UnsupportedOperationException as soon as a match is found.
        Iterator<E> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (condition.apply(iterator.next())) {
                iterator.remove();
            }
        }
    }

    /**
     * Remove all the entries which fulfil the <code>condition</code> from a map in place.
     * 
     * @param <K>
     * @param <V>
     * @param map
     *            The map to be removed objects from.
     * @param condition
     *            If it returns true, the object will be removed from the collection.
     */
    public static <K, V> void remove(Map<K, V> map, IPredicate<? super Map.Entry<K, V>> condition) {
        // Matching entries are first copied into a separate list, so the map is never changed
        // while its entry set is being iterated.
        for (Map.Entry<K, V> entry : select(map.entrySet(), condition)) {
            // Removal is by key, so the entry seen by the condition is the one that gets removed.
            map.remove(entry.getKey());
        }
    }

    /**
     * Filter all the objects which fulfils the <code>filter</code> out from a collection in place.
     * 
     * @param <E>
     * @param collection
     *            The collection to be filtered.
     * @param filter
     *            The filter rule. If it returns true, the object will be kept. Otherwise, will be removed.
     */
    public static <E> void filter(Collection<E> collection, IPredicate<? super E> filter) {
        // Delegates to remove with the negated filter, so it has the same iterator.remove()
        // requirement.
        PredicateUtil.remove(collection, PredicateUtil.not(filter));
    }

    /**
     * Filter all the entries which fulfils the <code>filter</code> out from a map in place.
     * 
     * @param <K>
     * @param <V>
     * @param map
     *            The map to be filtered.
     * @param filter
     *            The predicate object used to filter. If it applies to the key-value pair, the entry is kept.
     *            Otherwise, the entry will be removed.
     */
    public static <K, V> void filter(Map<K, V> map, IPredicate<? super Map.Entry<K, V>> filter) {
        PredicateUtil.remove(map, PredicateUtil.not(filter));
    }

    /**
     * Select all objects fulfil the <code>condition</code> in a collection.
     * 
     * @param <E>
     * @param collection
     * @param condition
     * @return
     */
    public static <E> List<E> select(Collection<E> collection, IPredicate<? super E> condition) {
        // Always returns a new list, empty when nothing matches. The source collection is left
        // unchanged.
        List<E> list = new LinkedList<E>();
        for (E e : collection) {
            if (condition.apply(e)) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Select all the entries in a map fulfil the <code>condition</code>.
     * 
     * @param <K>
     * @param <V>
     * @param map
     *            The source map.
     * @param condition
     *            The predicate object. If it applies to the key-value pair, the entry is selected.
     * @return
     */
    public static <K, V> Map<K, V> select(Map<K, V> map, IPredicate<? super Map.Entry<K, V>> condition) {
        // The result is always a new HashMap, whatever map type was passed in. Any ordering or
        // sorting of the source map is not kept.
        Map<K, V> result = new HashMap<K, V>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (condition.apply(entry)) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    /**
     * Select all the objects fulfil the <code>condition</code> in an array.
     * 
     * @param <E>
     * @param array
     * @param condition
     * @return
     */
    public static <E> E[] select(E[] array, IPredicate<? super E> condition) {
        // The result array is built with the input array's component type, so a String[] input
        // gives back a String[], not an Object[].
        return CollectionUtil.toArray(PredicateUtil.select(Arrays.asList(array), condition), ArrayUtil.getComponentType(array));
    }

    /**
     * Partition a collection (of objects) into two new lists according to a specified condition. The original collection
     * is not changed.
     * 
     * @param <E>
     *            The type of object included in the collection.
     * @param collection
     *            The collection to be partitioned.
     * @param condition
     *            The condition. If it returns true, the object will be partitioned into the first new list. Otherwise,
     *            it will be partitioned into the second new list.
     * @return a pair of new list with the first list contains the objects fulfils the condition and the second list
     *         contains the objects that does not fulfil the condition. Notice: neither the first list nor the second
     *         list can be null.
     */
    public static <E> Pair<List<E>, List<E>> partition(Collection<E> collection, IPredicate<? super E> condition) {
        // Both lists are created before the loop, so neither is null even when the input is empty.
        // Each list keeps the input's relative order.
        Pair<List<E>, List<E>> result = new Pair<List<E>, List<E>>(new LinkedList<E>(), new LinkedList<E>());
        for (E e : collection) {
            if (condition.apply(e)) {
                result.getFirst().add(e);
            } else {
                result.getSecond().add(e);
            }
        }
        return result;
    }

    /**
     * Partition an array of objects into two new arrays according to a specified condition. The original array is not
     * changed.
     * 
     * @param <E>
     *            The type of object included in the array.
     * @param array
     *            The array to be partitioned.
     * @param condition
     *            The condition. If it returns true, the object will be partitioned into the first new array. Otherwise,
     *            it will be partitioned into the second new array.
     * @return a pair of new array with the first array contains the objects fulfils the condition and the second array
     *         contains the objects that does not fulfil the condition. Notice: neither the first array nor the second
     *         array can be null.
     */
    public static <E> Pair<E[], E[]> partition(E[] array, IPredicate<? super E> condition) {
        Pair<List<E>, List<E>> pair = PredicateUtil.partition(Arrays.asList(array), condition);
        // Both arrays take the input's component type. For example, [1, 2, 3] split by "odd" gives
        // [1, 3] and [2].
        return new Pair<E[], E[]>(CollectionUtil.toArray(pair.getFirst(), ArrayUtil.getComponentType(array)), CollectionUtil.toArray(pair.getSecond(), ArrayUtil.getComponentType(array)));
    }

    /**
     * Count the number of objects in a collection that fulfils a specific condition.
     * 
     * @param <E>
     * @param collection
     * @param condition
     * @return
     */
    public static <E> int count(Collection<E> collection, IPredicate<? super E> condition) {
        int i = 0;
        for (E e : collection) {
            if (condition.apply(e)) {
                i++;
            }
        }
        // An empty collection counts 0.
        return i;
    }

    /**
     * Count the number of objects in an array that fulfils a specific condition.
     * 
     * @param <E>
     * @param array
     * @param condition
     * @return
     */
    public static <E> int count(E[] array, IPredicate<? super E> condition) {
        return PredicateUtil.count(Arrays.asList(array), condition);
    }

    /**
     * Find the first occurrence of an object which fulfils the <code>condition</code> in a collection.
     * 
     * @param <E>
     * @param collection
     * @param condition
     * @return
     */
    public static <E> E findFirst(Collection<E> collection, IPredicate<? super E> condition) {
        // Returns null both when nothing matches and when the first match is itself null; callers
        // cannot tell these cases apart.
        for (E e : collection) {
            if (condition.apply(e)) {
                return e;
            }
        }
        return null;
    }

    /**
     * Find the first occurrence of an object which fulfils the <code>condition</code> in an array.
     * 
     * @param <E>
     * @param array
     * @param condition
     * @return
     */
    public static <E> E findFirst(E[] array, IPredicate<? super E> condition) {
        return PredicateUtil.findFirst(Arrays.asList(array), condition);
    }

    /**
     * Find and remove the first occurrence of an object which fulfils the <code>condition</code> in a collection.
     * 
     * @param <E>
     * @param collection
     * @param condition
     * @return
     */
    public static <E> E removeFirst(Collection<E> collection, IPredicate<? super E> condition) {
        // Only the first match is removed. Like remove, this needs a collection whose iterator
        // supports remove().
        Iterator<E> iterator = collection.iterator();
        while (iterator.hasNext()) {
            E e = iterator.next();
            if (condition.apply(e)) {
                iterator.remove();
                return e;
            }
        }
        return null;
    }

    /**
     * Find the index of the first occurrence to satisfy a specific condition in an array.
     * 
     * @param <E>
     * @param array
     * @param condition
     * @return The index of the first occurrence to satisfy the condition, or -1 if nothing can be found.
     */
    public static <E> int indexOf(E[] array, IPredicate<? super E> condition) {
        return PredicateUtil.indexOf(array, condition, 0);
    }

    /**
     * Find the index of the first occurrence to satisfy a specific condition in an array.
     * 
     * @param <E>
     * @param array
     * @param condition
     * @param begIndex
     *            The beginning index, inclusive.
     * @return The index of the first occurrence to satisfy the condition, or -1 if nothing can be found.
     */
    public static <E> int indexOf(E[] array, IPredicate<? super E> condition, int begIndex) {
        // A begIndex of array.length or more returns -1 at once. A negative begIndex throws
        // ArrayIndexOutOfBoundsException on the first access.
        for (int i = begIndex; i < array.length; i++) {
            if (condition.apply(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
