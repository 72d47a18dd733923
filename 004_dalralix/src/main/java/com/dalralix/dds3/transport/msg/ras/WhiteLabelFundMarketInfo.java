/*
 * Carries a partner id and four strings for opening and closing day and hour as a ProtocolMessage
 * subclass, with value-based equality, hashing and two text renderings. Every own field is a
 * nullable reference. The copy constructor, equals, hashCode and both toString methods handle the
 * five fields in the same fixed order, before the inherited state. The text forms print each own
 * field only when non-null, followed by the inherited synchRequestId, userId, requestId,
 * accountLoginId, sourceNode, sourceServiceType, timestamp and counter under the same rule. The
 * bounded variant spends a shared character budget and clips the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerWhiteLabelFundMarketInfo.class)
public class WhiteLabelFundMarketInfo extends ProtocolMessage
{
    private static final long serialVersionUID = 110999999395442698L;
    /**
     * A boxed Integer, so it can be left null. equals compares it with Integer.equals, so two
     * separately boxed ids of the same value match.
     */
    private Integer wlPartnerId;
    /**
     * The day and hour fields are free-form Strings that may be null. Nothing in this class checks
     * their format or how the open time relates to the close time.
     */
    private String openDay;
    private String openHour;
    private String closeDay;
    private String closeHour;

    public WhiteLabelFundMarketInfo()
    {
    }

    /**
     * All five fields are Integer or String, which are immutable, so copying the references gives
     * a copy whose fields cannot change through the source.
     */
    public WhiteLabelFundMarketInfo(WhiteLabelFundMarketInfo object)
    {
        super(object);
        wlPartnerId = object.wlPartnerId;
        openDay = object.openDay;
        openHour = object.openHour;
        closeDay = object.closeDay;
        closeHour = object.closeHour;
    }

    public Integer getWlPartnerId()
    {
        return wlPartnerId;
    }

    /**
     * Stores the value without checks; a null is accepted and is then left out of both toString
     * forms.
     */
    public void setWlPartnerId(Integer wlPartnerId)
    {
        this.wlPartnerId = wlPartnerId;
    }

    public String getOpenDay()
    {
        return openDay;
    }

    public void setOpenDay(String openDay)
    {
        this.openDay = openDay;
    }

    public String getOpenHour()
    {
        return openHour;
    }

    public void setOpenHour(String openHour)
    {
        this.openHour = openHour;
    }

    public String getCloseDay()
    {
        return closeDay;
    }

    public void setCloseDay(String closeDay)
    {
        this.closeDay = closeDay;
    }

    public String getCloseHour()
    {
        return closeHour;
    }

    public void setCloseHour(String closeHour)
    {
        this.closeHour = closeHour;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WhiteLabelFundMarketInfo)) return false;
        if (!super.equals(o)) return false;

        WhiteLabelFundMarketInfo that = (WhiteLabelFundMarketInfo) o;

        if (wlPartnerId != null ? !wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId != null) return false;
        if (openDay != null ? !openDay.equals(that.openDay) : that.openDay != null) return false;
        if (openHour != null ? !openHour.equals(that.openHour) : that.openHour != null) return false;
        if (closeDay != null ? !closeDay.equals(that.closeDay) : that.closeDay != null) return false;
        if (closeHour != null ? !closeHour.equals(that.closeHour) : that.closeHour != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (wlPartnerId != null ? wlPartnerId.hashCode() : 0);
        result = prime * result + (openDay != null ? openDay.hashCode() : 0);
        result = prime * result + (openHour != null ? openHour.hashCode() : 0);
        result = prime * result + (closeDay != null ? closeDay.hashCode() : 0);
        result = prime * result + (closeHour != null ? closeHour.hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<WhiteLabelFundMarketInfo(");
        if (wlPartnerId != null) {
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(wlPartnerId));
        }
        if (openDay != null) {
            sb.append(",");
            sb.append("openDay");
            sb.append("=");
            sb.append(objectToString(openDay));
        }
        if (openHour != null) {
            sb.append(",");
            sb.append("openHour");
            sb.append("=");
            sb.append(objectToString(openHour));
        }
        if (closeDay != null) {
            sb.append(",");
            sb.append("closeDay");
            sb.append("=");
            sb.append(objectToString(closeDay));
        }
        if (closeHour != null) {
            sb.append(",");
            sb.append("closeHour");
            sb.append("=");
            sb.append(objectToString(closeHour));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the toString() text under a limit: each value gets the budget remaining after what
     * is already written, and the final string is clipped to at most length characters.
     */
    public String toString(int length)
    {
        String str;
        int totalLength = length;
        // Anything at or below 3 returns "", so the later setLength(length - 3) never gets a
        // negative argument.
        if (totalLength <= 3) {
            return "";
        }
        // Budget example: length 50 gives 51, minus 26 for "<WhiteLabelFundMarketInfo(" leaves 25,
        // and minus 12 for "wlPartnerId=" passes 13 for the id. If that call returns 2 characters,
        // 11 remain, and ",openDay=" takes 9 more, leaving 2 for openDay.
        totalLength++;
        StringBuilder sb = new StringBuilder();
        sb.append("<WhiteLabelFundMarketInfo(");
        totalLength -= (str = "<WhiteLabelFundMarketInfo(").length();
        if (wlPartnerId != null) {
            sb.append("wlPartnerId");
            sb.append("=");
            totalLength -= "wlPartnerId".length() + "=".length();
            sb.append(str = objectToString(wlPartnerId, totalLength));
            // The deduction uses the returned text's actual length, so a short value leaves more
            // budget for the fields after it, and the budget may fall below zero for later fields.
            totalLength -= str.length();
        }
        if (openDay != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("openDay");
            sb.append("=");
            totalLength -= "openDay".length() + "=".length();
            sb.append(str = objectToString(openDay, totalLength));
            totalLength -= str.length();
        }
        if (openHour != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("openHour");
            sb.append("=");
            totalLength -= "openHour".length() + "=".length();
            sb.append(str = objectToString(openHour, totalLength));
            totalLength -= str.length();
        }
        if (closeDay != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("closeDay");
            sb.append("=");
            totalLength -= "closeDay".length() + "=".length();
            sb.append(str = objectToString(closeDay, totalLength));
            totalLength -= str.length();
        }
        if (closeHour != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("closeHour");
            sb.append("=");
            totalLength -= "closeHour".length() + "=".length();
            sb.append(str = objectToString(closeHour, totalLength));
            totalLength -= str.length();
        }
        // The inherited fields from here on follow the same pattern and the same order as in
        // toString(), so both forms list fields identically.
        if (getSynchRequestId() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("synchRequestId");
            sb.append("=");
            totalLength -= "synchRequestId".length() + "=".length();
            sb.append(str = objectToString(getSynchRequestId(), totalLength));
            totalLength -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("userId");
            sb.append("=");
            totalLength -= "userId".length() + "=".length();
            sb.append(str = objectToString(getUserId(), totalLength));
            totalLength -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("requestId");
            sb.append("=");
            totalLength -= "requestId".length() + "=".length();
            sb.append(str = objectToString(getRequestId(), totalLength));
            totalLength -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("accountLoginId");
            sb.append("=");
            totalLength -= "accountLoginId".length() + "=".length();
            sb.append(str = objectToString(getAccountLoginId(), totalLength));
            totalLength -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("sourceNode");
            sb.append("=");
            totalLength -= "sourceNode".length() + "=".length();
            sb.append(str = objectToString(getSourceNode(), totalLength));
            totalLength -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("sourceServiceType");
            sb.append("=");
            totalLength -= "sourceServiceType".length() + "=".length();
            sb.append(str = objectToString(getSourceServiceType(), totalLength));
            totalLength -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("timestamp");
            sb.append("=");
            totalLength -= "timestamp".length() + "=".length();
            sb.append(str = objectToString(getTimestamp(), totalLength));
            totalLength -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            totalLength -= ",".length();
            sb.append("counter");
            sb.append("=");
            totalLength -= "counter".length() + "=".length();
            sb.append(str = objectToString(getCounter(), totalLength));
            totalLength -= str.length();
        }
        sb.append(")>");
        totalLength -= ")>".length();
        // A build of 70 characters with length 50 becomes its first 47 characters plus "...",
        // exactly 50 characters; a build of 50 or fewer is returned whole, without the marker.
        if (sb.length() > length) {
            sb.setLength(length - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
