/*
 * Maps the nine fields of a RestResponse to short numeric ids for the DirectInvocationHandler
 * base. init registers status plus eight fields whose names and ids repeat those of the
 * RestRequest and RestStats handlers. getFieldValue and setFieldValue dispatch on those ids to the
 * response's getters and setters. Only status is declared in RestResponse itself; the other eight
 * are reached through inherited accessors.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRestResponse extends DirectInvocationHandler<RestResponse> {

	private static final long serialVersionUID = 221999998766559879L;

	/**
	 * Declares each field's name, id and value type. Keep these ids in step with the cases in
	 * getFieldValue and setFieldValue below.
	 */
	public void init() {
		FieldInfo<?> fieldInfo = null;

		fieldInfo = new FieldInfo<>("status", (short) -23945, String.class);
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
	public Object getFieldValue(short field, RestResponse message) {
		Object result = null;
		switch(field) {
			case -23945:
				result = message.getStatus();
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
	public byte[] getCompressedFieldValue(short field, RestResponse message) {
		byte[] result = null;
		switch(field) {

		}
		return result;
	}

	@Override
	public void setFieldValue(short field, Object value, RestResponse message) {
		switch(field) {
			case -23945:
				message.setStatus((String) value);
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
	public void setCompressedFieldValue(short field, byte[] compressedValue, RestResponse message) {
		switch(field) {

		}
	}

	@Override
	public RestResponse createNewInstance() {
		return new RestResponse();
	}

	@Override
	public void setLazyDecodingFieldValue(short field, byte[] value, RestResponse message) {
		switch(field) {

		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short field, RestResponse message) {
		byte[] result = null;
		switch(field) {

		}
		return result;
	}
}
