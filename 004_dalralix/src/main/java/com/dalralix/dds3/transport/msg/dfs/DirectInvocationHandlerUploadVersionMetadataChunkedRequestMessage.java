/*
 * Binds the fields of an UploadVersionMetadataChunkedRequestMessage to 16-bit ids used by the
 * generic binary transport. init declares each field to the base handler. The two switch methods
 * translate those ids into calls on the message's getters and setters. Its field set and ids match
 * the rewrite-content handler's, except that it has no fileName or
 * grantAccessForCurrentPlatformOnly. The metadata bytes pass through as an ordinary byte[] field,
 * since the compressed and lazy-decoding hooks handle no id. Adding a field means adding the same
 * id in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * DirectInvocationHandler for
 * {@link com.dalralix.dds3.transport.msg.dfs.UploadVersionMetadataChunkedRequestMessage}
 */
public class DirectInvocationHandlerUploadVersionMetadataChunkedRequestMessage extends DirectInvocationHandler<UploadVersionMetadataChunkedRequestMessage> {

	/**
	 * Fixed serialization version for this handler class, so recompiling alone does not invalidate
	 * earlier serialized instances.
	 */
	private static final long serialVersionUID = 221999999483392844L;

	/**
	 * Registers 19 fields with addField, each with a name, id and type. The chunk-related ids such
	 * as -18544 for seqNum and 7821 for content match those used by the rewrite-content handler.
	 */
	@SuppressWarnings("rawtypes")
	public void init() {
	    FieldInfo<?> info = null;

		info = new FieldInfo("versionId", (short)21766, Long.class);
		addField(info);

		info = new FieldInfo("seqNum", (short)-18544, Long.class);
		addField(info);

		info = new FieldInfo("lastMessage", (short)-6227, boolean.class);
		addField(info);

		info = new FieldInfo("chunkGroupId", (short)-28169, Long.class);
		addField(info);

		info = new FieldInfo("compressionMethod", (short)3202, String.class);
		addField(info);

		info = new FieldInfo("notCompressedFullFileSize", (short)27169, Long.class);
		addField(info);

		// content travels as a plain byte[]; any compression named by compressionMethod is not
		// applied or reversed in this handler.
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
	 * Returns the value of the field with the given id by calling its getter. For example, id
	 * -28169 returns getChunkGroupId(), and id -6227 returns isLastMessage() boxed.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object getFieldValue(short fieldId, UploadVersionMetadataChunkedRequestMessage message) {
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
	    case (short)-28222:
	        // wlEnvironmentKey
	        return message.getWlEnvironmentKey();
	    case (short)7821:
	        // content
	        return message.getContent();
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
		// Unregistered ids return null, which is indistinguishable from a field that holds null.
		default: return null;
		}
	}

	/**
	 * Every id returns null, as no field of this message is compressed.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, UploadVersionMetadataChunkedRequestMessage message) {
		switch(fieldId) {
			default:            return null;
		}
	}

	/**
	 * Casts the value to the type expected for the id and calls the setter. For example, id -18544
	 * expects a Long, so passing an Integer throws a ClassCastException.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, UploadVersionMetadataChunkedRequestMessage message) {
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
	    case (short)-28222:
	        // wlEnvironmentKey
	        message.setWlEnvironmentKey((String)fieldValue);
		    break;
	    case (short)7821:
	        // content
	        message.setContent((byte[])fieldValue);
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
			// Unknown ids are skipped without error, so the message keeps its earlier values.
			default: // do nothing
		}
	}

	/**
	 * Nothing is stored for any id, since no field uses compressed transfer.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, UploadVersionMetadataChunkedRequestMessage message) {
		switch(fieldId) {
			default: // do nothing
		}
	}

	/**
	 * Supplies an empty message for setFieldValue to populate.
	 */
	@Override
	public UploadVersionMetadataChunkedRequestMessage createNewInstance() {
		return new UploadVersionMetadataChunkedRequestMessage();
	}

	/**
	 * No field is lazily decoded, so these bytes are ignored for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, UploadVersionMetadataChunkedRequestMessage message) {
		switch(fieldId) {
			default: // do nothing
		}
	}

	/**
	 * Returns null for every id, since no field is registered for lazy decoding.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, UploadVersionMetadataChunkedRequestMessage message) {
		switch(fieldId) {
			default: return null;
		}
	}
}
