/*
 * Seven stock indices, each tied to a fixed int code through its constructor. getValue gives the
 * code and fromValue maps it back, so the number passed to a constant and its case label below
 * must stay identical.
 */
package com.dalralix.dds4.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Stock index a news story is about.
 */
public enum StockIndex implements EnumDecodable<StockIndex> {

    SP500(79087992),
    DJIA(2099230),
    NASDAQ(-1999324556),
    FTSE100(184353361),
    DAX(67451),
    CAC40(63878369),
    NIKKEI225(-814958762);

    private final int value;

    private StockIndex(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown code throws IllegalArgumentException.
     */
    public static StockIndex fromValue(int value) {
        // A code without a case throws, with the code in the message. fromValue(DAX.getValue())
        // returns DAX because both sides use the same number.
        switch (value) {
            case 79087992:
                return SP500;
            case 2099230:
                return DJIA;
            case -1999324556:
                return NASDAQ;
            case 184353361:
                return FTSE100;
            case 67451:
                return DAX;
            case 63878369:
                return CAC40;
            case -814958762:
                return NIKKEI225;
            default:
                throw new IllegalArgumentException("Invalid StockIndex: " + value);
        }
    }
}
