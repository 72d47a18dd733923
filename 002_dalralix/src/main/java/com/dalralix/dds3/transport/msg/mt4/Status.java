/*
 * Eight outcome constants, SUCCESS and seven others, each paired with a fixed int code used by
 * getValue and fromValue. ExecutePendingOpenResponseMessage stores one as its status.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum Status implements EnumDecodable<Status> {
    SUCCESS(-1149187101),
    INVALID_REQUEST(-1125000185),
    NO_EXPOSURE_AVAILABLE(-1202265937),
    PROCESSING_ERROR(846822844),
    COMMUNICATION_ERROR(1463616543),
    TIMEOUT_ERROR(1438146922),
    EXECUTION_ERROR(-613532191),
    UNEXPECTED_ERROR(-170421126);

    private int value;

    Status(int value) {   this.value = value;     }

    public int getValue() { return this.value; }

    /**
     * The switch must list the same numbers as the constructor arguments; a number not listed
     * throws IllegalArgumentException carrying the value.
     */
    public static Status fromValue(int value) {
        switch (value) {
            case -1149187101: return SUCCESS;
            case -1125000185: return INVALID_REQUEST;
            case -1202265937: return NO_EXPOSURE_AVAILABLE;
            case 846822844: return PROCESSING_ERROR;
            case 1463616543: return COMMUNICATION_ERROR;
            case 1438146922: return TIMEOUT_ERROR;
            case -613532191: return EXECUTION_ERROR;
            case -170421126: return UNEXPECTED_ERROR;
            default:       throw new IllegalArgumentException("Invalid Status: " + value);
        }
    }

    /**
     * valueOf matches exact, case-sensitive names; a wrong name or null yields null here rather
     * than an exception.
     */
    public static Status fromString(String value){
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
