/*
 * Holds three decimal amounts and a currency string on top of the fields inherited from
 * ProtocolMessage. The amounts are treated by numeric value: equals compares them with
 * BigDecimal.compareTo and hashCode hashes their stripTrailingZeros() form, so values differing
 * only in scale are equal and hash alike. The copy constructor lets the parent copy its part and
 * then copies the four own fields. Both toString forms list the own fields and then the parent's
 * getters, skipping nulls, the second within a character budget.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerBiAccountBonusInfo.class)
public class BiAccountBonusInfo extends ProtocolMessage {


    
    /**
     * Fixed serialization version; if the type is serialized, changing it makes previously written
     * instances of this class fail to read back.
     */
    private static final long serialVersionUID = 111000000974771108L;

    /**
     * The three amounts may be null; a null amount matches only another null in equals and hashes
     * to 0.
     */
    private BigDecimal bonusAmount;

    private BigDecimal turnover;

    private BigDecimal requiredTurnover;

    /**
     * Compared with String.equals, so codes differing only in letter case are unequal.
     */
    private String currency;

    public BiAccountBonusInfo() {
    }

    /**
     * Parent fields are copied first; the own fields are assigned by reference, which shares
     * nothing mutable since BigDecimal and String are immutable.
     */
    public BiAccountBonusInfo(BiAccountBonusInfo object) {
        super(object);
        this.bonusAmount = object.bonusAmount;
        this.turnover = object.turnover;
        this.requiredTurnover = object.requiredTurnover;
        this.currency = object.currency;
    }

    public BigDecimal getBonusAmount() {
        return bonusAmount;
    }

    

    public void setBonusAmount(BigDecimal value) {
        this.bonusAmount = value;
    }

    

    public BigDecimal getTurnover() {
        return turnover;
    }

    

    public void setTurnover(BigDecimal value) {
        this.turnover = value;
    }

    

    public BigDecimal getRequiredTurnover() {
        return requiredTurnover;
    }

    

    public void setRequiredTurnover(BigDecimal value) {
        this.requiredTurnover = value;
    }

    

    public String getCurrency() {
        return currency;
    }

    

    public void setCurrency(String value) {
        this.currency = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof yields false for null, so equals(null) returns false.
        if (!(o instanceof BiAccountBonusInfo)) {
            return false;
        }
        // Inherited fields are compared before the amounts.
        if (!super.equals(o)) {
            return false;
        }
        BiAccountBonusInfo that = (BiAccountBonusInfo) o;
        // The that == null test comes before compareTo so a null on the other side gives false
        // instead of an exception; compareTo ignores scale, so 2.50 and 2.5 are equal here
        // although BigDecimal.equals would call them unequal.
        if (this.bonusAmount != null ? (that.bonusAmount == null || (this.bonusAmount.compareTo(that.bonusAmount)!= 0)) : (that.bonusAmount != null)) {
            return false;
        }
        if (this.turnover != null ? (that.turnover == null || (this.turnover.compareTo(that.turnover)!= 0)) : (that.turnover != null)) {
            return false;
        }
        if (this.requiredTurnover != null ? (that.requiredTurnover == null || (this.requiredTurnover.compareTo(that.requiredTurnover)!= 0)) : (that.requiredTurnover != null)) {
            return false;
        }
        if (this.currency != null ? (!this.currency.equals(that.currency)) : (that.currency != null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starts from the parent's hash so inherited fields contribute, mirroring the super.equals
        // call.
        int result = super.hashCode();
        // stripTrailingZeros makes the hash agree with the compareTo-based equals: 2.50 and 2.5
        // both become 2.5 with scale 1 before hashing, so equal amounts give equal hashes.
        result = prime * result + ((this.bonusAmount == null)? 0 : this.bonusAmount.stripTrailingZeros().hashCode());
        result = prime * result + ((this.turnover == null)? 0 : this.turnover.stripTrailingZeros().hashCode());
        result = prime * result + ((this.requiredTurnover == null)? 0 : this.requiredTurnover.stripTrailingZeros().hashCode());
        result = prime * result + ((this.currency == null)? 0 : this.currency.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text of the form <BiAccountBonusInfo(bonusAmount=…,turnover=…)>; each own field
        // is written only when non-null and, except bonusAmount, preceded by a comma.
        sb.append("<BiAccountBonusInfo(");
        if (this.bonusAmount!= null) {
            sb.append("bonusAmount");
            sb.append("=");
            sb.append(objectToString(this.bonusAmount));
        }
        if (this.turnover!= null) {
            sb.append(",");
            sb.append("turnover");
            sb.append("=");
            sb.append(objectToString(this.turnover));
        }
        if (this.requiredTurnover!= null) {
            sb.append(",");
            sb.append("requiredTurnover");
            sb.append("=");
            sb.append(objectToString(this.requiredTurnover));
        }
        if (this.currency!= null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(this.currency));
        }

        // Inherited values come from the parent's getters and follow the same skip-when-null rule.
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

        if (getCounter()!= null) {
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
        final int originalLength = length;
        // A budget of 3 or less leaves no room besides the "..." marker, so the result is empty.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiAccountBonusInfo(";
        sb.append(str);
        // Subtracts the 20 characters of "<BiAccountBonusInfo(" from the budget.
        length -= str.length();
        if (this.bonusAmount!= null) {
            sb.append("bonusAmount");
            sb.append("=");
            // Each constant is the field name plus "="; "bonusAmount=" is 12 characters and must
            // follow any rename, or later values get the wrong budget.
            length -= 12;
            str = objectToString(this.bonusAmount, length);
            sb.append(str);
            // The budget shrinks by what the value actually produced, so each later field receives
            // only what remains.
            length -= str.length();
        }
        if (this.turnover!= null) {
            sb.append(",");
            length -= 1;
            sb.append("turnover");
            sb.append("=");
            length -= 9;
            str = objectToString(this.turnover, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.requiredTurnover!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requiredTurnover");
            sb.append("=");
            // "requiredTurnover=" is 17 characters, plus 1 for its comma.
            length -= 17;
            str = objectToString(this.requiredTurnover, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.currency!= null) {
            sb.append(",");
            length -= 1;
            sb.append("currency");
            sb.append("=");
            length -= 9;
            str = objectToString(this.currency, length);
            sb.append(str);
            length -= str.length();
        }

        // Parent fields use the same accounting; "synchRequestId=" is 15 characters plus its
        // comma.
        if (getSynchRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getTimestamp()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getCounter()!= null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        // Accounts for the 2-character closing ")>".
        length -= 2;
        // Final hard limit: text longer than originalLength is cut to originalLength - 3
        // characters and "..." is appended, giving exactly originalLength; for 20 requested and 45
        // built, 17 characters are kept plus "...".
        if (sb.length()> originalLength) {
            sb.setLength((originalLength -3));
            sb.append("...");
        }
        return sb.toString();
    }

}
