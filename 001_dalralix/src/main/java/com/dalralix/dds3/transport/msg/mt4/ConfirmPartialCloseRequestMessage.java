/*
 * Carries a request to confirm a partial close. It holds an original ticket, a new ticket, and
 * four Double figures: profit/loss, profit/loss price, swap and commission. These sit on top of
 * the fields inherited from TradingActionMessage. The copy constructor, equals, hashCode and both
 * toString methods each cover the same six fields after delegating to the superclass, so a field
 * added to one of them belongs in all of them. toString() prints the non-null values.
 * toString(int) prints the same values within a character limit and marks a cut with "...".
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation links this type to DirectInvocationHandlerConfirmPartialCloseRequestMessage in
 * the binary protocol layer.
 */
@DirectHandler(DirectInvocationHandlerConfirmPartialCloseRequestMessage.class)
public class ConfirmPartialCloseRequestMessage extends TradingActionMessage {
	/**
	 * Fixed id that Java serialization compares on read; changing it makes streams written under
	 * the old id unreadable.
	 */
	private static final long serialVersionUID = 110999998930019848L;

	public ConfirmPartialCloseRequestMessage() {
	}

	/**
	 * After super(object) copies the inherited state, all six fields are copied by reference,
	 * which is harmless because Long and Double are immutable.
	 */
	public ConfirmPartialCloseRequestMessage(ConfirmPartialCloseRequestMessage object) {
		super(object);
		this.ticket = object.ticket;
		this.newTicket = object.newTicket;
		this.profitLoss = object.profitLoss;
		this.profitLossPrice = object.profitLossPrice;
		this.swap = object.swap;
		this.commission = object.commission;
	}

	/**
	 * The fields are declared below the constructors, but Java lets the copy constructor use them
	 * anyway; each one starts as null, meaning absent.
	 */
	private Long ticket;

	private Long newTicket;

	/**
	 * Boxed Double lets an unset amount (null) be told apart from an amount of 0.0.
	 */
	private Double profitLoss;

	private Double profitLossPrice;

	private Double swap;

	private Double commission;

	public Long getTicket() {
		return ticket;
	}

	public void setTicket( Long ticket) {
		this.ticket = ticket;
	}

	public Long getNewTicket() {
		return newTicket;
	}

	public void setNewTicket( Long newTicket) {
		this.newTicket = newTicket;
	}

	public Double getProfitLoss() {
		return profitLoss;
	}

	public void setProfitLoss( Double profitLoss) {
		this.profitLoss = profitLoss;
	}

	public Double getProfitLossPrice() {
		return profitLossPrice;
	}

	public void setProfitLossPrice( Double profitLossPrice) {
		this.profitLossPrice = profitLossPrice;
	}

	public Double getSwap() {
		return swap;
	}

	public void setSwap( Double swap) {
		this.swap = swap;
	}

	public Double getCommission() {
		return commission;
	}

	public void setCommission( Double commission) {
		this.commission = commission;
	}

