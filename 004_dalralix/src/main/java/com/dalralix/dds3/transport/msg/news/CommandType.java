/*
 * Defines the single command type DELETE with its int code, plus lookup by that code and by
 * constant name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum CommandType implements EnumDecodable<CommandType>{
    DELETE(2012838315);

    private int value;

    CommandType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any int other than DELETE's code throws IllegalArgumentException.
     */
    public static CommandType fromValue(int value) {
        switch (value) {
        case 2012838315 :
            return DELETE;
        }
        throw new IllegalArgumentException("Invalid CommandType: " + value);
    }

    /**
     * A null or unknown name returns null instead of throwing; matching is case-sensitive.
     */
    public static CommandType fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
