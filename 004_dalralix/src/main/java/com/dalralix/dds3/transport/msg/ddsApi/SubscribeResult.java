/*
 * Lists subscription results such as SUBSCRIBED or NOT_ALLOWED. Each constant is tied to a fixed
 * int code that fromValue maps back to the constant, while fromString and toString convert by
 * constant name.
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
    NOT_ALLOWED(-405405700),
    NOT_ALLOWED_DISCLAIMER_NOT_ACCEPTED(-1953630060);

    /**
     * Code for this constant; only the switch in fromValue maps it back, so a new constant needs a
     * matching case there.
     */
    private int value;

    private SubscribeResult(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Reverse lookup of getValue; any code not listed throws IllegalArgumentException rather than
     * returning null.
     */
    public static SubscribeResult fromValue(int value) {
        switch (value) {
            case -1953630060: return SubscribeResult.NOT_ALLOWED_DISCLAIMER_NOT_ACCEPTED;
            case -1570401381: return SubscribeResult.UNSUBSCRIBED_FULL;
            case -1236534351: return SubscribeResult.IGNORED_SUBSCRIBE_FULL;
            case -1075832909: return SubscribeResult.UNSUBSCRIBED;
            case -734676902: return SubscribeResult.SUBSCRIBED;
            case -609097052: return SubscribeResult.IGNORED_UNSUBSCRIBE;
            case -405405700: return SubscribeResult.NOT_ALLOWED;
            case 366115293: return SubscribeResult.IGNORED_SUBSCRIBE;
            case 529351508: return SubscribeResult.SUBSCRIBED_FULL;
            case 908521290: return SubscribeResult.IGNORED_UNSUBSCRIBE_FULL;
        }
        throw new IllegalArgumentException("Invalid SubscribeResult: " + value);
    }

    /**
     * Matches the exact constant name, which is what toString produces; an unknown name, a
     * different letter case or null is caught and returns null instead of throwing.
     */
    public static SubscribeResult fromString(String string) {
        try {
            return SubscribeResult.valueOf(string);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }

}
