/*
 * Lets generic binary-protocol code read and write the nine properties of a
 * StrategyRunResponseMessage by short id. The first property is a whole StrategyProcessDescriptor,
 * whose own fields are mapped by the descriptor handler in this package. The rest are session,
 * request and routing fields. init, getFieldValue and setFieldValue must use the same id for the
 * same property, and createNewInstance gives setFieldValue a fresh message. No id has a compressed
 * form.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyRunResponseMessage extends DirectInvocationHandler <StrategyRunResponseMessage>{

	private static final long serialVersionUID = 221999999283171669L;

	@Override
	public void init(){
		// The nested descriptor is registered by its class. This handler only passes the object
		// through its getter and setter and never reads its contents.
		FieldInfo<?> fi1 = new FieldInfo<StrategyProcessDescriptor>("strategyProcessDescriptor", (short)-32768, StrategyProcessDescriptor.class);
		addField(fi1);
		FieldInfo<?> fi2 = new FieldInfo<String>("sessionId", (short)-32767, String.class);
		addField(fi2);
		// Ids run from -32768 upward, so timestamp, the ninth field, is -32768 + 8 = -32760.
		FieldInfo<?> fi3 = new FieldInfo<Long>("synchRequestId", (short)-32766, Long.class);
		addField(fi3);
		FieldInfo<?> fi4 = new FieldInfo<String>("userId", (short)-32765, String.class);
		addField(fi4);
		FieldInfo<?> fi5 = new FieldInfo<String>("requestId", (short)-32764, String.class);
		addField(fi5);
		FieldInfo<?> fi6 = new FieldInfo<String>("accountLoginId", (short)-32763, String.class);
		addField(fi6);
		FieldInfo<?> fi7 = new FieldInfo<String>("sourceNode", (short)-32762, String.class);
		addField(fi7);
		FieldInfo<?> fi8 = new FieldInfo<String>("sourceServiceType", (short)-32761, String.class);
		addField(fi8);
		FieldInfo<?> fi9 = new FieldInfo<Long>("timestamp", (short)-32760, Long.class);
		addField(fi9);
	}

	@Override
	public byte[] getCompressedFieldValue(short id, StrategyRunResponseMessage message) {
		switch (id) {
			default: return null;
		}
	}

	@Override
	public Object getFieldValue(short id, StrategyRunResponseMessage message) {
		switch (id) {
			case (short)-32768: return message.getStrategyProcessDescriptor();
			case (short)-32767: return message.getSessionId();
			case (short)-32766: return message.getSynchRequestId();
			case (short)-32765: return message.getUserId();
			case (short)-32764: return message.getRequestId();
			case (short)-32763: return message.getAccountLoginId();
			case (short)-32762: return message.getSourceNode();
			case (short)-32761: return message.getSourceServiceType();
			case (short)-32760: return message.getTimestamp();
			default: return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyRunResponseMessage message) {
		switch (id) {
			default:break;
		}
	}

	@Override
	public void setFieldValue(short id, Object value, StrategyRunResponseMessage message) {
		switch (id) {
			case (short)-32768: message.setStrategyProcessDescriptor((StrategyProcessDescriptor)value); break;
			case (short)-32767: message.setSessionId((String)value); break;
			case (short)-32766: message.setSynchRequestId((Long)value); break;
			case (short)-32765: message.setUserId((String)value); break;
			case (short)-32764: message.setRequestId((String)value); break;
			case (short)-32763: message.setAccountLoginId((String)value); break;
			case (short)-32762: message.setSourceNode((String)value); break;
			case (short)-32761: message.setSourceServiceType((String)value); break;
			case (short)-32760: message.setTimestamp((Long)value); break;
		default: break;
		}
	}
	
	@Override
	public StrategyRunResponseMessage createNewInstance() {
		return new StrategyRunResponseMessage();
	}

}
