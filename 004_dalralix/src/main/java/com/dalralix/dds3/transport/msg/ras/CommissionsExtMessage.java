/*
 * Groups a list of CommissionsExtInfo entries with a ucn string in one ProtocolMessage. equals and
 * hashCode extend the inherited ones with the list and the string. The order of the list and each
 * entry's value-based comparison therefore decide whether two messages match. toString prints
 * non-null fields as name=value, own fields before the inherited request fields. toString(int)
 * renders the same under a character budget and cuts overflow to that budget with "...".
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerCommissionsExtMessage.class)
public class CommissionsExtMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999999279205502L;
    /**
     * Starts as an empty mutable list, so entries can be added through getCommissions() without
     * calling the setter. setCommissions can still replace it with another list or with null.
     */
    private List<CommissionsExtInfo> commissions = new ArrayList<>();
    private String ucn;

    public CommissionsExtMessage() {
    }

    public CommissionsExtMessage(CommissionsExtMessage object) {
        super(object);
        // The copy gets its own ArrayList holding the same CommissionsExtInfo objects. Adding or
        // removing entries on one message leaves the other alone, but a change made to a shared
        // entry is seen by both. A null source list leaves this copy with its initial empty list.
        if (object.commissions != null) {
            this.commissions = new ArrayList<>(object.commissions);
        }
        this.ucn = object.ucn;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this message and its
     * equals and hashCode results.
     */
    public List<CommissionsExtInfo> getCommissions() {
        return this.commissions;
    }

    /**
     * Stores the caller's list as it is, so later changes the caller makes to that list show up in
     * this message.
     */
    public void setCommissions(List<CommissionsExtInfo> commissions) {
        this.commissions = commissions;
    }

    public String getUcn() {
        return this.ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommissionsExtMessage)) return false;
        if (!super.equals(o)) return false;

        CommissionsExtMessage that = (CommissionsExtMessage) o;
        
        // List.equals compares entries one by one in order, so the same entries in a different
        // order do not match. Entries are compared with CommissionsExtInfo.equals, which ignores
        // BigDecimal scale.
        if (this.commissions != null) { if (!this.commissions.equals(that.commissions)) return false; }
        else { if (that.commissions != null ) return false; }
        
        if (this.ucn != null) { if (!this.ucn.equals(that.ucn)) return false; }
        else { if (that.ucn != null ) return false; }
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // List.hashCode is built from each entry's hashCode, and those strip trailing zeros from
        // the amounts, so lists that equals accepts also hash alike.
        result = prime * result + (commissions != null ? commissions.hashCode() : 0);
        result = prime * result + (ucn != null ? ucn.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CommissionsExtMessage(");
        
        if (commissions != null) {
            sb.append("commissions");
            sb.append("=");
            // The whole list goes through objectToString; its rendering of each entry is not
            // shaped here.
            sb.append(objectToString(commissions));
        }
        
        if (ucn != null) {
            sb.append(",");
            sb.append("ucn");
            sb.append("=");
            sb.append(objectToString(ucn));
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

	public String toString(int length) {
		// Returns "" for a budget of 3 or less. Otherwise a running budget starts at length + 1
		// and loses the 23-character prefix and then each comma and label. Each value is rendered
		// with whatever budget is left.
		if (length <= 3) {
			return "";
		}

        int originalLength = length;
		length += 1;
		
		StringBuilder sb = new StringBuilder();
		
		String str = "<CommissionsExtMessage("; 
		sb.append(str);
		length -= str.length();
		
        if (commissions != null) {
            sb.append("commissions");
            sb.append("=");
			// 12 is the length of "commissions=". Example: length 40 gives 41, then 18 after the
			// prefix, then 6 as the limit passed for the list text.
			length = length - 12;
			str = objectToString(commissions, length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (ucn != null) {
            sb.append(",");
			length--; 
            sb.append("ucn");
            sb.append("=");
			// 4 covers "ucn=", after 1 has already been taken for the comma.
			length = length - 4;
			str = objectToString(ucn, length); 
			sb.append(str);
			length -= str.length(); 
        }
        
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

		// Text over the cap becomes its first originalLength - 3 characters plus "...", exactly
		// originalLength in total. Shorter text is returned whole.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}

		return sb.toString();
	}
}
