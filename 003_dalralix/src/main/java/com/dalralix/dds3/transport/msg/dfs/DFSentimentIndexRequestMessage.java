/*
 * Value object for a sentiment index request, holding an instrument, a currency and an index time
 * on top of the fields inherited from AbstractDFSMessage. The accessors read and write the three
 * fields with no checks. The copy constructor duplicates them after the parent has copied its own
 * state. equals and hashCode both start from the parent's result and then fold in the three fields
 * null-safely, so the two stay consistent. The two toString methods render the same field
 * sequence, this class's fields first and then the inherited getters. The length-limited variant
 * charges each piece against a character budget and cuts the result with "..." when it overruns.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(value = DirectInvocationHandlerDFSentimentIndexRequestMessage.class)
public class DFSentimentIndexRequestMessage
    extends AbstractDFSMessage
{
    /**
     * Fixed serialization version; changing it makes instances serialized under the current value
     * fail to deserialize through Java serialization.
     */
    private static final long serialVersionUID = 110999999988644288L;

    //-----------------------------
    // fields declaration 
    //-----------------------------
    private String instrument;
    /**
     * May be null; equals treats two nulls as a match, hashCode counts null as 0, and both
     * toString forms omit it.
     */
    private String currency;
    /**
     * Boxed so an absent time can be null, which equals, hashCode and both toString methods handle
     * apart from any numeric value.
     */
    private Long indexTime;

    //-----------------------------
    // constructors declaration
    //-----------------------------
    public DFSentimentIndexRequestMessage()
    {
    }

    /**
     * Copy constructor
     */
    public DFSentimentIndexRequestMessage(DFSentimentIndexRequestMessage object)
    {
        // The parent copies its own fields first; the three fields below are then shared by
        // reference, which is harmless because String and Long are immutable.
        super(object);
        this.instrument = object.instrument;
        this.currency = object.currency;
        this.indexTime = object.indexTime;
    }

    //-----------------------------
    // methods declaration
    //-----------------------------
    public String getInstrument()
    {
        return this.instrument;
    }

    /**
     * No validation: null and empty strings are stored as given, and both make isInstrumentIndex
     * return false.
     */
    public void setInstrument(String instrument)
    {
        this.instrument = instrument;
    }

    public String getCurrency()
    {
        return this.currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public Long getIndexTime()
    {
        return this.indexTime;
    }

    public void setIndexTime(Long indexTime)
    {
        this.indexTime = indexTime;
    }

    /**
     * True only for a non-null, non-empty instrument; currency and indexTime are not consulted, so
     * a request with instrument "" and a currency set still reports false.
     */
    public boolean isInstrumentIndex() {
        String instrument = getInstrument();
        return instrument != null && !instrument.isEmpty();
    }

    @Override
    public boolean equals(Object o)
    {
        // Identity short-circuit skips all field comparisons when both references are the same
        // object.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(o instanceof DFSentimentIndexRequestMessage)) {
            return false;
        }
        // Inherited fields must match before the local ones are examined.
        if (!super.equals(o)) {
            return false;
        }
        DFSentimentIndexRequestMessage that = ((DFSentimentIndexRequestMessage) o);
        // Each field is compared null-safely: two nulls match, null against non-null does not, and
        // otherwise the value's own equals decides.
        if (this.instrument != null) {
            if (!this.instrument.equals(that.instrument)) {
                return false;
            }
        } else {
            if (that.instrument != null) {
                return false;
            }
        }
        if (this.currency != null) {
            if (!this.currency.equals(that.currency)) {
                return false;
            }
        } else {
            if (that.currency != null) {
                return false;
            }
        }
        if (this.indexTime != null) {
            if (!this.indexTime.equals(that.indexTime)) {
                return false;
            }
        } else {
            if (that.indexTime!= null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // 31-multiplier fold: start from the parent hash, then for each field multiply by 31 and
        // add the field's hash, or 0 for null, in the same order equals checks them.
        int _result = super.hashCode();
        _result = (31 * _result);
        _result += (this.instrument != null) ? this.instrument.hashCode(): 0;
        _result = (31 * _result);
        _result += (this.currency != null) ? this.currency.hashCode(): 0;
        _result = (31 * _result);
        _result += (this.indexTime != null) ? this.indexTime.hashCode(): 0;
        return _result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        // Produces "<DFSentimentIndexRequestMessage(name=value,...)>", writing each field only
        // when it is non-null.
        sb.append("<DFSentimentIndexRequestMessage(");
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (currency!= null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(currency));
        }
        if (indexTime!= null) {
            sb.append(",");
            sb.append("indexTime");
            sb.append("=");
            sb.append(objectToString(indexTime));
        }
        // Inherited fields are read through their getters because they are held by the parent
        // class.
        if (getUserName()!= null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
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
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length)
    {
        // The caller's limit is kept here because length itself is consumed as a running budget
        // and the final truncation needs the original value.
        int originalLength = length;
        // Limits of 3 or less return an empty string, which also keeps originalLength - 3 in the
        // truncation step at 1 or more.
        if (length <= (3)) {
            return "";
        }
        length = (length +(1));
        StringBuilder sb = new StringBuilder();
        String str = "<DFSentimentIndexRequestMessage(";
        sb.append(str);
        // The prefix is 32 characters, so for toString(40) the budget after this step is 41 - 32 =
        // 9.
        length = (length -(str.length()));
        if (instrument!= null) {
            sb.append("instrument");
            sb.append("=");
            // 11 is the length of "instrument=". Each later field deducts its name plus "=" the
            // same way, and 1 for its comma. The value is then rendered by objectToString with
            // whatever budget remains, and its actual length is deducted. Continuing the example,
            // 9 - 11 = -2 is passed here, so the budget can already be negative before any value
            // is rendered.
            length = (length -(11));
            str = objectToString(instrument, length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (currency!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("currency");
            sb.append("=");
            // 9 covers "currency=", the comma having been charged just above.
            length = (length -(9));
            str = objectToString(currency, length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (indexTime!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("indexTime");
            sb.append("=");
            // 10 covers "indexTime=".
            length = (length -(10));
            str = objectToString(indexTime, length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getUserName()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("userName");
            sb.append("=");
            length = (length -(9));
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSessionId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sessionId");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("synchRequestId");
            sb.append("=");
            length = (length -(15));
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("userId");
            sb.append("=");
            length = (length -(7));
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("requestId");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("accountLoginId");
            sb.append("=");
            length = (length -(15));
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sourceNode");
            sb.append("=");
            length = (length -(11));
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("sourceServiceType");
            sb.append("=");
            length = (length -(18));
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length = (length -(1));
            sb.append("timestamp");
            sb.append("=");
            length = (length -(10));
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = (length -(str.length()));
        }
        sb.append(")>");
        length = (length -(2));
        // Whatever the per-field budgeting produced, this check enforces the limit. For example, a
        // 50-character result with a limit of 40 is cut to 37 characters and "..." is appended,
        // giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -(3)));
            sb.append("...");
        }
        return sb.toString();
    }

}
