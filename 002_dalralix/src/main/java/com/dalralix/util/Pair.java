/*
 * A mutable holder of two values, either of which may be null. Equality and the hash code are
 * computed from both values.
 */
package com.dalralix.util;

import java.util.Objects;

public class Pair<F, S> {

    private F first;
    private S second;

    public Pair() {
    }

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public F getFirst() {
        return first;
    }

    public void setFirst(F first) {
        this.first = first;
    }

    public S getSecond() {
        return second;
    }

    public void setSecond(S second) {
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // Because of the instanceof check, null is never equal to a pair. The type parameters are
        // erased at run time and are not compared, only the two values are.
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        // The setters change this hash, so a pair changed while it is a key in a HashMap or an
        // element of a HashSet can no longer be found there.
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
