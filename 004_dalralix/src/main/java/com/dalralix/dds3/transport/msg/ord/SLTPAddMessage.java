/*
 * Carries the data of one SLTP add request (a flag, an order group id, a side, a price, a trailing
 * step, and the client's ip and session id) as a mutable bean on top of the inherited
 * RasAsyncWritable fields. Callers fill it through the no-arg constructor and setters, or clone
 * one with the copy constructor. equals and hashCode combine this class's fields with the
 * superclass result and compare BigDecimal values by number rather than by scale. The two toString
 * forms print every present field, own and inherited, in a fixed order, and the length-limited
 * form cuts the text to fit a character budget.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;

import java.math.BigDecimal;

/**
 * The annotation ties this message type to DirectInvocationHandlerSLTPAddMessage, so renaming
 * either class means keeping this reference in step.
 */
@DirectHandler(DirectInvocationHandlerSLTPAddMessage.class)
public class SLTPAddMessage extends RasAsyncWritable implements CustodianMessage {

    private static final long serialVersionUID = 110999999703087950L;

    /**
     * Boxed rather than primitive, so it has three states: null is left out of both toString forms
     * and counts as equal only to another null in equals.
     */
    private Boolean isSL;
    private String orderGroupId;
    private OfferSide offerSide;
    /**
     * price and trailingStep keep whatever scale the caller sets, but equals and hashCode below
     * ignore that scale, so 2.50 and 2.5 count as the same value.
     */
    private BigDecimal price;
    private BigDecimal trailingStep;
    private String ip;
    private String sessionId;
    
    /**
     * Leaves every field of this class null, so all its getters return null and both toString
     * forms skip these fields until the setters are called.
     */
    public SLTPAddMessage() {
    }
    
    /**
     * Runs the superclass copy step first and then takes each field of this class from the source
     * by reference. String, BigDecimal and Boolean are immutable, so those shared values cannot
     * change under either object. A field added to the class must also be copied here, or the copy
     * will lose it.
     */
    public SLTPAddMessage(SLTPAddMessage object) {
        super(object);
        isSL = object.isSL;
        orderGroupId = object.orderGroupId;
        offerSide = object.offerSide;
        price = object.price;
        trailingStep = object.trailingStep;
        ip = object.ip;
        sessionId = object.sessionId;
    }

    public Boolean getIsSL() {
        return isSL;
    }

