/*
 * Maps a sentiment index request, an instrument, currency and index time plus the common session
 * and routing fields, onto thirteen numeric field ids. init declares each field's name, id and
 * type. getFieldValue reads and setFieldValue writes through switches on those ids, and
 * createNewInstance produces the blank message that writing starts from. The compressed and lazy
 * paths match no id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexRequestMessage extends DirectInvocationHandler<DFSentimentIndexRequestMessage> {
	
	/**
	 * Java serialization compares this version identifier on deserialization, so changing it
	 * breaks compatibility with earlier serialized instances.
	 */
	private static final long serialVersionUID = 221999999420447595L;
	
	/**
	 * The ids for instrument (12424), currency (-14690) and indexTime (19873) are identical to
	 * those in the group request handler, so the same id names the same field in both messages.
	 */
	public void init() {
		FieldInfo<?> fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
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
	 * Looks up the getter for the id and returns its value as an Object. A value of 5, for
	 * instance, matches no case and returns null.
	 */
	@Override
	public Object getFieldValue(short fieldId, DFSentimentIndexRequestMessage object) {
		switch (fieldId) {
		case 12424:
			return object.getInstrument();
		case -14690:
			return object.getCurrency();
		case 19873:
			return object.getIndexTime();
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
	 * There are no compressed fields here, so every id yields null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DFSentimentIndexRequestMessage object) {
		switch (fieldId) {
		}
		return null;
	}
	
	/**
	 * Stores a value through the setter chosen by id, casting first to String or Long. The cast
	 * raises ClassCastException for a mismatched type, and an unknown id makes no change.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DFSentimentIndexRequestMessage object) {
		switch (fieldId) {
		case 12424:
			object.setInstrument((java.lang.String) value);
			break;
		case -14690:
			object.setCurrency((java.lang.String) value);
			break;
		case 19873:
			object.setIndexTime((java.lang.Long) value);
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
	 * Ignores every id, since no field is compressed.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DFSentimentIndexRequestMessage object) {
		switch (fieldId) {
		}
	}
	
	/**
	 * Creates the empty request that decoding fills through setFieldValue.
	 */
	@Override
	public DFSentimentIndexRequestMessage createNewInstance() {
		return new DFSentimentIndexRequestMessage();
	}
	
	/**
	 * No field uses lazy decoding: the setter is a no-op for all ids, and the getter below always
	 * returns null.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFSentimentIndexRequestMessage object) {
		switch (fieldId) {
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, DFSentimentIndexRequestMessage object) {
		switch (fieldId) {
		}
		return null;
	}
}
