/*
 * Holds one bid request: an instrument, a label, comments, an amount, a price and a good-till
 * time, on top of the shared fields inherited from ProtocolMessage, and is annotated with
 * DirectHandler naming DirectInvocationHandlerSubmitBidRequest. The copy constructor, equals and
 * hashCode each cover all six local fields and defer inherited state to the parent. Amounts and
 * prices are compared by numeric value, and hashCode normalises them so that equal values hash
 * alike. Two text renderings exist: toString lists every non-null field, and toString(int) builds
 * the same text while tracking a remaining character budget, then truncates with "..." if the
 * result is still longer than the limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerSubmitBidRequest.class)
public class SubmitBidRequest extends ProtocolMessage implements ExtApiMessage {

    private static final long serialVersionUID = 110999998289624537L;

    /**
     * instrument name
     */
    private String instrument;

    /**
     * specifies human-readable label
     */
    private String label;

    /**
     * free-formed label
     */
    private String comments;

    /**
     * Compared by numeric value in equals, so 5 and 5.000 count as the same amount; hashCode
     * strips trailing zeros to match.
     */
    private BigDecimal amount;

    private BigDecimal price;

    /**
     * Good Till Time
     */
    private String goodTillTime;

    public SubmitBidRequest() {
    }

    /**
     * Field-by-field copy in which super(object) handles the inherited message fields. The local
     * fields are Strings and BigDecimals, which are immutable, so sharing the references means
     * neither object can change the other through them.
     */
    public SubmitBidRequest(SubmitBidRequest object) {
        super(object);

        this.instrument = object.instrument;
        this.label = object.label;
        this.comments = object.comments;
        this.amount = object.amount;
        this.price = object.price;
        this.goodTillTime = object.goodTillTime;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getGoodTillTime() {
        return goodTillTime;
    }

    public void setGoodTillTime(String goodTillTime) {
        this.goodTillTime = goodTillTime;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.msg.system.ProtocolMessage#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, so a subclass instance with matching fields compares
        // equal to a plain SubmitBidRequest.
        if (!(o instanceof SubmitBidRequest)) return false;
        // Delegates the inherited message fields to the parent; two requests with identical bid
        // data but different inherited state are unequal.
        if (!super.equals(o)) return false;

        SubmitBidRequest that = (SubmitBidRequest) o;

        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        if (comments != null ? !comments.equals(that.comments) : that.comments != null) return false;
        // Uses compareTo rather than BigDecimal.equals so scale is ignored: 2.50 and 2.5 give
        // compareTo 0 and are equal here, while BigDecimal.equals would reject them. One null and
        // one non-null value is unequal, and two nulls are equal.
        if (amount != null ? (that.amount != null ? amount.compareTo(that.amount) != 0 : true) : that.amount != null) return false;
        if (price != null ? (that.price != null ? price.compareTo(that.price) != 0 : true) : that.price != null) return false;
        if (goodTillTime != null ? !goodTillTime.equals(that.goodTillTime) : that.goodTillTime != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the parent hash so inherited fields contribute, mirroring the super.equals
        // check.
        int result = super.hashCode();
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        result = prime * result + (label != null ? label.hashCode() : 0);
        result = prime * result + (comments != null ? comments.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the compareTo-based equals: 2.50 and
        // 2.5 both become 2.5 and so hash identically.
        result = prime * result + (amount != null ? amount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (price != null ? price.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (goodTillTime != null ? goodTillTime.hashCode() : 0);
        return result;
    }

    /* (non-Javadoc)
     * @see com.dalralix.dds4.transport.msg.system.ProtocolMessage#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each field is written only when non-null. Instrument is the only field without a leading
        // comma, so when it is null the output starts as "<SubmitBidRequest(,label=...".
        sb.append("<SubmitBidRequest(");
        if (this.instrument != null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }
        if (this.label != null) {
            sb.append(",");
            sb.append("label");
            sb.append("=");
            sb.append(objectToString(this.label));
        }
        if (this.comments != null) {
            sb.append(",");
            sb.append("comments");
            sb.append("=");
            sb.append(objectToString(this.comments));
        }
        if (this.amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(this.amount));
        }
        if (this.price != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(this.price));
        }
        if (this.goodTillTime != null) {
            sb.append(",");
            sb.append("goodTillTime");
            sb.append("=");
            sb.append(objectToString(this.goodTillTime));
        }
        // fields from ProtocolMessage
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }

        // The closing ")>" is always appended, even when every field is null, giving
        // "<SubmitBidRequest()>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Render toString() as minimum as possible but not more than 'length' chars
     * @param length Limit of length of string representation
     * @return Result
     */
    @Override
    public String toString(int length) {

        int originalLength = length;

        // A limit of 3 or less returns the empty string, because the truncation step below needs
        // room for three dots plus at least one real character.
        if (length <= 3) return "";

        // 1 for end of string which we need always to put to buffer
        length = length + 1;

        StringBuilder sb = new StringBuilder();
        String str;
        String header = "<SubmitBidRequest(";
        sb.append(header);
        // The header is 18 characters, so a limit of 40 becomes a budget of 41 and then 23 after
        // this subtraction.
        length -= header.length();

        /* Fields */
        if (this.instrument != null) {
            sb.append("instrument");
            sb.append("=");
            // The field name and its "=" are charged to the budget before the value is rendered,
            // so objectToString receives only what remains for the value itself.
            length -= "instrument".length() + 1;
            str = objectToString(this.instrument, length);
            sb.append(str);
            // The actual rendered length is subtracted, not the budget passed in, so a short value
            // leaves its unused allowance to later fields. The budget can go below zero, and later
            // fields are still appended and passed that value.
            length -= str.length();
        }
        if (this.label != null) {
            sb.append(",");
            // Every field after instrument also pays one character for its separating comma.
            length -= 1;
            sb.append("label");
            sb.append("=");
            length -= "label".length() + 1;
            str = objectToString(this.label, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.comments != null) {
            sb.append(",");
            length -= 1;
            sb.append("comments");
            sb.append("=");
            length -= "comments".length() + 1;
            str = objectToString(this.comments, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.amount != null) {
            sb.append(",");
            length -= 1;
            sb.append("amount");
            sb.append("=");
            length -= "amount".length() + 1;
            str = objectToString(this.amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.price != null) {
            sb.append(",");
            length -= 1;
            sb.append("price");
            sb.append("=");
            length -= "price".length() + 1;
            str = objectToString(this.price, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.goodTillTime != null) {
            sb.append(",");
            length -= 1;
            sb.append("goodTillTime");
            sb.append("=");
            length -= "goodTillTime".length() + 1;
            str = objectToString(this.goodTillTime, length);
            sb.append(str);
            length -= str.length();
        }
        /* Fields from ProtocolMessage */
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= "synchRequestId".length() + 1;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= "userId".length() + 1;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= "requestId".length() + 1;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= "accountLoginId".length() + 1;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= "sourceNode".length() + 1;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= "sourceServiceType".length() + 1;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= "timestamp".length() + 1;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= "counter".length() + 1;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        // The closing marker is appended before the final length check, so the check measures the
        // complete text.
        sb.append(")>");
        length -= 2;

        /* check overflow (more, than length param) in same cases */
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        // When the built text already fits within the limit, it is returned unchanged, with no
        // dots.
        return sb.toString();
    }

}
