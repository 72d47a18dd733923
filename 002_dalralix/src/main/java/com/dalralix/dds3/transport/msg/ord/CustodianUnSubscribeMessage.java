/*
 * Carries a list of SubscribeType entries and a list of user strings as a ProtocolMessage,
 * together with the header values it inherits. Both lists start empty, and the copy constructor
 * gives the copy its own list objects. equals and hashCode combine the superclass result with the
 * two lists. toString renders the lists and then the non-null header values; toString(int) does
 * the same within a character budget and ends in "..." when it runs over.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerCustodianUnSubscribeMessage.class)
public class CustodianUnSubscribeMessage extends ProtocolMessage {

	/**
	 * Serialization checks this value on reading, so changing it stops earlier serialized
	 * instances from being read back.
	 */
	private static final long serialVersionUID = 111000000861022897L;

    /**
     * The defaults are empty lists, but setSubscribes and setUsers accept null, which is why the
     * methods below check every list for null.
     */
    private List<SubscribeType> subscribes = new ArrayList<SubscribeType>();;
    private List<String> users = new ArrayList<String>();
    
    /**
     * Create empty instance.
     */
    public CustodianUnSubscribeMessage() {
    }
    
    /**
     * Copy constructor
     * 
     * @param object
     */
    public CustodianUnSubscribeMessage(CustodianUnSubscribeMessage object) {
        super(object);
        // Non-null lists are copied into new ArrayLists, so list changes on one message do not
        // reach the other, while the entries themselves are shared. A null list in the source
        // leaves the copy's default empty list, and the two then compare unequal.
        if(object.subscribes != null) {
            this.subscribes = new ArrayList<SubscribeType>(object.subscribes);
        }
        if(object.users != null) {
            this.users = new ArrayList<String>(object.users);
        }
        
    }

    public List<SubscribeType> getSubscribes() {
        return subscribes;
    }

    public void setSubscribes(List<SubscribeType> subscribes) {
        this.subscribes = subscribes;
    }

    /**
     * Returns the stored list itself, so edits made through it change this message's equality and
     * hash.
     */
    public List<String> getUsers() {
        return users;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }


	@Override
    public boolean equals(Object o){
    if (this == o) return true;
    if (!(o instanceof CustodianUnSubscribeMessage)) return false;
    if (!super.equals(o)) return false;

    CustodianUnSubscribeMessage that = (CustodianUnSubscribeMessage) o;

    // Compared with List.equals, so order matters: [A, B] and [B, A] make the messages unequal.
    // Two null lists are equal.
    if (this.subscribes != null ? !this.subscribes.equals(that.subscribes) : that.subscribes != null) return false;
    if (this.users != null ? !this.users.equals(that.users) : that.users != null) return false;
    
    return true;
}
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Uses the same two lists as equals, with 0 for null, so equal messages hash alike.
        result = prime * result + (subscribes != null ? subscribes.hashCode() : 0);
        result = prime * result + (users != null ? users.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(CustodianUnSubscribeMessage.class.getSimpleName()).append("(");
        if (subscribes != null) {
            sb.append("subscribes").append("=").append(objectToString(subscribes));
        }
        if (users != null) {
            sb.append(",");
            sb.append("users").append("=").append(objectToString(users));
        }
        // Header values inherited from ProtocolMessage are appended after the lists, each only
        // when non-null.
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
        // A budget of 3 or less cannot hold the "..." marker, so the result is empty.
        if (length <= 3) {
            return "";
        }

        // length counts the characters still available and is the limit given to each
        // objectToString call. It starts one above the budget and is lowered by the header, each
        // comma, each label and each formatted value.
        length += 1;

        String str;
        StringBuilder sb = new StringBuilder();
        sb.append("<").append(CustodianUnSubscribeMessage.class.getSimpleName()).append("(");
        length -= sb.length();
        if (subscribes != null) {
            sb.append("subscribes").append("=");
            // 11 is the length of "subscribes=", and every other subtracted constant is likewise
            // its label's length plus the '='.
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
        // A result longer than origLength is cut to origLength - 3 characters plus "...". For a
        // budget of 30 and a 48-character rendering, 27 characters are kept, giving exactly 30;
        // shorter results are returned as built.
        if (sb.length() > origLength) {
            sb.setLength(origLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
