/*
 * Connects the twelve fields of a sentiment index response, an index time and value plus the
 * common session and routing fields, to numeric ids. init registers the name, id and type of each
 * field. getFieldValue and setFieldValue translate an id into the matching accessor call, and
 * createNewInstance makes the empty message for setting. The compressed and lazy-decoding hooks
 * accept no ids.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFSentimentIndexResponseMessage extends DirectInvocationHandler<DFSentimentIndexResponseMessage> {
	
	/**
	 * Java serialization checks this version identifier when reading a serialized handler back, so
	 * it must not change if compatibility is needed.
	 */
	private static final long serialVersionUID = 221999998634148339L;
	
	/**
	 * The ids here match the same-named fields in the other handlers, for example 19873 for
	 * indexTime and -23568 for counter.
	 */
	public void init() {
		FieldInfo<?> fieldInfo = new FieldInfo("indexTime", (short) 19873, Long.class);
		addField(fieldInfo);
		// indexValue is registered with primitive double.class, but setFieldValue casts incoming
		// values to java.lang.Double.
		fieldInfo = new FieldInfo("indexValue", (short) -22622, double.class);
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
	 * Returns the getter result for the id as an Object, boxing any primitive. An id without a
	 * case returns null.
	 */
	@Override
	public Object getFieldValue(short fieldId, DFSentimentIndexResponseMessage object) {
		switch (fieldId) {
		case 19873:
			return object.getIndexTime();
		case -22622:
			return object.getIndexValue();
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
	 * With no compressed fields, the result is null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, DFSentimentIndexResponseMessage object) {
		switch (fieldId) {
		}
		return null;
	}
	
	/**
	 * Applies a value through the setter selected by id. The boxed-type cast throws
	 * ClassCastException on a mismatched value, and an id outside the twelve cases is ignored.
	 */
	@Override
	public void setFieldValue(short fieldId, Object value, DFSentimentIndexResponseMessage object) {
		switch (fieldId) {
		case 19873:
			object.setIndexTime((java.lang.Long) value);
			break;
		// For example, an id of -22622 with a Double value of 0.5 reaches setIndexValue, while an
		// Integer value for that id fails at this cast.
		case -22622:
			object.setIndexValue((java.lang.Double) value);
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
	 * No compressed field exists, so every id is ignored.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value, DFSentimentIndexResponseMessage object) {
		switch (fieldId) {
		}
	}
	
	/**
	 * Produces a blank response ready for setFieldValue.
	 */
	@Override
	public DFSentimentIndexResponseMessage createNewInstance() {
		return new DFSentimentIndexResponseMessage();
	}
	
	/**
	 * Lazy decoding is unused: the setter skips every id, and the getter below answers null for
	 * every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFSentimentIndexResponseMessage object) {
		switch (fieldId) {
		}
	}
	
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, DFSentimentIndexResponseMessage object) {
		switch (fieldId) {
		}
		return null;
	}
}
