/*
 * Two pending kinds, LIMIT and STOP, each carry a fixed int code. getValue gives the code, and
 * fromValue maps a code back and throws IllegalArgumentException for any other number. fromString
 * returns null instead of throwing for an unknown or null name.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum PendingType implements EnumDecodable<PendingType> {
    LIMIT(72438683),
    STOP(2555906);

    private int value;

    PendingType(int value) {   this.value = value;     }

    public int getValue() { return this.value; }

    public static PendingType fromValue(int value) {
        switch (value) {
            case 72438683: return LIMIT;
            case 2555906: return STOP;
            default:       throw new IllegalArgumentException("Invalid PendingType: " + value);
        }
    }

    public static PendingType fromString(String value){
        try{
            return valueOf(value);
        }
        catch(Exception ex){
            return null;
        }
    }

    @Override
    public String toString(){
        return name();
    }

}
