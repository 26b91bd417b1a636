/*
 * Implements the predicate combinators that PredicateUtil hands out: AND and OR over an array of
 * predicates, XOR of two, NOT of one, a predicate applied to a transformed input, and constant
 * true and false predicates. Each combinator stores its operands when it is built and evaluates
 * them only inside apply, so a tree of combinators is built once and then evaluated for each
 * object. Most of the classes render nested trees in parenthesized infix form through
 * formatToString, e.g. "(p & (! q))".
 */
package com.lorrero.tools.basic.function;

import com.lorrero.tools.basic.ArgumentUtil;
import com.lorrero.tools.basic.NullUtil;
import com.lorrero.tools.basic.StringJoiner;

/**
 * <b>Predicates</b> includes various helper classes to implement predicate objects used in <code>PredicateUtil</code>.
 */
class Predicates {
    /**
     * Wraps the joined operand texts in parentheses so nested combinators print unambiguously;
     * e.g. delimiter " & " with operands p and q gives "(p & q)".
     */
    static private String formatToString(String delimiter, IPredicate<?>... predicates) {
        StringBuilder output = new StringBuilder();
        output.append("(");
        StringJoiner.joinObj(output, delimiter, predicates);
        output.append(")");
        return output.toString();
    }

    static class AndPredicate<E> implements IPredicate<E> {
        private IPredicate<? super E>[] predicates;

        @SuppressWarnings("unchecked")
        public AndPredicate(IPredicate<? super E>... predicates) {
            this.predicates = ArgumentUtil.notEmpty(predicates);
        }

        @Override
        public boolean apply(E entity) {
            // Short-circuits on the first rejection, so predicates after it are not called; the
            // array order is the evaluation order.
            for (IPredicate<? super E> predicate : predicates) {
                if (!predicate.apply(entity)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public String toString() {
            return formatToString(" & ", predicates);
        }
    }

    static class OrPredicate<E> implements IPredicate<E> {
        private IPredicate<? super E>[] predicates;

        @SuppressWarnings("unchecked")
        public OrPredicate(IPredicate<? super E>... predicates) {
            this.predicates = ArgumentUtil.notEmpty(predicates);
        }

        @Override
        public boolean apply(E entity) {
            // Short-circuits on the first acceptance; e.g. with [p, q] where p accepts, q is never
            // called.
            for (IPredicate<? super E> predicate : predicates) {
                if (predicate.apply(entity)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public String toString() {
            return formatToString(" | ", predicates);
        }
    }

    static class XorPredicate<E> implements IPredicate<E> {
        private IPredicate<? super E> predicate1;
        private IPredicate<? super E> predicate2;

        public XorPredicate(IPredicate<? super E> predicate1, IPredicate<? super E> predicate2) {
            this.predicate1 = NullUtil.notNull(predicate1);
            this.predicate2 = NullUtil.notNull(predicate2);
        }

        @Override
        public boolean apply(E entity) {
            // Both operands are always evaluated because boolean ^ does not short-circuit; the
            // result is true only when exactly one of them accepts.
            return predicate1.apply(entity) ^ predicate2.apply(entity);
        }

        @Override
        public String toString() {
            return formatToString(" ^ ", predicate1, predicate2);
        }
    }

    static class NotPredicate<E> implements IPredicate<E> {
        private IPredicate<E> predicate;

        public NotPredicate(IPredicate<E> predicate) {
            this.predicate = NullUtil.notNull(predicate);
        }

        @Override
        public boolean apply(E entity) {
            return !predicate.apply(entity);
        }

        @Override
        public String toString() {
            return "(! " + predicate + ")";
        }
    }

    static class CompositePredicate<A, B> implements IPredicate<A> {
        private IPredicate<? super B> predicate;
        private ITransformer<? super A, ? extends B> transformer;

        public CompositePredicate(IPredicate<? super B> predicate, ITransformer<? super A, ? extends B> transformer) {
            this.predicate = NullUtil.notNull(predicate);
            this.transformer = NullUtil.notNull(transformer);
        }

        @Override
        public boolean apply(A entity) {
            // Any TransformException thrown by the transformer is not caught here and leaves apply
            // to the caller; the transformer's result, including null, goes straight to the
            // predicate.
            return this.predicate.apply(this.transformer.transform(entity));
        }
    }

    /**
     * Holds no state, so the result does not depend on the input, null included.
     */
    static class AlwaysTruePredicate<E> implements IPredicate<E> {
        @Override
        public boolean apply(E entity) {
            return true;
        }

        @Override
        public String toString() {
            return "AlwaysTrue";
        }
    }

    static class AlwaysFalsePredicate<E> implements IPredicate<E> {
        @Override
        public boolean apply(E entity) {
            return false;
        }

        @Override
        public String toString() {
            return "AlwaysFalse";
        }
    }
}
