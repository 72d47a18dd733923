/*
 * Binds the properties of StrategyStopResponseMessage to short ids for the binary protocol
 * handler. It registers the same pid and fileId as the stop request handler, then error and
 * errorMessage, then the shared session and request properties. getFieldValue and setFieldValue
 * switch on those ids to call getters and setters. createNewInstance gives new messages. The
 * compressed and lazy-decoding methods act on no id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyStopResponseMessage extends DirectInvocationHandler<StrategyStopResponseMessage> {

    /**
     * Under Java serialization, changing this value makes instances written with the old value
     * fail to load.
     */
    private static final long serialVersionUID = 222000000084262026L;


    /**
     * Registers sixteen properties: the fourteen of the stop request plus error and errorMessage.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo<>("pid", (short) -8695, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("fileId", (short) 20403, Long.class);
        this.addField(fieldInfo);
        // error is a primitive boolean. getFieldValue reads it through isError() and returns it
        // autoboxed.
        fieldInfo = new FieldInfo<>("error", (short) 28239, boolean.class);
        this.addField(fieldInfo);
        // The negative id -25586 sorts errorMessage near the top of both switches, between
        // timestamp and counter.
        fieldInfo = new FieldInfo<>("errorMessage", (short) -25586, String.class);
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
	 * Reads one property by id. For example, 28239 returns isError() as a Boolean and -25586
	 * returns getErrorMessage().
	 */
	@Override
	public Object getFieldValue(short p_fieldId, StrategyStopResponseMessage p_object) {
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
			case -25586:
				result = p_object.getErrorMessage();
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
			// 28239 is the highest id, so its case comes last in the ascending order.
			case 28239:
				result = p_object.isError();
				break;

			
		}

		// An id with no case returns null, the same result as a null errorMessage.
		return result;

	}



	/**
	 * The switch has no cases, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short p_fieldId, StrategyStopResponseMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;

	}

	/**
	 * Casts p_value to the boxed type of the property selected by the id. A mismatched type throws
	 * ClassCastException, and an id with no case changes nothing.
	 */
	@Override
	public void setFieldValue(short p_fieldId, Object p_value, StrategyStopResponseMessage p_object) {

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
			case -25586:
				p_object.setErrorMessage((String) p_value);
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
			case 28239:
				// The error flag must arrive boxed as a Boolean.
				p_object.setError((Boolean) p_value);
				break;

			
		}
	}

	/**
	 * No cases, so compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short p_fieldId, byte[] p_value, StrategyStopResponseMessage p_object) {

		switch (p_fieldId) {

			
		}

	}

    /**
     * Returns a new message on each call.
     */
    @Override
    public StrategyStopResponseMessage createNewInstance() {
        return new StrategyStopResponseMessage();
    }

	/**
	 * Empty switch: lazily decoded bytes are dropped for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short p_fieldId, byte[] p_value, StrategyStopResponseMessage p_object) {
		switch (p_fieldId) {

			
		}
	}

	/**
	 * Returns null for every id.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short p_fieldId, StrategyStopResponseMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;
	}

}
