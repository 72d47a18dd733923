/*
 * Carries a group of split records together with the source they came from, as a message type
 * built on ProtocolMessage. It holds a SplitSource value and a list of SplitMessage objects.
 * equals and hashCode combine the inherited state with these two fields. Both toString forms print
 * the two fields and then the inherited header fields, read through the parent's getters. The
 * bounded toString(int) gives each value a shrinking character budget and cuts the final text to
 * the requested length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerSplitGroupMessage.class)
public class SplitGroupMessage extends ProtocolMessage {

    private static final long serialVersionUID = 111000000286452067L;
    private SplitSource splitSource;
    /**
     * Starts as an empty mutable list, so a message built with the no-argument constructor can
     * have splits added through getSplits. setSplits may replace it with any list, including null,
     * and equals, hashCode and both toString forms each handle the null case.
     */
    private List<SplitMessage> splits = new ArrayList<>();

    public SplitGroupMessage() {
    }

    /**
     * Copies the inherited state through the parent copy constructor and shares the same
     * SplitSource constant. The split elements go into a new ArrayList, so adding or removing
     * splits on the copy leaves the source's list alone, while the SplitMessage objects themselves
     * stay shared. When the source's list is null, the copy keeps the empty list from the field
     * initializer.
     */
    public SplitGroupMessage(SplitGroupMessage object) {
        super(object);
        this.splitSource = object.splitSource;
        if (object.splits != null) {
            this.splits = new ArrayList<>(object.splits);
        }
    }

    public SplitSource getSplitSource() {
        return splitSource;
    }

    public void setSplitSource(SplitSource splitSource) {
        this.splitSource = splitSource;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it show up in
     * this message's equals, hashCode and printed text.
     */
    public List<SplitMessage> getSplits() {
        return splits;
    }

    public void setSplits(List<SplitMessage> splits) {
        this.splits = splits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than an exact class check, so an instance of a subclass can
        // compare equal. The parent comparison runs before the local fields, so a difference in
        // the inherited header fields returns false at once.
        if (!(o instanceof SplitGroupMessage)) return false;
        if (!super.equals(o)) return false;

        SplitGroupMessage that = (SplitGroupMessage) o;

        if (splitSource != null ? !splitSource.equals(that.splitSource) : that.splitSource != null) return false;
        // List.equals compares elements pairwise in order, so the same splits in a different order
        // make two messages unequal.
        if (splits != null ? !splits.equals(that.splits) : that.splits != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeds the hash with the parent's hash and folds in each field with the usual
        // multiply-by-31 step. A null field contributes 0, which matches the null handling in
        // equals.
        int result = super.hashCode();
        result = prime * result + ((splitSource == null) ? 0 : splitSource.hashCode());
        result = prime * result + ((splits == null) ? 0 : splits.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SplitGroupMessage(");
        // Only this first field is written without a leading comma; every later field, including
        // the inherited ones, is preceded by one.
        if (splitSource != null) {
            sb.append("splitSource");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(splitSource));
        }
        if (splits != null) {
            sb.append(",");
            sb.append("splits");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(splits));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but keeps it within length characters. For a length of 3
     * or less it returns an empty string. Otherwise a longer result is cut to length minus 3
     * characters and ends in "...", so the returned text is never longer than length.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the limit. It then loses the size of the header and
        // of each name, separator and value written. The amount left at each value is passed to
        // objectToString as the room for that value, so later fields get less room as earlier ones
        // fill it.
        length = length + 1;

        StringBuilder sb = new StringBuilder();
        String str = "<SplitGroupMessage(";
        sb.append(str);
        length = length - str.length();
        if (splitSource != null) {
            sb.append("splitSource");
            sb.append("=");
            length = length - ("splitSource".length() + 1);
            str =  ProtocolMessage.objectToString(splitSource, length);
            sb.append(str);
            length = length - str.length();
        }
        if (splits != null) {
            sb.append(",");
            length = length - 1;
            sb.append("splits");
            sb.append("=");
            length = length - ("splits".length() + 1);
            str =  ProtocolMessage.objectToString(splits, length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - ("synchRequestId".length() + 1);
            str =  ProtocolMessage.objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - ("userId".length() + 1);
            str =  ProtocolMessage.objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - ("requestId".length() + 1);
            str =  ProtocolMessage.objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - ("accountLoginId".length() + 1);
            str =  ProtocolMessage.objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - ("sourceNode".length() + 1);
            str =  ProtocolMessage.objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - ("sourceServiceType".length() + 1);
            str =  ProtocolMessage.objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - ("timestamp".length() + 1);
            str =  ProtocolMessage.objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - ("counter".length() + 1);
            str =  ProtocolMessage.objectToString(getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;
        // The check uses the caller's original limit, not the running budget. For example,
        // toString(10) always exceeds 10 characters, because the header alone is 19. The builder
        // is cut to its first 7 characters, "<SplitG", and "..." is added, giving exactly 10.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
