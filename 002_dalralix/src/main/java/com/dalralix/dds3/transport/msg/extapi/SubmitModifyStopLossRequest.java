/*
 * Holds an order ID, an offer side string, and a price and slippage as BigDecimal, on top of the
 * request fields inherited from ProtocolMessage, and marks itself as an ExtApiMessage. The copy
 * constructor carries these fields over along with the base-class state. equals and hashCode
 * compare the decimals by numeric value and ignore scale, and treat the strings as exact text.
 * toString lists the non-null fields by name, and toString(int) produces the same listing cut to a
 * requested length.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerSubmitModifyStopLossRequest.class)
public class SubmitModifyStopLossRequest extends ProtocolMessage implements ExtApiMessage
{
  /**
   * Fixed so serialized instances stay readable after recompiling, as long as the fields are
   * unchanged.
   */
  private static final long serialVersionUID = 110999998731399945L;
    private java.lang.String orderId;
    /**
     * Stored as given; nothing here limits it to particular values.
     */
    private java.lang.String offerSide;
  /**
   * Price and slippage may be null. Scale is ignored for equality, so 2 and 2.0 count as the same
   * price.
   */
  private java.math.BigDecimal price;
  private java.math.BigDecimal slippage;

  public SubmitModifyStopLossRequest() {
  }

    /**
     * Base-class state is copied first. All four fields are immutable types, so sharing their
     * references keeps the copy independent of later setter calls on the source.
     */
    public SubmitModifyStopLossRequest(SubmitModifyStopLossRequest object) {
        super(object);
        this.orderId = object.orderId;
        this.offerSide = object.offerSide;
        this.price = object.price;
        this.slippage = object.slippage;
    }

    public java.lang.String getOrderId() {
        return orderId;
    }

    public void setOrderId(java.lang.String orderId) {
        this.orderId = orderId;
    }

    public java.lang.String getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(java.lang.String offerSide) {
        this.offerSide = offerSide;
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

  @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubmitModifyStopLossRequest)) return false;
        if (!super.equals(o)) return false;

        SubmitModifyStopLossRequest that = (SubmitModifyStopLossRequest) o;

        // Both string fields need exact, case-sensitive text equality; a null matches only null.
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null) return false;
        if (offerSide != null ? !offerSide.equals(that.offerSide) : that.offerSide != null) return false;
        // compareTo treats 0.10 and 0.1 as equal, which BigDecimal.equals would not, since their
        // scales (2 and 1) differ.
        if (price != null ?
                that.price == null || price.compareTo(that.price) != 0 :
                that.price != null) return false;
        if (slippage != null ?
                that.slippage == null || slippage.compareTo(that.slippage) != 0 :
                that.slippage != null) return false;

        return true;
    }

  @Override
    public int hashCode() {
        // Chains from the base-class hash using factor 31; each null field contributes 0.
        int result = super.hashCode();
        result = 31 * result + (orderId != null ? orderId.hashCode() : 0);
        result = 31 * result + (offerSide != null ? offerSide.hashCode() : 0);
        // Stripping trailing zeros maps 0.10 and 0.1 to the same representation, so they hash the
        // same just as equals treats them as the same.
        result = 31 * result + (price != null ? price.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (slippage != null ? slippage.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only non-null fields are written, in declaration order and then the inherited ones; each
        // field after orderId is preceded by a comma.
        sb.append("<SubmitModifyStopLossRequest(");
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
        }
        if (offerSide != null) {
            sb.append(",");
            sb.append("offerSide");
            sb.append("=");
            sb.append(objectToString(offerSide));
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
  String str = "<SubmitModifyStopLossRequest(";
        sb.append(str);
        // The header "<SubmitModifyStopLossRequest(" is 29 characters. A requested length of 25
        // becomes a budget of 26, then -3 after this step.
        length -= str.length();
        if (orderId != null) {
            sb.append("orderId");
            sb.append("=");
            length -= 8;
            str = objectToString(orderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (offerSide != null) {
            sb.append(",");
            length--;
            sb.append("offerSide");
            sb.append("=");
            // 10 covers "offerSide=", in addition to the comma already taken. The other constants
            // follow the same rule of name length plus 1, such as 6 for "price=".
            length -= 10;
            str = objectToString(offerSide, length);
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
        // The final cut works on the real text, not the budget. For a requested length of 25 the
        // text is cut to 22 characters and "..." is appended, so the result is 25 characters long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
