/*
 * Lists five constants, each paired with a fixed int code that getValue returns and fromValue maps
 * back; fromString maps a constant name back to its constant.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SubscribeType
    implements EnumDecodable<SubscribeType>
{


    DELTA_TIMES(-1810750529),

    ACTIVITY(-873340145),

    ACCOUNT_INFO(-857030752),

    ORDERS(-1955440923),

    API(65018);
    private int value;

    private SubscribeType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * An unknown code throws IllegalArgumentException rather than returning null.
     */
    public static SubscribeType fromValue(int value) {
        switch (value) {
            case -1955440923:
                return ORDERS;
            case -1810750529:
                return DELTA_TIMES;
            case -873340145:
                return ACTIVITY;
            case -857030752:
                return ACCOUNT_INFO;
            case 65018:
                return API;
            default:
                throw new IllegalArgumentException("Invalid SubscribeType: "+ value);
        }
    }

    /**
     * valueOf throws for an unknown or null name, and the catch turns both cases into a null
     * result.
     */
    public static SubscribeType fromString(String value) {
        try {
            return SubscribeType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the constant name, so fromString(x.toString()) gives back x.
     */
    @Override
    public String toString() {
        return name();
    }

}
