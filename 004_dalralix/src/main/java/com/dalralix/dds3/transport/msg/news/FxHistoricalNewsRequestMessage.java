/*
 * Holds a from/to pair of longs and a map keyed by NewsSource, on top of the fields inherited from
 * FxNewsFilter. The class provides a copy constructor, plus value equality and hashing that first
 * delegate to the superclass and then mix in its own three fields. There are two text forms.
 * toString lists every field. toString(int) builds the same text while tracking a shrinking budget
 * that it hands to each value's rendering, and then cuts the whole result to the caller's limit,
 * ending it with "..." when it is too long.
 */
package com.dalralix.dds3.transport.msg.news;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Links this class to DirectInvocationHandlerFxHistoricalNewsRequestMessage for binary field
 * access.
 */
@DirectHandler(value = DirectInvocationHandlerFxHistoricalNewsRequestMessage.class)
public class FxHistoricalNewsRequestMessage extends FxNewsFilter {

    private static final long serialVersionUID = 111000000360967132L;

    /**
     * from and to are primitives, so they default to 0 and are never absent. They are always
     * compared, hashed and printed without any null check.
     */
    private long from;
    private long to;
    /**
     * The map starts out empty rather than null, but setLastKnownNewsIds may store null, so every
     * method below checks for null before using it.
     */
    private Map<NewsSource, String> lastKnownNewsIds = new HashMap<NewsSource, String>();

    public FxHistoricalNewsRequestMessage() {
    }

    /**
     * The entries are copied into a fresh HashMap, so a later put on either message leaves the
     * other unchanged. The keys and values themselves are still shared. If the source map is null,
     * the copy keeps the empty map from the field initializer instead of null.
     */
    public FxHistoricalNewsRequestMessage(FxHistoricalNewsRequestMessage object) {
        super(object);
        this.from = object.from;
        this.to = object.to;

        if (object.lastKnownNewsIds != null) {
            this.lastKnownNewsIds = new HashMap<NewsSource, String>();
            this.lastKnownNewsIds.putAll(object.lastKnownNewsIds);
        }
    }

