/*
 * Binds every wire tag of an InstrumentQuoteInfo to its getter and setter, so a generic binary
 * codec can read and fill the object through plain switch dispatch. init registers eleven fields
 * by name, short tag and Java class, and getFieldValue and setFieldValue then dispatch on those
 * same tags. createNewInstance supplies the empty object that decoding fills. No tag has a
 * compressed or lazily decoded byte form.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerInstrumentQuoteInfo extends DirectInvocationHandler<InstrumentQuoteInfo> 

{

	/**
	 * Changing this number makes Java serialization reject handler instances that were written
	 * with the old one.
	 */
	private static final long serialVersionUID = 221999997999360226L;

	public DirectInvocationHandlerInstrumentQuoteInfo() {
		super();
	}

	public void init() {			
			// Each FieldInfo pairs a name with a tag and the class its value must have. The same
			// tag, such as 12424 for instrument, must reappear as a case label in both switches
			// below, or the field is registered but never read or written.
			FieldInfo<?> field = null;
			field = new FieldInfo<String>("instrument", (short) 12424, String.class);		
	 		addField(field);
			field = new FieldInfo<BigDecimal>("ask", (short) -31678, BigDecimal.class);		
	 		addField(field);
			field = new FieldInfo<BigDecimal>("bid", (short) 31252, BigDecimal.class);		
	 		addField(field);
			field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);		
	 		addField(field);
			field = new FieldInfo<String>("userId", (short) -31160, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("requestId", (short) 17261, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);		
	 		addField(field);
			field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);		
	 		addField(field);
			field = new FieldInfo<Long>("counter", (short) -23568, Long.class);		
	 		addField(field);
	}

	/**
	 * Looks up the value by tag, for example -31678 returns getAsk(). Any tag not listed falls out
	 * of the switch to null, so a caller cannot tell an unknown tag from a field that is simply
	 * unset.
	 */
	public Object getFieldValue(short tag, InstrumentQuoteInfo object) {
		switch (tag) {
			case 12424:
				return object.getInstrument();
			case -31678:
				return object.getAsk();
			case 31252:
				return object.getBid();
			case -29489:
				return object.getSynchRequestId();
			case -31160:
				return object.getUserId();
			case 17261:
				return object.getRequestId();
			case 9208:
				return object.getAccountLoginId();
			case 15729:
				return object.getSourceNode();
			case -23478:
				return object.getSourceServiceType();
			case -28332:
				return object.getTimestamp();
			case -23568:
				return object.getCounter();
		}
		return null;
	}

	/**
	 * Casts the value to the class registered in init. A mismatched object, say a String for ask,
	 * throws ClassCastException. A null passes the cast and reaches the setter, and an unknown tag
	 * is ignored without error.
	 */
	public void setFieldValue(short tag, Object value, InstrumentQuoteInfo object) {
		switch (tag) {
			case 12424:
				object.setInstrument((String)value);
				break;
			case -31678:
				object.setAsk((BigDecimal)value);
				break;
			case 31252:
				object.setBid((BigDecimal)value);
				break;
			case -29489:
				object.setSynchRequestId((Long)value);
				break;
			case -31160:
				object.setUserId((String)value);
				break;
			case 17261:
				object.setRequestId((String)value);
				break;
			case 9208:
				object.setAccountLoginId((String)value);
				break;
			case 15729:
				object.setSourceNode((String)value);
				break;
			case -23478:
				object.setSourceServiceType((String)value);
				break;
			case -28332:
				object.setTimestamp((Long)value);
				break;
			case -23568:
				object.setCounter((Long)value);
				break;
		}
	}

	/**
	 * Returns a fresh object for the decoder to fill field by field through setFieldValue.
	 */
	public InstrumentQuoteInfo createNewInstance() {
		return new InstrumentQuoteInfo();
	}

	/**
	 * The switch has no cases, so the byte payload is dropped for every tag.
	 */
	public void setCompressedFieldValue(short tag, byte[] value, InstrumentQuoteInfo object) {
		switch (tag) {
		}
	}

	/**
	 * Returns null for every tag because no field is registered with a compressed form.
	 */
	public byte[] getCompressedFieldValue(short tag, InstrumentQuoteInfo object) {
		switch (tag) {
		}
		return null;
	}

	/**
	 * With no cases, a lazily decoded payload is ignored whatever the tag.
	 */
	public void setLazyDecodingFieldValue(short tag, byte[] value, InstrumentQuoteInfo object) {
		switch (tag) {
		}
	}

	/**
	 * Returns null for any tag, matching the empty setter above.
	 */
	public byte[] getLazyDecodingFieldValue(short tag, InstrumentQuoteInfo object) {
		switch (tag) {
		}
		return null;
	}

}
