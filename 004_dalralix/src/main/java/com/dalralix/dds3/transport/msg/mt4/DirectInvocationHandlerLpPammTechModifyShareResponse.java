/*
 * Maps each field of an LpPammTechModifyShareResponse to a short numeric id and a value type, and
 * reads or writes that field through direct getter and setter calls chosen in a switch on the id.
 * init registers the eleven fields with addField. getFieldValue and setFieldValue then work by the
 * same ids, and createNewInstance supplies the empty message that setFieldValue fills in. The
 * compressed and lazy-decoding hooks handle no id here.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLpPammTechModifyShareResponse extends DirectInvocationHandler<LpPammTechModifyShareResponse> {
	/**
	 * Fixed Java serialization version; changing it makes handler instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 221999998857087697L;

	@SuppressWarnings("rawtypes")
	public void init() {
		// Each id must fit a short (-32768 to 32767): a literal like 40000 cast to short would
		// wrap to -25536 and collide silently with any field using that id.
		FieldInfo fi = null;
		// The last eight fields here, synchRequestId through counter, use the same ids as in the
		// other handlers of this package, so a shared field keeps one id across message types.
		fi = new FieldInfo("id", (short)-1307, Long.class);
		addField(fi);
		fi = new FieldInfo("code", (short)26712, Integer.class);
		addField(fi);
		fi = new FieldInfo("message", (short)18888, String.class);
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
	 * A registered id missing from this switch would read as null, so each addField entry in init
	 * needs a matching case here and in setFieldValue.
	 */
	@Override
	public Object getFieldValue(short id, LpPammTechModifyShareResponse message) {
		switch (id) {
			case (short)-31160: return message.getUserId();
			case (short)-29489: return message.getSynchRequestId();
			case (short)-28332: return message.getTimestamp();
			case (short)-23568: return message.getCounter();
			case (short)-23478: return message.getSourceServiceType();
			case (short)-1307: return message.getId();
			case (short)9208: return message.getAccountLoginId();
			case (short)15729: return message.getSourceNode();
			case (short)17261: return message.getRequestId();
			case (short)18888: return message.getMessage();
			case (short)26712: return message.getCode();
			// Unknown ids yield null rather than an error.
			default : return null;
		}
	}
	/**
	 * No field of this message is stored compressed, so any id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short id, LpPammTechModifyShareResponse message) {
		switch (id) {
			default : return null;
		}
	}

	/**
	 * Casts v to the type registered in init; for example, passing an Integer for id -1307 throws
	 * ClassCastException because setId takes a Long. Unknown ids fall through and leave the
	 * message unchanged.
	 */
	@Override
	public void setFieldValue(short id, Object v, LpPammTechModifyShareResponse message) {
		switch (id) {
			case (short)-31160: message.setUserId((String)v); break;
			case (short)-29489: message.setSynchRequestId((Long)v); break;
			case (short)-28332: message.setTimestamp((Long)v); break;
			case (short)-23568: message.setCounter((Long)v); break;
			case (short)-23478: message.setSourceServiceType((String)v); break;
			case (short)-1307: message.setId((Long)v); break;
			case (short)9208: message.setAccountLoginId((String)v); break;
			case (short)15729: message.setSourceNode((String)v); break;
			case (short)17261: message.setRequestId((String)v); break;
			case (short)18888: message.setMessage((String)v); break;
			case (short)26712: message.setCode((Integer)v); break;
		}
	}

	/**
	 * Empty switch: compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short id, byte[] b, LpPammTechModifyShareResponse message) {
		switch (id) {
		}
	}

	/**
	 * Returns a fresh, unpopulated message for setFieldValue to fill.
	 */
	@Override
	public LpPammTechModifyShareResponse createNewInstance() {
		return new LpPammTechModifyShareResponse();
	}

	@Override
	public void setLazyDecodingFieldValue(short n, byte[] value, LpPammTechModifyShareResponse message) {
		switch (n) {
		}
	}

	/**
	 * No field uses lazy decoding, so any id returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short n, LpPammTechModifyShareResponse message) {
		switch (n) {
		}
		return null;
	}

}
