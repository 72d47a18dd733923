/*
 * Stores values under a pair of keys as a HashMap from the first key to an inner HashMap from the
 * second key. put creates an inner map on first use, and remove drops an inner map once it is
 * empty, so the outer map holds only first keys that still have values. Lookups walk the same two
 * levels, while size, isEmpty and entrySet visit every inner map.
 */
package com.dalralix.charts.utils.map;

import com.dalralix.charts.utils.map.entry.ITwoKeyEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A map of maps: values by the first key, then by the second. Not thread safe.
 */
public class TwoKeyMap<K1, K2, V> implements ITwoKeyMap<K1, K2, V> {

    /**
     * Null keys are accepted at both levels, as HashMap allows them.
     */
    private final Map<K1, Map<K2, V>> maps = new HashMap<K1, Map<K2, V>>();

    @Override
    public V get(K1 key1, K2 key2) {
        Map<K2, V> map = maps.get(key1);
        return map == null ? null : map.get(key2);
    }

    @Override
    public V put(K1 key1, K2 key2, V value) {
        Map<K2, V> map = maps.get(key1);
        if (map == null) {
            map = new HashMap<K2, V>();
            maps.put(key1, map);
        }
        // Returns the replaced value, or null when there was none or the stored value was null.
        return map.put(key2, value);
    }

    @Override
    public V remove(K1 key1, K2 key2) {
        Map<K2, V> map = maps.get(key1);
        if (map == null) {
            return null;
        }
        V removed = map.remove(key2);
        if (map.isEmpty()) {
            maps.remove(key1);
        }
        return removed;
    }

    @Override
    public boolean containsKey(K1 key1, K2 key2) {
        Map<K2, V> map = maps.get(key1);
        return map != null && map.containsKey(key2);
    }

    /**
     * A copy of the entries; changing it leaves the map as it is.
     */
    @Override
    public Set<ITwoKeyEntry<K1, K2, V>> entrySet() {
        // Entry does not override equals or hashCode, so the set compares entries by identity and
        // keeps one per stored pair. Order follows HashMap iteration, not insertion, and the
        // values are the same references the map holds.
        Set<ITwoKeyEntry<K1, K2, V>> entries = new LinkedHashSet<ITwoKeyEntry<K1, K2, V>>();
        for (Map.Entry<K1, Map<K2, V>> outer : maps.entrySet()) {
            for (Map.Entry<K2, V> inner : outer.getValue().entrySet()) {
                entries.add(new Entry<K1, K2, V>(outer.getKey(), inner.getKey(), inner.getValue()));
            }
        }
        return entries;
    }

    @Override
    public int size() {
        // Summed over the inner maps on every call, so the cost grows with the number of first
        // keys.
        int size = 0;
        for (Map<K2, V> map : maps.values()) {
            size += map.size();
        }
        return size;
    }

    @Override
    public boolean isEmpty() {
        for (Iterator<Map<K2, V>> it = maps.values().iterator(); it.hasNext(); ) {
            if (!it.next().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void clear() {
        maps.clear();
    }

    private static final class Entry<K1, K2, V> implements ITwoKeyEntry<K1, K2, V> {
        private final K1 key1;
        private final K2 key2;
        private final V value;

        Entry(K1 key1, K2 key2, V value) {
            this.key1 = key1;
            this.key2 = key2;
            this.value = value;
        }

        @Override
        public K1 getKey1() {
            return key1;
        }

        @Override
        public K2 getKey2() {
            return key2;
        }

        @Override
        public V getValue() {
            return value;
        }
    }
}
