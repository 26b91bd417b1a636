/*
 * Checks TransformerUtil's mapping to lists and typed arrays, composition, keyed indexing and
 * grouping, tolerant transformation, and transformers backed by maps of values or factories. PARSE
 * reports bad numbers as TransformException, which shows which methods let that failure through
 * and which skip the failing element. FIRST_CHAR supplies the key for the index and group tests.
 */
package com.lorrero.tools.basic.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.lorrero.tools.basic.exception.TransformException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TransformerUtilTest {

	/**
	 * Keeps the NumberFormatException as the cause of the TransformException it throws.
	 */
	private static final ITransformer<String, Integer> PARSE = new ITransformer<String, Integer>() {
		@Override
		public Integer transform(String s) throws TransformException {
			try {
				return Integer.valueOf(s);
			} catch (NumberFormatException e) {
				throw new TransformException(e);
			}
		}
	};

	private static final ITransformer<String, Character> FIRST_CHAR = new ITransformer<String, Character>() {
		@Override
		public Character transform(String s) {
			// An empty string would throw here; every input in these tests has at least one
			// character.
			return s.charAt(0);
		}
	};

	@Test
	public void transformToAListOrATypedArray() {
		List<String> input = Arrays.asList("1", "2", "3");
		assertEquals(Arrays.asList(1, 2, 3), TransformerUtil.transform(input, PARSE));
		assertEquals(Arrays.asList('a', 'b'), TransformerUtil.transform(new String[] {"ab", "bc"}, FIRST_CHAR));
		// The class argument makes the result a typed Integer[] rather than a list.
		Integer[] array = TransformerUtil.transform(input, PARSE, Integer.class);
		assertArrayEquals(new Integer[] {1, 2, 3}, array);
		assertArrayEquals(new Character[] {'x'}, TransformerUtil.transform(new String[] {"xy"}, FIRST_CHAR, Character.class));
		// A single bad element fails the whole call, in both the list form and the array form.
		assertThrows(TransformException.class, () -> TransformerUtil.transform(Arrays.asList("1", "x"), PARSE));
		assertThrows(TransformException.class, () -> TransformerUtil.transform(Arrays.asList("x"), PARSE, Integer.class));
	}

	@Test
	public void composeAndGeneric() {
		// PARSE runs first and then the lambda doubles, so 42 becomes 84 and then the text "84".
		ITransformer<String, String> twiceAsText = TransformerUtil.compose(PARSE, (Integer i) -> String.valueOf(i * 2));
		assertEquals("84", twiceAsText.transform("42"));
		assertThrows(TransformException.class, () -> twiceAsText.transform("x"));
		// generic only widens the output type to Object; the value it produces is unchanged.
		ITransformer<String, Object> generic = TransformerUtil.generic(FIRST_CHAR);
		assertEquals('q', generic.transform("q"));
	}

	@Test
	public void indexKeepsTheLastOfEqualKeys() {
		// apple and avocado share the key a, and the later one wins, leaving two keys.
		Map<Character, String> index = TransformerUtil.index(new String[] {"apple", "banana", "avocado"}, FIRST_CHAR);
		assertEquals(2, index.size());
		assertEquals("avocado", index.get('a'));
		assertEquals("banana", index.get('b'));
	}

	@Test
	public void groupKeepsEncounterOrderUnderEachKey() {
		// Each of the keys a, b and c lists its strings in input order.
		Map<Character, List<String>> groups = TransformerUtil.group(Arrays.asList("apple", "banana", "avocado", "blueberry", "cherry"), FIRST_CHAR);
		assertEquals(3, groups.size());
		assertEquals(Arrays.asList("apple", "avocado"), groups.get('a'));
		assertEquals(Arrays.asList("banana", "blueberry"), groups.get('b'));
		assertEquals(Arrays.asList("cherry"), groups.get('c'));
		assertEquals(Arrays.asList("b1", "b2"), TransformerUtil.group(new String[] {"b1", "b2"}, FIRST_CHAR).get('b'));
	}

	@Test
	public void tryTransformSkipsElementsThatThrowTransformException() {
		List<String> input = Arrays.asList("1", "x", "3");
		// x fails to parse and is dropped, while the other elements keep their order.
		assertEquals(Arrays.asList(1, 3), TransformerUtil.tryTransform(input, PARSE));
		assertEquals(Arrays.asList(3), TransformerUtil.tryTransform(new String[] {"x", "3"}, PARSE));
		assertArrayEquals(new Integer[] {1, 3}, TransformerUtil.tryTransform(input.toArray(new String[0]), PARSE, Integer.class));
	}

	@Test
	public void mapTransformersLookTheirInputUp() {
		Map<String, Integer> numbers = new HashMap<String, Integer>();
		numbers.put("one", 1);
		// A key the map lacks transforms to null rather than failing.
		ITransformer<String, Integer> map = TransformerUtil.map(numbers);
		assertEquals(Integer.valueOf(1), map.transform("one"));
		assertNull(map.transform("two"));

		Map<String, IFactory<? extends StringBuilder>> factories = new HashMap<String, IFactory<? extends StringBuilder>>();
		factories.put("a", new IFactory<StringBuilder>() {
			@Override
			public StringBuilder create() {
				return new StringBuilder("a");
			}
		});
		IFactory<StringBuilder> defaultFactory = new IFactory<StringBuilder>() {
			@Override
			public StringBuilder create() {
				return new StringBuilder("default");
			}
		};
		// Each lookup asks the factory for a new object, so two lookups of a give different
		// builders. An unknown key falls back to the default factory, and with a null default it
		// gives null.
		ITransformer<String, StringBuilder> factoryMap = TransformerUtil.factoryMap(factories, defaultFactory);
		StringBuilder first = factoryMap.transform("a");
		assertEquals("a", first.toString());
		assertNotSame(first, factoryMap.transform("a"));
		assertEquals("default", factoryMap.transform("z").toString());
		assertNull(TransformerUtil.<String, StringBuilder>factoryMap(factories, null).transform("z"));
	}
}
