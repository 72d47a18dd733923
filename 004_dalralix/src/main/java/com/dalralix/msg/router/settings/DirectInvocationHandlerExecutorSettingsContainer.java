/*
 * Maps the fields of ExecutorSettingsContainer to short numeric ids for the binary transport, just
 * as the instrument settings handler does. Its own fields are a nested ExecutorSettingsMessage and
 * a list, followed by the common protocol fields. init registers name, id and type, and the two
 * switches must use the same ids.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerExecutorSettingsContainer extends DirectInvocationHandler<ExecutorSettingsContainer> {
	/**
	 * Java serialization checks this value, so changing it breaks reading streams written with the
	 * old value.
	 */
	private static final long serialVersionUID = 222000001048965639L;

	/**
	 * The nested message is registered with its own class, and the list with raw List.class, so no
	 * element type is recorded here. The common fields from synchRequestId on reuse the ids of the
	 * instrument settings handler.
	 */
	public void init() {
		FieldInfo<?> info = new FieldInfo("executorSettings", (short) 6866, ExecutorSettingsMessage.class);
		addField(info);
		info = new FieldInfo("instrumentSettings", (short) 10725, List.class);
		addField(info);
		info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
		addField(info);
		info = new FieldInfo("userId", (short) -31160, String.class);
		addField(info);
		info = new FieldInfo("requestId", (short) 17261, String.class);
		addField(info);
		info = new FieldInfo("accountLoginId", (short) 9208, String.class);
		addField(info);
		info = new FieldInfo("sourceNode", (short) 15729, String.class);
		addField(info);
		info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
		addField(info);
		info = new FieldInfo("timestamp", (short) -28332, Long.class);
		addField(info);
		info = new FieldInfo("counter", (short) -23568, Long.class);
		addField(info);
	}

	@Override
	public Object getFieldValue(short fieldId, ExecutorSettingsContainer message) {
		// An unregistered id falls through to null, which looks the same as a null field.
		switch(fieldId) {
			case 6866:
				return message.getExecutorSettings();
			case 10725:
				return message.getInstrumentSettings();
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
		}
		return null;
	}

	/**
	 * No compressed form exists for any field, so this always returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId,
			ExecutorSettingsContainer message) {
		return null;
	}

	@Override
	public void setFieldValue(short fieldId, Object value,
			ExecutorSettingsContainer message) {
		// The raw List cast only checks that the value is a List; its elements are not checked
		// here.
		switch(fieldId) {
			case 6866:
				message.setExecutorSettings((com.dalralix.msg.router.settings.ExecutorSettingsMessage)value);
				break;
			case 10725:
				message.setInstrumentSettings((List)value);
				break;
			case -29489:
				message.setSynchRequestId((java.lang.Long)value);
				break;
			case -31160:
				message.setUserId((java.lang.String)value);
				break;
			case 17261:
				message.setRequestId((java.lang.String)value);
				break;
			case 9208:
				message.setAccountLoginId((java.lang.String)value);
				break;
			case 15729:
				message.setSourceNode((java.lang.String)value);
				break;
			case -23478:
				message.setSourceServiceType((java.lang.String)value);
				break;
			case -28332:
				message.setTimestamp((java.lang.Long)value);
				break;
			case -23568:
				message.setCounter((java.lang.Long)value);
				break;
		}
	}

	/**
	 * Discards the bytes; no field here is compressed.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] value,
			ExecutorSettingsContainer message) {
	}

	/**
	 * Returns a container built by the no-argument constructor.
	 */
	@Override
	public ExecutorSettingsContainer createNewInstance() {
		return new ExecutorSettingsContainer();
	}

	/**
	 * Discards the bytes; no field here is decoded lazily.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] value,
			ExecutorSettingsContainer message) {
	}

	/**
	 * Always null, since no field here is decoded lazily.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, ExecutorSettingsContainer message) {
        return null;
	}

}
