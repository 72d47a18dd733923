/*
 * Maps four message destinations to fixed integer codes for binary decoding and back. fromValue
 * turns a code into its constant, and fromString looks a constant up by its exact name.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum Destination implements EnumDecodable<Destination> {

    History(-1703379852),
    Trade(81068356),
    Mysql(74829954),
    Memcached(-924282089);

    public int value;

    Destination(int i) {
        value = i;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside the four listed, such as 0, throws IllegalArgumentException.
     */
    public static Destination fromValue(int value) {
        switch (value) {
            case -1703379852:
                return History;
            case 81068356:
                return Trade;
            case 74829954:
                return Mysql;
            case -924282089:
                return Memcached;
            default:
                throw new IllegalArgumentException("Invalid Destination: " + value);
        }
    }

    /**
     * Matching is case-sensitive, so "history" returns null.
     */
    public static Destination fromString(String str) {
        try {
            return Destination.valueOf(str);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    @Override
    public java.lang.String toString() {
        return this.name();
    }
}
