/*
 * Holds one batch of candle history as a serializable DFS message. The batch has a period, the
 * candles as a single String, a flag saying whether the history is finished, and a position number
 * exposed through IOrderedMessage. The DirectHandler annotation ties the class to
 * DirectInvocationHandlerCandleHistoryGroupMessage. State is plain mutable fields, set one at a
 * time through setters or all at once by the copy constructor. equals, hashCode and both toString
 * forms combine these fields with the state inherited from AbstractDFSMessage, so a new field has
 * to be added to all four to keep them consistent.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerCandleHistoryGroupMessage.class)
public class CandleHistoryGroupMessage
    extends AbstractDFSMessage
    implements IOrderedMessage
{


    /**
     * Java serialization reads a stream only when this value matches the one it was written with.
     * Changing it makes earlier serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 111000001444245388L;
    /**
     * All four fields are boxed and start as null after the no-argument constructor. equals and
     * hashCode treat null as a value of its own, and toString skips it.
     */
    private Long period;
    private String candles;
    private Boolean historyFinished;
    private Integer messageOrder;

    public CandleHistoryGroupMessage() {
        super();
    }

    /**
     * Copies the inherited state through the parent copy constructor, then the four field
     * references one by one. Nothing is checked, so null fields in the source stay null in the
     * copy.
     */
    public CandleHistoryGroupMessage(CandleHistoryGroupMessage object) {
        super(object);
        this.period = object.period;
        this.candles = object.candles;
        this.historyFinished = object.historyFinished;
        this.messageOrder = object.messageOrder;
    }

    /**
     * Gets the value of the period property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getPeriod() {
        return period;
    }

    /**
     * Sets the value of the period property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setPeriod(Long value) {
        this.period = value;
    }

    /**
     * Gets the value of the candles property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCandles() {
        return candles;
    }

    /**
     * Sets the value of the candles property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCandles(String value) {
        this.candles = value;
    }

    /**
     * Gets the value of the historyFinished property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getHistoryFinished() {
        return historyFinished;
    }

    /**
     * Sets the value of the historyFinished property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setHistoryFinished(Boolean value) {
        this.historyFinished = value;
    }

    /**
     * Gets the value of the messageOrder property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    @Override
	public Integer getMessageOrder() {
        // Satisfies IOrderedMessage and returns null when no order was ever set, so code reading
        // messages through that interface can receive null.
        return messageOrder;
    }

    /**
     * Sets the value of the messageOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setMessageOrder(Integer value) {
        this.messageOrder = value;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut. The instanceof test below also rejects null, because instanceof is
        // false for a null reference.
        if (this == o) {
            return true;
        }
        if (!(o instanceof CandleHistoryGroupMessage)) {
            return false;
        }
        // Inherited fields are compared first, and a mismatch there returns before any field of
        // this class is read.
        if (!super.equals(o)) {
            return false;
        }

        CandleHistoryGroupMessage that = ((CandleHistoryGroupMessage) o);

        // Each field is compared null-safely: two nulls match, a null and a non-null do not, and
        // otherwise the boxed value's equals decides.
        if (period != null ? !period.equals(that.period) : that.period != null) {
            return false;
        }
        if (candles != null ? !candles.equals(that.candles) : that.candles != null) {
            return false;
        }
        if (historyFinished != null ? !historyFinished.equals(that.historyFinished) : that.historyFinished != null) {
            return false;
        }
        if (messageOrder != null ? !messageOrder.equals(that.messageOrder) : that.messageOrder != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the parent hash and folds in the fields in the same order as equals,
        // multiplying by 31 each step and counting null as 0. With all four fields null the result
        // is the parent hash h times 923521 (31 to the fourth). With only period set to 60 it is
        // (h*31+60)*29791, because Long.hashCode of 60 is 60. int overflow wraps silently.
        int _result = super.hashCode();
        _result = (31 *_result)+((period!= null)?period.hashCode(): 0);
        _result = (31 *_result)+((candles!= null)?candles.hashCode(): 0);
        _result = (31 *_result)+((historyFinished!= null)?historyFinished.hashCode(): 0);
        _result = (31 *_result)+((messageOrder!= null)?messageOrder.hashCode(): 0);

        return _result;
    }

    @Override
    public String toString() {
        // Writes name=value pairs inside the "<CandleHistoryGroupMessage(" and ")>" wrapper. Each
        // pair is written only when its value is non-null. The candles field is not written at
        // all.
        StringBuilder sb = new StringBuilder();
        sb.append("<CandleHistoryGroupMessage(");
        if (period!= null) {
            sb.append("period");
            sb.append("=");
            sb.append(objectToString(period));
        }
        if (historyFinished!= null) {
            sb.append(",");
            sb.append("historyFinished");
            sb.append("=");
            sb.append(objectToString(historyFinished));
        }
        if (messageOrder!= null) {
            sb.append(",");
            sb.append("messageOrder");
            sb.append("=");
            sb.append(objectToString(messageOrder));
        }
        // Inherited values are read through getters from AbstractDFSMessage. Each is written only
        // when non-null and is always preceded by a comma.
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
    public String toString(int length) {
        // Builds the same text as toString() but passes a shrinking character budget to
        // objectToString for each value, then cuts the result to the requested length. A request
        // of 3 or less returns an empty string, because the cut keeps originalLength - 3
        // characters before the three dots.
        final int originalLength = length;
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<CandleHistoryGroupMessage(";
        sb.append(str);
        // The budget drops by everything appended: 27 for this prefix, the name with its equals
        // sign (7 for "period="), each comma, and the real length of each value text. Later values
        // get whatever is left, which can be negative.
        length -= str.length();
        if (period!= null) {
            sb.append("period");
            sb.append("=");
            length -= 7;
            str = objectToString(period, length);
            sb.append(str);
            length -= str.length();
        }
        if (historyFinished!= null) {
            sb.append(",");
            length -= 1;
            sb.append("historyFinished");
            sb.append("=");
            // 16 is the length of "historyFinished=". Every such constant in this method is the
            // name's length plus one for the equals sign, for example 13 for "messageOrder=" and
            // 18 for "sourceServiceType=".
            length -= 16;
            str = objectToString(historyFinished, length);
            sb.append(str);
            length -= str.length();
        }
        if (messageOrder!= null) {
            sb.append(",");
            length -= 1;
            sb.append("messageOrder");
            sb.append("=");
            length -= 13;
            str = objectToString(messageOrder, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited values follow in the same order as in toString(), each charged one extra
        // for its leading comma.
        if (getUserName()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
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
        sb.append(")>");
        length -= 2;
        // The budget only steers objectToString, and this check enforces the limit on the real
        // text. For example, with length 20 the 27-character prefix alone is too long, so the
        // builder is cut to "<CandleHistoryGro" (17 characters) and "..." is added, giving exactly
        // 20. Text already within the limit is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
