/*
 * Carries one message with an order id, an offer side, a price, a trailing step, an ip string and
 * the Boolean isSL flag, on top of the session fields inherited from SessionProtocolMessage.
 * Values are filled through setters or copied from another instance, then read back, compared,
 * hashed or printed. equals and hashCode extend the parent's results with these six fields and
 * compare the two BigDecimal fields by numeric value, so a difference in scale alone never makes
 * two messages unequal. toString prints each non-null field, and toString(int) builds the same
 * text against a character budget and trims the result to fit it.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names DirectInvocationHandlerSLTPModifyMessage as the handler class bound to this
 * message type.
 */
@DirectHandler(value=DirectInvocationHandlerSLTPModifyMessage.class) 
public class SLTPModifyMessage
    extends SessionProtocolMessage
    implements CustodianMessage
{

    /**
     * Java serialization checks this fixed number when reading instances back, so changing it
     * makes messages written before the change unreadable by this class.
     */
    private final static long serialVersionUID = 110999999837595077L;
    /**
     * A wrapper Boolean, so an unset flag stays null; equals, hashCode and both toString forms
     * keep null apart from false, and a null flag hashes to 0 and is left out of the text.
     */
    private Boolean isSL;
    private String orderId;
    private OfferSide offerSide;
    /**
     * Compared with compareTo in equals and hashed after stripTrailingZeros, so 1.5 and 1.50 count
     * as the same price.
     */
    private BigDecimal price;
    private BigDecimal trailingStep;
    private String ip;

    /**
     * Leaves every field null; callers fill them through the setters.
     */
    public SLTPModifyMessage() {
    }

    /**
     * Shallow copy: the parent copy constructor takes the inherited fields, then each own field
     * reference is shared with the source. String and BigDecimal are immutable, so sharing those
     * cannot let one message change the other's values.
     */
    public SLTPModifyMessage(SLTPModifyMessage object) {
        super(object);
        this.isSL = object.isSL;
        this.orderId = object.orderId;
        this.offerSide = object.offerSide;
        this.price = object.price;
        this.trailingStep = object.trailingStep;
        this.ip = object.ip;
    }

    public Boolean getIsSL() {
        return isSL;
    }

    public void setIsSL(Boolean value) {
        this.isSL = value;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String value) {
        this.orderId = value;
    }

    public OfferSide getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(OfferSide value) {
        this.offerSide = value;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        this.price = value;
    }

    public BigDecimal getTrailingStep() {
        return trailingStep;
    }

    public void setTrailingStep(BigDecimal value) {
        this.trailingStep = value;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String value) {
        this.ip = value;
    }

    /**
     * Equality needs an instance of this class, equal inherited state through super.equals, and
     * then a match on every own field, where two nulls match and a null never matches a non-null
     * value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SLTPModifyMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SLTPModifyMessage that = ((SLTPModifyMessage) o);
        // Each test reads as: if this side is non-null, fail when equals reports a difference; if
        // it is null, fail when the other side is not null.
        if (isSL!= null ? (!isSL.equals(that.isSL)):(that.isSL!= null)) {
            return false;
        }
        if (orderId!= null ? (!orderId.equals(that.orderId)):(that.orderId!= null)) {
            return false;
        }
        if (offerSide!= null ? (!offerSide.equals(that.offerSide)):(that.offerSide!= null)) {
            return false;
        }
        // BigDecimal.equals would also compare scale, so compareTo is used instead: for price 2.0
        // against 2.00 compareTo returns 0 and the check passes. The explicit null test on
        // that.price comes first because compareTo would throw NullPointerException on a null
        // argument.
        if (price!= null ? ((that.price == null) || (price.compareTo(that.price) != 0)):(that.price!= null)) {
            return false;
        }
        if (trailingStep!= null ? ((that.trailingStep == null) || (trailingStep.compareTo(that.trailingStep) != 0)):(that.trailingStep!= null)) {
            return false;
        }
        if (ip!= null ? (!ip.equals(that.ip)):(that.ip!= null)) {
            return false;
        }
        return true;
    }

    /**
     * Must agree with equals, since objects equal there must hash alike; the BigDecimal fields are
     * therefore normalized in the same way that equals ignores scale.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the parent's hash folds the inherited fields in, matching the super.equals
        // call in equals.
        int result = super.hashCode();
        result = prime*result+((isSL == null)? 0 :isSL.hashCode());
        result = prime*result+((orderId == null)? 0 :orderId.hashCode());
        result = prime*result+((offerSide == null)? 0 :offerSide.hashCode());
        // stripTrailingZeros turns 2.50 and 2.5 into the same BigDecimal, so two prices that
        // compareTo treats as equal give the same hash; a null field adds 0.
        result = prime*result+((price == null)? 0 :price.stripTrailingZeros().hashCode());
        result = prime*result+((trailingStep == null)? 0 :trailingStep.stripTrailingZeros().hashCode());
        result = prime*result+((ip == null)? 0 :ip.hashCode());
        return result;
    }

    /**
     * Builds "<SLTPModifyMessage(", then a name=value pair for each non-null field, own fields
     * first and inherited ones after, and closes with ")>".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SLTPModifyMessage(");
        // The first field is written without a leading comma, and every later field writes its
        // comma before its name.
        if (isSL!= null) {
            sb.append("isSL");
            sb.append("=");
            sb.append(objectToString(isSL));
        }
        if (orderId!= null) {
            sb.append(",");
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(orderId));
        }
        if (offerSide!= null) {
            sb.append(",");
            sb.append("offerSide");
            sb.append("=");
            sb.append(objectToString(offerSide));
        }
        if (price!= null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(price));
        }
        if (trailingStep!= null) {
            sb.append(",");
            sb.append("trailingStep");
            sb.append("=");
            sb.append(objectToString(trailingStep));
        }
        if (ip!= null) {
            sb.append(",");
            sb.append("ip");
            sb.append("=");
            sb.append(objectToString(ip));
        }
        // The inherited values are read through their getters in a fixed order, from sessionId to
        // counter, and each is skipped when null.
        if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter()!= null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString but caps it at length characters. A running budget is
     * lowered by each piece written and passed to objectToString for each value, and the finished
     * text is cut if it still runs over.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        String str;
        // A budget of 3 or less has no room beyond the "..." marker, so an empty string is
        // returned.
        if (length<=(((3+ 0)+ 0)+ 0)) {
            return "";
        }
        str = "<";
        // Adding 1 and then subtracting the one-character "<" leaves the budget equal to the
        // original length, so the opening bracket costs nothing; the class name and "(" are
        // subtracted next.
        length = ((length+ 1)- str.length());
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        str = "SLTPModifyMessage";
        length -= str.length();
        sb.append(str);
        str = "(";
        length -= str.length();
        sb.append(str);
        if (isSL!= null) {
            sb.append("isSL");
            sb.append("=");
            // 5 is the length of "isSL="; each later field subtracts 1 for its comma and then the
            // length of its own "name=" text, for example 8 for "orderId=".
            length -= 5;
            str = objectToString(isSL, length);
            sb.append(str);
            // The budget drops by what objectToString actually returned, so later values are given
            // only what is left.
            length -= str.length();
        }
        if (orderId!= null) {
            sb.append(",");
            length -= 1;
            sb.append("orderId");
            sb.append("=");
            length -= 8;
            str = objectToString(orderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (offerSide!= null) {
            sb.append(",");
            length -= 1;
            sb.append("offerSide");
            sb.append("=");
            length -= 10;
            str = objectToString(offerSide, length);
            sb.append(str);
            length -= str.length();
        }
        if (price!= null) {
            sb.append(",");
            length -= 1;
            sb.append("price");
            sb.append("=");
            length -= 6;
            str = objectToString(price, length);
            sb.append(str);
            length -= str.length();
        }
        if (trailingStep!= null) {
            sb.append(",");
            length -= 1;
            sb.append("trailingStep");
            sb.append("=");
            length -= 13;
            str = objectToString(trailingStep, length);
            sb.append(str);
            length -= str.length();
        }
        if (ip!= null) {
            sb.append(",");
            length -= 1;
            sb.append("ip");
            sb.append("=");
            length -= 3;
            str = objectToString(ip, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields follow the same pattern, and the constants are the lengths of their
        // labels, such as 10 for "sessionId=" and 15 for "synchRequestId=".
        if (getSessionId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        // The closing ")" and ">" are charged to the budget as well, though only the final length
        // check below decides whether the text is trimmed.
        str = ")";
        length -= str.length();
        sb.append(str);
        str = ">";
        length -= str.length();
        sb.append(str);
        // When the built text is longer than requested it is cut to originalLength-3 characters
        // and "..." is appended, so the result is exactly originalLength long: for length 40 and
        // 55 built characters, 37 characters plus "..." give 40.
        if (sb.length()>originalLength) {
            sb.setLength((originalLength-3));
            sb.append("...");
        }
        return sb.toString();
    }


}
