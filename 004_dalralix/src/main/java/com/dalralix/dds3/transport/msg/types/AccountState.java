package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum AccountState implements EnumDecodable<AccountState> {

    
    // Account is on OK level.
    OK(2524),
    
    // Account is in margin call progress. Risk positions are closing until the account is managed below margin call level.
    MARGIN_CLOSING(35355396),
    
    // Account is on margin call.
    MARGIN_CALL(-1125544369),
    
    // Account is on margin call. But current margin level is lower than ML. So, margin closing won't be initiated.
    OK_NO_MARGIN_CALL(1449938324),
    
    // Account is disabled.
    DISABLED(1053567612),
    
    // Trading on account is suspended.
    BLOCKED(696544716);


    /**
     * Codes are unique only within this enum. 2524 also encodes OK in FundRatioChangeStatus and
     * LpPammMultiplierChangeStatus, so the enum type must be known before decoding.
     */
    private int value;
        
    private AccountState(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException, so a new state must be added here as well
     * as to the constants.
     */
    public static AccountState fromValue(int value) {
        switch (value) {
            case 2524:
                return OK;
            case 35355396:
                return MARGIN_CLOSING;
            case -1125544369:
                return MARGIN_CALL;
            case 1449938324:
                return OK_NO_MARGIN_CALL;
            case 1053567612:
                return DISABLED;
            case 696544716:
                return BLOCKED;
            default:
                throw new IllegalArgumentException("Invalid AccountState: " + value);
        }
    }

    /**
     * Returns null rather than throwing for an unknown or null name.
     */
    public static AccountState fromString(String value) {
        try {
            return AccountState.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
}
