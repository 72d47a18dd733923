/*
 * Carries a bulk id, a ucn and a set of account id strings on top of the ProtocolMessage fields.
 * The copy constructor, equals and hashCode all handle those three fields and defer to
 * ProtocolMessage for its own. Two text forms are built: toString() lists every non-null field in
 * full. toString(int) lists the same fields but reduces a character budget as it goes, passes the
 * rest to objectToString, and trims the finished text to the requested length.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * Names the handler class for this message through the annotation's value; the type only compiles
 * if that class exists under the given name.
 */
@DirectHandler(value = DirectInvocationHandlerAccountsRefreshAfterStockSplit.class)
public class AccountsRefreshAfterStockSplit
    extends ProtocolMessage
{

    /**
     * Serialization id; keeping it unchanged lets stored or sent serialized forms of this class
     * still be read with Java serialization.
     */
    private static final long serialVersionUID = 110999999272430331L;
    private String bulkId;
    private String ucn;
    /**
     * Begins as an empty HashSet, so getAccountIds returns a non-null set unless a caller sets
     * null explicitly.
     */
    private Set<String> accountIds = new HashSet<String>();

    public AccountsRefreshAfterStockSplit() {
    }

    /**
     * Copy constructor: ProtocolMessage copies from the same source first, and then this class
     * takes over bulkId, ucn and the ids.
     */
    public AccountsRefreshAfterStockSplit(AccountsRefreshAfterStockSplit object) {
        super(object);
        this.bulkId = object.bulkId;
        this.ucn = object.ucn;
        // Copies the ids into a new HashSet rather than sharing the source's set, so later edits
        // to either set do not reach the other. A null source set leaves this copy with the empty
        // set created by the field initializer.
        if (object.accountIds!= null) {
            this.accountIds = new HashSet<String>();
            accountIds.addAll(object.accountIds);
        }
    }

    public String getBulkId() {
        return bulkId;
    }

    public void setBulkId(String bulkId) {
        this.bulkId = bulkId;
    }

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    /**
     * Gives out the live set, not a copy; adding ids through it changes equals and hashCode
     * results for this message.
     */
    public Set<String> getAccountIds() {
        return accountIds;
    }

    /**
     * Keeps the reference passed in, which may be null or shared with the caller.
     */
    public void setAccountIds(Set<String> accountIds) {
        this.accountIds = accountIds;
    }

    @Override
    public boolean equals(Object o) {
        // Short-circuits on identity, rejects other types through instanceof, and compares
        // ProtocolMessage state through super.equals before the three local fields.
        if (this == o) return true;
        if (!(o instanceof AccountsRefreshAfterStockSplit)) return false;
        if (!super.equals(o)) return false;

        AccountsRefreshAfterStockSplit that = (AccountsRefreshAfterStockSplit) o;

        // Treats two nulls as equal and null against a value as unequal, and uses String.equals
        // otherwise.
        if (bulkId != null ? !bulkId.equals(that.bulkId) : that.bulkId != null ) {
            return false;
        }
        if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null ) {
            return false;
        }
        if (accountIds != null ? !accountIds.equals(that.accountIds) : that.accountIds != null ) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Chains from the ProtocolMessage hash and mixes in each field with multiplier 31, using 0
        // for null, matching the fields that equals compares.
        int result = super.hashCode();
        result = prime * result +  ((bulkId != null)?bulkId.hashCode():0);
        result = prime * result +  ((ucn != null)?ucn.hashCode():0);
        result = prime * result +  ((accountIds != null)?accountIds.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        // Builds the unbounded form; each field is added as name=value only when it is non-null,
        // this class's fields first and then the ProtocolMessage getters.
        StringBuilder sb = new StringBuilder();
        sb.append("<AccountsRefreshAfterStockSplit(");
        if (bulkId != null) {
            sb.append("bulkId");
            sb.append("=");
            sb.append(objectToString(bulkId));
        }
        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
        }
        if (accountIds != null) {
            sb.append(",");
            sb.append("accountIds");
            sb.append("=");
            sb.append(objectToString(accountIds));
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

    @Override
    public String toString(int length) {
        // requiredLength keeps the caller's limit for the final cut, while length is consumed as a
        // running budget.
        int requiredLength = length;
        // For limits of 3 or less the result is empty, because the cut below reserves three
        // characters for "...".
        if (length <= 3) {
            return "";
        }
        length = (length + 1);
        StringBuilder sb = new StringBuilder();
        String appendStr = "<AccountsRefreshAfterStockSplit(";
        sb.append(appendStr);
        // Subtracts the 32-character "<AccountsRefreshAfterStockSplit(" prefix from the budget.
        length = (length - appendStr.length());
        if (bulkId != null) {
            sb.append("bulkId");
            sb.append("=");
            // 7 covers "bulkId="; each later field subtracts its name plus "=", plus one for its
            // leading comma.
            length = (length - 7);
            // The remaining budget passed to objectToString may be zero or below when earlier
            // values were long.
            appendStr = objectToString(bulkId, length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (ucn != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("ucn");
            sb.append("=");
            length = (length - 4);
            appendStr = objectToString(ucn, length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (accountIds != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountIds");
            sb.append("=");
            // 11 is "accountIds=" with its equals sign.
            length = (length - 11);
            appendStr = objectToString(accountIds, length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("synchRequestId");
            sb.append("=");
            length = (length - 15);
            appendStr = objectToString(getSynchRequestId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getUserId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("userId");
            sb.append("=");
            length = (length - 7);
            appendStr = objectToString(getUserId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getRequestId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("requestId");
            sb.append("=");
            length = (length - 10);
            appendStr = objectToString(getRequestId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("accountLoginId");
            sb.append("=");
            length = (length - 15);
            appendStr = objectToString(getAccountLoginId(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceNode");
            sb.append("=");
            length = (length - 11);
            appendStr = objectToString(getSourceNode(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("sourceServiceType");
            sb.append("=");
            length = (length - 18);
            appendStr = objectToString(getSourceServiceType(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("timestamp");
            sb.append("=");
            length = (length - 10);
            appendStr = objectToString(getTimestamp(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        if (getCounter() != null) {
            sb.append(",");
            length = (length - 1);
            sb.append("counter");
            sb.append("=");
            length = (length - 8);
            appendStr = objectToString(getCounter(), length);
            sb.append(appendStr);
            length = (length - appendStr.length());
        }
        sb.append(")>");
        length = (length - 2);
        // Compares the builder's real length with the limit. For toString(50), a 70-character
        // result becomes its first 47 characters plus "...", which is exactly 50; anything of 50
        // characters or fewer is returned as is.
        if (sb.length() > requiredLength) {
            sb.setLength((requiredLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
