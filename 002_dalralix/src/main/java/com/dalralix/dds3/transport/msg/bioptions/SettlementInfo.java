/*
 * Carries two nullable Long settlement times as a ProtocolMessage and adds them to the inherited
 * message fields for equality, hashing and two text renderings. An instance is built in one of
 * three ways: with both values, as a field-by-field copy of another instance (the base part goes
 * through the superclass copy constructor), or empty through the protected constructor and then
 * filled by the setters. equals and hashCode fold in the superclass result before the two times,
 * so two messages match only when the inherited state and both times agree. toString(int) builds
 * the same text as toString() while tracking a shrinking character budget, then cuts the result to
 * the requested size.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@DirectHandler(DirectInvocationHandlerSettlementInfo.class)
public class SettlementInfo extends ProtocolMessage {

	private static final long serialVersionUID = 111000001201492852L;
	
	/**
	 * Both times are boxed, so null means not set. equals, hashCode and both toString methods test
	 * for null explicitly instead of unboxing.
	 */
	private Long nextSettlementTime;
	private Long thisWeekLastSettlementTime;
	
	
	/**
	 * Routes both values through the setters, so a subclass that overrides a setter also affects
	 * construction. Either argument may be null.
	 */
	public SettlementInfo(Long nextSettlementTime,  Long thisWeekLastSettlementTime) {
		super();
		if(true){setNextSettlementTime(nextSettlementTime);}
		if(true){setThisWeekLastSettlementTime(thisWeekLastSettlementTime);}
	}

	/**
	 * Leaves both times null. Because it is protected, only subclasses and this package can call
	 * it.
	 */
	protected SettlementInfo() {
		super();
	}

	/**
	 * Copies the two references directly and bypasses the setters. Long is immutable, so sharing
	 * the boxed values with the source cannot let later changes leak between the two.
	 */
	public SettlementInfo(SettlementInfo object) {
		super(object);	
		if(true){nextSettlementTime = object.nextSettlementTime;}
		if(true){thisWeekLastSettlementTime = object.thisWeekLastSettlementTime;}
	}
	
	public Long getNextSettlementTime() {
		return nextSettlementTime;
	}
	public void setNextSettlementTime(Long nextSettlementTime) {
		this.nextSettlementTime = nextSettlementTime;
	}
	public Long getThisWeekLastSettlementTime() {
		return thisWeekLastSettlementTime;
	}
	public void setThisWeekLastSettlementTime(Long thisWeekLastSettlementTime) {
		this.thisWeekLastSettlementTime = thisWeekLastSettlementTime;
	}

	/**
	 * Tests identity, then type with instanceof, then the inherited fields through super.equals,
	 * then each time null-safely: two nulls match, while a null and a value do not. instanceof
	 * lets a subclass instance pass the type check.
	 */
	@Override
	public boolean equals(Object o) {
		if(this == o) return true;
		if(!(o instanceof SettlementInfo)) return false;
		if(!super.equals(o)) return false;
		SettlementInfo that = (SettlementInfo) o;
		if(nextSettlementTime != null ? !nextSettlementTime.equals(that.nextSettlementTime) : that.nextSettlementTime != null) return false;
		if(thisWeekLastSettlementTime != null ? !thisWeekLastSettlementTime.equals(that.thisWeekLastSettlementTime) : that.thisWeekLastSettlementTime != null) return false;
		return true;
	}

	/**
	 * Starts from the superclass hash and folds in each time with the multiplier 31, using 0 for
	 * null, so objects that are equal under equals hash alike. Example: a super hash of 7, a next
	 * time of 5L (hash 5) and a null second time give (31*7+5)*31+0 = 6882.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + (nextSettlementTime != null ? nextSettlementTime.hashCode() : 0);
		result = prime * result + (thisWeekLastSettlementTime != null ? thisWeekLastSettlementTime.hashCode() : 0);
		return result;
	}

	/**
	 * Emits '<SettlementInfo(' and then name=value pairs for each non-null field, this class's two
	 * first and the inherited ones after them. Null fields are left out entirely. Every pair
	 * except nextSettlementTime is preceded by a comma.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<").append(SettlementInfo.class.getSimpleName()).append("(");
		if(true){
			if(nextSettlementTime!=null){
					sb.append("nextSettlementTime").append("=").append(objectToString(nextSettlementTime));
			}
		}
		if(true){
			if(thisWeekLastSettlementTime!=null){
				sb.append(",");
					sb.append("thisWeekLastSettlementTime").append("=").append(objectToString(thisWeekLastSettlementTime));
			}
		}
		if(getSynchRequestId() != null) {
			sb.append(",");
			sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
		}
		if(getUserId() != null) {
			sb.append(",");
			sb.append("userId").append("=").append(objectToString(getUserId()));
		}				
		if(getRequestId() != null) {
			sb.append(",");
			sb.append("requestId").append("=").append(objectToString(getRequestId()));
		}
		if(getAccountLoginId() != null) {
			sb.append(",");
			sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
		}
		if(getSourceNode() != null) {
			sb.append(",");
			sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
		}
		if(getSourceServiceType() != null) {
			sb.append(",");
			sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
		}
		if(getTimestamp() != null) {
			sb.append(",");
			sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
		}
		if(getCounter() != null) {
			sb.append(",");
			sb.append("counter").append("=").append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}

	/**
	 * Builds the same text, keeping length as the number of characters still unused. The header,
	 * each comma and each 'name=' label are subtracted from it, and whatever remains is passed to
	 * objectToString as the cap for the next value.
	 */
	@Override
	public String toString(int length) {
		int originalLength = length;
		// Requiring more than 3 keeps originalLength - 3 in the final truncation at least 1, so
		// setLength never receives a negative argument.
		if(length <= 3) {
			return "";
		}
		length = length + 1;
		
		StringBuilder sb = new StringBuilder();
		String str;
		// The header is 16 characters. A budget of 100 becomes 101 after the increment above and
		// 85 after this subtraction.
		str = "<" + SettlementInfo.class.getSimpleName() + "(";		
		sb.append(str);
		length -= str.length();
		if(true){
			if(nextSettlementTime!=null){
					sb.append("nextSettlementTime").append("=");
					// 19 is the length of 'nextSettlementTime='. Continuing the example, 85 - 19
					// leaves 66 characters for the value.
					length -= 19;
					str = objectToString(nextSettlementTime, length);
					sb.append(str);
					length -= str.length();
			}
		}
		if(true){
			if(thisWeekLastSettlementTime!=null){
				sb.append(",");
				length--;
				sb.append("thisWeekLastSettlementTime").append("=");
					// 27 is the length of 'thisWeekLastSettlementTime='. Each label constant below
					// is likewise its label length plus one for '=', so it must change if a label
					// is renamed.
					length -= 27;
					str = objectToString(thisWeekLastSettlementTime, length);
					sb.append(str);
					length -= str.length();
			}
		}
		// The inherited fields follow in a fixed order, each costing one comma plus its label
		// length, for example 15 for 'synchRequestId='.
		if(getSynchRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("synchRequestId").append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getUserId() != null) {
			sb.append(",");
			length--;
			sb.append("userId").append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}				
		if(getRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("requestId").append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getAccountLoginId() != null) {
			sb.append(",");
			length--;
			sb.append("accountLoginId").append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getSourceNode() != null) {
			sb.append(",");
			length--;
			sb.append("sourceNode").append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getSourceServiceType() != null) {
			sb.append(",");
			length--;
			sb.append("sourceServiceType").append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getTimestamp() != null) {
			sb.append(",");
			length--;
			sb.append("timestamp").append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if(getCounter() != null) {
			sb.append(",");
			length--;
			sb.append("counter").append("=");
			length -= 8;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")>");
		length -= 2;
		
		// This check is the hard limit on the output. An oversized result is cut to originalLength
		// - 3 characters and '...' is appended, giving exactly originalLength. Example: a budget
		// of 20 and a 50-character build keep 17 characters plus '...'.
		if(sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
