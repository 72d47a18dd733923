/*
 * Binds the properties of StrategyStopRequestMessage to short ids for the binary protocol handler.
 * init registers pid and fileId, followed by the session and request properties, using the same
 * ids the state message handler uses for those properties. getFieldValue and setFieldValue switch
 * on each id to reach the getter or setter. createNewInstance gives a new message, and the
 * compressed and lazy-decoding hooks act on no id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyStopRequestMessage extends DirectInvocationHandler<StrategyStopRequestMessage> {

    /**
     * Under Java serialization, changing this value makes instances written with the old value
     * fail to load.
     */
    private static final long serialVersionUID = 221999999605772788L;


    /**
     * Registers fourteen properties. Any id added here also needs a case in getFieldValue and
     * setFieldValue before its property can be read or written.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo;

        // pid has the id -8695, the same id the statistics handler uses for its pid.
        fieldInfo = new FieldInfo<>("pid", (short) -8695, String.class);
        this.addField(fieldInfo);
        // fileId is a boxed Long, so getFieldValue can return null for it when the getter does.
        fieldInfo = new FieldInfo<>("fileId", (short) 20403, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("loginName", (short) -3049, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("responseRequired", (short) -23103, boolean.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("clientPlatformName", (short) -17365, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sessionId", (short) 28132, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, Long.class);
        this.addField(fieldInfo);

    }

	/**
	 * Reads one property by id. For example, 20403 returns getFileId() and -23103 returns
	 * isResponseRequired() autoboxed to a Boolean.
	 */
	@Override
	public Object getFieldValue(short p_fieldId, StrategyStopRequestMessage p_object) {
		Object result = null;

		// The cases run in ascending id order, from -31160 up to 28132. Ids outside them fall
		// through.
		switch (p_fieldId) {
			case -31160:
				result = p_object.getUserId();
				break;
			case -29489:
				result = p_object.getSynchRequestId();
				break;
			case -28332:
				result = p_object.getTimestamp();
				break;
			case -23568:
				result = p_object.getCounter();
				break;
			case -23478:
				result = p_object.getSourceServiceType();
				break;
			case -23103:
				result = p_object.isResponseRequired();
				break;
			case -17365:
				result = p_object.getClientPlatformName();
				break;
			case -8695:
				result = p_object.getPid();
				break;
			case -3049:
				result = p_object.getLoginName();
				break;
			case 9208:
				result = p_object.getAccountLoginId();
				break;
			case 15729:
				result = p_object.getSourceNode();
				break;
			case 17261:
				result = p_object.getRequestId();
				break;
			case 20403:
				result = p_object.getFileId();
				break;
			case 28132:
				result = p_object.getSessionId();
				break;

			
		}

		// An id with no case yields null.
		return result;

	}



	/**
	 * The switch is empty, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short p_fieldId, StrategyStopRequestMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;

	}

	/**
	 * Casts p_value to the boxed type of the property selected by the id. A value of another type
	 * throws ClassCastException, and an id with no case leaves p_object unchanged.
	 */
	@Override
	public void setFieldValue(short p_fieldId, Object p_value, StrategyStopRequestMessage p_object) {

		switch (p_fieldId) {
			case -31160:
				p_object.setUserId((String) p_value);
				break;
			case -29489:
				p_object.setSynchRequestId((Long) p_value);
				break;
			case -28332:
				p_object.setTimestamp((Long) p_value);
				break;
			case -23568:
				p_object.setCounter((Long) p_value);
				break;
			case -23478:
				p_object.setSourceServiceType((String) p_value);
				break;
			case -23103:
				// responseRequired is registered as boolean.class, yet the value must arrive as a
				// Boolean for this cast.
				p_object.setResponseRequired((Boolean) p_value);
				break;
			case -17365:
				p_object.setClientPlatformName((String) p_value);
				break;
			case -8695:
				p_object.setPid((String) p_value);
				break;
			case -3049:
				p_object.setLoginName((String) p_value);
				break;
			case 9208:
				p_object.setAccountLoginId((String) p_value);
				break;
			case 15729:
				p_object.setSourceNode((String) p_value);
				break;
			case 17261:
				p_object.setRequestId((String) p_value);
				break;
			case 20403:
				p_object.setFileId((Long) p_value);
				break;
			case 28132:
				p_object.setSessionId((String) p_value);
				break;

			
		}
	}

	/**
	 * No cases, so compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short p_fieldId, byte[] p_value, StrategyStopRequestMessage p_object) {

		switch (p_fieldId) {

			
		}

	}

    /**
     * Returns a new message on each call.
     */
    @Override
    public StrategyStopRequestMessage createNewInstance() {
        return new StrategyStopRequestMessage();
    }

	/**
	 * Empty switch: lazily decoded bytes are dropped for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short p_fieldId, byte[] p_value, StrategyStopRequestMessage p_object) {
		switch (p_fieldId) {

			
		}
	}

	/**
	 * Returns null for every id.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short p_fieldId, StrategyStopRequestMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;
	}

}
