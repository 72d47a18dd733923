/*
 * Binds the properties of StrategyUpdateRequestMessage to short ids for the binary protocol
 * handler. It registers pid and fileId as the stop handlers do, plus a parameters set, and then
 * the shared session and request properties. getFieldValue and setFieldValue map each id to a
 * getter or setter. createNewInstance gives new messages. The compressed and lazy-decoding hooks
 * act on no id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyUpdateRequestMessage extends DirectInvocationHandler<StrategyUpdateRequestMessage> {

    /**
     * Under Java serialization, changing this value makes instances written with the old value
     * fail to load.
     */
    private static final long serialVersionUID = 222000001198853115L;


    /**
     * Registers fifteen properties: the fourteen of the stop request plus parameters.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo<>("pid", (short) -8695, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("fileId", (short) 20403, Long.class);
        this.addField(fieldInfo);
        // parameters is registered with the raw java.util.Set type, so nothing here records the
        // element type.
        fieldInfo = new FieldInfo<>("parameters", (short) -21656, java.util.Set.class);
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
	 * Reads one property by id. For example, -21656 returns getParameters(), and an id with no
	 * case gives null.
	 */
	@Override
	public Object getFieldValue(short p_fieldId, StrategyUpdateRequestMessage p_object) {
		Object result = null;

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
			// The Set goes back as whatever object getParameters() returns.
			case -21656:
				result = p_object.getParameters();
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

		// An id with no case leaves result at null.
		return result;

	}



	/**
	 * The switch is empty, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short p_fieldId, StrategyUpdateRequestMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;

	}

	/**
	 * Casts p_value to the boxed type of the property selected by the id. A value of another type
	 * throws ClassCastException.
	 */
	@Override
	public void setFieldValue(short p_fieldId, Object p_value, StrategyUpdateRequestMessage p_object) {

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
				p_object.setResponseRequired((Boolean) p_value);
				break;
			case -21656:
				// The cast only checks that p_value is a Set. The type of its elements is not
				// checked here.
				p_object.setParameters((java.util.Set) p_value);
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
	public void setCompressedFieldValue(short p_fieldId, byte[] p_value, StrategyUpdateRequestMessage p_object) {

		switch (p_fieldId) {

			
		}

	}

    /**
     * Returns a new message on each call.
     */
    @Override
    public StrategyUpdateRequestMessage createNewInstance() {
        return new StrategyUpdateRequestMessage();
    }

	/**
	 * Empty switch: lazily decoded bytes are dropped for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short p_fieldId, byte[] p_value, StrategyUpdateRequestMessage p_object) {
		switch (p_fieldId) {

			
		}
	}

	/**
	 * Returns null for every id, like the compressed getter.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short p_fieldId, StrategyUpdateRequestMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;
	}

}
