/*
 * Defines the single command constant, DELETE, with its integer wire code, and converts a code or
 * a constant name back to the enum.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum CommandType implements EnumDecodable<CommandType> {
    DELETE(2012838315);
    public int value;
    
    private CommandType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    public static CommandType fromValue(int value) {
        switch (value) {
            case 2012838315:
                return DELETE;
            default:
        }
        throw new IllegalArgumentException("Invalid CommandType: " + value);
    }
    
    /**
     * Names match exactly and case-sensitively, and an unknown name yields null. A null name makes
     * valueOf throw NullPointerException, which this catch does not handle.
     */
    public static CommandType fromString(String value) {
        try {
            return CommandType.valueOf(value);
        } catch (IllegalArgumentException _ex) {
            return null;
        }
    }
    
    public String toString() {
        return name();
    }

}
