/*
 * Carries five order values (an order group id, an amount, a slippage, an ip and a session id) on
 * top of the state inherited from RasAsyncWritable. The annotated handler class reads and writes
 * every field by a short id. The copy constructor, equals and hashCode delegate to the superclass
 * first and then cover the five local fields. Both toString variants also print a fixed list of
 * inherited values through their getters. BigDecimal fields are compared by numeric value rather
 * than by scale, and hashCode is built to agree with that, while toString(int) tracks a character
 * budget and cuts the result to the requested length.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;

import java.math.BigDecimal;

/**
 * Ties this class to DirectInvocationHandlerClosePositionMessage, whose init list and switch
 * tables reach each field by id; a field added here has to be added there as well, or the handler
 * has no way to read or write it.
 */
@DirectHandler(DirectInvocationHandlerClosePositionMessage.class)
public class ClosePositionMessage extends RasAsyncWritable implements CustodianMessage {
    /**
     * Changing this value makes previously serialized instances fail to deserialize through Java
     * serialization.
     */
    private static final long serialVersionUID = 110999998445041177L;

    private String orderGroupId;
    /**
     * Compared with compareTo in equals and hashed after stripTrailingZeros, so 2.0 and 2.00 count
     * as the same amount; slippage below is treated the same way.
     */
    private BigDecimal amount;
    private BigDecimal slippage;
    private String ip;
    private String sessionId;

    public ClosePositionMessage() {
    }

    /**
     * Copies references field by field after the superclass copy; sharing them is harmless because
     * String and BigDecimal are immutable, so a later setter call on either object leaves the
     * other unchanged.
     */
    public ClosePositionMessage(ClosePositionMessage object) {
        super(object);
        this.orderGroupId = object.orderGroupId;
        this.amount = object.amount;
        this.slippage = object.slippage;
        this.ip = object.ip;
        this.sessionId = object.sessionId;
    }

    /**
     * Order group ID
     *
     */
    public String getOrderGroupId() {
        return this.orderGroupId;
    }

    /**
     * Order group ID
     *
     */
    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    /**
     * Position amount to close
     *
     */
    public BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * Position amount to close
     *
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Slippage
     *
     */
    public BigDecimal getSlippage() {
        return this.slippage;
    }

    /**
     * Slippage
     *
     */
    public void setSlippage(BigDecimal slippage) {
        this.slippage = slippage;
    }

    /**
     * IP address
     *
     */
    public String getIp() {
        return this.ip;
    }

