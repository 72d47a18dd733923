/*
 * Codes a change result as OK or ERROR. These are the same ints that LpPammMultiplierChangeStatus
 * uses, so a code names a constant only together with the enum type it is decoded as.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum FundRatioChangeStatus implements EnumDecodable<FundRatioChangeStatus> {

    OK(2524),
    ERROR(66247144);


    private int value;
    
    private FundRatioChangeStatus(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    /**
     * Only the two codes listed decode. Any other int throws IllegalArgumentException.
     */
    public static FundRatioChangeStatus fromValue(int value) {
        switch (value) {
            case 2524:
                return OK;
            case 66247144:
                return ERROR;
            default:
                throw new IllegalArgumentException("Invalid FundRatioChangeStatus: " + value);
        }
    }
    
    /**
     * A null name or an inexact one, such as "ok", returns null because valueOf's exception is
     * caught.
     */
    public static FundRatioChangeStatus fromString(String value) {
        try {
            return FundRatioChangeStatus.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
