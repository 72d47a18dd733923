/*
 * Models a transport message that adds a destination string and a long time value to the state
 * inherited from ProtocolMessage. Instances are created from both values, created empty and filled
 * through the setters, or copied from another instance. Equality and hashing combine the
 * superclass result with the two own fields, so two messages match only when inherited state,
 * destination and time all agree. Both toString forms write the same "<Name(field=value,...)>"
 * layout, with this class's fields first and the inherited ones after; the int form also caps the
 * output length.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The annotation ties this message type to the handler class named in it, so that class must exist
 * under this exact name for the code to compile.
 */
@DirectHandler(DirectInvocationHandlerBloombergStockDividendExecutedMessage .class)
public class BloombergStockDividendExecutedMessage extends ProtocolMessage {

    /**
     * Fixed serialization version; changing it makes previously serialized instances of this class
     * fail to deserialize.
     */
    private static final long serialVersionUID = 111000000761214863L;

    /**
     * May be null; equals, hashCode and both toString forms test for null before using it.
     */
    private String destination;
    
	/**
	 * Primitive, so it defaults to 0 and is compared with == in equals.
	 */
	private long time;
    
    /**
     * Goes through the setters rather than writing the fields directly, so anything the setters do
     * also applies at construction.
     */
    public BloombergStockDividendExecutedMessage(String destination, long time) {
        setDestination(destination);
        setTime(time);
    }

    /**
     * Leaves destination null and time 0 until the setters are called.
     */
    protected BloombergStockDividendExecutedMessage() { }

    /**
     * Inherited state goes to the superclass copy constructor first, then the two own fields are
     * copied; destination is a String, so sharing the reference cannot let either copy change the
     * other.
     */
    public BloombergStockDividendExecutedMessage(BloombergStockDividendExecutedMessage object) {
		super(object);
		this.destination = object.destination;
		this.time = object.time;
	}

    /** 
     * Gets the value of the destination property.
     * 
     */
    public String getDestination() {
        return destination;
    }

    /** 
     * Sets the value of the destination property.
     * 
     */
    public void setDestination(String value) {
        this.destination = value;
    }

    /** 
     * Gets the value of the time property.
     * 
     */
    public long getTime() {
        return time;
    }

    /** 
     * Sets the value of the time property.
     * 
     */
    public void setTime(long value) {
        this.time = value;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut; the instanceof test below also rejects null.
        if (this == o) return true;
        if ((o instanceof BloombergStockDividendExecutedMessage) == false) {
            return false;
        }
        // Inherited state must match before the own fields are compared.
        if (!super.equals(o))
             return false;
        final BloombergStockDividendExecutedMessage that = ((BloombergStockDividendExecutedMessage) o);
        // Null-safe comparison: two null destinations count as equal, a null and a non-null do
        // not.
        if (this.destination!= null?(!this.destination.equals(that.destination)):(that.destination != null)) {
            return false;
        }
        if (this.time!= that.time) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeded from the superclass hash so it stays consistent with equals, which also requires
        // super.equals.
        int result = super.hashCode();
        result = ((prime*result)+((this.destination!= null)? this.destination.hashCode(): 0));
        // Folds the 64-bit time into an int by XOR-ing its high and low halves, as Long.hashCode
        // does; for example time 4294967297 (2^32 + 1) gives 0x100000001 after the XOR, which
        // truncates to 0.
        result = ((prime*result)+((int)(this.time^(this.time >>> 32))));
        return result;
    }

