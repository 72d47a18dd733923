/*
 * Holds one order group as a message: group and instrument identifiers, a list of OrderMessageExt
 * orders, commission, amount and price figures as BigDecimal, side and status values, three
 * boolean flags and several id and currency strings. A new instance starts with an empty orders
 * list, and the copy constructor copies each field from another instance while giving the copy its
 * own orders list. Setters store values as given with no checks, so any reference field, orders
 * included, may be null. equals and hashCode compare all fields and match BigDecimal values by
 * numeric value rather than scale. The two toString methods print the fields that are set, the
 * second within a caller-given character limit.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.CustodianMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Besides its own fields, the message carries base-class state, such as bestBid, tag, timestamp
 * and counter. equals and hashCode reach that state through super, and both toString methods print
 * it through inherited getters.
 */
@DirectHandler(DirectInvocationHandlerOrderGroupMessage.class)
public class OrderGroupMessage extends RasAsyncWritable implements CustodianMessage {

    /**
     * When instances go through Java serialization, this fixed value is compared with the one in
     * the stream. A stream written under a different value fails to read, so the value stays as it
     * is unless old streams are meant to be rejected.
     */
    private static final long serialVersionUID = 110999997864705859L;

    private String orderGroupId;
    private String instrument;
    /**
     * Starts as an empty list, so orders can be added through getOrders() on a new message without
     * a null check. Only setOrders(null) makes it null, and equals, hashCode and both toString
     * methods handle that case.
     */
    private List<OrderMessageExt> orders = new ArrayList<OrderMessageExt>();
    private BigDecimal summaryCommission;
    private BigDecimal orderGroupCommission;
    private BigDecimal amount;
    private BigDecimal priceOpen = null;
    private BigDecimal pricePosOpen = null;
    private PositionSide side;
    private PositionStatus status;
    /**
     * The three primitive flags default to false. The toString methods print a flag only when it
     * is true, and equals compares the flags directly.
     */
    private boolean ocoMerge;
    private boolean mc;
    private String externalSysId;
    private String signalId;
    private boolean real;
    private String accCcy;
    private BigDecimal pricePosOrig;
    private BigDecimal pricePl;
    private BigDecimal accSwap;

    /**
     * Leaves every field at its default, with orders as the empty list from its initializer.
     */
    public OrderGroupMessage() {
        super();
    }

    /**
     * Strings and BigDecimal values are shared with the source, which is harmless because both
     * types are immutable. orders gets a new ArrayList that holds the same OrderMessageExt
     * elements, so adding or removing orders on one message leaves the other alone. A change made
     * inside a shared order object is still seen by both messages.
     */
    public OrderGroupMessage(OrderGroupMessage object) {
        super(object);
        orderGroupId = object.orderGroupId;
        instrument = object.instrument;
        // When the source's orders is null, the copy keeps the empty list from the field
        // initializer rather than null. A copy of such a message therefore does not equal its
        // source, because an empty list never equals null.
        if (object.orders != null) {
            orders = new ArrayList<OrderMessageExt>(object.orders);
        }
        summaryCommission = object.summaryCommission;
        orderGroupCommission = object.orderGroupCommission;
        amount = object.amount;
        priceOpen = object.priceOpen;
        pricePosOpen = object.pricePosOpen;
        side = object.side;
        status = object.status;
        ocoMerge = object.ocoMerge;
        mc = object.mc;
        externalSysId = object.externalSysId;
        signalId = object.signalId;
        real = object.real;
        accCcy = object.accCcy;
        pricePosOrig = object.pricePosOrig;
        pricePl = object.pricePl;
        accSwap = object.accSwap;
    }

    public String getOrderGroupId() {
        return orderGroupId;
    }

