package com.dalralix.charts.utils.map;

import com.dalralix.charts.utils.map.entry.ITwoKeyEntry;

import java.util.Set;

/**
 * A map whose values are found by a pair of keys.
 */
public interface ITwoKeyMap<K1, K2, V> {

    V get(K1 key1, K2 key2);

    V put(K1 key1, K2 key2, V value);

    V remove(K1 key1, K2 key2);

    boolean containsKey(K1 key1, K2 key2);

    Set<ITwoKeyEntry<K1, K2, V>> entrySet();

    int size();

    boolean isEmpty();

    void clear();
}
