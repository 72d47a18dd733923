/*
 * A message type that extends AbstractTransaction with four fields of its own: a
 * MoneyConvertionInfo, a comments string, and dealSrc and dealSrcId. Instances are built from a
 * user id and a MoneyConvertionInfo, copied from another instance, or made through the protected
 * no-argument constructor. equals and hashCode both defer to the superclass first and then use the
 * same four local fields, which keeps them in step. toString lists the non-null local fields and
 * then inherited values read through getters. toString(int) walks the same entries in the same
 * order while counting down a budget, and cuts the result to the requested length with a trailing
 * "...".
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The DirectHandler annotation from the binary protocol package names
 * DirectInvocationHandlerBalanceContainerTransaction as the handler for this type.
 */
@DirectHandler(DirectInvocationHandlerBalanceContainerTransaction.class)
public class BalanceContainerTransaction extends AbstractTransaction {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 110999998187427260L;

    private MoneyConvertionInfo amountConvertionInfo;

    private String comments;

    private String dealSrc;

    private Long dealSrcId;

    /**
     * The user id goes through the inherited setter and the conversion info through this class's
     * setter; comments, dealSrc and dealSrcId stay null until their setters are called.
     */
    public BalanceContainerTransaction(String userId, MoneyConvertionInfo amountConvertionInfo) {

        setUserId(userId);
        setAmountConvertionInfo(amountConvertionInfo);
    }

    /**
     * Leaves every local field null; being protected, it can be reached only from subclasses and
     * from this package.
     */
    protected BalanceContainerTransaction(){
    };

    /**
     * Inherited state is copied by the superclass copy constructor before the four local fields.
     * The local fields are copied as references, so the copy and the source share the same
     * MoneyConvertionInfo object.
     */
    public BalanceContainerTransaction(BalanceContainerTransaction object) {
        super(object);
        this.amountConvertionInfo = object.amountConvertionInfo;
        this.comments = object.comments;
        this.dealSrc = object.dealSrc;
        this.dealSrcId = object.dealSrcId;
    }

    /**
     * @return the amountConvertionInfo
     */
    public MoneyConvertionInfo getAmountConvertionInfo() {
        return amountConvertionInfo;
    }

    /**
     * @param amountConvertionInfo
     *            the amountConvertionInfo to set
     */
    public void setAmountConvertionInfo(MoneyConvertionInfo amountConvertionInfo) {
        this.amountConvertionInfo = amountConvertionInfo;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments
     *            the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }
    /**
     * @return the dealSrc
     */
    public String getDealSrc() {
        return dealSrc;
    }

    /**
     * @param dealSrc the dealSrc to set
     */
    public void setDealSrc(String dealSrc) {
        this.dealSrc = dealSrc;
    }

    /**
     * @return the dealSrcId
     */
    public Long getDealSrcId() {
        return dealSrcId;
    }

    /**
     * @param dealSrcId the dealSrcId to set
     */
    public void setDealSrcId(Long dealSrcId) {
        this.dealSrcId = dealSrcId;
    }
    

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so a null argument returns false here; because it is
        // instanceof and not a class comparison, a subclass instance also passes this check.
        if (!(o instanceof BalanceContainerTransaction)) {
            return false;
        }
        // Inherited state is compared before the local fields, so two instances that differ only
        // in superclass fields are unequal.
        if (!super.equals(o)) {
            return false;
        }

        BalanceContainerTransaction that = (BalanceContainerTransaction) o;

