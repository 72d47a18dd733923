/*
 * Lets the binary codec move the fields of a NextSettlementDateMessage by tag. init registers one
 * java.sql.Date, two java.sql.Timestamp values and the common routing fields. getFieldValue and
 * setFieldValue dispatch on the same eleven tags, and createNewInstance creates the object that
 * decoding fills. No field uses the compressed or lazy byte paths.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.sql.Date;
import java.sql.Timestamp;

public class DirectInvocationHandlerNextSettlementDateMessage extends DirectInvocationHandler<NextSettlementDateMessage> 

{

	/**
	 * Java serialization version of the handler class; a change breaks loading of older serialized
	 * forms.
	 */
	private static final long serialVersionUID = 222000001954636508L;

	public DirectInvocationHandlerNextSettlementDateMessage() {
		super();
	}

	public void init() {			
			FieldInfo<?> field = null;
			// The date classes are the java.sql ones imported above, not java.util.Date. inputDate
			// is a Date, while the two computed dates are Timestamps and carry a time part.
			field = new FieldInfo<Date>("inputDate", (short) -26876, Date.class);		
	 		addField(field);
			field = new FieldInfo<Timestamp>("nextSettlementDate", (short) -9699, Timestamp.class);		
	 		addField(field);
			field = new FieldInfo<Timestamp>("nextBusinessDate", (short) 26329, Timestamp.class);		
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
			// Although named timestamp, this field is a Long and is unrelated to the Timestamp
			// class used by the two dates above.
			field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);		
	 		addField(field);
			field = new FieldInfo<Long>("counter", (short) -23568, Long.class);		
	 		addField(field);
	}

	/**
	 * Null comes back both for an unknown tag and for a field that is unset.
	 */
	public Object getFieldValue(short tag, NextSettlementDateMessage object) {
		switch (tag) {
			case -26876:
				return object.getInputDate();
			case -9699:
				return object.getNextSettlementDate();
			case 26329:
				return object.getNextBusinessDate();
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
	 * The casts are strict about the java.sql types: a plain java.util.Date given for tag -26876
	 * throws ClassCastException, and a Date given for a Timestamp tag fails the same way. Unknown
	 * tags make no change.
	 */
	public void setFieldValue(short tag, Object value, NextSettlementDateMessage object) {
		switch (tag) {
			case -26876:
				object.setInputDate((Date)value);
				break;
			case -9699:
				object.setNextSettlementDate((Timestamp)value);
				break;
			case 26329:
				object.setNextBusinessDate((Timestamp)value);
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
	 * New message for the decoder to fill.
	 */
	public NextSettlementDateMessage createNewInstance() {
		return new NextSettlementDateMessage();
	}

	/**
	 * No cases, so compressed bytes are dropped for all tags.
	 */
	public void setCompressedFieldValue(short tag, byte[] value, NextSettlementDateMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Null, since nothing is stored in compressed form.
	 */
	public byte[] getCompressedFieldValue(short tag, NextSettlementDateMessage object) {
		switch (tag) {
		}
		return null;
	}

	/**
	 * Lazily decoded payloads are ignored for every tag.
	 */
	public void setLazyDecodingFieldValue(short tag, byte[] value, NextSettlementDateMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Returns null for any tag.
	 */
	public byte[] getLazyDecodingFieldValue(short tag, NextSettlementDateMessage object) {
		switch (tag) {
		}
		return null;
	}

}
