/*
 * Holds an instrument string, a set of BigDecimal amounts, an ex-date Date and an Integer group id
 * as a ProtocolMessage, and any of them may be null. Instances are filled through the no-argument
 * constructor and the setters, or duplicated with the copy constructor. equals compares the
 * BigDecimal fields by numeric value through compareTo, and hashCode hashes their
 * stripTrailingZeros form, so values that differ only in scale still hash alike. toString prints
 * the non-null own fields in declaration order and then the non-null inherited metadata.
 * toString(int) follows the same order under a character budget and clips to the requested width.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Common settlement information transfer object.
 */
@DirectHandler(DirectInvocationHandlerSettlementInfo.class)
public class SettlementInfo extends ProtocolMessage {
    /**
     * Changing this value makes Java serialization reject streams that were written with the
     * previous value.
     */
    private static final long serialVersionUID = 110999998152553639L;
    private String instrument;
    private BigDecimal minTradeAmount;
    private Date exDate;
    private BigDecimal forbidShortPositions;
    private BigDecimal bid;
    private BigDecimal ask;
    private BigDecimal price;
    private BigDecimal minCommission;
    private BigDecimal flatCommission;
    private BigDecimal pricePerShare;
    private BigDecimal commissionMultiplier;
    private BigDecimal tradeAmountIncrement;
    /**
     * The only numeric field compared with equals rather than compareTo. A null id matches only
     * another null id.
     */
    private Integer flatFeeGroupId;

    /**
     * Leaves every own field null, so each must be set separately through its setter.
     */
    public SettlementInfo() { 

    }

    /**
     * Copies the inherited fields through the superclass copy constructor, then copies each own
     * field by reference. String, BigDecimal and Integer are immutable, but exDate is a mutable
     * Date, so both objects point at the same instance. A change made to it through either object
     * shows in the other, including in its hashCode.
     */
    public SettlementInfo(SettlementInfo object) { 
  super((ProtocolMessage) object); 
   instrument = (String) (object.instrument); 
   minTradeAmount = (BigDecimal) (object.minTradeAmount); 
   exDate = (Date) (object.exDate); 
   forbidShortPositions = (BigDecimal) (object.forbidShortPositions); 
   bid = (BigDecimal) (object.bid); 
   ask = (BigDecimal) (object.ask); 
   price = (BigDecimal) (object.price); 
   minCommission = (BigDecimal) (object.minCommission); 
   flatCommission = (BigDecimal) (object.flatCommission); 
   pricePerShare = (BigDecimal) (object.pricePerShare); 
   commissionMultiplier = (BigDecimal) (object.commissionMultiplier); 
   tradeAmountIncrement = (BigDecimal) (object.tradeAmountIncrement); 
   flatFeeGroupId = (Integer) (object.flatFeeGroupId); 

    } 

    /**
     * @return instrument
     */
    public String getInstrument() { 
     return instrument; 

    }

    public void setInstrument(String instrument) { 
  this.instrument = instrument; 

    }

    /**
     * @return minTradeAmount
     */
    public BigDecimal getMinTradeAmount() { 
     return minTradeAmount; 

    }

    public void setMinTradeAmount(BigDecimal minTradeAmount) { 
  this.minTradeAmount = minTradeAmount; 

    }

