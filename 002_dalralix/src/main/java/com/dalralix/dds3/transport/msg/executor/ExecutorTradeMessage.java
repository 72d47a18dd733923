/*
 * Carries the details of one executed trade as a protocol message: identifiers for the trade, its
 * orders, executor, brokers, counterparty and manager, plus side, instrument, price, amounts and
 * three dates. Callers fill an instance through the setters or copy one with the copy constructor,
 * and the fields inherited from ProtocolMessage travel alongside the local ones. equals and
 * hashCode first combine the superclass result and then every local field, treating BigDecimal
 * values that differ only in scale as equal so that hashing stays consistent with equality. Two
 * string forms exist: a full one, and a bounded one that tracks a remaining-character budget and
 * then cuts the result to the requested size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The annotation names DirectInvocationHandlerExecutorTradeMessage in this same package, so
 * renaming or moving either class means updating this reference to match.
 */
@DirectHandler( com.dalralix.dds3.transport.msg.executor.DirectInvocationHandlerExecutorTradeMessage.class )
public class ExecutorTradeMessage extends ProtocolMessage {

    /**
     * Java serialization compares this value when it reads a stream, so changing it makes
     * instances written with the old value fail to deserialize.
     */
    private final static long serialVersionUID = 111000002062651659L;
    
    /**
     * Every field may be null; null fields are skipped by both string forms and compare equal only
     * to null in equals.
     */
    private String tradeId;
    private String orderId;
    private String rootOrderId;
    private String extOrderId;
    private String executorId;
    private String brokerId;
    private String primeBrokerId;
    private String counterparty;
    /**
     * Compared with equals and hashed with its own hashCode, like the String fields.
     */
    private OrderSide side;
    private String instrument;
    /**
     * The three BigDecimal fields are compared with compareTo rather than equals, so a price of
     * 1.5 and one of 1.50 make two messages equal.
     */
    private BigDecimal executionPrice;
    private BigDecimal executedAmount;
    private BigDecimal secondaryAmount;
    /**
     * Date is mutable and the setters and copy constructor store the caller's reference, so a
     * later setTime on that object changes this message, its equality and its hash code.
     */
    private Date valueDate;
    private Date tradeDate;
    private Date transactionTime;
    private String managerId;
        
    /**
     * Leaves every local field null; the inherited fields are whatever the superclass constructor
     * sets.
     */
    public ExecutorTradeMessage() {
        super();
    }

