/*
 * Groups a list of FeedCommissionInfo entries under a mapId and a ucn string, as a ProtocolMessage
 * that inherits the common request and source fields. equals and hashCode pass the list to
 * List.equals and List.hashCode, so each entry is compared with FeedCommissionInfo's value-based
 * decimal rules. toString prints the list through objectToString as one value. The length-bounded
 * toString(int) charges labels and values against a shared budget before a final cut.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerFeedCommissionMessage.class)
public class FeedCommissionMessage extends ProtocolMessage {
    private static final long serialVersionUID = 110999999076028782L;
    private Integer mapId;

    /**
     * Starts as an empty list, so a new message never returns null from getFeedCommissions unless
     * the setter has stored null.
     */
    private List<FeedCommissionInfo> feedCommissions = new ArrayList<>();
    private String ucn;

    public FeedCommissionMessage() {
    }

    /**
     * Field initializers run after super(object), so feedCommissions already holds an empty list
     * here. When the source list is null, the copy keeps that empty list, and the copy is then
     * unequal to its source. Otherwise the copy gets its own ArrayList, so adding or removing
     * entries on one message leaves the other unchanged. The FeedCommissionInfo entries are the
     * same objects, so a setter called on an entry shows in both.
     */
    public FeedCommissionMessage(FeedCommissionMessage object) {
        super(object);
        this.mapId = object.mapId;
        if (object.feedCommissions != null) {
            this.feedCommissions = new ArrayList<>(object.feedCommissions);
        }
        this.ucn = object.ucn;
    }

    public Integer getMapId() {
        return mapId;
    }

    public void setMapId(Integer mapId) {
        this.mapId = mapId;
    }

    /**
     * Returns the stored list itself, not a copy. Changes made through it alter this message's
     * equals and hashCode results, which matters while the message sits in a hashed collection.
     */
    public List<FeedCommissionInfo> getFeedCommissions() {
        return feedCommissions;
    }

    /**
     * Keeps the caller's list by reference and accepts null. Both equals and hashCode handle a
     * null list.
     */
    public void setFeedCommissions(List<FeedCommissionInfo> feedCommissions) {
        this.feedCommissions = feedCommissions;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FeedCommissionMessage))
            return false;
        if (!super.equals(o))
            return false;

        FeedCommissionMessage that = (FeedCommissionMessage) o;

        if (mapId != null ? !mapId.equals(that.mapId) : that.mapId != null)
            return false;
        // List.equals compares sizes and then the elements pairwise in order, so the same entries
        // in a different order make the messages unequal.
        if (feedCommissions != null ? !feedCommissions.equals(that.feedCommissions) : that.feedCommissions != null)
            return false;
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + (mapId != null ? mapId.hashCode() : 0);
        // The list hash combines the entry hashes, which strip trailing zeros from the decimals.
        // This keeps it consistent with the list comparison in equals.
        result = prime * result + (feedCommissions != null ? feedCommissions.hashCode() : 0);
        result = prime * result + (ucn != null ? ucn.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FeedCommissionMessage(");
        if (mapId != null) {
            sb.append("mapId").append("=").append(objectToString(mapId));
        }
        if (feedCommissions != null) {
            // The whole list is rendered by the inherited objectToString as a single value.
            sb.append(",").append("feedCommissions").append("=").append(objectToString(feedCommissions));
        }
        if (ucn != null) {
            sb.append(",").append("ucn").append("=").append(objectToString(ucn));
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
     * This works like FeedCommissionInfo.toString(int). For a limit of 40, the budget becomes 41,
     * and the 23-character prefix "<FeedCommissionMessage(" leaves 18.
     */
    public String toString(int maxSymbolsCount) {
        int maxSize = maxSymbolsCount;
        if (maxSymbolsCount > 3) {
            maxSymbolsCount++;
            StringBuilder sb = new StringBuilder();
            String s = "<FeedCommissionMessage(";
            sb.append(s);
            maxSymbolsCount -= s.length();
            if (mapId != null) {
                sb.append("mapId").append("=");
                maxSymbolsCount -= 6;
                s = objectToString(mapId, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (feedCommissions != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("feedCommissions").append("=");
                // 16 is the length of "feedCommissions=". The whole list receives the remaining
                // budget in one objectToString call rather than a share per entry.
                maxSymbolsCount -= 16;
                s = objectToString(feedCommissions, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (ucn != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("ucn").append("=");
                // 4 is the length of "ucn=", charged after the one character for the comma.
                maxSymbolsCount -= 4;
                s = objectToString(ucn, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (getSynchRequestId() != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("synchRequestId").append("=");
                maxSymbolsCount -= 15;
                s = objectToString(getSynchRequestId(), maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (getUserId() != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("userId").append("=");
                maxSymbolsCount -= 7;
                s = objectToString(getUserId(), maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (getRequestId() != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("requestId").append("=");
                maxSymbolsCount -= 10;
                s = objectToString(getRequestId(), maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (getAccountLoginId() != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("accountLoginId").append("=");
                maxSymbolsCount -= 15;
                s = objectToString(getAccountLoginId(), maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (getSourceNode() != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("sourceNode").append("=");
                maxSymbolsCount -= 11;
                s = objectToString(getSourceNode(), maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (getSourceServiceType() != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("sourceServiceType").append("=");
                maxSymbolsCount -= 18;
                s = objectToString(getSourceServiceType(), maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (getTimestamp() != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("timestamp").append("=");
                maxSymbolsCount -= 10;
                s = objectToString(getTimestamp(), maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (getCounter() != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("counter").append("=");
                maxSymbolsCount -= 8;
                s = objectToString(getCounter(), maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            sb.append(")>");
            maxSymbolsCount -= 2;
            // The result is cut to exactly maxSize characters ending in "...". For example, 60
            // built characters with a limit of 25 keep 22 and add the three dots.
            if (sb.length() > maxSize) {
                sb.setLength(maxSize - 3);
                sb.append("...");
            }
            return sb.toString();
        } else {
            // Limits of 3 or less yield an empty string, because the truncation step needs room
            // for the three-dot marker.
            return "";
        }
    }
}
