/*
 * Holds the reply to a market-open confirmation, adding a ticket number to the result, message and
 * routing fields inherited from TradingActionResponseMessage. The copy constructor, equals and
 * hashCode each handle the superclass first through super and then the ticket, so messages that
 * compare equal also hash alike. Two text forms exist. toString() lists every non-null field.
 * toString(int) builds the same text while tracking a character budget, then cuts the output down
 * to the requested limit and ends it with "...".
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation links this message type to
 * DirectInvocationHandlerConfirmMarketOpenResponseMessage in the binary protocol layer.
 */
@DirectHandler(DirectInvocationHandlerConfirmMarketOpenResponseMessage.class)
public class ConfirmMarketOpenResponseMessage extends TradingActionResponseMessage {
	/**
	 * Fixed id that Java serialization checks when reading a stream; changing it makes data
	 * written under the old id unreadable.
	 */
	private static final long serialVersionUID = 111000001359143207L;

	/**
	 * The only field this class adds; null means unset, and every method below treats null as a
	 * value of its own instead of dereferencing it.
	 */
	private Long ticket;

	public ConfirmMarketOpenResponseMessage() {
	}

	/**
	 * super(object) copies the inherited fields and only the ticket is copied here; sharing the
	 * reference is harmless because Long is immutable.
	 */
	public ConfirmMarketOpenResponseMessage(ConfirmMarketOpenResponseMessage object) {
		super(object);
		this.ticket = object.ticket;
	}

	public Long getTicket() {
		return ticket;
	}

	public void setTicket( Long ticket) {
		this.ticket = ticket;
	}

