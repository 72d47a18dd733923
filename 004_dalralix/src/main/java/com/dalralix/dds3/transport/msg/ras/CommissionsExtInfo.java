/*
 * Carries one set of commission values as a ProtocolMessage: a flat fee group id, three BigDecimal
 * amounts and a partner id, plus the inherited request fields, which are also compared and
 * printed. Every field may be null. equals and hashCode match a null only with a null, and they
 * compare the three amounts by numeric value, so 1.5 and 1.50 are equal and hash alike. toString
 * lists each non-null field as name=value, own fields first and inherited ones after.
 * toString(int) builds the same text under a character budget and cuts anything longer to that
 * length with a trailing "...".
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerCommissionsExtInfo.class)
public class CommissionsExtInfo extends ProtocolMessage {

    private static final long serialVersionUID = 111000000126878615L;
    private Integer flatFeeGroupId;
    private BigDecimal volCom;
    private BigDecimal pricePerShare;
    private BigDecimal minCom;
    private Integer wlPartnerId;

    public CommissionsExtInfo() {
    }

    /**
     * Copies the inherited state through the parent constructor, then takes each field reference
     * as it is. All five fields are immutable Integer or BigDecimal values, so the copy and the
     * source share no state that either one can change.
     */
    public CommissionsExtInfo(CommissionsExtInfo object) {
        super(object);
        this.flatFeeGroupId = object.flatFeeGroupId;
        this.volCom = object.volCom;
        this.pricePerShare = object.pricePerShare;
        this.minCom = object.minCom;
        this.wlPartnerId = object.wlPartnerId;
    }

    public Integer getFlatFeeGroupId() {
        return this.flatFeeGroupId;
    }

    public void setFlatFeeGroupId(Integer flatFeeGroupId) {
        this.flatFeeGroupId = flatFeeGroupId;
    }

    public BigDecimal getVolCom() {
        return this.volCom;
    }

    public void setVolCom(BigDecimal volCom) {
        this.volCom = volCom;
    }

    public BigDecimal getPricePerShare() {
        return this.pricePerShare;
    }

    public void setPricePerShare(BigDecimal pricePerShare) {
        this.pricePerShare = pricePerShare;
    }

    public BigDecimal getMinCom() {
        return this.minCom;
    }

    public void setMinCom(BigDecimal minCom) {
        this.minCom = minCom;
    }

    public Integer getWlPartnerId() {
        return this.wlPartnerId;
    }

    public void setWlPartnerId(Integer wlPartnerId) {
        this.wlPartnerId = wlPartnerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommissionsExtInfo)) return false;
        // The inherited fields are compared first, so a difference there returns false before any
        // field of this class is read.
        if (!super.equals(o)) return false;

        CommissionsExtInfo that = (CommissionsExtInfo) o;
        
        // Each field follows the same null rule: two nulls match, and a null never matches a
        // non-null value.
        if (this.flatFeeGroupId != null) { if (!this.flatFeeGroupId.equals(that.flatFeeGroupId)) return false; }
        else { if (that.flatFeeGroupId != null ) return false; }
        
        // BigDecimal values are compared by numeric value, ignoring scale
        if (this.volCom != null) { if (!(that.volCom != null) || this.volCom.compareTo(that.volCom) != 0) return false; }
        else { if (that.volCom != null ) return false; }
        
        if (this.pricePerShare != null) { if (!(that.pricePerShare != null) || this.pricePerShare.compareTo(that.pricePerShare) != 0) return false; }
        else { if (that.pricePerShare != null ) return false; }
        
        if (this.minCom != null) { if (!(that.minCom != null) || this.minCom.compareTo(that.minCom) != 0) return false; }
        else { if (that.minCom != null ) return false; }
        
        if (this.wlPartnerId != null) { if (!this.wlPartnerId.equals(that.wlPartnerId)) return false; }
        else { if (that.wlPartnerId != null ) return false; }
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // The parent's hash is the seed, and each field then folds in as result * 31 + fieldHash,
        // with 0 for a null field. This keeps the order of fields significant.
        int result = super.hashCode();
        result = prime * result + (flatFeeGroupId != null ? flatFeeGroupId.hashCode() : 0);
        // stripTrailingZeros brings values that compareTo treats as equal to one form before
        // hashing: 1.50 and 1.5 both become 1.5. Without it, BigDecimal.hashCode would depend on
        // scale, and two objects that equals accepts could hash differently.
        result = prime * result + (volCom != null ? volCom.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (pricePerShare != null ? pricePerShare.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (minCom != null ? minCom.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (wlPartnerId != null ? wlPartnerId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CommissionsExtInfo(");
        
        if (flatFeeGroupId != null) {
            sb.append("flatFeeGroupId");
            sb.append("=");
            sb.append(objectToString(flatFeeGroupId));
        }
        
        if (volCom != null) {
            sb.append(",");
            sb.append("volCom");
            sb.append("=");
            sb.append(objectToString(volCom));
        }
        
        if (pricePerShare != null) {
            sb.append(",");
            sb.append("pricePerShare");
            sb.append("=");
            sb.append(objectToString(pricePerShare));
        }
        
        if (minCom != null) {
            sb.append(",");
            sb.append("minCom");
            sb.append("=");
            sb.append(objectToString(minCom));
        }
        
        if (wlPartnerId != null) {
            sb.append(",");
            sb.append("wlPartnerId");
            sb.append("=");
            sb.append(objectToString(wlPartnerId));
        }
        
        // The inherited values follow the fields of this class in a fixed order, and each is left
        // out entirely when its getter returns null.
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
        
        // The closing ")>" is always appended, even when every field is null, which gives
        // "<CommissionsExtInfo()>".
        sb.append(")>");
        return sb.toString();
    }

	/**
	 * Renders the same text as toString() but never returns more than length characters.
	 */
	public String toString(int length) {
		// A budget of 3 or less is answered with an empty string, so the later
		// setLength(originalLength - 3) never gets a negative argument.
		if (length <= 3) {
			return "";
		}

        // originalLength is the hard cap on the result. length becomes a running count of free
        // characters, and it is passed to each objectToString call as the limit for that value.
        int originalLength = length;
		length += 1;
		
		StringBuilder sb = new StringBuilder();
		
		String str = "<CommissionsExtInfo("; 
		sb.append(str);
		// Example: with length 50 the budget starts at 51. It drops to 31 after the 20-character
		// prefix "<CommissionsExtInfo(", and to 16 after "flatFeeGroupId=", so the first value is
		// rendered with a limit of 16.
		length -= str.length();
		
        if (flatFeeGroupId != null) {
            sb.append("flatFeeGroupId");
            sb.append("=");
			// The 15 is the length of the label "flatFeeGroupId=" just appended. Each later block
			// subtracts 1 for its comma and then its own label length, such as 7 for "volCom=" and
			// 14 for "pricePerShare=".
			length = length - 15;
			str = objectToString(flatFeeGroupId, length); 
			sb.append(str);
			// Subtracting the rendered value's real length keeps the budget in step with sb. Once
			// it reaches zero or below, later values are still appended, each passed that
			// remaining limit.
			length -= str.length(); 
        }
        
        if (volCom != null) {
            sb.append(",");
			length--; 
            sb.append("volCom");
            sb.append("=");
			length = length - 7;
			str = objectToString(volCom, length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (pricePerShare != null) {
            sb.append(",");
			length--; 
            sb.append("pricePerShare");
            sb.append("=");
			length = length - 14;
			str = objectToString(pricePerShare, length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (minCom != null) {
            sb.append(",");
			length--; 
            sb.append("minCom");
            sb.append("=");
			length = length - 7;
			str = objectToString(minCom, length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (wlPartnerId != null) {
            sb.append(",");
			length--; 
            sb.append("wlPartnerId");
            sb.append("=");
			length = length - 12;
			str = objectToString(wlPartnerId, length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        // The inherited fields draw on the same budget, in the same order as in toString(). Their
        // subtracted label lengths are 15, 7, 10, 15, 11, 18, 10 and 8.
        if (getSynchRequestId() != null) {
            sb.append(",");
			length--; 
            sb.append("synchRequestId");
            sb.append("=");
			length = length - 15;
			str = objectToString(getSynchRequestId(), length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (getUserId() != null) {
            sb.append(",");
			length--; 
            sb.append("userId");
            sb.append("=");
			length = length - 7;
			str = objectToString(getUserId(), length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (getRequestId() != null) {
            sb.append(",");
			length--; 
            sb.append("requestId");
            sb.append("=");
			length = length - 10;
			str = objectToString(getRequestId(), length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (getAccountLoginId() != null) {
            sb.append(",");
			length--; 
            sb.append("accountLoginId");
            sb.append("=");
			length = length - 15;
			str = objectToString(getAccountLoginId(), length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (getSourceNode() != null) {
            sb.append(",");
			length--; 
            sb.append("sourceNode");
            sb.append("=");
			length = length - 11;
			str = objectToString(getSourceNode(), length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (getSourceServiceType() != null) {
            sb.append(",");
			length--; 
            sb.append("sourceServiceType");
            sb.append("=");
			length = length - 18;
			str = objectToString(getSourceServiceType(), length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (getTimestamp() != null) {
            sb.append(",");
			length--; 
            sb.append("timestamp");
            sb.append("=");
			length = length - 10;
			str = objectToString(getTimestamp(), length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (getCounter() != null) {
            sb.append(",");
			length--; 
            sb.append("counter");
            sb.append("=");
			length = length - 8;
			str = objectToString(getCounter(), length); 
			sb.append(str);
			length -= str.length(); 
        }
        
		sb.append(")>");
		length -= 2; 

		// The final cut uses the builder's real length, not the budget. Text over the cap is
		// trimmed to originalLength - 3 characters, and "..." is added, giving exactly
		// originalLength. With length 10 the result is "<Commis...".
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}

		return sb.toString();
	}
}
