/*
 * Maps its single command type, DELETE, to a fixed integer code and back. fromValue throws on any
 * other code, while fromString returns null for an unknown name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum CommandType implements EnumDecodable<CommandType> {

    DELETE(0x77F979AB);

    private int value;
    CommandType(int value) {
        this.value=value;
    }

    public int getValue(){
        return value;
    }

    public static CommandType fromValue(int value){
        switch (value) {
            case 0x77F979AB: return DELETE;
            default:
                throw new IllegalArgumentException("Invalid CommandType: " + value);
        }
    }

    /**
     * valueOf throws on an unknown or null name; both cases are caught and become null. toString
     * returns name(), so fromString(toString()) round-trips.
     */
    public static CommandType fromString(String valueStr){
        try {
            return valueOf(valueStr);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString(){
        return name();
    }
}
