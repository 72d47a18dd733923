/*
 * Requests a market signal for an instrument, carrying instrument, type and a nullable delete flag
 * over the inherited ProtocolMessage fields, and is marked for the SMS server through
 * SMSServerAware. Because the superclass is ProtocolMessage rather than SessionProtocolMessage,
 * neither string form lists a sessionId. The three own fields are copied, compared, hashed and
 * printed together with the inherited ones, so a new field has to be threaded through all five
 * places. toString(int) mirrors toString field for field while tracking a character budget, then
 * trims the whole text to the requested size.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerMarketSignalRequestMessage.class)
public class MarketSignalRequestMessage extends ProtocolMessage implements SMSServerAware {

	private static final long serialVersionUID = 111000001466230391L;
	private String instrument;
	private String type;
	/**
	 * A Boolean rather than boolean, so null means the flag was never set and is left out of both
	 * string forms; equals treats null as distinct from false.
	 */
	private Boolean delete;

	public MarketSignalRequestMessage() {
		
	}

	/**
	 * Inherited fields are copied by the superclass constructor, then the three own fields are
	 * shared by reference.
	 */
	public MarketSignalRequestMessage(MarketSignalRequestMessage object) {
		super(object);
		instrument = object.instrument;
		type = object.type;
		delete = object.delete;
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Boolean getDelete() {
		return delete;
	}

	public void setDelete(Boolean delete) {
		this.delete = delete;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof MarketSignalRequestMessage)) return false;
		// The superclass comparison must pass before own fields are checked, so messages differing
		// only in inherited fields are unequal.
		if (!super.equals(o)) return false;
		MarketSignalRequestMessage that = (MarketSignalRequestMessage) o;
		if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
		if (type != null ? !type.equals(that.type) : that.type != null) return false;
		if (delete != null ? !delete.equals(that.delete) : that.delete != null) return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		// Inherited hash combined with each own field by multiplier 31, null contributing 0,
		// matching the fields equals compares.
		int result = super.hashCode();
		result = prime * result + (instrument != null ? instrument.hashCode() : 0);
		result = prime * result +  (type != null ? type.hashCode() : 0);
		result = prime * result +  (delete != null ? delete.hashCode() : 0);
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Own fields first, then inherited ones, each written as name=value only when non-null.
		sb.append("<MarketSignalRequestMessage(");
			if (instrument != null) {
				sb.append("instrument").append("=").append(objectToString(instrument));
			}

			if (type != null) {
				sb.append(",").append("type").append("=").append(objectToString(type));
			}

			if (delete != null) {
				sb.append(",").append("delete").append("=").append(objectToString(delete));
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
	public String toString(int length) {
		// Caps the result at length characters: oversize text is cut to length-3 characters and
		// "..." is appended. The 28-character prefix plus ")>" makes every result at least 30
		// characters, so any request under 30 truncates; length 10 gives "<Market...".
		int originalLength = length;
		// Requests of 3 or less return an empty string, as there is no room for the ellipsis.
		if (length <= 3) return "";
		length += 1; 
		StringBuilder sb = new StringBuilder();
		String str = null;

		str = "<MarketSignalRequestMessage(";
		sb.append(str);
		length -= str.length();

			if (instrument != null) {
				sb.append("instrument").append("=");
				// Eleven is the length of "instrument="; later blocks also subtract one for the
				// comma.
				length -= 11;
				str = objectToString(instrument, length);
				sb.append(str);
				length -= str.length();
			}

			if (type != null) {
				sb.append(","); length--;
				sb.append("type").append("=");
				// Five is the length of "type=".
				length -= 5;
				str = objectToString(type, length);
				sb.append(str);
				length -= str.length();
			}

			if (delete != null) {
				sb.append(","); length--;
				sb.append("delete").append("=");
				// Seven is the length of "delete=".
				length -= 7;
				str = objectToString(delete, length);
				sb.append(str);
				length -= str.length();
			}

			if (getSynchRequestId() != null) {
				sb.append(","); length--;
				sb.append("synchRequestId").append("=");
				length -= 15;
				str = objectToString(getSynchRequestId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getUserId() != null) {
				sb.append(","); length--;
				sb.append("userId").append("=");
				length -= 7;
				str = objectToString(getUserId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getRequestId() != null) {
				sb.append(","); length--;
				sb.append("requestId").append("=");
				length -= 10;
				str = objectToString(getRequestId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getAccountLoginId() != null) {
				sb.append(","); length--;
				sb.append("accountLoginId").append("=");
				length -= 15;
				str = objectToString(getAccountLoginId(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getSourceNode() != null) {
				sb.append(","); length--;
				sb.append("sourceNode").append("=");
				length -= 11;
				str = objectToString(getSourceNode(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getSourceServiceType() != null) {
				sb.append(","); length--;
				sb.append("sourceServiceType").append("=");
				length -= 18;
				str = objectToString(getSourceServiceType(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getTimestamp() != null) {
				sb.append(","); length--;
				sb.append("timestamp").append("=");
				length -= 10;
				str = objectToString(getTimestamp(), length);
				sb.append(str);
				length -= str.length();
			}

			if (getCounter() != null) {
				sb.append(","); length--;
				sb.append("counter").append("=");
				length -= 8;
				str = objectToString(getCounter(), length);
				sb.append(str);
				length -= str.length();
			}

		sb.append(")>"); 
		length -= 2; 
		// The budget only sizes each value passed to objectToString; prefix, names and separators
		// are always written, so this final check is what enforces the limit.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength-3);
			sb.append("...");
		}
		return sb.toString();
	}
}
