/*
 * Decodes a stream's life-cycle state from its integer wire code (0–4) or its exact name, and
 * encodes it back to either form; codes outside 0–4 throw, while unknown names give null.
 */
package com.dalralix.dds4.transport.msg.types;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * 'Life-cycle' state of the stream.
 */
public enum StreamState implements EnumDecodable<StreamState>
{
    STATE_OK(0),
    STATE_TRANSFER_WAIT(1),
    STATE_WAIT_ACK(2),
    STATE_ERROR(3),
    STATE_TIMEOUTED(4);

    public int value;

    StreamState(int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return value;
    }

    /**
     * Inverse of getValue; for example, 3 gives STATE_ERROR and 7 throws instead of returning
     * null.
     */
    public static StreamState fromValue(int value)
    {
        switch(value) {
            case 0:return StreamState.STATE_OK;
            case 1:return StreamState.STATE_TRANSFER_WAIT;
            case 2:return StreamState.STATE_WAIT_ACK;
            case 3:return StreamState.STATE_ERROR;
            case 4:return StreamState.STATE_TIMEOUTED;
            default:throw new IllegalArgumentException("Invalid StreamState: " + value);
        }
    }

    /**
     * Matching is exact and case-sensitive, so "state_ok" gives null; a null argument throws
     * NullPointerException from equals.
     */
    public static StreamState fromString(String value)
    {
        if(value.equals("STATE_OK")) { return StreamState.STATE_OK; }
        if(value.equals("STATE_TRANSFER_WAIT")) { return StreamState.STATE_TRANSFER_WAIT; }
        if(value.equals("STATE_WAIT_ACK")) { return StreamState.STATE_WAIT_ACK; }
        if(value.equals("STATE_ERROR")) { return StreamState.STATE_ERROR; }
        if(value.equals("STATE_TIMEOUTED")) { return StreamState.STATE_TIMEOUTED; }
        return null;
    }

    /**
     * Picks the text by numeric code, so fromString(toString()) gives back the same constant, e.g.
     * STATE_WAIT_ACK (2) prints "STATE_WAIT_ACK".
     */
    @Override
    public String toString()
    {
        if(value == 0) { return "STATE_OK"; }
        if(value == 1) { return "STATE_TRANSFER_WAIT"; }
        if(value == 2) { return "STATE_WAIT_ACK"; }
        if(value == 3) { return "STATE_ERROR"; }
        if(value == 4) { return "STATE_TIMEOUTED"; }
        throw new IllegalArgumentException("Invalid StreamState: " + value);
    }
}