    /**
     * Shallow copy: Strings, BigDecimals and the side value are shared, and the three Date fields
     * point to the same Date objects as the source, so mutating one of those dates affects both
     * messages. A null argument ends in a NullPointerException at the latest when the first field
     * is read.
     */
    public ExecutorTradeMessage(ExecutorTradeMessage object) {
        super(object);
        this.tradeId = object.tradeId;
        this.orderId = object.orderId;
        this.rootOrderId = object.rootOrderId;
        this.extOrderId = object.extOrderId;
        this.executorId = object.executorId;
        this.brokerId = object.brokerId;
        this.primeBrokerId = object.primeBrokerId;
        this.counterparty = object.counterparty;
        this.side = object.side;
        this.instrument = object.instrument;
        this.executionPrice = object.executionPrice;
        this.executedAmount = object.executedAmount;
        this.secondaryAmount = object.secondaryAmount;
        this.valueDate = object.valueDate;
        this.tradeDate = object.tradeDate;
        this.transactionTime = object.transactionTime;
        this.managerId = object.managerId;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRootOrderId() {
        return rootOrderId;
    }

    public void setRootOrderId(String rootOrderId) {
        this.rootOrderId = rootOrderId;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    public String getExecutorId() {
        return executorId;
    }

    public void setExecutorId(String executorId) {
        this.executorId = executorId;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getPrimeBrokerId() {
        return primeBrokerId;
    }

    public void setPrimeBrokerId(String primeBrokerId) {
        this.primeBrokerId = primeBrokerId;
    }

    public String getCounterparty() {
        return counterparty;
    }

    public void setCounterparty(String counterparty) {
        this.counterparty = counterparty;
    }

    public OrderSide getSide() {
        return side;
    }

    public void setSide(OrderSide side) {
        this.side = side;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getExecutionPrice() {
        return executionPrice;
    }

    public void setExecutionPrice(BigDecimal executionPrice) {
        this.executionPrice = executionPrice;
    }

    public BigDecimal getExecutedAmount() {
        return executedAmount;
    }

    public void setExecutedAmount(BigDecimal executedAmount) {
        this.executedAmount = executedAmount;
    }

    public BigDecimal getSecondaryAmount() {
        return secondaryAmount;
    }

    public void setSecondaryAmount(BigDecimal secondaryAmount) {
        this.secondaryAmount = secondaryAmount;
    }

    public Date getValueDate() {
        return valueDate;
    }

    /**
     * Stores the given reference without copying it; if this message is already a key in a
     * hash-based collection, changing this or any other field afterwards changes its hash code and
     * the entry can no longer be found.
     */
    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

    public Date getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(Date tradeDate) {
        this.tradeDate = tradeDate;
    }

    public Date getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(Date transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }
    
    /**
     * Returns false as soon as one field differs, checking in declaration order after the
     * superclass fields. Because of instanceof, a subclass instance can pass this check when
     * compared from this side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof ExecutorTradeMessage))
            return false;

        // Delegates the inherited fields to ProtocolMessage first, so two messages with the same
        // trade data but different inherited values are not equal.
        if (!super.equals(o)) return false;

        ExecutorTradeMessage that = (ExecutorTradeMessage) o;

        if (tradeId != null ? !tradeId.equals(that.tradeId) : that.tradeId != null)
            return false;
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null)
            return false;
        if (rootOrderId != null ? !rootOrderId.equals(that.rootOrderId) : that.rootOrderId != null)
            return false;
        if (extOrderId != null ? !extOrderId.equals(that.extOrderId) : that.extOrderId != null)
            return false;
        if (executorId != null ? !executorId.equals(that.executorId) : that.executorId != null)
            return false;
        if (brokerId != null ? !brokerId.equals(that.brokerId) : that.brokerId != null)
            return false;
        if (primeBrokerId != null ? !primeBrokerId.equals(that.primeBrokerId) : that.primeBrokerId != null)
            return false;
        if (counterparty != null ? !counterparty.equals(that.counterparty) : that.counterparty != null)
            return false;
        if (side != null ? !side.equals(that.side) : that.side != null)
            return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null)
            return false;
        // The nested condition returns false when exactly one side is null or when both are set
        // and compareTo is non-zero. Example: 2.0 against 2.00 gives compareTo 0, so the check
        // passes even though BigDecimal.equals would report them unequal because of the different
        // scale.
        if (executionPrice != null ? 
                (that.executionPrice != null ? executionPrice.compareTo(that.executionPrice) != 0 : true) 
                : that.executionPrice != null)
            return false;
        if (executedAmount != null ? 
                (that.executedAmount != null ? executedAmount.compareTo(that.executedAmount) != 0 : true) 
                : that.executedAmount != null)
            return false;
        if (secondaryAmount != null ? 
                (that.secondaryAmount != null ? secondaryAmount.compareTo(that.secondaryAmount) != 0 : true) 
                : that.secondaryAmount != null)
            return false;
        // Date.equals compares the millisecond instants, so two dates on the same day but with
        // different times are unequal.
        if (valueDate != null ? !valueDate.equals(that.valueDate) : that.valueDate != null)
            return false;
        if (tradeDate != null ? !tradeDate.equals(that.tradeDate) : that.tradeDate != null)
            return false;
        if (transactionTime != null ? !transactionTime.equals(that.transactionTime) : that.transactionTime != null)
            return false;
        if (managerId != null ? !managerId.equals(that.managerId) : that.managerId != null)
            return false;

        return true;
    }
    
    /**
     * Mixes the superclass hash with each local field in the same order equals checks them,
     * multiplying the running result by 31 before adding each field's hash or 0 for null; int
     * overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (tradeId != null ? tradeId.hashCode() : 0);
        result = prime * result + (orderId != null ? orderId.hashCode() : 0);
        result = prime * result + (rootOrderId != null ? rootOrderId.hashCode() : 0);
        result = prime * result + (extOrderId != null ? extOrderId.hashCode() : 0);
        result = prime * result + (executorId != null ? executorId.hashCode() : 0);
        result = prime * result + (brokerId != null ? brokerId.hashCode() : 0);
        result = prime * result + (primeBrokerId != null ? primeBrokerId.hashCode() : 0);
        result = prime * result + (counterparty != null ? counterparty.hashCode() : 0);
        result = prime * result + (side != null ? side.hashCode() : 0);
        result = prime * result + (instrument != null ? instrument.hashCode() : 0);
        // Hashing via doubleValue keeps the hash consistent with the compareTo test in equals: 2.0
        // and 2.00 both convert to the double 2.0 and so give the same hash. Distinct values that
        // round to the same double also share a hash, which is allowed.
        result = prime * result + (executionPrice != null ? Double.valueOf(executionPrice.doubleValue()).hashCode() : 0);
        result = prime * result + (executedAmount != null ? Double.valueOf(executedAmount.doubleValue()).hashCode() : 0);
        result = prime * result + (secondaryAmount != null ? Double.valueOf(secondaryAmount.doubleValue()).hashCode() : 0);
        result = prime * result + (valueDate != null ? valueDate.hashCode() : 0);
        result = prime * result + (tradeDate != null ? tradeDate.hashCode() : 0);
        result = prime * result + (transactionTime != null ? transactionTime.hashCode() : 0);
        result = prime * result + (managerId != null ? managerId.hashCode() : 0);

        return result;
    }

    /**
     * Lists only non-null fields, local ones first in declaration order and then the inherited
     * ones read through their getters, each as name=value with the value formatted by the
     * inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<ExecutorTradeMessage(");
        // tradeId is appended without a leading separator, while every later field starts with a
        // comma.
        if (tradeId != null) {
            sb.append("tradeId").append("=").append(objectToString(tradeId));
        }
        if (orderId != null) {
            sb.append(",").append("orderId").append("=").append(objectToString(orderId));
        }
        if (rootOrderId != null) {
            sb.append(",").append("rootOrderId").append("=").append(objectToString(rootOrderId));
        }
        if (extOrderId != null) {
            sb.append(",").append("extOrderId").append("=").append(objectToString(extOrderId));
        }
        if (executorId != null) {
            sb.append(",").append("executorId").append("=").append(objectToString(executorId));
        }
        if (brokerId != null) {
            sb.append(",").append("brokerId").append("=").append(objectToString(brokerId));
        }
        if (primeBrokerId != null) {
            sb.append(",").append("primeBrokerId").append("=").append(objectToString(primeBrokerId));
        }
        if (counterparty != null) {
            sb.append(",").append("counterparty").append("=").append(objectToString(counterparty));
        }
        if (side != null) {
            sb.append(",").append("side").append("=").append(objectToString(side));
        }
        if (instrument != null) {
            sb.append(",").append("instrument").append("=").append(objectToString(instrument));
        }
        if (executionPrice != null) {
            sb.append(",").append("executionPrice").append("=").append(objectToString(executionPrice));
        }
        if (executedAmount != null) {
            sb.append(",").append("executedAmount").append("=").append(objectToString(executedAmount));
        }
        if (secondaryAmount != null) {
            sb.append(",").append("secondaryAmount").append("=").append(objectToString(secondaryAmount));
        }
        if (valueDate != null) {
            sb.append(",").append("valueDate").append("=").append(objectToString(valueDate));
        }
        if (tradeDate != null) {
            sb.append(",").append("tradeDate").append("=").append(objectToString(tradeDate));
        }
        if (transactionTime != null) {
            sb.append(",").append("transactionTime").append("=").append(objectToString(transactionTime));
        }
        if (managerId != null) {
            sb.append(",").append("managerId").append("=").append(objectToString(managerId));
        }
        // The inherited values are reached through getters because they belong to ProtocolMessage,
        // and they are printed in a fixed order after all local fields.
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
     * Builds the same text as toString() but passes a shrinking budget to objectToString for each
     * value, then guarantees the result is no longer than the requested length. The budget is only
     * an estimate fed to objectToString; the final cut below is what enforces the limit.
     */
    @Override
    public String toString(int length) {
        final int originalLength = length;

        // Any length of 3 or less yields an empty string. Without this guard a length below 3
        // would reach setLength with a negative argument, which throws
        // StringIndexOutOfBoundsException.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested size. Example: for 100 it becomes 101,
        // then the 22-character header leaves 79, and a set tradeId takes 8 for "tradeId=", so
        // objectToString receives 71.
        ++length;

        StringBuilder sb = new StringBuilder();
        String str;
        
        str = "<ExecutorTradeMessage(";
        sb.append(str);
        // The header is always written, so its 22 characters are charged before any field.
        length -= str.length();
        
        if (tradeId != null) {
            sb.append("tradeId").append("=");
            length -= "tradeId=".length();
            // The budget passed here can already be zero or negative when earlier fields used it
            // up; the field is still appended, and the surplus is removed by the final truncation.
            str = objectToString(tradeId, length);
            sb.append(str);
            // Charges what objectToString actually returned, not the budget it was given, so a
            // short value leaves the rest of the budget for the following fields.
            length -= str.length();
        }
        if (orderId != null) {
            sb.append(",");
            // Each separator costs one character of the budget, in the same order it is appended.
            --length;
            sb.append("orderId").append("=");
            length -= "orderId=".length();
            str = objectToString(orderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (rootOrderId != null) {
            sb.append(",");
            --length;
            sb.append("rootOrderId").append("=");
            length -= "rootOrderId=".length();
            str = objectToString(rootOrderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (extOrderId != null) {
            sb.append(",");
            --length;
            sb.append("extOrderId").append("=");
            length -= "extOrderId=".length();
            str = objectToString(extOrderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (executorId != null) {
            sb.append(",");
            --length;
            sb.append("executorId").append("=");
            length -= "executorId=".length();
            str = objectToString(executorId, length);
            sb.append(str);
            length -= str.length();
        }
        if (brokerId != null) {
            sb.append(",");
            --length;
            sb.append("brokerId").append("=");
            length -= "brokerId=".length();
            str = objectToString(brokerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (primeBrokerId != null) {
            sb.append(",");
            --length;
            sb.append("primeBrokerId").append("=");
            length -= "primeBrokerId=".length();
            str = objectToString(primeBrokerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (counterparty != null) {
            sb.append(",");
            --length;
            sb.append("counterparty").append("=");
            length -= "counterparty=".length();
            str = objectToString(counterparty, length);
            sb.append(str);
            length -= str.length();
        }
        if (side != null) {
            sb.append(",");
            --length;
            sb.append("side").append("=");
            length -= "side=".length();
            // The side value is formatted through the same objectToString overload as the strings,
            // so its length counts against the budget like any other value.
            str = objectToString(side, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrument != null) {
            sb.append(",");
            --length;
            sb.append("instrument").append("=");
            length -= "instrument=".length();
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (executionPrice != null) {
            sb.append(",");
            --length;
            sb.append("executionPrice").append("=");
            length -= "executionPrice=".length();
            str = objectToString(executionPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (executedAmount != null) {
            sb.append(",");
            --length;
            sb.append("executedAmount").append("=");
            length -= "executedAmount=".length();
            str = objectToString(executedAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (secondaryAmount != null) {
            sb.append(",");
            --length;
            sb.append("secondaryAmount").append("=");
            length -= "secondaryAmount=".length();
            str = objectToString(secondaryAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (valueDate != null) {
            sb.append(",");
            --length;
            sb.append("valueDate").append("=");
            length -= "valueDate=".length();
            str = objectToString(valueDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (tradeDate != null) {
            sb.append(",");
            --length;
            sb.append("tradeDate").append("=");
            length -= "tradeDate=".length();
            str = objectToString(tradeDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (transactionTime != null) {
            sb.append(",");
            --length;
            sb.append("transactionTime").append("=");
            length -= "transactionTime=".length();
            str = objectToString(transactionTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (managerId != null) {
            sb.append(",");
            --length;
            sb.append("managerId").append("=");
            length -= "managerId=".length();
            str = objectToString(managerId, length);
            sb.append(str);
            length -= str.length();
        }
        // The inherited fields are charged against the same budget after the local ones, so with a
        // small length they are the first to be lost in the truncation.
        if (getSynchRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("synchRequestId").append("=");
            length -= "synchRequestId=".length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            --length;
            sb.append("userId").append("=");
            length -= "userId=".length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            --length;
            sb.append("requestId").append("=");
            length -= "requestId=".length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            --length;
            sb.append("accountLoginId").append("=");
            length -= "accountLoginId=".length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            --length;
            sb.append("sourceNode").append("=");
            length -= "sourceNode=".length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            --length;
            sb.append("sourceServiceType").append("=");
            length -= "sourceServiceType=".length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            --length;
            sb.append("timestamp").append("=");
            length -= "timestamp=".length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            --length;
            sb.append("counter").append("=");
            length -= "counter=".length();
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        // The closing characters are appended even when the budget is exhausted; the check below
        // removes them again if the text is too long.
        sb.append(")>");
        length -= 2;

        // Cuts the text to originalLength - 3 characters and adds "...", so an oversized result is
        // exactly originalLength long. Example: for 20, the 22-character header alone is too long,
        // so the result is the first 17 characters "<ExecutorTradeMes" followed by "...". The cut
        // can fall inside a field name or value.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }
}
