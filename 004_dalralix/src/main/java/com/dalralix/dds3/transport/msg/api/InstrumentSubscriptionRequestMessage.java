/*
 * Carries instrument subscription settings on top of the session fields inherited from
 * SessionProtocolMessage, in two forms: a String-keyed map of configs and a set of grouped
 * configs. The copy constructor builds fresh containers from a source message. equals and hashCode
 * extend the parent's versions with both containers. Both toString forms print the two containers
 * first and then the inherited fields in a fixed order, skipping null values. The int overload
 * also tracks a character budget and cuts the text to the requested length.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The DirectHandler annotation ties this class to
 * DirectInvocationHandlerInstrumentSubscriptionRequestMessage.
 */
@DirectHandler(DirectInvocationHandlerInstrumentSubscriptionRequestMessage.class)
public class InstrumentSubscriptionRequestMessage extends SessionProtocolMessage {

	private static final long	serialVersionUID	= 110999998986464566L;
	/**
	 * Starts as an empty map rather than null, but the setter can replace it with null, and
	 * equals, hashCode and both toString forms allow for that.
	 */
	private Map<String, InstrumentSubscriptionConfig>	instrumentSubscriptionConfig	= new HashMap<String, InstrumentSubscriptionConfig>();
	/**
	 * Being a HashSet, grouped configs that are equal by InstrumentSubscriptionConfig's equals and
	 * hashCode are kept only once.
	 */
	private Set<InstrumentSubscriptionConfig>	groupedInstrumentSubscriptionConfig	= new HashSet<InstrumentSubscriptionConfig>();

	public InstrumentSubscriptionRequestMessage() {
		super();
	}

	/**
	 * The copy gets its own containers, but the config objects inside them are shared with the
	 * source. If a source container is null, the copy keeps the empty container from the field
	 * initializer, so null becomes empty rather than staying null.
	 */
	public InstrumentSubscriptionRequestMessage(InstrumentSubscriptionRequestMessage object) {
		super(object);
		if (object.instrumentSubscriptionConfig != null) {
			instrumentSubscriptionConfig = new HashMap<String, InstrumentSubscriptionConfig>();
			instrumentSubscriptionConfig.putAll(object.instrumentSubscriptionConfig);
		}
		if (object.groupedInstrumentSubscriptionConfig != null) {
			groupedInstrumentSubscriptionConfig = new HashSet<InstrumentSubscriptionConfig>();
			groupedInstrumentSubscriptionConfig.addAll(object.groupedInstrumentSubscriptionConfig);
		}
	}

	/**
	 * Returns the live map, so changes made through it alter this message's equals and hashCode
	 * results.
	 */
	public Map<String, InstrumentSubscriptionConfig> getInstrumentSubscriptionConfig() {
		return instrumentSubscriptionConfig;
	}

	/**
	 * Stores the given reference without copying, and null is accepted.
	 */
	public void setInstrumentSubscriptionConfig(Map<String, InstrumentSubscriptionConfig> instrumentSubscriptionConfig) {
		this.instrumentSubscriptionConfig = instrumentSubscriptionConfig;
	}

	public Set<InstrumentSubscriptionConfig> getGroupedInstrumentSubscriptionConfig() {
		return groupedInstrumentSubscriptionConfig;
	}

	public void setGroupedInstrumentSubscriptionConfig(Set<InstrumentSubscriptionConfig> groupedInstrumentSubscriptionConfig) {
		this.groupedInstrumentSubscriptionConfig = groupedInstrumentSubscriptionConfig;
	}

	/**
	 * Checks identity, then type, then the inherited fields, then both containers null-safely, so
	 * two null containers count as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof InstrumentSubscriptionRequestMessage)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		InstrumentSubscriptionRequestMessage that = (InstrumentSubscriptionRequestMessage) o;

		if (instrumentSubscriptionConfig != null ?
				!instrumentSubscriptionConfig.equals(that.instrumentSubscriptionConfig) :
				that.instrumentSubscriptionConfig != null) {
			return false;
		}
		if (groupedInstrumentSubscriptionConfig != null ?
				!groupedInstrumentSubscriptionConfig.equals(that.groupedInstrumentSubscriptionConfig) :
				that.groupedInstrumentSubscriptionConfig != null) {
			return false;
		}

		return true;
	}

	/**
	 * With parent hash h and both containers null, the result is 31 * (31 * h) = 961 * h.
	 */
	@Override
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((instrumentSubscriptionConfig != null) ? instrumentSubscriptionConfig.hashCode() : 0);
		result = prime * result + ((groupedInstrumentSubscriptionConfig != null) ? groupedInstrumentSubscriptionConfig.hashCode() : 0);
		return result;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("<InstrumentSubscriptionRequestMessage(");
	if (instrumentSubscriptionConfig != null) {
	    sb.append("instrumentSubscriptionConfig");
	    sb.append("=");
	    sb.append(objectToString(instrumentSubscriptionConfig));
	}
	if (groupedInstrumentSubscriptionConfig != null) {
	    sb.append(",");
	    sb.append("groupedInstrumentSubscriptionConfig");
	    sb.append("=");
	    sb.append(objectToString(groupedInstrumentSubscriptionConfig));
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
	 * Builds the same text as toString() while subtracting each piece's width from a running
	 * budget. The leftover budget is passed to the inherited objectToString for each value, so
	 * later values get less room.
	 */
	public String toString(int length) {
		int originalLength = length;
	    // A limit of 3 or less returns an empty string.
	    if (length <= 3) {
	        return "";
	    }
	    ++length;
	    StringBuilder sb = new StringBuilder();
	    String str = "<InstrumentSubscriptionRequestMessage(";
	    sb.append(str);
	    // The header is 38 characters, so a limit of 200 leaves 201 - 38 = 163 for the fields.
	    length -= str.length();
	if (instrumentSubscriptionConfig != null) {
	    sb.append("instrumentSubscriptionConfig");
	    sb.append("=");
	    // 29 is the 28-character label plus "=".
	    length -= 29;
	    str = objectToString(instrumentSubscriptionConfig, length);
	    sb.append(str);
	    length -= str.length();
	}
	if (groupedInstrumentSubscriptionConfig != null) {
	    sb.append(",");
	    --length;
	    sb.append("groupedInstrumentSubscriptionConfig");
	    sb.append("=");
	    // 36 is the 35-character label plus "="; the comma was already counted by the decrement
	    // above.
	    length -= 36;
	    str = objectToString(groupedInstrumentSubscriptionConfig, length);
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
	    // This cut uses the real built length, not the budget. For example, toString(10) keeps the
	    // first 7 characters and adds "...", giving "<Instru..." of exactly 10 characters.
	    if (sb.length() > originalLength) {
	        sb.setLength(originalLength - 3);
	        sb.append("...");
	    }
	    return sb.toString();
	}
}
