/*
 * Gives the binary codec tag-based access to the sixteen fields of a LogCustodianMessage. init
 * records each field's name, tag and class. getFieldValue reads by tag and setFieldValue writes by
 * tag with a cast, and createNewInstance provides the empty object to decode into. Tags for shared
 * fields such as ucn (-5805) and requestId (17261) match those in the other handlers here. Only
 * the plain-value path is used, because the compressed and lazy accessors have no cases.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLogCustodianMessage extends DirectInvocationHandler<LogCustodianMessage> 

{

	/**
	 * Alters Java serialization compatibility if changed: streams written with another value fail
	 * to load.
	 */
	private static final long serialVersionUID = 221999999387606364L;

	public DirectInvocationHandlerLogCustodianMessage() {
		super();
	}

	public void init() {			
			// Equity, margin, ration and trigLossLimit are registered as String, not as a numeric
			// type, so their values travel and are stored as text. Only synchRequestId, timestamp
			// and counter are Long.
			FieldInfo<?> field = null;
			field = new FieldInfo<String>("clientId", (short) -10268, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("accountId", (short) 16969, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("messageType", (short) 17442, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("equity", (short) -8714, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("margin", (short) 23380, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("ration", (short) -4782, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("trigLossLimit", (short) -19901, String.class);		
	 		addField(field);
			field = new FieldInfo<String>("ucn", (short) -5805, String.class);		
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
	 * Sixteen cases, one per field registered in init. A tag missing from this list returns null
	 * even if init declares it, so new fields need a case here too.
	 */
	public Object getFieldValue(short tag, LogCustodianMessage object) {
		switch (tag) {
			case -10268:
				return object.getClientId();
			case 16969:
				return object.getAccountId();
			case 17442:
				return object.getMessageType();
			case -8714:
				return object.getEquity();
			case 23380:
				return object.getMargin();
			case -4782:
				return object.getRation();
			case -19901:
				return object.getTrigLossLimit();
			case -5805:
				return object.getUcn();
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
	 * A value of the wrong class throws ClassCastException at the cast; for instance, a Long for
	 * equity fails because equity expects String. A null is passed straight to the setter, and an
	 * unrecognised tag is silently skipped.
	 */
	public void setFieldValue(short tag, Object value, LogCustodianMessage object) {
		switch (tag) {
			case -10268:
				object.setClientId((String)value);
				break;
			case 16969:
				object.setAccountId((String)value);
				break;
			case 17442:
				object.setMessageType((String)value);
				break;
			case -8714:
				object.setEquity((String)value);
				break;
			case 23380:
				object.setMargin((String)value);
				break;
			case -4782:
				object.setRation((String)value);
				break;
			case -19901:
				object.setTrigLossLimit((String)value);
				break;
			case -5805:
				object.setUcn((String)value);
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
	 * Fresh instance for the decoder; its fields are then set one tag at a time.
	 */
	public LogCustodianMessage createNewInstance() {
		return new LogCustodianMessage();
	}

	/**
	 * Empty switch, so compressed bytes never reach the message for any tag.
	 */
	public void setCompressedFieldValue(short tag, byte[] value, LogCustodianMessage object) {
		switch (tag) {
		}
	}

	/**
	 * No field has a compressed representation, so this yields null.
	 */
	public byte[] getCompressedFieldValue(short tag, LogCustodianMessage object) {
		switch (tag) {
		}
		return null;
	}

	/**
	 * Lazily decoded bytes are dropped, since there is no case for any tag.
	 */
	public void setLazyDecodingFieldValue(short tag, byte[] value, LogCustodianMessage object) {
		switch (tag) {
		}
	}

	/**
	 * Null whatever the tag.
	 */
	public byte[] getLazyDecodingFieldValue(short tag, LogCustodianMessage object) {
		switch (tag) {
		}
		return null;
	}

}
