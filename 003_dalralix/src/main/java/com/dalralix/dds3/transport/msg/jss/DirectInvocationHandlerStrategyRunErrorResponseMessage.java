/*
 * Lets generic binary-protocol code read and write the ten properties of a
 * StrategyRunErrorResponseMessage by short id. init registers each property's name, id and class,
 * and the get and set switches dispatch the same ids to the matching accessors. createNewInstance
 * provides the object that setFieldValue fills. The compressed-value methods have no cases, so
 * they return null and store nothing.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyRunErrorResponseMessage extends DirectInvocationHandler <StrategyRunErrorResponseMessage>{

	private static final long serialVersionUID = 221999998193401327L;

	@Override
	public void init(){
		// errorCode is registered as primitive int.class, yet setFieldValue casts its value to
		// Integer. The value therefore travels boxed through this handler.
		FieldInfo<?> fi1 = new FieldInfo<Integer>("errorCode", (short)-32768, int.class);
		addField(fi1);
		// Ids continue upward from -32768, so timestamp, the tenth field, is -32768 + 9 = -32759.
		FieldInfo<?> fi2 = new FieldInfo<String>("reason", (short)-32767, String.class);
		addField(fi2);
		FieldInfo<?> fi3 = new FieldInfo<String>("sessionId", (short)-32766, String.class);
		addField(fi3);
		FieldInfo<?> fi4 = new FieldInfo<Long>("synchRequestId", (short)-32765, Long.class);
		addField(fi4);
		FieldInfo<?> fi5 = new FieldInfo<String>("userId", (short)-32764, String.class);
		addField(fi5);
		FieldInfo<?> fi6 = new FieldInfo<String>("requestId", (short)-32763, String.class);
		addField(fi6);
		FieldInfo<?> fi7 = new FieldInfo<String>("accountLoginId", (short)-32762, String.class);
		addField(fi7);
		FieldInfo<?> fi8 = new FieldInfo<String>("sourceNode", (short)-32761, String.class);
		addField(fi8);
		FieldInfo<?> fi9 = new FieldInfo<String>("sourceServiceType", (short)-32760, String.class);
		addField(fi9);
		FieldInfo<?> fi10 = new FieldInfo<Long>("timestamp", (short)-32759, Long.class);
		addField(fi10);
	}

	@Override
	public byte[] getCompressedFieldValue(short id, StrategyRunErrorResponseMessage message) {
		switch (id) {
			default: return null;
		}
	}

	@Override
	public Object getFieldValue(short id, StrategyRunErrorResponseMessage message) {
		switch (id) {
			case (short)-32768: return message.getErrorCode();
			case (short)-32767: return message.getReason();
			case (short)-32766: return message.getSessionId();
			case (short)-32765: return message.getSynchRequestId();
			case (short)-32764: return message.getUserId();
			case (short)-32763: return message.getRequestId();
			case (short)-32762: return message.getAccountLoginId();
			case (short)-32761: return message.getSourceNode();
			case (short)-32760: return message.getSourceServiceType();
			case (short)-32759: return message.getTimestamp();
			default: return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyRunErrorResponseMessage message) {
		switch (id) {
			default:break;
		}
	}

	@Override
	public void setFieldValue(short id, Object value, StrategyRunErrorResponseMessage message) {
		switch (id) {
			case (short)-32768: message.setErrorCode((Integer)value); break;
			case (short)-32767: message.setReason((String)value); break;
			case (short)-32766: message.setSessionId((String)value); break;
			case (short)-32765: message.setSynchRequestId((Long)value); break;
			case (short)-32764: message.setUserId((String)value); break;
			case (short)-32763: message.setRequestId((String)value); break;
			case (short)-32762: message.setAccountLoginId((String)value); break;
			case (short)-32761: message.setSourceNode((String)value); break;
			case (short)-32760: message.setSourceServiceType((String)value); break;
			case (short)-32759: message.setTimestamp((Long)value); break;
		default: break;
		}
	}
	
	@Override
	public StrategyRunErrorResponseMessage createNewInstance() {
		return new StrategyRunErrorResponseMessage();
	}

}