    /**
     * IP address
     *
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false without a separate null
        // check, and it accepts subclasses of this type.
        if (!(o instanceof ClosePositionMessage)) {
            return false;
        }
        // Inherited state must match before any local field is looked at.
        if (!super.equals(o)) return false;

        ClosePositionMessage that = (ClosePositionMessage) o;

        // Null-safe comparison: two nulls count as equal, while a null on only one side makes the
        // messages unequal.
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) return false;
        // compareTo ignores scale where BigDecimal.equals does not: 1.5 and 1.50 give compareTo 0
        // and are equal here, although 1.5.equals(1.50) is false.
        if (amount != null ? that.amount == null || amount.compareTo(that.amount) != 0 : that.amount != null) return false;
        if (slippage != null ? that.slippage == null || slippage.compareTo(that.slippage) != 0 : that.slippage != null) return false;
        if (ip != null ? !ip.equals(that.ip) : that.ip != null) return false;
        if (sessionId != null ? !sessionId.equals(that.sessionId) : that.sessionId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts from the superclass hash, matching equals, which also requires super.equals to
        // hold.
        int result = super.hashCode();

        result = prime * result + ((orderGroupId != null) ? orderGroupId.hashCode() : 0);
        // stripTrailingZeros maps both 1.50 and 1.5 to unscaled value 15 with scale 1, so numbers
        // that equals treats as equal also hash alike; hashing the raw BigDecimal would give them
        // different hashes and break the equals/hashCode contract.
        result = prime * result + ((amount != null) ? amount.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((slippage != null) ? slippage.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((ip != null) ? ip.hashCode() : 0);
        result = prime * result + ((sessionId != null) ? sessionId.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Builds text of the form <ClosePositionMessage(orderGroupId=...,amount=...)> with no
        // length limit; each entry is written only when its value is non-null.
        sb.append("<").append(ClosePositionMessage.class.getSimpleName()).append("(");
        if (orderGroupId != null) {
            sb.append("orderGroupId").append("=").append(objectToString(orderGroupId));
        }
        if (amount != null) {
            sb.append(",").append("amount").append("=").append(objectToString(amount));
        }
        if (slippage != null) {
            sb.append(",").append("slippage").append("=").append(objectToString(slippage));
        }
        if (ip != null) {
            sb.append(",").append("ip").append("=").append(objectToString(ip));
        }
        if (sessionId != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(sessionId));
        }
        // From here on the values come from inherited getters, so this list has to be kept in step
        // with the superclass fields by hand, here and in toString(int).
        if (getBestBid() != null) {
            sb.append(",").append("bestBid").append("=").append(objectToString(getBestBid()));
        }
        if (getBestAsk() != null) {
            sb.append(",").append("bestAsk").append("=").append(objectToString(getBestAsk()));
        }
        if (getCheckTime() != null) {
            sb.append(",").append("checkTime").append("=").append(objectToString(getCheckTime()));
        }
        // init is a boolean and is printed only when true; false leaves no entry at all.
        if (isInit()) {
            sb.append(",").append("init").append("=").append(objectToString(isInit()));
        }
        if (getTag() != null) {
            sb.append(",").append("tag").append("=").append(objectToString(getTag()));
        }
        if (getInternalIp() != null) {
            sb.append(",").append("internalIp").append("=").append(objectToString(getInternalIp()));
        }
        if (getExternalIp() != null) {
            sb.append(",").append("externalIp").append("=").append(objectToString(getExternalIp()));
        }
        if (getPlatform() != null) {
            sb.append(",").append("platform").append("=").append(objectToString(getPlatform()));
        }
        if (getRasMessageClass() != null) {
            sb.append(",").append("rasMessageClass").append("=").append(objectToString(getRasMessageClass()));
        }
        if (getManagerId() != null) {
            sb.append(",").append("managerId").append("=").append(objectToString(getManagerId()));
        }
        if (getManagerType() != null) {
            sb.append(",").append("managerType").append("=").append(objectToString(getManagerType()));
        }
        if (getTs() != null) {
            sb.append(",").append("ts").append("=").append(objectToString(getTs()));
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

    @Override
    public String toString(int maxMessageSize) {
        // Saved because maxMessageSize is consumed below as a running budget, while the final
        // length check needs the caller's original limit.
        int originalLength = maxMessageSize;
        // A limit of 3 or less yields an empty string, which also keeps originalLength - 3 in the
        // truncation step at 1 or more.
        if (maxMessageSize <= 3) {
           return "";
        }
        // Raises only the budget offered to objectToString; the length finally returned is capped
        // by originalLength, not by this value.
        maxMessageSize += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<" + ClosePositionMessage.class.getSimpleName() + "(";
        sb.append(str);
        // The header "<ClosePositionMessage(" is 22 characters, so a limit of 100 leaves 101 - 22
        // = 79 after the increment above.
        maxMessageSize -= str.length();
        if (orderGroupId != null) {
            sb.append("orderGroupId").append("=");
            // 13 is the length of "orderGroupId="; each later block subtracts 1 for the comma and
            // then its name length plus one for '=', for example 7 for "amount=".
            maxMessageSize -= 13;;
            // The remaining budget is handed to objectToString with the value, and the length of
            // whatever comes back is charged against it; the budget may drop below zero, and
            // appending continues regardless.
            str = objectToString(orderGroupId,maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (amount != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("amount").append("=");
            maxMessageSize -= 7;;
            str = objectToString(amount,maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (slippage != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("slippage").append("=");
            maxMessageSize -= 9;;
            str = objectToString(slippage,maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (ip != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("ip").append("=");
            maxMessageSize -= 3;;
            str = objectToString(ip,maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (sessionId != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("sessionId").append("=");
            maxMessageSize -= 10;;
            str = objectToString(sessionId,maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getBestBid() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("bestBid").append("=");
            maxMessageSize -= 8;;
            str = objectToString(getBestBid(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getBestAsk() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("bestAsk").append("=");
            maxMessageSize -= 8;;
            str = objectToString(getBestAsk(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getCheckTime() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("checkTime").append("=");
            maxMessageSize -= 10;;
            str = objectToString(getCheckTime(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        // As in toString(), init appears only when true.
        if (isInit()) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("init").append("=");
            maxMessageSize -= 5;;
            str = objectToString(isInit(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getTag() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("tag").append("=");
            maxMessageSize -= 4;;
            str = objectToString(getTag(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getInternalIp() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("internalIp").append("=");
            maxMessageSize -= 11;;
            str = objectToString(getInternalIp(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getExternalIp() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("externalIp").append("=");
            maxMessageSize -= 11;;
            str = objectToString(getExternalIp(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getPlatform() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("platform").append("=");
            maxMessageSize -= 9;;
            str = objectToString(getPlatform(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getRasMessageClass() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("rasMessageClass").append("=");
            maxMessageSize -= 16;;
            str = objectToString(getRasMessageClass(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getManagerId() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("managerId").append("=");
            maxMessageSize -= 10;;
            str = objectToString(getManagerId(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getManagerType() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("managerType").append("=");
            maxMessageSize -= 12;;
            str = objectToString(getManagerType(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getTs() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("ts").append("=");
            maxMessageSize -= 3;;
            str = objectToString(getTs(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("synchRequestId").append("=");
            maxMessageSize -= 15;;
            str = objectToString(getSynchRequestId(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("userId").append("=");
            maxMessageSize -= 7;;
            str = objectToString(getUserId(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("requestId").append("=");
            maxMessageSize -= 10;;
            str = objectToString(getRequestId(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("accountLoginId").append("=");
            maxMessageSize -= 15;;
            str = objectToString(getAccountLoginId(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("sourceNode").append("=");
            maxMessageSize -= 11;;
            str = objectToString(getSourceNode(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("sourceServiceType").append("=");
            maxMessageSize -= 18;;
            str = objectToString(getSourceServiceType(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("timestamp").append("=");
            maxMessageSize -= 10;;
            str = objectToString(getTimestamp(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        // Last field; its budget result is not read again, because the cap below works on the
        // built text.
        if (getCounter() != null) {
            sb.append(",");
            maxMessageSize -= 1;
            sb.append("counter").append("=");
            maxMessageSize -= 8;;
            str = objectToString(getCounter(),maxMessageSize);
            sb.append(str);
            maxMessageSize -= str.length();
        }
        sb.append(")>");
        maxMessageSize -= 2;
        // The hard cap is applied to the actual text: with a limit of 50 and 80 built characters,
        // the builder is cut to 47 and "..." is appended, giving exactly 50. Text at or under the
        // limit is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }


}