    /**
     * Destination is skipped when null; after time, each inherited value is appended as
     * ",name=value" only when its getter returns non-null, in a fixed order.
     */
    public String toString() {
		StringBuilder sb = new StringBuilder();
    	sb.append("<");
    	sb.append("BloombergStockDividendExecutedMessage");
    	sb.append("(");
    	if (this.destination!= null) {
    		sb.append("destination");
    		sb.append("=");
    		sb.append(objectToString(this.destination));
    	}
    	// The comma before time is appended whether or not destination was written, so a null
    	// destination yields "(,time=".
    	sb.append(",");
    	sb.append("time");
    	sb.append("=");
    	sb.append(objectToString(this.time));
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
	 * Builds the same text as toString() but gives each objectToString call a shrinking budget and
	 * caps the final result at length characters. A length of 3 or less returns an empty string,
	 * leaving no room for anything beyond the "..." marker.
	 */
	public String toString(int length) {
		int originalLength = length;
		if(length <= 3) {
			return "";
		}
		// The running budget starts one above the requested length and drops by the length of
		// every piece appended, so each value is rendered with whatever room the earlier pieces
		// left; it can go negative.
		length++;
		StringBuilder sb = new StringBuilder();
    	String str = "<";
    	sb.append(str);
    	length -= str.length();
    	str = "BloombergStockDividendExecutedMessage";
    	sb.append(str);
    	length -= str.length();
    	str = "(";
    	sb.append(str);
    	length -= str.length();
    	if (this.destination!= null) {
    		str = "destination";
    		sb.append(str);
    		length -= str.length();
    		str = "=";
    		sb.append(str);
    		length -= str.length();
    		// Receives the budget left after the prefix and the field name.
    		str = objectToString(this.destination, length);
    		sb.append(str);
    		length -= str.length();
    	}
    	str = ",";
    	sb.append(str);
    	length -= str.length();
    	str = "time";
    	sb.append(str);
    	length -= str.length();
    	str = "=";
    	sb.append(str);
    	length -= str.length();
    	str = objectToString(this.time, length);
    	sb.append(str);
    	length -= str.length();
		// Inherited fields follow in the same order and with the same null checks as in
		// toString().
		if (getSynchRequestId() != null) {
			str = ",";
			sb.append(str);
			length -= str.length();
			str = "synchRequestId";
			sb.append(str);
			length -= str.length();
			str = "=";
			sb.append(str);
			length -= str.length();
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			str = ",";
			sb.append(str);
			length -= str.length();
			str = "userId";
			sb.append(str);
			length -= str.length();
			str = "=";
			sb.append(str);
			length -= str.length();
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			str = ",";
			sb.append(str);
			length -= str.length();
			str = "requestId";
			sb.append(str);
			length -= str.length();
			str = "=";
			sb.append(str);
			length -= str.length();
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			str = ",";
			sb.append(str);
			length -= str.length();
			str = "accountLoginId";
			sb.append(str);
			length -= str.length();
			str = "=";
			sb.append(str);
			length -= str.length();
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			str = ",";
			sb.append(str);
			length -= str.length();
			str = "sourceNode";
			sb.append(str);
			length -= str.length();
			str = "=";
			sb.append(str);
			length -= str.length();
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			str = ",";
			sb.append(str);
			length -= str.length();
			str = "sourceServiceType";
			sb.append(str);
			length -= str.length();
			str = "=";
			sb.append(str);
			length -= str.length();
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			str = ",";
			sb.append(str);
			length -= str.length();
			str = "timestamp";
			sb.append(str);
			length -= str.length();
			str = "=";
			sb.append(str);
			length -= str.length();
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getCounter() != null) {
			str = ",";
			sb.append(str);
			length -= str.length();
			str = "counter";
			sb.append(str);
			length -= str.length();
			str = "=";
			sb.append(str);
			length -= str.length();
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
    	str = ")>";
    	sb.append(str);
    	length -= str.length();    	
    	// Final cap: if the built text is longer than requested, it is cut to length minus 3 and
    	// "..." is added, so the result is exactly length characters; e.g. a 60-character text
    	// with length 20 becomes its first 17 characters plus "...".
    	if (sb.length() > originalLength) {
    		sb.setLength(originalLength - 3);
    		sb.append("...");
    	}
    	return sb.toString();
    }

}
