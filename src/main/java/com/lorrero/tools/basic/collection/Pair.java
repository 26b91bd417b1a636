package com.lorrero.tools.basic.collection;

/**
 * <b>Pair</b> holds two objects, which may have different types.
 * 
 * @param <A>
 *            The type of the first object.
 * @param <B>
 *            The type of the second object.
 */
public class Pair<A, B> {
	private final A first;
	private final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public A getFirst() {
		return first;
	}

	public B getSecond() {
		return second;
	}
}
