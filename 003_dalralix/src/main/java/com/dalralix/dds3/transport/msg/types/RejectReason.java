/*
 * Assigns each rejection reason an int code, which getValue returns and fromValue turns back into
 * the constant. Adding a reason needs both a constructor argument and a matching switch case, or
 * decoding its code fails.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum RejectReason implements EnumDecodable<RejectReason> {
    INVALID_ORDER(-1103007034),
    SERVICE_OFFILNE(-1266820033),
    EXECUTION_RESTRICTED(94905346),
    STALE_PRICE(-751785757),
    REJECTED_BY_COUNTERPARTY(-1819045999);

    public int value;

    private RejectReason(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * For example, -751785757 gives STALE_PRICE, while an unlisted code such as 1 throws
     * IllegalArgumentException with message "Invalid RejectReason: 1".
     */
    public static RejectReason fromValue(int value) {
        switch(value) {
            case -1819045999: {
                return REJECTED_BY_COUNTERPARTY;
            }
            case -1266820033: {
                return SERVICE_OFFILNE;
            }
            case -1103007034: {
                return INVALID_ORDER;
            }
            case -751785757: {
                return STALE_PRICE;
            }
            case 94905346: {
                return EXECUTION_RESTRICTED;
            }
            default: {
                throw new IllegalArgumentException("Invalid RejectReason: " + value);
            }
        }
    }

    /**
     * Requires the constant's spelling exactly, "SERVICE_OFFILNE" included; any other spelling
     * returns null, and null input throws NullPointerException.
     */
    public static RejectReason fromString(String str) {
        try {
            return RejectReason.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
