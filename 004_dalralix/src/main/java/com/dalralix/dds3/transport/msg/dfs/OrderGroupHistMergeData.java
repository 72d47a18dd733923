/*
 * A mutable value message holding one merge record: the id of a new order group, a millisecond
 * merge time, the list of source group ids, two BigDecimal amounts and a side. These sit on top of
 * the session fields it inherits from SessionProtocolMessage. The copy constructor, equals,
 * hashCode and both toString forms walk these fields in one fixed order and then bring in the
 * inherited state. Amounts compare by numeric value, not scale. The length-capped toString keeps a
 * running character budget and caps its result at the requested length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <font color="002A9B">Sent By: DDS3_CS </font><br>
 * <font color="00AA4A">Received By: TransactionServer </font><br>
 * Merge Order groups request message. Sent during
 * order groups merging.
 */
@DirectHandler(DirectInvocationHandlerOrderGroupHistMergeData.class)
public class OrderGroupHistMergeData
    extends SessionProtocolMessage {
    /**
     * Java serialization checks this value when reading an instance back, so changing it makes
     * instances written with the old value unreadable.
     */
    private static final long serialVersionUID = 111000000468900492L;
    private String newOrderGroupId;
    private long mergedTime;
    /**
     * Starts as an empty list, so a newly built message reports no source ids rather than null;
     * setOrderGroupIds can still replace it with null.
     */
    private List<String> orderGroupIds = new ArrayList<String>();
    private BigDecimal originalAmount;
    private BigDecimal amount;
    private OrderSide side;

    public OrderGroupHistMergeData() {
    }

    /**
     * Copies the superclass state first, then each own field. The id list goes into a new
     * ArrayList, so adding or removing ids on the copy leaves the source list alone, while the
     * String and BigDecimal values are shared. A source whose list is null leaves the copy with
     * its default empty list, not null.
     */
    public OrderGroupHistMergeData(OrderGroupHistMergeData object) {
        super(object);
        this.newOrderGroupId = object.newOrderGroupId;
        this.mergedTime = object.mergedTime;
        if (object.orderGroupIds != null) {
            this.orderGroupIds = new ArrayList<String>(object.orderGroupIds);
        }
        this.originalAmount = object.originalAmount;
        this.amount = object.amount;
        this.side = object.side;
    }

    /**
     * Identification of the new merged order group.
     */
    public String getNewOrderGroupId() {
        return newOrderGroupId;
    }

    /**
     * @see #getNewOrderGroupId()
     */
    public void setNewOrderGroupId(String newOrderGroupId) {
        this.newOrderGroupId = newOrderGroupId;
    }

    /**
     * Time of merging in milliseconds
     */
    public long getMergedTime() {
        return mergedTime;
    }

    /**
     * @see #getMergedTime()
     */
    public void setMergedTime(long mergedTime) {
        this.mergedTime = mergedTime;
    }

    /**
     * List of original order groups identifications.
     */
    public List<String> getOrderGroupIds() {
        return orderGroupIds;
    }

    /**
     * @see #getOrderGroupIds()
     */
    public void setOrderGroupIds(List<String> orderGroupIds) {
        // Stores the caller's list itself, not a copy, so later changes to that list change this
        // message, including what equals and hashCode return.
        this.orderGroupIds = orderGroupIds;
    }

    /**
     * Merged amount in quantity (before filling).
     */
    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    /**
     * @see #getOriginalAmount()
     */
    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    /**
     * Merged amount in quantity (after filling).
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * @see #getAmount()
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Side of the new merged order target side.
     */
    public OrderSide getSide() {
        return side;
    }

    /**
     * @see #getSide()
     */
    public void setSide(OrderSide side) {
        this.side = side;
    }

/**
 * Accepts this class and its subclasses, and requires super.equals to pass before the own fields
 * are checked; a null field matches only a null field.
 */
@Override
public boolean equals(Object o){
 if (this == o)
  return true;
 if (!(o instanceof OrderGroupHistMergeData))
  return false;
if(!super.equals(o)) return false;

  OrderGroupHistMergeData that = (OrderGroupHistMergeData) o;

  if (newOrderGroupId != null ? !newOrderGroupId.equals(that.newOrderGroupId) : that.newOrderGroupId != null)
   return false;

  if (mergedTime != that.mergedTime)
   return false;

  if (orderGroupIds != null ? !orderGroupIds.equals(that.orderGroupIds) : that.orderGroupIds != null)
   return false;

  // compareTo ignores scale, so an originalAmount of 1.0 matches one of 1.00, which
  // BigDecimal.equals would treat as different.
  if (originalAmount != null ? !(that.originalAmount != null && originalAmount.compareTo(that.originalAmount)==0) : that.originalAmount != null)
   return false;

  if (amount != null ? !(that.amount != null && amount.compareTo(that.amount)==0) : that.amount != null)
   return false;

  if (side != null ? !side.equals(that.side) : that.side != null)
   return false;

 return true;
}

/**
 * Seeds with the superclass hash and folds in each field with multiplier 31, in the same order and
 * with the same null handling as equals.
 */
@Override
public int hashCode() {
 int prime =31;
int result = super.hashCode();
result = prime * result +(newOrderGroupId != null ? newOrderGroupId.hashCode(): 0);
// XORs the high 32 bits into the low ones before the int cast; for mergedTime 4294967301 (2^32 +
// 5) that gives 4294967300, which casts to 4.
result = prime * result +(int) (mergedTime ^ (mergedTime >>> 32));
result = prime * result +(orderGroupIds != null ? orderGroupIds.hashCode(): 0);
// stripTrailingZeros keeps the hash in line with the compareTo test in equals: 1.0 and 1.00 both
// become 1 and hash alike.
result = prime * result +(originalAmount != null ? originalAmount.stripTrailingZeros().hashCode(): 0);
result = prime * result +(amount != null ? amount.stripTrailingZeros().hashCode(): 0);
result = prime * result +(side != null ? side.hashCode(): 0);
return result;
}

/**
 * Builds "<OrderGroupHistMergeData(name=value,...)>" with values rendered by the inherited
 * objectToString. Null fields are left out, but mergedTime always appears because it is a
 * primitive. The inherited session fields that are not null follow the own fields.
 */
@Override
public String toString() {

  StringBuilder sb = new StringBuilder();
  sb.append("<OrderGroupHistMergeData(");
  if (newOrderGroupId != null) {
   sb.append("newOrderGroupId");
   sb.append("=");
      sb.append(objectToString(newOrderGroupId));
  }
  sb.append(",");
   sb.append("mergedTime");
   sb.append("=");
      sb.append(objectToString(mergedTime));
  if (orderGroupIds != null) {
   sb.append(",");
   sb.append("orderGroupIds");
   sb.append("=");
      sb.append(objectToString(orderGroupIds));
  }
  if (originalAmount != null) {
   sb.append(",");
   sb.append("originalAmount");
   sb.append("=");
      sb.append(objectToString(originalAmount));
  }
  if (amount != null) {
   sb.append(",");
   sb.append("amount");
   sb.append("=");
      sb.append(objectToString(amount));
  }
  if (side != null) {
   sb.append(",");
   sb.append("side");
   sb.append("=");
      sb.append(objectToString(side));
  }
  
  if (getSessionId() != null) {
   sb.append(",");
   sb.append("sessionId");
   sb.append("=");
      sb.append(objectToString(getSessionId()));
  }
  if (getSynchRequestId() != null) {
   sb.append(",");
   sb.append("synchRequestId");
   sb.append("=");
      sb.append(objectToString(getSynchRequestId()));
  }
  if (getUserId() != null) {
   sb.append(",");
   sb.append("userId");
   sb.append("=");
      sb.append(objectToString(getUserId()));
  }
  if (getRequestId() != null) {
   sb.append(",");
   sb.append("requestId");
   sb.append("=");
      sb.append(objectToString(getRequestId()));
  }
  if (getAccountLoginId() != null) {
   sb.append(",");
   sb.append("accountLoginId");
   sb.append("=");
      sb.append(objectToString(getAccountLoginId()));
  }
  if (getSourceNode() != null) {
   sb.append(",");
   sb.append("sourceNode");
   sb.append("=");
      sb.append(objectToString(getSourceNode()));
  }
  if (getSourceServiceType() != null) {
   sb.append(",");
   sb.append("sourceServiceType");
   sb.append("=");
      sb.append(objectToString(getSourceServiceType()));
  }
  if (getTimestamp() != null) {
   sb.append(",");
   sb.append("timestamp");
   sb.append("=");
      sb.append(objectToString(getTimestamp()));
  }
  if (getCounter() != null) {
   sb.append(",");
   sb.append("counter");
   sb.append("=");
      sb.append(objectToString(getCounter()));
  }
  sb.append(")>");
  return sb.toString();
}

/**
 * Same layout as toString(), but each value is rendered by objectToString(value, budget), where
 * the budget is whatever is left of length after the text appended so far. A length of 3 or less
 * returns an empty string.
 */
public String toString(int length) {
  int originalLength = length;
  if(length <=3) {
      return "";
  } 
   
  // Adds one to the working budget only; the final cap below uses originalLength, so this affects
  // just the budgets passed to objectToString.
  length++;
  StringBuilder sb = new StringBuilder();
  String str = "<OrderGroupHistMergeData(";
  sb.append(str);
  length -= str.length();
  if (newOrderGroupId != null) {
  sb.append("newOrderGroupId");
  sb.append("=");
  // 16 is the length of the "newOrderGroupId=" just appended; each later constant is likewise its
  // label length plus one.
  length -= (16);
  str = objectToString(newOrderGroupId ,length);
  sb.append(str);
  // Subtracts what was really appended, keeping the budget a running remainder. The header alone
  // is 25 characters, so for any length under 24 the budget is already negative here.
  length -= str.length();
}
  sb.append(",");
  length--;
  sb.append("mergedTime");
  sb.append("=");
  length -= (11);
  str = objectToString(mergedTime ,length);
  sb.append(str);
  length -= str.length();
  if (orderGroupIds != null) {
  sb.append(",");
  length--;
  sb.append("orderGroupIds");
  sb.append("=");
  length -= (14);
  str = objectToString(orderGroupIds ,length);
  sb.append(str);
  length -= str.length();
}
  if (originalAmount != null) {
  sb.append(",");
  length--;
  sb.append("originalAmount");
  sb.append("=");
  length -= (15);
  str = objectToString(originalAmount ,length);
  sb.append(str);
  length -= str.length();
}
  if (amount != null) {
  sb.append(",");
  length--;
  sb.append("amount");
  sb.append("=");
  length -= (7);
  str = objectToString(amount ,length);
  sb.append(str);
  length -= str.length();
}
  if (side != null) {
  sb.append(",");
  length--;
  sb.append("side");
  sb.append("=");
  length -= (5);
  str = objectToString(side ,length);
  sb.append(str);
  length -= str.length();
}

  if (getSessionId() != null) {
  sb.append(",");
  length--;
  sb.append("sessionId");
  sb.append("=");
  length -= (10);
  str = objectToString(getSessionId() ,length);
  sb.append(str);
  length -= str.length();
}
  if (getSynchRequestId() != null) {
  sb.append(",");
  length--;
  sb.append("synchRequestId");
  sb.append("=");
  length -= (15);
  str = objectToString(getSynchRequestId() ,length);
  sb.append(str);
  length -= str.length();
}
  if (getUserId() != null) {
  sb.append(",");
  length--;
  sb.append("userId");
  sb.append("=");
  length -= (7);
  str = objectToString(getUserId() ,length);
  sb.append(str);
  length -= str.length();
}
  if (getRequestId() != null) {
  sb.append(",");
  length--;
  sb.append("requestId");
  sb.append("=");
  length -= (10);
  str = objectToString(getRequestId() ,length);
  sb.append(str);
  length -= str.length();
}
  if (getAccountLoginId() != null) {
  sb.append(",");
  length--;
  sb.append("accountLoginId");
  sb.append("=");
  length -= (15);
  str = objectToString(getAccountLoginId() ,length);
  sb.append(str);
  length -= str.length();
}
  if (getSourceNode() != null) {
  sb.append(",");
  length--;
  sb.append("sourceNode");
  sb.append("=");
  length -= (11);
  str = objectToString(getSourceNode() ,length);
  sb.append(str);
  length -= str.length();
}
  if (getSourceServiceType() != null) {
  sb.append(",");
  length--;
  sb.append("sourceServiceType");
  sb.append("=");
  length -= (18);
  str = objectToString(getSourceServiceType() ,length);
  sb.append(str);
  length -= str.length();
}
  if (getTimestamp() != null) {
  sb.append(",");
  length--;
  sb.append("timestamp");
  sb.append("=");
  length -= (10);
  str = objectToString(getTimestamp() ,length);
  sb.append(str);
  length -= str.length();
}
  if (getCounter() != null) {
  sb.append(",");
  length--;
  sb.append("counter");
  sb.append("=");
  length -= (8);
  str = objectToString(getCounter() ,length);
  sb.append(str);
  length -= str.length();
}
  sb.append(")>");
  length -=2;
  // Caps the finished string: for toString(20) and a 60-character result, setLength(17) keeps the
  // first 17 characters and "..." brings it back to exactly 20; results of 20 or fewer come back
  // unchanged.
  if(sb.length()>originalLength) {
      sb.setLength(originalLength -3);
      sb.append("...");
  }
  return sb.toString();
}

}
