/*
 * Codes the six notification levels as fixed ints. fromValue maps a code back to its level and
 * fromString maps an exact name back to its level. ERROR uses the same code as ERROR in
 * FundRatioChangeStatus and LpPammMultiplierChangeStatus.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum NotificationLevel implements EnumDecodable<NotificationLevel> {

    INFO(2251950),
    WARNING(1842428796),
    ALERT(62361916),
    ERROR(66247144),
    INFOCLIENT(118458873),
    NOTIFCLIENT(-207834405);

    /**
     * The code of this level. Codes must stay unique within this enum and be listed in fromValue's
     * switch.
     */
    private int value;

    private NotificationLevel(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException, so a level added on the writing side but
     * missing from this switch fails to decode.
     */
    public static NotificationLevel fromValue(int value) {
        switch (value) {
            case 2251950:
                return INFO;
            case 1842428796:
                return WARNING;
            case 62361916:
                return ALERT;
            case 66247144:
                return ERROR;
            case 118458873:
                return INFOCLIENT;
            case -207834405:
                return NOTIFCLIENT;
            default:
                throw new IllegalArgumentException("Invalid NotificationLevel: " + value);
        }
    }
    
    /**
     * Only exact, case-sensitive names match. A null name or one like "info" returns null.
     */
    public static NotificationLevel fromString(String value) {
        try {
            return NotificationLevel.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
