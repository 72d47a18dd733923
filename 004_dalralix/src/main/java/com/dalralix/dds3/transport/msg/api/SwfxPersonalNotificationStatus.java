/*
 * Lists notification statuses, each paired with a fixed int code used when it is encoded;
 * fromValue turns a code back into its constant and fromString looks one up by its exact name.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SwfxPersonalNotificationStatus implements EnumDecodable<SwfxPersonalNotificationStatus>{
    SCHEDULED(-1669082995),
    SENT(2541464),
    OVERDUE(-373312384),
    ERROR(66247144),
    MASS_MESSAGE_OVERDUE(830209245)
    ;
    private int value;
    private SwfxPersonalNotificationStatus(int value){
        this.value = value;
    }
    public int getValue(){
        return this.value;
    }
    /**
     * Throws IllegalArgumentException for any code not listed; a new constant's code must be added
     * here too or it cannot be decoded.
     */
    public static SwfxPersonalNotificationStatus fromValue(int value){
        switch(value){
            case -1669082995: return SCHEDULED;
            case 2541464: return SENT;
            case -373312384: return OVERDUE;
            case 66247144: return ERROR;
            case 830209245: return MASS_MESSAGE_OVERDUE;
            default: throw new IllegalArgumentException("Invalid SwfxPersonalNotificationStatus: " + value);
        }
    }
    /**
     * Returns null instead of throwing for a null, unknown or differently cased name.
     */
    public static SwfxPersonalNotificationStatus fromString(String value){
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
