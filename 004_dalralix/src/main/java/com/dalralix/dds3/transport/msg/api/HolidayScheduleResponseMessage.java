/*
 * Holds a response that maps each String key to a second map of String keys to
 * HolidayScheduleMessage values, on top of the fields inherited from AbstractDFSMessage. The copy
 * constructor, equals, hashCode and both toString forms each combine the inherited state with the
 * nested map. A new field has to be added to all of them to keep copies, equality and logged text
 * consistent. The @DirectHandler annotation names the handler class tied to this message type.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds3.transport.msg.dfs.AbstractDFSMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.HashMap;
import java.util.Map;

@DirectHandler(DirectInvocationHandlerHolidayScheduleResponseMessage.class)
public class HolidayScheduleResponseMessage extends AbstractDFSMessage {
	/** UID. */
	private static final long serialVersionUID = 111000001580378097L;

	/** Holiday schedules, grouped in nested maps. */
	private Map<String, Map<String, HolidayScheduleMessage>> scheduleByTypeByInstrument = new HashMap<>();
	
	/**
	 * Default constructor.
	 */
	public HolidayScheduleResponseMessage(){
	}
	
	/** 
	 * Copy constructor. Copies the outer map; inner maps are shared.
	 * 
	 * @param object original object
	 */
	public HolidayScheduleResponseMessage(HolidayScheduleResponseMessage object){
		// The parent copies its own fields first. A null source map skips the block, so the copy
		// keeps the empty map from the field initializer instead of null.
		super(object);
		if (object.scheduleByTypeByInstrument != null) {
			this.scheduleByTypeByInstrument = new HashMap<>();
			this.scheduleByTypeByInstrument.putAll(object.scheduleByTypeByInstrument);
		}
	}

	/**
	 * Getter for scheduleByTypeByInstrument.
	 *
	 * @return the scheduleByTypeByInstrument
	 */
	public Map<String, Map<String, HolidayScheduleMessage>> getScheduleByTypeByInstrument() {
		// Returns the live map, not a copy, so changes the caller makes through it show up in
		// equals, hashCode and toString of this message.
		return scheduleByTypeByInstrument;
	}

	/**
	 * Setter for scheduleByTypeByInstrument.
	 *
	 * @param scheduleByTypeByInstrument the scheduleByTypeByInstrument to set
	 */
	public void setScheduleByTypeByInstrument(
			Map<String, Map<String, HolidayScheduleMessage>> scheduleByTypeByInstrument) {
		// Stores the reference as given and accepts null. The other methods treat a null map as
		// equal only to null, hash it as 0 and leave it out of toString.
		this.scheduleByTypeByInstrument = scheduleByTypeByInstrument;
	}

	/**
	 * Compares this object with some other considering it's fields values.
	 *
	 * @param o the object to compare
	 * @return true if objects are equal
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// instanceof rejects null and unrelated types before the parent check runs, but lets
		// subclasses through.
		if (!(o instanceof HolidayScheduleResponseMessage)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		HolidayScheduleResponseMessage that = (HolidayScheduleResponseMessage) o;
		// Map.equals compares the key sets and each value by equals, so the inner maps and their
		// HolidayScheduleMessage entries are compared by content, not by identity.
		if (scheduleByTypeByInstrument != null ? !scheduleByTypeByInstrument.equals(that.scheduleByTypeByInstrument) : that.scheduleByTypeByInstrument != null) {
			return false;
		}
		return true;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		final int prime = 31;

		int result = super.hashCode();
		// Map.hashCode sums its entry hashes, so two maps equal by content give the same value
		// here, and hashCode stays consistent with equals.
		result = prime * result + ((scheduleByTypeByInstrument == null) ? 0 : scheduleByTypeByInstrument.hashCode());

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {

		final StringBuilder sb = new StringBuilder();
		// Each field is written as name=value only when non-null. The map comes first, then the
		// inherited fields in a fixed order, each preceded by a comma.
		sb.append("<HolidayScheduleResponseMessage(");
		if (scheduleByTypeByInstrument != null) {
			sb.append("scheduleByTypeByInstrument").append("=").append(objectToString(scheduleByTypeByInstrument));
		}
		if (getUserName() != null) {
			sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
		}
		if (getSessionId() != null) {
			sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
		}
		if (getSynchRequestId() != null) {
			sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
		}
		if (getUserId() != null) {
			sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
		}
		if (getRequestId() != null) {
			sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
		}
		if (getAccountLoginId() != null) {
			sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
		}
		if (getSourceNode() != null) {
			sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
		}
		if (getSourceServiceType() != null) {
			sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
		}
		if (getTimestamp() != null) {
			sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
		}
		if (getCounter() != null) {
			sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}

	@Override
	public String toString(final int maxLength) {
		final int tlength = maxLength;
		// A limit of three or less cannot hold any text plus the ellipsis, so an empty string is
		// returned.
		if (maxLength <= "...".length()) {
			return "";
		}

		// length tracks the characters still free. Each prefix, separator and rendered value is
		// subtracted from it, and the remaining figure is passed to objectToString as the limit
		// for the next value, so later fields get less room.
		int length = maxLength + 1;
		final StringBuilder sb = new StringBuilder();
		String string = null;
		string = "<HolidayScheduleResponseMessage(";
		sb.append(string);
		length -= string.length();

		if (scheduleByTypeByInstrument != null) {
			sb.append("scheduleByTypeByInstrument").append("=");
			length -= "scheduleByTypeByInstrument".length() + 1;
			string = objectToString(scheduleByTypeByInstrument, length);
			sb.append(string);
			length -= string.length();
		}

		if (getUserName() != null) {
			sb.append(",");
			length--;
			sb.append("userName").append("=");
			length -= "userName".length() + 1;
			string = objectToString(getUserName(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getSessionId() != null) {
			sb.append(",");
			length--;
			sb.append("sessionId").append("=");
			length -= "sessionId".length() + 1;
			string = objectToString(getSessionId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getSynchRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("synchRequestId").append("=");
			length -= "synchRequestId".length() + 1;
			string = objectToString(getSynchRequestId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getUserId() != null) {
			sb.append(",");
			length--;
			sb.append("userId").append("=");
			length -= "userId".length() + 1;
			string = objectToString(getUserId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("requestId").append("=");
			length -= "requestId".length() + 1;
			string = objectToString(getRequestId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getAccountLoginId() != null) {
			sb.append(",");
			length--;
			sb.append("accountLoginId").append("=");
			length -= "accountLoginId".length() + 1;
			string = objectToString(getAccountLoginId(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getSourceNode() != null) {
			sb.append(",");
			length--;
			sb.append("sourceNode").append("=");
			length -= "sourceNode".length() + 1;
			string = objectToString(getSourceNode(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getSourceServiceType() != null) {
			sb.append(",");
			length--;
			sb.append("sourceServiceType").append("=");
			length -= "sourceServiceType".length() + 1;
			string = objectToString(getSourceServiceType(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getTimestamp() != null) {
			sb.append(",");
			length--;
			sb.append("timestamp").append("=");
			length -= "timestamp".length() + 1;
			string = objectToString(getTimestamp(), length);
			sb.append(string);
			length -= string.length();
		}

		if (getCounter() != null) {
			sb.append(",");
			length--;
			sb.append("counter").append("=");
			length -= "counter".length() + 1;
			string = objectToString(getCounter(), length);
			sb.append(string);
			length -= string.length();
		}

		sb.append(")>");
		length -= ")>".length();
		// This final cut enforces the limit whatever the running count says. A longer result is
		// cut to maxLength - 3 characters and ends in "...", so it is exactly maxLength long. For
		// maxLength 10, the 32-character prefix alone overflows, giving "<Holida...".
		if (sb.length() > tlength) {
			sb.setLength(tlength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
