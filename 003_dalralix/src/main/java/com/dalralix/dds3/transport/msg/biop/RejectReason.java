package com.dalralix.dds3.transport.msg.biop;

/**
 * Each constant carries a fixed int code that is used in place of the ordinal. Reordering the
 * constants changes no code, but editing a number changes what fromValue accepts.
 */
@SuppressWarnings("PMD")
public enum RejectReason implements com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable<RejectReason> {
    /**
     * Account not found
     */
    ACCOUNT_NOT_FOUND(85443364),

    /**
     * Missed order id
     */
    MISSED_ORDER_ID(-988479248),

    /**
     * Unsupported base currency
     */
    UNSUPPORTED_BASE_CURRENCY(-8655595),

    /**
     * Incorrect contract amount
     */
    INCORRECT_CONTRACT_AMOUNT(-875463829),

    /**
     * Maximum order amount exceeded
     */
    MAX_ORDER_AMOUNT_EXCEEDED(-2116265074),

    /**
     * Incorrect order state
     */
    INCORRECT_ORDER_STATE(1582426726),

    /**
     * Invalid expiration condition
     */
    INVALID_EXPIRATION_CONDITION(1254349011),

    /**
     * Invalid time to live value
     */
    INVALID_TIME_TO_LIVE(871227942),

    /**
     * Max order count reached
     */
    MAX_ORDER_COUNT_REACHED(1282942742),

    /**
     * Order not exist
     */
    ORDER_NOT_EXIST(384162426),

    /**
     * Instrument is not tradable
     */
    INSTRUMENT_NOT_TRADABLE(1658635615),

    /**
     * No liquidity before expiration time
     */
    NO_LIQUIDITY_BEFORE_EXPIRATION(-844034876),

    /**
     * No liquidity available
     */
    NO_LIQUIDITY_AVAILABLE(1771849982),

    /**
     * Zero payout
     */
    ZERO_PAYOUT(-364115171),

    /**
     * Order amount limited by maximum exposure
     */
    ORDER_AMOUNT_LIMITED_BY_MAX_EXPOSURE(-1609324529),

    /**
     * Maximum exposure is reached
     */
    MAX_EXPOSURE_REACHED(1624991637),

    /**
     * Order amount is limited by margin value
     */
    ORDER_AMOUNT_LIMITED_BY_MARGIN(1059198427),

    /**
     * Insufficient margin
     */
    INSUFICIENT_MARGIN(458166994),

    /**
     * Minimum payout condition not met
     */
    MIN_PAYOUT_CONDITION_NOT_MET(-677563904),

    /**
     * Price condition not met
     */
    PRICE_CONDITION_NOT_MET(-1152583338),

    /**
     * Payout refund option not available
     */
    PAYOUT_REFUND_OPTION_NOT_AVAILABLE(-953911007),

    /**
     * Missing close price
     */
    MISSING_CLOSE_PRICE(2065625737),

    /**
     * Missing open price
     */
    MISSING_OPEN_PRICE(1486568333),

    /**
     * Missing stock
     */
    MISSING_STOCK(-1445600579),

    /**
     * Illegal market state
     */
    ILLEGAL_MARKET_STATE(-174489353);


    /**
     * This is the constant's code. getValue returns it and fromValue must have a matching case for
     * it.
     */
    public int value;

    private RejectReason(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * This is the reverse of getValue. A new constant needs its own case here, or its code cannot
     * be decoded. An unknown code throws IllegalArgumentException instead of returning null.
     */
    public static RejectReason fromValue(int value) {
        switch(value) {
        case 85443364: return ACCOUNT_NOT_FOUND;
        case -988479248: return MISSED_ORDER_ID;
        case -8655595: return UNSUPPORTED_BASE_CURRENCY;
        case -875463829: return INCORRECT_CONTRACT_AMOUNT;
        case -2116265074: return MAX_ORDER_AMOUNT_EXCEEDED;
        case 1582426726: return INCORRECT_ORDER_STATE;
        case 1254349011: return INVALID_EXPIRATION_CONDITION;
        case 871227942: return INVALID_TIME_TO_LIVE;
        case 1282942742: return MAX_ORDER_COUNT_REACHED;
        case 384162426: return ORDER_NOT_EXIST;
        case 1658635615: return INSTRUMENT_NOT_TRADABLE;
        case -844034876: return NO_LIQUIDITY_BEFORE_EXPIRATION;
        case 1771849982: return NO_LIQUIDITY_AVAILABLE;
        case -364115171: return ZERO_PAYOUT;
        case -1609324529: return ORDER_AMOUNT_LIMITED_BY_MAX_EXPOSURE;
        case 1624991637: return MAX_EXPOSURE_REACHED;
        case 1059198427: return ORDER_AMOUNT_LIMITED_BY_MARGIN;
        case 458166994: return INSUFICIENT_MARGIN;
        case -677563904: return MIN_PAYOUT_CONDITION_NOT_MET;
        case -1152583338: return PRICE_CONDITION_NOT_MET;
        case -953911007: return PAYOUT_REFUND_OPTION_NOT_AVAILABLE;
        case 2065625737: return MISSING_CLOSE_PRICE;
        case 1486568333: return MISSING_OPEN_PRICE;
        case -1445600579: return MISSING_STOCK;
        case -174489353: return ILLEGAL_MARKET_STATE;
        default: throw new IllegalArgumentException("Invalid RejectReason: " + value);
        }
    }

    /**
     * This looks a constant up by its name, for example "ZERO_PAYOUT". Unlike fromValue, an
     * unknown name gives null, not an exception. A null argument makes valueOf throw
     * NullPointerException, and that is not caught here.
     */
    public static RejectReason fromString(String value) {
        try {
            return valueOf(value);
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /**
     * This returns the bare constant name, so fromString(r.toString()) gives back r.
     */
    @Override
    public String toString() {
        return name();
    }

}
