/*
 * Binds the properties of StrategyStateMessage to short ids for the binary protocol handler it
 * extends. init registers each property's name, id and type through addField, and getFieldValue
 * and setFieldValue switch on those same ids to call the matching getter or setter.
 * createNewInstance supplies new message objects. The compressed and lazy-decoding hooks have no
 * cases, so every property goes through the plain get and set path. An id has to agree between
 * init and both switches for its property to be registered, read and written.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyStateMessage extends DirectInvocationHandler<StrategyStateMessage> {

    /**
     * Under Java serialization, changing this value makes instances written with the old value
     * fail to load.
     */
    private static final long serialVersionUID = 222000001284430992L;


    /**
     * Registers sixteen properties. The one local is reused, so each FieldInfo must be passed to
     * addField before the next assignment replaces it.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo<>("strategyProcessDescriptor", (short) 6936, StrategyProcessDescriptor.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("strategyState", (short) -6448, StrategyState.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("comments", (short) 3213, String.class);
        this.addField(fieldInfo);
        // Unlike the other registrations here, this one passes a fourth argument, 0, next to the
        // primitive int type.
        fieldInfo = new FieldInfo<>("messagePriority", (short) 1659, int.class, 0);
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
	 * Reads one property by id. For example, -6448 returns p_object.getStrategyState(). Primitive
	 * results such as isResponseRequired() or getMessagePriority() are autoboxed into the Object
	 * result.
	 */
	@Override
	public Object getFieldValue(short p_fieldId, StrategyStateMessage p_object) {
		Object result = null;

		// Case labels are int constants matched against a short, so a new id must lie between
		// -32768 and 32767 to compile.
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
			case -6448:
				result = p_object.getStrategyState();
				break;
			case -3049:
				result = p_object.getLoginName();
				break;
			case 1659:
				result = p_object.getMessagePriority();
				break;
			case 3213:
				result = p_object.getComments();
				break;
			case 6936:
				result = p_object.getStrategyProcessDescriptor();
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
			case 28132:
				result = p_object.getSessionId();
				break;

			
		}

		// An id with no case, such as 0, leaves result at null, the same value a property holding
		// null yields.
		return result;

	}



	/**
	 * The switch has no cases, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short p_fieldId, StrategyStateMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;

	}

	/**
	 * Writes one property by casting p_value to that property's boxed type. A value of another
	 * type throws ClassCastException, and an id with no case leaves p_object unchanged.
	 */
	@Override
	public void setFieldValue(short p_fieldId, Object p_value, StrategyStateMessage p_object) {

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
			case -17365:
				p_object.setClientPlatformName((String) p_value);
				break;
			case -6448:
				p_object.setStrategyState((StrategyState) p_value);
				break;
			case -3049:
				p_object.setLoginName((String) p_value);
				break;
			case 1659:
				// messagePriority is registered as int.class, but the value must arrive boxed as
				// an Integer for this cast.
				p_object.setMessagePriority((Integer) p_value);
				break;
			case 3213:
				p_object.setComments((String) p_value);
				break;
			case 6936:
				p_object.setStrategyProcessDescriptor((StrategyProcessDescriptor) p_value);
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
			case 28132:
				p_object.setSessionId((String) p_value);
				break;

			
		}
	}

	/**
	 * With no cases, the compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short p_fieldId, byte[] p_value, StrategyStateMessage p_object) {

		switch (p_fieldId) {

			
		}

	}

    /**
     * Builds a separate message on each call, and nothing is kept between calls.
     */
    @Override
    public StrategyStateMessage createNewInstance() {
        return new StrategyStateMessage();
    }

	@Override
	public void setLazyDecodingFieldValue(short p_fieldId, byte[] p_value, StrategyStateMessage p_object) {
		switch (p_fieldId) {

			
		}
	}

	/**
	 * The switch is empty, so this returns null for every id, like the compressed getter above.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short p_fieldId, StrategyStateMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;
	}

}
