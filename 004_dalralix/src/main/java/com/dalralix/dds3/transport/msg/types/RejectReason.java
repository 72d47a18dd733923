/*
 * Maps each reject reason to a fixed int code and back: getValue gives the code for a constant,
 * fromValue turns a received code back into its constant, and fromString looks a constant up by
 * its exact name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum RejectReason implements EnumDecodable<RejectReason> {
    INVALID_ORDER(-1103007034),
    SERVICE_OFFILNE(-1266820033),
    EXECUTION_RESTRICTED(94905346),
    STALE_PRICE(-751785757),
    REJECTED_BY_COUNTERPARTY(-1819045999);

    private int value;

    private RejectReason(int value) {
        this.value = value;
    }

    public int getValue() { return value; }

    /**
     * Any code outside the five listed, for example 0, throws IllegalArgumentException naming that
     * code, so each constant's code must also appear as a case here.
     */
    public static RejectReason fromValue(int value) {
        switch (value) {
            case -1819045999: return REJECTED_BY_COUNTERPARTY;
            case -1266820033: return SERVICE_OFFILNE;
            case -1103007034: return INVALID_ORDER;
            case -751785757: return STALE_PRICE;
            case 94905346: return EXECUTION_RESTRICTED;
            default:
                throw new IllegalArgumentException("Invalid RejectReason: " + value);
        }
    }

    public static RejectReason fromString(String str) {
        try {
            return RejectReason.valueOf(str);
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return this.name();
    }
}
