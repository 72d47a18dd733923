/*
 * Carries a ticket, an executed price and an executed amount on top of the inherited response
 * fields, and gives the message value equality and two text forms. The copy constructor runs the
 * superclass copy and then copies the three own fields. equals and hashCode both defer to the
 * superclass first and then fold in the own fields, which keeps the two consistent. toString lists
 * each non-null field, own fields before inherited ones. toString(int) builds the same text
 * against a shrinking character budget, passes that budget to each value's rendering and cuts the
 * result to the requested size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerExecuteCloseResponseMessage.class)
public class ExecuteCloseResponseMessage extends TradingActionResponseMessage { 


	/**
	 * Java serialization compares this value when reading a stream, so changing it makes objects
	 * written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 111000000108243228L;
		/**
		 * All three own fields are boxed and may be null; a null field is skipped by both toString
		 * methods, hashes as 0 and equals only another null.
		 */
		private Long	ticket;	
		private Double	priceExecuted;	
		private Double	amountExecuted;	

	public ExecuteCloseResponseMessage() {}
	/**
	 * Copies the inherited state through the superclass copy constructor, then assigns the three
	 * references; Long and Double are immutable, so the copy shares no mutable state through these
	 * fields.
	 */
	public ExecuteCloseResponseMessage(ExecuteCloseResponseMessage object) {
		super(object);
		ticket	= object.ticket;
		priceExecuted	= object.priceExecuted;
		amountExecuted	= object.amountExecuted;
	} 

	public Long getTicket() {
		return this.ticket;
	}		

    public void setTicket(Long ticket) {
		this.ticket = ticket;
	}
	public Double getPriceExecuted() {
		return this.priceExecuted;
	}		

    public void setPriceExecuted(Double priceExecuted) {
		this.priceExecuted = priceExecuted;
	}
	public Double getAmountExecuted() {
		return this.amountExecuted;
	}		

    public void setAmountExecuted(Double amountExecuted) {
		this.amountExecuted = amountExecuted;
	}


	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
		if (!(o instanceof ExecuteCloseResponseMessage)) return false;
		if (!super.equals(o)) return false;

		ExecuteCloseResponseMessage that = (ExecuteCloseResponseMessage) o;

        if (ticket != null ? !ticket.equals(that.ticket) : that.ticket != null) return false;
		if (priceExecuted != null ? !priceExecuted.equals(that.priceExecuted) : that.priceExecuted != null) return false;
		if (amountExecuted != null ? !amountExecuted.equals(that.amountExecuted) : that.amountExecuted != null) return false;


        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (ticket != null ? ticket.hashCode() : 0);
		result = prime * result + (priceExecuted != null ? priceExecuted.hashCode() : 0);
		result = prime * result + (amountExecuted != null ? amountExecuted.hashCode() : 0);

		return result;
    }

	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(ExecuteCloseResponseMessage.class.getSimpleName());
        sb.append("(");
		if (ticket != null)  {
		    sb.append("ticket");
		    sb.append("=");
		    sb.append(objectToString(ticket));
		}		
		if (priceExecuted != null)  {
		    sb.append(",");
		    sb.append("priceExecuted");
		    sb.append("=");
		    sb.append(objectToString(priceExecuted));
		}		
		if (amountExecuted != null)  {
		    sb.append(",");
		    sb.append("amountExecuted");
		    sb.append("=");
		    sb.append(objectToString(amountExecuted));
		}		
		if (getResponseResult() != null)  {
		    sb.append(",");
		    sb.append("responseResult");
		    sb.append("=");
		    sb.append(objectToString(getResponseResult()));
		}		
		if (getMessage() != null)  {
		    sb.append(",");
		    sb.append("message");
		    sb.append("=");
		    sb.append(objectToString(getMessage()));
		}		
		if (getNotes() != null)  {
		    sb.append(",");
		    sb.append("notes");
		    sb.append("=");
		    sb.append(objectToString(getNotes()));
		}		
		// mode is the one field written without a null check, so it appears in every rendering
		// whatever its value.
		sb.append(",");
		sb.append("mode");
		sb.append("=");
		sb.append(objectToString(getMode()));
		if (getSynchRequestId() != null)  {
		    sb.append(",");
		    sb.append("synchRequestId");
		    sb.append("=");
		    sb.append(objectToString(getSynchRequestId()));
		}		
		if (getUserId() != null)  {
		    sb.append(",");
		    sb.append("userId");
		    sb.append("=");
		    sb.append(objectToString(getUserId()));
		}		
		if (getRequestId() != null)  {
		    sb.append(",");
		    sb.append("requestId");
		    sb.append("=");
		    sb.append(objectToString(getRequestId()));
		}		
		if (getAccountLoginId() != null)  {
		    sb.append(",");
		    sb.append("accountLoginId");
		    sb.append("=");
		    sb.append(objectToString(getAccountLoginId()));
		}		
		if (getSourceNode() != null)  {
		    sb.append(",");
		    sb.append("sourceNode");
		    sb.append("=");
		    sb.append(objectToString(getSourceNode()));
		}		
		if (getSourceServiceType() != null)  {
		    sb.append(",");
		    sb.append("sourceServiceType");
		    sb.append("=");
		    sb.append(objectToString(getSourceServiceType()));
		}		
		if (getTimestamp() != null)  {
		    sb.append(",");
		    sb.append("timestamp");
		    sb.append("=");
		    sb.append(objectToString(getTimestamp()));
		}		
		if (getCounter() != null)  {
		    sb.append(",");
		    sb.append("counter");
		    sb.append("=");
		    sb.append(objectToString(getCounter()));
		}		
		
		
        sb.append(")");
		sb.append(">");
        return sb.toString();
    }

	@Override
	public String toString(int length) {
		final int originalLength = length;
		if (length <= 3) {
			return "";
		}
		// The budget starts one above the requested size before the header is charged against it;
		// only the final check against originalLength decides the size that is returned.
		length++;
        StringBuilder sb = new StringBuilder();
		String str = "<" + ExecuteCloseResponseMessage.class.getSimpleName() + "(";
		sb.append(str);
		length -= str.length();
		if (ticket != null)  {
		    sb.append("ticket");
		    sb.append("=");
			length -= "ticket".length() + "=".length();
		    // Each value is rendered with whatever budget remains at that point, so earlier fields
		    // can use up the room and leave later values less; the budget can fall below zero and
		    // is passed on as it is.
		    str = objectToString(ticket, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (priceExecuted != null)  {
		    sb.append(",");
			length--;
		    sb.append("priceExecuted");
		    sb.append("=");
			length -= "priceExecuted".length() + "=".length();
		    str = objectToString(priceExecuted, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (amountExecuted != null)  {
		    sb.append(",");
			length--;
		    sb.append("amountExecuted");
		    sb.append("=");
			length -= "amountExecuted".length() + "=".length();
		    str = objectToString(amountExecuted, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getResponseResult() != null)  {
		    sb.append(",");
			length--;
		    sb.append("responseResult");
		    sb.append("=");
			length -= "responseResult".length() + "=".length();
		    str = objectToString(getResponseResult(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getMessage() != null)  {
		    sb.append(",");
			length--;
		    sb.append("message");
		    sb.append("=");
			length -= "message".length() + "=".length();
		    str = objectToString(getMessage(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getNotes() != null)  {
		    sb.append(",");
			length--;
		    sb.append("notes");
		    sb.append("=");
			length -= "notes".length() + "=".length();
		    str = objectToString(getNotes(), length);
		    sb.append(str);
			length -= str.length();
		}		
		sb.append(",");
		length--;
		sb.append("mode");
		sb.append("=");
		length -= "mode".length() + "=".length();
		str = objectToString(getMode(), length);
		sb.append(str);
		length -= str.length();
		if (getSynchRequestId() != null)  {
		    sb.append(",");
			length--;
		    sb.append("synchRequestId");
		    sb.append("=");
			length -= "synchRequestId".length() + "=".length();
		    str = objectToString(getSynchRequestId(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getUserId() != null)  {
		    sb.append(",");
			length--;
		    sb.append("userId");
		    sb.append("=");
			length -= "userId".length() + "=".length();
		    str = objectToString(getUserId(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getRequestId() != null)  {
		    sb.append(",");
			length--;
		    sb.append("requestId");
		    sb.append("=");
			length -= "requestId".length() + "=".length();
		    str = objectToString(getRequestId(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getAccountLoginId() != null)  {
		    sb.append(",");
			length--;
		    sb.append("accountLoginId");
		    sb.append("=");
			length -= "accountLoginId".length() + "=".length();
		    str = objectToString(getAccountLoginId(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getSourceNode() != null)  {
		    sb.append(",");
			length--;
		    sb.append("sourceNode");
		    sb.append("=");
			length -= "sourceNode".length() + "=".length();
		    str = objectToString(getSourceNode(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getSourceServiceType() != null)  {
		    sb.append(",");
			length--;
		    sb.append("sourceServiceType");
		    sb.append("=");
			length -= "sourceServiceType".length() + "=".length();
		    str = objectToString(getSourceServiceType(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getTimestamp() != null)  {
		    sb.append(",");
			length--;
		    sb.append("timestamp");
		    sb.append("=");
			length -= "timestamp".length() + "=".length();
		    str = objectToString(getTimestamp(), length);
		    sb.append(str);
			length -= str.length();
		}		
		if (getCounter() != null)  {
		    sb.append(",");
			length--;
		    sb.append("counter");
		    sb.append("=");
			length -= "counter".length() + "=".length();
		    str = objectToString(getCounter(), length);
		    sb.append(str);
			length -= str.length();
		}		
		
		
        sb.append(")");
		sb.append(">");
		length -= 2;
		// The final size is enforced against originalLength, not the running budget: a
		// 120-character result with originalLength 40 is cut to 37 characters and given "...",
		// returning exactly 40.
		if (sb.length() > originalLength) {
				sb.setLength(originalLength - 3);
				sb.append("...");
			}
        return sb.toString();
	}
}
