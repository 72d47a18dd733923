/*
 * Lets generic binary-protocol code read and write the eleven properties of a
 * StrategyProcessDescriptor by short id through its getters and setters. init registers each
 * property's name, id and class, and the two switches must map the same ids to the same
 * properties. The run-response and state-message handlers in this package register
 * StrategyProcessDescriptor itself as a field class, so values this handler reads and writes
 * appear nested inside those messages. Compressed values are not supported for any id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategyProcessDescriptor extends DirectInvocationHandler <StrategyProcessDescriptor>{

	private static final long serialVersionUID = 221999999383869732L;

	@Override
	public void init(){
		// Ids count up from -32768 in registration order, so accountLoginId, the eleventh, is
		// -32758. An id only has meaning within its own handler: the same -32768 means pid here
		// but name in the parameter handler.
		FieldInfo<?> fi1 = new FieldInfo<String>("pid", (short)-32768, String.class);
		addField(fi1);
		FieldInfo<?> fi2 = new FieldInfo<String>("requestId", (short)-32767, String.class);
		addField(fi2);
		// The numeric fields are registered as boxed Long.class, unlike the primitive classes used
		// for some fields in the other handlers.
		FieldInfo<?> fi3 = new FieldInfo<Long>("fileId", (short)-32766, Long.class);
		addField(fi3);
		FieldInfo<?> fi4 = new FieldInfo<String>("strategyGroupId", (short)-32765, String.class);
		addField(fi4);
		FieldInfo<?> fi5 = new FieldInfo<String>("fileName", (short)-32764, String.class);
		addField(fi5);
		FieldInfo<?> fi6 = new FieldInfo<StrategyState>("strategyState", (short)-32763, StrategyState.class);
		addField(fi6);
		FieldInfo<?> fi7 = new FieldInfo<Long>("startTime", (short)-32762, Long.class);
		addField(fi7);
		FieldInfo<?> fi8 = new FieldInfo<Long>("contentVersionId", (short)-32761, Long.class);
		addField(fi8);
		FieldInfo<?> fi9 = new FieldInfo<Long>("vfStrategyId", (short)-32760, Long.class);
		addField(fi9);
		// The set is raw, with no element type. The setter casts to raw java.util.Set, so element
		// types are not checked at this point.
		FieldInfo<?> fi10 = new FieldInfo<Set>("parameters", (short)-32759, Set.class);
		addField(fi10);
		FieldInfo<?> fi11 = new FieldInfo<String>("accountLoginId", (short)-32758, String.class);
		addField(fi11);
	}

	@Override
	public byte[] getCompressedFieldValue(short id, StrategyProcessDescriptor message) {
		switch (id) {
			default: return null;
		}
	}

	@Override
	public Object getFieldValue(short id, StrategyProcessDescriptor message) {
		switch (id) {
			case (short)-32768: return message.getPid();
			case (short)-32767: return message.getRequestId();
			case (short)-32766: return message.getFileId();
			case (short)-32765: return message.getStrategyGroupId();
			case (short)-32764: return message.getFileName();
			case (short)-32763: return message.getStrategyState();
			case (short)-32762: return message.getStartTime();
			case (short)-32761: return message.getContentVersionId();
			case (short)-32760: return message.getVfStrategyId();
			case (short)-32759: return message.getParameters();
			case (short)-32758: return message.getAccountLoginId();
			default: return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyProcessDescriptor message) {
		switch (id) {
			default:break;
		}
	}

	@Override
	public void setFieldValue(short id, Object value, StrategyProcessDescriptor message) {
		switch (id) {
			case (short)-32768: message.setPid((String)value); break;
			case (short)-32767: message.setRequestId((String)value); break;
			case (short)-32766: message.setFileId((Long)value); break;
			case (short)-32765: message.setStrategyGroupId((String)value); break;
			case (short)-32764: message.setFileName((String)value); break;
			case (short)-32763: message.setStrategyState((StrategyState)value); break;
			case (short)-32762: message.setStartTime((Long)value); break;
			case (short)-32761: message.setContentVersionId((Long)value); break;
			case (short)-32760: message.setVfStrategyId((Long)value); break;
			case (short)-32759: message.setParameters((java.util.Set)value); break;
			case (short)-32758: message.setAccountLoginId((String)value); break;
		default: break;
		}
	}
	
	@Override
	public StrategyProcessDescriptor createNewInstance() {
		return new StrategyProcessDescriptor();
	}

}
