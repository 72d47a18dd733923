/*
 * Names the two subscription actions, each with a fixed int code. fromValue maps a code back to
 * its constant and throws IllegalArgumentException for any other int. fromString maps a constant
 * name and returns null for an unknown name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SubscribeRequestType
    implements EnumDecodable<SubscribeRequestType>
{

    SUBSCRIBE(- 993530582),
    UNSUBSCRIBE(-1558724943);
    public int value;

    private SubscribeRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SubscribeRequestType fromValue(int value) {
        switch(value) {
            case -1558724943:
                return UNSUBSCRIBE;
            case -993530582:
                return SUBSCRIBE;
        }
        throw new IllegalArgumentException("Invalid SubscribeRequestType: "+ value);
    }

    /**
     * The catch covers only unknown names; valueOf throws NullPointerException for a null name,
     * and that propagates to the caller.
     */
    public static SubscribeRequestType fromString(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return name();
    }

}
