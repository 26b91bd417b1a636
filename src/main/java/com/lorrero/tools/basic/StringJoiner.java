package com.lorrero.tools.basic;

import com.lorrero.tools.basic.exception.TransformException;
import com.lorrero.tools.basic.function.ITransformer;

import java.util.Arrays;
import java.util.Collection;

/**
 * Join string elements.
 */
public class StringJoiner {
	/**
	 * Narrows ITransformer to String output so the join methods can append the result directly.
	 */
	public interface IStringTransformer<E> extends ITransformer<E, String> {
		String transform(E e) throws TransformException;
	}
	
	/**
	 * Format a string and append to output
	 *
	 * @param <E> Type of formatted object.
	 */
	public interface IStringFormat<E> {
		/**
		 * Format the object's string representation and append it to output.
		 *
		 * @param output The StringBuilder to append.
		 * @param e The object to format.
		 */
		void format(StringBuilder output, E e);		
	}
	
	/**
	 * Join array of strings and append to output
	 * @param output
	 * @param delimiter
	 * @param strings
	 */
	public static void join(StringBuilder output, String delimiter, String ... strings) {
		// Arrays.asList wraps the array without copying it.
		join(output, delimiter, Arrays.asList(strings));
	}
	
	/**
	 * Join array of strings to a string
	 * @param delimiter
	 * @param strings
	 * @return The joined string
	 */
	public static String join(String delimiter, String ... strings) {
		return join(delimiter, Arrays.asList(strings));
	}
	
	/**
	 * Join collection of strings to a string
	 * @param delimiter
	 * @param strings
	 * @return The joined string
	 */
	public static String join(String delimiter, Collection<String> strings) {
		StringBuilder sb = new StringBuilder();
		join(sb, delimiter, strings);
		return sb.toString();
	}
	
	/**
	 * Join collection strings and append to given output
	 * @param output
	 * @param delimiter
	 * @param strings
	 */
	public static void join(StringBuilder output, String delimiter, Collection<String> strings) {
		// The flag puts the delimiter only between elements: ["a", "b", "c"] with ", " gives "a,
		// b, c". An empty collection appends nothing and a single element gets no delimiter.
		boolean first = true;
		for (String s : strings) {
			if (first) {
				first = false;
			} else {
				// A null delimiter is appended as the text "null".
				output.append(delimiter);
			}
			// A null element is appended as the text "null".
			output.append(s);				
		}
	}
	
	/**
	 * Join a list of elements, which are transformed to strings by given
	 * transformer, and append to given output.
	 * 
	 * @param output
	 *            The StringBuilder to append.
	 * @param delimiter
	 *            Delimiter between elements.
	 * @param transformer
	 *            The transformer, transforms the elements to strings.
	 * @param array
	 *            The list of elements.
	 */
	public static <E> void join(final StringBuilder output,
			final String delimiter,
			final IStringTransformer<E> transformer, 
			E ... array) {
		// A single Collection argument resolves to the Collection overload rather than becoming
		// one varargs element.
		join(output, delimiter, transformer, Arrays.asList(array));
	}
	
	/**
	 * Join a list of elements, which are transformed to strings by given
	 * transformer, and return it as string.
	 * 
	 * @param delimiter
	 *            Delimiter between elements.
	 * @param transformer
	 *            The transformer, transforms the elements to strings.
	 * @param array
	 *            The list of elements.
	 * @return The combined element strings.
	 */
	public static <E> String join(final String delimiter,
			final IStringTransformer<E> transformer, 
			E ... array) {
		return join(delimiter, transformer, Arrays.asList(array));
	}
	
	/**
	 * Join a collection of elements, which are transformed to strings by given
	 * transformer, and append to given output.
	 * 
	 * @param output
	 *            The StringBuilder to append.
	 * @param delimiter
	 *            Delimiter between elements.
	 * @param transformer
	 *            The transformer, transforms the elements to strings.
	 * @param c
	 *            The collection of elements.
	 */
	public static <E> void join(final StringBuilder output,
			final String delimiter,
			final IStringTransformer<E> transformer, 
			final Collection<? extends E> c) {
		boolean first = true;
		// The collection may hold subtypes of E, so one transformer can serve collections of its
		// subclasses.
		for (E e : c) {
			if (first) {
				first = false;
			} else {
				output.append(delimiter);
			}
			// A null result is appended as "null". If transform throws, the elements appended so
			// far stay in output.
			output.append(transformer.transform(e));				
		}
	}
	