    public void setIsSL(Boolean isSL) {
        this.isSL = isSL;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(OfferSide offerSide) {
        this.offerSide = offerSide;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getTrailingStep() {
        return trailingStep;
    }

    public void setTrailingStep(BigDecimal trailingStep) {
        this.trailingStep = trailingStep;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Two messages are equal when the superclass fields match and each field here matches, with
     * null equal only to null. The instanceof test lets a subclass instance pass the type check,
     * leaving the rest to super.equals and the field checks. Strings, the Boolean and the side use
     * equals, while the two BigDecimal fields use compareTo.
     */
    @Override
    public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SLTPAddMessage)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		SLTPAddMessage that = (SLTPAddMessage) o;
		if (isSL != null ? !isSL.equals(that.isSL) : that.isSL != null) {
			return false;
		}
		if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) {
			return false;
		}
		if (offerSide != null ? !offerSide.equals(that.offerSide) : that.offerSide != null) {
			return false;
		}
		// compareTo rather than equals makes the check numeric: 1.50 and 1.5 compare as 0 and
		// pass, although BigDecimal.equals would reject them for their different scales. A null on
		// one side and a value on the other fails.
		if (price != null ? (that.price != null ? price.compareTo(that.price) != 0 : true) : that.price != null) {
			return false;
		}
		if (trailingStep != null ? (that.trailingStep != null ? trailingStep.compareTo(that.trailingStep) != 0 : true) :
			that.trailingStep != null) {
			return false;
		}
		if (ip != null ? !ip.equals(that.ip) : that.ip != null) {
			return false;
		}
		if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) {
			return false;
		}
		return true;
	}

	/**
	 * Starts from the superclass hash and folds in each field with the multiplier 31, using 0 for
	 * null, in the same field order as equals. Objects equal under equals must hash the same,
	 * which is why the BigDecimal fields are normalised first.
	 */
	@Override
    public int hashCode() {
         final int prime = 31;
             int result = super.hashCode();
             result = prime * result + ((isSL == null) ? 0 : isSL.hashCode());
             result = prime * result + ((orderGroupId == null) ? 0 : orderGroupId.hashCode());
             result = prime * result + ((offerSide == null) ? 0 : offerSide.hashCode());
             // stripTrailingZeros turns 1.50 (unscaled 150, scale 2) and 1.5 (unscaled 15, scale
             // 1) into the same 1.5, so two prices that compareTo calls equal give the same hash.
             // Hashing the raw value would differ by scale.
             result = prime * result + ((price == null) ? 0 : price.stripTrailingZeros().hashCode());
             result = prime * result + ((trailingStep == null) ? 0 : trailingStep.stripTrailingZeros().hashCode());
             result = prime * result + ((ip == null) ? 0 : ip.hashCode());
             result = prime * result + ((sessionId == null) ? 0 : sessionId.hashCode());
        return result;
    }

    /**
     * Lists the fields as name=value pairs inside "<SLTPAddMessage(" and ")>", first this class's
     * seven fields and then the inherited ones, each only when it is present. Every value is
     * formatted through objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<SLTPAddMessage(");
        // Only isSL is written without a leading comma and every later field starts with one, so
        // when isSL is null the list opens with a comma, as in "<SLTPAddMessage(,price=...)>".
        if (isSL != null) {
            sb.append("isSL");
            sb.append("=");
            sb.append(objectToString(isSL));
        }
        if (orderGroupId != null) {
            sb.append(",");
            sb.append("orderGroupId");
            sb.append("=");
            sb.append(objectToString(orderGroupId));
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
        if (trailingStep != null) {
            sb.append(",");
            sb.append("trailingStep");
            sb.append("=");
            sb.append(objectToString(trailingStep));
        }
        if (ip != null) {
            sb.append(",");
            sb.append("ip");
            sb.append("=");
            sb.append(objectToString(ip));
        }
        if (sessionId != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(sessionId));
        }
        // From here on the values come from getters not declared in this class, so their contents
        // and null rules are set by the superclass.
        if (getBestBid() != null) {
            sb.append(",");
            sb.append("bestBid");
            sb.append("=");
            sb.append(objectToString(getBestBid()));
        }
        if (getBestAsk() != null) {
            sb.append(",");
            sb.append("bestAsk");
            sb.append("=");
            sb.append(objectToString(getBestAsk()));
        }
        if (getCheckTime() != null) {
            sb.append(",");
            sb.append("checkTime");
            sb.append("=");
            sb.append(objectToString(getCheckTime()));
        }
        // init is tested as a boolean rather than for null: it is printed only when true, so a
        // false value never appears in the output.
        if (isInit()) {
            sb.append(",");
            sb.append("init");
            sb.append("=");
            sb.append(objectToString(isInit()));
        }
        if (getTag() != null) {
            sb.append(",");
            sb.append("tag");
            sb.append("=");
            sb.append(objectToString(getTag()));
        }
        if (getInternalIp() != null) {
            sb.append(",");
            sb.append("internalIp");
            sb.append("=");
            sb.append(objectToString(getInternalIp()));
        }
        if (getExternalIp() != null) {
            sb.append(",");
            sb.append("externalIp");
            sb.append("=");
            sb.append(objectToString(getExternalIp()));
        }
        if (getPlatform() != null) {
            sb.append(",");
            sb.append("platform");
            sb.append("=");
            sb.append(objectToString(getPlatform()));
        }
        if (getRasMessageClass() != null) {
            sb.append(",");
            sb.append("rasMessageClass");
            sb.append("=");
            sb.append(objectToString(getRasMessageClass()));
        }
        if (getManagerId() != null) {
            sb.append(",");
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(getManagerId()));
        }
        if (getManagerType() != null) {
            sb.append(",");
            sb.append("managerType");
            sb.append("=");
            sb.append(objectToString(getManagerType()));
        }
        if (getTs() != null) {
            sb.append(",");
            sb.append("ts");
            sb.append("=");
            sb.append(objectToString(getTs()));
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
     * Builds the same text as toString() but keeps a running budget. Each fixed piece is
     * subtracted as it is appended, and every value is formatted by objectToString with only the
     * budget left, so later values get less room. The final check keeps the result from ever
     * exceeding the requested length.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Three characters or fewer leave no room beyond the three-character "..." marker, so an
        // empty string is returned.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the requested length. Only originalLength decides the final
        // cut, so this extra unit changes only the room passed to objectToString.
        length++;
        String str;
        StringBuilder sb = new StringBuilder();

        str = "<SLTPAddMessage(";
        sb.append(str);
        // length can go negative here: with a request of 10, the budget is 11 and drops to -5
        // after the 16-character header, and that negative remainder is what the next
        // objectToString call receives.
        length -= str.length();
        if (isSL != null) {
            sb.append("isSL");
            sb.append("=");
            // Each fixed amount is the label's length plus one for "=", with the comma counted by
            // the separate decrement: "isSL=" is 5 and "orderGroupId=" is 13. Renaming a label
            // means changing its number, or the budget drifts from the text actually appended.
            length -= 5;
            // The budget then shrinks by the length objectToString actually returned, not by the
            // amount it was offered.
            str = objectToString(isSL, length);
            sb.append(str);
            length -= str.length();
        }
        if (orderGroupId != null) {
            sb.append(",");
            length--;
            sb.append("orderGroupId");
            sb.append("=");
            length -= 13;
            str = objectToString(orderGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (offerSide != null) {
            sb.append(",");
            length--;
            sb.append("offerSide");
            sb.append("=");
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
        if (trailingStep != null) {
            sb.append(",");
            length--;
            sb.append("trailingStep");
            sb.append("=");
            length -= 13;
            str = objectToString(trailingStep, length);
            sb.append(str);
            length -= str.length();
        }
        if (ip != null) {
            sb.append(",");
            length--;
            sb.append("ip");
            sb.append("=");
            length -= 3;
            str = objectToString(ip, length);
            sb.append(str);
            length -= str.length();
        }
        if (sessionId != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(sessionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (getBestBid() != null) {
            sb.append(",");
            length--;
            sb.append("bestBid");
            sb.append("=");
            length -= 8;
            str = objectToString(getBestBid(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getBestAsk() != null) {
            sb.append(",");
            length--;
            sb.append("bestAsk");
            sb.append("=");
            length -= 8;
            str = objectToString(getBestAsk(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCheckTime() != null) {
            sb.append(",");
            length--;
            sb.append("checkTime");
            sb.append("=");
            length -= 10;
            str = objectToString(getCheckTime(), length);
            sb.append(str);
            length -= str.length();
        }
        // As in toString(), init appears only when isInit() is true.
        if (isInit()) {
            sb.append(",");
            length--;
            sb.append("init");
            sb.append("=");
            length -= 5;
            str = objectToString(isInit(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTag() != null) {
            sb.append(",");
            length--;
            sb.append("tag");
            sb.append("=");
            length -= 4;
            str = objectToString(getTag(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getInternalIp() != null) {
            sb.append(",");
            length--;
            sb.append("internalIp");
            sb.append("=");
            length -= 11;
            str = objectToString(getInternalIp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getExternalIp() != null) {
            sb.append(",");
            length--;
            sb.append("externalIp");
            sb.append("=");
            length -= 11;
            str = objectToString(getExternalIp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getPlatform() != null) {
            sb.append(",");
            length--;
            sb.append("platform");
            sb.append("=");
            length -= 9;
            str = objectToString(getPlatform(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRasMessageClass() != null) {
            sb.append(",");
            length--;
            sb.append("rasMessageClass");
            sb.append("=");
            length -= 16;
            str = objectToString(getRasMessageClass(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getManagerId() != null) {
            sb.append(",");
            length--;
            sb.append("managerId");
            sb.append("=");
            length -= 10;
            str = objectToString(getManagerId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getManagerType() != null) {
            sb.append(",");
            length--;
            sb.append("managerType");
            sb.append("=");
            length -= 12;
            str = objectToString(getManagerType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTs() != null) {
            sb.append(",");
            length--;
            sb.append("ts");
            sb.append("=");
            length -= 3;
            str = objectToString(getTs(), length);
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
        // Over-long text is cut to originalLength - 3 characters and "..." is added, so the result
        // is exactly originalLength long. For a request of 10, the header alone passes the limit
        // and the output becomes "<SLTPAd...". Text that already fits is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
