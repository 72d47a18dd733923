/*
 * Pairs the two position sides with int codes. getValue returns the code stored by the
 * constructor, and fromValue maps 2342524 to LONG and 78875740 to SHORT, throwing
 * IllegalArgumentException for any other int.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum PositionSide implements EnumDecodable<PositionSide> {
    LONG(2342524),
    SHORT(78875740);

    public int value;

    private PositionSide(int v) {
        this.value = v;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    public static PositionSide fromValue(int value) {
        switch(value) {
            case 2342524: {
                return LONG;
            }
            case 78875740: {
                return SHORT;
            }
            default: {
                throw new IllegalArgumentException("Invalid PositionSide: " + value);
            }
        }
    }

    /**
     * Matches names exactly, so "SHORT" gives SHORT and "short" gives null; a null argument still
     * throws NullPointerException from valueOf.
     */
    public static PositionSide fromString(String str) {
        try {
            return PositionSide.valueOf(str);
        }
        catch(IllegalArgumentException ex) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }
}
