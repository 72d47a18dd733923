/*
 * Keeps values and per-key expiry instants (epoch milliseconds) in two concurrent maps. Writes
 * store now plus a time to live, and get discards an entry whose expiry has passed or is missing.
 * The size, contains, emptiness and view methods first run get over a snapshot of all keys, so
 * expired entries are purged before they answer. Expired entries stay in memory until something
 * reads them.
 */
package com.dalralix.map;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentTTLMap<K,V> implements Map<K,V>{

    private final Map<K,V> map = new ConcurrentHashMap<K,V>();
    private final Map<K,Long> ttlMap = new ConcurrentHashMap<K, Long>();
    private final long recordTimeToLive;//in millis

    public ConcurrentTTLMap(long recordTimeToLive) {
        super();
        if(recordTimeToLive<=0)throw new IllegalArgumentException("recordTimeToLive <= 0");
        this.recordTimeToLive = recordTimeToLive;
    }

    public void clear() {
        map.clear();
        ttlMap.clear();
    }

    public boolean containsKey(Object key) {
        checkTTL();
        return map.containsKey(key);
    }

    public boolean containsValue(Object value) {
        checkTTL();
        return map.containsValue(value);
    }

    public Set<java.util.Map.Entry<K, V>> entrySet() {
        checkTTL();
        return map.entrySet();
    }

    public V get(Object key) {
        V value = map.get(key);
        if(value==null)return null;
        Long ttl = ttlMap.get(key);
        // An entry is live through its expiry millisecond inclusive: put at 1000 with ttl 500 is
        // returned at 1500 and dropped at 1501.
        if(ttl!=null && System.currentTimeMillis()<=ttl)return value;
        // Conditional removes delete only the pair just read, so a concurrent put of a new value
        // or expiry survives.
        if(ttl!=null)ttlMap.remove(key, ttl);
        map.remove(key, value);
        return null;
    }

    public boolean isEmpty() {
        checkTTL();
        return map.isEmpty();
    }

    public Set<K> keySet() {
        checkTTL();
        return map.keySet();
    }

    public V put(K key, V value) {
        return put(key, value, recordTimeToLive);
    }

    /**
     * @param ttl The record will not be available after ttl millis
     */
    public V put(K key, V value, long ttl) {
        // The expiry is written before the value; otherwise a reader could find the value without
        // an expiry and delete it.
        ttlMap.put(key, System.currentTimeMillis() + ttl);
        return map.put(key, value);
    }

    public void putAll(Map<? extends K, ? extends V> m) {
        if(m==null)return;
        for(K key:m.keySet()){
            V value = m.get(key);
            put(key, value);
        }
    }
    
    public Long getTTL(K key){
    	return ttlMap.get(key);
    }

    public V remove(Object key) {
        ttlMap.remove(key);
        return map.remove(key);
    }

    public int size() {
        checkTTL();
        return map.size();
    }

    public Collection<V> values() {
        checkTTL();
        return map.values();
    }

    private void checkTTL(){
        // Copies the keys first, because get may remove entries during the loop.
        Set<K> keys = new HashSet<K>(map.keySet());
        for(K key:keys){
            checkTTL(key);
        }
    }

    private void checkTTL(K key){
        get(key);
    }
}