    public long getFrom() {
        return this.from;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public long getTo() {
        return this.to;
    }

    public void setTo(long to) {
        this.to = to;
    }

    /**
     * Returns the stored map itself rather than a copy, so changes made through it change this
     * message.
     */
    public Map<NewsSource, String> getLastKnownNewsIds() {
        return this.lastKnownNewsIds;
    }

    /**
     * Stores the given reference as is, with no copy, and null is accepted.
     */
    public void setLastKnownNewsIds(Map<NewsSource, String> lastKnownNewsIds) {
        this.lastKnownNewsIds = lastKnownNewsIds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types. The superclass fields are then compared
        // before this class's own fields.
        if (!(o instanceof FxHistoricalNewsRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        FxHistoricalNewsRequestMessage that = (FxHistoricalNewsRequestMessage) o;

        if (from != that.from) {
            return false;
        }
        if (to != that.to) {
            return false;
        }
        // Two null maps count as equal. A null map never equals a non-null one, not even an empty
        // one.
        if (lastKnownNewsIds != null ? !lastKnownNewsIds.equals(that.lastKnownNewsIds)
            : that.lastKnownNewsIds != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Folds the 64-bit value into 32 bits by XOR-ing the high half into the low half. For
        // example, from = 0x0000000100000002 gives 1 ^ 2 = 3 before the multiply-and-add step.
        result = prime * result + (int) (from ^ (from >>> 32));
        result = prime * result + (int) (to ^ (to >>> 32));
        // A null map contributes 0. Otherwise the map's own hashCode is used, which depends only
        // on its entries.
        result = prime * result + ((lastKnownNewsIds != null) ? lastKnownNewsIds.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Output has the shape <FxHistoricalNewsRequestMessage(from=...,to=...,...)>. from, to and
        // hot are always written. Every other field is written only when it is non-null, each one
        // preceded by a comma.
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        builder.append("FxHistoricalNewsRequestMessage");
        builder.append("(");
        {
            builder.append("from");
            builder.append("=");
            builder.append(objectToString(from));

        }
        {
            builder.append(",");
            builder.append("to");
            builder.append("=");
            builder.append(objectToString(to));

        }
        if (lastKnownNewsIds != null) {
            builder.append(",");
            builder.append("lastKnownNewsIds");
            builder.append("=");
            builder.append(objectToString(lastKnownNewsIds));

        }
        {
            // hot is written without a null check, unlike the inherited object fields that follow
            // it.
            builder.append(",");
            builder.append("hot");
            builder.append("=");
            builder.append(objectToString(isHot()));

        }
        if (getSources() != null) {
            builder.append(",");
            builder.append("sources");
            builder.append("=");
            builder.append(objectToString(getSources()));

        }
        if (getKeywords() != null) {
            builder.append(",");
            builder.append("keywords");
            builder.append("=");
            builder.append(objectToString(getKeywords()));

        }
        if (getLanguages() != null) {
            builder.append(",");
            builder.append("languages");
            builder.append("=");
            builder.append(objectToString(getLanguages()));

        }
        // The fields from userName onward are read through inherited getters. They appear in the
        // same order in toString(int), so both forms list the same fields.
        if (getUserName() != null) {
            builder.append(",");
            builder.append("userName");
            builder.append("=");
            builder.append(objectToString(getUserName()));

        }
        if (getSessionId() != null) {
            builder.append(",");
            builder.append("sessionId");
            builder.append("=");
            builder.append(objectToString(getSessionId()));

        }
        if (getSynchRequestId() != null) {
            builder.append(",");
            builder.append("synchRequestId");
            builder.append("=");
            builder.append(objectToString(getSynchRequestId()));

        }
        if (getUserId() != null) {
            builder.append(",");
            builder.append("userId");
            builder.append("=");
            builder.append(objectToString(getUserId()));

        }
        if (getRequestId() != null) {
            builder.append(",");
            builder.append("requestId");
            builder.append("=");
            builder.append(objectToString(getRequestId()));

        }
        if (getAccountLoginId() != null) {
            builder.append(",");
            builder.append("accountLoginId");
            builder.append("=");
            builder.append(objectToString(getAccountLoginId()));

        }
        if (getSourceNode() != null) {
            builder.append(",");
            builder.append("sourceNode");
            builder.append("=");
            builder.append(objectToString(getSourceNode()));

        }
        if (getSourceServiceType() != null) {
            builder.append(",");
            builder.append("sourceServiceType");
            builder.append("=");
            builder.append(objectToString(getSourceServiceType()));

        }
        if (getTimestamp() != null) {
            builder.append(",");
            builder.append("timestamp");
            builder.append("=");
            builder.append(objectToString(getTimestamp()));

        }
        if (getCounter() != null) {
            builder.append(",");
            builder.append("counter");
            builder.append("=");
            builder.append(objectToString(getCounter()));

        }
        // ")>" closes the text, and nothing is truncated in this form.
        builder.append(")>");
        return builder.toString();
    }

    @Override
    public String toString(int length) {
        // originalLength keeps the caller's limit for the final cut. length then serves as a
        // running budget, reduced by the size of every piece that is appended.
        int originalLength = length;
        // A limit of 3 or less yields an empty string. This also keeps originalLength - 3 in the
        // cut at the end from going negative, which setLength would reject.
        if (length <= 3) {
            return "";
        }
        length++;
        StringBuilder builder = new StringBuilder();
        {
            String str = "<FxHistoricalNewsRequestMessage(";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = "from";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = "=";
            builder.append(str);
            length -= str.length();
        }
        {
            // Each value is rendered with whatever budget is left at that point, so fields later
            // in the list get less room than earlier ones.
            String str = objectToString(from, length);
            builder.append(str);
            length -= str.length();
        }
        {
            String str = ",";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = "to";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = "=";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = objectToString(to, length);
            builder.append(str);
            length -= str.length();
        }
        // Uses the same comma, name, "=", value sequence and the same null check as toString,
        // keeping the two forms aligned field by field.
        if (lastKnownNewsIds != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "lastKnownNewsIds";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(lastKnownNewsIds, length);
                builder.append(str);
                length -= str.length();
            }

        }
        {
            String str = ",";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = "hot";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = "=";
            builder.append(str);
            length -= str.length();
        }
        {
            // hot is again written with no null check, and it receives the budget left after the
            // map.
            String str = objectToString(isHot(), length);
            builder.append(str);
            length -= str.length();
        }
        if (getSources() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "sources";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSources(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getKeywords() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "keywords";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getKeywords(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getLanguages() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "languages";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getLanguages(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        // From here on, the inherited fields are written in the same order as in toString. Each
        // adds its comma, name and "=" to the text and subtracts their lengths from the budget.
        if (getUserName() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "userName";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getUserName(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getSessionId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "sessionId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSessionId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getSynchRequestId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "synchRequestId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSynchRequestId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getUserId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "userId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getUserId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getRequestId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "requestId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getRequestId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getAccountLoginId() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "accountLoginId";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getAccountLoginId(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getSourceNode() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "sourceNode";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSourceNode(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getSourceServiceType() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "sourceServiceType";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getSourceServiceType(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getTimestamp() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "timestamp";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getTimestamp(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        if (getCounter() != null) {
            {
                String str = ",";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "counter";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = "=";
                builder.append(str);
                length -= str.length();
            }
            {
                String str = objectToString(getCounter(), length);
                builder.append(str);
                length -= str.length();
            }

        }
        {
            // The closing characters are always appended before the length check, so a result that
            // gets cut loses them.
            String str = ")";
            builder.append(str);
            length -= str.length();
        }
        {
            String str = ">";
            builder.append(str);
            length -= str.length();
        }
        // The check compares the finished text with the caller's limit, not with the running
        // budget. For example, a limit of 20 with 55 characters built cuts the builder to 17 and
        // appends "...", giving exactly 20 characters. Text that fits is returned whole.
        if (builder.length() > originalLength) {
            builder.setLength(originalLength - 3);
            builder.append("...");
        }
        return builder.toString();
    }
}
