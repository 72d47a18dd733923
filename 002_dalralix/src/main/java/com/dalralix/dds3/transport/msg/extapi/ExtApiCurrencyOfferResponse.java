/*
 * Holds one currency offer reply (price, amount and fill-or-kill amount, all as BigDecimal) on top
 * of the header fields inherited from ProtocolMessage. A caller builds one with the no-argument
 * constructor and setters, or duplicates one with the copy constructor. equals and hashCode
 * compare amounts by numeric value, not by scale. toString writes every non-null field, and
 * toString(int) does the same within a character limit.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ExtApiMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

/**
 *Object contains specific currency offer data, which relates to API request message.
 */
@DirectHandler(value=DirectInvocationHandlerExtApiCurrencyOfferResponse.class)
public class ExtApiCurrencyOfferResponse extends ProtocolMessage implements ExtApiMessage {
	/**
	 * Java serialization checks this value when reading, so changing it makes earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 111000001933999940L;

	/**
	 * Any of the three amounts may be null; a null amount is left out of both toString forms and
	 * is matched only by another null in equals.
	 */
	private BigDecimal price;

	private BigDecimal amount;

	private BigDecimal fillOrKillAmount;
	
	public ExtApiCurrencyOfferResponse() {
		super();
	}

	/**
	 * Sharing the BigDecimal references is enough here, because BigDecimal is immutable and
	 * neither object can change the other's values.
	 */
	public ExtApiCurrencyOfferResponse(ExtApiCurrencyOfferResponse object) {
		super(object);

		this.price = object.price;
		this.amount = object.amount;
		this.fillOrKillAmount = object.fillOrKillAmount;
	}
	
	public BigDecimal getPrice() { return price; }

	public void setPrice(BigDecimal price) { this.price = price; }

	public BigDecimal getAmount() { return amount; }

	public void setAmount(BigDecimal amount) { this.amount = amount; }

	public BigDecimal getFillOrKillAmount() { return fillOrKillAmount; }

	public void setFillOrKillAmount(BigDecimal fillOrKillAmount) { this.fillOrKillAmount = fillOrKillAmount; }

	/**
	 * The parent's header comparison must pass before the amounts are checked.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ExtApiCurrencyOfferResponse)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		ExtApiCurrencyOfferResponse that = (ExtApiCurrencyOfferResponse) o;

		// compareTo ignores scale, so a price of 1.50 equals a price of 1.5 even though
		// BigDecimal.equals would say they differ.
		if (price != null ? that.price == null || price.compareTo(that.price) != 0 : that.price != null) {
			return false;
		}
		if (amount != null ? that.amount == null || amount.compareTo(that.amount) != 0 : that.amount != null) {
			return false;
		}
		if (fillOrKillAmount != null ? that.fillOrKillAmount == null || fillOrKillAmount.compareTo(that.fillOrKillAmount) != 0 : that.fillOrKillAmount != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int prime = 31;
		int result = super.hashCode();

		// Stripping trailing zeros keeps the hash in step with equals: 1.50 and 1.5 both strip to
		// 1.5 and give the same hash.
		result = prime * result + (price != null ? price.stripTrailingZeros().hashCode() : 0);
		result = prime * result + (amount != null ? amount.stripTrailingZeros().hashCode() : 0);
		result = prime * result + (fillOrKillAmount != null ? fillOrKillAmount.stripTrailingZeros().hashCode() : 0);
		return result;
	}

	/**
	 * The header is the class name, then this class's non-null fields, then the inherited header
	 * fields from their getters, and finally ")>".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<ExtApiCurrencyOfferResponse(");
		
		
		if (price !=null) {
			sb.append("price");
			sb.append("=");
			sb.append(objectToString(price));
		}
		if (amount !=null) {
			sb.append(",");
			sb.append("amount");
			sb.append("=");
			sb.append(objectToString(amount));
		}
		if (fillOrKillAmount !=null) {
			sb.append(",");
			sb.append("fillOrKillAmount");
			sb.append("=");
			sb.append(objectToString(fillOrKillAmount));
		}


		
		// The inherited fields follow in a fixed order, each shown only when its getter returns
		// non-null.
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
	 * Builds the same text as toString() but keeps a running budget, so that each value is
	 * formatted with only the room still left.
	 */
	@Override
	public String toString(int length) {
	int originalLength = length;
		// A limit of three or less gives an empty string, which also keeps the later
		// setLength(originalLength - 3) from getting a negative argument.
		if (length <= 3) {
			return "";
		}
		// The budget starts one above the limit. With a limit of 40, it becomes 41, then 12 after
		// the 29-character header, then 6 after "price=", so price is formatted with 6.
		length += 1;

		String str;
		StringBuilder sb = new StringBuilder();
		str = ("<ExtApiCurrencyOfferResponse(");
		sb.append(str);
		length -= str.length();

		if (price !=null) {
			sb.append("price");
			sb.append("=");
			length -= ("price").length()+1;
			// Each label and its "=" are charged to the budget before the value is formatted, and
			// the value's real length is charged after.
			str = objectToString(price, length);
			sb.append(str);
			length -= str.length();
		}

		if (amount !=null) {
			sb.append(",");
			length -= 1;
			sb.append("amount");
			sb.append("=");
			length -= ("amount").length()+1;
			str = objectToString(amount, length);
			sb.append(str);
			length -= str.length();
		}

		if (fillOrKillAmount !=null) {
			sb.append(",");
			length -= 1;
			sb.append("fillOrKillAmount");
			sb.append("=");
			length -= ("fillOrKillAmount").length()+1;
			str = objectToString(fillOrKillAmount, length);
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
		// Whatever the budget, the final text is clipped to the original limit. With a limit of 20
		// and 50 characters built, the first 17 are kept and "..." is added, for exactly 20.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}
}
