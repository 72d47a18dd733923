package com.dalralix.dds3.transport.msg.authorization;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * value is the code that fromValue maps back to a constant. dbId is a separate key, 1 to 5, that
 * fromDbId looks up.
 */
public enum TraderAccountType implements EnumDecodable<TraderAccountType> {

    FX(2258,1L),

    PAYMENT(-68698650,2L),

    MT4(76653,3L),

    /**
     * LPPAMM account
     */
    LPPAMM(-2042821931,4L),

    /**
     * LPPAMM Suspense account
     */
    LPPAMM_SUSPENSE(-664606812,5L),

    ;

    TraderAccountType(int value, long dbId ) {
        this.value = value;
        this.dbId = dbId;
    }

    private int value;

	private final transient long dbId;

    public int getValue() {
        return value;
    }

    public static TraderAccountType fromValue(int value) {
        switch(value) {

        case 2258:
            return FX;

        case -68698650:
            return PAYMENT;

        case 76653:
            return MT4;

        case -2042821931:
            return LPPAMM;

        case -664606812:
            return LPPAMM_SUSPENSE;

        }
        // An unknown code throws, whereas fromString and fromDbId return null.
        throw new java.lang.IllegalArgumentException("Invalid TraderAccountType: " + value);
    }


	/**
	 * Method for getting value by string
	 * @return the constant with that name, or null if there is none
	 */
	public static TraderAccountType fromString(String strValue) {
		// valueOf throws for a null or unknown name, and both give null here. Since toString
		// returns name(), fromString(x.toString()) gives back x.
		try {
			return valueOf(strValue);
		} catch (Exception ex) {
			return null;
		}
	}

	@Override
	public String toString() {
		return name();
	}

	public long getDbId() {
		return dbId;
	}


	/**
	 * Getting enum by db id, or null if none matches
	 */
	public static TraderAccountType fromDbId(long dbId) {
		// This is a linear scan that returns the first constant with a matching dbId.
		for (TraderAccountType eic : values()) {
			if (eic.dbId == dbId) {
				return eic;
			}
		}
		return null;
	}

}
