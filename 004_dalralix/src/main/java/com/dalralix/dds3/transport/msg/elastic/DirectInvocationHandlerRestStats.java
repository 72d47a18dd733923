/*
 * Maps the eighteen fields of a RestStats to short numeric ids for the DirectInvocationHandler
 * base. init registers ten fields of its own (an id, a status, a tag, a comment and six Long
 * timing values) and the eight fields shared by id with the RestRequest and RestResponse handlers.
 * getFieldValue reads and setFieldValue writes a field chosen by id through the matching accessor.
 * createNewInstance gives an empty target for those writes. Each id must appear with the same
 * field in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRestStats extends DirectInvocationHandler<RestStats> {

	private static final long serialVersionUID = 222000001516682265L;

	/**
	 * Registers fields in the order the entries are added here. The timing fields are all Long,
	 * and the last eight entries reuse the shared names and ids.
	 */
	public void init() {
		FieldInfo<?> fieldInfo = null;

		fieldInfo = new FieldInfo<>("Id", (short) -8077, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("Status", (short) -19357, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("Tag", (short) 20361, String.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("comment", (short) 7925, String.class);
		addField(fieldInfo);

		// Six Long timing entries follow, with ids -4359, 10182, -32224, -23832, -4013 and -9034.
		// setFieldValue casts each of them to Long.
		fieldInfo = new FieldInfo<>("timeInbound", (short) -4359, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("timeOutbound", (short) 10182, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("timeDelta", (short) -32224, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("timeDeltaIn", (short) -23832, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("timeDeltaOut", (short) -4013, Long.class);
		addField(fieldInfo);

		fieldInfo = new FieldInfo<>("timeDeltaSub", (short) -9034, Long.class);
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
	public Object getFieldValue(short field, RestStats message) {
		Object result = null;
		switch(field) {
			case -8077:
				result = message.getId();
				break;
			case -19357:
				result = message.getStatus();
				break;
			case 20361:
				result = message.getTag();
				break;
			case 7925:
				result = message.getComment();
				break;
			case -4359:
				result = message.getTimeInbound();
				break;
			case 10182:
				result = message.getTimeOutbound();
				break;
			case -32224:
				result = message.getTimeDelta();
				break;
			case -23832:
				result = message.getTimeDeltaIn();
				break;
			case -4013:
				result = message.getTimeDeltaOut();
				break;
			case -9034:
				result = message.getTimeDeltaSub();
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
	public byte[] getCompressedFieldValue(short field, RestStats message) {
		byte[] result = null;
		switch(field) {

		}
		return result;
	}

	@Override
	public void setFieldValue(short field, Object value, RestStats message) {
		switch(field) {
			case -8077:
				message.setId((String) value);
				break;
			case -19357:
				message.setStatus((String) value);
				break;
			case 20361:
				message.setTag((String) value);
				break;
			case 7925:
				message.setComment((String) value);
				break;
			case -4359:
				message.setTimeInbound((Long) value);
				break;
			case 10182:
				message.setTimeOutbound((Long) value);
				break;
			case -32224:
				message.setTimeDelta((Long) value);
				break;
			case -23832:
				message.setTimeDeltaIn((Long) value);
				break;
			case -4013:
				message.setTimeDeltaOut((Long) value);
				break;
			case -9034:
				message.setTimeDeltaSub((Long) value);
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
	public void setCompressedFieldValue(short field, byte[] compressedValue, RestStats message) {
		switch(field) {

		}
	}

	@Override
	public RestStats createNewInstance() {
		return new RestStats();
	}

	@Override
	public void setLazyDecodingFieldValue(short field, byte[] value, RestStats message) {
		switch(field) {

		}
	}

	@Override
	public byte[] getLazyDecodingFieldValue(short field, RestStats message) {
		byte[] result = null;
		switch(field) {

		}
		return result;
	}
}
