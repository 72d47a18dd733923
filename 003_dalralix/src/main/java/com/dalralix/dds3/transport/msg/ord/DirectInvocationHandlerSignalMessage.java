/*
 * Binds the 14 fields of a SignalMessage (instrument, order data, stop and trailing prices, and
 * request metadata) to short ids for the base handler. init registers each field's name, id and
 * class through addField. getFieldValue and setFieldValue dispatch on the same ids to the
 * message's getters and setters, and createNewInstance provides the object that setters write
 * into. Every id must appear identically in init and in both switches. The compressed accessors
 * have no cases, so no field is read or written in compressed form.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerSignalMessage extends DirectInvocationHandler<SignalMessage> {

	/**
	 * Java serialization compares this value, so changing it stops previously serialized handlers
	 * from loading.
	 */
	private static final long serialVersionUID = 221999999264604833L;

	@Override
	public void init() {
		
		FieldInfo<?> f;
		// Ids start at Short.MIN_VALUE and rise by one per field: instrument is -32768 and
		// timestamp, the fourteenth, is -32768 + 13 = -32755. These ids are local to this message
		// type: synchRequestId is -32761 here but -32757 in the RasAsyncWritable handler.
		f = new FieldInfo<>("instrument", (short) -32768, String.class);
		addField(f);
		f = new FieldInfo<>("orderId", (short) -32767, String.class);
		addField(f);
		f = new FieldInfo<>("amount", (short) -32766, BigDecimal.class);
		addField(f);
		// side and stopDirection are registered with enum classes, and setFieldValue casts them
		// back to OrderSide and StopDirection.
		f = new FieldInfo<>("side", (short) -32765, OrderSide.class);
		addField(f);
		f = new FieldInfo<>("priceStop", (short) -32764, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("stopDirection", (short) -32763, StopDirection.class);
		addField(f);
		f = new FieldInfo<>("priceTrailingLimit", (short) -32762, BigDecimal.class);
		addField(f);
		f = new FieldInfo<>("synchRequestId", (short) -32761, Long.class);
		addField(f);
		f = new FieldInfo<>("userId", (short) -32760, String.class);
		addField(f);
		f = new FieldInfo<>("requestId", (short) -32759, String.class);
		addField(f);
		f = new FieldInfo<>("accountLoginId", (short) -32758, String.class);
		addField(f);
		f = new FieldInfo<>("sourceNode", (short) -32757, String.class);
		addField(f);
		f = new FieldInfo<>("sourceServiceType", (short) -32756, String.class);
		addField(f);
		f = new FieldInfo<>("timestamp", (short) -32755, Long.class);
		addField(f);
	}
	
	@Override
	public Object getFieldValue(short fieldId, SignalMessage msg) {
		// Unmatched ids drop through to return null, which cannot be told apart from a null field
		// value.
		switch (fieldId) {
			case -32768: 
				return msg.getInstrument();
			case -32767: 
				return msg.getOrderId();
			case -32766: 
				return msg.getAmount();
			case -32765: 
				return msg.getSide();
			case -32764: 
				return msg.getPriceStop();
			case -32763: 
				return msg.getStopDirection();
			case -32762: 
				return msg.getPriceTrailingLimit();
			case -32761: 
				return msg.getSynchRequestId();
			case -32760: 
				return msg.getUserId();
			case -32759: 
				return msg.getRequestId();
			case -32758: 
				return msg.getAccountLoginId();
			case -32757: 
				return msg.getSourceNode();
			case -32756: 
				return msg.getSourceServiceType();
			case -32755: 
				return msg.getTimestamp();

		}
		return null;
	}
	
	@Override
	public byte[] getCompressedFieldValue(short fieldId, SignalMessage msg) {
		// No case labels, so the result is null for every id.
		switch (fieldId) {
		}
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object val, SignalMessage msg) {
		// The cast for each id must match the class given in init; a mismatched value throws
		// ClassCastException, and an unknown id changes nothing.
		switch (fieldId) {
			case -32768: 
				msg.setInstrument((String)val);
				break;
			case -32767: 
				msg.setOrderId((String)val);
				break;
			case -32766: 
				msg.setAmount((BigDecimal)val);
				break;
			case -32765: 
				msg.setSide((OrderSide)val);
				break;
			case -32764: 
				msg.setPriceStop((BigDecimal)val);
				break;
			case -32763: 
				msg.setStopDirection((StopDirection)val);
				break;
			case -32762: 
				msg.setPriceTrailingLimit((BigDecimal)val);
				break;
			case -32761: 
				msg.setSynchRequestId((Long)val);
				break;
			case -32760: 
				msg.setUserId((String)val);
				break;
			case -32759: 
				msg.setRequestId((String)val);
				break;
			case -32758: 
				msg.setAccountLoginId((String)val);
				break;
			case -32757: 
				msg.setSourceNode((String)val);
				break;
			case -32756: 
				msg.setSourceServiceType((String)val);
				break;
			case -32755: 
				msg.setTimestamp((Long)val);
				break;		
		}
	}

	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, SignalMessage msg) {
		// The switch is empty, so compressed input is discarded for every id.
		switch (fieldId) {
		}
	}

	@Override
	public SignalMessage createNewInstance() {
		// Returns a fresh SignalMessage on each call for setFieldValue to populate.
		return new SignalMessage();
	}

}
