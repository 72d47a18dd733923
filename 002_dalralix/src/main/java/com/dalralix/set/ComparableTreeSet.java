/*
 * A TreeSet of Comparable elements, ordered by a ComparatorForComparable passed to TreeSet at
 * construction.
 */
package com.dalralix.set;

import java.io.Serializable;
import java.util.TreeSet;

public class ComparableTreeSet<T extends Comparable<T>> extends TreeSet<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	public ComparableTreeSet() {
		super(new ComparatorForComparable<T>());
	}
}
