/*
 * Carries a market order submission on the external-API path. It adds instrument, side, label,
 * comments and amount to the request metadata inherited from ProtocolMessage. The DirectHandler
 * annotation binds it to DirectInvocationHandlerSubmitMarketOrderRequest. The fields are plain
 * mutable properties, filled one by one after the no-argument constructor or copied from another
 * instance. equals, hashCode and both toString forms cover these five fields together with the
 * inherited state; the string forms list the order fields first and the metadata after them.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerSubmitMarketOrderRequest.class)
public class SubmitMarketOrderRequest extends ProtocolMessage implements ExtApiMessage {

    private static final long serialVersionUID = 110999998249213380L;
    /**
     * These fields are optional: any may be null, two nulls compare equal in equals, and both
     * toString forms omit null values.
     */
    private String instrument;
    private String side;
    private String label;
    private String comments;

    /**
     * Kept as a BigDecimal so the amount stays an exact decimal. Equality on it is numeric rather
     * than scale-sensitive, as described in equals.
     */
    private BigDecimal amount;

    public SubmitMarketOrderRequest() {
    }

    /**
     * References are copied after the superclass copies its own state. String and BigDecimal are
     * immutable, so the two instances share no mutable state through these fields.
     */
    public SubmitMarketOrderRequest(SubmitMarketOrderRequest object) {
        super(object);
        this.instrument = object.instrument;
        this.side = object.side;
        this.label = object.label;
        this.comments = object.comments;
        this.amount = object.amount;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubmitMarketOrderRequest)) return false;
        if (!super.equals(o)) return false;

        SubmitMarketOrderRequest that = (SubmitMarketOrderRequest) o;
        // Each String field matches when both sides are null or when String.equals holds.
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (side != null ? !side.equals(that.side) : that.side != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (comments != null ? !comments.equals(that.comments) : that.comments != null) return false;
        // The amount is compared with compareTo, not equals, so scale is ignored: 2.5 and 2.50
        // count as equal here, although BigDecimal.equals would treat them as different.
        if (amount != null ? (that.amount == null || amount.compareTo(that.amount) != 0) : that.amount != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Each step multiplies the running hash by 31 and adds one field's hash, with null
        // contributing 0. Field order therefore changes the result.
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        result = prime * result + (side != null ? side.hashCode() : 0);
        result = prime * result + (label != null ? label.hashCode() : 0);
        result = prime * result + (comments != null ? comments.hashCode() : 0);
        // The hash is taken from the double value because BigDecimal.hashCode depends on scale.
        // With this approach 2.5 and 2.50, which equals treats as equal, both become the double
        // 2.5 and hash the same.
        result = prime * result + (amount != null ? Double.valueOf(amount.doubleValue()).hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubmitMarketOrderRequest(");
        // instrument is written first with no leading comma, and each later value adds
        // ",name=value". The inherited metadata follows the five order fields.
        if (instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (side != null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(side));
        }
        if (label != null) {
            sb.append(",");
            sb.append("label");
            sb.append("=");
            sb.append(objectToString(label));
        }
        if (comments != null) {
            sb.append(",");
            sb.append("comments");
            sb.append("=");
            sb.append(objectToString(comments));
        }
        if (amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(amount));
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
        // The original limit is kept so the final cut can cap the text exactly. The counter below
        // only approximates the remaining room for each value.
        final int orignalLength = length;
        // A limit too small for even the "..." marker yields an empty string.
        if (length <= 3) {
            return "";
        }
        length++;
        String str;
        StringBuilder sb = new StringBuilder();
        str = "<SubmitMarketOrderRequest(";
        sb.append(str);
        // "<SubmitMarketOrderRequest(" is 26 characters, so a limit of 60 leaves 61 - 26 = 35 at
        // this point.
        length -= str.length();
        if (instrument != null) {
            sb.append("instrument").append("=");
            // "instrument=" costs 11, so in the example 24 is passed as the budget for the
            // instrument value.
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (side != null) {
            sb.append(",");
            length--;
            sb.append("side").append("=");
            // Each field after the first costs one for the comma plus its name and "="; for side
            // that totals 6.
            length -= 5;
            str = objectToString(side, length);
            sb.append(str);
            length -= str.length();
        }
        if (label != null) {
            sb.append(",");
            length--;
            sb.append("label").append("=");
            length -= 6;
            str = objectToString(label, length);
            sb.append(str);
            length -= str.length();
        }
        if (comments != null) {
            sb.append(",");
            length--;
            sb.append("comments").append("=");
            length -= 9;
            str = objectToString(comments, length);
            sb.append(str);
            length -= str.length();
        }
        if (amount != null) {
            sb.append(",");
            length--;
            sb.append("amount").append("=");
            // "amount=" costs 7. The BigDecimal is then rendered by objectToString within whatever
            // budget remains.
            length -= 7;
            str = objectToString(amount, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited metadata uses the same deductions: one for the comma, plus the name
        // length, plus one for "=".
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Only this check enforces the limit. With a limit of 60 and 80 characters built, the text
        // is cut to 57 and "..." is appended, giving exactly 60. Text already within the limit is
        // returned unchanged.
        if (sb.length() > orignalLength) {
            sb.setLength(orignalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
