/*
 * Names the four subscribe and unsubscribe actions for ticks, each with a fixed int code; the
 * constructor arguments and the fromValue switch must list the same codes, since decoding only
 * recognises codes in the switch.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum TicksSubscribeAction implements EnumDecodable<TicksSubscribeAction>{
    SUBSCRIBE_TO_FULL_DEPTH(685561570),
    SUBSCRIBE_TO_BEST_OFFER(-1838840304),
    UNSUBSCRIBE_FROM_FULL_DEPTH(1899049754),
    UNSUBSCRIBE_COMPLETELY(-1063325996)
    ;
    private int value;
    private TicksSubscribeAction(int value){
        this.value = value;
    }
    public int getValue(){
        return this.value;
    }
    /**
     * An unknown code raises IllegalArgumentException with the code in its message rather than
     * returning null.
     */
    public static TicksSubscribeAction fromValue(int value){
        switch(value){
            case 685561570: return SUBSCRIBE_TO_FULL_DEPTH;
            case -1838840304: return SUBSCRIBE_TO_BEST_OFFER;
            case 1899049754: return UNSUBSCRIBE_FROM_FULL_DEPTH;
            case -1063325996: return UNSUBSCRIBE_COMPLETELY;
            default: throw new IllegalArgumentException("Invalid TicksSubscribeAction: " + value);
        }
    }
    /**
     * Exact, case-sensitive name match; any failure, including a null argument, yields null.
     */
    public static TicksSubscribeAction fromString(String value){
        try{
            return valueOf(value);
        } catch(Exception ex){
            return null;
        }
    }
    @Override
    public String toString(){
        return name();
    }
}
