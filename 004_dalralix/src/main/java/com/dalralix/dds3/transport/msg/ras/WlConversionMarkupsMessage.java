/*
 * Holds a protocol message carrying a ucn string, a settlement id and a map from Integer keys to
 * BigDecimal values, next to the request and source fields inherited from ProtocolMessage. The
 * copy constructor, equals, hashCode and both toString forms each handle the three local fields
 * and then rely on or read the inherited ones, so these five places change together. The map is
 * handed out and replaced by reference, so callers share it with the message.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerWlConversionMarkupsMessage.class)
public class WlConversionMarkupsMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000001154198551L;
    private String ucn;
    private String settlementId;
    /**
     * Starts as an empty HashMap. setConversions may replace it with null, which every later
     * method checks for.
     */
    private Map<Integer, BigDecimal> conversions = new HashMap();

    public WlConversionMarkupsMessage() {
    }

    /**
     * ProtocolMessage copies the inherited fields, then the local ones are copied. putAll into a
     * fresh HashMap lets either message add or remove keys without touching the other, while the
     * Integer keys and BigDecimal values are shared. A source with a null map leaves the copy with
     * its default empty map instead of null.
     */
    public WlConversionMarkupsMessage(WlConversionMarkupsMessage object) {
        super(object);
        this.ucn = object.ucn;
        this.settlementId = object.settlementId;
        if (object.conversions != null) {
            this.conversions = new HashMap();
            this.conversions.putAll(object.conversions);
        }

    }

    public String getUcn() {
        return this.ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    public String getSettlementId() {
        return this.settlementId;
    }

    public void setSettlementId(String settlementId) {
        this.settlementId = settlementId;
    }

    /**
     * Returns the stored map itself, so entries changed through it change this message's equals,
     * hashCode and toString results.
     */
    public Map<Integer, BigDecimal> getConversions() {
        return this.conversions;
    }

    public void setConversions(Map<Integer, BigDecimal> conversions) {
        this.conversions = conversions;
    }

    /**
     * Inherited fields must match in super.equals before the local ones are compared. Each local
     * field counts as equal when both sides are null or when equals on this side's value returns
     * true.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WlConversionMarkupsMessage)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            WlConversionMarkupsMessage that = (WlConversionMarkupsMessage)o;
            if (this.ucn != null) {
                if (!this.ucn.equals(that.ucn)) {
                    return false;
                }
            } else if (that.ucn != null) {
                return false;
            }

            if (this.settlementId != null) {
                if (!this.settlementId.equals(that.settlementId)) {
                    return false;
                }
            } else if (that.settlementId != null) {
                return false;
            }

            // Map equality ignores entry order but compares values with BigDecimal.equals, which
            // also compares scale. So 1.5 and 1.50 under the same key make the messages unequal.
            if (this.conversions != null) {
                if (!this.conversions.equals(that.conversions)) {
                    return false;
                }
            } else if (that.conversions != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Chains the inherited hash with the three local fields using the multiplier 31 and 0 for
     * null. With inherited hash h, null ucn and settlementId and an empty map (map hash 0), the
     * steps are 31h, 961h, then 29791h, in wrapping int arithmetic.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.ucn != null ? this.ucn.hashCode() : 0);
        result = 31 * result + (this.settlementId != null ? this.settlementId.hashCode() : 0);
        result = 31 * result + (this.conversions != null ? this.conversions.hashCode() : 0);
        return result;
    }

    /**
     * Only non-null fields appear, local ones first and then the inherited ones read through
     * getters. The order in which map entries are printed follows HashMap iteration, which is
     * unspecified.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<WlConversionMarkupsMessage(");
        if (this.ucn != null) {
            sb.append("ucn").append("=").append(this.objectToString(this.ucn));
        }

        if (this.settlementId != null) {
            sb.append(",").append("settlementId").append("=").append(this.objectToString(this.settlementId));
        }

        if (this.conversions != null) {
            sb.append(",").append("conversions").append("=").append(this.objectToString(this.conversions));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(this.objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(this.objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(this.objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(this.objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(this.objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(this.objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(this.objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",").append("counter").append("=").append(this.objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text under a character limit. A budget starting at the limit plus one
     * shrinks by each header, comma and name= piece appended. Each value is rendered by
     * objectToString with whatever budget remains at that point.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string, which also keeps originalLength - 3 in the
        // final truncation at one or more.
        if (length <= 3) {
            return "";
        } else {
            ++length;
            StringBuilder sb = new StringBuilder();
            String str = "<WlConversionMarkupsMessage(";
            sb.append(str);
            length -= str.length();
            if (this.ucn != null) {
                sb.append("ucn").append("=");
                // 4 is the length of "ucn=". The later constants follow the same rule: the name's
                // length plus one for the equals sign.
                length -= 4;
                str = this.objectToString(this.ucn, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.settlementId != null) {
                sb.append(",");
                --length;
                sb.append("settlementId").append("=");
                length -= 13;
                str = this.objectToString(this.settlementId, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.conversions != null) {
                sb.append(",");
                --length;
                sb.append("conversions").append("=");
                length -= 12;
                // The map gets only the budget left after earlier text. With a limit of 80 and
                // null ucn and settlementId, that is 81 - 28 - 1 - 12 = 40.
                str = this.objectToString(this.conversions, length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSynchRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("synchRequestId").append("=");
                length -= 15;
                str = this.objectToString(this.getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getUserId() != null) {
                sb.append(",");
                --length;
                sb.append("userId").append("=");
                length -= 7;
                str = this.objectToString(this.getUserId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("requestId").append("=");
                length -= 10;
                str = this.objectToString(this.getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getAccountLoginId() != null) {
                sb.append(",");
                --length;
                sb.append("accountLoginId").append("=");
                length -= 15;
                str = this.objectToString(this.getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSourceNode() != null) {
                sb.append(",");
                --length;
                sb.append("sourceNode").append("=");
                length -= 11;
                str = this.objectToString(this.getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getSourceServiceType() != null) {
                sb.append(",");
                --length;
                sb.append("sourceServiceType").append("=");
                length -= 18;
                str = this.objectToString(this.getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getTimestamp() != null) {
                sb.append(",");
                --length;
                sb.append("timestamp").append("=");
                length -= 10;
                str = this.objectToString(this.getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }

            if (this.getCounter() != null) {
                sb.append(",");
                --length;
                sb.append("counter").append("=");
                length -= 8;
                str = this.objectToString(this.getCounter(), length);
                sb.append(str);
                length -= str.length();
            }

            sb.append(")>");
            length -= 2;
            // Appending never stops when the budget runs out, so the full text is checked against
            // the caller's limit here. A 50-character result with limit 30 is cut to 27 characters
            // plus "...", giving exactly 30.
            if (sb.length() > originalLength) {
                sb.setLength(originalLength - 3);
                sb.append("...");
            }

            return sb.toString();
        }
    }
}
