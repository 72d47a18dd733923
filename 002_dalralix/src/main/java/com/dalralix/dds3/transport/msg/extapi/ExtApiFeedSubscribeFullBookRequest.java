/*
 * Asks for full-book subscription on a set of instrument names and carries the header fields
 * inherited from ProtocolMessage. The set is filled through the getter or setter, or is copied
 * into a fresh HashSet by the copy constructor. equals and hashCode add the set's contents to the
 * parent's result. toString lists the non-null fields, and toString(int) fits the same text within
 * a character limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

/**
 * This request subscribes user to full book for provided set of instruments.
 */
@DirectHandler(value=DirectInvocationHandlerExtApiFeedSubscribeFullBookRequest.class)
public class ExtApiFeedSubscribeFullBookRequest extends ProtocolMessage implements ExtApiMessage {
	private static final long serialVersionUID = 110999998269893203L;
	
	/**
	 * A new request starts with an empty set, so instruments can be added through the getter
	 * without calling the setter first.
	 */
	private Set<String> instruments = new HashSet<String>();
	public ExtApiFeedSubscribeFullBookRequest() {
		super();
	}

	/**
	 * The copy gets its own HashSet with the same names, so later changes to either set do not
	 * affect the other. If the source set is null, the copy keeps its own empty set.
	 */
	public ExtApiFeedSubscribeFullBookRequest(ExtApiFeedSubscribeFullBookRequest object) {
		super(object);
		if (object.instruments != null) {
			this.instruments = new HashSet<String>();
			this.instruments.addAll(object.instruments);
		}
	}
	
	/**
	 * Returns the live set; changes made through it change this request and its equals and
	 * hashCode results.
	 */
	public Set<String> getInstruments() { return instruments; }

	public void setInstruments(Set<String> instruments) { this.instruments = instruments; }

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ExtApiFeedSubscribeFullBookRequest)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		ExtApiFeedSubscribeFullBookRequest that = (ExtApiFeedSubscribeFullBookRequest) o;

		// Set equality ignores order, so {"A","B"} equals {"B","A"}, and repeated names were
		// already collapsed by the set.
		if (instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();

		// A set's hash is the sum of its element hashes, so it does not depend on iteration order
		// either.
		result = prime * result + (instruments != null ? instruments.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<ExtApiFeedSubscribeFullBookRequest(");
		
		
		// Instruments is the only field of this class, so it comes first with no leading comma.
		if (instruments !=null) {
			sb.append("instruments");
			sb.append("=");
			sb.append(objectToString(instruments));
		}


		
		if (getSynchRequestId() !=null) {
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(objectToString(getSynchRequestId()));
		}
		
		if (getUserId() !=null) {
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(objectToString(getUserId()));
		}
		
		if (getRequestId() !=null) {
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(objectToString(getRequestId()));
		}
		
		if (getAccountLoginId() !=null) {
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(objectToString(getAccountLoginId()));
		}
		
		if (getSourceNode() !=null) {
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(objectToString(getSourceNode()));
		}
		
		if (getSourceServiceType() !=null) {
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(objectToString(getSourceServiceType()));
		}
		
		if (getTimestamp() !=null) {
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(objectToString(getTimestamp()));
		}
		
		if (getCounter() !=null) {
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(getCounter()));
		}
		
		sb.append(")>");
		return sb.toString();
	}

	/**
	 * Same fields as toString(), but each value is formatted with whatever part of the limit is
	 * still unused.
	 */
	@Override
	public String toString(int length) {
	int originalLength = length;
		if (length <= 3) {
			return "";
		}
		length += 1;

		String str;
		StringBuilder sb = new StringBuilder();
		// With a limit of 60, the budget becomes 61, then 25 after this 36-character header, then
		// 13 after "instruments=", so the set is formatted with 13.
		str = ("<ExtApiFeedSubscribeFullBookRequest(");
		sb.append(str);
		length -= str.length();

		if (instruments !=null) {
			sb.append("instruments");
			sb.append("=");
			length -= ("instruments").length()+1;
			str = objectToString(instruments, length);
			sb.append(str);
			length -= str.length();
		}


		if (getSynchRequestId() !=null) {
			sb.append(",");
			length -= 1;
			sb.append("synchRequestId");
			sb.append("=");
			length -= ("synchRequestId").length()+1;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() !=null) {
			sb.append(",");
			length -= 1;
			sb.append("userId");
			sb.append("=");
			length -= ("userId").length()+1;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() !=null) {
			sb.append(",");
			length -= 1;
			sb.append("requestId");
			sb.append("=");
			length -= ("requestId").length()+1;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() !=null) {
			sb.append(",");
			length -= 1;
			sb.append("accountLoginId");
			sb.append("=");
			length -= ("accountLoginId").length()+1;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() !=null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceNode");
			sb.append("=");
			length -= ("sourceNode").length()+1;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() !=null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= ("sourceServiceType").length()+1;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() !=null) {
			sb.append(",");
			length -= 1;
			sb.append("timestamp");
			sb.append("=");
			length -= ("timestamp").length()+1;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getCounter() !=null) {
			sb.append(",");
			length -= 1;
			sb.append("counter");
			sb.append("=");
			length -= ("counter").length()+1;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}

		sb.append(")>");
		length -= 2;
		// Text longer than the original limit is cut to the limit minus three characters and ended
		// with "...", so it comes out exactly at the limit.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
