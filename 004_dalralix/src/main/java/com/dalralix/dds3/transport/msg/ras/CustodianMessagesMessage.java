/*
 * Pairs a map from string keys to string messages with a ucn string in one ProtocolMessage. The
 * map starts empty and mutable. The copy constructor gives the copy its own HashMap with the same
 * entries, while getMessages and setMessages hand out and accept the live map without copying.
 * equals and hashCode add the map and the ucn to the inherited comparison. The two toString forms
 * print non-null fields as name=value, and the bounded form cuts its output to the given length
 * with "...".
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerCustodianMessagesMessage.class)
public class CustodianMessagesMessage extends ProtocolMessage {

    private static final long serialVersionUID = 110999998396172413L;
    /**
     * Starts as an empty HashMap, so entries can be put through getMessages() without calling the
     * setter. HashMap keeps no insertion order.
     */
    private Map<String, String> messages = new HashMap<>();
    private String ucn;

    public CustodianMessagesMessage() {
    }

    public CustodianMessagesMessage(CustodianMessagesMessage object) {
        super(object);
        // putAll into a fresh HashMap makes an independent map. Its String keys and values are
        // immutable, so the copy shares nothing that can change. A null source map leaves this
        // copy with its initial empty map.
        if (object.messages != null) {
            this.messages = new HashMap<>();
            this.messages.putAll(object.messages);
        }
        this.ucn = object.ucn;
    }

    /**
     * Returns the live map, so puts and removes made through it change this message's equality and
     * hash.
     */
    public Map<String, String> getMessages() {
        return this.messages;
    }

    /**
     * Keeps the caller's map reference. It may be null, in which case equals, hashCode and both
     * toString forms treat the field as absent.
     */
    public void setMessages(Map<String, String> messages) {
        this.messages = messages;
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
        if (!(o instanceof CustodianMessagesMessage)) return false;
        if (!super.equals(o)) return false;

        CustodianMessagesMessage that = (CustodianMessagesMessage) o;
        
        // Map.equals checks that both maps hold the same key-value pairs regardless of order, so
        // two maps filled in different orders still match.
        if (this.messages != null) { if (!this.messages.equals(that.messages)) return false; }
        else { if (that.messages != null ) return false; }
        
        if (this.ucn != null) { if (!this.ucn.equals(that.ucn)) return false; }
        else { if (that.ucn != null ) return false; }
        
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        // Map.hashCode sums the hashes of its entries, so it does not depend on order either and
        // stays consistent with equals.
        result = prime * result + (messages != null ? messages.hashCode() : 0);
        result = prime * result + (ucn != null ? ucn.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CustodianMessagesMessage(");
        
        if (messages != null) {
            sb.append("messages");
            sb.append("=");
            sb.append(objectToString(messages));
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

	/**
	 * Same budgeting as the other messages. A budget of 3 or less returns "". Otherwise the
	 * 26-character prefix and "messages=" (9) come off first. Example: length 60 gives 61, then
	 * 35, then 26 as the limit for the map text.
	 */
	public String toString(int length) {
		if (length <= 3) {
			return "";
		}

        int originalLength = length;
		length += 1;
		
		StringBuilder sb = new StringBuilder();
		
		String str = "<CustodianMessagesMessage("; 
		sb.append(str);
		length -= str.length();
		
        if (messages != null) {
            sb.append("messages");
            sb.append("=");
			length = length - 9;
			str = objectToString(messages, length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        if (ucn != null) {
            sb.append(",");
			length--; 
            sb.append("ucn");
            sb.append("=");
			length = length - 4;
			str = objectToString(ucn, length); 
			sb.append(str);
			length -= str.length(); 
        }
        
        // The inherited fields share the remaining budget, each taking 1 for its comma plus its
        // label length before its value is rendered.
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

		// The final check looks at the actual builder length. Overflow is trimmed to
		// originalLength - 3 characters and "..." is added, so the result is exactly
		// originalLength long.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}

		return sb.toString();
	}
}
