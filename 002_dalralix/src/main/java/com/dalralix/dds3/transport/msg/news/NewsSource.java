/*
 * Fixed set of news sources, each tied to an int code. fromValue maps a code back to its constant,
 * and fromString maps a constant name to its constant.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum NewsSource
    implements EnumDecodable<NewsSource>
{

    DJ_LIVE_CALENDAR(-1139722952),
    FXSPIDER_NEWS(749475803),
    DALRALIX_WEBINAR(750849036);

    private int value;

    private NewsSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Each case must match a constructor code; an unknown code throws IllegalArgumentException.
     */
    public static NewsSource fromValue(int v) {
        switch (v) {
            case -1139722952 : {
                return DJ_LIVE_CALENDAR;
            }
            case 749475803 : {
                return FXSPIDER_NEWS;
            }
            case 750849036 : {
                return DALRALIX_WEBINAR;
            }
            default: {
                throw new IllegalArgumentException("Invalid NewsSource: " + v);
            }
        }
    }

    /**
     * Returns null rather than throwing for an unknown name or a null argument, because valueOf's
     * exceptions are caught here.
     */
    public static NewsSource fromString(String str) {
        try {
            return NewsSource.valueOf(str);
        } catch (Exception e) {
            return null;
        }
    }

    public String toString() {
        return this.name();
    }

}
