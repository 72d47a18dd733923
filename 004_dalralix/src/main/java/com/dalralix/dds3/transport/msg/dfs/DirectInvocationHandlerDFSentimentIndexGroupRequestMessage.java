/*
 * Binds the fifteen fields of a sentiment index group request, a time range and interval for an
 * instrument and currency plus the common session and routing fields, to numeric ids for
 * field-by-field access. init declares the name, id and type of each field. getFieldValue reads by
 * those ids, setFieldValue writes by them, and createNewInstance gives the blank target for
 * writing. The compressed and lazy hooks recognise no ids.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexGroupRequestMessage extends DirectInvocationHandler<DFSentimentIndexGroupRequestMessage> {
	
	/**
	 * Java serialization uses this as the class version identifier; it must stay fixed for
	 * serialized handlers to remain readable.
	 */
	private static final long serialVersionUID = 221999999612766660L;
	
	/**
	 * Registers indexEndTime, timeInterval, instrument and currency ahead of the common fields.
	 * The switches below list indexTime first, but switch order has no effect on dispatch; only
	 * the id values must agree. indexTime keeps id 19873, the same id the bar and response
	 * handlers give it.
	 */
	public void init() {
		FieldInfo<?> fieldInfo = new FieldInfo("indexEndTime", (short) -3046, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("timeInterval", (short) 4643, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("currency", (short) -14690, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("indexTime", (short) 19873, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("userName", (short) 14530, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("sessionId", (short) 28132, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
		addField(fieldInfo);
	}
	
	/**
	 * Dispatches on the short id and returns the matching getter's value as an Object. Any id
	 * without a case, such as 0, returns null, which also happens when a String field is itself
	 * null.
	 */
	@Override
	public Object getFieldValue(short fieldId, DFSentimentIndexGroupRequestMessage object) {
		switch (fieldId) {
		case 19873:
			return object.getIndexTime();
		// Negative labels work because the short id is widened to int before comparison, so -3046
		// here equals the (short) -3046 from init.
		case -3046:
			return object.getIndexEndTime();
		case 4643:
			return object.getTimeInterval();
		case 12424:
			return object.getInstrument();
		case -14690:
			return object.getCurrency();
		case 14530:
			return object.getUserName();
		case 28132:
			return object.getSessionId();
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
	 * There are no compressed fields, so this returns null whatever the id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DFSentimentIndexGroupRequestMessage object) {
		switch (fieldId) {
		}
		return null;
	}
	
	/**
	 * Assigns a value by id after casting it to the field's boxed type. A wrongly typed value
	 * fails with ClassCastException before any setter runs, and an unrecognised id leaves the
	 * message untouched.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DFSentimentIndexGroupRequestMessage object) {
		switch (fieldId) {
		case 19873:
			object.setIndexTime((java.lang.Long) value);
			break;
		case -3046:
			object.setIndexEndTime((java.lang.Long) value);
			break;
		case 4643:
			object.setTimeInterval((java.lang.Long) value);
			break;
		// instrument and currency are Strings, while the three time-related fields are cast to
		// java.lang.Long.
		case 12424:
			object.setInstrument((java.lang.String) value);
			break;
		case -14690:
			object.setCurrency((java.lang.String) value);
			break;
		case 14530:
			object.setUserName((java.lang.String) value);
			break;
		case 28132:
			object.setSessionId((java.lang.String) value);
			break;
		case -29489:
			object.setSynchRequestId((java.lang.Long) value);
			break;
		case -31160:
			object.setUserId((java.lang.String) value);
			break;
		case 17261:
			object.setRequestId((java.lang.String) value);
			break;
		case 9208:
			object.setAccountLoginId((java.lang.String) value);
			break;
		case 15729:
			object.setSourceNode((java.lang.String) value);
			break;
		case -23478:
			object.setSourceServiceType((java.lang.String) value);
			break;
		case -28332:
			object.setTimestamp((java.lang.Long) value);
			break;
		case -23568:
			object.setCounter((java.lang.Long) value);
			break;
		}
	}
	
	/**
	 * There are no compressed fields, so every id is ignored.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DFSentimentIndexGroupRequestMessage object) {
		switch (fieldId) {
		}
	}
	
	/**
	 * Returns a new empty request for setFieldValue to populate.
	 */
	@Override
	public DFSentimentIndexGroupRequestMessage createNewInstance() {
		return new DFSentimentIndexGroupRequestMessage();
	}
	
	/**
	 * Lazy decoding applies to no field here: the setter discards every value, and the getter
	 * below answers null for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFSentimentIndexGroupRequestMessage object) {
		switch (fieldId) {
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, DFSentimentIndexGroupRequestMessage object) {
		switch (fieldId) {
		}
		return null;
	}
}
