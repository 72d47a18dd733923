/*
 * Lists the strategy lifecycle states, each tied to a fixed int code that getValue exposes and
 * fromValue maps back. fromString and toString convert by constant name, so they invert each
 * other.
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
     * fromValue must list every code declared here, or that state cannot be read back from its
     * code.
     */
    public int value;
    
    private StrategyState(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException rather than returning null.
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
	 * An unknown name returns null, but a null str still throws NullPointerException from valueOf.
	 */
	public static StrategyState fromString(String str) {
		try {
			return valueOf(str);
		}
		catch (IllegalArgumentException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return name();
	}
}
