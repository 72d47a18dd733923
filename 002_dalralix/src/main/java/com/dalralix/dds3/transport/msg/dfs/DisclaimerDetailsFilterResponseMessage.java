/*
 * Carries a set of Disclaimer objects as a protocol message, on top of the fields inherited from
 * ProtocolMessage, and gives it value semantics and a readable text form. The copy constructor
 * duplicates the set container. equals and hashCode combine the inherited comparison with the set.
 * Both toString forms print the set first and then the inherited header fields, read through
 * getters; the int form also cuts its output to a length the caller gives.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDisclaimerDetailsFilterResponseMessage.class)
public class DisclaimerDetailsFilterResponseMessage extends ProtocolMessage {
   private static final long serialVersionUID = 111000001713504906L;
   /**
    * Starts as an empty HashSet, so a message built with the no-argument constructor holds an
    * empty set rather than null; only setDisclaimers(null) makes it null, and equals, hashCode and
    * both toString forms check for that.
    */
   private Set<Disclaimer> disclaimers = new HashSet();

   public DisclaimerDetailsFilterResponseMessage() {
   }

   /**
    * Inherited fields come from super(object), and the set is a fresh HashSet holding the same
    * Disclaimer references, so adding to or removing from one message's set leaves the other
    * unchanged while the elements stay shared. A null source set leaves this copy with the empty
    * set from the field initializer.
    */
   public DisclaimerDetailsFilterResponseMessage(DisclaimerDetailsFilterResponseMessage object) {
      super(object);
      if (object.disclaimers != null) {
         this.disclaimers = new HashSet();
         this.disclaimers.addAll(object.disclaimers);
      }

   }

   /**
    * Returns the live set, not a copy, so a caller that changes it changes this message.
    */
   public Set<Disclaimer> getDisclaimers() {
      return this.disclaimers;
   }

   public void setDisclaimers(Set<Disclaimer> disclaimers) {
      this.disclaimers = disclaimers;
   }

   /**
    * Because instanceof is used, a subclass instance can compare equal. Inherited fields are
    * compared by super.equals before the set; two null sets count as equal, but a null set and an
    * empty one do not.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof DisclaimerDetailsFilterResponseMessage)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         DisclaimerDetailsFilterResponseMessage that = (DisclaimerDetailsFilterResponseMessage)o;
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
    * Folds the set's hash into the inherited one with multiplier 31, so it covers the same fields
    * equals compares; an inherited hash of 7 and a set hash of 100 give 31*7+100 = 317, and a null
    * set adds 0.
    */
   public int hashCode() {
      int prime = 31;
      int result = super.hashCode();
      int result1 = 31 * result + (this.disclaimers != null?this.disclaimers.hashCode():0);
      return result1;
   }

   /**
    * Builds <DisclaimerDetailsFilterResponseMessage(disclaimers=...,synchRequestId=...)> with each
    * non-null field as name=value and null fields left out. Each field after disclaimers carries a
    * leading comma, so when disclaimers is null the text inside the parentheses starts with a
    * comma.
    */
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("<");
      sb.append("DisclaimerDetailsFilterResponseMessage");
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
    * Builds the same text as toString() while counting down a budget, reducing it by each literal
    * and each value and passing what is left to objectToString to bound that value. A request of 3
    * or less gives an empty string, and the budget starts one above the requested length.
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
         str = "DisclaimerDetailsFilterResponseMessage";
         sb.append(str);
         length -= str.length();
         str = "(";
         sb.append(str);
         length -= str.length();
         if(this.disclaimers != null) {
            sb.append("disclaimers");
            sb.append("=");
            // 12 is the length of "disclaimers="; each later field first takes 1 off for its comma
            // and then the length of its name plus "=", such as 15 for "synchRequestId=".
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
         // The final length is enforced here, not by the budget: longer text is cut to the
         // requested length minus 3 and ends in "...", which gives exactly the requested length.
         // With 20, the 40-character header alone is too long, so the result is
         // "<DisclaimerDetail...".
         if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
         }

         return sb.toString();
      }
   }
}
