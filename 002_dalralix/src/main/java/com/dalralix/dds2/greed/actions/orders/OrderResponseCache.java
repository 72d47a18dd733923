package com.dalralix.dds2.greed.actions.orders;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The order requests waiting for the server's answer, by their ids; read by the timeout checker
 * while requests are added and answered.
 */
public class OrderResponseCache<K, V> extends ConcurrentHashMap<K, V> {

    private static final long serialVersionUID = -4230457049004271373L;

    /**
     * An answer need not carry every id a request could be keyed by: a null id removes nothing.
     */
    @Override
    public V remove(Object key) {
        return key == null ? null : super.remove(key);
    }
}
