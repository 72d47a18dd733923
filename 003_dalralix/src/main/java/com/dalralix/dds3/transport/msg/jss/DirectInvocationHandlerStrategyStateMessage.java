/*
 * Lets generic binary-protocol code read and write the fourteen properties of a
 * StrategyStateMessage by short id. Its properties are a nested StrategyProcessDescriptor, its own
 * StrategyState, comments, a priority, and then login, session, request and routing fields. init
 * registers each property's name, id and class, and both switches map the same ids to the matching
 * accessors. createNewInstance supplies the target for setFieldValue. The compressed-value methods
 * handle no id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyStateMessage extends DirectInvocationHandler <StrategyStateMessage>{

	private static final long serialVersionUID = 222000001284430992L;

	@Override
	public void init(){
		// Ids rise from -32768 in registration order, so the fourteenth field, timestamp, is
		// -32768 + 13 = -32755.
		FieldInfo<?> fi1 = new FieldInfo<StrategyProcessDescriptor>("strategyProcessDescriptor", (short)-32768, StrategyProcessDescriptor.class);
		addField(fi1);
		// strategyState has id -32767 here, but the descriptor handler gives its own strategyState
		// -32763. Ids are therefore only meaningful together with the handler of the message they
		// belong to.
		FieldInfo<?> fi2 = new FieldInfo<StrategyState>("strategyState", (short)-32767, StrategyState.class);
		addField(fi2);
		FieldInfo<?> fi3 = new FieldInfo<String>("comments", (short)-32766, String.class);
		addField(fi3);
		// messagePriority is registered as primitive int.class with a fourth argument of
		// Integer.valueOf(0). The only other field given such an argument is stepSize in the
		// parameter handler.
		FieldInfo<?> fi4 = new FieldInfo<Integer>("messagePriority", (short)-32765, int.class, Integer.valueOf(0));
		addField(fi4);
		FieldInfo<?> fi5 = new FieldInfo<String>("loginName", (short)-32764, String.class);
		addField(fi5);
		FieldInfo<?> fi6 = new FieldInfo<String>("accountName", (short)-32763, String.class);
		addField(fi6);
		FieldInfo<?> fi7 = new FieldInfo<String>("sessionId", (short)-32762, String.class);
		addField(fi7);
		FieldInfo<?> fi8 = new FieldInfo<Long>("synchRequestId", (short)-32761, Long.class);
		addField(fi8);
		FieldInfo<?> fi9 = new FieldInfo<String>("userId", (short)-32760, String.class);
		addField(fi9);
		FieldInfo<?> fi10 = new FieldInfo<String>("requestId", (short)-32759, String.class);
		addField(fi10);
		FieldInfo<?> fi11 = new FieldInfo<String>("accountLoginId", (short)-32758, String.class);
		addField(fi11);
		FieldInfo<?> fi12 = new FieldInfo<String>("sourceNode", (short)-32757, String.class);
		addField(fi12);
		FieldInfo<?> fi13 = new FieldInfo<String>("sourceServiceType", (short)-32756, String.class);
		addField(fi13);
		FieldInfo<?> fi14 = new FieldInfo<Long>("timestamp", (short)-32755, Long.class);
		addField(fi14);
	}

	@Override
	public byte[] getCompressedFieldValue(short id, StrategyStateMessage message) {
		switch (id) {
			default: return null;
		}
	}

	@Override
	public Object getFieldValue(short id, StrategyStateMessage message) {
		switch (id) {
			case (short)-32768: return message.getStrategyProcessDescriptor();
			case (short)-32767: return message.getStrategyState();
			case (short)-32766: return message.getComments();
			case (short)-32765: return message.getMessagePriority();
			case (short)-32764: return message.getLoginName();
			case (short)-32763: return message.getAccountName();
			case (short)-32762: return message.getSessionId();
			case (short)-32761: return message.getSynchRequestId();
			case (short)-32760: return message.getUserId();
			case (short)-32759: return message.getRequestId();
			case (short)-32758: return message.getAccountLoginId();
			case (short)-32757: return message.getSourceNode();
			case (short)-32756: return message.getSourceServiceType();
			case (short)-32755: return message.getTimestamp();
			default: return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyStateMessage message) {
		switch (id) {
			default:break;
		}
	}

	@Override
	public void setFieldValue(short id, Object value, StrategyStateMessage message) {
		switch (id) {
			case (short)-32768: message.setStrategyProcessDescriptor((StrategyProcessDescriptor)value); break;
			case (short)-32767: message.setStrategyState((StrategyState)value); break;
			case (short)-32766: message.setComments((String)value); break;
			case (short)-32765: message.setMessagePriority((Integer)value); break;
			case (short)-32764: message.setLoginName((String)value); break;
			case (short)-32763: message.setAccountName((String)value); break;
			case (short)-32762: message.setSessionId((String)value); break;
			case (short)-32761: message.setSynchRequestId((Long)value); break;
			case (short)-32760: message.setUserId((String)value); break;
			case (short)-32759: message.setRequestId((String)value); break;
			case (short)-32758: message.setAccountLoginId((String)value); break;
			case (short)-32757: message.setSourceNode((String)value); break;
			case (short)-32756: message.setSourceServiceType((String)value); break;
			case (short)-32755: message.setTimestamp((Long)value); break;
		default: break;
		}
	}
	
	@Override
	public StrategyStateMessage createNewInstance() {
		return new StrategyStateMessage();
	}

}