    /**
     * @return exDate
     */
    public Date getExDate() { 
     // Returns the stored Date instance itself, so a caller that modifies it changes this object's
     // state.
     return exDate; 

    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes the caller makes to
     * that Date are seen here.
     */
    public void setExDate(Date exDate) { 
  this.exDate = exDate; 

    }

    /**
     * @return forbidShortPositions
     */
    public BigDecimal getForbidShortPositions() { 
     return forbidShortPositions; 

    }

    public void setForbidShortPositions(BigDecimal forbidShortPositions) { 
  this.forbidShortPositions = forbidShortPositions; 

    }

    /**
     * @return bid
     */
    public BigDecimal getBid() { 
     return bid; 

    }

    public void setBid(BigDecimal bid) { 
  this.bid = bid; 

    }

    /**
     * @return ask
     */
    public BigDecimal getAsk() { 
     return ask; 

    }

    public void setAsk(BigDecimal ask) { 
  this.ask = ask; 

    }

    /**
     * @return price
     */
    public BigDecimal getPrice() { 
     return price; 

    }

    public void setPrice(BigDecimal price) { 
  this.price = price; 

    }

    /**
     * @return minCommission
     */
    public BigDecimal getMinCommission() { 
     return minCommission; 

    }

    public void setMinCommission(BigDecimal minCommission) { 
  this.minCommission = minCommission; 

    }

    /**
     * @return flatCommission
     */
    public BigDecimal getFlatCommission() { 
     return flatCommission; 

    }

    public void setFlatCommission(BigDecimal flatCommission) { 
  this.flatCommission = flatCommission; 

    }

    /**
     * @return pricePerShare
     */
    public BigDecimal getPricePerShare() { 
     return pricePerShare; 

    }

    public void setPricePerShare(BigDecimal pricePerShare) { 
  this.pricePerShare = pricePerShare; 

    }

    /**
     * @return commissionMultiplier
     */
    public BigDecimal getCommissionMultiplier() { 
     return commissionMultiplier; 

    }

    public void setCommissionMultiplier(BigDecimal commissionMultiplier) { 
  this.commissionMultiplier = commissionMultiplier; 

    }

    /**
     * @return tradeAmountIncrement
     */
    public BigDecimal getTradeAmountIncrement() { 
     return tradeAmountIncrement; 

    }

    public void setTradeAmountIncrement(BigDecimal tradeAmountIncrement) { 
  this.tradeAmountIncrement = tradeAmountIncrement; 

    }

    public Integer getFlatFeeGroupId() { 
     return flatFeeGroupId; 

    }

    public void setFlatFeeGroupId(Integer flatFeeGroupId) { 
  this.flatFeeGroupId = flatFeeGroupId; 

    }

    /**
     * Checks the superclass fields first, then each own field in declaration order. A null field
     * equals only a null field in the other object.
     */
    public boolean equals(Object o) { 
  if (this == o) return true; 
  if ( !(o instanceof SettlementInfo)) return false; 
  if ( !super.equals(o)) return false; 
  SettlementInfo that = (SettlementInfo) o; 
   if (instrument != null ? !instrument.equals(that.instrument) : 
    that.instrument != null) return false; 
   // The null test on the other side comes first because compareTo would throw on null. compareTo
   // ignores scale, so a minTradeAmount of 2.50 and one of 2.5 compare as 0 and count as equal,
   // where BigDecimal.equals would treat them as different.
   if (minTradeAmount != null ? 
     that.minTradeAmount == null || 
    minTradeAmount.compareTo(that.minTradeAmount) != 0 : 
    that.minTradeAmount != null) return false; 
   // Date.equals compares the millisecond instants, so two Dates for the same moment are equal.
   if (exDate != null ? !exDate.equals(that.exDate) : that.exDate != null) 
    return false; 
   if (forbidShortPositions != null ? 
     that.forbidShortPositions == null || 
        forbidShortPositions.compareTo(that.forbidShortPositions) != 0 : 
        that.forbidShortPositions != null) 
    return false; 
   if (bid != null ? 
     that.bid == null || bid.compareTo(that.bid) != 0 : 
     that.bid != null) return false; 
   if (ask != null ? 
     that.ask == null || ask.compareTo(that.ask) != 0 : 
     that.ask != null) return false; 
   if (price != null ? 
     that.price == null || price.compareTo(that.price) != 0 : 
     that.price != null) return false; 
   if (minCommission != null ? 
     that.minCommission == null || 
    minCommission.compareTo(that.minCommission) != 0 : 
    that.minCommission != null) return false; 
   if (flatCommission != null ? 
     that.flatCommission == null || 
    flatCommission.compareTo(that.flatCommission) != 0 : 
    that.flatCommission != null) return false; 
   if (pricePerShare != null ? 
     that.pricePerShare == null || 
    pricePerShare.compareTo(that.pricePerShare) != 0 : 
    that.pricePerShare != null) return false; 
   if (commissionMultiplier != null ? 
     that.commissionMultiplier == null || 
            commissionMultiplier.compareTo(that.commissionMultiplier) != 0 : 
            that.commissionMultiplier != null) 
    return false; 
   if (tradeAmountIncrement != null ? 
     that.tradeAmountIncrement == null || 
            tradeAmountIncrement.compareTo(that.tradeAmountIncrement) != 0 : 
            that.tradeAmountIncrement != null) 
    return false; 
   if (flatFeeGroupId != null ? 
     !flatFeeGroupId.equals(that.flatFeeGroupId) : 
     that.flatFeeGroupId != null) return false; 
  return true; 

    } 

    public int hashCode() { 
  int prime = 31; 
  // Starts from the superclass hash so that inherited fields feed in, matching equals, which also
  // requires super.equals.
  int result = super.hashCode(); 
   result = prime * result + (instrument != null ? instrument.hashCode() : 0); 
   // Strips trailing zeros before hashing so that values equal by compareTo hash alike: 2.50 and
   // 2.5 both become 2.5 with scale 1 and give one hash code. Hashing the raw BigDecimal would
   // give them different codes while equals calls them equal.
   result = prime * result + 
  (minTradeAmount != null ? minTradeAmount.stripTrailingZeros().hashCode() : 0); 
   result = prime * result + (exDate != null ? exDate.hashCode() : 0); 
   result = prime * result + 
  (forbidShortPositions != null ? forbidShortPositions.stripTrailingZeros().hashCode() : 0); 
   result = prime * result + (bid != null ? bid.stripTrailingZeros().hashCode() : 0); 
   result = prime * result + (ask != null ? ask.stripTrailingZeros().hashCode() : 0); 
   result = prime * result + (price != null ? price.stripTrailingZeros().hashCode() : 0); 
   result = prime * result + (minCommission != null ? minCommission.stripTrailingZeros().hashCode() : 
      0); 
   result = prime * result + (flatCommission != null ? flatCommission.stripTrailingZeros().hashCode() : 
        0); 
   result = prime * result + (pricePerShare != null ? pricePerShare.stripTrailingZeros().hashCode() : 
      0); 
   result = prime * result + 
  (commissionMultiplier != null ? commissionMultiplier.stripTrailingZeros().hashCode() : 0); 
   result = prime * result + 
  (tradeAmountIncrement != null ? tradeAmountIncrement.stripTrailingZeros().hashCode() : 0); 
   // Integer.hashCode is the int value itself, so a group id of 7 contributes 7 here.
   result = prime * result + 
  (flatFeeGroupId != null ? flatFeeGroupId.hashCode() : 0); 
  return result; 

    } 

    /**
     * Entries appear in declaration order, and null ones are left out entirely, so the output
     * shows only the fields that were set.
     */
    public String toString() { 
  StringBuilder sb = new StringBuilder(); 
  sb.append("<SettlementInfo("); 
   if (instrument != null) { 
  sb.append("instrument").append("=").append(objectToString(instrument)); 
   } 
   if (minTradeAmount != null) { 
  sb.append(",").append("minTradeAmount").append("=").append( 
    objectToString(minTradeAmount)); 
   } 
   if (exDate != null) { 
   sb.append(",").append("exDate").append("=").append(objectToString(exDate)); 
   } 
   if (forbidShortPositions != null) { 
  sb.append(",").append("forbidShortPositions").append("="). 
    append(objectToString(forbidShortPositions)); 
   } 
   if (bid != null) { 
   sb.append(",").append("bid").append("=").append(objectToString(bid)); 
   } 
   if (ask != null) { 
   sb.append(",").append("ask").append("=").append(objectToString(ask)); 
   } 
   if (price != null) { 
   sb.append(",").append("price").append("=").append(objectToString(price)); 
   } 
   if (minCommission != null) { 
  sb.append(",").append("minCommission").append("=").append( 
    objectToString(minCommission)); 
   } 
   if (flatCommission != null) { 
  sb.append(",").append("flatCommission").append("=").append( 
    objectToString(flatCommission)); 
   } 
   if (pricePerShare != null) { 
  sb.append(",").append("pricePerShare").append("=").append( 
    objectToString(pricePerShare)); 
   } 
   if (commissionMultiplier != null) { 
  sb.append(",").append("commissionMultiplier").append("="). 
    append(objectToString(commissionMultiplier)); 
   } 
   if (tradeAmountIncrement != null) { 
  sb.append(",").append("tradeAmountIncrement").append("="). 
    append( 
   objectToString(tradeAmountIncrement)); 
   } 
   if (flatFeeGroupId != null) { 
  sb.append(",").append("flatFeeGroupId").append("=").append( 
    objectToString(flatFeeGroupId)); 
   } 
   // The inherited metadata follows the own fields, in the same order as in toString(int), each
   // printed only when non-null.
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
     * Builds the toString layout for a target width. A running budget starts from length and drops
     * by the prefix. For each non-null field it drops by the ",name=" width, passes the remainder
     * to objectToString as that value's limit, then drops again by the length produced. The
     * finished text is clipped to length at the end.
     */
    public String toString(int length) { 
  // A width of 3 or less yields an empty string, which keeps originalLength - 3 in the clip below
  // at least 1.
  if (length <= 3) return ""; 

  int originalLength = length; 
   length++; 
  StringBuilder sb = new StringBuilder(); 
  String str = "<SettlementInfo("; 
   sb.append(str); 
   length -= str.length(); 

   if (instrument != null) { 
  // 11 is the width of "instrument=", with no comma because it is the first possible entry. Every
  // later field subtracts 1 for its comma plus the width of its name and "=".
  sb.append("instrument").append("=").append(str = objectToString(instrument, 
    length -= 11)); 
   length -= str.length(); 
   } 
   if (minTradeAmount != null) { 
  // 1 + 15 covers the comma and "minTradeAmount=", which is 14 letters plus the equals sign.
  sb.append(",").append("minTradeAmount").append("=").append( 
    str = objectToString(minTradeAmount, length -= 1 + 15)); 
   length -= str.length(); 
   } 
   if (exDate != null) { 
   sb.append(",").append("exDate").append("=").append( 
     str = objectToString(exDate, length -= 1 + 7)); 
   length -= str.length(); 
   } 
   if (forbidShortPositions != null) { 
  // 1 + 21 is a comma plus the 20-letter name and "=". commissionMultiplier and
  // tradeAmountIncrement below use the same width for the same reason.
  sb.append(",").append("forbidShortPositions").append("="). 
    append( 
   str = objectToString(forbidShortPositions, 
    length -= 
    1 + 21)); 
   length -= str.length(); 
   } 
   if (bid != null) { 
   // 1 + 4 covers the comma, the three letters of bid and the equals sign; ask below is the same.
   sb.append(",").append("bid").append("=").append(str = objectToString(bid, length -= 
    1 + 4)); 
   length -= str.length(); 
   } 
   if (ask != null) { 
   sb.append(",").append("ask").append("=").append(str = objectToString(ask, length -= 
    1 + 4)); 
   length -= str.length(); 
   } 
   if (price != null) { 
  sb.append(",").append("price").append("=").append(str = objectToString(price, 
    length -= 1 + 6)); 
   length -= str.length(); 
   } 
   if (minCommission != null) { 
  sb.append(",").append("minCommission").append("=").append( 
    str = objectToString(minCommission, length -= 1 + 14)); 
   length -= str.length(); 
   } 
   if (flatCommission != null) { 
  sb.append(",").append("flatCommission").append("=").append( 
    str = objectToString(flatCommission, length -= 1 + 15)); 
   length -= str.length(); 
   } 
   if (pricePerShare != null) { 
  sb.append(",").append("pricePerShare").append("=").append( 
    str = objectToString(pricePerShare, length -= 1 + 14)); 
   length -= str.length(); 
   } 
   if (commissionMultiplier != null) { 
  sb.append(",").append("commissionMultiplier").append("="). 
    append( 
   str = objectToString(commissionMultiplier, 
    length -= 
    1 + 21)); 
   length -= str.length(); 
   } 
   if (tradeAmountIncrement != null) { 
  sb.append(",").append("tradeAmountIncrement").append("="). 
    append( 
   str = objectToString(tradeAmountIncrement, 
    length -= 
    1 + 21)); 
   length -= str.length(); 
   } 
   // 1 + 15 covers the comma plus "flatFeeGroupId=", which is 14 letters and the sign.
   if (flatFeeGroupId != null) { 
  sb.append(",").append("flatFeeGroupId").append("=").append( 
    str = objectToString(flatFeeGroupId, length -= 1 + 15)); 
   length -= str.length(); 
   } 
   // The widths for the inherited metadata, such as 1 + 15 for ",synchRequestId=", are the same
   // ones SequenceRange.toString(int) uses.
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

  // The clip is what guarantees the width. With length 20, any text longer than 20 characters is
  // cut to its first 17 characters plus "...", exactly 20 in total, while text of 20 or fewer
  // characters is returned whole.
  if (sb.length() > originalLength) { 
  sb.setLength(originalLength - 3); 
   sb.append("..."); 
   } 
  return sb.toString(); 

    } 

}
