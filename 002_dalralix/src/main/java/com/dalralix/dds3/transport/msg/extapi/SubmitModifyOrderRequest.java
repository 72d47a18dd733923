/*
 * Holds an order ID, three decimal values (amount, price and slippage) and a good-till time string
 * on top of the request fields inherited from ProtocolMessage, and marks itself as an
 * ExtApiMessage. Each field has its own getter and setter. The copy constructor duplicates all of
 * them along with the base-class state. equals compares the decimals by numeric value and hashCode
 * strips their trailing zeros, so the two agree; the string fields compare as ordinary text.
 * toString lists the non-null fields, and toString(int) renders the same text capped at a
 * requested length.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerSubmitModifyOrderRequest.class)
public class SubmitModifyOrderRequest extends ProtocolMessage implements ExtApiMessage
{
  /**
   * Pinned so serialized instances stay compatible across recompiles that keep the same fields.
   */
  private static final long serialVersionUID = 110999997880513858L;
    private java.lang.String orderId;
  /**
   * These three BigDecimal fields may be null. For equals and hashCode their scale does not count,
   * so 5 and 5.00 are the same value.
   */
  private java.math.BigDecimal amount;
  private java.math.BigDecimal price;
  private java.math.BigDecimal slippage;
    /**
     * Kept as a plain string; this class neither parses it nor checks its format.
     */
    private java.lang.String goodTillTime;

  public SubmitModifyOrderRequest() {
  }

    /**
     * Copies the base-class state first, then the field references. String and BigDecimal are
     * immutable, so a value can't be changed through one request and seen in the other, and a
     * setter on either request replaces only its own reference.
     */
    public SubmitModifyOrderRequest(SubmitModifyOrderRequest object) {
        super(object);
        this.orderId = object.orderId;
        this.amount = object.amount;
        this.price = object.price;
        this.slippage = object.slippage;
        this.goodTillTime = object.goodTillTime;
    }

    public java.lang.String getOrderId() {
        return orderId;
    }

    public void setOrderId(java.lang.String orderId) {
        this.orderId = orderId;
    }

    public java.math.BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(java.math.BigDecimal amount) {
        this.amount = amount;
    }

    public java.math.BigDecimal getPrice() {
        return price;
    }

    public void setPrice(java.math.BigDecimal price) {
        this.price = price;
    }

    public java.math.BigDecimal getSlippage() {
        return slippage;
    }

    public void setSlippage(java.math.BigDecimal slippage) {
        this.slippage = slippage;
    }

    public java.lang.String getGoodTillTime() {
        return goodTillTime;
    }

    public void setGoodTillTime(java.lang.String goodTillTime) {
        this.goodTillTime = goodTillTime;
    }

  @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubmitModifyOrderRequest)) return false;
        if (!super.equals(o)) return false;

        SubmitModifyOrderRequest that = (SubmitModifyOrderRequest) o;

        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        // compareTo is used instead of equals so that 1.5 and 1.50 match. BigDecimal.equals would
        // also compare the scales (1 against 2) and report them as different. A null on one side
        // only makes the requests unequal.
        if (amount != null ?
                that.amount == null || amount.compareTo(that.amount) != 0 :
                that.amount != null) return false;
        if (price != null ?
                that.price == null || price.compareTo(that.price) != 0 :
                that.price != null) return false;
        if (slippage != null ?
                that.slippage == null || slippage.compareTo(that.slippage) != 0 :
                that.slippage != null) return false;
        // Plain text comparison, so two time strings that differ in any character, including
        // formatting, are unequal.
        if (goodTillTime != null ? !goodTillTime.equals(that.goodTillTime) : that.goodTillTime != null) return false;

        return true;
    }

  @Override
    public int hashCode() {
        // Starts from the base-class hash and chains each field with the usual factor of 31; null
        // fields contribute 0.
        int result = super.hashCode();
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        // stripTrailingZeros turns 1.50 (unscaled 150, scale 2) and 1.5 (unscaled 15, scale 1)
        // into the same 1.5. Values that equals treats as equal therefore hash alike; hashing the
        // raw BigDecimal would fold in the scale and break that agreement.
        result = 31 * result + (amount != null ? amount.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (price != null ? price.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (slippage != null ? slippage.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (goodTillTime != null ? goodTillTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields appear in this order: orderId, amount, price, slippage, goodTillTime, then the
        // inherited ones read through getters. Null fields are left out entirely, and each one
        // after orderId is preceded by a comma.
        sb.append("<SubmitModifyOrderRequest(");
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
        }
        if (amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(amount));
        }
        if (price != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(price));
        }
        if (slippage != null) {
            sb.append(",");
            sb.append("slippage");
            sb.append("=");
            sb.append(objectToString(slippage));
        }
        if (goodTillTime != null) {
            sb.append(",");
            sb.append("goodTillTime");
            sb.append("=");
            sb.append(objectToString(goodTillTime));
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

    @Override
    public String toString(int length) {
        int originalLength = length;
        if (length > 3) {
            length++;
        } else {
            return "";
        }
        StringBuilder sb = new StringBuilder();
  String str = "<SubmitModifyOrderRequest(";
        sb.append(str);
        // The header "<SubmitModifyOrderRequest(" has 26 characters. For a requested length of 40,
        // the budget is raised to 41 and then drops to 15 here.
        length -= str.length();
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            // 8 is the width of "orderId=". Later fields also take 1 for the comma, so "amount="
            // costs 1 + 7 and "goodTillTime=" costs 1 + 13.
            length -= 8;
            str = objectToString(orderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (amount != null) {
            sb.append(",");
            length--;
            sb.append("amount");
            sb.append("=");
            length -= 7;
            // The budget passed here may already be zero or negative if earlier fields used it up;
            // it only shrinks as fields are written.
            str = objectToString(amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (price != null) {
            sb.append(",");
            length--;
            sb.append("price");
            sb.append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }
        if (slippage != null) {
            sb.append(",");
            length--;
            sb.append("slippage");
            sb.append("=");
            length -= 9;
            str = objectToString(slippage, length);
            sb.append(str);
            length -= str.length();
        }
        if (goodTillTime != null) {
            sb.append(",");
            length--;
            sb.append("goodTillTime");
            sb.append("=");
            length -= 13;
            str = objectToString(goodTillTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Enforces the cap on the assembled text. For a requested length of 40 with longer output,
        // 37 characters are kept and "..." is added, so the result is exactly 40 long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
