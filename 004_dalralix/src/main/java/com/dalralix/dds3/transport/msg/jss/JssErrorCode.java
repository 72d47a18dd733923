/*
 * Maps the JSS error code to and from its int value and its name. fromValue accepts only the one
 * known value and throws IllegalArgumentException otherwise, while fromString returns null instead
 * of throwing for an unknown or null name.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum JssErrorCode implements EnumDecodable<JssErrorCode> {

    JSS_OFFLINE(-1423403346);

    private int value;

    JssErrorCode(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    public static JssErrorCode fromValue(int entryCode) {
        switch (entryCode){
            case -1423403346: return JSS_OFFLINE;
        }
        throw new IllegalArgumentException("Invalid JssErrorCode: " + entryCode);
    }

    public static JssErrorCode fromString(String entryName) {
        try {
            return JssErrorCode.valueOf(entryName);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
