/*
 * Maps a DisclaimerUpdatedMessage's collection of actual disclaimers, plus the eight common
 * message fields, to short field ids for the binary protocol layer. init registers each field's
 * name, id and class. getFieldValue and setFieldValue route each id to the matching accessor, and
 * createNewInstance gives decoding an empty message to fill. The compressed and lazy hooks have no
 * cases, so this message moves only through the plain get and set paths.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerUpdatedMessage extends DirectInvocationHandler<DisclaimerUpdatedMessage> {
	private static final long serialVersionUID=222000000066712309L;

	@Override
	public void init() {
		FieldInfo<?> fi;
		// The field is registered as raw Set.class, so the handler records no element type for the
		// collection.
		fi=new FieldInfo<Set>("actualDisclaimers", (short)-5400, Set.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
		super.addField(fi);
		fi=new FieldInfo<String>("userId", (short)-31160, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("requestId", (short)17261, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("accountLoginId", (short)9208, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("sourceNode", (short)15729, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("counter", (short)-23568, Long.class);
		super.addField(fi);
	}

	/**
	 * Returns the accessor result for a known id. For example, id -5400 returns
	 * o.getActualDisclaimers() as it stands, and any id not listed returns null.
	 */
	@Override
	public Object getFieldValue(short id, DisclaimerUpdatedMessage o) {
		switch (id) {
		case (short)-5400: return o.getActualDisclaimers(); 
		case (short)-29489: return o.getSynchRequestId(); 
		case (short)-31160: return o.getUserId(); 
		case (short)17261: return o.getRequestId(); 
		case (short)9208: return o.getAccountLoginId(); 
		case (short)15729: return o.getSourceNode(); 
		case (short)-23478: return o.getSourceServiceType(); 
		case (short)-28332: return o.getTimestamp(); 
		case (short)-23568: return o.getCounter(); 
		default: return null;
		}
	}

	@Override
	public byte[] getCompressedFieldValue(short id, DisclaimerUpdatedMessage o) {
		switch (id) {
		default: return null;
		}
	}

	/**
	 * The raw (Set) cast checks only that value is a Set and does not check its elements. A
	 * non-Set value throws ClassCastException. Unknown ids are ignored.
	 */
	@Override
	public void setFieldValue(short id, Object value, DisclaimerUpdatedMessage o) {
		switch (id) {
		case (short)-5400: o.setActualDisclaimers((Set)value);
			return;
		case (short)-29489: o.setSynchRequestId((Long)value);
			return;
		case (short)-31160: o.setUserId((String)value);
			return;
		case (short)17261: o.setRequestId((String)value);
			return;
		case (short)9208: o.setAccountLoginId((String)value);
			return;
		case (short)15729: o.setSourceNode((String)value);
			return;
		case (short)-23478: o.setSourceServiceType((String)value);
			return;
		case (short)-28332: o.setTimestamp((Long)value);
			return;
		case (short)-23568: o.setCounter((Long)value);
			return;
		default: return;
		}
	}

	@Override
	public void setCompressedFieldValue(short id, byte[] value, DisclaimerUpdatedMessage o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * Gives decoding an empty message built by the no-argument constructor.
	 */
	@Override
	public DisclaimerUpdatedMessage createNewInstance() {
		return new DisclaimerUpdatedMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerUpdatedMessage o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * No lazily decoded fields exist here, so every id returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short id, DisclaimerUpdatedMessage o) {
		switch (id) {
		default: return null;
		}
	}
}
