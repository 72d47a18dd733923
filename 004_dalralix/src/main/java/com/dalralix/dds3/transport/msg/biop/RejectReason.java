/*
 * Lists the reasons an order can be rejected, each paired with a fixed int code, and converts in
 * both directions. getValue gives a constant's code, and fromValue maps a code back to its
 * constant, failing on codes it does not know. fromString and toString convert by constant name,
 * so a name written by toString reads back through fromString. A new constant needs a matching
 * case in fromValue, or its own code will not decode.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum RejectReason implements EnumDecodable<RejectReason> {
    ACCOUNT_NOT_FOUND(85443364),
    MISSED_ORDER_ID(-988479248),
    UNSUPPORTED_BASE_CURRENCY(-8655595),
    INCORRECT_CONTRACT_AMOUNT(-875463829),
    MAX_ORDER_AMOUNT_EXCEEDED(-2116265074),
    INCORRECT_ORDER_STATE(1582426726),
    INVALID_EXPIRATION_CONDITION(1254349011),
    INVALID_TIME_TO_LIVE(871227942),
    MAX_ORDER_COUNT_REACHED(1282942742),
    ORDER_NOT_EXIST(384162426),
    INSTRUMENT_NOT_TRADABLE(1658635615),
    NO_LIQUIDITY_BEFORE_EXPIRATION(-844034876),
    NO_LIQUIDITY_AVAILABLE(1771849982),
    ZERO_PAYOUT(-364115171),
    ORDER_AMOUNT_LIMITED_BY_MAX_EXPOSURE(-1609324529),
    MAX_EXPOSURE_REACHED(1624991637),
    ORDER_AMOUNT_LIMITED_BY_MARGIN(1059198427),
    INSUFICIENT_MARGIN(458166994),
    MIN_PAYOUT_CONDITION_NOT_MET(-677563904),
    PRICE_CONDITION_NOT_MET(-1152583338),
    PAYOUT_REFUND_OPTION_NOT_AVAILABLE(-953911007),
    MISSING_CLOSE_PRICE(2065625737),
    MISSING_OPEN_PRICE(1486568333),
    MISSING_STOCK(-1445600579),
    ILLEGAL_MARKET_STATE(-174489353);

    /**
     * Wire code of the constant, set once by the constructor argument.
     */
    public int value;

    RejectReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Decodes a wire code with a switch whose cases run in ascending order. For example, 85443364
     * returns ACCOUNT_NOT_FOUND and 0 throws. Two constants sharing a code would make this switch
     * fail to compile with a duplicate case label.
     */
    public static RejectReason fromValue(int value) {
        switch(value) {
            case -2116265074:
                return MAX_ORDER_AMOUNT_EXCEEDED;
            case -1609324529:
                return ORDER_AMOUNT_LIMITED_BY_MAX_EXPOSURE;
            case -1445600579:
                return MISSING_STOCK;
            case -1152583338:
                return PRICE_CONDITION_NOT_MET;
            case -988479248:
                return MISSED_ORDER_ID;
            case -953911007:
                return PAYOUT_REFUND_OPTION_NOT_AVAILABLE;
            case -875463829:
                return INCORRECT_CONTRACT_AMOUNT;
            case -844034876:
                return NO_LIQUIDITY_BEFORE_EXPIRATION;
            case -677563904:
                return MIN_PAYOUT_CONDITION_NOT_MET;
            case -364115171:
                return ZERO_PAYOUT;
            case -174489353:
                return ILLEGAL_MARKET_STATE;
            case -8655595:
                return UNSUPPORTED_BASE_CURRENCY;
            case 85443364:
                return ACCOUNT_NOT_FOUND;
            case 384162426:
                return ORDER_NOT_EXIST;
            case 458166994:
                return INSUFICIENT_MARGIN;
            case 871227942:
                return INVALID_TIME_TO_LIVE;
            case 1059198427:
                return ORDER_AMOUNT_LIMITED_BY_MARGIN;
            case 1254349011:
                return INVALID_EXPIRATION_CONDITION;
            case 1282942742:
                return MAX_ORDER_COUNT_REACHED;
            case 1486568333:
                return MISSING_OPEN_PRICE;
            case 1582426726:
                return INCORRECT_ORDER_STATE;
            case 1624991637:
                return MAX_EXPOSURE_REACHED;
            case 1658635615:
                return INSTRUMENT_NOT_TRADABLE;
            case 1771849982:
                return NO_LIQUIDITY_AVAILABLE;
            case 2065625737:
                return MISSING_CLOSE_PRICE;
            // An unknown code throws IllegalArgumentException carrying the code, rather than
            // returning null as fromString does for an unknown name.
            default:
                throw new IllegalArgumentException("Invalid RejectReason: " + value);
        }
    }

    /**
     * Looks the constant up by exact, case-sensitive name. An unknown name gives null, but a null
     * name makes valueOf throw NullPointerException, which the catch does not handle.
     */
    public static RejectReason fromString(String name) {
        try {
            return RejectReason.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Pins the text form to the constant name, keeping it usable as fromString input.
     */
    @Override
    public String toString() {
        return name();
    }
}
