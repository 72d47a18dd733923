/*
 * Carries an error reply: the text of the request that failed and a list of error strings, along
 * with the header fields inherited from ProtocolMessage. Instances are filled through setters or
 * duplicated with the copy constructor, which gives the copy its own list. equals and hashCode
 * combine the parent's result with both fields. toString lists the non-null fields, and
 * toString(int) fits the same text within a character limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Message that contains all processing errors.
 */
@DirectHandler(value=DirectInvocationHandlerExtApiErrorResponse.class)
public class ExtApiErrorResponse extends ProtocolMessage implements ExtApiMessage {
	private static final long serialVersionUID = 110999998808932225L;

	private String requestMessage;

	/**
	 * A new message starts with an empty list, so it holds no errors rather than null until
	 * setErrors replaces the list.
	 */
	private List<String> errors = new ArrayList<String>();
	
	public ExtApiErrorResponse() {
		super();
	}

	/**
	 * The copy gets a new ArrayList with the same strings, so adding to one message's errors does
	 * not change the other. If the source list is null, the copy keeps its own empty list.
	 */
	public ExtApiErrorResponse(ExtApiErrorResponse object) {
		super(object);

		this.requestMessage = object.requestMessage;
		if (object.errors != null) {
			this.errors = new ArrayList<String>(object.errors);
		}
	}
	
	public String getRequestMessage() { return requestMessage; }

	public void setRequestMessage(String requestMessage) { this.requestMessage = requestMessage; }

	/**
	 * Returns the stored list itself, so a caller who adds to it changes this message.
	 */
	public List<String> getErrors() { return errors; }

	/**
	 * Stores the given reference as is; null is accepted, and null fields are skipped in toString.
	 */
	public void setErrors(List<String> errors) { this.errors = errors; }

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ExtApiErrorResponse)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		ExtApiErrorResponse that = (ExtApiErrorResponse) o;

		// Both fields are compared null-safely: two nulls match, and a null never matches a
		// non-null.
		if (requestMessage != null ? !requestMessage.equals(that.requestMessage) : that.requestMessage != null) {
			return false;
		}
		// List equality depends on order, so the same errors in a different order make the
		// messages unequal.
		if (errors != null ? !errors.equals(that.errors) : that.errors != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();

		result = prime * result + (requestMessage != null ? requestMessage.hashCode() : 0);
		// The list's hash depends on its elements and their order, which matches the list
		// comparison in equals.
		result = prime * result + (errors != null ? errors.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<ExtApiErrorResponse(");
		
		
		if (requestMessage !=null) {
			sb.append("requestMessage");
			sb.append("=");
			sb.append(objectToString(requestMessage));
		}
		// The error list is written after the request text, with a comma in front.
		if (errors !=null) {
			sb.append(",");
			sb.append("errors");
			sb.append("=");
			sb.append(objectToString(errors));
		}


		
		// The inherited header fields follow in a fixed order, each shown only when its getter
		// returns non-null.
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
	 * Works like toString() but tracks the room left, so that each value is formatted with only
	 * the remaining budget.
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
		str = ("<ExtApiErrorResponse(");
		sb.append(str);
		length -= str.length();

		// With a limit of 40, the budget becomes 41, then 20 after the 21-character header, then 5
		// after "requestMessage=", so the request text is formatted with 5.
		if (requestMessage !=null) {
			sb.append("requestMessage");
			sb.append("=");
			length -= ("requestMessage").length()+1;
			str = objectToString(requestMessage, length);
			sb.append(str);
			length -= str.length();
		}

		if (errors !=null) {
			sb.append(",");
			length -= 1;
			sb.append("errors");
			sb.append("=");
			length -= ("errors").length()+1;
			str = objectToString(errors, length);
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
		// The result never exceeds the original limit: longer text is cut to limit minus three
		// characters and ended with "...".
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
