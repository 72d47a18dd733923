/*
 * Exposes a sentiment index group response, a list of sentiment indices plus the common session
 * and routing fields, as eleven id-addressed fields. init records each field's name, id and type.
 * getFieldValue and setFieldValue switch on the same ids to call the message's accessors, and
 * createNewInstance provides the object they populate. None of the compressed or lazy-decoding ids
 * are handled.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerDFSentimentIndexGroupResponseMessage extends DirectInvocationHandler<DFSentimentIndexGroupResponseMessage> {
	
	/**
	 * This serialization version identifier must stay fixed for previously serialized handler
	 * instances to deserialize.
	 */
	private static final long serialVersionUID = 222000000301072058L;
	
	/**
	 * sentimentIndices is registered first; the remaining ten ids match the common-field ids used
	 * by the request and response handlers alongside it.
	 */
	public void init() {
		// The field is typed only as the raw List class, so nothing in this handler records or
		// checks the type of the list's elements.
		FieldInfo<?> fieldInfo = new FieldInfo("sentimentIndices", (short) -17311, List.class);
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
	 * Returns the value for the given id, boxed as an Object; the list is passed back exactly as
	 * its getter returns it. Ids outside the eleven cases produce null.
	 */
	@Override
	public Object getFieldValue(short fieldId, DFSentimentIndexGroupResponseMessage object) {
		switch (fieldId) {
		case -17311:
			return object.getSentimentIndices();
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
	 * Compressed encoding covers no field, so null is returned for all ids.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DFSentimentIndexGroupResponseMessage object) {
		switch (fieldId) {
		}
		return null;
	}
	
	/**
	 * Routes a decoded value to its setter by id. An unmatched id is silently skipped, and a value
	 * of the wrong type throws ClassCastException at the cast.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DFSentimentIndexGroupResponseMessage object) {
		switch (fieldId) {
		// The cast to raw java.util.List checks only that the value is a List, so a list holding
		// any element type passes through to setSentimentIndices.
		case -17311:
			object.setSentimentIndices((java.util.List) value);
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
	 * This handles no ids, so any compressed value is dropped.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DFSentimentIndexGroupResponseMessage object) {
		switch (fieldId) {
		}
	}
	
	/**
	 * Supplies an empty response for setFieldValue to fill.
	 */
	@Override
	public DFSentimentIndexGroupResponseMessage createNewInstance() {
		return new DFSentimentIndexGroupResponseMessage();
	}
	
	/**
	 * No field is lazily decoded: the setter ignores every id, and the getter below returns null
	 * for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFSentimentIndexGroupResponseMessage object) {
		switch (fieldId) {
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, DFSentimentIndexGroupResponseMessage object) {
		switch (fieldId) {
		}
		return null;
	}
}
