/*
 * Gives OPEN and CLOSE int codes for encoding. fromValue inverts getValue and throws
 * IllegalArgumentException on an unlisted code, such as "Invalid PositionStatus: 5" for 5.
 * fromString instead returns null for an unknown name.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum PositionStatus implements EnumDecodable<PositionStatus> {
    OPEN(2432586),
    CLOSE(64218584);

    public int value;

    private PositionStatus(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static PositionStatus fromValue(int value) {
        switch(value) {
            case 2432586: {
                return OPEN;
            }
            case 64218584: {
                return CLOSE;
            }
            default: {
                throw new IllegalArgumentException("Invalid PositionStatus: " + value);
            }
        }
    }

    /**
     * Catches only the bad-name case; passing null still raises NullPointerException from valueOf.
     */
    public static PositionStatus fromString(String str) {
        try {
            return PositionStatus.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
