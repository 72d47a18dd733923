/*
 * Binds the fields of a RewriteVersionContentChunkedRequestMessage to 16-bit ids for the generic
 * binary transport. init declares each field's name, id and type to the base handler.
 * getFieldValue and setFieldValue translate an id into the matching getter or setter. The raw
 * content bytes travel as an ordinary byte[] field through these same two methods, not through the
 * compressed or lazy hooks, which handle no field at all. Ids for the shared request fields, such
 * as userId -31160 and timestamp -28332, are identical to those in the other handlers shown. Any
 * new field needs a matching id in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * DirectInvocationHandler for
 * {@link com.dalralix.dds3.transport.msg.dfs.RewriteVersionContentChunkedRequestMessage}
 */
public class DirectInvocationHandlerRewriteVersionContentChunkedRequestMessage extends DirectInvocationHandler<RewriteVersionContentChunkedRequestMessage> {

	/**
	 * Fixed serialization version for this handler class, so recompiling alone does not invalidate
	 * earlier serialized instances.
	 */
	private static final long serialVersionUID = 221999999579823205L;

	/**
	 * Registers 21 fields with addField. Every id here has a matching case in both getFieldValue
	 * and setFieldValue. The registration order differs from the switch order, and the switches do
	 * not depend on it.
	 */
	@SuppressWarnings("rawtypes")
	public void init() {
	    FieldInfo<?> info = null;

		info = new FieldInfo("versionId", (short)21766, Long.class);
		addField(info);

		info = new FieldInfo("fileName", (short)-32610, String.class);
		addField(info);

		// Registered with the wrapper Boolean.class, unlike lastMessage below, which uses the
		// primitive boolean.class.
		info = new FieldInfo("grantAccessForCurrentPlatformOnly", (short)-24590, Boolean.class);
		addField(info);

		info = new FieldInfo("seqNum", (short)-18544, Long.class);
		addField(info);

		// A primitive boolean read through isLastMessage(), so getFieldValue returns it autoboxed.
		info = new FieldInfo("lastMessage", (short)-6227, boolean.class);
		addField(info);

		info = new FieldInfo("chunkGroupId", (short)-28169, Long.class);
		addField(info);

		info = new FieldInfo("compressionMethod", (short)3202, String.class);
		addField(info);

		info = new FieldInfo("notCompressedFullFileSize", (short)27169, Long.class);
		addField(info);

		// The payload is declared as a plain byte[] and goes through the normal get and set paths.
		// This handler does no compression itself, whatever compressionMethod holds.
		info = new FieldInfo("content", (short)7821, byte[].class);
		addField(info);

		info = new FieldInfo("wlEnvironmentKey", (short)-28222, String.class);
		addField(info);

		info = new FieldInfo("clientVersion", (short)-2729, Long.class);
		addField(info);

		info = new FieldInfo("userName", (short)14530, String.class);
		addField(info);

		info = new FieldInfo("sessionId", (short)28132, String.class);
		addField(info);

		info = new FieldInfo("synchRequestId", (short)-29489, Long.class);
		addField(info);

		info = new FieldInfo("userId", (short)-31160, String.class);
		addField(info);

		info = new FieldInfo("requestId", (short)17261, String.class);
		addField(info);

		info = new FieldInfo("accountLoginId", (short)9208, String.class);
		addField(info);

		info = new FieldInfo("sourceNode", (short)15729, String.class);
		addField(info);

		info = new FieldInfo("sourceServiceType", (short)-23478, String.class);
		addField(info);

		info = new FieldInfo("timestamp", (short)-28332, Long.class);
		addField(info);

		info = new FieldInfo("counter", (short)-23568, Long.class);
		addField(info);
	}

