/*
 * Enumerates the two content types of a personal notification with their int codes, mapped back by
 * fromValue, which throws IllegalArgumentException on an unknown code, and by fromString, which
 * returns null for an unmatched name.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SwfxPersonalNotificationType implements EnumDecodable<SwfxPersonalNotificationType>{
    PLAIN_TEXT(1536396962),
    HTML(2228139)
    ;
    private int value;
    private SwfxPersonalNotificationType(int value){
        this.value = value;
    }
    public int getValue(){
        return this.value;
    }
    public static SwfxPersonalNotificationType fromValue(int value){
        switch(value){
            case 1536396962: return PLAIN_TEXT;
            case 2228139: return HTML;
            default: throw new IllegalArgumentException("Invalid SwfxPersonalNotificationType: " + value);
        }
    }
    public static SwfxPersonalNotificationType fromString(String value){
        try{
            return valueOf(value);
        } catch(Exception ex){
            return null;
        }
    }
    /**
     * Returns the constant's name, so fromString(type.toString()) gives back the same constant.
     */
    @Override
    public String toString(){
        return name();
    }
}
