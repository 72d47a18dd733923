/*
 * Defines a protocol message that carries a sequence name and a start and end id, on top of the
 * header fields inherited from ProtocolMessage. Equality and hashing combine the superclass result
 * with the three local fields. toString prints the local fields and then each non-null inherited
 * header field. toString(int) builds the same text while counting down a character budget, and
 * cuts the result to exactly that budget when it runs over.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links the message to the handler class named here, which follows the same naming pattern as the
 * settings handlers below.
 */
@DirectHandler(DirectInvocationHandlerSequenceRange.class)
public class SequenceRange extends ProtocolMessage {
    private static final long serialVersionUID = 110999998246800588L;

	/**
	 * Optional. A null value is left out of both string forms and compares equal only to another
	 * null.
	 */
	private String sequence;
	private long startId;
	private long endId;

	/**
	 * Assigns through the setters, so any override of a setter also runs during construction.
	 */
	public SequenceRange(String sequence, long startId, long endId) {
		setSequence(sequence);
		setStartId(startId);
		setEndId(endId);
	}

	/**
	 * Leaves sequence null and both ids at 0 until the setters fill them in.
	 */
	protected SequenceRange() {

	}

    /**
     * Builds a copy: super(object) handles the inherited header state, and the three local fields
     * are copied directly.
     */
    public SequenceRange(SequenceRange object) {
        super(object);
        this.sequence = object.sequence;
        this.startId = object.startId;
        this.endId = object.endId;
    }
	
	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public long getStartId() {
		return startId;
	}

	public void setStartId(long startId) {
		this.startId = startId;
	}

	public long getEndId() {
		return endId;
	}

	public void setEndId(long endId) {
		this.endId = endId;
	}

	/**
	 * Two ranges are equal only when the superclass also reports them equal. Instances of
	 * subclasses can pass the instanceof test.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof SequenceRange)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		SequenceRange that = (SequenceRange) o;
		// Compares sequence in a null-safe way, so two null sequences count as equal.
		if (this.sequence != null ? !this.sequence.equals(that.sequence) : that.sequence != null) {
			return false;
		}
		if (this.startId != that.startId) {
			return false;
		}
		if (this.endId != that.endId) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (this.sequence != null ? this.sequence.hashCode() : 0);
		// Folds each 64-bit id into 32 bits by XOR-ing its high and low halves, the same scheme
		// Long.hashCode uses. For example, startId = 1L << 32 gives 1 ^ 0 = 1.
		result = prime * result + (int) (this.startId ^ (this.startId >>> 32));
		result = prime * result + (int) (this.endId ^ (this.endId >>> 32));
		return result;
	}

	/**
	 * startId and endId are always printed. Sequence and each header field appear only when
	 * non-null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<");
		sb.append("SequenceRange");
		sb.append("(");
		if (this.sequence != null) {
			sb.append("sequence");
			sb.append("=");
			sb.append(objectToString(this.sequence));
		}
		sb.append(",");
		sb.append("startId");
		sb.append("=");
		sb.append(objectToString(this.startId));
		sb.append(",");
		sb.append("endId");
		sb.append("=");
		sb.append(objectToString(this.endId));
		if (this.getSynchRequestId() != null) {
			sb.append(",");
			sb.append("synchRequestId");
			sb.append("=");
			sb.append(objectToString(this.getSynchRequestId()));
		}
		if (this.getUserId() != null) {
			sb.append(",");
			sb.append("userId");
			sb.append("=");
			sb.append(objectToString(this.getUserId()));
		}
		if (this.getRequestId() != null) {
			sb.append(",");
			sb.append("requestId");
			sb.append("=");
			sb.append(objectToString(this.getRequestId()));
		}
		if (this.getAccountLoginId() != null) {
			sb.append(",");
			sb.append("accountLoginId");
			sb.append("=");
			sb.append(objectToString(this.getAccountLoginId()));
		}
		if (this.getSourceNode() != null) {
			sb.append(",");
			sb.append("sourceNode");
			sb.append("=");
			sb.append(objectToString(this.getSourceNode()));
		}
		if (this.getSourceServiceType() != null) {
			sb.append(",");
			sb.append("sourceServiceType");
			sb.append("=");
			sb.append(objectToString(this.getSourceServiceType()));
		}
		if (this.getTimestamp() != null) {
			sb.append(",");
			sb.append("timestamp");
			sb.append("=");
			sb.append(objectToString(this.getTimestamp()));
		}
		if (this.getCounter() != null) {
			sb.append(",");
			sb.append("counter");
			sb.append("=");
			sb.append(objectToString(this.getCounter()));
		}
		sb.append(")");
		sb.append(">");
		return sb.toString();
	}

	/**
	 * Tracks the remaining budget in length, and passes what is left to each objectToString call
	 * so long values can shrink. The final check decides whether to truncate.
	 */
	@Override
	public String toString(int length) {
		int originalLength = length;
		// A budget of 3 or less returns empty text. This also keeps originalLength - 3 positive
		// for the setLength call at the end.
		if (length <= 3) {
			return "";
		}
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<";
		sb.append(str);
		length -= str.length();
		str = "SequenceRange";
		sb.append(str);
		length -= str.length();
		str = "(";
		sb.append(str);
		length -= str.length();
		if (this.sequence != null) {
			sb.append("sequence");
			sb.append("=");
			// 9 is the length of "sequence=". Each later hard-coded subtraction likewise equals
			// its label plus '=', for example 8 for "startId=" and 18 for "sourceServiceType=".
			length -= 9;
			str = objectToString(this.sequence, length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(",");
		length -= 1;
		sb.append("startId");
		sb.append("=");
		length -= 8;
		str = objectToString(this.startId, length);
		sb.append(str);
		length -= str.length();
		sb.append(",");
		length -= 1;
		sb.append("endId");
		sb.append("=");
		length -= 6;
		str = objectToString(this.endId, length);
		sb.append(str);
		length -= str.length();
		if (this.getSynchRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("synchRequestId");
			sb.append("=");
			length -= 15;
			str = objectToString(this.getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (this.getUserId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("userId");
			sb.append("=");
			length -= 7;
			str = objectToString(this.getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (this.getRequestId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("requestId");
			sb.append("=");
			length -= 10;
			str = objectToString(this.getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (this.getAccountLoginId() != null) {
			sb.append(",");
			length -= 1;
			sb.append("accountLoginId");
			sb.append("=");
			length -= 15;
			str = objectToString(this.getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (this.getSourceNode() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceNode");
			sb.append("=");
			length -= 11;
			str = objectToString(this.getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (this.getSourceServiceType() != null) {
			sb.append(",");
			length -= 1;
			sb.append("sourceServiceType");
			sb.append("=");
			length -= 18;
			str = objectToString(this.getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (this.getTimestamp() != null) {
			sb.append(",");
			length -= 1;
			sb.append("timestamp");
			sb.append("=");
			length -= 10;
			str = objectToString(this.getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if (this.getCounter() != null) {
			sb.append(",");
			length -= 1;
			sb.append("counter");
			sb.append("=");
			length -= 8;
			str = objectToString(this.getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")");
		length -= 1;
		sb.append(">");
		length -= 1;
		// Guarantees the output never exceeds originalLength. With a budget of 20 and a
		// 40-character builder, it keeps 17 characters and appends "...", for a total of 20.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
