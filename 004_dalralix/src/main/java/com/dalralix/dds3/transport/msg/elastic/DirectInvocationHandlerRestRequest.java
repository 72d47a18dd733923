/*
 * Maps the fields of a RestRequest to short numeric ids so that code working through the
 * DirectInvocationHandler base can read and write them by id. init registers thirteen FieldInfo
 * entries, each with a name, an id and the Java type of its value. getFieldValue and setFieldValue
 * switch on the same ids to call the matching getter or setter. createNewInstance supplies an
 * empty RestRequest for setFieldValue to fill. For every field, the id in init must match the id
 * in both switches.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

public class DirectInvocationHandlerRestRequest extends DirectInvocationHandler<RestRequest> {

	private static final long serialVersionUID = 222000000235598729L;

	/**
	 * Registers one entry per field. The last eight names and ids are the same as in the
	 * RestResponse and RestStats handlers. A new field needs an entry here and a case in both
	 * getFieldValue and setFieldValue.
	 */
	public void init() {
		FieldInfo<?> fieldInfo = null;

		fieldInfo = new FieldInfo<>("method", (short) -10224, HttpMethod.class);
		addField(fieldInfo);

		// body holds another ProtocolMessage, so a request can carry a nested message of any
		// ProtocolMessage type.
		fieldInfo = new FieldInfo<>("body", (short) -11388, ProtocolMessage.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("uri", (short) 7336, String.class);
		addField(fieldInfo);

		// parameters and headers are registered with the raw Map type, so no key or value types
		// are recorded for them.
		fieldInfo = new FieldInfo<>("parameters", (short) -15774, java.util.Map.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("headers", (short) 12826, java.util.Map.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
		addField(fieldInfo);

	}

	@Override
	public Object getFieldValue(short field, RestRequest message) {
		Object result = null;
		switch(field) {
			case -10224:
				result = message.getMethod();
				break;
			case -11388:
				result = message.getBody();
				break;
			case 7336:
				result = message.getUri();
				break;
			case -15774:
				result = message.getParameters();
				break;
			case 12826:
				result = message.getHeaders();
				break;
			case -29489:
				result = message.getSynchRequestId();
				break;
			case -31160:
				result = message.getUserId();
				break;
			case 17261:
				result = message.getRequestId();
				break;
			case 9208:
				result = message.getAccountLoginId();
				break;
			case 15729:
				result = message.getSourceNode();
				break;
			case -23478:
				result = message.getSourceServiceType();
				break;
			case -28332:
				result = message.getTimestamp();
				break;
			case -23568:
				result = message.getCounter();
				break;

		}
		return result;
	}

	@Override
	public byte[] getCompressedFieldValue(short field, RestRequest message) {
		byte[] result = null;
		switch(field) {

		}
		return result;
	}

	@Override
	public void setFieldValue(short field, Object value, RestRequest message) {
		switch(field) {
			case -10224:
				message.setMethod((HttpMethod) value);
				break;
			case -11388:
				message.setBody((ProtocolMessage) value);
				break;
			case 7336:
				message.setUri((String) value);
				break;
			case -15774:
				message.setParameters((java.util.Map) value);
				break;
			case 12826:
				message.setHeaders((java.util.Map) value);
				break;
			case -29489:
				message.setSynchRequestId((Long) value);
				break;
			case -31160:
				message.setUserId((String) value);
				break;
			case 17261:
				message.setRequestId((String) value);
				break;
			case 9208:
				message.setAccountLoginId((String) value);
				break;
			case 15729:
				message.setSourceNode((String) value);
				break;
			case -23478:
				message.setSourceServiceType((String) value);
				break;
			case -28332:
				message.setTimestamp((Long) value);
				break;
			case -23568:
				message.setCounter((Long) value);
				break;

		}
	}


	@Override
	public void setCompressedFieldValue(short field, byte[] compressedValue, RestRequest message) {
		switch(field) {

		}
	}

	@Override
	public RestRequest createNewInstance() {
		return new RestRequest();
	}

	@Override
	public void setLazyDecodingFieldValue(short field, byte[] value, RestRequest message) {
		switch(field) {

		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short field, RestRequest message) {
		byte[] result = null;
		switch(field) {

		}
		return result;
	}
}