        // Each local field is compared null-safely: two nulls match, one null against a non-null
        // fails, and otherwise the left value's equals decides.
        if (this.amountConvertionInfo != null
                ? !this.amountConvertionInfo.equals(that.amountConvertionInfo)
                : that.amountConvertionInfo != null) {
            return false;
        }
        if (this.comments != null ? !this.comments.equals(that.comments) : that.comments != null) {
            return false;
        }
        if (this.dealSrc != null ? !this.dealSrc.equals(that.dealSrc) : that.dealSrc != null) {
            return false;
        }
        if (this.dealSrcId != null ? !this.dealSrcId.equals(that.dealSrcId): that.dealSrcId != null) {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        int prime = 31;
        // Folds in the four fields that equals compares, as result = 31 * result + fieldHash, with
        // 0 for a null field. Example: super hash 7, three null fields and dealSrcId 5L gives 7,
        // 217, 6727, 208537, then 31 * 208537 + 5 = 6464652. Int overflow on larger values wraps
        // silently.
        int result = super.hashCode();

        result = prime * result + (this.amountConvertionInfo != null ? this.amountConvertionInfo.hashCode() : 0);
        result = prime * result + (this.comments != null ? this.comments.hashCode() : 0);
        result = prime * result + (this.dealSrc != null ? this.dealSrc.hashCode() : 0);
        result = prime * result + (this.dealSrcId != null ? this.dealSrcId.hashCode() : 0);
        return result;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Entries appear in a fixed order: the four local fields first, then inherited values read
        // through getters. A null value drops the whole entry, name included.
        StringBuilder sb = new StringBuilder();

        sb.append("<BalanceContainerTransaction(");
        // This first entry carries no leading comma; every later entry starts with one.
        if (this.amountConvertionInfo != null) {
            sb.append("amountConvertionInfo");
            sb.append("=");
            sb.append(objectToString(this.amountConvertionInfo));
        }
        if (this.comments != null) {
            sb.append(",");
            sb.append("comments");
            sb.append("=");
            sb.append(objectToString(this.comments));
        }
        if (this.dealSrc != null) {
            sb.append(",");
            sb.append("dealSrc");
            sb.append("=");
            sb.append(objectToString(this.dealSrc));
        }
        if (this.dealSrcId != null) {
            sb.append(",");
            sb.append("dealSrcId");
            sb.append("=");
            sb.append(objectToString(this.dealSrcId));
        }
        if (this.getProd() != null) {
            sb.append(",");
            sb.append("prod");
            sb.append("=");
            sb.append(objectToString(this.getProd()));
        }
        if (this.getProdt() != null) {
            sb.append(",");
            sb.append("prodt");
            sb.append("=");
            sb.append(objectToString(this.getProdt()));
        }
        if (this.getMsgCode() != null) {
            sb.append(",");
            sb.append("msgCode");
            sb.append("=");
            sb.append(objectToString(this.getMsgCode()));
        }
        if (this.getInitiatorId() != null) {
            sb.append(",");
            sb.append("initiatorId");
            sb.append("=");
            sb.append(objectToString(this.getInitiatorId()));
        }
        {
            // settlementId has no null check, so this entry appears in every result whatever its
            // value.
            sb.append(",");
            sb.append("settlementId");
            sb.append("=");
            sb.append(objectToString(this.getSettlementId()));
        }
        if (this.getTransactionId() != null) {
            sb.append(",");
            sb.append("transactionId");
            sb.append("=");
            sb.append(objectToString(this.getTransactionId()));
        }
        if (this.getManagerId() != null) {
            sb.append(",");
            sb.append("managerId");
            sb.append("=");
            sb.append(objectToString(this.getManagerId()));
        }
        if (this.getReceiptBy() != null) {
            sb.append(",");
            sb.append("receiptBy");
            sb.append("=");
            sb.append(objectToString(this.getReceiptBy()));
        }
        if (this.getExecutionNode() != null) {
            sb.append(",");
            sb.append("executionNode");
            sb.append("=");
            sb.append(objectToString(this.getExecutionNode()));
        }
        {
            // Like settlementId, transactionTime is appended with no null check and so is always
            // present.
            sb.append(",");
            sb.append("transactionTime");
            sb.append("=");
            sb.append(objectToString(this.getTransactionTime()));
        }
        if (this.getDebugMsg() != null) {
            sb.append(",");
            sb.append("debugMsg");
            sb.append("=");
            sb.append(objectToString(this.getDebugMsg()));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        // The closing ")>" pairs with the "<BalanceContainerTransaction(" prefix.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same entries as toString(), with the same null checks, and passes each value the
     * budget that remains. A length of 3 or less returns an empty string. Any longer result never
     * exceeds length: text that runs over is cut to length - 3 chars and "..." is appended, so an
     * overlong result is exactly length chars.
     */
    public String toString(int length) {
        int originalLength = length;
        // The early return keeps the later setLength(originalLength - 3) from getting a negative
        // argument, which would throw IndexOutOfBoundsException; it also covers an input too short
        // to hold the "..." marker.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested length. Only the final check uses
        // originalLength, so this extra unit changes only the budgets handed to objectToString.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BalanceContainerTransaction(";

        sb.append(str);
        // The prefix is 29 chars, so for toString(50) the budget becomes 50 + 1 - 29 = 22.
        length = (length - str.length());

        if (this.amountConvertionInfo != null) {
            sb.append("amountConvertionInfo");
            sb.append("=");
            // 21 is the length of "amountConvertionInfo="; in the example, 22 - 21 leaves a budget
            // of 1 for the value.
            length = (length - 21);
            str = objectToString(this.amountConvertionInfo, length);
            sb.append(str);
            // Subtracting the length of the returned text keeps the budget equal to what is left
            // after the entries built so far. The budget is not clamped, so it can drop to zero or
            // below.
            length = (length - str.length());
        }
        if (this.comments != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("comments");
            sb.append("=");
            // 9 is "comments" plus "=". Every constant below follows the same rule of name length
            // plus one, for example 8 for "dealSrc=" and 10 for "dealSrcId=", with the comma
            // subtracted separately.
            length = (length - 9);
            str = objectToString(this.comments, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.dealSrc != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("dealSrc");
            sb.append("=");
            length = (length - 8);
            str = objectToString(this.dealSrc, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.dealSrcId != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("dealSrcId");
            sb.append("=");
            length = (length - 10);
            str = objectToString(this.dealSrcId, length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getProd() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("prod");
            sb.append("=");
            length = (length - 5);
            str = objectToString(this.getProd(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getProdt() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("prodt");
            sb.append("=");
            length = (length - 6);
            str = objectToString(this.getProdt(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getMsgCode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("msgCode");
            sb.append("=");
            length = (length - 8);
            str = objectToString(this.getMsgCode(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getInitiatorId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("initiatorId");
            sb.append("=");
            length = (length - 12);
            str = objectToString(this.getInitiatorId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        {
            // As in toString(), settlementId is appended with no null check; 13 is the length of
            // "settlementId=".
            sb.append(",");
            length = (length - 1);
            sb.append("settlementId");
            sb.append("=");
            length = (length - 13);
            str = objectToString(this.getSettlementId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getTransactionId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("transactionId");
            sb.append("=");
            length = (length - 14);
            str = objectToString(this.getTransactionId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getManagerId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("managerId");
            sb.append("=");
            length = (length - 10);
            str = objectToString(this.getManagerId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getReceiptBy() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("receiptBy");
            sb.append("=");
            length = (length - 10);
            str = objectToString(this.getReceiptBy(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getExecutionNode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("executionNode");
            sb.append("=");
            length = (length - 14);
            str = objectToString(this.getExecutionNode(), length);
            sb.append(str);
            length = (length - str.length());
        }
        {
            // transactionTime is also unconditional here; 16 is the length of "transactionTime=".
            sb.append(",");
            length = (length - 1);
            sb.append("transactionTime");
            sb.append("=");
            length = (length - 16);
            str = objectToString(this.getTransactionTime(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getDebugMsg() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("debugMsg");
            sb.append("=");
            length = (length - 9);
            str = objectToString(this.getDebugMsg(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("synchRequestId");
            sb.append("=");
            length = (length - 15);
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("userId");
            sb.append("=");
            length = (length - 7);
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("requestId");
            sb.append("=");
            length = (length - 10);
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountLoginId");
            sb.append("=");
            length = (length - 15);
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceNode");
            sb.append("=");
            length = (length - 11);
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceServiceType");
            sb.append("=");
            length = (length - 18);
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = (length - str.length());
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("timestamp");
            sb.append("=");
            length = (length - 10);
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = (length - str.length());
        }
        // counter is the last entry; 8 is the length of "counter=".
        if (this.getCounter() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("counter");
            sb.append("=");
            length = (length - 8);
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length = (length - str.length());
        }
        sb.append(")>");
        length = (length - 2);

        // The per-entry budgets only steer objectToString, and this check is what enforces the
        // cap. Example: toString(40) on text that has grown to 95 chars keeps the first 37 and
        // appends "...", giving exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }
}
