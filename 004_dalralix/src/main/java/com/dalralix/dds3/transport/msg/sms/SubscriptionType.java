/*
 * Enumerates the kinds of event a subscription can target and pairs each constant with a fixed int
 * code. getValue and fromValue convert between a constant and its code, while toString and
 * fromString convert to and from the constant name.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SubscriptionType implements EnumDecodable<SubscriptionType> {
    SL_TP_EXECUTED(-997604084),
    ENTRY_EXECUTED(1603814620),
    BO_EXECUTED(1936791361),
    MARKET_EXECUTED(-18803662),
    BALANCE_PL(1854450271),
    USE_OF_LEVERAGE(-1465403451),
    MARGIN_CUT(-1837422575),
    MARGIN_CALL(-1125544369),
    DEPOSIT(-2022530434),
    WITHDRAVAL(-1144494860),
    DAILY_LOSS(2041537961),
    CLIENT_ACTIVATED(-191710659),
    CLIENT_DEACTIVATED(-173555748),
    EQUITY_LIMIT_REACHED(-380061548),
    EQUITY_LEVEL_INFORMER(360070411),
    SUPPORT_RESISTANCE(-2106803511),
    HIGH_LOW(-901346537),
    INTRADAY_LEVEL(522991715),
    FIGURE_LEVEL(-1183069623),
    SHARP_MOVE(-958602458),
    PRICE_ALERT(642935462),
    STRATEGY_STATE_CHANGED(-1340129030),
    TRADING_PATTERN(-96182734),
    WEBINARS(73218121),
    UNKNOWN(433141802);

    /**
     * Each constant's code is distinct; fromValue's switch needs this, since Java rejects
     * duplicate case labels.
     */
    private int value;

    private SubscriptionType (int value) {
        this.value = value;
    }

    /**
     * Get the value of this enum
     *
     * @return value
     */
    public int getValue() {
        return value;
    }

    /**
     * Get enum value from int
     *
     * @return SubscriptionType
     */
    public static SubscriptionType fromValue(int value) {
        // Maps a code back to its constant and throws IllegalArgumentException for any code not
        // listed. UNKNOWN is an ordinary mapped code, not a fallback for unmatched input. The
        // cases run in ascending numeric order, and a new constant needs both an enum entry and a
        // matching case here.
        switch (value) {
            case -2106803511: return SUPPORT_RESISTANCE;
            case -2022530434: return DEPOSIT;
            case -1837422575: return MARGIN_CUT;
            case -1465403451: return USE_OF_LEVERAGE;
            case -1340129030: return STRATEGY_STATE_CHANGED;
            case -1183069623: return FIGURE_LEVEL;
            case -1144494860: return WITHDRAVAL;
            case -1125544369: return MARGIN_CALL;
            case -997604084: return SL_TP_EXECUTED;
            case -958602458: return SHARP_MOVE;
            case -901346537: return HIGH_LOW;
            case -380061548: return EQUITY_LIMIT_REACHED;
            case -191710659: return CLIENT_ACTIVATED;
            case -173555748: return CLIENT_DEACTIVATED;
            case -96182734: return TRADING_PATTERN;
            case -18803662: return MARKET_EXECUTED;
            case 73218121: return WEBINARS;
            case 360070411: return EQUITY_LEVEL_INFORMER;
            case 433141802: return UNKNOWN;
            case 522991715: return INTRADAY_LEVEL;
            case 642935462: return PRICE_ALERT;
            case 1603814620: return ENTRY_EXECUTED;
            case 1854450271: return BALANCE_PL;
            case 1936791361: return BO_EXECUTED;
            case 2041537961: return DAILY_LOSS;
            default: throw new IllegalArgumentException("Invalid SubscriptionType: " + value);
        }
    }

    /**
     * Get enum value form string.
     *
     * @return SubscriptionType or null
     */
    public static SubscriptionType fromString(String value) {
        try {
            // valueOf matches the exact, case-sensitive constant name. A name with no matching
            // constant throws IllegalArgumentException and a null name throws
            // NullPointerException; both are caught, so the caller gets null.
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Returns the constant name, so fromString(t.toString()) gives back t for every constant.
        return name();
    }
}
