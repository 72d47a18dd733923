/*
 * A LinkedHashMap capped at maxElementCount entries: any insertion that pushes the size past the
 * cap drops the eldest entry.
 */
package com.dalralix.map;

import java.util.LinkedHashMap;
import java.util.Map;

public class SelfClearingMap<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	private final int maxElementCount;

	public SelfClearingMap(int maxElementCount, int initialCapacity, float loadFactor, boolean accessOrder) {
		super(initialCapacity, loadFactor, accessOrder);
		this.maxElementCount = maxElementCount;
	}

	public SelfClearingMap(int maxElementCount) {
		// Access order true means reads refresh an entry, so eviction removes the least recently
		// accessed one.
		this(maxElementCount, 10, (float) 0.75, true);
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
		return size() > maxElementCount;
	}

	public int getMaxElementCount() {
		return maxElementCount;
	}

}
