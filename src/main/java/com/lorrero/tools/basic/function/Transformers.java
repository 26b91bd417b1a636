/*
 * Implements the transformers returned by TransformerUtil: chaining two transformers, re-typing a
 * wildcard-bounded transformer, looking the input up in a map, and creating an object through a
 * factory chosen by the input. Each class keeps its collaborators from construction and delegates
 * to them on every transform call, with no caching of results.
 */
package com.lorrero.tools.basic.function;

import com.lorrero.tools.basic.NullUtil;
import com.lorrero.tools.basic.collection.CollectionUtil;
import com.lorrero.tools.basic.exception.TransformException;

import java.util.Map;

/**
 * <b>Transformers</b> includes various helper classes to implement transformer objects used in
 * <code>TransformerUtil</code>.
 */
class Transformers {

	static class CompositeTransformer<T1, T2, T3> implements ITransformer<T1, T3> {
		private ITransformer<? super T1, ? extends T2> transform1;
		private ITransformer<? super T2, ? extends T3> transform2;

		public CompositeTransformer(ITransformer<? super T1, ? extends T2> transform1, ITransformer<? super T2, ? extends T3> transform2) {
			this.transform1 = NullUtil.notNull(transform1);
			this.transform2 = NullUtil.notNull(transform2);
		}

		@Override
		public T3 transform(T1 input) throws TransformException {
			// transform1 runs first, and its result, possibly null, goes into transform2; a
			// TransformException from either step propagates unchanged.
			return this.transform2.transform(this.transform1.transform(input));
		}

	}

	/**
	 * Only narrows the generic signature; each call is passed through unchanged.
	 */
	static class GenericTransformer<T1, T2> implements ITransformer<T1, T2> {
		private ITransformer<? super T1, ? extends T2> transformer;

		public GenericTransformer(ITransformer<? super T1, ? extends T2> transform) {
			this.transformer = NullUtil.notNull(transform);
		}

		@Override
		public T2 transform(T1 input) throws TransformException {
			return this.transformer.transform(input);
		}

	}

	static class MapTransformer<T1, T2> implements ITransformer<T1, T2> {
		private Map<T1, T2> map;

		public MapTransformer(Map<T1, T2> map) {
			this.map = NullUtil.notNull(map);
		}

		@Override
		public T2 transform(T1 input) throws TransformException {
			// An absent key and a key mapped to null both give null, so callers cannot tell them
			// apart.
			return this.map.get(input);
		}

	}

	static class FactoryMapTransformer<T1, T2> implements ITransformer<T1, T2> {
		private Map<? super T1, IFactory<? extends T2>> factoryMap;
		private IFactory<? extends T2> defaultFactory;

		public FactoryMapTransformer(Map<? super T1, IFactory<? extends T2>> factoryMap, IFactory<T2> defaultFactory) {
			super();
			this.factoryMap = NullUtil.notNull(factoryMap);
			// A null default is replaced by a factory that returns null, so transform never has to
			// test defaultFactory and unmatched inputs give null.
			this.defaultFactory = defaultFactory != null ? defaultFactory : new IFactory<T2>() {
				@Override
				public T2 create() {
					return null;
				}
			};
		}

		@Override
		public T2 transform(T1 input) throws TransformException {
			// The chosen factory's create runs on every call, with defaultFactory passed as the
			// fallback to the lookup; nothing is cached between calls.
			return CollectionUtil.get(this.factoryMap, input, this.defaultFactory).create();
		}

	}

}