	/**
	 * Dispatches on the id to the matching getter. For example, id 21766 returns getVersionId(),
	 * and id -6227 returns the boxed result of isLastMessage().
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object getFieldValue(short fieldId, RewriteVersionContentChunkedRequestMessage message) {
		switch(fieldId) {
	    case (short)-31160:
	        // userId
	        return message.getUserId();
	    case (short)9208:
	        // accountLoginId
	        return message.getAccountLoginId();
	    case (short)21766:
	        // versionId
	        return message.getVersionId();
	    case (short)-29489:
	        // synchRequestId
	        return message.getSynchRequestId();
	    case (short)-18544:
	        // seqNum
	        return message.getSeqNum();
	    case (short)-28169:
	        // chunkGroupId
	        return message.getChunkGroupId();
	    case (short)28132:
	        // sessionId
	        return message.getSessionId();
	    case (short)-32610:
	        // fileName
	        return message.getFileName();
	    case (short)-28222:
	        // wlEnvironmentKey
	        return message.getWlEnvironmentKey();
	    // Returns whatever getContent() returns; the handler adds no copying or transformation of
	    // the array.
	    case (short)7821:
	        // content
	        return message.getContent();
	    case (short)-24590:
	        // grantAccessForCurrentPlatformOnly
	        return message.getGrantAccessForCurrentPlatformOnly();
	    case (short)3202:
	        // compressionMethod
	        return message.getCompressionMethod();
	    case (short)14530:
	        // userName
	        return message.getUserName();
	    case (short)15729:
	        // sourceNode
	        return message.getSourceNode();
	    case (short)27169:
	        // notCompressedFullFileSize
	        return message.getNotCompressedFullFileSize();
	    case (short)-2729:
	        // clientVersion
	        return message.getClientVersion();
	    case (short)-23478:
	        // sourceServiceType
	        return message.getSourceServiceType();
	    case (short)-6227:
	        // lastMessage
	        return message.isLastMessage();
	    case (short)17261:
	        // requestId
	        return message.getRequestId();
	    case (short)-28332:
	        // timestamp
	        return message.getTimestamp();
	    case (short)-23568:
	        // counter
	        return message.getCounter();
		// An unknown id returns null, which looks the same as a registered field holding null.
		default: return null;
		}
	}

	/**
	 * No field has a compressed form here, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, RewriteVersionContentChunkedRequestMessage message) {
		switch(fieldId) {
			default:            return null;
		}
	}

	/**
	 * Casts each incoming value to its field's declared type before calling the setter. For
	 * example, id 7821 with a byte array sets the content, while the same id with a String fails
	 * the cast with a ClassCastException.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, RewriteVersionContentChunkedRequestMessage message) {
		switch(fieldId) {
	    case (short)-31160:
	        // userId
	        message.setUserId((String)fieldValue);
		    break;
	    case (short)9208:
	        // accountLoginId
	        message.setAccountLoginId((String)fieldValue);
		    break;
	    case (short)21766:
	        // versionId
	        message.setVersionId((Long)fieldValue);
		    break;
	    case (short)-29489:
	        // synchRequestId
	        message.setSynchRequestId((Long)fieldValue);
		    break;
	    case (short)-18544:
	        // seqNum
	        message.setSeqNum((Long)fieldValue);
		    break;
	    case (short)-28169:
	        // chunkGroupId
	        message.setChunkGroupId((Long)fieldValue);
		    break;
	    case (short)28132:
	        // sessionId
	        message.setSessionId((String)fieldValue);
		    break;
	    case (short)-32610:
	        // fileName
	        message.setFileName((String)fieldValue);
		    break;
	    case (short)-28222:
	        // wlEnvironmentKey
	        message.setWlEnvironmentKey((String)fieldValue);
		    break;
	    case (short)7821:
	        // content
	        message.setContent((byte[])fieldValue);
		    break;
	    case (short)-24590:
	        // grantAccessForCurrentPlatformOnly
	        message.setGrantAccessForCurrentPlatformOnly((Boolean)fieldValue);
		    break;
	    case (short)3202:
	        // compressionMethod
	        message.setCompressionMethod((String)fieldValue);
		    break;
	    case (short)14530:
	        // userName
	        message.setUserName((String)fieldValue);
		    break;
	    case (short)15729:
	        // sourceNode
	        message.setSourceNode((String)fieldValue);
		    break;
	    case (short)27169:
	        // notCompressedFullFileSize
	        message.setNotCompressedFullFileSize((Long)fieldValue);
		    break;
	    case (short)-2729:
	        // clientVersion
	        message.setClientVersion((Long)fieldValue);
		    break;
	    case (short)-23478:
	        // sourceServiceType
	        message.setSourceServiceType((String)fieldValue);
		    break;
	    case (short)-6227:
	        // lastMessage
	        message.setLastMessage((Boolean)fieldValue);
		    break;
	    case (short)17261:
	        // requestId
	        message.setRequestId((String)fieldValue);
		    break;
	    case (short)-28332:
	        // timestamp
	        message.setTimestamp((Long)fieldValue);
		    break;
	    case (short)-23568:
	        // counter
	        message.setCounter((Long)fieldValue);
		    break;
			// An unrecognised id leaves the message unchanged and raises no error.
			default: // do nothing
		}
	}

	/**
	 * No-op for every id, because no field is registered for compressed transfer.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, RewriteVersionContentChunkedRequestMessage message) {
		switch(fieldId) {
			default: // do nothing
		}
	}

	/**
	 * Returns a new, unpopulated message for setFieldValue to fill field by field.
	 */
	@Override
	public RewriteVersionContentChunkedRequestMessage createNewInstance() {
		return new RewriteVersionContentChunkedRequestMessage();
	}

	/**
	 * No field of this message is lazily decoded, so the bytes are ignored for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, RewriteVersionContentChunkedRequestMessage message) {
		switch(fieldId) {
			default: // do nothing
		}
	}

	/**
	 * Returns null for every id, since nothing here is lazily decoded.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, RewriteVersionContentChunkedRequestMessage message) {
		switch(fieldId) {
			default: return null;
		}
	}
}
