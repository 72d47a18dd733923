/*
 * Carries disclaimers keyed by Long ids as a protocol message, on top of the header fields
 * inherited from ProtocolMessage. The copy constructor duplicates the map container. equals and
 * hashCode add map equality and the map hash to the inherited comparison. toString prints the map
 * and then the inherited fields read through getters, and toString(int) does the same under a
 * character budget, trimming to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerDisclaimerDetailsResponseMessage.class)
public class DisclaimerDetailsResponseMessage extends ProtocolMessage {
   private static final long serialVersionUID = 110999999442426402L;
   /**
    * Starts as an empty HashMap, so the map is null only after setDisclaimers(null); equals,
    * hashCode and both toString forms handle that case.
    */
   private Map<Long, Disclaimer> disclaimers = new HashMap();

   public DisclaimerDetailsResponseMessage() {
   }

   /**
    * super(object) copies inherited fields; the map is rebuilt with putAll into a new HashMap, so
    * its entries can change independently of the source while the Long keys and Disclaimer values
    * stay shared. A null source map leaves the empty map from the field initializer in place.
    */
   public DisclaimerDetailsResponseMessage(DisclaimerDetailsResponseMessage object) {
      super(object);
      if (object.disclaimers != null) {
         this.disclaimers = new HashMap();
         this.disclaimers.putAll(object.disclaimers);
      }

   }

   /**
    * Returns the live map; entries put or removed through it change this message.
    */
   public Map<Long, Disclaimer> getDisclaimers() {
      return this.disclaimers;
   }

   public void setDisclaimers(Map<Long, Disclaimer> disclaimers) {
      this.disclaimers = disclaimers;
   }

   /**
    * After super.equals succeeds, map equality compares entries, not insertion order; a null map
    * matches only a null map. instanceof lets subclass instances compare equal.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof DisclaimerDetailsResponseMessage)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         DisclaimerDetailsResponseMessage that = (DisclaimerDetailsResponseMessage)o;
         if(this.disclaimers != null) {
            if(!this.disclaimers.equals(that.disclaimers)) {
               return false;
            }
         } else if(that.disclaimers != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * Combines the inherited hash with the map hash through multiplier 31: an inherited hash of 2
    * and a map hash of 50 give 31*2+50 = 112. A null map adds 0.
    */
   public int hashCode() {
      int prime = 31;
      int result = super.hashCode();
      int result1 = 31 * result + (this.disclaimers != null?this.disclaimers.hashCode():0);
      return result1;
   }

   /**
    * Writes disclaimers first without a comma and every later non-null field with a leading comma;
    * null fields are omitted, so a null map makes the field list start with a comma.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("<");
      sb.append("DisclaimerDetailsResponseMessage");
      sb.append("(");
      if(this.disclaimers != null) {
         sb.append("disclaimers");
         sb.append("=");
         sb.append(this.objectToString(this.disclaimers));
      }

      if(this.getSynchRequestId() != null) {
         sb.append(",");
         sb.append("synchRequestId");
         sb.append("=");
         sb.append(this.objectToString(this.getSynchRequestId()));
      }

      if(this.getUserId() != null) {
         sb.append(",");
         sb.append("userId");
         sb.append("=");
         sb.append(this.objectToString(this.getUserId()));
      }

      if(this.getRequestId() != null) {
         sb.append(",");
         sb.append("requestId");
         sb.append("=");
         sb.append(this.objectToString(this.getRequestId()));
      }

      if(this.getAccountLoginId() != null) {
         sb.append(",");
         sb.append("accountLoginId");
         sb.append("=");
         sb.append(this.objectToString(this.getAccountLoginId()));
      }

      if(this.getSourceNode() != null) {
         sb.append(",");
         sb.append("sourceNode");
         sb.append("=");
         sb.append(this.objectToString(this.getSourceNode()));
      }

      if(this.getSourceServiceType() != null) {
         sb.append(",");
         sb.append("sourceServiceType");
         sb.append("=");
         sb.append(this.objectToString(this.getSourceServiceType()));
      }

      if(this.getTimestamp() != null) {
         sb.append(",");
         sb.append("timestamp");
         sb.append("=");
         sb.append(this.objectToString(this.getTimestamp()));
      }

      if(this.getCounter() != null) {
         sb.append(",");
         sb.append("counter");
         sb.append("=");
         sb.append(this.objectToString(this.getCounter()));
      }

      sb.append(")>");
      return sb.toString();
   }

   /**
    * Follows toString() while a budget, starting one above the requested length, is reduced by
    * each literal and value; the remaining budget is passed to objectToString to bound each value.
    * A request of 3 or less gives an empty string.
    */
   public String toString(int length) {
      int originalLength = length;
      if(length <= 3) {
         return "";
      } else {
         length++;
         StringBuilder sb = new StringBuilder();
         String str = "<";
         sb.append(str);
         length -= str.length();
         str = "DisclaimerDetailsResponseMessage";
         sb.append(str);
         length -= str.length();
         str = "(";
         sb.append(str);
         length -= str.length();
         if(this.disclaimers != null) {
            sb.append("disclaimers");
            sb.append("=");
            // 12 is the length of "disclaimers=".
            length += -12;
            str = this.objectToString(this.disclaimers, length);
            sb.append(str);
            length -= str.length();
         }

         if(this.getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId");
            sb.append("=");
            length += -15;
            str = this.objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
         }

         if(this.getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId");
            sb.append("=");
            length += -7;
            str = this.objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
         }

         if(this.getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId");
            sb.append("=");
            length += -10;
            str = this.objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
         }

         if(this.getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId");
            sb.append("=");
            length += -15;
            str = this.objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
         }

         if(this.getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode");
            sb.append("=");
            length += -11;
            str = this.objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
         }

         if(this.getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType");
            sb.append("=");
            length += -18;
            str = this.objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
         }

         if(this.getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp");
            sb.append("=");
            length += -10;
            str = this.objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
         }

         if(this.getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter");
            sb.append("=");
            length += -8;
            str = this.objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
         }

         str = ")>";
         sb.append(str);
         length -= str.length();
         // Anything longer than the request is cut to the requested length minus 3 and ends in
         // "...", which gives exactly the requested length. With 30, the 34-character header is
         // too long and the result is "<DisclaimerDetailsResponseM...".
         if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
         }

         return sb.toString();
      }
   }
}
