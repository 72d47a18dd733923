/*
 * Lists the states a strategy can be in, each tied to a fixed integer code; fromValue turns a code
 * back into its constant and fromString turns a constant name back into its constant.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum StrategyState implements EnumDecodable<StrategyState> {
    INITIALIZING(1917201485),
    LAUNCHED(-624623726),
    TERMINATED(-823723485),
    ERROR(66247144),
    WAITING_4_PARAMETERS(1499698087),
    ; 

    /**
     * The integer code given to each constant; the switch in fromValue repeats these same numbers,
     * so a new or changed constant must be updated in both places.
     */
    private int value;
    
    private StrategyState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    /**
     * Any code not listed throws IllegalArgumentException, and the message includes the rejected
     * value.
     */
    public static StrategyState fromValue(int value) {
        switch (value) {
            case 1917201485: return StrategyState.INITIALIZING;
            case -624623726: return StrategyState.LAUNCHED;
            case -823723485: return StrategyState.TERMINATED;
            case 66247144: return StrategyState.ERROR;
            case 1499698087: return StrategyState.WAITING_4_PARAMETERS;
        }
        throw new IllegalArgumentException("Invalid StrategyState: " + value);
    } 
    
    /**
     * The lookup is by exact, case-sensitive constant name; an unknown name or null gives null
     * instead of an exception.
     */
    public static StrategyState fromString(String value) {
        try {
            return StrategyState.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }
    
    /**
     * Returns the bare constant name, so passing its result to fromString always gives back the
     * same constant.
     */
    @Override
    public java.lang.String toString() {
        return name();
    }
}
