/*
 * Holds a sequence string with a start id and an end id as a ProtocolMessage, and adds value-based
 * equality, hashing and two text renderings on top of the inherited message fields. equals and
 * hashCode both work the superclass result in before the three own fields, so the inherited fields
 * count in both. toString lists the own fields and then whichever inherited metadata values are
 * non-null. toString(int) builds the same layout while tracking a character budget, then clips the
 * finished text to the requested width. Nothing here checks that startId is at most endId.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerSequenceRange.class)
public class SequenceRange extends ProtocolMessage {
    /**
     * Changing this value makes Java serialization reject streams that were written with the
     * previous value.
     */
    private static final long serialVersionUID = 110999998246800588L;
    private String sequence;
    private long startId;
    private long endId;

    public SequenceRange(String sequence, long startId, long endId) { 
    setSequence(sequence); 
   setStartId(startId); 
   setEndId(endId); 

    }

    /**
     * Leaves sequence null and both ids at 0. Being protected, it can be called only from
     * subclasses and from code in this package.
     */
    protected SequenceRange() { 

    }

    /**
     * Copies the inherited message fields through the superclass copy constructor, then the three
     * own fields. The String reference is shared, but strings are immutable, so neither copy can
     * change the other's sequence.
     */
    public SequenceRange(SequenceRange object) { 
  super((ProtocolMessage) object); 
   sequence = (String) (object.sequence); 
   startId = (long) (object.startId); 
   endId = (long) (object.endId); 

    } 

    /**
     * Sequence identifier.
     * @return sequence
     */
    public String getSequence() { 
     return sequence; 

    }

    public void setSequence(String sequence) { 
  this.sequence = sequence; 

    }

    /**
     * @return startId
     */
    public long getStartId() { 
     return startId; 

    }

    public void setStartId(long startId) { 
  this.startId = startId; 

    }

    /**
     * @return endId
     */
    public long getEndId() { 
     return endId; 

    }

    public void setEndId(long endId) { 
  this.endId = endId; 

    }

    /**
     * Checks the superclass fields before its own, so two ranges with equal sequence and ids still
     * differ when their inherited message fields differ. A null sequence matches only another null
     * sequence.
     */
    public boolean equals(Object o) { 
  if (this == o) return true; 
  if ( !(o instanceof SequenceRange)) return false; 
  if ( !super.equals(o)) return false; 
  SequenceRange that = (SequenceRange) o; 
   if (sequence != null ? !sequence.equals(that.sequence) : 
    that.sequence != null) return false; 
   if (startId != that.startId) return false; 
   if (endId != that.endId) return false; 
  return true; 

    } 

    public int hashCode() { 
  int prime = 31; 
  int result = super.hashCode(); 
   result = prime * result + (sequence != null ? sequence.hashCode() : 0); 
   // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same mixing
   // Long.hashCode uses. For startId 4294967297 the shift gives 1, the XOR gives 4294967296, and
   // the int cast keeps the low 32 bits, so this term is 0.
   result = prime * result + (int) (startId ^ (startId >>> 32)); 
   result = prime * result + (int) (endId ^ (endId >>> 32)); 
  return result; 

    } 

    public String toString() { 
  StringBuilder sb = new StringBuilder(); 
  sb.append("<SequenceRange("); 
   // The sequence entry is dropped when null, but both ids are always printed because primitives
   // cannot be null.
   if (sequence != null) { 
   sb.append("sequence").append("=").append(objectToString(sequence)); 
   } 
   sb.append(",").append("startId").append("=").append(objectToString(startId)); 
    sb.append(",").append("endId").append("=").append(objectToString(endId)); 
   if (getSynchRequestId() != null) { 
  sb.append(",").append("synchRequestId").append("="). 
    append(objectToString(getSynchRequestId())); 
   } 
   if (getUserId() != null) { 
  sb.append(",").append("userId").append("=").append(objectToString( 
    getUserId())); 
   } 
   if (getRequestId() != null) { 
  sb.append(",").append("requestId").append("=").append(objectToString( 
    getRequestId())); 
   } 
   if (getAccountLoginId() != null) { 
  sb.append(",").append("accountLoginId").append("=").append(objectToString( 
    getAccountLoginId())); 
   } 
   if (getSourceNode() != null) { 
  sb.append(",").append("sourceNode").append("=").append( 
    objectToString(getSourceNode())); 
   } 
   if (getSourceServiceType() != null) { 
  sb.append(",").append("sourceServiceType").append("="). 
    append(objectToString(getSourceServiceType())); 
   } 
   if (getTimestamp() != null) { 
  sb.append(",").append("timestamp").append("=").append( 
    objectToString(getTimestamp())); 
   } 
   if (getCounter() != null) { 
  sb.append(",").append("counter").append("=").append(objectToString( 
    getCounter())); 
   } 
  sb.append(")>"); 
  return sb.toString(); 

    } 

    /**
     * Returns at most length characters of the toString layout. It keeps a running budget: each
     * field first subtracts its name and separators, then passes the remainder to objectToString
     * as that value's limit, then subtracts the length actually produced, so later fields get only
     * what is left.
     */
    public String toString(int length) { 
  // Three or fewer characters leave no room for anything besides the ellipsis. This guard also
  // keeps originalLength - 3 in the final clip positive.
  if (length <= 3) return ""; 

  int originalLength = length; 
   length++; 
  StringBuilder sb = new StringBuilder(); 
  String str = "<SequenceRange("; 
   sb.append(str); 
   length -= str.length(); 

   if (sequence != null) { 
  // 9 is the width of "sequence=", which has no leading comma because it is the first entry. Later
  // entries subtract 1 for the comma plus the width of the name and "=", for example 1 + 8 for
  // ",startId=".
  sb.append("sequence").append("=").append(str = objectToString(sequence, 
    length -= 9)); 
   length -= str.length(); 
   } 
   sb.append(",").append("startId").append("=").append(str = objectToString(startId, 
    length -= 1 + 8)); 
   length -= str.length(); 
   sb.append(",").append("endId").append("=").append(str = objectToString(endId, 
    length -= 1 + 6)); 
   length -= str.length(); 
   if (getSynchRequestId() != null) { 
  sb.append(",").append("synchRequestId").append("="). 
    append(str = objectToString(getSynchRequestId(), length -= 1 + 15)); 
   length -= str.length(); 
   } 
   if (getUserId() != null) { 
  sb.append(",").append("userId").append("=").append(str = objectToString( 
    getUserId(), length -= 1 + 7)); 
   length -= str.length(); 
   } 
   if (getRequestId() != null) { 
  sb.append(",").append("requestId").append("=").append(str = objectToString( 
    getRequestId(), length -= 1 + 10)); 
   length -= str.length(); 
   } 
   if (getAccountLoginId() != null) { 
  sb.append(",").append("accountLoginId").append("="). 
    append(str = objectToString(getAccountLoginId(), length -= 1 + 15)); 
   length -= str.length(); 
   } 
   if (getSourceNode() != null) { 
   sb.append(",").append("sourceNode").append("=").append( 
     str = objectToString(getSourceNode(), length -= 1 + 11)); 
   length -= str.length(); 
   } 
   if (getSourceServiceType() != null) { 
  sb.append(",").append("sourceServiceType").append("="). 
    append( 
   str = objectToString(getSourceServiceType(), 
    length -= 1 + 18)); 
   length -= str.length(); 
   } 
   if (getTimestamp() != null) { 
  sb.append(",").append("timestamp").append("=").append( 
    str = objectToString(getTimestamp(), length -= 1 + 10)); 
   length -= str.length(); 
   } 
   if (getCounter() != null) { 
  sb.append(",").append("counter").append("=").append(str = objectToString( 
    getCounter(), length -= 1 + 8)); 
   length -= str.length(); 
   } 
  sb.append(")>"); 
   length -= 1+1; 

  // The final clip is what guarantees the width. With length 10, the 15-character prefix alone
  // overflows, and the result is "<Sequen...": the first 7 characters plus the ellipsis, exactly
  // 10 in total.
  if (sb.length() > originalLength) { 
  sb.setLength(originalLength - 3); 
   sb.append("..."); 
   } 
  return sb.toString(); 

    } 

}
