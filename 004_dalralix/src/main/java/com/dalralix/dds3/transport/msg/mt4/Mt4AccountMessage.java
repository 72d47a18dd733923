/*
 * Carries one account record as a ProtocolMessage, with fifteen nullable fields and plain getters
 * and setters. It also has a copy constructor, value-based equality and two text renderings, and
 * @DirectHandler links it to DirectInvocationHandlerMt4AccountMessage. equals and hashCode are
 * kept in step: both start from the ProtocolMessage result, fold in every own field, and treat the
 * two BigDecimal fields by numeric value rather than scale. toString lists each non-null own field
 * and then the inherited values read through getters. toString(int) builds the same text while
 * tracking a character budget, and cuts the result to that budget with a trailing "..." when it
 * runs over.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerMt4AccountMessage.class)
public class Mt4AccountMessage extends ProtocolMessage {

    /**
     * Only matters if the class is written through Java serialization; changing it makes streams
     * written under the old value unreadable.
     */
    private static final long serialVersionUID = 110999998234596288L;

    /**
     * Every field is a boxed or reference type, so null stands for "not set": a null field is left
     * out of both toString forms, and equals treats it as equal only to another null.
     */
    private Long id;

    private Long loginId;

    private String accountNumber;

    private Long commClientGroupId;

    private Integer fundAccountId;

    private Integer fundRatio;

    private Integer wlFundAccountId;

    private Integer allowSdex;

    private Integer statusId;

    private String currency;

    /**
     * The scale is kept as stored, but equals compares with compareTo and hashCode uses the
     * stripped value, so 2.5 and 2.50 count as the same rate.
     */
    private BigDecimal commissionRate;

    private BigDecimal commissionMarkup;

    private Integer wlPartnerId;

    /**
     * Boolean rather than boolean, so the flag has a third, unset state (null) that equals tells
     * apart from false.
     */
    private Boolean locked;

    private Long sequenceId;

    /**
     * Leaves every own field null; inherited state is whatever the ProtocolMessage no-argument
     * constructor sets.
     */
    public Mt4AccountMessage() {
    }
    
    /**
     * Passes object to the ProtocolMessage copy constructor, then copies each field reference.
     * Long, Integer, String, BigDecimal and Boolean are immutable, so neither copy can change a
     * value the other sees. A null argument ends in an exception no later than the read of
     * object.id. A new field must be added here as well as in equals, hashCode and both toString
     * methods.
     */
    public Mt4AccountMessage(Mt4AccountMessage object) {
        super(object);
        this.id = object.id;
        this.loginId = object.loginId;
        this.accountNumber = object.accountNumber;
        this.commClientGroupId = object.commClientGroupId;
        this.fundAccountId = object.fundAccountId;
        this.fundRatio = object.fundRatio;
        this.wlFundAccountId = object.wlFundAccountId;
        this.allowSdex = object.allowSdex;
        this.statusId = object.statusId;
        this.currency = object.currency;
        this.commissionRate = object.commissionRate;
        this.commissionMarkup = object.commissionMarkup;
        this.wlPartnerId = object.wlPartnerId;
        this.locked = object.locked;
        this.sequenceId = object.sequenceId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLoginId() {
        return loginId;
    }

    public void setLoginId(Long loginId) {
        this.loginId = loginId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public Long getCommClientGroupId() {
        return commClientGroupId;
    }

    public void setCommClientGroupId(Long commClientGroupId) {
        this.commClientGroupId = commClientGroupId;
    }

    public Integer getFundAccountId() {
        return fundAccountId;
    }

    public void setFundAccountId(Integer fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    public Integer getFundRatio() {
        return fundRatio;
    }

    public void setFundRatio(Integer fundRatio) {
        this.fundRatio = fundRatio;
    }

    public Integer getWlFundAccountId() {
        return wlFundAccountId;
    }

    public void setWlFundAccountId(Integer wlFundAccountId) {
        this.wlFundAccountId = wlFundAccountId;
    }

    public Integer getAllowSdex() {
        return allowSdex;
    }

    public void setAllowSdex(Integer allowSdex) {
        this.allowSdex = allowSdex;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getCommissionRate() {
        return commissionRate;
    }

    /**
     * The value is stored as given, scale included; only equals and hashCode ignore trailing
     * zeros.
     */
    public void setCommissionRate(BigDecimal commissionRate) {
        this.commissionRate = commissionRate;
    }

    public BigDecimal getCommissionMarkup() {
        return commissionMarkup;
    }

    public void setCommissionMarkup(BigDecimal commissionMarkup) {
        this.commissionMarkup = commissionMarkup;
    }

    public Integer getWlPartnerId() {
        return wlPartnerId;
    }

    public void setWlPartnerId(Integer wlPartnerId) {
        this.wlPartnerId = wlPartnerId;
    }

    public Boolean getLocked() {
        return locked;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    /**
     * sequenceId takes part in equals and hashCode, so two messages that differ only in it are not
     * equal.
     */
    public Long getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(Long sequenceId) {
        this.sequenceId = sequenceId;
    }

    /**
     * Fields are checked in declaration order, and the first mismatch returns false. Each check is
     * null-safe: two values match when both are null, or when the receiver's value equals the
     * other's.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits before any field is read.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof Mt4AccountMessage)) {
            return false;
        }
        // The inherited part must match first: a false from ProtocolMessage.equals ends the
        // comparison before any own field is read.
        if (!super.equals(o)) {
            return false;
        }
        final Mt4AccountMessage that = (Mt4AccountMessage) o;
        if (!(id != null ? id.equals(that.id) : that.id == null)) {
            return false;
        }
        if (!(loginId != null ? loginId.equals(that.loginId) : that.loginId == null)) {
            return false;
        }
        if (!(accountNumber != null ? accountNumber.equals(that.accountNumber) : that.accountNumber == null)) {
            return false;
        }
        if (!(commClientGroupId != null ? commClientGroupId.equals(that.commClientGroupId) : that.commClientGroupId == null)) {
            return false;
        }
        if (!(fundAccountId != null ? fundAccountId.equals(that.fundAccountId) : that.fundAccountId == null)) {
            return false;
        }
        if (!(fundRatio != null ? fundRatio.equals(that.fundRatio) : that.fundRatio == null)) {
            return false;
        }
        if (!(wlFundAccountId != null ? wlFundAccountId.equals(that.wlFundAccountId) : that.wlFundAccountId == null)) {
            return false;
        }
        if (!(allowSdex != null ? allowSdex.equals(that.allowSdex) : that.allowSdex == null)) {
            return false;
        }
        if (!(statusId != null ? statusId.equals(that.statusId) : that.statusId == null)) {
            return false;
        }
        if (!(currency != null ? currency.equals(that.currency) : that.currency == null)) {
            return false;
        }
        // compareTo is used instead of equals so that scale is ignored. new BigDecimal("1.5") and
        // new BigDecimal("1.50") give equals false but compareTo 0, so messages holding them
        // compare equal here. The extra that.commissionRate != null test is needed because
        // compareTo(null) throws.
        if (!(commissionRate != null ? that.commissionRate != null && commissionRate.compareTo(that.commissionRate) == 0 : that.commissionRate == null)) {
            return false;
        }
        // Same scale-insensitive rule as commissionRate, with the same null guard before
        // compareTo.
        if (!(commissionMarkup != null ? that.commissionMarkup != null && commissionMarkup.compareTo(that.commissionMarkup) == 0 : that.commissionMarkup == null)) {
            return false;
        }
        if (!(wlPartnerId != null ? wlPartnerId.equals(that.wlPartnerId) : that.wlPartnerId == null)) {
            return false;
        }
        if (!(locked != null ? locked.equals(that.locked) : that.locked == null)) {
            return false;
        }
        if (!(sequenceId != null ? sequenceId.equals(that.sequenceId) : that.sequenceId == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals with a chain that multiplies by 31, seeded from ProtocolMessage.hashCode. The
     * order of the lines shapes the number, so it must stay fixed wherever hashes are compared
     * across processes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // A null field contributes 0, matching equals, where null equals only null.
        result = prime * result + ((id != null) ? id.hashCode() : 0);
        result = prime * result + ((loginId != null) ? loginId.hashCode() : 0);
        result = prime * result + ((accountNumber != null) ? accountNumber.hashCode() : 0);
        result = prime * result + ((commClientGroupId != null) ? commClientGroupId.hashCode() : 0);
        result = prime * result + ((fundAccountId != null) ? fundAccountId.hashCode() : 0);
        result = prime * result + ((fundRatio != null) ? fundRatio.hashCode() : 0);
        result = prime * result + ((wlFundAccountId != null) ? wlFundAccountId.hashCode() : 0);
        result = prime * result + ((allowSdex != null) ? allowSdex.hashCode() : 0);
        result = prime * result + ((statusId != null) ? statusId.hashCode() : 0);
        result = prime * result + ((currency != null) ? currency.hashCode() : 0);
        // stripTrailingZeros keeps this consistent with the compareTo check in equals. 1.50 and
        // 1.5 both become 1.5 with scale 1 and hash alike, whereas BigDecimal.hashCode on the raw
        // values depends on scale and would differ.
        result = prime * result + ((commissionRate != null) ? commissionRate.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((commissionMarkup != null) ? commissionMarkup.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((wlPartnerId != null) ? wlPartnerId.hashCode() : 0);
        result = prime * result + ((locked != null) ? locked.hashCode() : 0);
        result = prime * result + ((sequenceId != null) ? sequenceId.hashCode() : 0);
        return result;
    }

    /**
     * Fields appear in declaration order as name=value, each value rendered through the inherited
     * objectToString; a null field is skipped entirely.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<Mt4AccountMessage(");
        // Only id is written without a leading comma; every later entry starts with one.
        if (id != null) {
            sb.append("id");
            sb.append("=");
            sb.append(objectToString(id));
        }
        if (loginId != null) {
            sb.append(",");
            sb.append("loginId");
            sb.append("=");
            sb.append(objectToString(loginId));
        }
        if (accountNumber != null) {
            sb.append(",");
            sb.append("accountNumber");
            sb.append("=");
            sb.append(objectToString(accountNumber));
        }
        if (commClientGroupId != null) {
            sb.append(",");
            sb.append("commClientGroupId");
            sb.append("=");
            sb.append(objectToString(commClientGroupId));
        }
        if (fundAccountId != null) {
            sb.append(",");
            sb.append("fundAccountId");
            sb.append("=");
            sb.append(objectToString(fundAccountId));
        }
        if (fundRatio != null) {
            sb.append(",");
            sb.append("fundRatio");
            sb.append("=");
            sb.append(objectToString(fundRatio));
        }
        if (wlFundAccountId != null) {
            sb.append(",");
            sb.append("wlFundAccountId");
            sb.append("=");
            sb.append(objectToString(wlFundAccountId));
        }
        if (allowSdex != null) {
            sb.append(",");
            sb.append("allowSdex");
            sb.append("=");
            sb.append(objectToString(allowSdex));
        }
        if (statusId != null) {
            sb.append(",");
            sb.append("statusId");
            sb.append("=");
            sb.append(objectToString(statusId));
        }
        if (currency != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(currency));
        }
        if (commissionRate != null) {
            sb.append(",");
            sb.append("commissionRate");
            sb.append("=");
            sb.append(objectToString(commissionRate));
        }
        if (commissionMarkup != null) {
            sb.append(",");
            sb.append("commissionMarkup");
            sb.append("=");
            sb.append(objectToString(commissionMarkup));
        }
        if (wlPartnerId != null) {
            sb.append(",");
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(wlPartnerId));
        }
        if (locked != null) {
            sb.append(",");
            sb.append("locked");
            sb.append("=");
            sb.append(objectToString(locked));
        }
        if (sequenceId != null) {
            sb.append(",");
            sb.append("sequenceId");
            sb.append("=");
            sb.append(objectToString(sequenceId));
        }
        // After the own fields come the inherited values, read through ProtocolMessage getters in
        // a fixed order that ends with counter.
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
        // The closing ")>" is appended even when nothing was written, so a message with every
        // value null renders as "<Mt4AccountMessage()>".
        sb.append(")>");
        return sb.toString();
    }

    /**
     * length is a character budget, reduced by each piece written, and whatever budget is left is
     * handed to objectToString for each value. Whatever the pieces add up to, the check at the end
     * caps the result at length characters.
     */
    public String toString(int length) {
        // Kept because length is used up below; the final cut relies on this untouched value.
        int orignalLength = length;
        // A budget of 3 or less yields an empty string, and this guard also keeps orignalLength -
        // 3 at 1 or more for the setLength call at the end.
        if (length <= 3) {
            return "";
        }
        // The working budget starts one above the requested length before the header is
        // subtracted.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<Mt4AccountMessage(";
        sb.append(str);
        // The header is 19 characters, so with length 40 the budget becomes 41 and then 22 here.
        length -= str.length();
        if (id != null) {
            sb.append("id");
            sb.append("=");
            // The 3 covers "id=", which has no comma. Continuing the example, 19 is left for the
            // value, and an id rendered as "12345" leaves 14.
            length -= 3;
            str = objectToString(id, length);
            sb.append(str);
            length -= str.length();
        }
        if (loginId != null) {
            sb.append(",");
            // Each later field is charged 1 for its comma here and separately for its name plus
            // "=", for example 8 for "loginId=".
            length--;
            sb.append("loginId");
            sb.append("=");
            length -= 8;
            // The value gets whatever budget remains, which earlier fields may already have driven
            // to zero or below. The returned text is still appended and its real length
            // subtracted.
            str = objectToString(loginId, length);
            sb.append(str);
            length -= str.length();
        }
        if (accountNumber != null) {
            sb.append(",");
            length--;
            sb.append("accountNumber");
            sb.append("=");
            length -= 14;
            str = objectToString(accountNumber, length);
            sb.append(str);
            length -= str.length();
        }
        if (commClientGroupId != null) {
            sb.append(",");
            length--;
            sb.append("commClientGroupId");
            sb.append("=");
            length -= 18;
            str = objectToString(commClientGroupId, length);
            sb.append(str);
            length -= str.length();
        }
        if (fundAccountId != null) {
            sb.append(",");
            length--;
            sb.append("fundAccountId");
            sb.append("=");
            length -= 14;
            str = objectToString(fundAccountId, length);
            sb.append(str);
            length -= str.length();
        }
        if (fundRatio != null) {
            sb.append(",");
            length--;
            sb.append("fundRatio");
            sb.append("=");
            length -= 10;
            str = objectToString(fundRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if (wlFundAccountId != null) {
            sb.append(",");
            length--;
            sb.append("wlFundAccountId");
            sb.append("=");
            length -= 16;
            str = objectToString(wlFundAccountId, length);
            sb.append(str);
            length -= str.length();
        }
        if (allowSdex != null) {
            sb.append(",");
            length--;
            sb.append("allowSdex");
            sb.append("=");
            length -= 10;
            str = objectToString(allowSdex, length);
            sb.append(str);
            length -= str.length();
        }
        if (statusId != null) {
            sb.append(",");
            length--;
            sb.append("statusId");
            sb.append("=");
            length -= 9;
            str = objectToString(statusId, length);
            sb.append(str);
            length -= str.length();
        }
        if (currency != null) {
            sb.append(",");
            length--;
            sb.append("currency");
            sb.append("=");
            length -= 9;
            str = objectToString(currency, length);
            sb.append(str);
            length -= str.length();
        }
        if (commissionRate != null) {
            sb.append(",");
            length--;
            sb.append("commissionRate");
            sb.append("=");
            length -= 15;
            str = objectToString(commissionRate, length);
            sb.append(str);
            length -= str.length();
        }
        if (commissionMarkup != null) {
            sb.append(",");
            length--;
            sb.append("commissionMarkup");
            sb.append("=");
            length -= 17;
            str = objectToString(commissionMarkup, length);
            sb.append(str);
            length -= str.length();
        }
        if (wlPartnerId != null) {
            sb.append(",");
            length--;
            sb.append("wlPartnerId");
            sb.append("=");
            length -= 12;
            str = objectToString(wlPartnerId, length);
            sb.append(str);
            length -= str.length();
        }
        if (locked != null) {
            sb.append(",");
            length--;
            sb.append("locked");
            sb.append("=");
            length -= 7;
            str = objectToString(locked, length);
            sb.append(str);
            length -= str.length();
        }
        if (sequenceId != null) {
            sb.append(",");
            length--;
            sb.append("sequenceId");
            sb.append("=");
            length -= 11;
            str = objectToString(sequenceId, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited values follow with the same charging rule, in the same order toString() uses.
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only guides objectToString; the cut itself is decided by the builder's real
        // length against orignalLength.
        if (sb.length() > orignalLength) {
            // Cuts so that the text plus "..." is exactly orignalLength long: a 60-character
            // rendering with length 40 becomes its first 37 characters followed by "...". Text no
            // longer than orignalLength is returned unchanged.
            sb.setLength(orignalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
