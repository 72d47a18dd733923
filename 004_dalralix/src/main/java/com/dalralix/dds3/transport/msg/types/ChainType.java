/*
 * Codes the two chain kinds as fixed ints. fromValue and fromString reverse getValue and toString.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum ChainType implements EnumDecodable<ChainType> {

    WINNING(2067767920),
    MARTINGALE(1109473486);
    private int value;
    
    
    private ChainType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }


    /**
     * Only the two codes listed decode. Any other value, including 0, throws
     * IllegalArgumentException.
     */
    public static ChainType fromValue(int value) {
        switch (value) {
            case 2067767920:
                return WINNING;
            case 1109473486:
                return MARTINGALE;
            default:
                throw new IllegalArgumentException("Invalid ChainType: " + value);
        }
    }

    /**
     * A null name or an inexact one, for example "winning", makes valueOf throw, and the catch
     * turns that into null.
     */
    public static ChainType fromString(String value) {
        try {
            return ChainType.valueOf(value);
        } catch (Exception ex) {
            return null;
        }

    }

    @Override
    public String toString() {
        return name();
    }
}
