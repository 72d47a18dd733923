/*
 * Adds two nullable Long fields, an end time and an interval, to the fields of
 * DFSentimentIndexRequestMessage. The copy constructor, equals and hashCode first defer to that
 * parent and then handle these two fields. Both toString forms print the two local fields, then
 * the instrument, currency and index time read through the parent's getters, then the base message
 * fields, each only when non-null. The bounded form uses the same budget and truncation scheme as
 * the bar and group response messages.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Usage of this Class:
 * - request sentiment index bars up to an end time with a time interval
 */
@DirectHandler(DirectInvocationHandlerDFSentimentIndexGroupRequestMessage.class)
public class DFSentimentIndexGroupRequestMessage
    extends DFSentimentIndexRequestMessage
{
    /**
     * Under Java serialization this id must match on both sides; changing it breaks reading
     * streams written with the old value.
     */
    private static final long serialVersionUID = 111000001764227215L;

    /**
     * Both fields are boxed and may be null. This class enforces no order between indexEndTime and
     * the inherited index time, and no sign or range on timeInterval.
     */
    private Long indexEndTime;
    private Long timeInterval;

    /**
     * Leaves both local fields null; the parent fields keep whatever the parent's no-argument
     * constructor, called implicitly, sets.
     */
    public DFSentimentIndexGroupRequestMessage() {
    }

    /**
     * super(object) copies the parent's request fields. The guards below skip only null values,
     * which would leave the fields at their default null anyway; object itself must not be null.
     */
    public DFSentimentIndexGroupRequestMessage(DFSentimentIndexGroupRequestMessage object) {
        super(object);
        if (null!= object.indexEndTime) {
            this.indexEndTime = object.indexEndTime;
        }
        if (null!= object.timeInterval) {
            this.timeInterval = object.timeInterval;
        }
    }

    public Long getIndexEndTime() {
        return indexEndTime;
    }

    public void setIndexEndTime(Long indexEndTime) {
        this.indexEndTime = indexEndTime;
    }

    public Long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(Long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and unrelated types. super.equals then checks the parent's
        // fields before the two local ones.
        if (!(o instanceof DFSentimentIndexGroupRequestMessage)) return false;
        if (!super.equals(o)) return false;

        DFSentimentIndexGroupRequestMessage that = (DFSentimentIndexGroupRequestMessage) o;

        // Long.equals compares values, so two distinct Long objects holding 60000 are equal; two
        // nulls are equal, but a null and a value are not.
        if (indexEndTime != null ? !indexEndTime.equals(that.indexEndTime) : that.indexEndTime != null) return false;
        if (timeInterval != null ? !timeInterval.equals(that.timeInterval) : that.timeInterval != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with the parent hash h and folds in the end time, then the interval, with
        // multiplier 31; a null adds 0. A null end time and an interval of 5 give 31 * (31 * h +
        // 0) + 5 = 961h + 5.
        int _result = super.hashCode();
        _result = 31 * _result + (indexEndTime != null ? indexEndTime.hashCode() : 0);
        _result = 31 * _result + (timeInterval != null ? timeInterval.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<");
        sb.append("DFSentimentIndexGroupRequestMessage(");
        // indexEndTime is written first without a comma, and timeInterval and every later field
        // carry a leading comma.
        if (indexEndTime != null) {
            sb.append("indexEndTime");
            sb.append("=");
            sb.append(objectToString(indexEndTime));
        }
        if (timeInterval != null) {
            sb.append(",");
            sb.append("timeInterval");
            sb.append("=");
            sb.append(objectToString(timeInterval));
        }
        // Parent fields are read through their getters in the order instrument, currency, index
        // time, followed by the base message fields.
        if (null != getInstrument()) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(getInstrument()));
        }
        if (null != getCurrency()) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(getCurrency()));
        }
        if (null != getIndexTime()) {
            sb.append(",");
            sb.append("indexTime");
            sb.append("=");
            sb.append(objectToString(getIndexTime()));
        }
        if (null != getUserName()) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (null != getSessionId()) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (null != getSynchRequestId()) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (null != getUserId()) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (null != getRequestId()) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (null != getAccountLoginId()) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (null != getSourceNode()) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (null != getSourceServiceType()) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (null != getTimestamp()) {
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
        // Keeps the limit for the final cut. Any value of 3 or less returns an empty string before
        // anything is built, which also keeps originalLength - 3 positive.
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The remaining budget is one above the limit, reduced by exactly what each step appends.
        // With a limit of 40, 41 minus the 37-character prefix leaves 4. A non-null indexEndTime
        // then costs 13 for "indexEndTime=", so its value is rendered with a budget of -9.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<DFSentimentIndexGroupRequestMessage(";
        sb.append(str);
        length = length - str.length();
        if (indexEndTime != null) {
            sb.append("indexEndTime");
            sb.append("=");
            length = length - "indexEndTime".length() - "=".length();
            // The value is rendered against the budget left, and its real length is what gets
            // deducted.
            str = objectToString(indexEndTime, length);
            sb.append(str);
            length = length - str.length();
        }
        if (timeInterval != null) {
            sb.append(",");
            length--;
            sb.append("timeInterval");
            sb.append("=");
            length = length - "timeInterval".length() - "=".length();
            str = objectToString(timeInterval, length);
            sb.append(str);
            length = length - str.length();
        }
        // The parent's request fields come next, each costing a comma, its name, '=' and the
        // rendered value.
        if (null != getInstrument()) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length = length - "instrument".length() - "=".length();
            str = objectToString(getInstrument(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getCurrency()) {
            sb.append(",");
            length--;
            sb.append("currency");
            sb.append("=");
            length = length - "currency".length() - "=".length();
            str = objectToString(getCurrency(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getIndexTime()) {
            sb.append(",");
            length--;
            sb.append("indexTime");
            sb.append("=");
            length = length - "indexTime".length() - "=".length();
            str = objectToString(getIndexTime(), length);
            sb.append(str);
            length = length - str.length();
        }
        // The base message fields follow in the same order as in toString().
        if (null != getUserName()) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length = length - "userName".length() - "=".length();
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSessionId()) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length = length - "sessionId".length() - "=".length();
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSynchRequestId()) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId".length() - "=".length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getUserId()) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length = length - "userId".length() - "=".length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getRequestId()) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId".length() - "=".length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getAccountLoginId()) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId".length() - "=".length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSourceNode()) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode".length() - "=".length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getSourceServiceType()) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType".length() - "=".length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (null != getTimestamp()) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp".length() - "=".length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - ")>".length();
        // Truncation checks the built text, not the budget: output over the limit becomes limit -
        // 3 characters plus '...'. With a limit of 40, any longer output ends as its first 37
        // characters, which are exactly the prefix "<DFSentimentIndexGroupRequestMessage(",
        // followed by '...'.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength- 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
