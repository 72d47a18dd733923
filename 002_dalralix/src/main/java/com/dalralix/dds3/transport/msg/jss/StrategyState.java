/*
 * Lists the states a launched strategy can be in, each tied to a fixed int code that getValue
 * returns and fromValue maps back to the constant.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.EnumDecodable;

/**
 * Possible states of launched strategy.
 */
public enum StrategyState implements EnumDecodable<StrategyState> {
   INITIALIZING(1917201485),
   LAUNCHED  (-624623726),
   TERMINATED  (-823723485),
   ERROR  (66247144),
   WAITING_4_PARAMETERS  (1499698087);

   private int value;
   StrategyState(int value) {
       this.value = value;
   }

   @Override
   public int getValue() {
       return value;
   }

   /**
    * Reverses getValue; a code that matches no constant throws IllegalArgumentException naming
    * that code.
    */
   public static StrategyState fromValue(int value){
       switch (value) {
           case 1917201485: return INITIALIZING;
           case -624623726: return LAUNCHED;
           case -823723485: return TERMINATED;
           case 66247144: return ERROR;
           case 1499698087: return WAITING_4_PARAMETERS;
           default : throw new IllegalArgumentException("Invalid StrategyState: " + value);
       }
   }

   /**
    * Returns null instead of throwing when the name matches no constant or is null, because any
    * exception from valueOf is caught.
    */
   public static StrategyState fromString(String value) {
       try {
           return StrategyState.valueOf(value);
       } catch (Exception ex) {
           return null;
       }
   }

   @Override
   public String toString() {
       // Gives the constant's name, so fromString(state.toString()) returns the same state.
       return name();
   }
}
