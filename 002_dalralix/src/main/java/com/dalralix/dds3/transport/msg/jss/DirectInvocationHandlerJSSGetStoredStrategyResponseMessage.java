/*
 * Binds the fields of JSSGetStoredStrategyResponseMessage to short ids for the
 * DirectInvocationHandler base. init registers name, id and type for each field, the get and set
 * switches dispatch on those same ids, and createNewInstance gives an empty message to fill.
 * Besides the header fields shared with the request, it carries a byte[] data field with id 9312.
 * That field travels as an ordinary value, while the compressed and lazy-decoding hooks do
 * nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJSSGetStoredStrategyResponseMessage extends
		DirectInvocationHandler<JSSGetStoredStrategyResponseMessage> {

	/**
	 * Serialization version stamp; altering it breaks deserialization of handler instances written
	 * with the previous value.
	 */
	private static final long serialVersionUID = 221999998508031997L;

	/**
	 * Ten fields are registered, and each id here must match a case in getFieldValue and
	 * setFieldValue.
	 */
	public void init() {
		FieldInfo<?> fieldInfo;
		// data is registered as byte[], so setFieldValue casts its value to byte[]. It uses id
		// 9312, the id data has in the other handlers of this package.
		fieldInfo = new FieldInfo<byte[]>("data", (short) 9312, byte[].class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<String>("sessionId", (short) 28132,
				String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<Long>("synchRequestId", (short) -29489,
				Long.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<String>("userId", (short) -31160, String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<String>("requestId", (short) 17261,
				String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<String>("accountLoginId", (short) 9208,
				String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<String>("sourceNode", (short) 15729,
				String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<String>("sourceServiceType", (short) -23478,
				String.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
		this.addField(fieldInfo);
		fieldInfo = new FieldInfo<Long>("counter", (short) -23568, Long.class);
		this.addField(fieldInfo);
	}

	/**
	 * Looks up the getter by id; for example, 9312 returns getData() and 28132 returns
	 * getSessionId(). Any id not listed returns null.
	 */
	public Object getFieldValue(short fieldId,
			JSSGetStoredStrategyResponseMessage message) {
		switch (fieldId) {
		case 9312:
			return message.getData();
		case 28132:
			return message.getSessionId();
		case -29489:
			return message.getSynchRequestId();
		case -31160:
			return message.getUserId();
		case 17261:
			return message.getRequestId();
		case 9208:
			return message.getAccountLoginId();
		case 15729:
			return message.getSourceNode();
		case -23478:
			return message.getSourceServiceType();
		case -28332:
			return message.getTimestamp();
		case -23568:
			return message.getCounter();
		default:
			return null;
		}
	}

	/**
	 * Always null, since no field of this message is compressed.
	 */
	public byte[] getCompressedFieldValue(short fieldId,
			JSSGetStoredStrategyResponseMessage message) {
		switch (fieldId) {
		default:
			return null;
		}
	}

	/**
	 * Casts to the registered type and calls the setter. A wrong type throws ClassCastException
	 * before the setter runs, and an unlisted id is skipped without error.
	 */
	public void setFieldValue(short fieldId, Object value,
			JSSGetStoredStrategyResponseMessage message) {
		switch (fieldId) {
		case 9312:
			message.setData((byte[]) value);
			break;
		case 28132:
			message.setSessionId((java.lang.String) value);
			break;
		case -29489:
			message.setSynchRequestId((java.lang.Long) value);
			break;
		case -31160:
			message.setUserId((java.lang.String) value);
			break;
		case 17261:
			message.setRequestId((java.lang.String) value);
			break;
		case 9208:
			message.setAccountLoginId((java.lang.String) value);
			break;
		case 15729:
			message.setSourceNode((java.lang.String) value);
			break;
		case -23478:
			message.setSourceServiceType((java.lang.String) value);
			break;
		case -28332:
			message.setTimestamp((java.lang.Long) value);
			break;
		case -23568:
			message.setCounter((java.lang.Long) value);
			break;
		}
	}

	/**
	 * Empty switch: compressed bytes are ignored for any id.
	 */
	public void setCompressedFieldValue(short fieldId, byte[] value,
			JSSGetStoredStrategyResponseMessage message) {
		switch (fieldId) {
		}
	}

	/**
	 * Creates the empty response that setFieldValue populates.
	 */
	public JSSGetStoredStrategyResponseMessage createNewInstance() {
		return new JSSGetStoredStrategyResponseMessage();
	}

	/**
	 * Lazy-decoded bytes are ignored because no field is registered for lazy decoding.
	 */
	public void setLazyDecodingFieldValue(short fieldId, byte[] value,
			JSSGetStoredStrategyResponseMessage message) {
		switch (fieldId) {
		}
	}

	/**
	 * Returns null for any id, in line with setLazyDecodingFieldValue storing nothing.
	 */
	public byte[] getLazyDecodingFieldValue(short fieldId,
			JSSGetStoredStrategyResponseMessage message) {
		switch (fieldId) {
		default:
			return null;
		}
	}
}
