/*
 * Codes the three activity kinds as fixed ints. fromValue and fromString reverse getValue and
 * toString.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ActivityType implements EnumDecodable<ActivityType> {
    
    LOG_IN(-2043984864), LOG_OUT(1060984723), RISK_DISCLAIMER(1033555211);
    
    private int value;
    
    private ActivityType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    /**
     * Any code other than the three listed throws IllegalArgumentException. A new constant needs
     * its code added to this switch.
     */
    public static ActivityType fromValue(int value) {
        switch (value) {
            case -2043984864:
                return LOG_IN;
            case 1060984723:
                return LOG_OUT;
            case 1033555211:
                return RISK_DISCLAIMER;
            default:
                throw new IllegalArgumentException("Invalid ActivityType: " + value);
        }
    }

    /**
     * Returns null instead of throwing when the name is null or does not exactly match a constant,
     * for example "login".
     */
    public static ActivityType fromString(String value) {
        try {
            return ActivityType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
