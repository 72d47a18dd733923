/*
 * Holds one fund ratio change as a mutable message: an old and a new integer ratio, a fund account
 * id, an LP PAMM name and BigDecimal rate, a reason, a status, and two String-to-BigDecimal maps,
 * exposures and remainingExposures, on top of the request and routing data inherited from
 * ProtocolMessage. Callers fill it through setters and read it through getters that hand out the
 * stored map objects themselves, while the copy constructor gives the new message its own map
 * copies. equals and hashCode cover every own field plus the inherited state, comparing lpPammRate
 * by numeric value but map values by BigDecimal.equals. Both toString forms list the non-null own
 * fields and then the non-null inherited values, and the second form cuts the result to a
 * character limit.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.FundRatioChangeStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The DirectHandler annotation names the handler class paired with this message type in the binary
 * protocol package.
 */
@DirectHandler(DirectInvocationHandlerFundRatioChangeMessage.class)
public class FundRatioChangeMessage extends ProtocolMessage {

    /**
     * Fixed version id that Java serialization compares against a stream's class description;
     * changing it makes streams written under the old id fail to read.
     */
    private static final long serialVersionUID = 110999998104413636L;

    /**
     * Starts as an empty HashMap, so a freshly built message never has a null map. setExposures
     * can still put null here, and equals, hashCode, toString and the copy constructor each check
     * for that.
     */
    private Map<String, BigDecimal> exposures = new HashMap<String, BigDecimal>();
    private Integer oldRatio;
    private Integer newRatio;
    private String fundAccountId;
    private String lpPamm;
    private BigDecimal lpPammRate;
    private String reason;
    private FundRatioChangeStatus status;
    /**
     * Same rules as exposures: it is empty by default, can be replaced with null through its
     * setter, and is copied into a new HashMap by the copy constructor.
     */
    private Map<String, BigDecimal> remainingExposures = new HashMap<String, BigDecimal>();

    /**
     * Leaves both maps empty and every other own field null.
     */
    public FundRatioChangeMessage() {
    }

    /**
     * Hands the inherited state to ProtocolMessage's copy constructor, then copies the own fields.
     * The maps are copied into fresh HashMaps, so adding or removing keys on the copy leaves the
     * source untouched. The BigDecimal values inside are shared, and BigDecimal is immutable.
     */
    public FundRatioChangeMessage(FundRatioChangeMessage object) {
        super(object);
        // If the source map is null, the copy keeps the empty map its field initializer already
        // created, so a null map in the source arrives as an empty map in the copy.
        if (object.exposures != null) {
            exposures = new HashMap<String, BigDecimal>();
            exposures.putAll(object.exposures);
        }
        // The remaining fields are copied by reference; Integer, String and BigDecimal are
        // immutable, and the status object is shared with the source.
        oldRatio = object.oldRatio;
        newRatio = object.newRatio;
        fundAccountId = object.fundAccountId;
        lpPamm = object.lpPamm;
        lpPammRate = object.lpPammRate;
        reason = object.reason;
        status = object.status;
        if (object.remainingExposures != null) {
            remainingExposures = new HashMap<String, BigDecimal>();
            remainingExposures.putAll(object.remainingExposures);
        }
    }

    /**
     * Get the exposures.
     * 
     * @return the exposures.
     */
    public Map<String, BigDecimal> getExposures() {
        // Returns the stored map itself, not a copy, so changes made through it alter this
        // message, including its equals and hashCode results.
        return exposures;
    }

    /**
     * Set the exposures.
     * 
     * @param exposures the exposures to set.
     */
    public void setExposures(Map<String, BigDecimal> exposures) {
        // Stores the given map without copying, so later changes the caller makes to that map show
        // through here; null is accepted.
        this.exposures = exposures;
    }

    /**
     * Get the old ratio.
     * 
     * @return the oldRatio.
     */
    public Integer getOldRatio() {
        return oldRatio;
    }

    /**
     * Set the old ratio.
     * 
     * @param oldRatio the oldRatio to set.
     */
    public void setOldRatio(Integer oldRatio) {
        this.oldRatio = oldRatio;
    }

    /**
     * Get the new ratio.
     * 
     * @return the newRatio.
     */
    public Integer getNewRatio() {
        return newRatio;
    }

    /**
     * Set the new ratio.
     * 
     * @param newRatio the newRatio to set.
     */
    public void setNewRatio(Integer newRatio) {
        this.newRatio = newRatio;
    }

    /**
     * Get the fund account id.
     * 
     * @return the fundAccountId.
     */
    public String getFundAccountId() {
        return fundAccountId;
    }

    /**
     * Set the fund account id.
     * 
     * @param fundAccountId the fundAccountId to set.
     */
    public void setFundAccountId(String fundAccountId) {
        this.fundAccountId = fundAccountId;
    }

    /**
     * Get the LP PAMM.
     * 
     * @return the lpPamm.
     */
    public String getLpPamm() {
        return lpPamm;
    }

