/*
 * Defines a request message that carries a conditional close of a position, identified by
 * positionId, with an optional amount and slippage. It extends ProtocolMessage, and its equality,
 * hash and string forms combine these three fields with the inherited request, user, account,
 * source, timestamp and counter values. Instances are built empty and filled through setters, or
 * cloned with the copy constructor.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 * The annotation names DirectInvocationHandlerSubmitConditionalPositionCloseRequest as the handler
 * class for this message type.
 */
@DirectHandler(DirectInvocationHandlerSubmitConditionalPositionCloseRequest.class)
public class SubmitConditionalPositionCloseRequest extends ProtocolMessage implements ExtApiMessage {

    /**
     * Fixed stream identifier for Java serialization; changing it stops previously serialized
     * instances from being read back.
     */
    private final static long serialVersionUID = 111000001667167295L;
    /**
     * Each field may be null, meaning unset. Null fields are left out of the string forms and
     * contribute 0 to the hash.
     */
    private String positionId;
    private BigDecimal amount;
    private BigDecimal slippage;

    public SubmitConditionalPositionCloseRequest() {
    }

    /**
     * Passes the source to the superclass constructor for the inherited state, then shares the
     * immutable String and BigDecimal references with the source.
     */
    public SubmitConditionalPositionCloseRequest(SubmitConditionalPositionCloseRequest object) {
        super(object);
        this.positionId = object.positionId;
        this.amount = object.amount;
        this.slippage = object.slippage;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
    public BigDecimal getSlippage() {
        return slippage;
    }

    public void setSlippage(BigDecimal slippage) {
        this.slippage = slippage;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Matching requires the same type family, equal inherited state and equal fields, checked
        // in that order.
        if (!(o instanceof SubmitConditionalPositionCloseRequest))
            return false;
        if (!super.equals(o))
            return false;

        SubmitConditionalPositionCloseRequest that = (SubmitConditionalPositionCloseRequest) o;

        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) return false;
        // compareTo makes equality scale-insensitive, so amount 2 equals amount 2.000.
        if (amount != null ? (that.amount == null || amount.compareTo(that.amount) != 0) : that.amount != null) return false;
        if (slippage != null ? (that.slippage == null || slippage.compareTo(that.slippage) != 0) : that.slippage != null) return false;
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((positionId != null) ? positionId.hashCode() : 0);
        // Trailing zeros are stripped before hashing so that the hash matches the compareTo-based
        // equals. For example, 2.000 and 2 both become 2 and hash alike.
        result = prime * result + ((amount != null) ? amount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((slippage != null) ? slippage.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SubmitConditionalPositionCloseRequest(");
        // positionId comes first with no separator, and the later fields each carry a leading
        // comma. After them come the inherited values in a fixed order.
        if (positionId != null) {
            sb.append("positionId").append("=").append(objectToString(positionId));
        }
        if (amount != null) {
            sb.append(",").append("amount").append("=").append(objectToString(amount));
        }
        if (slippage != null) {
            sb.append(",").append("slippage").append("=").append(objectToString(slippage));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /*
     * String representation cut to at most length characters, ending in "..." when cut.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less leaves no room before "...", so the result is empty.
        if (length <= 3) return "";
        // The budget starts one above the limit and shrinks by each appended piece. It only steers
        // how much text each objectToString call may produce.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<SubmitConditionalPositionCloseRequest(";
        sb.append(str);
        length = length - str.length();
        if (positionId != null) {
            sb.append("positionId").append("=");
            // The constant 11 is the length of "positionId=". Each later field also pays one
            // character for its comma.
            length = length - 11;
            str = objectToString(positionId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (amount != null) {
            sb.append(",");
            length = length - 1;
            sb.append("amount").append("=");
            length = length - 7;
            str = objectToString(amount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (slippage != null) {
            sb.append(",");
            length = length - 1;
            sb.append("slippage").append("=");
            length = length - 9;
            str = objectToString(slippage, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId").append("=");
            length = length - 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId").append("=");
            length = length - 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId").append("=");
            length = length - 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId").append("=");
            length = length - 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode").append("=");
            length = length - 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType").append("=");
            length = length - 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp").append("=");
            length = length - 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter").append("=");
            length = length - 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The final cut uses the original limit. For example, with a limit of 10 the text becomes
        // "<SubmitCo" (7 characters kept) followed by "...", which is 10 characters in total.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
