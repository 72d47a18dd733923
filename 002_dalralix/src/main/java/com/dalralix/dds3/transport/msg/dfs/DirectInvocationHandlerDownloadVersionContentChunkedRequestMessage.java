/*
 * Maps all sixteen properties of a DownloadVersionContentChunkedRequestMessage to short field ids,
 * so the binary protocol layer can encode and decode the message through direct accessor calls.
 * init registers the eight request-specific fields first: version, key hash, sequence number,
 * security hash, environment key, client version, user name and session id. It then registers the
 * eight common fields that the other handlers here register under the same ids. getFieldValue and
 * setFieldValue dispatch on those ids, and createNewInstance gives decoding a blank message. The
 * compressed and lazy-decoding hooks carry no cases, so every field travels as a plain value.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadVersionContentChunkedRequestMessage extends DirectInvocationHandler<DownloadVersionContentChunkedRequestMessage> {
	private static final long serialVersionUID=222000000891678029L;

	/**
	 * The order of addField calls differs from the order of switch cases in other handlers, which
	 * is harmless because lookups below go by id. Every id added here needs a matching case in
	 * both switches.
	 */
	@Override
	public void init() {
		FieldInfo<?> fi;
		// Several numeric fields, including versionId, seqNum, securityHash and clientVersion, are
		// declared as Long, so values read and written for them are boxed Long objects.
		fi=new FieldInfo<Long>("versionId", (short)21766, Long.class);
		super.addField(fi);
		fi=new FieldInfo<String>("keyHash", (short)25103, String.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("seqNum", (short)-18544, Long.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("securityHash", (short)5113, Long.class);
		super.addField(fi);
		fi=new FieldInfo<String>("wlEnvironmentKey", (short)-28222, String.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("clientVersion", (short)-2729, Long.class);
		super.addField(fi);
		fi=new FieldInfo<String>("userName", (short)14530, String.class);
		super.addField(fi);
		fi=new FieldInfo<String>("sessionId", (short)28132, String.class);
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
	 * Each case forwards to the matching getter. For example, id -18544 returns o.getSeqNum() and
	 * id 28132 returns o.getSessionId(). An id outside the sixteen registered ones returns null.
	 */
	@Override
	public Object getFieldValue(short id, DownloadVersionContentChunkedRequestMessage o) {
		switch (id) {
		case (short)21766: return o.getVersionId(); 
		case (short)25103: return o.getKeyHash(); 
		case (short)-18544: return o.getSeqNum(); 
		case (short)5113: return o.getSecurityHash(); 
		case (short)-28222: return o.getWlEnvironmentKey(); 
		case (short)-2729: return o.getClientVersion(); 
		case (short)14530: return o.getUserName(); 
		case (short)28132: return o.getSessionId(); 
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

	/**
	 * No field of this request is stored compressed, so every id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short id, DownloadVersionContentChunkedRequestMessage o) {
		switch (id) {
		default: return null;
		}
	}

	/**
	 * The cast in each branch must match the class given in init. Passing a String for id 21766,
	 * for instance, would throw ClassCastException before setVersionId runs. An unrecognised id
	 * returns without changing o.
	 */
	@Override
	public void setFieldValue(short id, Object value, DownloadVersionContentChunkedRequestMessage o) {
		switch (id) {
		// A null value passes the Long cast unchanged and reaches the setter as null.
		case (short)21766: o.setVersionId((Long)value);
			return;
		case (short)25103: o.setKeyHash((String)value);
			return;
		case (short)-18544: o.setSeqNum((Long)value);
			return;
		case (short)5113: o.setSecurityHash((Long)value);
			return;
		case (short)-28222: o.setWlEnvironmentKey((String)value);
			return;
		case (short)-2729: o.setClientVersion((Long)value);
			return;
		case (short)14530: o.setUserName((String)value);
			return;
		case (short)28132: o.setSessionId((String)value);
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
	public void setCompressedFieldValue(short id, byte[] value, DownloadVersionContentChunkedRequestMessage o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * Decoding fills this fresh instance through repeated setFieldValue calls, one per received
	 * id.
	 */
	@Override
	public DownloadVersionContentChunkedRequestMessage createNewInstance() {
		return new DownloadVersionContentChunkedRequestMessage();
	}

	/**
	 * No field is decoded lazily here, so the bytes are discarded for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, DownloadVersionContentChunkedRequestMessage o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * Every id returns null, because no field keeps a raw encoded form for later decoding.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short id, DownloadVersionContentChunkedRequestMessage o) {
		switch (id) {
		default: return null;
		}
	}
}
