/*
 * A session message that carries six nullable values, three strings and three longs, next to the
 * session fields it inherits from SessionProtocolMessage. It has a copy constructor, and equals
 * and hashCode that treat null safely and cover all of these values. It also has two text
 * renderings. toString lists each non-null field as label=value: its own fields first, then the
 * inherited ones in a fixed order. toString(int) builds the same text while counting down a
 * character budget, hands what is left of the budget to each value's formatter, and cuts the
 * finished text to the requested limit with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerMarketInfo.class)
public class MarketInfo extends SessionProtocolMessage {

    /**
     * Java serialization compares this value with the one stored in a stream, so changing it makes
     * instances written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998727036548L;

    /**
     * Any of the six fields may be null; equals, hashCode and both toString forms treat null as an
     * absent value instead of failing on it.
     */
    private String name;
    private String shortName;
    private String timeZone;
    /**
     * Boxed Long, so null is a possible value distinct from 0L, and equals compares these by value
     * rather than by identity.
     */
    private Long dayOffset;
    private Long workHoursOpen;
    private Long workHoursClose;

    public MarketInfo() {
        super();
    }

    /**
     * Lets the superclass copy its own state, then copies the six field references; sharing them
     * is harmless because String and Long are immutable. A null argument throws
     * NullPointerException, at the latest on the first field read.
     */
    public MarketInfo(MarketInfo object) {
        super(object);
        this.name = object.name;
        this.shortName = object.shortName;
        this.timeZone = object.timeZone;
        this.dayOffset = object.dayOffset;
        this.workHoursOpen = object.workHoursOpen;
        this.workHoursClose = object.workHoursClose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Long getDayOffset() {
        return dayOffset;
    }

    public void setDayOffset(Long dayOffset) {
        this.dayOffset = dayOffset;
    }

    public Long getWorkHoursOpen() {
        return workHoursOpen;
    }

    public void setWorkHoursOpen(Long workHoursOpen) {
        this.workHoursOpen = workHoursOpen;
    }

    public Long getWorkHoursClose() {
        return workHoursClose;
    }

    public void setWorkHoursClose(Long workHoursClose) {
        this.workHoursClose = workHoursClose;
    }

    /**
     * Equal only if the other object passes instanceof MarketInfo (a subclass instance does), the
     * superclass judges its fields equal, and each of the six fields is either null on both sides
     * or equal by equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MarketInfo))
            return false;
        if (!super.equals(o))
            return false;

        MarketInfo that = (MarketInfo) o;

        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (shortName != null ? !shortName.equals(that.shortName) : that.shortName != null)
            return false;
        if (timeZone != null ? !timeZone.equals(that.timeZone) : that.timeZone != null)
            return false;
        if (dayOffset != null ? !dayOffset.equals(that.dayOffset) : that.dayOffset != null)
            return false;
        if (workHoursOpen != null ? !workHoursOpen.equals(that.workHoursOpen) : that.workHoursOpen != null)
            return false;
        if (workHoursClose != null ? !workHoursClose.equals(that.workHoursClose) : that.workHoursClose != null)
            return false;

        return true;
    }

    /**
     * Starts from the superclass hash and folds in the six fields in the same order as equals,
     * multiplying by 31 at each step with silent int overflow; a null field adds 0. Because it
     * uses exactly the fields equals compares, equal messages hash alike. Example: with all six
     * fields null the result is the superclass hash times 31 to the sixth power.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (name != null ? name.hashCode() : 0);
        result = prime * result + (shortName != null ? shortName.hashCode() : 0);
        result = prime * result + (timeZone != null ? timeZone.hashCode() : 0);
        result = prime * result + (dayOffset != null ? dayOffset.hashCode() : 0);
        result = prime * result + (workHoursOpen != null ? workHoursOpen.hashCode() : 0);
        result = prime * result + (workHoursClose != null ? workHoursClose.hashCode() : 0);
        return result;
    }

    /**
     * Renders each value through the inherited objectToString; fields that are null are left out
     * entirely.
     */
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("<MarketInfo(");

        if (name != null) {
            sb.append("name").append("=").append(objectToString(name));
        }

        if (shortName != null) {
            sb.append(",").append("shortName").append("=").append(objectToString(shortName));
        }

        if (timeZone != null) {
            sb.append(",").append("timeZone").append("=").append(objectToString(timeZone));
        }

        if (dayOffset != null) {
            sb.append(",").append("dayOffset").append("=").append(objectToString(dayOffset));
        }

        if (workHoursOpen != null) {
            sb.append(",").append("workHoursOpen").append("=").append(objectToString(workHoursOpen));
        }

        if (workHoursClose != null) {
            sb.append(",").append("workHoursClose").append("=").append(objectToString(workHoursClose));
        }

        // The inherited session fields follow the message's own fields, always in this order, each
        // read through its getter.
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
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

    /**
     * Builds the same text as toString() under a limit. The variable length holds the room still
     * left: each label with its '=' and each comma is subtracted by hand, the remaining room is
     * passed to objectToString for the value, and the length of the returned text is subtracted as
     * well.
     */
    public String toString(int length) {

        int originalLength = length;

        // A limit of 3 or less leaves no room beyond an ellipsis, so the result is the empty
        // string.
        if (length <= 3) {
            return "";
        }
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<MarketInfo(";
        sb.append(str);
        // Example: toString(20) starts the budget at 21. Subtracting the 12-character prefix
        // leaves 9, and a non-null name then costs 5 for "name=", so its value is rendered with a
        // budget of 4.
        length = length - str.length();

        if (name != null) {
            sb.append("name").append("=");
            // Each number subtracted here and below is the label's length plus one for '='.
            // Renaming a label without adjusting its number skews the budget for every field after
            // it.
            length = length - 5;
            str = objectToString(name, length);
            sb.append(str);
            length = length - str.length();
        }

        if (shortName != null) {
            sb.append(",");
            length = length - 1;
            sb.append("shortName").append("=");
            length = length - 10;
            str = objectToString(shortName, length);
            sb.append(str);
            length = length - str.length();
        }

        if (timeZone != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timeZone").append("=");
            length = length - 9;
            str = objectToString(timeZone, length);
            sb.append(str);
            length = length - str.length();
        }

        if (dayOffset != null) {
            sb.append(",");
            length = length - 1;
            sb.append("dayOffset").append("=");
            length = length - 10;
            str = objectToString(dayOffset, length);
            sb.append(str);
            length = length - str.length();
        }

        if (workHoursOpen != null) {
            sb.append(",");
            length = length - 1;
            sb.append("workHoursOpen").append("=");
            length = length - 14;
            str = objectToString(workHoursOpen, length);
            sb.append(str);
            length = length - str.length();
        }

        if (workHoursClose != null) {
            sb.append(",");
            length = length - 1;
            sb.append("workHoursClose").append("=");
            length = length - 15;
            str = objectToString(workHoursClose, length);
            sb.append(str);
            length = length - str.length();
        }

        // The inherited session fields use the same bookkeeping, in the same order as in
        // toString().
        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId").append("=");
            length = length - 10;
            str = objectToString(getSessionId(), length);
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
        // The budget only guides how values are rendered; this check is what enforces the limit.
        // Example: 40 built characters with a limit of 20 are cut to 17 and given "...", so
        // exactly 20 are returned.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
