/*
 * Carries a list of SubscribeType entries, a list of user strings and an optional Long frequency
 * as a ProtocolMessage, together with the header values it inherits. Both lists start empty, and
 * the copy constructor gives the copy its own list objects. equals and hashCode use the same three
 * fields on top of the superclass result. toString renders the own fields and then the non-null
 * header values; toString(int) does the same within a character budget and ends in "..." when it
 * runs over.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerCustodianSubscribeMessage.class)
public class CustodianSubscribeMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998248817848L;
    
    /**
     * The lists start empty rather than null, but the setters accept null, so every reader below
     * still checks for null.
     */
    private List<SubscribeType> subscribes = new ArrayList<SubscribeType>();;
    private List<String> users = new ArrayList<String>();
    /**
     * Nullable: null means no frequency is set, and the field is then left out of both toString
     * forms.
     */
    private Long frequency;
    
    /**
     * Create empty instance.
     */
    public CustodianSubscribeMessage() {
    }
    
    /**
     * Copy constructor
     * 
     * @param object
     */
    public CustodianSubscribeMessage(CustodianSubscribeMessage object) {
        super(object);
        // Each non-null list is copied into a new ArrayList, so adding or removing entries on the
        // copy leaves the original alone, though the entries themselves are shared. A null list in
        // the source leaves the copy with its own empty list, and equals then treats the two
        // messages as different.
        if(object.subscribes != null) {
            this.subscribes = new ArrayList<SubscribeType>(object.subscribes);
        }
        if(object.users != null) {
            this.users = new ArrayList<String>(object.users);
        }
        this.frequency = object.frequency;
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this message and its
     * equality and hash.
     */
    public List<SubscribeType> getSubscribes() {
        return subscribes;
    }

    public void setSubscribes(List<SubscribeType> subscribes) {
        // Stores the given list itself, so later changes by the caller show up in this message;
        // null is accepted.
        this.subscribes = subscribes;
    }

    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

	public Long getFrequency() {
		return frequency;
	}

	public void setFrequency(Long frequency) {
		this.frequency = frequency;
	}

	@Override
    public boolean equals(Object o){
    if (this == o) return true;
    if (!(o instanceof CustodianSubscribeMessage)) return false;
    if (!super.equals(o)) return false;

    CustodianSubscribeMessage that = (CustodianSubscribeMessage) o;

    // Lists are compared element by element in order, so the same subscriptions in a different
    // order make the messages unequal. A null list is equal only to null.
    if (this.subscribes != null ? !this.subscribes.equals(that.subscribes) : that.subscribes != null) return false;
    if (this.users != null ? !this.users.equals(that.users) : that.users != null) return false;
    if (this.frequency != null ? !this.frequency.equals(that.frequency) : that.frequency != null) return false;
    
    return true;
}
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Mixes in the list hashes, which depend on element order, and uses 0 for a null field,
        // matching equals.
        result = prime * result + (subscribes != null ? subscribes.hashCode() : 0);
        result = prime * result + (users != null ? users.hashCode() : 0);
        result = prime * result + (frequency != null ? frequency.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(CustodianSubscribeMessage.class.getSimpleName()).append("(");
        // subscribes is written without a leading comma, and each later non-null field is preceded
        // by one.
        if (subscribes != null) {
            sb.append("subscribes").append("=").append(objectToString(subscribes));
        }
        if (users != null) {
            sb.append(",");
            sb.append("users").append("=").append(objectToString(users));
        }
        if (frequency != null) {
        	sb.append(",");
        	sb.append("frequency").append("=").append(objectToString(frequency));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(")").append(">");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int origLength = length;
        // With a budget of 3 or less there is no room for the "..." used when cutting, so an empty
        // string is returned.
        if (length <= 3) {
            return "";
        }

        // length starts one above the budget and tracks the characters still available after the
        // header, labels, commas and values written so far.
        length += 1;

        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(CustodianSubscribeMessage.class.getSimpleName()).append("(");
        length -= sb.length();
        // Labels are counted with fixed constants equal to the label's length plus the '=': 11 for
        // "subscribes=", 6 for "users=" and 10 for "frequency=". The remaining count is passed as
        // the limit for each value's objectToString call.
        if (subscribes != null) {
            sb.append("subscribes").append("=");
            length -= 11;
            str = objectToString(subscribes, length);
            sb.append(str);
            length -= str.length();
        }
        if (users != null) {
            sb.append(",");
            length--;
            sb.append("users").append("=");
            length -= 6;
            str = objectToString(users, length);
            sb.append(str);
            length -= str.length();
        }
        if (frequency != null) {
        	sb.append(",");
            length--;
            sb.append("frequency").append("=");
            length -= 10;
            str = objectToString(frequency, length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")");
        length--;
        sb.append(">");

        length--;
        // Only origLength decides the cut. A longer result is trimmed to origLength - 3 characters
        // and "..." is appended, so it is exactly origLength long; for a budget of 40 and a
        // 55-character rendering, 37 characters plus "..." come back.
        if (sb.length() > origLength) {
            sb.setLength(origLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