    /**
     * Set the LP PAMM.
     * 
     * @param lpPamm the lpPamm to set.
     */
    public void setLpPamm(String lpPamm) {
        this.lpPamm = lpPamm;
    }

    /**
     * Get the LP PAMM rate.
     * 
     * @return the lpPammRate.
     */
    public BigDecimal getLpPammRate() {
        return lpPammRate;
    }

    /**
     * Set the LP PAMM rate.
     * 
     * @param lpPammRate the lpPammRate to set.
     */
    public void setLpPammRate(BigDecimal lpPammRate) {
        this.lpPammRate = lpPammRate;
    }

    /**
     * Get the reason.
     * 
     * @return the reason.
     */
    public String getReason() {
        return reason;
    }

    /**
     * Set the reason.
     * 
     * @param reason the reason to set.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Get the status.
     * 
     * @return the status.
     */
    public FundRatioChangeStatus getStatus() {
        return status;
    }

    /**
     * Set the status.
     * 
     * @param status the status to set.
     */
    public void setStatus(FundRatioChangeStatus status) {
        this.status = status;
    }

    /**
     * Get the remaining exposures.
     * 
     * @return the remainingExposures.
     */
    public Map<String, BigDecimal> getRemainingExposures() {
        // Returns the stored map itself; edits made through it change this message.
        return remainingExposures;
    }

