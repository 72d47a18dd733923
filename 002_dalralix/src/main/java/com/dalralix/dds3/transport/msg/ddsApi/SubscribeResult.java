/*
 * Enumerates subscription outcomes, each bound to a fixed integer code that getValue exposes for
 * EnumDecodable and fromValue maps back, while fromString and toString convert by constant name.
 */
package com.dalralix.dds3.transport.msg.ddsApi;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SubscribeResult implements EnumDecodable<SubscribeResult> {

    SUBSCRIBED_FULL(529351508),
    SUBSCRIBED(-734676902),
    UNSUBSCRIBED_FULL(-1570401381),
    UNSUBSCRIBED(-1075832909),
    IGNORED_SUBSCRIBE(366115293),
    IGNORED_SUBSCRIBE_FULL(-1236534351),
    IGNORED_UNSUBSCRIBE(-609097052),
    IGNORED_UNSUBSCRIBE_FULL(908521290),
    NOT_ALLOWED(-405405700);

    private SubscribeResult(int value) {
        this.value = value;
    }

    /**
     * Codes must stay distinct, because fromValue's switch would not compile with duplicate case
     * labels; every new constant also needs its own case there, or decoding its code throws.
     */
    private int value;

    @Override
    public int getValue() {
        return value;
    }

    public static SubscribeResult fromValue(int value) {
        switch (value) {
            case -1570401381: return SubscribeResult.UNSUBSCRIBED_FULL;
            case -1236534351: return SubscribeResult.IGNORED_SUBSCRIBE_FULL;
            case -1075832909: return SubscribeResult.UNSUBSCRIBED;
            case 908521290: return SubscribeResult.IGNORED_UNSUBSCRIBE_FULL;
            case -405405700: return SubscribeResult.NOT_ALLOWED;
            case 529351508: return SubscribeResult.SUBSCRIBED_FULL;
            case 366115293: return SubscribeResult.IGNORED_SUBSCRIBE;
            case -734676902: return SubscribeResult.SUBSCRIBED;
            case -609097052: return SubscribeResult.IGNORED_UNSUBSCRIBE;
        }
        // Any integer outside the listed codes is rejected here rather than mapped to a default.
        throw new IllegalArgumentException("Invalid SubscribeResult: " + value);
    }

    public static SubscribeResult fromString(String value) {
        try {
            return SubscribeResult.valueOf(value);
        } catch(Exception ex) {}
        return null;
    }

    @Override
    public String toString() {
        return name();
    }
}
