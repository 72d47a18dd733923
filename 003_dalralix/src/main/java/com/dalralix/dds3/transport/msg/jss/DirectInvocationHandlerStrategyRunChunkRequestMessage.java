/*
 * Lets generic binary-protocol code read and write the eighteen properties of a
 * StrategyRunChunkRequestMessage by short id. init registers a name, an id and a class for each
 * property. getFieldValue and setFieldValue switch on the same ids to call the matching getter or
 * setter, and createNewInstance supplies the object to fill. The properties are file details and
 * raw content, two raw sets, an order number and a finished flag, and then identity, session and
 * routing fields. No id supports the compressed-value path.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategyRunChunkRequestMessage extends DirectInvocationHandler <StrategyRunChunkRequestMessage>{

	private static final long serialVersionUID = 221999998156131220L;

	@Override
	public void init(){
		// Ids rise by one from -32768, so the eighteenth field, timestamp, is -32768 + 17 =
		// -32751. Adding a field means taking -32750 and adding a case in both switches. Without
		// the switch cases, reads return null and writes are dropped.
		FieldInfo<?> fi1 = new FieldInfo<Long>("fileId", (short)-32768, Long.class);
		addField(fi1);
		FieldInfo<?> fi2 = new FieldInfo<String>("fileName", (short)-32767, String.class);
		addField(fi2);
		FieldInfo<?> fi3 = new FieldInfo<String>("strategyGroupId", (short)-32766, String.class);
		addField(fi3);
		// The byte array is registered as an ordinary field class. It goes through getFieldValue
		// and setFieldValue, not through the compressed-value methods, which ignore every id.
		FieldInfo<?> fi4 = new FieldInfo<byte[]>("fileContent", (short)-32765, byte[].class);
		addField(fi4);
		// Both sets are raw. Their elements are not type-checked here, because setFieldValue casts
		// only to raw java.util.Set.
		FieldInfo<?> fi5 = new FieldInfo<Set>("parameters", (short)-32764, Set.class);
		addField(fi5);
		FieldInfo<?> fi6 = new FieldInfo<Set>("instruments", (short)-32763, Set.class);
		addField(fi6);
		// messageOrder and finished use the boxed classes Integer.class and Boolean.class. The
		// flags in the parameter handler use primitive classes instead.
		FieldInfo<?> fi7 = new FieldInfo<Integer>("messageOrder", (short)-32762, Integer.class);
		addField(fi7);
		FieldInfo<?> fi8 = new FieldInfo<Boolean>("finished", (short)-32761, Boolean.class);
		addField(fi8);
		FieldInfo<?> fi9 = new FieldInfo<String>("loginName", (short)-32760, String.class);
		addField(fi9);
		FieldInfo<?> fi10 = new FieldInfo<String>("accountName", (short)-32759, String.class);
		addField(fi10);
		FieldInfo<?> fi11 = new FieldInfo<String>("sessionId", (short)-32758, String.class);
		addField(fi11);
		FieldInfo<?> fi12 = new FieldInfo<Long>("synchRequestId", (short)-32757, Long.class);
		addField(fi12);
		FieldInfo<?> fi13 = new FieldInfo<String>("userId", (short)-32756, String.class);
		addField(fi13);
		FieldInfo<?> fi14 = new FieldInfo<String>("requestId", (short)-32755, String.class);
		addField(fi14);
		FieldInfo<?> fi15 = new FieldInfo<String>("accountLoginId", (short)-32754, String.class);
		addField(fi15);
		FieldInfo<?> fi16 = new FieldInfo<String>("sourceNode", (short)-32753, String.class);
		addField(fi16);
		FieldInfo<?> fi17 = new FieldInfo<String>("sourceServiceType", (short)-32752, String.class);
		addField(fi17);
		FieldInfo<?> fi18 = new FieldInfo<Long>("timestamp", (short)-32751, Long.class);
		addField(fi18);
	}

	@Override
	public byte[] getCompressedFieldValue(short id, StrategyRunChunkRequestMessage message) {
		switch (id) {
			default: return null;
		}
	}

	@Override
	public Object getFieldValue(short id, StrategyRunChunkRequestMessage message) {
		switch (id) {
			case (short)-32768: return message.getFileId();
			case (short)-32767: return message.getFileName();
			case (short)-32766: return message.getStrategyGroupId();
			case (short)-32765: return message.getFileContent();
			case (short)-32764: return message.getParameters();
			case (short)-32763: return message.getInstruments();
			case (short)-32762: return message.getMessageOrder();
			case (short)-32761: return message.getFinished();
			case (short)-32760: return message.getLoginName();
			case (short)-32759: return message.getAccountName();
			case (short)-32758: return message.getSessionId();
			case (short)-32757: return message.getSynchRequestId();
			case (short)-32756: return message.getUserId();
			case (short)-32755: return message.getRequestId();
			case (short)-32754: return message.getAccountLoginId();
			case (short)-32753: return message.getSourceNode();
			case (short)-32752: return message.getSourceServiceType();
			case (short)-32751: return message.getTimestamp();
			default: return null;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, StrategyRunChunkRequestMessage message) {
		switch (id) {
			default:break;
		}
	}

	@Override
	public void setFieldValue(short id, Object value, StrategyRunChunkRequestMessage message) {
		switch (id) {
			case (short)-32768: message.setFileId((Long)value); break;
			case (short)-32767: message.setFileName((String)value); break;
			case (short)-32766: message.setStrategyGroupId((String)value); break;
			case (short)-32765: message.setFileContent((byte[])value); break;
			case (short)-32764: message.setParameters((java.util.Set)value); break;
			case (short)-32763: message.setInstruments((java.util.Set)value); break;
			case (short)-32762: message.setMessageOrder((Integer)value); break;
			case (short)-32761: message.setFinished((Boolean)value); break;
			case (short)-32760: message.setLoginName((String)value); break;
			case (short)-32759: message.setAccountName((String)value); break;
			case (short)-32758: message.setSessionId((String)value); break;
			case (short)-32757: message.setSynchRequestId((Long)value); break;
			case (short)-32756: message.setUserId((String)value); break;
			case (short)-32755: message.setRequestId((String)value); break;
			case (short)-32754: message.setAccountLoginId((String)value); break;
			case (short)-32753: message.setSourceNode((String)value); break;
			case (short)-32752: message.setSourceServiceType((String)value); break;
			case (short)-32751: message.setTimestamp((Long)value); break;
		default: break;
		}
	}
	
	@Override
	public StrategyRunChunkRequestMessage createNewInstance() {
		return new StrategyRunChunkRequestMessage();
	}

}
