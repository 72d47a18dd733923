package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Subscription kinds, each with a fixed int code used on the wire.
 */
public enum SubscribeType
    implements EnumDecodable<SubscribeType>
{

    /**
     * These codes are matched again in fromValue. A changed or added code must also be changed
     * there, or decoding it throws.
     */
    DELTA_TIMES(-1810750529),
    ACTIVITY(-873340145),
    ACCOUNT_INFO(-857030752),
    ORDERS(-1955440923),
    API(65018);

    public int value;

    /**
     * Creates new instance of {@link SubscribeType}
     */
    private SubscribeType(int aValue) {
        this.value = aValue;
    }

     /**
     * Returns int value associated with SubscribeType constant
     *
     * @return an int value
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns SubscribeType for int value
     *
     * @param aValue
     * @return an {@link SubscribeType} value
     */
    public static SubscribeType fromValue(int aValue) {
        switch (aValue) {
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
                // An unknown code throws IllegalArgumentException rather than returning null.
                throw new IllegalArgumentException((new StringBuilder()).append("Invalid ").append("SubscribeType").append(": ").append(aValue).toString());
        }
    }

    /**
     * Returns {@link SubscribeType} for constant name
     *
     * @param aValue constant name
     * @return an {@link SubscribeType} SubscribeType value or null if not found
     */
    public static SubscribeType fromString(String aValue) {
        try {
            // An unknown name gives null. A null name throws NullPointerException from valueOf,
            // which is not caught.
            return valueOf(aValue);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Returns SubscribeType constant name
     *
     * @return constant name
     */
    @Override
    public String toString() {
        return name();
    }

}
