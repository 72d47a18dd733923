/*
 * Holds a protocol message carrying a partner id, a ucn string and a list of
 * WhiteLabelFundMarketInfo entries, next to the request and source fields inherited from
 * ProtocolMessage. The copy constructor, equals, hashCode and both toString forms each handle the
 * three local fields and then defer to or read the inherited ones. A new field therefore has to be
 * added in all five places to keep them consistent. The list is handed out and replaced by
 * reference, so callers share it with the message.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerWhiteLabelFundMarketMessage.class)
public class WhiteLabelFundMarketMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000001735862059L;
    private String partnerId;
    /**
     * Starts as an empty list, so a new message holds no null here until setWlFundMarkets stores
     * one. Every method below still checks for null.
     */
    private List<WhiteLabelFundMarketInfo> wlFundMarkets = new ArrayList();
    private String ucn;

    public WhiteLabelFundMarketMessage() {
    }

    /**
     * ProtocolMessage copies the inherited fields, then the local ones are copied. The new
     * ArrayList separates adding and removing entries between the two messages, but both lists
     * share the same WhiteLabelFundMarketInfo elements. A source with a null list leaves the copy
     * with its own empty list instead of null.
     */
    public WhiteLabelFundMarketMessage(WhiteLabelFundMarketMessage object) {
        super(object);
        this.partnerId = object.partnerId;
        if (object.wlFundMarkets != null) {
            this.wlFundMarkets = new ArrayList(object.wlFundMarkets);
        }

        this.ucn = object.ucn;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this message's equals,
     * hashCode and toString results.
     */
    public List<WhiteLabelFundMarketInfo> getWlFundMarkets() {
        return this.wlFundMarkets;
    }

    public void setWlFundMarkets(List<WhiteLabelFundMarketInfo> wlFundMarkets) {
        this.wlFundMarkets = wlFundMarkets;
    }

    public String getUcn() {
        return this.ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    /**
     * Inherited fields must match in super.equals before the local ones are compared. Each local
     * field counts as equal when both sides are null or when equals on this side's value returns
     * true.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof WhiteLabelFundMarketMessage)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            WhiteLabelFundMarketMessage that = (WhiteLabelFundMarketMessage)o;
            if(this.partnerId != null) {
                if(!this.partnerId.equals(that.partnerId)) {
                    return false;
                }
            } else if(that.partnerId != null) {
                return false;
            }

            // List equality is order-sensitive, so the same entries in another order make the
            // messages unequal.
            if(this.wlFundMarkets != null) {
                if(!this.wlFundMarkets.equals(that.wlFundMarkets)) {
                    return false;
                }
            } else if(that.wlFundMarkets != null) {
                return false;
            }

            if(this.ucn != null) {
                if(!this.ucn.equals(that.ucn)) {
                    return false;
                }
            } else if(that.ucn != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Chains the inherited hash with the three local fields using the multiplier 31 and 0 for a
     * null field, so equal messages give equal hashes. With inherited hash h, null partnerId and
     * ucn and an empty list (list hash 1), the steps are 31h, then 961h + 1, then 29791h + 31, all
     * in wrapping int arithmetic.
     */
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = 31 * result + (this.partnerId != null?this.partnerId.hashCode():0);
        result = 31 * result + (this.wlFundMarkets != null?this.wlFundMarkets.hashCode():0);
        result = 31 * result + (this.ucn != null?this.ucn.hashCode():0);
        return result;
    }

    /**
     * Only non-null fields appear: the local ones first, then the inherited ones read through
     * getters. Every field after partnerId writes its own leading comma.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<WhiteLabelFundMarketMessage(");
        if(this.partnerId != null) {
            sb.append("partnerId").append("=").append(this.objectToString(this.partnerId));
        }

        if(this.wlFundMarkets != null) {
            sb.append(",").append("wlFundMarkets").append("=").append(this.objectToString(this.wlFundMarkets));
        }

        if(this.ucn != null) {
            sb.append(",").append("ucn").append("=").append(this.objectToString(this.ucn));
        }

        if(this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(this.objectToString(this.getSynchRequestId()));
        }

        if(this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(this.objectToString(this.getUserId()));
        }

        if(this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(this.objectToString(this.getRequestId()));
        }

        if(this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(this.objectToString(this.getAccountLoginId()));
        }

        if(this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(this.objectToString(this.getSourceNode()));
        }

        if(this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(this.objectToString(this.getSourceServiceType()));
        }

        if(this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(this.objectToString(this.getTimestamp()));
        }

        if(this.getCounter() != null) {
            sb.append(",").append("counter").append("=").append(this.objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text under a character limit. A running budget starts at the limit plus one.
     * Each header, comma and name= piece is subtracted as it is appended. Each value is rendered
     * by objectToString with whatever budget remains at that point.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string, which also keeps originalLength - 3 in the
        // final truncation at one or more.
        if(length <= 3) {
            return "";
        } else {
            ++length;
            StringBuilder sb = new StringBuilder();
            String str = "<WhiteLabelFundMarketMessage(";
            sb.append(str);
            length -= str.length();
            if(this.partnerId != null) {
                sb.append("partnerId").append("=");
                // 10 is the length of "partnerId=". Each later constant follows the same rule: the
                // name's length plus one for the equals sign.
                length -= 10;
                str = this.objectToString(this.partnerId, length);
                sb.append(str);
                length -= str.length();
            }

            if(this.wlFundMarkets != null) {
                sb.append(",");
                --length;
                sb.append("wlFundMarkets").append("=");
                length -= 14;
                // The list gets only the budget left after earlier text. With a limit of 100 and
                // no partnerId, that is 101 - 29 - 1 - 14 = 57.
                str = this.objectToString(this.wlFundMarkets, length);
                sb.append(str);
                length -= str.length();
            }

            if(this.ucn != null) {
                sb.append(",");
                --length;
                sb.append("ucn").append("=");
                length -= 4;
                str = this.objectToString(this.ucn, length);
                sb.append(str);
                length -= str.length();
            }

            if(this.getSynchRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("synchRequestId").append("=");
                length -= 15;
                str = this.objectToString(this.getSynchRequestId(), length);
                sb.append(str);
                length -= str.length();
            }

            if(this.getUserId() != null) {
                sb.append(",");
                --length;
                sb.append("userId").append("=");
                length -= 7;
                str = this.objectToString(this.getUserId(), length);
                sb.append(str);
                length -= str.length();
            }

            if(this.getRequestId() != null) {
                sb.append(",");
                --length;
                sb.append("requestId").append("=");
                length -= 10;
                str = this.objectToString(this.getRequestId(), length);
                sb.append(str);
                length -= str.length();
            }

            if(this.getAccountLoginId() != null) {
                sb.append(",");
                --length;
                sb.append("accountLoginId").append("=");
                length -= 15;
                str = this.objectToString(this.getAccountLoginId(), length);
                sb.append(str);
                length -= str.length();
            }

            if(this.getSourceNode() != null) {
                sb.append(",");
                --length;
                sb.append("sourceNode").append("=");
                length -= 11;
                str = this.objectToString(this.getSourceNode(), length);
                sb.append(str);
                length -= str.length();
            }

            if(this.getSourceServiceType() != null) {
                sb.append(",");
                --length;
                sb.append("sourceServiceType").append("=");
                length -= 18;
                str = this.objectToString(this.getSourceServiceType(), length);
                sb.append(str);
                length -= str.length();
            }

            if(this.getTimestamp() != null) {
                sb.append(",");
                --length;
                sb.append("timestamp").append("=");
                length -= 10;
                str = this.objectToString(this.getTimestamp(), length);
                sb.append(str);
                length -= str.length();
            }

            if(this.getCounter() != null) {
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
            // Nothing above stops appending when the budget runs out, so the result is checked
            // against the caller's limit here. A 60-character result with limit 40 is cut to 37
            // characters plus "...", giving exactly 40.
            if(sb.length() > originalLength) {
                sb.setLength(originalLength - 3);
                sb.append("...");
            }

            return sb.toString();
        }
    }
}
