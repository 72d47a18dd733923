/*
 * Lists the kinds carried by the managerType field, each tied to a fixed int code. getValue and
 * fromValue convert between a constant and its code, while toString and fromString convert by
 * constant name.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ManagerType implements EnumDecodable<ManagerType> {
    RM(2619),
    WL_MANAGER(-227891165),
    TRADER(-1812385906);

    private int value;

    private ManagerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Throws IllegalArgumentException for any code other than the three listed.
     */
    public static ManagerType fromValue(int value) {
        switch (value) {
            case 2619: return RM;
            case -227891165: return WL_MANAGER;
            case -1812385906: return TRADER;
            default: throw new IllegalArgumentException("Invalid ManagerType: " + value);
        }
    }

    /**
     * Returns null instead of throwing when the name is unknown or null.
     */
    public static ManagerType fromString(String name) {
        try {
            return ManagerType.valueOf(name);
        }
        catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return this.name();
    }
}