	/**
	 * Join a collection of elements, which are transformed to strings by given
	 * transformer, and return it as string.
	 * 
	 * @param delimiter
	 *            Delimiter between elements.
	 * @param transformer
	 *            The transformer, transforms the elements to strings.
	 * @param c
	 *            The collection of elements.
	 * @return The combined element strings.
	 */
	public static <E> String join(final String delimiter,
			final IStringTransformer<E> transformer, 
			final Collection<? extends E> c) {
		StringBuilder output = new StringBuilder();
		join(output, delimiter, transformer, c);
		return output.toString();
	}
	
	/**
	 * Join a list of elements, which are formatted by given formatter, and
	 * append to given output.
	 * 
	 * @param output
	 *            The StringBuilder to append.
	 * @param delimiter
	 *            Delimiter between elements' string representations.
	 * @param format
	 *            The formatter, format the elements.
	 * @param array
	 *            The list of elements.
	 */
	public static <E> void join(final StringBuilder output,
			final String delimiter,
			final IStringFormat<E> format, 
			E ... array) {
		join(output, delimiter, format, Arrays.asList(array));
	}
	
	/**
	 * Join a list of elements, which are formatted by given formatter, and
	 * return it as string.
	 * 
	 * @param delimiter
	 *            Delimiter between elements' string representations.
	 * @param format
	 *            The formatter, format the elements.
	 * @param array
	 *            The list of elements.
	 * @return The combined element strings.
	 */
	public static <E> String join(final String delimiter,
			final IStringFormat<E> format, 
			E ... array) {
		return join(delimiter, format, Arrays.asList(array));
	}
	
	/**
	 * Join a collection of elements, which are formatted by given formatter,
	 * and return it as string.
	 * 
	 * @param delimiter
	 *            Delimiter between elements' string representations.
	 * @param format
	 *            The formatter, format the elements.
	 * @param c
	 *            The list of elements.
	 * @return The combined element strings.
	 */
	public static <E> String join(final String delimiter,
			final IStringFormat<E> format, 
			final Collection<? extends E> c) {
		StringBuilder output = new StringBuilder();
		join(output, delimiter, format, c);
		return output.toString();
	}
	
	/**
	 * Join a collection of elements, which are formatted by given formatter,
	 * and append to given output.
	 * 
	 * @param output
	 *            The StringBuilder to append.
	 * @param delimiter
	 *            Delimiter between elements' string representations.
	 * @param format
	 *            The formatter, format the elements.
	 * @param c
	 *            The collection of elements.
	 */
	public static <E> void join(final StringBuilder output,
			final String delimiter,
			final IStringFormat<E> format, 
			final Collection<? extends E> c) {
		boolean first = true;
		for (E e : c) {
			if (first) {
				first = false;
			} else {
				output.append(delimiter);
			}
			// The formatter appends for itself; one that appends nothing still leaves the
			// delimiters, e.g. ",," for three such elements.
			format.format(output, e);
		}
	}
	
	/**
	 * Join a list of objects, representing them by their <code>toString()</code> method, and return it as a string.
	 * @param delimiter Delimiter between elements
	 * @param array The list of objects
	 * @return The combined string
	 */
	public static <E> String joinObj(final String delimiter, E ... array) {
		// Passing a Collection picks the Collection overload instead of joining the collection as
		// a single object.
		return joinObj(delimiter, Arrays.asList(array));
	}
	
	/**
	 * Join a collection of objects, representing them by their <code>toString()</code> method, and return it as a string.
	 * @param delimiter Delimiter between elements
	 * @param collection The collection of objects
	 * @return The combined string
	 */
	public static <E> String joinObj(final String delimiter, final Collection<E> collection) {
		StringBuilder output = new StringBuilder();
		joinObj(output, delimiter, collection);
		return output.toString();
	}
	
	/**
	 * Join a list of objects, representing them by their <code>toString()</code> method, and append to output 
	 * @param output
	 * @param delimiter Delimiter between elements
	 * @param array The list of objects
	 */
	public static <E> void joinObj(final StringBuilder output, final String delimiter, E ... array) {
		joinObj(output, delimiter, Arrays.asList(array));
	}
	
	/**
	 * Join a collection of objects, representing them by their <code>toString()</code> method, and append to output
	 * @param output The StringBuilder to append.
	 * @param delimiter Delimiter between elements
	 * @param collection The collection of objects
	 */
	public static <E> void joinObj(final StringBuilder output, final String delimiter, final Collection<E> collection) {
		// Unlike join on strings, a null element here throws NullPointerException from toString
		// instead of appearing as "null".
		join(output, delimiter, new IStringTransformer<E>() {
			@Override
			public String transform(E e) throws TransformException {
				return e.toString();
			}			
		}, collection);
	}
}
