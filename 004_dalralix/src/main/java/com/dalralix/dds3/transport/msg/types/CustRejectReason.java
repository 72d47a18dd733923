package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Contains reason why this order/position (it depends on concrete instance&#39;s usage) was rejected by dealer.
 */
public enum CustRejectReason implements EnumDecodable<CustRejectReason> {
    
    /**
     * Insufficient margin to open the position
     */
    MARGIN(-2027980370),
    /**
     * No liquidity
     */
    LIQUIDITY(-175102510),
    /**
     * Any other error condition
     */
    ERROR(66247144),
    /**
     * Invalid order
     */
    INVALID_ORDER(-1103007034),
    /**
     * No connection with dealer
     */
    CONNECTION(-290559266);

    /**
     * Codes are unique only within this enum. 66247144 also encodes ERROR in
     * FundRatioChangeStatus, LpPammMultiplierChangeStatus and NotificationLevel.
     */
    private int value;

    private CustRejectReason(int value) {
        this.value = value;
    }

    /**
     * Returns integer code of enum.
     * 
     * @return integer code of enum.
     */
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException rather than mapping to ERROR.
     */
    public static CustRejectReason fromValue(int value) {
        switch (value) {
            case -2027980370:
                return MARGIN;
            case -175102510:
                return LIQUIDITY;
            case 66247144:
                return ERROR;
            case -1103007034:
                return INVALID_ORDER;
            case -290559266:
                return CONNECTION;
            default:
                throw new IllegalArgumentException("Invalid CustRejectReason: " + value);
        }
    }

    /**
     * Unknown, wrongly cased or null names yield null.
     */
    public static CustRejectReason fromString(String value) {
        try {
            return CustRejectReason.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
