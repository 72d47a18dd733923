/*
 * Carries per-instrument subscription results, as a String-keyed map, on top of the session fields
 * inherited from SessionProtocolMessage. The copy constructor duplicates the map, and equals and
 * hashCode extend the parent's versions with it. Both toString forms print the map and then the
 * inherited fields in a fixed order, skipping null values. The int overload caps the text at the
 * requested length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * The DirectHandler annotation ties this class to
 * DirectInvocationHandlerInstrumentSubscriptionResponseMessage.
 */
@DirectHandler(DirectInvocationHandlerInstrumentSubscriptionResponseMessage.class)
public class InstrumentSubscriptionResponseMessage extends SessionProtocolMessage {

	private static final long	serialVersionUID	= 110999998065576328L;
	/**
	 * Starts as an empty map rather than null, but the setter may set it to null, and the other
	 * methods handle that case.
	 */
	private Map<String, InstrumentSubscriptionResult>	subscriptionResult	= new HashMap<String, InstrumentSubscriptionResult>();

	public InstrumentSubscriptionResponseMessage() {
		super();
	}

	/**
	 * The copy gets a new map holding the same result objects as the source. A null source map
	 * leaves the copy with the initializer's empty map.
	 */
	public InstrumentSubscriptionResponseMessage(InstrumentSubscriptionResponseMessage object) {
		super(object);
		if (object.subscriptionResult != null) {
			subscriptionResult = new HashMap<String, InstrumentSubscriptionResult>();
			subscriptionResult.putAll(object.subscriptionResult);
		}
	}

	/**
	 * Returns the live map, so changes made through it show up in equals and hashCode.
	 */
	public Map<String, InstrumentSubscriptionResult> getSubscriptionResult() {
		return subscriptionResult;
	}

	public void setSubscriptionResult(Map<String, InstrumentSubscriptionResult> subscriptionResult) {
		this.subscriptionResult = subscriptionResult;
	}

	/**
	 * Compares identity, type and the inherited fields, then the map null-safely, so two null maps
	 * are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof InstrumentSubscriptionResponseMessage)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		InstrumentSubscriptionResponseMessage that = (InstrumentSubscriptionResponseMessage) o;

		if (subscriptionResult != null ? !subscriptionResult.equals(that.subscriptionResult) : that.subscriptionResult != null) {
			return false;
		}

		return true;
	}

	/**
	 * With parent hash h and a null map, the result is 31 * h.
	 */
	@Override
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((subscriptionResult != null) ? subscriptionResult.hashCode() : 0);
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
	    // The map and each inherited field are printed only when non-null, and the inherited
	    // fields are read through their getters.
	    StringBuilder sb = new StringBuilder();
	    sb.append("<InstrumentSubscriptionResponseMessage(");
	if (subscriptionResult != null) {
	    sb.append("subscriptionResult");
	    sb.append("=");
	    sb.append(objectToString(subscriptionResult));
	}
	if (getSessionId() != null) {
	    sb.append(",");
	    sb.append("sessionId");
	    sb.append("=");
	    sb.append(objectToString(getSessionId()));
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
	 * Reduces a running budget by the header, each label with its "=", each comma and each printed
	 * value. Each value is printed through the inherited objectToString with whatever budget
	 * remains. A limit of 3 or less returns an empty string.
	 */
	public String toString(int length) {
		int originalLength = length;
	    if (length <= 3) {
	        return "";
	    }
	    ++length;
	    StringBuilder sb = new StringBuilder();
	    String str = "<InstrumentSubscriptionResponseMessage(";
	    sb.append(str);
	    // The header is 39 characters, so a limit of 100 leaves 101 - 39 = 62 for the fields.
	    length -= str.length();
	if (subscriptionResult != null) {
	    sb.append("subscriptionResult");
	    sb.append("=");
	    // 19 is the 18-character label plus "="; the first field has no comma before it.
	    length -= 19;
	    str = objectToString(subscriptionResult, length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getSessionId() != null) {
	    sb.append(",");
	    --length;
	    sb.append("sessionId");
	    sb.append("=");
	    length -= 10;
	    str = objectToString(getSessionId(), length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getSynchRequestId() != null) {
	    sb.append(",");
	    --length;
	    sb.append("synchRequestId");
	    sb.append("=");
	    length -= 15;
	    str = objectToString(getSynchRequestId(), length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getUserId() != null) {
	    sb.append(",");
	    --length;
	    sb.append("userId");
	    sb.append("=");
	    length -= 7;
	    str = objectToString(getUserId(), length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getRequestId() != null) {
	    sb.append(",");
	    --length;
	    sb.append("requestId");
	    sb.append("=");
	    length -= 10;
	    str = objectToString(getRequestId(), length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getAccountLoginId() != null) {
	    sb.append(",");
	    --length;
	    sb.append("accountLoginId");
	    sb.append("=");
	    length -= 15;
	    str = objectToString(getAccountLoginId(), length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getSourceNode() != null) {
	    sb.append(",");
	    --length;
	    sb.append("sourceNode");
	    sb.append("=");
	    length -= 11;
	    str = objectToString(getSourceNode(), length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getSourceServiceType() != null) {
	    sb.append(",");
	    --length;
	    sb.append("sourceServiceType");
	    sb.append("=");
	    length -= 18;
	    str = objectToString(getSourceServiceType(), length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getTimestamp() != null) {
	    sb.append(",");
	    --length;
	    sb.append("timestamp");
	    sb.append("=");
	    length -= 10;
	    str = objectToString(getTimestamp(), length);
	    sb.append(str);
	    length -= str.length();
	}
	if (getCounter() != null) {
	    sb.append(",");
	    --length;
	    sb.append("counter");
	    sb.append("=");
	    length -= 8;
	    str = objectToString(getCounter(), length);
	    sb.append(str);
	    length -= str.length();
	}
	    sb.append(")>");
	    length -= 2;
	    // The final cut checks the built text's real length. For example, toString(12) keeps the
	    // first 9 characters and adds "...", giving "<Instrume..." of exactly 12 characters.
	    if (sb.length() > originalLength) {
	        sb.setLength(originalLength - 3);
	        sb.append("...");
	    }
	    return sb.toString();
	}
}
