/*
 * Codes chart periods as fixed ints and gives each one a length in milliseconds. The code goes
 * through getValue and fromValue, while the length is read only through getInterval.
 */
package com.dalralix.dds3.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum CandlePeriod implements EnumDecodable<CandlePeriod> {
    
    TICK(2574749, 0), MINUTE(-2020697580, 60 * 1000), HOUR(2223588, 60 * 60 * 1000), DAY(67452, 24 * 60 * 60 * 1000);

    private int value;
    /**
     * Milliseconds per period, computed in int arithmetic and then widened to long: DAY is
     * 24*60*60*1000 = 86,400,000, which still fits in an int. TICK has 0.
     */
    private final transient long interval;

    
    private CandlePeriod(int value, long interval) {
        this.value = value;
        this.interval = interval;
    }
    
    public int getValue() {
        return value;
    }

    /**
     * Decoding uses only the code, never the interval. An unknown code throws
     * IllegalArgumentException.
     */
    public static CandlePeriod fromValue(int value) {
        switch (value) {
            case 2574749:
                return TICK;
            case -2020697580:
                return MINUTE;
            case 2223588:
                return HOUR;
            case 67452:
                return DAY;
            default:
                throw new IllegalArgumentException("Invalid CandlePeriod: " + value);
        }
    }

    public static CandlePeriod fromString(String value) {
        try {
            return CandlePeriod.valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
    
    public long getInterval() {
        return interval;
    }
}