	@Override
	public boolean equals( Object o) {
		if (this == o)
			return true;
		// instanceof is false for null, so equals(null) returns false without calling
		// super.equals.
		if (!( o instanceof ConfirmPartialCloseRequestMessage))
			return false;
		if (!super.equals( o))
			return false;

		ConfirmPartialCloseRequestMessage that = (ConfirmPartialCloseRequestMessage) o;

		// The same null-safe test runs for each field in turn: both null match, one null fails,
		// otherwise equals decides.
		if (ticket != null ? !ticket.equals( that.ticket) : that.ticket != null)
			return false;
		if (newTicket != null ? !newTicket.equals( that.newTicket) : that.newTicket != null)
			return false;
		// Double.equals compares bit patterns, so NaN matches NaN but -0.0 does not match 0.0; a
		// profitLoss of -0.0 makes two otherwise identical messages unequal.
		if (profitLoss != null ? !profitLoss.equals( that.profitLoss) : that.profitLoss != null)
			return false;
		if (profitLossPrice != null ? !profitLossPrice.equals( that.profitLossPrice ) : that.profitLossPrice != null)
			return false;
		if (swap != null ? !swap.equals( that.swap) : that.swap != null)
			return false;
		if (commission != null ? !commission.equals( that.commission) : that.commission != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Null fields add 0 but still shift the total by 31, so field order affects the hash: with
		// a superclass hash of 1 and all six fields null the result is 31^6 = 887503681.
		int result = super.hashCode();
		result = prime * result + ((ticket == null) ? 0 : ticket.hashCode());
		result = prime * result + ((newTicket == null) ? 0 : newTicket.hashCode());
		result = prime * result + ((profitLoss == null) ? 0 : profitLoss.hashCode());
		result = prime * result + ((profitLossPrice == null) ? 0 : profitLossPrice.hashCode());
		result = prime * result + ((swap == null) ? 0 : swap.hashCode());
		result = prime * result + ((commission == null) ? 0 : commission.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// The six own fields are printed first, in declaration order; only the ticket entry lacks
		// a leading comma.
		sb.append( "<ConfirmPartialCloseRequestMessage(" );
		if (ticket != null) {
			sb.append( "ticket" );
			sb.append( "=" );
			sb.append( objectToString( ticket ) );
		}
		if (newTicket != null) {
			sb.append( "," );
			sb.append( "newTicket" );
			sb.append( "=" );
			sb.append( objectToString( newTicket ) );
		}
		if (profitLoss != null) {
			sb.append( "," );
			sb.append( "profitLoss" );
			sb.append( "=" );
			sb.append( objectToString( profitLoss ) );
		}
		if (profitLossPrice != null) {
			sb.append( "," );
			sb.append( "profitLossPrice" );
			sb.append( "=" );
			sb.append( objectToString( profitLossPrice ) );
		}
		if (swap != null) {
			sb.append( "," );
			sb.append( "swap" );
			sb.append( "=" );
			sb.append( objectToString( swap ) );
		}
		if (commission != null) {
			sb.append( "," );
			sb.append( "commission" );
			sb.append( "=" );
			sb.append( objectToString( commission ) );
		}
		// The inherited entries follow in a fixed order from notes through counter; this class
		// prints no response-result or message entry.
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
		// originalLength is kept for the final cut, while length becomes a budget that shrinks as
		// text is appended.
		int originalLength = length;
		// A limit of 3 or less returns an empty string; any larger limit keeps originalLength - 3
		// at 1 or more for setLength.
		if (length <= 3)
			return "";
		// Worked budget: a limit of 60 becomes 61, and the 35-character header below leaves 26.
		length += 1;
		StringBuilder sb = new StringBuilder();
		String str = "<ConfirmPartialCloseRequestMessage(";
		sb.append( str );
		length -= str.length();
		if (ticket != null) {
			sb.append( "ticket" );
			sb.append( "=" );
			length -= "ticket".length() + 1;
			// Continuing the example, the ticket value is rendered with 26 - 7 = 19 characters of
			// budget.
			str = objectToString( ticket, length );
			sb.append( str );
			length -= str.length();
		}
		if (newTicket != null) {
			sb.append( "," );
			// Every later entry also pays 1 for its comma before its name and "=" are subtracted.
			length -= 1;
			sb.append( "newTicket" );
			sb.append( "=" );
			length -= "newTicket".length() + 1;
			str = objectToString( newTicket, length );
			sb.append( str );
			length -= str.length();
		}
		if (profitLoss != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "profitLoss" );
			sb.append( "=" );
			length -= "profitLoss".length() + 1;
			// For profitLoss the name and "=" cost 11, so the value gets 11 fewer characters than
			// were left after the comma.
			str = objectToString( profitLoss, length );
			sb.append( str );
			length -= str.length();
		}
		if (profitLossPrice != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "profitLossPrice" );
			sb.append( "=" );
			length -= "profitLossPrice".length() + 1;
			str = objectToString( profitLossPrice, length );
			sb.append( str );
			length -= str.length();
		}
		if (swap != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "swap" );
			sb.append( "=" );
			length -= "swap".length() + 1;
			str = objectToString( swap, length );
			sb.append( str );
			length -= str.length();
		}
		if (commission != null) {
			sb.append( "," );
			length -= 1;
			sb.append( "commission" );
			sb.append( "=" );
			length -= "commission".length() + 1;
			str = objectToString( commission, length );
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
		// The budget goes unused after this; the check below alone bounds the output.
		length -= 2;
		// The output never exceeds originalLength: longer text is cut to originalLength - 3
		// characters and "..." is added, giving exactly originalLength.
		if (sb.length() > originalLength) {
			sb.setLength( originalLength - 3 );
			sb.append( "..." );
		}
		return sb.toString();
	}
}
