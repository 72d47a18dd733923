/*
 * Maps the fifteen properties of a DownloadVersionContentChunkedResponseMessage to short field ids
 * for the binary protocol layer. These include a last-message flag, the security hash, a
 * compression method name, the raw content bytes and the server version, plus the session and
 * common fields. init registers names, ids and classes. getFieldValue and setFieldValue route ids
 * to accessors, and createNewInstance gives decoding an empty response. The content goes through
 * the plain get and set paths as a byte array, while the compression method travels as a separate
 * String field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadVersionContentChunkedResponseMessage extends DirectInvocationHandler<DownloadVersionContentChunkedResponseMessage> {
	private static final long serialVersionUID=222000001292618833L;

	/**
	 * securityHash, userName and sessionId reuse the ids that the chunked request handler assigns
	 * to its fields of the same names.
	 */
	@Override
	public void init() {
		FieldInfo<?> fi;
		// lastMessage uses the Boolean wrapper class, so its value is boxed and may be null.
		fi=new FieldInfo<Boolean>("lastMessage", (short)-9404, Boolean.class);
		super.addField(fi);
		fi=new FieldInfo<Long>("securityHash", (short)5113, Long.class);
		super.addField(fi);
		fi=new FieldInfo<String>("compressionMethod", (short)3202, String.class);
		super.addField(fi);
		// content is registered with byte[].class and handled as an ordinary field, not through
		// the compressed or lazy hooks below.
		fi=new FieldInfo<byte[]>("content", (short)7821, byte[].class);
		super.addField(fi);
		fi=new FieldInfo<Long>("serverVersion", (short)-7648, Long.class);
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
	 * For example, id 7821 returns whatever array o.getContent() holds, and id 3202 returns the
	 * compression method name. Any unregistered id returns null.
	 */
	@Override
	public Object getFieldValue(short id, DownloadVersionContentChunkedResponseMessage o) {
		switch (id) {
		case (short)-9404: return o.getLastMessage(); 
		case (short)5113: return o.getSecurityHash(); 
		case (short)3202: return o.getCompressionMethod(); 
		case (short)7821: return o.getContent(); 
		case (short)-7648: return o.getServerVersion(); 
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
	 * No field is routed through the compressed path, content included, so every id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short id, DownloadVersionContentChunkedResponseMessage o) {
		switch (id) {
		default: return null;
		}
	}

	/**
	 * Each value is cast to the class registered in init, and a mismatch throws
	 * ClassCastException. For example, id 7821 requires a byte[] and id -9404 requires a Boolean.
	 * Unknown ids are ignored.
	 */
	@Override
	public void setFieldValue(short id, Object value, DownloadVersionContentChunkedResponseMessage o) {
		switch (id) {
		case (short)-9404: o.setLastMessage((Boolean)value);
			return;
		case (short)5113: o.setSecurityHash((Long)value);
			return;
		case (short)3202: o.setCompressionMethod((String)value);
			return;
		case (short)7821: o.setContent((byte[])value);
			return;
		case (short)-7648: o.setServerVersion((Long)value);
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
	public void setCompressedFieldValue(short id, byte[] value, DownloadVersionContentChunkedResponseMessage o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * Supplies the empty response that decoding fills through setFieldValue.
	 */
	@Override
	public DownloadVersionContentChunkedResponseMessage createNewInstance() {
		return new DownloadVersionContentChunkedResponseMessage();
	}

	@Override
	public void setLazyDecodingFieldValue(short id, byte[] value, DownloadVersionContentChunkedResponseMessage o) {
		switch (id) {
		default: return;
		}
	}

	/**
	 * Lazy decoding is not used for any field here, so every id returns null.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short id, DownloadVersionContentChunkedResponseMessage o) {
		switch (id) {
		default: return null;
		}
	}
}
