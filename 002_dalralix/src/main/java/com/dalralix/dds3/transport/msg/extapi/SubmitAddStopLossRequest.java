/*
 * Message type carrying a position ID, an offer side string and two decimal amounts, a price and a
 * slippage, layered over the common ProtocolMessage fields. Equality and hashing treat the
 * decimals by numeric value rather than by scale, so differently written numbers that are
 * numerically equal still match. Both string renderings list the non-null own fields first, then
 * the inherited ones. toString(int) keeps a running character budget per field and cuts the final
 * string to the given limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerSubmitAddStopLossRequest.class)
public class SubmitAddStopLossRequest extends ProtocolMessage implements ExtApiMessage {
    /**
     * Fixed serialization identifier; altering it breaks deserialization of instances written with
     * the current value.
     */
    private static final long serialVersionUID = 111000000174758320L;

    /**
     * All four own fields start null and stay null until set; equals, hashCode and both renderings
     * treat null as absent.
     */
    private String positionId;
    private String offerSide;
    private BigDecimal price;
    private BigDecimal slippage;

    public SubmitAddStopLossRequest() {
    }

    /**
     * Copy constructor: super copies the inherited fields, then each own field reference is
     * copied. String and BigDecimal are immutable, so the copy and the source cannot affect each
     * other through these fields.
     */
    public SubmitAddStopLossRequest(SubmitAddStopLossRequest object) {
        super(object);
        positionId = object.positionId;
        offerSide = object.offerSide;
        price = object.price;
        slippage = object.slippage;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getOfferSide() {
        return offerSide;
    }

    public void setOfferSide(String offerSide) {
        this.offerSide = offerSide;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getSlippage() {
        return slippage;
    }

    public void setSlippage(BigDecimal slippage) {
        this.slippage = slippage;
    }

    /**
     * Accepts any instance of this class or a subclass, requires the inherited fields to match,
     * then compares the own fields in declaration order, returning false at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubmitAddStopLossRequest)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubmitAddStopLossRequest that = (SubmitAddStopLossRequest) o;

        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) {
            return false;
        }
        if (offerSide != null ? !offerSide.equals(that.offerSide) : that.offerSide != null) {
            return false;
        }
        // Numeric comparison via compareTo rather than BigDecimal.equals: 1.50 and 1.5 compare
        // equal here although BigDecimal.equals would reject them for their different scales; null
        // matches only null.
        if (price != null ? that.price == null || price.compareTo(that.price) != 0 : that.price != null) {
            return false;
        }
        if (slippage != null ? that.slippage == null || slippage.compareTo(that.slippage) != 0 : that.slippage != null) {
            return false;
        }
        return true;
    }

    /**
     * Built so that messages equal under the compareTo rule above also hash alike; the multiplier
     * 31 makes the result depend on field order.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((positionId != null) ? positionId.hashCode() : 0);
        result = prime * result + ((offerSide != null) ? offerSide.hashCode() : 0);
        // stripTrailingZeros maps 1.50 (unscaled 150, scale 2) and 1.5 (15, scale 1) to the same
        // value, so their hashes agree. Any zero, whatever its scale, contributes 0, matching how
        // compareTo treats 0 and 0.00 as equal.
        result = prime * result + ((price != null && price.signum() != 0) ? price.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((slippage != null && slippage.signum() != 0) ? slippage.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Full rendering with no limit; a null field is left out together with its label and
     * separator.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("<SubmitAddStopLossRequest(");
        if (positionId != null) {
            sb.append("positionId");
            sb.append("=");
            sb.append(objectToString(positionId));
        }
        if (offerSide != null) {
            // Comma precedes each field after positionId, so the first emitted entry has no comma
            // only when positionId is set.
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

    /**
     * Same content as toString but bounded: the returned string is at most length characters, and
     * "..." marks a cut.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // Limits of 3 or less yield an empty string rather than a bare or partial ellipsis.
        if (length <= 3) {
            return "";
        }
        // Budget starts at the limit plus one; it governs only the per-field budgets passed to
        // objectToString, not the final cut.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<SubmitAddStopLossRequest(";
        sb.append(str);
        length -= str.length();
        if (positionId != null) {
            sb.append("positionId");
            sb.append("=");
            // 11 covers the label "positionId=" just appended; later blocks also subtract 1 for
            // the leading comma, e.g. 1 plus 10 for ",offerSide=".
            length -= 11;
            // Receives whatever budget remains at this point; earlier fields may already have
            // driven it to zero or below.
            str = objectToString(positionId, length);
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
        // Cut to the original limit: with a limit of 40 and 65 built characters, 37 are kept and
        // "..." appended, for exactly 40; shorter results pass through unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
