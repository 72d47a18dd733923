/*
 * Carries the parameters of an open request (a transaction id, side, instrument, requested price
 * and amount, stop loss, take profit and platform) on top of the inherited trading-message fields,
 * with value equality and two text forms. The copy constructor runs the superclass copy and then
 * copies all eight own field references. equals and hashCode defer to the superclass first and
 * then cover the eight own fields in declaration order, which keeps the two consistent. toString
 * lists each non-null field, own fields first. toString(int) builds the same text against a
 * shrinking character budget and caps the result at the requested size with a trailing ellipsis.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

@DirectHandler(DirectInvocationHandlerExecuteMarketOpenRequestMessage.class)
public class ExecuteMarketOpenRequestMessage extends TradingActionMessage { 


	/**
	 * Java serialization compares this value when reading a stream, so changing it makes objects
	 * serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 111000001305241452L;
		/**
		 * Every own field is a reference type that may be null; null fields are left out of both
		 * renderings, hash as 0 and match only null in equals. The setters store the given value
		 * without any check, so nothing here validates a field.
		 */
		private Long	transactionId;	
		private Side	side;	
		private String	instrument;	
		private Double	priceRequested;	
		private Double	amountRequested;	
		private Double	stopLoss;	
		private Double	takeProfit;	
		private PlatformType	platform;	

	public ExecuteMarketOpenRequestMessage() {}
	/**
	 * Copies references only: the Long, Double and String values are immutable, while side and
	 * platform end up referring to the same objects as in the source message.
	 */
	public ExecuteMarketOpenRequestMessage(ExecuteMarketOpenRequestMessage object) {
		super(object);
		transactionId	= object.transactionId;
		side	= object.side;
		instrument	= object.instrument;
		priceRequested	= object.priceRequested;
		amountRequested	= object.amountRequested;
		stopLoss	= object.stopLoss;
		takeProfit	= object.takeProfit;
		platform	= object.platform;
	} 

	public Long getTransactionId() {
		return this.transactionId;
	}		

    public void setTransactionId(Long transactionId) {
		this.transactionId = transactionId;
	}
	public Side getSide() {
		return this.side;
	}		

    public void setSide(Side side) {
		this.side = side;
	}
	public String getInstrument() {
		return this.instrument;
	}		

    public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	public Double getPriceRequested() {
		return this.priceRequested;
	}		

    public void setPriceRequested(Double priceRequested) {
		this.priceRequested = priceRequested;
	}
	public Double getAmountRequested() {
		return this.amountRequested;
	}		

    public void setAmountRequested(Double amountRequested) {
		this.amountRequested = amountRequested;
	}
	public Double getStopLoss() {
		return this.stopLoss;
	}		

    public void setStopLoss(Double stopLoss) {
		this.stopLoss = stopLoss;
	}
	public Double getTakeProfit() {
		return this.takeProfit;
	}		

    public void setTakeProfit(Double takeProfit) {
		this.takeProfit = takeProfit;
	}
	public PlatformType getPlatform() {
		return this.platform;
	}		

    public void setPlatform(PlatformType platform) {
		this.platform = platform;
	}


	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
		if (!(o instanceof ExecuteMarketOpenRequestMessage)) return false;
		if (!super.equals(o)) return false;

		ExecuteMarketOpenRequestMessage that = (ExecuteMarketOpenRequestMessage) o;

        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null) return false;
		if (side != null ? !side.equals(that.side) : that.side != null) return false;
		if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
		if (priceRequested != null ? !priceRequested.equals(that.priceRequested) : that.priceRequested != null) return false;
		if (amountRequested != null ? !amountRequested.equals(that.amountRequested) : that.amountRequested != null) return false;
		if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) return false;
		if (takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null) return false;
		if (platform != null ? !platform.equals(that.platform) : that.platform != null) return false;


        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + (transactionId != null ? transactionId.hashCode() : 0);
		result = prime * result + (side != null ? side.hashCode() : 0);
		result = prime * result + (instrument != null ? instrument.hashCode() : 0);
		result = prime * result + (priceRequested != null ? priceRequested.hashCode() : 0);
		result = prime * result + (amountRequested != null ? amountRequested.hashCode() : 0);
		result = prime * result + (stopLoss != null ? stopLoss.hashCode() : 0);
		result = prime * result + (takeProfit != null ? takeProfit.hashCode() : 0);
		result = prime * result + (platform != null ? platform.hashCode() : 0);

		return result;
    }

	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append(ExecuteMarketOpenRequestMessage.class.getSimpleName());
        sb.append("(");
		if (transactionId != null)  {
		    sb.append("transactionId");
		    sb.append("=");
		    sb.append(objectToString(transactionId));
		}		
		if (side != null)  {
		    sb.append(",");
		    sb.append("side");
		    sb.append("=");
		    sb.append(objectToString(side));
		}		
		if (instrument != null)  {
		    sb.append(",");
		    sb.append("instrument");
		    sb.append("=");
		    sb.append(objectToString(instrument));
		}		
		if (priceRequested != null)  {
		    sb.append(",");
		    sb.append("priceRequested");
		    sb.append("=");
		    sb.append(objectToString(priceRequested));
		}		
		if (amountRequested != null)  {
		    sb.append(",");
		    sb.append("amountRequested");
		    sb.append("=");
		    sb.append(objectToString(amountRequested));
		}		
		if (stopLoss != null)  {
		    sb.append(",");
		    sb.append("stopLoss");
		    sb.append("=");
		    sb.append(objectToString(stopLoss));
		}		
		if (takeProfit != null)  {
		    sb.append(",");
		    sb.append("takeProfit");
		    sb.append("=");
		    sb.append(objectToString(takeProfit));
		}		
		if (platform != null)  {
		    sb.append(",");
		    sb.append("platform");
		    sb.append("=");
		    sb.append(objectToString(platform));
		}		
		// The inherited fields follow in a fixed order and are read through their getters. Unlike
		// the response message, this request lists no responseResult or message entries.
		if (getNotes() != null)  {
		    sb.append(",");
		    sb.append("notes");
		    sb.append("=");
		    sb.append(objectToString(getNotes()));
		}		
		// mode is written without a null check, so it appears in every rendering whatever its
		// value.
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
		// The budget starts one above the requested size before the header is subtracted; the
		// returned size is decided only by the final comparison with originalLength.
		length++;
        StringBuilder sb = new StringBuilder();
		String str = "<" + ExecuteMarketOpenRequestMessage.class.getSimpleName() + "(";
		sb.append(str);
		length -= str.length();
		if (transactionId != null)  {
		    sb.append("transactionId");
		    sb.append("=");
			length -= "transactionId".length() + "=".length();
		    // Each value receives whatever budget remains at that point, so long early values such
		    // as instrument leave less room for later ones; the budget may go below zero and is
		    // handed on unchanged.
		    str = objectToString(transactionId, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (side != null)  {
		    sb.append(",");
			length--;
		    sb.append("side");
		    sb.append("=");
			length -= "side".length() + "=".length();
		    str = objectToString(side, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (instrument != null)  {
		    sb.append(",");
			length--;
		    sb.append("instrument");
		    sb.append("=");
			length -= "instrument".length() + "=".length();
		    str = objectToString(instrument, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (priceRequested != null)  {
		    sb.append(",");
			length--;
		    sb.append("priceRequested");
		    sb.append("=");
			length -= "priceRequested".length() + "=".length();
		    str = objectToString(priceRequested, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (amountRequested != null)  {
		    sb.append(",");
			length--;
		    sb.append("amountRequested");
		    sb.append("=");
			length -= "amountRequested".length() + "=".length();
		    str = objectToString(amountRequested, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (stopLoss != null)  {
		    sb.append(",");
			length--;
		    sb.append("stopLoss");
		    sb.append("=");
			length -= "stopLoss".length() + "=".length();
		    str = objectToString(stopLoss, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (takeProfit != null)  {
		    sb.append(",");
			length--;
		    sb.append("takeProfit");
		    sb.append("=");
			length -= "takeProfit".length() + "=".length();
		    str = objectToString(takeProfit, length);
		    sb.append(str);
			length -= str.length();
		}		
		if (platform != null)  {
		    sb.append(",");
			length--;
		    sb.append("platform");
		    sb.append("=");
			length -= "platform".length() + "=".length();
		    str = objectToString(platform, length);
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
		// As in toString(), mode is always charged and appended, even when the budget is already
		// used up.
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
		// When the built text is longer than requested, it is cut to originalLength - 3 characters
		// and "..." is appended. For example, a 150-character result with originalLength 60
		// becomes 57 characters plus the ellipsis, exactly 60 in all.
		if (sb.length() > originalLength) {
				sb.setLength(originalLength - 3);
				sb.append("...");
			}
        return sb.toString();
	}
}
