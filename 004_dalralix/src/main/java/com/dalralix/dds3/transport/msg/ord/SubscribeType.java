/*
 * Gives each subscription kind a fixed int code used through EnumDecodable. fromValue maps a code
 * back to its constant and throws IllegalArgumentException for any other code.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

public enum SubscribeType implements EnumDecodable<SubscribeType> {
  
  DELTA_TIMES (-1810750529),
  ACTIVITY (-873340145),	 
  ACCOUNT_INFO (-857030752),
  ORDERS (-1955440923),
  API (65018);
    
    private int value;
      
    SubscribeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
    
    public static SubscribeType fromValue(int value){
        switch (value){
            case -1810750529: return DELTA_TIMES;
            case -873340145: return ACTIVITY;
            case -857030752: return ACCOUNT_INFO;
            case -1955440923: return ORDERS;
            case 65018: return API;
            default: throw new IllegalArgumentException("Invalid " + SubscribeType.class.getSimpleName() + ": " + value);
        }
        
    }
    
    /**
     * Unlike fromValue, an unknown name returns null instead of throwing. A null argument also
     * returns null, because valueOf throws for it and the catch swallows that.
     */
    public static SubscribeType fromString(String value) {
        try {
            return valueOf(value);
        } catch (Exception ex) {
            return null;
        }
    }

    @Override
    public String toString() {
        return name();
    }
    
}
