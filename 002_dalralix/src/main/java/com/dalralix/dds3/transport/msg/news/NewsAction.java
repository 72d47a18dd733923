/*
 * Enumerates the two news actions, each bound to a fixed int code for the binary protocol.
 * getValue gives a constant's code and fromValue turns a code back into a constant. fromString
 * looks a constant up by name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum NewsAction implements EnumDecodable<NewsAction> {
    PUBLISH (482617583)
    ,UNPUBLISH (-31936458)
    ;

    private int value;

    private NewsAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Turns a wire code back into its constant; any code other than the two defined ones throws
     * IllegalArgumentException.
     */
    public static NewsAction fromValue(int value) {
        switch (value) {
        case 482617583:
            return PUBLISH;
        case -31936458:
            return UNPUBLISH;
        default:
            throw new IllegalArgumentException("Invalid NewsAction: " + value);
        }
    }

    /**
     * Looks up a constant by exact name, returning null instead of throwing when the name is
     * unknown or null.
     */
    public static NewsAction fromString(String str) {
        try {
            return NewsAction.valueOf(str);
        } catch (Exception e) {
            return null;
        }
    }

    public String toString() {
        return name();
    }
}
