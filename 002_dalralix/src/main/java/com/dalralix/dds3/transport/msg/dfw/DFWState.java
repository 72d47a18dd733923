/*
 * Names two states, PRIMARY and SECONDARY, each paired with a fixed int code that getValue returns
 * and fromValue maps back.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum DFWState implements EnumDecodable<DFWState>{

    PRIMARY(403216866),
    
    SECONDARY(1968996692);
    
    private int value;
    
    private DFWState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
    
    /**
     * Any code other than the two listed throws IllegalArgumentException, so this method never
     * returns null.
     */
    public static DFWState fromValue(int value) {
        switch (value) {
            case 403216866:
                return PRIMARY;
            case 1968996692:
                return SECONDARY;
            default:
                throw new IllegalArgumentException("Invalid DFWState: "+ value);
        }
    }
    
    /**
     * valueOf matches names exactly, so an unknown name, wrong case or null ends in a caught
     * exception and a null result.
     */
    public static DFWState fromString(String value) {
        try {
            return DFWState.valueOf(value);
        } catch(Exception ex) {
            return null;
        }
    }
    
    @Override
    public String toString() {
        return this.name();
    }
}
