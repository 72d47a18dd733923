/*
 * Lists two news actions, each paired with a fixed int code; fromValue maps a code back to its
 * constant and fromString maps a constant name.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum NewsAction implements EnumDecodable<NewsAction> {

    PUBLISH(482617583),
    UNPUBLISH(-31936458);

    public int value;

    private NewsAction( int value ) {
        this.value = value;
    }

    public int getValue() { return value; }
    /**
     * An unknown code throws IllegalArgumentException instead of returning null.
     */
    public static NewsAction fromValue( int value ) {
        NewsAction result;
        switch( value ) {
        case 482617583:
            result = PUBLISH;
            break;
        case -31936458:
            result = UNPUBLISH;
            break;
        default:
            throw new IllegalArgumentException( "Invalid NewsAction: " + value );
        }

        return result;
    }

    /**
     * An unknown name returns null; a null name is not caught, since valueOf throws
     * NullPointerException for it.
     */
    public static NewsAction fromString( String value ) {
        try {
            return valueOf( value );
        } catch( IllegalArgumentException e ) {
            return null;
        }
    }

    public String toString() {
        return name();
    }

}