	@Override
	public boolean equals( Object o) {
		if (this == o)
			return true;
		// instanceof is false for null, so equals(null) returns false before super.equals is
		// reached.
		if (!( o instanceof ConfirmMarketOpenResponseMessage))
			return false;
		if (!super.equals( o))
			return false;

		ConfirmMarketOpenResponseMessage that = (ConfirmMarketOpenResponseMessage) o;

		// Two null tickets match, null against non-null does not, and otherwise Long.equals
		// compares the numeric values.
		if (ticket != null ? !ticket.equals( that.ticket) : that.ticket != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the superclass hash so inherited fields count, then folds in the ticket; a
		// superclass hash of 7 and ticket 5 give 31*7+5 = 222, and a null ticket adds 0.
		int result = super.hashCode();
		result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Entries are written only for non-null values, the ticket first and the inherited fields
		// after it in a fixed order.
		sb.append( "<ConfirmMarketOpenResponseMessage(" );
		if (ticket != null) {
			sb.append( "ticket" );
			sb.append( "=" );
			sb.append( objectToString( ticket ) );
		}
		// Each entry after the ticket starts with a comma; the ticket entry has none because it is
		// written first.
		if (getResponseResult() != null) {
			sb.append( "," );
			sb.append( "responseResult" );
			sb.append( "=" );
			sb.append( objectToString( getResponseResult() ) );
		}
		if (getMessage() != null) {
			sb.append( "," );
			sb.append( "message" );
			sb.append( "=" );
			sb.append( objectToString( getMessage() ) );
		}
		if (getNotes() != null) {
			sb.append( "," );
			sb.append( "notes" );
			sb.append( "=" );
			sb.append( objectToString( getNotes() ) );
		}
		if (getSynchRequestId() != null) {
			sb.append( "," );
			sb.append( "synchRequestId" );
			sb.append( "=" );
			sb.append( objectToString( getSynchRequestId() ) );
		}
		if (getUserId() != null) {
			sb.append( "," );
			sb.append( "userId" );
			sb.append( "=" );
			sb.append( objectToString( getUserId() ) );
		}
		if (getRequestId() != null) {
			sb.append( "," );
			sb.append( "requestId" );
			sb.append( "=" );
			sb.append( objectToString( getRequestId() ) );
		}
		if (getAccountLoginId() != null) {
			sb.append( "," );
			sb.append( "accountLoginId" );
			sb.append( "=" );
			sb.append( objectToString( getAccountLoginId() ) );
		}
		if (getSourceNode() != null) {
			sb.append( "," );
			sb.append( "sourceNode" );
			sb.append( "=" );
			sb.append( objectToString( getSourceNode() ) );
		}
		if (getSourceServiceType() != null) {
			sb.append( "," );
			sb.append( "sourceServiceType" );
			sb.append( "=" );
			sb.append( objectToString( getSourceServiceType() ) );
		}
		if (getTimestamp() != null) {
			sb.append( "," );
			sb.append( "timestamp" );
			sb.append( "=" );
			sb.append( objectToString( getTimestamp() ) );
		}
		if (getCounter() != null) {
			sb.append( "," );
			sb.append( "counter" );
			sb.append( "=" );
			sb.append( objectToString( getCounter() ) );
		}
		sb.append( ")>" );
		return sb.toString();
	}

	@Override
	public String toString( int length ) {
		// originalLength keeps the caller's limit for the final cut, while length becomes a
		// running budget reduced by every character appended.
		int originalLength = length;
		// Limits of 3 or less give an empty string, which also keeps originalLength - 3 positive
		// for the setLength call below.
		if (length <= 3)
			return "";
		// Worked budget: a limit of 50 becomes 51, and subtracting the 34-character header leaves
		// 17.
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<ConfirmMarketOpenResponseMessage(";
		sb.append( str );
		length -= str.length();
		if (ticket != null) {
			sb.append( "ticket" );
			sb.append( "=" );
			length -= "ticket".length() + 1;
			// Each value is rendered with the budget left after its name and "="; continuing the
			// example, the ticket gets 17 - 7 = 10.
			str = objectToString( ticket, length );
			sb.append( str );
			length -= str.length();
		}
		if (getResponseResult() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "responseResult" );
			sb.append( "=" );
			length -= "responseResult".length() + 1;
			str = objectToString( getResponseResult(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getMessage() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "message" );
			sb.append( "=" );
			length -= "message".length() + 1;
			str = objectToString( getMessage(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getNotes() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "notes" );
			sb.append( "=" );
			length -= "notes".length() + 1;
			str = objectToString( getNotes(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getSynchRequestId() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "synchRequestId" );
			sb.append( "=" );
			length -= "synchRequestId".length() + 1;
			str = objectToString( getSynchRequestId(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "userId" );
			sb.append( "=" );
			length -= "userId".length() + 1;
			str = objectToString( getUserId(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "requestId" );
			sb.append( "=" );
			length -= "requestId".length() + 1;
			str = objectToString( getRequestId(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "accountLoginId" );
			sb.append( "=" );
			length -= "accountLoginId".length() + 1;
			str = objectToString( getAccountLoginId(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "sourceNode" );
			sb.append( "=" );
			length -= "sourceNode".length() + 1;
			str = objectToString( getSourceNode(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "sourceServiceType" );
			sb.append( "=" );
			length -= "sourceServiceType".length() + 1;
			str = objectToString( getSourceServiceType(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "timestamp" );
			sb.append( "=" );
			length -= "timestamp".length() + 1;
			str = objectToString( getTimestamp(), length );
			sb.append( str );
			length -= str.length();
		}
		if (getCounter() != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "counter" );
			sb.append( "=" );
			length -= "counter".length() + 1;
			str = objectToString( getCounter(), length );
			sb.append( str );
			length -= str.length();
		}
		sb.append( ")>" );
		// The budget is not read after this point; the length check below is what bounds the
		// output.
		length -= 2;
		// The result never exceeds originalLength: a 40-character build with limit 20 is cut to 17
		// characters plus "...", exactly 20.
		if (sb.length() > originalLength) {
			sb.setLength( originalLength - 3 );
			sb.append( "..." );
		}
		return sb.toString();
	}
}
