/*
 * Two sides, LONG and SHORT, each have a fixed int code. fromValue reverses getValue and throws
 * IllegalArgumentException on an unknown code, while fromString catches the failure of valueOf and
 * returns null. toString returns name(), so fromString(toString()) gives back the same constant.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum Side implements EnumDecodable<Side> {
    LONG(2342524),
    SHORT(78875740);

    private int value;

    Side(int value) {   this.value = value;     }

    public int getValue() { return this.value; }

    public static Side fromValue(int value) {
        switch (value) {
            case 2342524: return LONG;
            case 78875740: return SHORT;
            default:       throw new IllegalArgumentException("Invalid Side: " + value);
        }
    }

    public static Side fromString(String value){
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
