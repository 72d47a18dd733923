/*
 * Maps the numeric field ids of a sentiment index bar response message to its getters and setters,
 * so a caller can read or write the message one field at a time. init registers each field's name,
 * short id and Java type. getFieldValue and setFieldValue then dispatch on those same ids, and
 * createNewInstance supplies the empty object that setFieldValue fills. The compressed and
 * lazy-decoding hooks handle no ids, so every field goes through the plain get and set paths.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexBarResponseMessage extends DirectInvocationHandler<DFSentimentIndexBarResponseMessage> {
	
	/**
	 * Java serialization checks this version identifier when a handler instance is read back;
	 * changing it makes previously serialized handlers incompatible.
	 */
	private static final long serialVersionUID = 221999999140310886L;
	
	/**
	 * Registers all sixteen fields through the inherited addField. Each id here must equal the
	 * case label for the same field in getFieldValue and setFieldValue, so adding or renaming a
	 * field means editing all three places. Shared ids recur across handlers: 14530 is also the
	 * userName id in the group request, group response, request and response handlers.
	 */
	public void init() {
		FieldInfo<?> fieldInfo = new FieldInfo("indexTime", (short) 19873, Long.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("barTime", (short) 25026, Long.class);
		addField(fieldInfo);
		// The four price fields are declared with the primitive double.class, while the times and
		// ids use boxed Long.class; setFieldValue still casts every price value to
		// java.lang.Double.
		fieldInfo = new FieldInfo("high", (short) 8179, double.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("low", (short) -28837, double.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("open", (short) 29471, double.class);
		addField(fieldInfo);
		fieldInfo = new FieldInfo("close", (short) -10043, double.class);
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
	 * Reads one field by id and returns the getter's result as an Object, so any primitive result
	 * is autoboxed. An id matching no case, for example 1, falls past the switch and yields null.
	 * That is the same result as a String field whose getter returns null, so the return value
	 * alone cannot tell the two cases apart.
	 */
	@Override
	public Object getFieldValue(short fieldId, DFSentimentIndexBarResponseMessage object) {
		switch (fieldId) {
		case 19873:
			return object.getIndexTime();
		case 25026:
			return object.getBarTime();
		case 8179:
			return object.getHigh();
		// The case labels are int constants, and the short id is promoted before comparison, so
		// -28837 here matches the (short) -28837 registered in init.
		case -28837:
			return object.getLow();
		case 29471:
			return object.getOpen();
		case -10043:
			return object.getClose();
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
	 * No field of this message uses compressed encoding. The empty switch returns null for every
	 * id, and setCompressedFieldValue below likewise ignores every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DFSentimentIndexBarResponseMessage object) {
		switch (fieldId) {
		}
		return null;
	}
	
	/**
	 * Writes one decoded value by id. The value is cast to the field's boxed type, so a value of
	 * any other type raises ClassCastException before the setter runs. An unknown id is ignored
	 * and leaves the object unchanged.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DFSentimentIndexBarResponseMessage object) {
		switch (fieldId) {
		case 19873:
			object.setIndexTime((java.lang.Long) value);
			break;
		case 25026:
			object.setBarTime((java.lang.Long) value);
			break;
		case 8179:
			object.setHigh((java.lang.Double) value);
			break;
		case -28837:
			object.setLow((java.lang.Double) value);
			break;
		case 29471:
			object.setOpen((java.lang.Double) value);
			break;
		case -10043:
			object.setClose((java.lang.Double) value);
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
	
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DFSentimentIndexBarResponseMessage object) {
		switch (fieldId) {
		}
	}
	
	/**
	 * Each call returns a fresh, unpopulated message that setFieldValue can then fill field by
	 * field.
	 */
	@Override
	public DFSentimentIndexBarResponseMessage createNewInstance() {
		return new DFSentimentIndexBarResponseMessage();
	}
	
	/**
	 * Lazy decoding covers no field: this setter ignores every id, and the getter below returns
	 * null for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFSentimentIndexBarResponseMessage object) {
		switch (fieldId) {
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, DFSentimentIndexBarResponseMessage object) {
		switch (fieldId) {
		}
		return null;
	}
}
