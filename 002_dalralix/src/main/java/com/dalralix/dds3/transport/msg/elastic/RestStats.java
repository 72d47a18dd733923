/*
 * A message type that extends ProtocolMessage and carries an identifier, a status, a tag, a
 * free-text comment and six nullable Long timing values, all reached through plain getters and
 * setters. The copy constructor hands the inherited state to the superclass and then copies the
 * ten local fields. equals and hashCode combine the superclass result with every local field, so
 * instances that are equal also hash alike. Both toString forms print only non-null values: first
 * the local fields, then the inherited ones. The int variant keeps a running character budget and,
 * if the output still exceeds the cap, cuts it and ends it with "...".
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation names DirectInvocationHandlerRestStats as this class's direct handler, so
 * renaming or moving either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerRestStats.class)
public class RestStats extends ProtocolMessage {
    /**
     * Java serialization compares this value with the one stored in a stream, so changing it stops
     * previously serialized instances from deserializing.
     */
    private static final long serialVersionUID = 111000002019349612L;

    /**
     * The capitalised field names are used as they stand, and toString prints the same names as
     * labels, so renaming a field alone leaves the printed label unchanged.
     */
    private String Id;
    private String Status;
    private String Tag;
    private String comment;

    /**
     * Every timing value is a boxed Long that may be null; a null is left out of both toString
     * forms and, in equals, matches only another null.
     */
    private Long timeInbound;
    private Long timeOutbound;
    private Long timeDelta;
    private Long timeDeltaIn;
    private Long timeDeltaOut;
    private Long timeDeltaSub;

    public RestStats() {
    }

    /**
     * Strings and Longs are immutable, so sharing references with the source is enough for an
     * independent copy; a null source fails with NullPointerException on the first field read, if
     * not already inside super.
     */
    public RestStats(RestStats object) {
        super(object);

        this.Id = object.Id;
        this.Status = object.Status;
        this.Tag = object.Tag;
        this.comment = object.comment;

        this.timeInbound = object.timeInbound;
        this.timeOutbound = object.timeOutbound;
        this.timeDelta = object.timeDelta;
        this.timeDeltaIn = object.timeDeltaIn;
        this.timeDeltaOut = object.timeDeltaOut;
        this.timeDeltaSub = object.timeDeltaSub;
    }

    public String getId() {
        return this.Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getStatus() {
        return this.Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getTag() {
        return this.Tag;
    }

    public void setTag(String Tag) {
        this.Tag = Tag;
    }

    public String getComment() {
        return this.comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getTimeInbound() {
        return this.timeInbound;
    }

    public void setTimeInbound(Long timeInbound) {
        this.timeInbound = timeInbound;
    }

    public Long getTimeOutbound() {
        return this.timeOutbound;
    }

    public void setTimeOutbound(Long timeOutbound) {
        this.timeOutbound = timeOutbound;
    }

    public Long getTimeDelta() {
        return this.timeDelta;
    }

    public void setTimeDelta(Long timeDelta) {
        this.timeDelta = timeDelta;
    }

    public Long getTimeDeltaIn() {
        return this.timeDeltaIn;
    }

    public void setTimeDeltaIn(Long timeDeltaIn) {
        this.timeDeltaIn = timeDeltaIn;
    }

    public Long getTimeDeltaOut() {
        return this.timeDeltaOut;
    }

    public void setTimeDeltaOut(Long timeDeltaOut) {
        this.timeDeltaOut = timeDeltaOut;
    }

    public Long getTimeDeltaSub() {
        return this.timeDeltaSub;
    }

    public void setTimeDeltaSub(Long timeDeltaSub) {
        this.timeDeltaSub = timeDeltaSub;
    }

    @Override
    @SuppressWarnings({"PMD.NPathComplexity", "checkstyle:CyclomaticComplexity", "checkstyle:javaNCSS"})
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a getClass comparison lets a subclass instance pass this check,
        // after which the inherited state is compared by super.equals.
        if (!(o instanceof RestStats)) return false;
        // Inherited fields are checked before the local ones, which matches hashCode starting from
        // super.hashCode.
        if (!super.equals(o)) return false;

        RestStats that = (RestStats) o;

        // Null-safe comparison: two nulls count as equal, null against non-null is unequal,
        // otherwise String.equals decides.
        if (this.Id != null ? !this.Id.equals(that.Id) : that.Id != null) return false;
        if (this.Status != null ? !this.Status.equals(that.Status) : that.Status != null) return false;
        if (this.Tag != null ? !this.Tag.equals(that.Tag) : that.Tag != null) return false;
        if (this.comment != null ? !this.comment.equals(that.comment) : that.comment != null) return false;

        // Long.equals compares numeric values, so two separately boxed Longs holding the same
        // number still match even when they are distinct objects.
        if (this.timeInbound != null ? !this.timeInbound.equals(that.timeInbound) : that.timeInbound != null) return false;
        if (this.timeOutbound != null ? !this.timeOutbound.equals(that.timeOutbound) : that.timeOutbound != null) return false;
        if (this.timeDelta != null ? !this.timeDelta.equals(that.timeDelta) : that.timeDelta != null) return false;
        if (this.timeDeltaIn != null ? !this.timeDeltaIn.equals(that.timeDeltaIn) : that.timeDeltaIn != null) return false;
        if (this.timeDeltaOut != null ? !this.timeDeltaOut.equals(that.timeDeltaOut) : that.timeDeltaOut != null) return false;
        if (this.timeDeltaSub != null ? !this.timeDeltaSub.equals(that.timeDeltaSub) : that.timeDeltaSub != null) return false;

        return true;
    }

    @Override
    @SuppressWarnings({"PMD.NPathComplexity", "checkstyle:CyclomaticComplexity", "checkstyle:javaNCSS"})
    public int hashCode() {
        final int prime = 31;
        // Starting from the superclass hash keeps hashCode consistent with equals, which also
        // requires super.equals to hold.
        int result = super.hashCode();

        // Each step is result = 31 * result + fieldHash, with 0 for null, so field order matters.
        // For example, with every local field null the result is super.hashCode() * 31^10,
        // wrapping on int overflow.
        result = prime * result + ((this.Id != null) ? this.Id.hashCode() : 0);
        result = prime * result + ((this.Status != null) ? this.Status.hashCode() : 0);
        result = prime * result + ((this.Tag != null) ? this.Tag.hashCode() : 0);
        result = prime * result + ((this.comment != null) ? this.comment.hashCode() : 0);

        result = prime * result + ((this.timeInbound != null) ? this.timeInbound.hashCode() : 0);
        result = prime * result + ((this.timeOutbound != null) ? this.timeOutbound.hashCode() : 0);
        result = prime * result + ((this.timeDelta != null) ? this.timeDelta.hashCode() : 0);
        result = prime * result + ((this.timeDeltaIn != null) ? this.timeDeltaIn.hashCode() : 0);
        result = prime * result + ((this.timeDeltaOut != null) ? this.timeDeltaOut.hashCode() : 0);
        result = prime * result + ((this.timeDeltaSub != null) ? this.timeDeltaSub.hashCode() : 0);

        return result;
    }

    @Override
    @SuppressWarnings({"PMD.NPathComplexity", "checkstyle:CyclomaticComplexity", "checkstyle:javaNCSS"})
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The output takes the form <RestStats(Id=a,Status=b,...)>, with each value rendered by
        // the inherited objectToString.
        sb.append("<").append("RestStats").append("(");

        // Id is written first with no leading comma; every later field adds its own comma before
        // its label.
        if (this.Id != null) {
            sb.append("Id").append("=").append(objectToString(this.Id));
        }
        if (this.Status != null) {
            sb.append(",").append("Status").append("=").append(objectToString(this.Status));
        }
        if (this.Tag != null) {
            sb.append(",").append("Tag").append("=").append(objectToString(this.Tag));
        }
        if (this.comment != null) {
            sb.append(",").append("comment").append("=").append(objectToString(this.comment));
        }

        if (this.timeInbound != null) {
            sb.append(",").append("timeInbound").append("=").append(objectToString(this.timeInbound));
        }
        if (this.timeOutbound != null) {
            sb.append(",").append("timeOutbound").append("=").append(objectToString(this.timeOutbound));
        }
        if (this.timeDelta != null) {
            sb.append(",").append("timeDelta").append("=").append(objectToString(this.timeDelta));
        }
        if (this.timeDeltaIn != null) {
            sb.append(",").append("timeDeltaIn").append("=").append(objectToString(this.timeDeltaIn));
        }
        if (this.timeDeltaOut != null) {
            sb.append(",").append("timeDeltaOut").append("=").append(objectToString(this.timeDeltaOut));
        }
        if (this.timeDeltaSub != null) {
            sb.append(",").append("timeDeltaSub").append("=").append(objectToString(this.timeDeltaSub));
        }

        // Inherited values are read through the superclass getters and printed after the local
        // fields, in the same order used by the budgeted variant below.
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

    @Override
    @SuppressWarnings({"PMD.NPathComplexity", "checkstyle:CyclomaticComplexity", "checkstyle:javaNCSS", "PMD.NcssCount"})
    public String toString(int length) {
        // The untouched cap is kept because the final truncation check measures against it, not
        // against the running budget.
        int originalLength = length;
        // A cap of 3 or less cannot hold even the "..." marker, so nothing is returned.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the cap; only the objectToString calls read it, so
        // this changes how much text each value is offered, while the final cut still uses
        // originalLength.
        length += 1;
        StringBuilder sb = new StringBuilder();

        String str = "<" + "RestStats" + "(";
        sb.append(str);
        // "<RestStats(" is 11 characters, so a cap of 50 leaves 50 + 1 - 11 = 40 for the fields.
        length -= str.length();

        if (this.Id != null) {
            sb.append("Id").append("=");
            // 3 is the length of "Id="; each later subtraction is likewise the label length plus
            // one for the "=".
            length -= 3;
            // Each value gets only the budget still remaining and reduces it by what was actually
            // appended, so earlier fields crowd out later ones.
            str = objectToString(this.Id, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.Status != null) {
            sb.append(",");
            // Accounts for the comma just appended; each later block also subtracts one for its
            // comma.
            --length;
            sb.append("Status").append("=");
            length -= 7;
            str = objectToString(this.Status, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.Tag != null) {
            sb.append(",");
            --length;
            sb.append("Tag").append("=");
            length -= 4;
            str = objectToString(this.Tag, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.comment != null) {
            sb.append(",");
            --length;
            sb.append("comment").append("=");
            length -= 8;
            str = objectToString(this.comment, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.timeInbound != null) {
            sb.append(",");
            --length;
            sb.append("timeInbound").append("=");
            // "timeInbound=" is 12 characters.
            length -= 12;
            str = objectToString(this.timeInbound, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.timeOutbound != null) {
            sb.append(",");
            --length;
            sb.append("timeOutbound").append("=");
            length -= 13;
            str = objectToString(this.timeOutbound, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.timeDelta != null) {
            sb.append(",");
            --length;
            sb.append("timeDelta").append("=");
            length -= 10;
            str = objectToString(this.timeDelta, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.timeDeltaIn != null) {
            sb.append(",");
            --length;
            sb.append("timeDeltaIn").append("=");
            length -= 12;
            str = objectToString(this.timeDeltaIn, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.timeDeltaOut != null) {
            sb.append(",");
            --length;
            sb.append("timeDeltaOut").append("=");
            length -= 13;
            str = objectToString(this.timeDeltaOut, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.timeDeltaSub != null) {
            sb.append(",");
            --length;
            sb.append("timeDeltaSub").append("=");
            // "timeDeltaSub=" is 13 characters, the same as "timeDeltaOut=" above.
            length -= 13;
            str = objectToString(this.timeDeltaSub, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId").append("=");
            // "synchRequestId=" is 15 characters; inherited values are budgeted exactly like the
            // local ones.
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType").append("=");
            // "sourceServiceType=" is 18 characters.
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        // The closing ")>" is always appended, even when the budget is already used up, so the
        // text can exceed the cap and the check below must enforce it.
        sb.append(")>");
        length -= 2;
        // When the text is longer than the cap, it keeps originalLength - 3 characters and appends
        // "...", giving exactly originalLength characters. For example, a cap of 20 and 35 built
        // characters gives 17 kept plus "..."; the early return means the kept length is at least
        // 1.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
