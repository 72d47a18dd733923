/*
 * Maps each field of a ModifyOpenRequestMessage (ticket, stop loss, take profit, platform, notes,
 * mode and the common routing fields) to a short id and a value type, and reads or writes it
 * through direct getter and setter calls picked by a switch. init registers the fourteen fields.
 * getFieldValue and setFieldValue serve the same ids, and createNewInstance gives the empty
 * message that decoding fills in. No id goes through the compressed or lazy-decoding hooks in this
 * handler.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerModifyOpenRequestMessage extends DirectInvocationHandler<ModifyOpenRequestMessage> {
	/**
	 * Fixed serialization version; changing it breaks deserialization of handler instances
	 * serialized under the old value.
	 */
	private static final long serialVersionUID = 221999998177096358L;

	@SuppressWarnings("rawtypes")
	public void init() {
		// Ids must be distinct within this class, since a repeated case label in the switches
		// below would not compile. ticket (17184), notes and mode reuse the ids of the other
		// modify handlers here.
		FieldInfo fi = null;
		fi = new FieldInfo("ticket", (short)17184, Long.class);
		addField(fi);
		fi = new FieldInfo("stopLoss", (short)-5879, Double.class);
		addField(fi);
		fi = new FieldInfo("takeProfit", (short)24446, Double.class);
		addField(fi);
		// PlatformType is carried as its own enum-like type, not as a string or number.
		fi = new FieldInfo("platform", (short)-29522, PlatformType.class);
		addField(fi);
		fi = new FieldInfo("notes", (short)-20818, String.class);
		addField(fi);
		// mode is registered as byte.class, while setFieldValue casts the value to Byte.
		fi = new FieldInfo("mode", (short)-13763, byte.class);
		addField(fi);
		fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
		addField(fi);
		fi = new FieldInfo("userId", (short)-31160, String.class);
		addField(fi);
		fi = new FieldInfo("requestId", (short)17261, String.class);
		addField(fi);
		fi = new FieldInfo("accountLoginId", (short)9208, String.class);
		addField(fi);
		fi = new FieldInfo("sourceNode", (short)15729, String.class);
		addField(fi);
		fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
		addField(fi);
		fi = new FieldInfo("timestamp", (short)-28332, Long.class);
		addField(fi);
		fi = new FieldInfo("counter", (short)-23568, Long.class);
		addField(fi);
	}

	/**
	 * Case order does not matter because Java matches by value; each of the fourteen ids
	 * registered in init has a case.
	 */
	@Override
	public Object getFieldValue(short id, ModifyOpenRequestMessage message) {
		switch (id) {
			case (short)-31160: return message.getUserId();
			case (short)-29489: return message.getSynchRequestId();
			case (short)-28332: return message.getTimestamp();
			case (short)-23568: return message.getCounter();
			case (short)-23478: return message.getSourceServiceType();
			case (short)9208: return message.getAccountLoginId();
			case (short)15729: return message.getSourceNode();
			case (short)17261: return message.getRequestId();
			case (short)17184: return message.getTicket();
			case (short)24446: return message.getTakeProfit();
			case (short)-5879: return message.getStopLoss();
			case (short)-20818: return message.getNotes();
			case (short)-13763: return message.getMode();
			case (short)-29522: return message.getPlatform();
			// Any id not registered above returns null.
			default : return null;
		}
	}
	/**
	 * No field is compressed, so any id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short id, ModifyOpenRequestMessage message) {
		switch (id) {
			default : return null;
		}
	}

	/**
	 * Each value is cast to its registered type before the setter call: for example, id -5879 with
	 * a Double 1.25 calls setStopLoss(1.25), while a Float would throw ClassCastException. Unknown
	 * ids are ignored.
	 */
	@Override
	public void setFieldValue(short id, Object v, ModifyOpenRequestMessage message) {
		switch (id) {
			case (short)-31160: message.setUserId((String)v); break;
			case (short)-29489: message.setSynchRequestId((Long)v); break;
			case (short)-28332: message.setTimestamp((Long)v); break;
			case (short)-23568: message.setCounter((Long)v); break;
			case (short)-23478: message.setSourceServiceType((String)v); break;
			case (short)9208: message.setAccountLoginId((String)v); break;
			case (short)15729: message.setSourceNode((String)v); break;
			case (short)17261: message.setRequestId((String)v); break;
			case (short)17184: message.setTicket((Long)v); break;
			case (short)24446: message.setTakeProfit((Double)v); break;
			case (short)-5879: message.setStopLoss((Double)v); break;
			case (short)-20818: message.setNotes((String)v); break;
			case (short)-13763: message.setMode((Byte)v); break;
			case (short)-29522: message.setPlatform((PlatformType)v); break;
		}
	}

	/**
	 * Empty switch: compressed input is dropped for every id.
	 */
	@Override
	public void setCompressedFieldValue(short id, byte[] b, ModifyOpenRequestMessage message) {
		switch (id) {
		}
	}

	/**
	 * Returns a new, unpopulated message for decoding to fill.
	 */
	@Override
	public ModifyOpenRequestMessage createNewInstance() {
		return new ModifyOpenRequestMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short n, byte[] value, ModifyOpenRequestMessage message) {
		switch (n) {
		}
	}

	/**
	 * No lazily decoded fields, so any id returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short n, ModifyOpenRequestMessage message) {
		switch (n) {
		}
		return null;
	}

}
