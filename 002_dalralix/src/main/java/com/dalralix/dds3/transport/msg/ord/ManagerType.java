/*
 * Enumerates manager kinds, each bound to a fixed int code. getValue gives the code, and fromValue
 * maps it back, throwing IllegalArgumentException for any other number.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ManagerType implements EnumDecodable<ManagerType> {
    RM(2619),
    WL_MANAGER(-227891165),
    TRADER(-1812385906);
    private int value;

    ManagerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ManagerType fromValue(int value) {
        switch (value) {
        case 2619: return RM;
        case -227891165: return WL_MANAGER;
        case -1812385906: return TRADER;
        default: throw new IllegalArgumentException("Invalid ManagerType: " + value);
        }
    }
    
    /**
     * Matches by constant name, so it reverses toString. An unknown name or a null input returns
     * null instead of throwing.
     */
    public static ManagerType fromString(String value) {
        try {
            return ManagerType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    public String toString() {
        return name();
    }
}