    public void setOrderGroupId(String orderGroupId) {
        this.orderGroupId = orderGroupId;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    /**
     * Returns the live list, not a copy. A caller that adds to it changes this message, including
     * its equals and hashCode results.
     */
    public List<OrderMessageExt> getOrders() {
        return orders;
    }

    /**
     * Stores the given list itself and accepts null. Later changes the caller makes to that list
     * show up in this message.
     */
    public void setOrders(List<OrderMessageExt> orders) {
        this.orders = orders;
    }

    public BigDecimal getSummaryCommission() {
        return summaryCommission;
    }

    public void setSummaryCommission(BigDecimal summaryCommission) {
        this.summaryCommission = summaryCommission;
    }

    public BigDecimal getOrderGroupCommission() {
        return orderGroupCommission;
    }

    public void setOrderGroupCommission(BigDecimal orderGroupCommission) {
        this.orderGroupCommission = orderGroupCommission;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getPriceOpen() {
        return priceOpen;
    }

    public void setPriceOpen(BigDecimal priceOpen) {
        this.priceOpen = priceOpen;
    }

    public BigDecimal getPricePosOpen() {
        return pricePosOpen;
    }

    public void setPricePosOpen(BigDecimal pricePosOpen) {
        this.pricePosOpen = pricePosOpen;
    }

    public PositionSide getSide() {
        return side;
    }

    public void setSide(PositionSide side) {
        this.side = side;
    }

    public PositionStatus getStatus() {
        return status;
    }

    public void setStatus(PositionStatus status) {
        this.status = status;
    }

    public boolean isOcoMerge() {
        return ocoMerge;
    }

    public void setOcoMerge(boolean ocoMerge) {
        this.ocoMerge = ocoMerge;
    }

    public boolean isMc() {
        return mc;
    }

    public void setMc(boolean mc) {
        this.mc = mc;
    }

    public String getExternalSysId() {
        return externalSysId;
    }

    public void setExternalSysId(String externalSysId) {
        this.externalSysId = externalSysId;
    }

    public String getSignalId() {
        return signalId;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }

    public boolean isReal() {
        return real;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public String getAccCcy() {
        return accCcy;
    }

    public void setAccCcy(String accCcy) {
        this.accCcy = accCcy;
    }

    public BigDecimal getPricePosOrig() {
        return pricePosOrig;
    }

    public void setPricePosOrig(BigDecimal pricePosOrig) {
        this.pricePosOrig = pricePosOrig;
    }

    public BigDecimal getPricePl() {
        return pricePl;
    }

    public void setPricePl(BigDecimal pricePl) {
        this.pricePl = pricePl;
    }

    public BigDecimal getAccSwap() {
        return accSwap;
    }

    public void setAccSwap(BigDecimal accSwap) {
        this.accSwap = accSwap;
    }

    /**
     * Returns the text before the first '/' of instrument, so "EUR/USD" gives "EUR". String.split
     * takes a regular expression, but '/' has no special meaning there, so the split happens on
     * the literal slash. If instrument has no slash, the whole string comes back.
     */
    public String getCurrencyPrimary() {
        return this.instrument != null ? this.instrument.split("/")[0] : null;
    }

    /**
     * Returns the second '/'-separated part: "EUR/USD" gives "USD", and "EUR/USD/X" also gives
     * "USD". With no slash, or with only a trailing slash such as "EUR/", split returns a single
     * element because it drops trailing empty strings. Index 1 then throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getCurrencySecondary() {
        return this.instrument != null ? this.instrument.split("/")[1] : null;
    }

    /**
     * Checks identity, then type, then the base-class state through super.equals, then each field
     * in declaration order. It returns false at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than a getClass() comparison, so a subclass instance can equal an
        // OrderGroupMessage when the fields match. A null argument also fails this check.
        if (!(o instanceof OrderGroupMessage)) {
            return false;
        }
        // Base-class state is compared before any field here, and the superclass's equals decides
        // what that state includes.
        if (!super.equals(o)) {
            return false;
        }

        OrderGroupMessage that = (OrderGroupMessage) o;

        // Reference fields use the null-safe pattern: two nulls match, one null does not, and
        // otherwise the value's own equals decides.
        if (orderGroupId != null ? !orderGroupId.equals(that.orderGroupId) : that.orderGroupId != null) {
            return false;
        }
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
            return false;
        }
        // List.equals matches orders element by element and in order, using
        // OrderMessageExt.equals. The same orders in a different sequence therefore do not compare
        // equal.
        if (orders != null ? !orders.equals(that.orders) : that.orders != null) {
            return false;
        }
        // BigDecimal values are compared ignoring scale
        if (summaryCommission != null ? that.summaryCommission == null || summaryCommission.compareTo(that.summaryCommission) != 0 : that.summaryCommission != null) {
            return false;
        }
        // Follows the same rule as summaryCommission above. An orderGroupCommission of 1.50 and
        // one of 1.5 compare equal because compareTo looks only at numeric value, whereas
        // BigDecimal.equals would also require the same scale and call them different.
        if (orderGroupCommission != null ? that.orderGroupCommission == null || orderGroupCommission.compareTo(that.orderGroupCommission) != 0 : that.orderGroupCommission != null) {
            return false;
        }
        if (amount != null ? that.amount == null || amount.compareTo(that.amount) != 0 : that.amount != null) {
            return false;
        }
        if (priceOpen != null ? that.priceOpen == null || priceOpen.compareTo(that.priceOpen) != 0 : that.priceOpen != null) {
            return false;
        }
        if (pricePosOpen != null ? that.pricePosOpen == null || pricePosOpen.compareTo(that.pricePosOpen) != 0 : that.pricePosOpen != null) {
            return false;
        }
        // side and status use their own equals, with null matching only null.
        if (side != null ? !side.equals(that.side) : that.side != null) {
            return false;
        }
        if (status != null ? !status.equals(that.status) : that.status != null) {
            return false;
        }
        // Primitive flags are compared with != directly, since they have no null case.
        if (ocoMerge != that.ocoMerge) {
            return false;
        }
        if (mc != that.mc) {
            return false;
        }
        if (externalSysId != null ? !externalSysId.equals(that.externalSysId) : that.externalSysId != null) {
            return false;
        }
        if (signalId != null ? !signalId.equals(that.signalId) : that.signalId != null) {
            return false;
        }
        if (real != that.real) {
            return false;
        }
        if (accCcy != null ? !accCcy.equals(that.accCcy) : that.accCcy != null) {
            return false;
        }
        if (pricePosOrig != null ? that.pricePosOrig == null || pricePosOrig.compareTo(that.pricePosOrig) != 0 : that.pricePosOrig != null) {
            return false;
        }
        if (pricePl != null ? that.pricePl == null || pricePl.compareTo(that.pricePl) != 0 : that.pricePl != null) {
            return false;
        }
        if (accSwap != null ? that.accSwap == null || accSwap.compareTo(that.accSwap) != 0 : that.accSwap != null) {
            return false;
        }

        // Reached only when the base-class state and all nineteen fields of this class match.
        return true;
    }

    /**
     * Mixes the base-class hash with each field, in the same order as equals, using the usual
     * multiply-by-31 step. A null field adds 0. Any field added to equals has to be added here
     * too, or equal messages could get different hashes.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        // Seeding with super.hashCode() keeps the base-class state in the hash, matching the
        // super.equals check in equals.
        int result = super.hashCode();
        result = prime * result + ((orderGroupId == null) ? 0 : orderGroupId.hashCode());
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        result = prime * result + ((orders == null) ? 0 : orders.hashCode());
        // stripTrailingZeros keeps the hash in line with the compareTo-based equals. 2.50
        // (unscaled 250, scale 2) and 2.5 (unscaled 25, scale 1) have different plain BigDecimal
        // hashes, but both strip to unscaled 25 with scale 1 and so hash alike. Every BigDecimal
        // field below follows the same rule.
        result = prime * result + ((summaryCommission == null) ? 0 : summaryCommission.stripTrailingZeros().hashCode());
        result = prime * result + ((orderGroupCommission == null) ? 0 : orderGroupCommission.stripTrailingZeros().hashCode());
        result = prime * result + ((amount == null) ? 0 : amount.stripTrailingZeros().hashCode());
        result = prime * result + ((priceOpen == null) ? 0 : priceOpen.stripTrailingZeros().hashCode());
        result = prime * result + ((pricePosOpen == null) ? 0 : pricePosOpen.stripTrailingZeros().hashCode());
        result = prime * result + ((side == null) ? 0 : side.hashCode());
        result = prime * result + ((status == null) ? 0 : status.hashCode());
        // A flag adds 1 for true and 0 for false rather than using Boolean.hashCode. Either choice
        // works because equals compares the flags directly.
        result = prime * result + (ocoMerge ? 1 : 0);
        result = prime * result + (mc ? 1 : 0);
        result = prime * result + ((externalSysId == null) ? 0 : externalSysId.hashCode());
        result = prime * result + ((signalId == null) ? 0 : signalId.hashCode());
        result = prime * result + (real ? 1 : 0);
        result = prime * result + ((accCcy == null) ? 0 : accCcy.hashCode());
        result = prime * result + ((pricePosOrig == null) ? 0 : pricePosOrig.stripTrailingZeros().hashCode());
        result = prime * result + ((pricePl == null) ? 0 : pricePl.stripTrailingZeros().hashCode());
        result = prime * result + ((accSwap == null) ? 0 : accSwap.stripTrailingZeros().hashCode());

        return result;
    }

    /**
     * Builds "<OrderGroupMessage(name=value,...)>" from the fields that are set, leaving out null
     * references and false flags. This class's own fields come first in declaration order,
     * followed by base-class values read through inherited getters. Each value is turned to text
     * by the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<OrderGroupMessage").append("(");
        String prefix = "";
        // orderGroupId is written with the empty starting prefix, so when present it opens the
        // list with no separator in front.
        if (orderGroupId != null) {
            sb.append(prefix).append("orderGroupId").append("=").append(objectToString(orderGroupId));
        }
        // every field after the first is preceded by a comma
        prefix = ",";
        if (instrument != null) {
            sb.append(prefix).append("instrument").append("=").append(objectToString(instrument));
            prefix = ",";
        }
        if (orders != null) {
            sb.append(prefix).append("orders").append("=").append(objectToString(orders));
            prefix = ",";
        }
        if (summaryCommission != null) {
            sb.append(prefix).append("summaryCommission").append("=").append(objectToString(summaryCommission));
            prefix = ",";
        }
        if (orderGroupCommission != null) {
            sb.append(prefix).append("orderGroupCommission").append("=").append(objectToString(orderGroupCommission));
            prefix = ",";
        }
        if (amount != null) {
            sb.append(prefix).append("amount").append("=").append(objectToString(amount));
            prefix = ",";
        }
        if (priceOpen != null) {
            sb.append(prefix).append("priceOpen").append("=").append(objectToString(priceOpen));
            prefix = ",";
        }
        if (pricePosOpen != null) {
            sb.append(prefix).append("pricePosOpen").append("=").append(objectToString(pricePosOpen));
            prefix = ",";
        }
        if (side != null) {
            sb.append(prefix).append("side").append("=").append(objectToString(side));
            prefix = ",";
        }
        if (status != null) {
            sb.append(prefix).append("status").append("=").append(objectToString(status));
            prefix = ",";
        }
        // Flags appear only when true, so a flag missing from the output means false.
        if (ocoMerge) {
            sb.append(prefix).append("ocoMerge").append("=").append(objectToString(ocoMerge));
            prefix = ",";
        }
        if (mc) {
            sb.append(prefix).append("mc").append("=").append(objectToString(mc));
            prefix = ",";
        }
        if (externalSysId != null) {
            sb.append(prefix).append("externalSysId").append("=").append(objectToString(externalSysId));
            prefix = ",";
        }
        if (signalId != null) {
            sb.append(prefix).append("signalId").append("=").append(objectToString(signalId));
            prefix = ",";
        }
        if (real) {
            sb.append(prefix).append("real").append("=").append(objectToString(real));
            prefix = ",";
        }
        if (accCcy != null) {
            sb.append(prefix).append("accCcy").append("=").append(objectToString(accCcy));
            prefix = ",";
        }
        if (pricePosOrig != null) {
            sb.append(prefix).append("pricePosOrig").append("=").append(objectToString(pricePosOrig));
            prefix = ",";
        }
        if (pricePl != null) {
            sb.append(prefix).append("pricePl").append("=").append(objectToString(pricePl));
            prefix = ",";
        }
        if (accSwap != null) {
            sb.append(prefix).append("accSwap").append("=").append(objectToString(accSwap));
            prefix = ",";
        }
        // From here on, the values come from base-class getters. They follow the same skip-if-null
        // rule, and isInit is printed only when true.
        if (getBestBid() != null) {
            sb.append(prefix).append("bestBid").append("=").append(objectToString(getBestBid()));
            prefix = ",";
        }
        if (getBestAsk() != null) {
            sb.append(prefix).append("bestAsk").append("=").append(objectToString(getBestAsk()));
            prefix = ",";
        }
        if (getCheckTime() != null) {
            sb.append(prefix).append("checkTime").append("=").append(objectToString(getCheckTime()));
            prefix = ",";
        }
        if (isInit()) {
            sb.append(prefix).append("init").append("=").append(objectToString(isInit()));
            prefix = ",";
        }
        if (getTag() != null) {
            sb.append(prefix).append("tag").append("=").append(objectToString(getTag()));
            prefix = ",";
        }
        if (getInternalIp() != null) {
            sb.append(prefix).append("internalIp").append("=").append(objectToString(getInternalIp()));
            prefix = ",";
        }
        if (getExternalIp() != null) {
            sb.append(prefix).append("externalIp").append("=").append(objectToString(getExternalIp()));
            prefix = ",";
        }
        if (getPlatform() != null) {
            sb.append(prefix).append("platform").append("=").append(objectToString(getPlatform()));
            prefix = ",";
        }
        if (getRasMessageClass() != null) {
            sb.append(prefix).append("rasMessageClass").append("=").append(objectToString(getRasMessageClass()));
            prefix = ",";
        }
        if (getManagerId() != null) {
            sb.append(prefix).append("managerId").append("=").append(objectToString(getManagerId()));
            prefix = ",";
        }
        if (getManagerType() != null) {
            sb.append(prefix).append("managerType").append("=").append(objectToString(getManagerType()));
            prefix = ",";
        }
        if (getTs() != null) {
            sb.append(prefix).append("ts").append("=").append(objectToString(getTs()));
            prefix = ",";
        }
        if (getSynchRequestId() != null) {
            sb.append(prefix).append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
            prefix = ",";
        }
        if (getUserId() != null) {
            sb.append(prefix).append("userId").append("=").append(objectToString(getUserId()));
            prefix = ",";
        }
        if (getRequestId() != null) {
            sb.append(prefix).append("requestId").append("=").append(objectToString(getRequestId()));
            prefix = ",";
        }
        if (getAccountLoginId() != null) {
            sb.append(prefix).append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
            prefix = ",";
        }
        if (getSourceNode() != null) {
            sb.append(prefix).append("sourceNode").append("=").append(objectToString(getSourceNode()));
            prefix = ",";
        }
        if (getSourceServiceType() != null) {
            sb.append(prefix).append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
            prefix = ",";
        }
        if (getTimestamp() != null) {
            sb.append(prefix).append("timestamp").append("=").append(objectToString(getTimestamp()));
            prefix = ",";
        }
        if (getCounter() != null) {
            sb.append(prefix).append("counter").append("=").append(objectToString(getCounter()));
            prefix = ",";
        }
        // The closing marker is written even when no field was printed.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but returns at most maxLength characters. A running
     * budget is charged for the fixed text of each printed field (separator, name and '=') and for
     * the length of each value. The remaining budget is passed to the two-argument objectToString
     * for each value. The length check at the end then cuts any longer result to exactly maxLength
     * characters, ending in "...".
     */
    @Override
    public String toString(int maxLength) {
        // The caller's limit is kept aside because maxLength itself is used up as the running
        // budget, while the final cut must use the original figure.
        final int originalMaxLen = maxLength;
        // A limit of 3 or less returns an empty string. This also keeps originalMaxLen - 3 at 1 or
        // more, so the setLength call at the end never gets a negative length.
        if (maxLength <= 3) {
            return "";
        }
        // Across the method, one more comma is charged than is written. The charge made after
        // orderGroupId, and after each later printed field, pays for the comma ahead of the next
        // field, but the last one has no next field. Starting the budget one higher balances that
        // extra charge.
        maxLength = maxLength + 1;

        StringBuilder sb = new StringBuilder();
        String prefix = "";
        String tmp = "<OrderGroupMessage(";
        sb.append(tmp);
        // Worked example with maxLength 100: the budget becomes 101, and the 19-character
        // "<OrderGroupMessage(" leaves 82. A present orderGroupId then costs 12 for its name plus
        // 1 for '=', leaving 69 before its value is formatted.
        maxLength = maxLength - tmp.length();
        if (orderGroupId != null) {
            sb.append(prefix).append("orderGroupId").append("=");
            maxLength = maxLength - "orderGroupId".length() - 1;
            tmp = objectToString(orderGroupId, maxLength);
            sb.append(tmp);
            // Subtracts the length of the text objectToString actually returned, not the budget it
            // was offered, so whatever is left stays available to the following fields.
            maxLength = maxLength - tmp.length();
        }
        // every field after the first is preceded by a comma
        prefix = ",";
        // Charged whether or not orderGroupId was printed, because it pays for the comma written
        // before the next printed field.
        maxLength = maxLength - prefix.length();
        if (instrument != null) {
            sb.append(prefix).append("instrument").append("=");
            maxLength = maxLength - "instrument".length() - 1;
            tmp = objectToString(instrument, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        // Each remaining block follows the same steps. It writes the separator and name, charges
        // the name plus '=', formats the value within what is left, and then charges the value's
        // length and the comma ahead of the next field. The block's own separator was already
        // charged by the block before it, which is why only the name and '=' are subtracted here.
        if (orders != null) {
            sb.append(prefix).append("orders").append("=");
            maxLength = maxLength - "orders".length() - 1;
            tmp = objectToString(orders, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (summaryCommission != null) {
            sb.append(prefix).append("summaryCommission").append("=");
            maxLength = maxLength - "summaryCommission".length() - 1;
            tmp = objectToString(summaryCommission, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (orderGroupCommission != null) {
            sb.append(prefix).append("orderGroupCommission").append("=");
            maxLength = maxLength - "orderGroupCommission".length() - 1;
            tmp = objectToString(orderGroupCommission, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (amount != null) {
            sb.append(prefix).append("amount").append("=");
            maxLength = maxLength - "amount".length() - 1;
            tmp = objectToString(amount, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (priceOpen != null) {
            sb.append(prefix).append("priceOpen").append("=");
            maxLength = maxLength - "priceOpen".length() - 1;
            tmp = objectToString(priceOpen, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (pricePosOpen != null) {
            sb.append(prefix).append("pricePosOpen").append("=");
            maxLength = maxLength - "pricePosOpen".length() - 1;
            tmp = objectToString(pricePosOpen, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (side != null) {
            sb.append(prefix).append("side").append("=");
            maxLength = maxLength - "side".length() - 1;
            tmp = objectToString(side, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (status != null) {
            sb.append(prefix).append("status").append("=");
            maxLength = maxLength - "status".length() - 1;
            tmp = objectToString(status, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (ocoMerge) {
            sb.append(prefix).append("ocoMerge").append("=");
            maxLength = maxLength - "ocoMerge".length() - 1;
            tmp = objectToString(ocoMerge, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (mc) {
            sb.append(prefix).append("mc").append("=");
            maxLength = maxLength - "mc".length() - 1;
            tmp = objectToString(mc, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (externalSysId != null) {
            sb.append(prefix).append("externalSysId").append("=");
            maxLength = maxLength - "externalSysId".length() - 1;
            tmp = objectToString(externalSysId, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (signalId != null) {
            sb.append(prefix).append("signalId").append("=");
            maxLength = maxLength - "signalId".length() - 1;
            tmp = objectToString(signalId, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (real) {
            sb.append(prefix).append("real").append("=");
            maxLength = maxLength - "real".length() - 1;
            tmp = objectToString(real, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (accCcy != null) {
            sb.append(prefix).append("accCcy").append("=");
            maxLength = maxLength - "accCcy".length() - 1;
            tmp = objectToString(accCcy, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (pricePosOrig != null) {
            sb.append(prefix).append("pricePosOrig").append("=");
            maxLength = maxLength - "pricePosOrig".length() - 1;
            tmp = objectToString(pricePosOrig, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (pricePl != null) {
            sb.append(prefix).append("pricePl").append("=");
            maxLength = maxLength - "pricePl".length() - 1;
            tmp = objectToString(pricePl, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (accSwap != null) {
            sb.append(prefix).append("accSwap").append("=");
            maxLength = maxLength - "accSwap".length() - 1;
            tmp = objectToString(accSwap, maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        // Base-class values follow under the same budget rules, in the same order as in
        // toString().
        if (getBestBid() != null) {
            sb.append(prefix).append("bestBid").append("=");
            maxLength = maxLength - "bestBid".length() - 1;
            tmp = objectToString(getBestBid(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getBestAsk() != null) {
            sb.append(prefix).append("bestAsk").append("=");
            maxLength = maxLength - "bestAsk".length() - 1;
            tmp = objectToString(getBestAsk(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getCheckTime() != null) {
            sb.append(prefix).append("checkTime").append("=");
            maxLength = maxLength - "checkTime".length() - 1;
            tmp = objectToString(getCheckTime(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        // isInit is a flag, so like ocoMerge, mc and real it is printed only when true.
        if (isInit()) {
            sb.append(prefix).append("init").append("=");
            maxLength = maxLength - "init".length() - 1;
            tmp = objectToString(isInit(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getTag() != null) {
            sb.append(prefix).append("tag").append("=");
            maxLength = maxLength - "tag".length() - 1;
            tmp = objectToString(getTag(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getInternalIp() != null) {
            sb.append(prefix).append("internalIp").append("=");
            maxLength = maxLength - "internalIp".length() - 1;
            tmp = objectToString(getInternalIp(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getExternalIp() != null) {
            sb.append(prefix).append("externalIp").append("=");
            maxLength = maxLength - "externalIp".length() - 1;
            tmp = objectToString(getExternalIp(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getPlatform() != null) {
            sb.append(prefix).append("platform").append("=");
            maxLength = maxLength - "platform".length() - 1;
            tmp = objectToString(getPlatform(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getRasMessageClass() != null) {
            sb.append(prefix).append("rasMessageClass").append("=");
            maxLength = maxLength - "rasMessageClass".length() - 1;
            tmp = objectToString(getRasMessageClass(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getManagerId() != null) {
            sb.append(prefix).append("managerId").append("=");
            maxLength = maxLength - "managerId".length() - 1;
            tmp = objectToString(getManagerId(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getManagerType() != null) {
            sb.append(prefix).append("managerType").append("=");
            maxLength = maxLength - "managerType".length() - 1;
            tmp = objectToString(getManagerType(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getTs() != null) {
            sb.append(prefix).append("ts").append("=");
            maxLength = maxLength - "ts".length() - 1;
            tmp = objectToString(getTs(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(prefix).append("synchRequestId").append("=");
            maxLength = maxLength - "synchRequestId".length() - 1;
            tmp = objectToString(getSynchRequestId(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getUserId() != null) {
            sb.append(prefix).append("userId").append("=");
            maxLength = maxLength - "userId".length() - 1;
            tmp = objectToString(getUserId(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getRequestId() != null) {
            sb.append(prefix).append("requestId").append("=");
            maxLength = maxLength - "requestId".length() - 1;
            tmp = objectToString(getRequestId(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(prefix).append("accountLoginId").append("=");
            maxLength = maxLength - "accountLoginId".length() - 1;
            tmp = objectToString(getAccountLoginId(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getSourceNode() != null) {
            sb.append(prefix).append("sourceNode").append("=");
            maxLength = maxLength - "sourceNode".length() - 1;
            tmp = objectToString(getSourceNode(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(prefix).append("sourceServiceType").append("=");
            maxLength = maxLength - "sourceServiceType".length() - 1;
            tmp = objectToString(getSourceServiceType(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getTimestamp() != null) {
            sb.append(prefix).append("timestamp").append("=");
            maxLength = maxLength - "timestamp".length() - 1;
            tmp = objectToString(getTimestamp(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        if (getCounter() != null) {
            sb.append(prefix).append("counter").append("=");
            maxLength = maxLength - "counter".length() - 1;
            tmp = objectToString(getCounter(), maxLength);
            sb.append(tmp);
            maxLength = maxLength - tmp.length();
            prefix = ",";
            maxLength = maxLength - prefix.length();
        }
        // The closing marker is charged like the fields, but the cut below looks only at the
        // actual length of sb, so any gap between the budget and the real text is settled there.
        sb.append(")>");
        maxLength = maxLength - 2;
        // Worked example: with a limit of 40 and a 55-character result, sb is cut to 37 characters
        // and "..." is appended, giving exactly 40. A result of 40 characters or fewer is returned
        // unchanged.
        if (sb.length() > originalMaxLen) {
            sb.setLength(originalMaxLen - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
