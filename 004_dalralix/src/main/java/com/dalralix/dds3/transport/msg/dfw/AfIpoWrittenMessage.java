/*
 * Protocol message holding a destination, a context and a long sequenceNumber on top of the fields
 * inherited from ProtocolMessage. Instances are built from the three values, copied from another
 * instance, or left empty by the protected constructor. equals and hashCode start from the
 * superclass result and then mix in all three fields. toString writes the local fields followed by
 * the non-null inherited ones, and toString(int) builds the same text under a shrinking budget
 * before cutting it to the limit.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerAfIpoWrittenMessage.class)
public class AfIpoWrittenMessage extends ProtocolMessage {
	//destination,context,sequenceNumber
    private static final long serialVersionUID = 111000000520505332L;

	/**
	 * Null is accepted here; the comparisons and both string forms check for it.
	 */
	private String destination;
	private String context;
	/**
	 * Primitive value, so it defaults to 0, is never null and is printed in every string form.
	 */
	private long sequenceNumber;

    /**
     * Sets each field through its setter, a plain assignment, so null strings are stored as given.
     */
    public AfIpoWrittenMessage(String destination, String context, long sequenceNumber) {
        super();
		setDestination(destination);
		setContext(context);
		setSequenceNumber(sequenceNumber);
	}

    /**
     * Leaves destination and context null and sequenceNumber 0. Only code in the same package or a
     * subclass can call it.
     */
    @SuppressWarnings("UnusedDeclaration")
    protected AfIpoWrittenMessage() {
    }

    /**
     * After the superclass copies its part, the three fields are copied. Since strings are
     * immutable and the long is copied by value, the original cannot alter them through these
     * fields.
     */
    public AfIpoWrittenMessage(AfIpoWrittenMessage object) {
        super(object);
		this.destination = object.destination;
		this.context = object.context;
		this.sequenceNumber = object.sequenceNumber;
	}

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
    public long getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Indicates whether the specified object is equal to this one.
     *
     * @return true if the specified object is equal to this object; false otherwise
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AfIpoWrittenMessage)){
            return false;
        }
		// The superclass comparison runs before the local fields.
		if (!super.equals(o)) {
			return false;
		}
		AfIpoWrittenMessage that = (AfIpoWrittenMessage) o;
		// Treats two nulls as equal and null against a value as different.
		if(destination != null ? !destination.equals(that.destination) : that.destination != null) {
			return false;
		}
		if(context != null ? !context.equals(that.context) : that.context != null) {
			return false;
		}
		// Primitive comparison; no null case exists for this field.
		if(sequenceNumber != that.sequenceNumber) {
			return false;
		}
		return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
		int result = super.hashCode();
		result = prime * result + (destination != null ? destination.hashCode() : 0);
		result = prime * result + (context != null ? context.hashCode() : 0);
		// Mixes the upper 32 bits into the lower ones before the int cast, so values differing
		// only in the high half still hash differently. For example, 5 and (1L<<32)|5 give 5 and
		// 4.
		result = prime * result + (int) (sequenceNumber ^ (sequenceNumber >>> 32));
		return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
		sb.append("<");
		sb.append("AfIpoWrittenMessage(");
		if(destination != null) {
			sb.append("destination");
			sb.append("=");
			sb.append(objectToString(destination));
		}
		if(context != null) {
			sb.append(",");
			sb.append("context");
			sb.append("=");
			sb.append(objectToString(context));
		}
		// Always appended, because a long cannot be null.
		sb.append(",");
		sb.append("sequenceNumber");
		sb.append("=");
		sb.append(objectToString(sequenceNumber));
		if(getSynchRequestId() != null) {
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(objectToString(getSynchRequestId()));
		}
		if(getUserId() != null) {
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(objectToString(getUserId()));
		}
		if(getRequestId() != null) {
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(objectToString(getRequestId()));
		}
		if(getAccountLoginId() != null) {
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(objectToString(getAccountLoginId()));
		}
		if(getSourceNode() != null) {
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(objectToString(getSourceNode()));
		}
		if(getSourceServiceType() != null) {
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(objectToString(getSourceServiceType()));
		}
		if(getTimestamp() != null) {
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(objectToString(getTimestamp()));
		}
		if(getCounter() != null) {
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
    }

	/**
	 * Builds the string representation, cut to the given length with a trailing "..." if it is longer.
	 */
	public String toString(int length) {
		// The caller's limit is saved for the final cut, while length is reduced as text is
		// appended.
		int originalLength = length;
		// With a limit of 3 or less the three dots would fill the whole result, so an empty string
		// is returned instead.
		if (length <= 3) {
			return "";
		}
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<AfIpoWrittenMessage(";
		sb.append(str);
		// "<AfIpoWrittenMessage(" is 21 characters, so a limit of 10 leaves a budget of 11 - 21 =
		// -10 before any field.
		length -= str.length();
		if(destination != null) {
			sb.append("destination");
			sb.append("=");
			// 12 equals the length of "destination="; as the first field it carries no comma.
			length -= 12;
			str = objectToString(destination, length);
			sb.append(str);
			length -= str.length();
		}
		if(context != null) {
			sb.append(",");
			length -= 1;
			sb.append("context");
			sb.append("=");
			length -= 8;
			str = objectToString(context, length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(",");
		length -= 1;
		sb.append("sequenceNumber");
		sb.append("=");
		// Subtracts the 15 characters of "sequenceNumber=" after the comma counted above.
		length -= 15;
		str = objectToString(sequenceNumber, length);
		sb.append(str);
		length -= str.length();
		if(getSynchRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("synchRequestId");
			sb.append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getUserId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("userId");
			sb.append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("requestId");
			sb.append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getAccountLoginId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("accountLoginId");
			sb.append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getSourceNode() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceNode");
			sb.append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getSourceServiceType() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getTimestamp() != null) {
			sb.append(",");
			length -= 1;
			sb.append("timestamp");
			sb.append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getCounter() != null) {
			sb.append(",");
			length -= 1;
			sb.append("counter");
			sb.append("=");
			length -= 8;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")>");
		length -= 2;
		// The final check measures the builder itself, so the budget only shapes each value and
		// the cut is applied here. For example, a limit of 10 keeps "<AfIpoW" and adds "...",
		// exactly 10 characters.
		if(sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
