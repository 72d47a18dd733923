/*
 * Holds one split record: an action id, an instrument group id, an event date held as a Long, a
 * ratio as a BigDecimal and a CorporateActionEventType, on top of the header fields inherited from
 * ProtocolMessage. Instances sit in SplitGroupMessage's list, and that list's equality and hashing
 * call this class's equals and hashCode for each element. The ratio is compared by numeric value
 * rather than by scale, and hashCode normalises it the same way so the two methods agree. Both
 * toString forms print the local fields and then the inherited ones, and the bounded form trims
 * its result to a length the caller gives.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerSplitMessage.class)
public class SplitMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999552806476L;


    private Integer actionId;
    private Integer instrumentGroupId;
    /**
     * Held as a boxed Long, so an unset date is null and is left out of both toString forms rather
     * than printed as zero.
     */
    private Long eventDate;
    /**
     * Two ratios that differ only in trailing zeros, such as 2.0 and 2.00, count as the same value
     * for both equals and hashCode.
     */
    private BigDecimal splitRatio;
    private CorporateActionEventType eventType;

    public SplitMessage() {
    }

    /**
     * Lets the parent copy constructor take the inherited state, then copies every local field by
     * reference. Integer, Long and BigDecimal values cannot change, so sharing them does not tie
     * the two messages' numbers together.
     */
    public SplitMessage(SplitMessage object) {
        super(object);
        this.actionId = object.actionId;
        this.instrumentGroupId = object.instrumentGroupId;
        this.eventDate = object.eventDate;
        this.splitRatio = object.splitRatio;
        this.eventType = object.eventType;
    }

    public Integer getActionId() {
        return actionId;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public Integer getInstrumentGroupId() {
        return instrumentGroupId;
    }

    public void setInstrumentGroupId(Integer instrumentGroupId) {
        this.instrumentGroupId = instrumentGroupId;
    }

    public Long getEventDate() {
        return eventDate;
    }

    public void setEventDate(Long eventDate) {
        this.eventDate = eventDate;
    }

    public BigDecimal getSplitRatio() {
        return splitRatio;
    }

    public void setSplitRatio(BigDecimal splitRatio) {
        this.splitRatio = splitRatio;
    }

    public CorporateActionEventType getEventType() {
        return eventType;
    }

    public void setEventType(CorporateActionEventType eventType) {
        this.eventType = eventType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The inherited header fields are compared through the parent before any local field is
        // checked.
        if (!(o instanceof SplitMessage)) return false;
        if (!super.equals(o)) return false;

        SplitMessage that = (SplitMessage) o;

        if (actionId != null ? !actionId.equals(that.actionId) : that.actionId != null) return false;
        if (instrumentGroupId != null ? !instrumentGroupId.equals(that.instrumentGroupId) : that.instrumentGroupId != null)
            return false;
        if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null) return false;
        // Uses compareTo instead of equals because BigDecimal.equals also compares scale. new
        // BigDecimal("2.0") and new BigDecimal("2.00") are unequal by equals, but compareTo
        // returns 0, so the messages match. The null check on that.splitRatio comes first because
        // compareTo would throw on a null argument.
        if (splitRatio != null ? (that.splitRatio == null || splitRatio.compareTo(that.splitRatio) != 0) : that.splitRatio != null)
            return false;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((actionId == null) ? 0 : actionId.hashCode());
        result = prime * result + ((instrumentGroupId == null) ? 0 : instrumentGroupId.hashCode());
        result = prime * result + ((eventDate == null) ? 0 : eventDate.hashCode());
        // stripTrailingZeros brings equal ratios to one form before hashing: 2.0 and 2.00 both
        // become 2 with scale 0 and so hash the same. This keeps hashCode consistent with the
        // compareTo test in equals. Hashing the raw values would give different codes to messages
        // that equals treats as equal.
        result = prime * result + ((splitRatio == null) ? 0 : splitRatio.stripTrailingZeros().hashCode());
        result = prime * result + ((eventType == null) ? 0 : eventType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<SplitMessage(");
        // actionId is the only field written without a leading comma, so a message without it
        // prints a comma straight after the opening parenthesis.
        if (actionId != null) {
            sb.append("actionId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(actionId));
        }
        if (instrumentGroupId != null) {
            sb.append(",");
            sb.append("instrumentGroupId");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(instrumentGroupId));
        }
        if (eventDate != null) {
            sb.append(",");
            sb.append("eventDate");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(eventDate));
        }
        if (splitRatio != null) {
            sb.append(",");
            sb.append("splitRatio");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(splitRatio));
        }
        if (eventType != null) {
            sb.append(",");
            sb.append("eventType");
            sb.append("=");
            sb.append(ProtocolMessage.objectToString(eventType));
        }
        // The inherited header fields follow the local ones, read through the parent's getters in
        // a fixed order. A null field is skipped together with its name and separator.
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
     * Caps the text at length characters. A limit of 3 or less gives an empty string. Any result
     * longer than the limit is cut to length minus 3 characters, with "..." appended.
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget is raised by one here and then reduced by each piece written. What is left
        // when a value is reached becomes the length handed to objectToString for that value.
        length = length + 1;

        StringBuilder sb = new StringBuilder();
        String str = "<SplitMessage(";
        sb.append(str);
        length = length - str.length();
        if (actionId != null) {
            sb.append("actionId");
            sb.append("=");
            length = length - ("actionId".length() + 1);
            str =  ProtocolMessage.objectToString(actionId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (instrumentGroupId != null) {
            sb.append(",");
            length = length - 1;
            sb.append("instrumentGroupId");
            sb.append("=");
            length = length - ("instrumentGroupId".length() + 1);
            str =  ProtocolMessage.objectToString(instrumentGroupId, length);
            sb.append(str);
            length = length - str.length();
        }
        if (eventDate != null) {
            sb.append(",");
            length = length - 1;
            sb.append("eventDate");
            sb.append("=");
            length = length - ("eventDate".length() + 1);
            str =  ProtocolMessage.objectToString(eventDate, length);
            sb.append(str);
            length = length - str.length();
        }
        if (splitRatio != null) {
            sb.append(",");
            length = length - 1;
            sb.append("splitRatio");
            sb.append("=");
            length = length - ("splitRatio".length() + 1);
            // Worked budget for toString(40) with only actionId and splitRatio set: the start is
            // 41, and "<SplitMessage(" takes 14, leaving 27. "actionId=" takes 9, leaving 18, and
            // a one-character id takes 1, leaving 17. The comma and "splitRatio=" take 12 more, so
            // 5 is passed for the ratio.
            str =  ProtocolMessage.objectToString(splitRatio, length);
            sb.append(str);
            length = length - str.length();
        }
        if (eventType != null) {
            sb.append(",");
            length = length - 1;
            sb.append("eventType");
            sb.append("=");
            length = length - ("eventType".length() + 1);
            str =  ProtocolMessage.objectToString(eventType, length);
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
        // The check uses the caller's original limit, not the running budget. For toString(10),
        // the header and closing alone make 16 characters, so the builder is cut to "<SplitM" and
        // the result is "<SplitM...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