    /**
     * Set the remaining exposures.
     * 
     * @param remainingExposures the remainingExposures to set.
     */
    public void setRemainingExposures(Map<String, BigDecimal> remainingExposures) {
        // Stores the reference as given, null included, with no copy.
        this.remainingExposures = remainingExposures;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null and also lets a subclass instance pass this check.
        if (!(o instanceof FundRatioChangeMessage)) return false;
        // The inherited request and routing state must match before the own fields are compared.
        if (!super.equals(o)) return false;

        FundRatioChangeMessage that = (FundRatioChangeMessage)o;

        // Map.equals compares values with BigDecimal.equals, which also checks scale. A map
        // holding 1.0 under a key is not equal to one holding 1.00 under the same key, unlike
        // lpPammRate below. A null map equals only another null map, not an empty one.
        if (exposures != null ? !exposures.equals(that.exposures) : that.exposures != null) return false;
        if (oldRatio != null ? !oldRatio.equals(that.oldRatio) : that.oldRatio != null) return false;
        if (newRatio != null ? !newRatio.equals(that.newRatio) : that.newRatio != null) return false;
        if (fundAccountId != null ? !fundAccountId.equals(that.fundAccountId) : that.fundAccountId != null) return false;
        if (lpPamm != null ? !lpPamm.equals(that.lpPamm) : that.lpPamm != null) return false;
        // Compared by numeric value with compareTo, so 2.5 and 2.50 are equal. When only one side
        // is null the messages differ, and two nulls match.
        if (lpPammRate != null ? that.lpPammRate == null || lpPammRate.compareTo(that.lpPammRate) != 0 : that.lpPammRate != null) return false;
        if (reason != null ? !reason.equals(that.reason) : that.reason != null) return false;
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        if (remainingExposures != null ? !remainingExposures.equals(that.remainingExposures) : that.remainingExposures != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the inherited hash keeps hashCode in line with equals, which also checks
        // inherited state through super.equals.
        int result = super.hashCode();
        // Map.hashCode sums entry hashes built from BigDecimal.hashCode, which depends on scale,
        // matching the scale-sensitive map comparison in equals.
        result = prime * result + ((exposures != null) ? exposures.hashCode() : 0);
        result = prime * result + ((oldRatio != null) ? oldRatio.hashCode() : 0);
        result = prime * result + ((newRatio != null) ? newRatio.hashCode() : 0);
        result = prime * result + ((fundAccountId != null) ? fundAccountId.hashCode() : 0);
        result = prime * result + ((lpPamm != null) ? lpPamm.hashCode() : 0);
        // Hashes the rate so that values equal under compareTo hash alike. Any zero, such as 0.0
        // or 0.00, gives 0 directly. Any other value is hashed after stripTrailingZeros, so 2.50
        // and 2.5 both hash as 2.5.
        result = prime * result + ((lpPammRate != null) ? (lpPammRate.signum() == 0 ? 0 : lpPammRate.stripTrailingZeros().hashCode()) : 0);
        result = prime * result + ((reason != null) ? reason.hashCode() : 0);
        result = prime * result + ((status != null) ? status.hashCode() : 0);
        result = prime * result + ((remainingExposures != null) ? remainingExposures.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text '<FundRatioChangeMessage(', then name=value pairs for the non-null
        // fields, then ')>'. Each value is rendered by the inherited objectToString.
        StringBuilder sb = new StringBuilder();
        sb.append("<FundRatioChangeMessage(");

        // exposures is written first with no leading comma; each later field puts a comma before
        // its name.
        if (exposures != null) {
            sb.append("exposures");
            sb.append("=");
            sb.append(objectToString(exposures));
        }
        if (oldRatio != null) {
            sb.append(",");
            sb.append("oldRatio");
            sb.append("=");
            sb.append(objectToString(oldRatio));
        }
        if (newRatio != null) {
            sb.append(",");
            sb.append("newRatio");
            sb.append("=");
            sb.append(objectToString(newRatio));
        }
        if (fundAccountId != null) {
            sb.append(",");
            sb.append("fundAccountId");
            sb.append("=");
            sb.append(objectToString(fundAccountId));
        }
        if (lpPamm != null) {
            sb.append(",");
            sb.append("lpPamm");
            sb.append("=");
            sb.append(objectToString(lpPamm));
        }
        if (lpPammRate != null) {
            sb.append(",");
            sb.append("lpPammRate");
            sb.append("=");
            sb.append(objectToString(lpPammRate));
        }
        if (reason != null) {
            sb.append(",");
            sb.append("reason");
            sb.append("=");
            sb.append(objectToString(reason));
        }
        if (status != null) {
            sb.append(",");
            sb.append("status");
            sb.append("=");
            sb.append(objectToString(status));
        }
        if (remainingExposures != null) {
            sb.append(",");
            sb.append("remainingExposures");
            sb.append("=");
            sb.append(objectToString(remainingExposures));
        }
        // After the own fields come the inherited values, read through getters in a fixed order
        // from synchRequestId to counter.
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

    /**
     * Same layout as toString(), but bounded. A running budget is reduced by each piece appended,
     * and what is left is passed to objectToString for each value. The finished text is then cut
     * to at most length characters.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less returns an empty string; this also keeps originalLength - 3 at
        // least 1 where the result is truncated.
        if (length <= 3) {
            return "";
        }

        // The running budget starts one above the limit. It only shapes what each objectToString
        // call receives, while the final cut uses originalLength.
        length += 1;
        StringBuilder sb = new StringBuilder();
        {
            String str = "<FundRatioChangeMessage(";
            sb.append(str);
            // The prefix is 24 characters, so toString(40) leaves a budget of 41 - 24 = 17 here.
            length -= str.length();
        }

        if (exposures != null) {
            sb.append("exposures");
            sb.append("=");
            // 10 is the length of 'exposures='. Each field below likewise subtracts 1 for its
            // comma and the exact length of its name plus '='. Continuing the example,
            // objectToString gets 17 - 10 = 7.
            length -= 10;
            String str = objectToString(exposures, length);
            sb.append(str);
            // Subtracting the real length of the returned text carries the remaining budget to the
            // next field; it can drop to zero or below once the limit is used up.
            length -= str.length();
        }
        if (oldRatio != null) {
            sb.append(",");
            length -= 1;
            sb.append("oldRatio");
            sb.append("=");
            length -= 9;
            String str = objectToString(oldRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if (newRatio != null) {
            sb.append(",");
            length -= 1;
            sb.append("newRatio");
            sb.append("=");
            length -= 9;
            String str = objectToString(newRatio, length);
            sb.append(str);
            length -= str.length();
        }
        if (fundAccountId != null) {
            sb.append(",");
            length -= 1;
            sb.append("fundAccountId");
            sb.append("=");
            length -= 14;
            String str = objectToString(fundAccountId, length);
            sb.append(str);
            length -= str.length();
        }
        if (lpPamm != null) {
            sb.append(",");
            length -= 1;
            sb.append("lpPamm");
            sb.append("=");
            length -= 7;
            String str = objectToString(lpPamm, length);
            sb.append(str);
            length -= str.length();
        }
        if (lpPammRate != null) {
            sb.append(",");
            length -= 1;
            sb.append("lpPammRate");
            sb.append("=");
            length -= 11;
            String str = objectToString(lpPammRate, length);
            sb.append(str);
            length -= str.length();
        }
        if (reason != null) {
            sb.append(",");
            length -= 1;
            sb.append("reason");
            sb.append("=");
            length -= 7;
            String str = objectToString(reason, length);
            sb.append(str);
            length -= str.length();
        }
        if (status != null) {
            sb.append(",");
            length -= 1;
            sb.append("status");
            sb.append("=");
            length -= 7;
            String str = objectToString(status, length);
            sb.append(str);
            length -= str.length();
        }
        if (remainingExposures != null) {
            sb.append(",");
            length -= 1;
            sb.append("remainingExposures");
            sb.append("=");
            length -= 19;
            String str = objectToString(remainingExposures, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            // The inherited values draw on the same running budget, after the own fields.
            String str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            String str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            String str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            String str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            String str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            String str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            String str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length -= 1;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            String str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // When the text is longer than the limit, it is cut to originalLength - 3 characters and
        // '...' is added, so the result is exactly originalLength long. For example, a
        // 60-character text under toString(40) becomes its first 37 characters plus '...'. Text at
        // or under the limit is returned whole.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
