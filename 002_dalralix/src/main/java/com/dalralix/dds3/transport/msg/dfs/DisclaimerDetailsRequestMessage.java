/*
 * Describes a request message that asks for disclaimers in a language code, narrowed to a set of
 * Long type ids, on top of the header fields inherited from ProtocolMessage. The copy constructor
 * duplicates the id set, while equals and hashCode compare and hash the language code, the id set
 * and the inherited part. toString prints the language code, the ids and then the inherited fields
 * read through getters. toString(int) follows the same order under a character budget and cuts the
 * result to the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerDisclaimerDetailsRequestMessage.class)
public class DisclaimerDetailsRequestMessage extends ProtocolMessage {
   private static final long serialVersionUID = 110999998476689756L;
   /**
    * Has no default, so it stays null until set; while null, equals and hashCode treat it as
    * absent and both toString forms skip it.
    */
   private String languageCode;
   /**
    * Starts as an empty HashSet, so only setTypeIds(null) makes it null.
    */
   private Set<Long> typeIds = new HashSet();

   public DisclaimerDetailsRequestMessage() {
   }

   /**
    * Copies inherited fields through super(object) and shares the languageCode reference. typeIds
    * is rebuilt as a new HashSet with the same Long values, so later changes to either message's
    * set do not reach the other. A null source set leaves this copy with the empty set from the
    * field initializer.
    */
   public DisclaimerDetailsRequestMessage(DisclaimerDetailsRequestMessage object) {
      super(object);
      this.languageCode = object.languageCode;
      if (object.typeIds != null) {
         this.typeIds = new HashSet();
         this.typeIds.addAll(object.typeIds);
      }

   }

   public String getLanguageCode() {
      return this.languageCode;
   }

   public void setLanguageCode(String languageCode) {
      this.languageCode = languageCode;
   }

   /**
    * Returns the live set; changes made through it change this message.
    */
   public Set<Long> getTypeIds() {
      return this.typeIds;
   }

   /**
    * Stores the given reference without copying it, and null is accepted.
    */
   public void setTypeIds(Set<Long> typeIds) {
      this.typeIds = typeIds;
   }

   /**
    * Checks inherited fields through super.equals first, then languageCode, then typeIds, each
    * null-safe; a null and an empty typeIds set are not equal. instanceof lets a subclass instance
    * compare equal.
    */
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof DisclaimerDetailsRequestMessage)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         DisclaimerDetailsRequestMessage that = (DisclaimerDetailsRequestMessage)o;
         if(this.languageCode != null) {
            if(!this.languageCode.equals(that.languageCode)) {
               return false;
            }
         } else if(that.languageCode != null) {
            return false;
         }

         if(this.typeIds != null) {
            if(!this.typeIds.equals(that.typeIds)) {
               return false;
            }
         } else if(that.typeIds != null) {
            return false;
         }

         return true;
      }
   }

   /**
    * Chains the hashes with multiplier 31 in the same order equals compares the fields; an
    * inherited hash of 1, a language hash of 2 and a set hash of 3 give 31*1+2 = 33, then 31*33+3
    * = 1026. Null fields add 0.
    */
   public int hashCode() {
      int prime = 31;
      int result = super.hashCode();
      int result1 = 31 * result + (this.languageCode != null?this.languageCode.hashCode():0);
      result1 = 31 * result1 + (this.typeIds != null?this.typeIds.hashCode():0);
      return result1;
   }

   /**
    * Only languageCode is written without a leading comma, so when it is null and typeIds is set,
    * the text inside the parentheses begins ",typeIds=".
    */
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("<");
      sb.append("DisclaimerDetailsRequestMessage");
      sb.append("(");
      if(this.languageCode != null) {
         sb.append("languageCode");
         sb.append("=");
         sb.append(this.objectToString(this.languageCode));
      }

      if(this.typeIds != null) {
         sb.append(",");
         sb.append("typeIds");
         sb.append("=");
         sb.append(this.objectToString(this.typeIds));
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
    * Mirrors toString() while a budget, starting one above the requested length, shrinks by each
    * literal and value written; the remainder bounds each objectToString call. A request of 3 or
    * less returns an empty string.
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
         str = "DisclaimerDetailsRequestMessage";
         sb.append(str);
         length -= str.length();
         str = "(";
         sb.append(str);
         length -= str.length();
         if(this.languageCode != null) {
            sb.append("languageCode");
            sb.append("=");
            // 13 is the length of "languageCode=".
            length += -13;
            str = this.objectToString(this.languageCode, length);
            sb.append(str);
            length -= str.length();
         }

         if(this.typeIds != null) {
            sb.append(",");
            --length;
            sb.append("typeIds");
            sb.append("=");
            // 8 is the length of "typeIds="; the comma was taken off the budget one line earlier.
            length += -8;
            str = this.objectToString(this.typeIds, length);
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
         // Truncates to the requested length minus 3 and appends "...", so the result is exactly
         // that length. With 25, the 33-character header "<DisclaimerDetailsRequestMessage(" is
         // already too long and the result is "<DisclaimerDetailsRequ...".
         if(sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
         }

         return sb.toString();
      }
   }
}
