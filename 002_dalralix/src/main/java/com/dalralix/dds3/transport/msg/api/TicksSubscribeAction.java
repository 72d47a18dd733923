/*
 * Four subscription actions, each bound to a fixed int code through the EnumDecodable interface;
 * fromValue maps a code back to its constant, and fromString maps a constant name back, returning
 * null instead of failing.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum TicksSubscribeAction implements EnumDecodable<TicksSubscribeAction> {

    SUBSCRIBE_TO_FULL_DEPTH(685561570),
    SUBSCRIBE_TO_BEST_OFFER(-1838840304),
    UNSUBSCRIBE_FROM_FULL_DEPTH(1899049754),
    UNSUBSCRIBE_COMPLETELY(-1063325996);

    private int value;

    TicksSubscribeAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Any code outside the four throws IllegalArgumentException, unlike fromString.
     */
    public static TicksSubscribeAction fromValue(int value) {
        switch (value) {
            case 685561570:
                return SUBSCRIBE_TO_FULL_DEPTH;
            case -1838840304:
                return SUBSCRIBE_TO_BEST_OFFER;
            case 1899049754:
                return UNSUBSCRIBE_FROM_FULL_DEPTH;
            case -1063325996:
                return UNSUBSCRIBE_COMPLETELY;
            default:
                throw new IllegalArgumentException("Invalid TicksSubscribeAction: " + value);
        }
    }

    /**
     * valueOf throws on an unknown name and NullPointerException on null; both are caught, so any
     * unmatched input yields null.
     */
    public static TicksSubscribeAction fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Returns the constant name, so fromString(action.toString()) gives back the same action.
        return name();
    }
}
