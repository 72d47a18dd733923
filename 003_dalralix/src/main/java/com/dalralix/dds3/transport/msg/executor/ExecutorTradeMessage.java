/*
 * Carries one executed trade as a ProtocolMessage. It holds identifiers for the trade, its orders
 * and the parties involved, plus a side, an instrument, three decimal amounts, three dates and a
 * drop-copy flag. An annotation from the binary protocol package names a handler class for it. An
 * instance is filled field by field through the setters after the no-argument constructor, or
 * copied from another instance. equals and hashCode cover the inherited state and every field
 * here, and compare decimals by numeric value. Both toString forms print the set fields and then
 * the inherited header fields; the second form caps the output at a size.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The annotation's value is the handler class bound to this message type; renaming either class
 * means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerExecutorTradeMessage.class)
public class ExecutorTradeMessage
    extends ProtocolMessage
{

    /**
     * Java serialization compares this value between writer and reader. Changing it makes
     * instances serialized under the old value fail to deserialize.
     */
    private final static long serialVersionUID = 111000002062651659L;
    private String tradeId;
    private String orderId;
    private String rootOrderId;
    private String executorId;
    private String brokerId;
    private String primeBrokerId;
    private String counterparty;
    /**
     * The side is compared with equals and hashed by its own hashCode, like the String fields.
     */
    private OrderSide side;
    private String instrument;
    /**
     * The three BigDecimal fields are compared by numeric value in equals, not by scale. For
     * example, 1.5 and 1.50 make two messages equal, so hashCode routes them through
     * decimalHashCode.
     */
    private BigDecimal executionPrice;
    private BigDecimal executedAmount;
    private BigDecimal secondaryAmount;
    /**
     * Date is mutable, and the copy constructor and getters hand out the same Date objects.
     * Changing one after the message is used as a hash key changes its equals and hashCode
     * results.
     */
    private Date valueDate;
    private Date tradeDate;
    private Date transactionTime;
    private String managerId;
    /**
     * Being primitive, the flag defaults to false, takes part in every comparison and is printed
     * even when never set.
     */
    private boolean dropCopy;

    /**
     * Leaves every reference field null and dropCopy false; equals, hashCode and both toString
     * methods all accept that state.
     */
    public ExecutorTradeMessage() {
    }

    /**
     * Field-by-field copy; object must not be null, since its fields are read directly.
     */
    public ExecutorTradeMessage(ExecutorTradeMessage object) {
        // The inherited part is copied by ProtocolMessage's own copy constructor before the fields
        // of this class.
        super(object);
        this.tradeId = object.tradeId;
        this.orderId = object.orderId;
        this.rootOrderId = object.rootOrderId;
        this.executorId = object.executorId;
        this.brokerId = object.brokerId;
        this.primeBrokerId = object.primeBrokerId;
        this.counterparty = object.counterparty;
        this.side = object.side;
        this.instrument = object.instrument;
        this.executionPrice = object.executionPrice;
        this.executedAmount = object.executedAmount;
        this.secondaryAmount = object.secondaryAmount;
        // Only the reference is copied, so the new message and the source share each Date
        // instance. The BigDecimal and String values they share are immutable.
        this.valueDate = object.valueDate;
        this.tradeDate = object.tradeDate;
        this.transactionTime = object.transactionTime;
        this.managerId = object.managerId;
        this.dropCopy = object.dropCopy;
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

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getValueDate() {
        return valueDate;
    }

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

    public boolean isDropCopy() {
        return dropCopy;
    }

    public void setDropCopy(boolean dropCopy) {
        this.dropCopy = dropCopy;
    }

    /**
     * Field-by-field comparison in the same order as the declarations. It returns false at the
     * first field that differs.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof rejects null and unrelated types but lets a subclass instance through to the
        // field checks.
        if (!(o instanceof ExecutorTradeMessage)) {
            return false;
        }
        // The inherited fields are compared first by ProtocolMessage, so two messages with equal
        // trade data but different inherited state are unequal.
        if (!super.equals(o)) {
            return false;
        }
        ExecutorTradeMessage that = ((ExecutorTradeMessage) o);
        // Each reference field follows the same pattern: both null counts as equal, and exactly
        // one null counts as different.
        if (this.tradeId!= null) {
            if (!this.tradeId.equals(that.tradeId)) {
                return false;
            }
        } else {
            if (that.tradeId!= null) {
                return false;
            }
        }
        if (this.orderId!= null) {
            if (!this.orderId.equals(that.orderId)) {
                return false;
            }
        } else {
            if (that.orderId!= null) {
                return false;
            }
        }
        if (this.rootOrderId!= null) {
            if (!this.rootOrderId.equals(that.rootOrderId)) {
                return false;
            }
        } else {
            if (that.rootOrderId!= null) {
                return false;
            }
        }
        if (this.executorId!= null) {
            if (!this.executorId.equals(that.executorId)) {
                return false;
            }
        } else {
            if (that.executorId!= null) {
                return false;
            }
        }
        if (this.brokerId!= null) {
            if (!this.brokerId.equals(that.brokerId)) {
                return false;
            }
        } else {
            if (that.brokerId!= null) {
                return false;
            }
        }
        if (this.primeBrokerId!= null) {
            if (!this.primeBrokerId.equals(that.primeBrokerId)) {
                return false;
            }
        } else {
            if (that.primeBrokerId!= null) {
                return false;
            }
        }
        if (this.counterparty!= null) {
            if (!this.counterparty.equals(that.counterparty)) {
                return false;
            }
        } else {
            if (that.counterparty!= null) {
                return false;
            }
        }
        if (this.side!= null) {
            if (!this.side.equals(that.side)) {
                return false;
            }
        } else {
            if (that.side!= null) {
                return false;
            }
        }
        if (this.instrument!= null) {
            if (!this.instrument.equals(that.instrument)) {
                return false;
            }
        } else {
            if (that.instrument!= null) {
                return false;
            }
        }
        // compareTo ignores scale. For example, 2.50 against 2.5 returns 0, so the prices match,
        // whereas BigDecimal.equals would reject them.
        if (this.executionPrice!= null) {
            if (((that.executionPrice == null)||(this.executionPrice.compareTo(that.executionPrice)!= 0))) {
                return false;
            }
        } else {
            if (that.executionPrice!= null) {
                return false;
            }
        }
        if (this.executedAmount!= null) {
            if (((that.executedAmount == null)||(this.executedAmount.compareTo(that.executedAmount)!= 0))) {
                return false;
            }
        } else {
            if (that.executedAmount!= null) {
                return false;
            }
        }
        if (this.secondaryAmount!= null) {
            if (((that.secondaryAmount == null)||(this.secondaryAmount.compareTo(that.secondaryAmount)!= 0))) {
                return false;
            }
        } else {
            if (that.secondaryAmount!= null) {
                return false;
            }
        }
        // Date.equals compares the millisecond instants, so two dates one millisecond apart are
        // unequal.
        if (this.valueDate!= null) {
            if (!this.valueDate.equals(that.valueDate)) {
                return false;
            }
        } else {
            if (that.valueDate!= null) {
                return false;
            }
        }
        if (this.tradeDate!= null) {
            if (!this.tradeDate.equals(that.tradeDate)) {
                return false;
            }
        } else {
            if (that.tradeDate!= null) {
                return false;
            }
        }
        if (this.transactionTime!= null) {
            if (!this.transactionTime.equals(that.transactionTime)) {
                return false;
            }
        } else {
            if (that.transactionTime!= null) {
                return false;
            }
        }
        if (this.managerId!= null) {
            if (!this.managerId.equals(that.managerId)) {
                return false;
            }
        } else {
            if (that.managerId!= null) {
                return false;
            }
        }
        // The primitive flag is compared directly, with no null handling needed.
        if (this.dropCopy!= that.dropCopy) {
            return false;
        }
        return true;
    }

    /**
     * Combines the inherited hash with each field in declaration order using the usual
     * multiply-by-31-then-add step. Int overflow wraps silently, which is expected. A null field
     * adds 0, and equal messages always get equal results because each term mirrors its check in
     * equals.
     */
    public int hashCode() {
        // The inherited hash is the seed, matching the super.equals call in equals.
        int _result = super.hashCode();
        _result = (_result* 31);
        _result += ((this.tradeId!= null)?this.tradeId.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.orderId!= null)?this.orderId.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.rootOrderId!= null)?this.rootOrderId.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.executorId!= null)?this.executorId.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.brokerId!= null)?this.brokerId.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.primeBrokerId!= null)?this.primeBrokerId.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.counterparty!= null)?this.counterparty.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.side!= null)?this.side.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.instrument!= null)?this.instrument.hashCode(): 0);
        _result = (_result* 31);
        // The decimals go through decimalHashCode, not BigDecimal.hashCode, which includes the
        // scale and would give 1.5 and 1.50 different hashes despite equals calling them equal.
        _result += ((this.executionPrice!= null)?decimalHashCode(this.executionPrice): 0);
        _result = (_result* 31);
        _result += ((this.executedAmount!= null)?decimalHashCode(this.executedAmount): 0);
        _result = (_result* 31);
        _result += ((this.secondaryAmount!= null)?decimalHashCode(this.secondaryAmount): 0);
        _result = (_result* 31);
        _result += ((this.valueDate!= null)?this.valueDate.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.tradeDate!= null)?this.tradeDate.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.transactionTime!= null)?this.transactionTime.hashCode(): 0);
        _result = (_result* 31);
        _result += ((this.managerId!= null)?this.managerId.hashCode(): 0);
        _result = (_result* 31);
        // true contributes 1 and false contributes 0 to the final term.
        _result += (this.dropCopy? 1 : 0);
        return _result;
    }

    /**
     * Hash of a BigDecimal by numeric value, ignoring scale, to agree with the compareTo check in
     * equals.
     */
    private static int decimalHashCode(BigDecimal value) {
        // Zero of any scale maps to 0, so 0, 0.0 and 0.00 agree with compareTo without depending
        // on how stripTrailingZeros treats zero. Other values are reduced to their minimal scale
        // first; for example, 12.300 and 12.3 both become 12.3 and hash the same.
        return ((value.signum() == 0)? 0 : value.stripTrailingZeros().hashCode());
    }

    /**
     * Builds the form <ExecutorTradeMessage(name=value,...)>. The fields of this class come first
     * in declaration order, then the inherited fields read through their getters. Null reference
     * fields are left out entirely.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // No comma is written after the prefix; each later field writes its own leading comma.
        sb.append("<ExecutorTradeMessage(");
        if (this.tradeId!= null) {
            sb.append("tradeId");
            sb.append("=");
            sb.append(objectToString(this.tradeId));
        }
        if (this.orderId!= null) {
            sb.append(",");
            sb.append("orderId");
            sb.append("=");
            sb.append(objectToString(this.orderId));
        }
        if (this.rootOrderId!= null) {
            sb.append(",");
            sb.append("rootOrderId");
            sb.append("=");
            sb.append(objectToString(this.rootOrderId));
        }
        if (this.executorId!= null) {
            sb.append(",");
            sb.append("executorId");
            sb.append("=");
            sb.append(objectToString(this.executorId));
        }
        if (this.brokerId!= null) {
            sb.append(",");
            sb.append("brokerId");
            sb.append("=");
            sb.append(objectToString(this.brokerId));
        }
        if (this.primeBrokerId!= null) {
            sb.append(",");
            sb.append("primeBrokerId");
            sb.append("=");
            sb.append(objectToString(this.primeBrokerId));
        }
        if (this.counterparty!= null) {
            sb.append(",");
            sb.append("counterparty");
            sb.append("=");
            sb.append(objectToString(this.counterparty));
        }
        if (this.side!= null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(this.side));
        }
        if (this.instrument!= null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }
        if (this.executionPrice!= null) {
            sb.append(",");
            sb.append("executionPrice");
            sb.append("=");
            sb.append(objectToString(this.executionPrice));
        }
        if (this.executedAmount!= null) {
            sb.append(",");
            sb.append("executedAmount");
            sb.append("=");
            sb.append(objectToString(this.executedAmount));
        }
        if (this.secondaryAmount!= null) {
            sb.append(",");
            sb.append("secondaryAmount");
            sb.append("=");
            sb.append(objectToString(this.secondaryAmount));
        }
        if (this.valueDate!= null) {
            sb.append(",");
            sb.append("valueDate");
            sb.append("=");
            sb.append(objectToString(this.valueDate));
        }
        if (this.tradeDate!= null) {
            sb.append(",");
            sb.append("tradeDate");
            sb.append("=");
            sb.append(objectToString(this.tradeDate));
        }
        if (this.transactionTime!= null) {
            sb.append(",");
            sb.append("transactionTime");
            sb.append("=");
            sb.append(objectToString(this.transactionTime));
        }
        if (this.managerId!= null) {
            sb.append(",");
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(this.managerId));
        }
        // dropCopy is primitive and so is always printed, as true or false.
        sb.append(",");
        sb.append("dropCopy");
        sb.append("=");
        sb.append(objectToString(this.dropCopy));
        // The inherited fields are read through the getters and printed only when non-null, in the
        // same order in both toString methods.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        // Closes the form opened by the prefix.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Same layout as toString, but length is a character budget. Each value is rendered by
     * objectToString with the budget still left, and every piece written is subtracted from it. If
     * the finished text is still longer than the requested size, it is cut and ends in "..." so
     * the result is exactly that size. Text that already fits is returned whole, even if shorter.
     */
    public String toString(int length) {
        int originalLength = length;
        // Three characters or fewer cannot hold anything beyond the marker, so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested size; originalLength keeps the exact
        // limit for the final cut.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<ExecutorTradeMessage(";
        sb.append(str);
        // The prefix "<ExecutorTradeMessage(" is 22 characters. For example, toString(40) leaves
        // 41 - 22 = 19 here, and 11 after "tradeId=" below.
        length -= str.length();
        if (this.tradeId!= null) {
            sb.append("tradeId");
            sb.append("=");
            // Each constant equals the field name's length plus one for "="; for example,
            // "tradeId=" is 8. When renaming or adding a field, the constant must change with the
            // name.
            length -= 8;
            // The budget handed to objectToString may already be zero or negative once earlier
            // fields have used it up.
            str = objectToString(this.tradeId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.orderId!= null) {
            sb.append(",");
            // One more character is subtracted for the comma written before this field.
            length--;
            sb.append("orderId");
            sb.append("=");
            length -= 8;
            str = objectToString(this.orderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.rootOrderId!= null) {
            sb.append(",");
            length--;
            sb.append("rootOrderId");
            sb.append("=");
            length -= 12;
            str = objectToString(this.rootOrderId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.executorId!= null) {
            sb.append(",");
            length--;
            sb.append("executorId");
            sb.append("=");
            length -= 11;
            str = objectToString(this.executorId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.brokerId!= null) {
            sb.append(",");
            length--;
            sb.append("brokerId");
            sb.append("=");
            length -= 9;
            str = objectToString(this.brokerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.primeBrokerId!= null) {
            sb.append(",");
            length--;
            sb.append("primeBrokerId");
            sb.append("=");
            length -= 14;
            str = objectToString(this.primeBrokerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.counterparty!= null) {
            sb.append(",");
            length--;
            sb.append("counterparty");
            sb.append("=");
            length -= 13;
            str = objectToString(this.counterparty, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.side!= null) {
            sb.append(",");
            length--;
            sb.append("side");
            sb.append("=");
            length -= 5;
            str = objectToString(this.side, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.instrument!= null) {
            sb.append(",");
            length--;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.executionPrice!= null) {
            sb.append(",");
            length--;
            sb.append("executionPrice");
            sb.append("=");
            length -= 15;
            str = objectToString(this.executionPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.executedAmount!= null) {
            sb.append(",");
            length--;
            sb.append("executedAmount");
            sb.append("=");
            length -= 15;
            str = objectToString(this.executedAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.secondaryAmount!= null) {
            sb.append(",");
            length--;
            sb.append("secondaryAmount");
            sb.append("=");
            length -= 16;
            str = objectToString(this.secondaryAmount, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.valueDate!= null) {
            sb.append(",");
            length--;
            sb.append("valueDate");
            sb.append("=");
            length -= 10;
            str = objectToString(this.valueDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.tradeDate!= null) {
            sb.append(",");
            length--;
            sb.append("tradeDate");
            sb.append("=");
            length -= 10;
            str = objectToString(this.tradeDate, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.transactionTime!= null) {
            sb.append(",");
            length--;
            sb.append("transactionTime");
            sb.append("=");
            length -= 16;
            str = objectToString(this.transactionTime, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.managerId!= null) {
            sb.append(",");
            length--;
            sb.append("managerId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.managerId, length);
            sb.append(str);
            length -= str.length();
        }
        // Written unconditionally, like in toString, with 9 for "dropCopy=".
        sb.append(",");
        length--;
        sb.append("dropCopy");
        sb.append("=");
        length -= 9;
        str = objectToString(this.dropCopy, length);
        sb.append(str);
        length -= str.length();
        // Same budget bookkeeping for the inherited fields; the constants again equal the name's
        // length plus one.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId()!= null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId()!= null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId()!= null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode()!= null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType()!= null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp()!= null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // cut to the requested size and mark the truncation
        if (sb.length() > originalLength) {
            // Cuts to three below the limit and appends the marker, so the result is exactly
            // originalLength long. For example, with a limit of 40, 37 characters are kept plus
            // "...". With a limit of 4, only "<" is kept before "...".
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
