/*
 * Holds one instrument's set of four decimal values together with a mapId, as a ProtocolMessage
 * subclass that inherits the request, user, source and timing fields. The class annotation ties it
 * to DirectInvocationHandlerFeedCommissionInfo. equals compares the decimals by numeric value, and
 * hashCode strips trailing zeros so that it agrees with equals. toString lists the non-null own
 * fields first and then the inherited ones. toString(int) builds the same text against a character
 * budget and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerFeedCommissionInfo.class)
public class FeedCommissionInfo extends ProtocolMessage {
    /**
     * Java serialization checks this value, so changing it makes bytes written under the old value
     * unreadable by this class.
     */
    private static final long serialVersionUID = 111000001780212903L;
    private Integer mapId;

    private String instrument;
    /**
     * The four decimal fields are compared by numeric value in equals, so two equal messages may
     * carry them at different scales, for example 1.50 and 1.5.
     */
    private BigDecimal feedComAskPip;
    private BigDecimal feedComBidPip;
    private BigDecimal feedComDukas;
    private BigDecimal feedComNonDukas;

    public FeedCommissionInfo() {
    }

    /**
     * The inherited state is copied by the super constructor, then each field reference is shared;
     * Integer, String and BigDecimal are immutable, so the copy and the source cannot change each
     * other through these fields.
     */
    public FeedCommissionInfo(FeedCommissionInfo object) {
        super(object);
        this.mapId = object.mapId;
        this.instrument = object.instrument;
        this.feedComAskPip = object.feedComAskPip;
        this.feedComBidPip = object.feedComBidPip;
        this.feedComDukas = object.feedComDukas;
        this.feedComNonDukas = object.feedComNonDukas;
    }

    public Integer getMapId() {
        return mapId;
    }

    public void setMapId(Integer mapId) {
        this.mapId = mapId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getFeedComAskPip() {
        return feedComAskPip;
    }

    public void setFeedComAskPip(BigDecimal feedComAskPip) {
        this.feedComAskPip = feedComAskPip;
    }

    public BigDecimal getFeedComBidPip() {
        return feedComBidPip;
    }

    public void setFeedComBidPip(BigDecimal feedComBidPip) {
        this.feedComBidPip = feedComBidPip;
    }

    public BigDecimal getFeedComDukas() {
        return feedComDukas;
    }

    public void setFeedComDukas(BigDecimal feedComDukas) {
        this.feedComDukas = feedComDukas;
    }

    public BigDecimal getFeedComNonDukas() {
        return feedComNonDukas;
    }

    public void setFeedComNonDukas(BigDecimal feedComNonDukas) {
        this.feedComNonDukas = feedComNonDukas;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The instanceof test also rejects null, so no separate null check is needed.
        if (!(o instanceof FeedCommissionInfo))
            return false;
        // Inherited fields are compared by ProtocolMessage.equals before any field declared here.
        if (!super.equals(o))
            return false;

        FeedCommissionInfo that = (FeedCommissionInfo) o;

        if (mapId != null ? !mapId.equals(that.mapId) : that.mapId != null)
            return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        // compareTo is used instead of BigDecimal.equals, which also compares scale: 1.50 vs 1.5
        // gives compareTo 0 and so counts as equal here, while a null on only one side makes the
        // objects unequal.
        if (feedComAskPip != null ? (that.feedComAskPip == null || feedComAskPip.compareTo(that.feedComAskPip) != 0) : that.feedComAskPip != null)
            return false;
        if (feedComBidPip != null ? (that.feedComBidPip == null || feedComBidPip.compareTo(that.feedComBidPip) != 0) : that.feedComBidPip != null)
            return false;
        if (feedComDukas != null ? (that.feedComDukas == null || feedComDukas.compareTo(that.feedComDukas) != 0) : that.feedComDukas != null)
            return false;
        if (feedComNonDukas != null ? (that.feedComNonDukas == null || feedComNonDukas.compareTo(that.feedComNonDukas) != 0) : that.feedComNonDukas != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from super.hashCode lets the inherited fields that equals checks also affect
        // the hash.
        int result = super.hashCode();
        result = prime * result + (mapId != null ? mapId.hashCode() : 0);
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        // stripTrailingZeros maps values that compareTo treats as equal to one form, so 1.50 and
        // 1.5 both hash as 1.5. Without it, equal messages could hash differently and be lost in
        // HashMap or HashSet lookups.
        result = prime * result + (feedComAskPip != null ? feedComAskPip.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (feedComBidPip != null ? feedComBidPip.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (feedComDukas != null ? feedComDukas.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (feedComNonDukas != null ? feedComNonDukas.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only non-null fields are written. Each field after mapId carries a leading comma.
        sb.append("<FeedCommissionInfo(");
        if (mapId != null) {
            sb.append("mapId").append("=").append(objectToString(mapId));
        }
        if (instrument != null) {
            sb.append(",").append("instrument").append("=").append(objectToString(instrument));
        }
        if (feedComAskPip != null) {
            sb.append(",").append("feedComAskPip").append("=").append(objectToString(feedComAskPip));
        }
        if (feedComBidPip != null) {
            sb.append(",").append("feedComBidPip").append("=").append(objectToString(feedComBidPip));
        }
        if (feedComDukas != null) {
            sb.append(",").append("feedComDukas").append("=").append(objectToString(feedComDukas));
        }
        if (feedComNonDukas != null) {
            sb.append(",").append("feedComNonDukas").append("=").append(objectToString(feedComNonDukas));
        }
        // The inherited fields are read through their getters and written after the fields
        // declared here, in a fixed order.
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
     * Returns the same text as toString(), limited to at most maxSymbolsCount characters. A
     * running budget caps each value's rendering, and the final length check enforces the limit.
     */
    public String toString(int maxSymbolsCount) {
        int maxSize = maxSymbolsCount;
        if (maxSymbolsCount > 3) {
            // The working budget starts one above the limit. The result is capped by the final
            // check against maxSize, not by this budget.
            maxSymbolsCount++;
            StringBuilder sb = new StringBuilder();
            String s = "<FeedCommissionInfo(";
            sb.append(s);
            // Worked example: a limit of 50 becomes 51, and subtracting the 20-character prefix
            // "<FeedCommissionInfo(" leaves 31.
            maxSymbolsCount -= s.length();
            if (mapId != null) {
                sb.append("mapId").append("=");
                // Each constant is the length of the label plus "=", here 6 for "mapId=".
                // Separating commas are charged one at a time, so for instrument the budget drops
                // by 1 and then by 11.
                maxSymbolsCount -= 6;
                // The remaining budget, which can already be zero or negative after long labels,
                // is passed down to limit this value's rendering. The text actually produced is
                // then charged back.
                s = objectToString(mapId, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (instrument != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("instrument").append("=");
                maxSymbolsCount -= 11;
                s = objectToString(instrument, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (feedComAskPip != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("feedComAskPip").append("=");
                maxSymbolsCount -= 14;
                s = objectToString(feedComAskPip, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (feedComBidPip != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("feedComBidPip").append("=");
                maxSymbolsCount -= 14;
                s = objectToString(feedComBidPip, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (feedComDukas != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("feedComDukas").append("=");
                maxSymbolsCount -= 13;
                s = objectToString(feedComDukas, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            if (feedComNonDukas != null) {
                sb.append(",");
                --maxSymbolsCount;
                sb.append("feedComNonDukas").append("=");
                maxSymbolsCount -= 16;
                s = objectToString(feedComNonDukas, maxSymbolsCount);
                sb.append(s);
                maxSymbolsCount -= s.length();
            }
            // Inherited fields are charged in the same way, for example 15 for "synchRequestId="
            // plus 1 for its comma.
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
            // Over-long text is cut so that it ends in "..." and is exactly maxSize long: with a
            // limit of 30 and 45 built characters, 27 are kept and three dots are added.
            if (sb.length() > maxSize) {
                sb.setLength(maxSize - 3);
                sb.append("...");
            }
            return sb.toString();
        } else {
            // For limits of 3 or less, no text is built. setLength(maxSize - 3) would receive zero
            // or a negative length, and a negative length throws.
            return "";
        }
    }
}
