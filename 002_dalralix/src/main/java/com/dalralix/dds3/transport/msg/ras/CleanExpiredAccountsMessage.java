/*
 * Carries a request made of a ucn, a bulk id and a list of account strings, as a ProtocolMessage
 * subclass whose DirectHandler annotation names
 * DirectInvocationHandlerCleanExpiredAccountsMessage. These three fields add to the state
 * inherited from ProtocolMessage. equals and hashCode first defer to the superclass and then fold
 * in the local fields. Both toString forms list the local fields first and then the inherited
 * values read through getters such as getRequestId and getCounter. toString(int) lays out the same
 * fields in the same order, but it passes a shrinking character budget to each value and cuts the
 * result to the requested width.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerCleanExpiredAccountsMessage.class)
public class CleanExpiredAccountsMessage extends ProtocolMessage {

    
    /**
     * Fixes the serialization version, so Java serialization does not derive an ID from the class
     * shape and the ID stays the same when members are edited.
     */
    private static final long serialVersionUID = 110999998515430357L;
    
    private String ucn;
    private String bulkId;
    /**
     * Starts as an empty list, so a message built with the no-arg constructor has a non-null list.
     * setAccountsToClean can still replace it with null, which every method below checks for.
     */
    private List<String> accountsToClean = new ArrayList<String>();

    public CleanExpiredAccountsMessage() {}

	/**
	 * Copies the inherited state through super, then the two strings by reference, and gives the
	 * copy its own ArrayList holding the same elements. Adding to or removing from either list
	 * afterwards does not affect the other. When the source list is null, the copy keeps the empty
	 * list from the field initializer instead of null.
	 */
	public CleanExpiredAccountsMessage(CleanExpiredAccountsMessage object) {
		super(object);
		this.ucn = object.ucn;
		this.bulkId = object.bulkId;
        if (object.accountsToClean != null) {
            this.accountsToClean = new ArrayList<String>(object.accountsToClean);
        }
	}

    public String getUcn() {
        return ucn;
    }

    public void setUcn(String ucn) {
        this.ucn = ucn;
    }

    public String getBulkId() {
        return bulkId;
    }

    public void setBulkId(String bulkId) {
        this.bulkId = bulkId;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this message directly, along with
     * its equals, hashCode and string output.
     */
    public List<String> getAccountsToClean() {
        return accountsToClean;
    }

    /**
     * Stores the given reference without copying it. Later changes the caller makes to that list
     * show up in this message, and null is accepted.
     */
    public void setAccountsToClean(List<String> accountsToClean) {
        this.accountsToClean = accountsToClean;
    }


	/**
	 * Two messages are equal only when super.equals passes and ucn, bulkId and the lists all
	 * match, where a null field matches only null. The lists are compared element by element in
	 * order, as List.equals does.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CleanExpiredAccountsMessage)) return false;
		if (!super.equals(o)) return false;

		CleanExpiredAccountsMessage that = (CleanExpiredAccountsMessage) o;

		if (ucn != null ? !ucn.equals(that.ucn) : that.ucn != null) return false;
		if (bulkId != null ? !bulkId.equals(that.bulkId) : that.bulkId != null) return false;
		if (accountsToClean != null ? !accountsToClean.equals(that.accountsToClean) : that.accountsToClean != null) return false;

		return true;
	}
	
	/**
	 * Folds super.hashCode() with each field using multiplier 31, and a null field adds 0. If all
	 * three fields are null, the result is super.hashCode() * 29791 (31 cubed) in int arithmetic,
	 * wrapping silently on overflow. It uses the same fields as equals, so equal messages hash
	 * alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((ucn != null) ? ucn.hashCode() : 0);
		result = prime * result + ((bulkId != null) ? bulkId.hashCode() : 0);
		result = prime * result + ((accountsToClean != null) ? accountsToClean.hashCode() : 0);
		return result;
	}
	
	/**
	 * Produces "<CleanExpiredAccountsMessage(" followed by name=value pairs and a closing ")>".
	 * Null fields are omitted entirely, and each value is rendered by the inherited
	 * objectToString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<" + CleanExpiredAccountsMessage.class.getSimpleName() + "(");
		if(ucn!=null)
		{
			sb.append("ucn");
			sb.append("=");
			sb.append(objectToString(ucn));
		}
		if(bulkId!=null)
		{
			sb.append(",");
			sb.append("bulkId");
			sb.append("=");
			sb.append(objectToString(bulkId));
		}
		if(accountsToClean!=null)
		{
			sb.append(",");
			sb.append("accountsToClean");
			sb.append("=");
			sb.append(objectToString(accountsToClean));
		}
		if(getSynchRequestId()!=null)
		{
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(objectToString(getSynchRequestId()));
		}
		if(getUserId()!=null)
		{
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(objectToString(getUserId()));
		}
		if(getRequestId()!=null)
		{
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(objectToString(getRequestId()));
		}
		if(getAccountLoginId()!=null)
		{
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(objectToString(getAccountLoginId()));
		}
		if(getSourceNode()!=null)
		{
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(objectToString(getSourceNode()));
		}
		if(getSourceServiceType()!=null)
		{
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(objectToString(getSourceServiceType()));
		}
		if(getTimestamp()!=null)
		{
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(objectToString(getTimestamp()));
		}
		if(getCounter()!=null)
		{
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}
    /**
     * Reserves room for the three-character "..." that marks a truncated result.
     */
    private static final int TAIL_LENGTH = 3; 
    @Override
    public  String toString(int length) {
        int originalLength = length;
        // Widths of 3 or less give an empty string. From 4 upwards, originalLength - TAIL_LENGTH
        // is at least 1, so the setLength call at the end never gets a negative argument and some
        // text always comes before the ellipsis.
        if (length <= TAIL_LENGTH) {
            return "";
        }
        // The working budget starts one above the requested width, and the 29-character header is
        // then charged. A request of 100 leaves 72, and ucn, after paying 4 for "ucn=", receives a
        // budget of 68.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + CleanExpiredAccountsMessage.class.getSimpleName() + "(";
        sb.append(str);
        length -= str.length();
        if(ucn!=null)
        {
			sb.append("ucn");
			sb.append("=");
            length -= ("ucn".length() + 1);
            str = objectToString(ucn, length);
            sb.append(str);
            length -= str.length();
        }
        // Every field after ucn is charged one extra character for its leading comma as well as
        // its name and "=". ucn has no comma, so it pays only for the name and "=".
        if(bulkId!=null)
        {
			sb.append(",");
            length--;
			sb.append("bulkId");
			sb.append("=");
            length -= ("bulkId".length() + 1);
            str = objectToString(bulkId, length);
            sb.append(str);
            length -= str.length();
        }
        if(accountsToClean!=null)
        {
			sb.append(",");
            length--;
			sb.append("accountsToClean");
			sb.append("=");
            length -= ("accountsToClean".length() + 1);
            // The list gets whatever budget remains, which can already be zero or negative after
            // long earlier values. The full length of the returned text is charged either way.
            str = objectToString(accountsToClean, length);
            sb.append(str);
            length -= str.length();
        }
        if(getSynchRequestId()!=null)
        {
			sb.append(",");
            length--;
			sb.append("synchRequestId");
			sb.append("=");
            length -= ("synchRequestId".length() + 1);
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getUserId()!=null)
        {
			sb.append(",");
            length--;
			sb.append("userId");
			sb.append("=");
            length -= ("userId".length() + 1);
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getRequestId()!=null)
        {
			sb.append(",");
            length--;
			sb.append("requestId");
			sb.append("=");
            length -= ("requestId".length() + 1);
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getAccountLoginId()!=null)
        {
			sb.append(",");
            length--;
			sb.append("accountLoginId");
			sb.append("=");
            length -= ("accountLoginId".length() + 1);
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceNode()!=null)
        {
			sb.append(",");
            length--;
			sb.append("sourceNode");
			sb.append("=");
            length -= ("sourceNode".length() + 1);
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceServiceType()!=null)
        {
			sb.append(",");
            length--;
			sb.append("sourceServiceType");
			sb.append("=");
            length -= ("sourceServiceType".length() + 1);
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getTimestamp()!=null)
        {
			sb.append(",");
            length--;
			sb.append("timestamp");
			sb.append("=");
            length -= ("timestamp".length() + 1);
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCounter()!=null)
        {
			sb.append(",");
            length--;
			sb.append("counter");
			sb.append("=");
            length -= ("counter".length() + 1);
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
		sb.append(")>");
        length -= 2;
        // The per-field budgets only steer objectToString; the real limit is this check on the
        // built length. When it is exceeded, the text is cut to originalLength - 3 characters and
        // "..." is appended, giving exactly originalLength characters. For a width of 10 the
        // result is "<CleanE...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - TAIL_LENGTH);
            sb.append("...");
        }
		return sb.toString();
	}
	
}
