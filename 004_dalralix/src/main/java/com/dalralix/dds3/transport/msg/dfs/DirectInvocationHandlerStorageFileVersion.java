/*
 * Exposes the fields of a StorageFileVersion by numeric id, so the generic binary transport can
 * read and write them without reflection. init registers each field's name, short id and type.
 * getFieldValue and setFieldValue then switch on those ids to call the typed getters and setters.
 * All values are Long or String, so the only type check is the cast in setFieldValue. Unlike the
 * three request handlers here, this one registers no userName. It does keep the shared ids for
 * sessionId, userId, requestId, timestamp and counter.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * DirectInvocationHandler for
 * {@link com.dalralix.dds3.transport.msg.dfs.StorageFileVersion}
 */
public class DirectInvocationHandlerStorageFileVersion extends DirectInvocationHandler<StorageFileVersion> {

	/**
	 * Fixed serialization version for the handler class, so recompiling alone does not invalidate
	 * earlier serialized instances.
	 */
	private static final long serialVersionUID = 222000002038197871L;

	/**
	 * Registers 20 fields through addField. Each id must match a case in both switches below, or
	 * that field will read as null and ignore writes.
	 */
	@SuppressWarnings("rawtypes")
	public void init() {
	    FieldInfo<?> info = null;

		info = new FieldInfo("version", (short)635, Long.class);
		addField(info);

		info = new FieldInfo("size", (short)101, Long.class);
		addField(info);

		info = new FieldInfo("storedSize", (short)-14074, Long.class);
		addField(info);

		// userVersion is a String, while version above is a Long, so the two are set and read with
		// different casts.
		info = new FieldInfo("userVersion", (short)-2889, String.class);
		addField(info);

		info = new FieldInfo("metadataCompressedSize", (short)21615, Long.class);
		addField(info);

		info = new FieldInfo("metadataActualSize", (short)29970, Long.class);
		addField(info);

		info = new FieldInfo("id", (short)-1307, Long.class);
		addField(info);

		info = new FieldInfo("created", (short)-6323, Long.class);
		addField(info);

		info = new FieldInfo("lastModified", (short)-15689, Long.class);
		addField(info);

		info = new FieldInfo("description", (short)30606, String.class);
		addField(info);

		info = new FieldInfo("name", (short)-24304, String.class);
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
	 * Dispatches on the id to the getter. For example, id 635 returns getVersion(), and id 101
	 * returns getSize().
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object getFieldValue(short fieldId, StorageFileVersion message) {
		switch(fieldId) {
	    case (short)-6323:
	        // created
	        return message.getCreated();
	    case (short)-1307:
	        // id
	        return message.getId();
	    case (short)635:
	        // version
	        return message.getVersion();
	    case (short)-31160:
	        // userId
	        return message.getUserId();
	    case (short)9208:
	        // accountLoginId
	        return message.getAccountLoginId();
	    case (short)-29489:
	        // synchRequestId
	        return message.getSynchRequestId();
	    case (short)21615:
	        // metadataCompressedSize
	        return message.getMetadataCompressedSize();
	    case (short)-14074:
	        // storedSize
	        return message.getStoredSize();
	    case (short)28132:
	        // sessionId
	        return message.getSessionId();
	    case (short)-24304:
	        // name
	        return message.getName();
	    case (short)30606:
	        // description
	        return message.getDescription();
	    case (short)-23478:
	        // sourceServiceType
	        return message.getSourceServiceType();
	    case (short)29970:
	        // metadataActualSize
	        return message.getMetadataActualSize();
	    case (short)-15689:
	        // lastModified
	        return message.getLastModified();
	    case (short)101:
	        // size
	        return message.getSize();
	    case (short)17261:
	        // requestId
	        return message.getRequestId();
	    case (short)15729:
	        // sourceNode
	        return message.getSourceNode();
	    case (short)-2889:
	        // userVersion
	        return message.getUserVersion();
	    case (short)-28332:
	        // timestamp
	        return message.getTimestamp();
	    case (short)-23568:
	        // counter
	        return message.getCounter();
		// Any id not listed falls through to null; this cannot be told apart from a field whose
		// value is null.
		default: return null;
		}
	}

	/**
	 * No field is sent in compressed form, so every id returns null.
	 */
	@Override
	public byte[] getCompressedFieldValue(short fieldId, StorageFileVersion message) {
		switch(fieldId) {
			default:            return null;
		}
	}

	/**
	 * Casts the value to the field's type and calls its setter. Passing, say, an Integer for id
	 * -1307 fails the Long cast with a ClassCastException, because no numeric widening happens
	 * here.
	 */
	@Override
	public void setFieldValue(short fieldId, Object fieldValue, StorageFileVersion message) {
		switch(fieldId) {
	    case (short)-6323:
	        // created
	        message.setCreated((Long)fieldValue);
		    break;
	    case (short)-1307:
	        // id
	        message.setId((Long)fieldValue);
		    break;
	    case (short)635:
	        // version
	        message.setVersion((Long)fieldValue);
		    break;
	    case (short)-31160:
	        // userId
	        message.setUserId((String)fieldValue);
		    break;
	    case (short)9208:
	        // accountLoginId
	        message.setAccountLoginId((String)fieldValue);
		    break;
	    case (short)-29489:
	        // synchRequestId
	        message.setSynchRequestId((Long)fieldValue);
		    break;
	    case (short)21615:
	        // metadataCompressedSize
	        message.setMetadataCompressedSize((Long)fieldValue);
		    break;
	    case (short)-14074:
	        // storedSize
	        message.setStoredSize((Long)fieldValue);
		    break;
	    case (short)28132:
	        // sessionId
	        message.setSessionId((String)fieldValue);
		    break;
	    case (short)-24304:
	        // name
	        message.setName((String)fieldValue);
		    break;
	    case (short)30606:
	        // description
	        message.setDescription((String)fieldValue);
		    break;
	    case (short)-23478:
	        // sourceServiceType
	        message.setSourceServiceType((String)fieldValue);
		    break;
	    case (short)29970:
	        // metadataActualSize
	        message.setMetadataActualSize((Long)fieldValue);
		    break;
	    case (short)-15689:
	        // lastModified
	        message.setLastModified((Long)fieldValue);
		    break;
	    case (short)101:
	        // size
	        message.setSize((Long)fieldValue);
		    break;
	    case (short)17261:
	        // requestId
	        message.setRequestId((String)fieldValue);
		    break;
	    case (short)15729:
	        // sourceNode
	        message.setSourceNode((String)fieldValue);
		    break;
	    case (short)-2889:
	        // userVersion
	        message.setUserVersion((String)fieldValue);
		    break;
	    case (short)-28332:
	        // timestamp
	        message.setTimestamp((Long)fieldValue);
		    break;
	    case (short)-23568:
	        // counter
	        message.setCounter((Long)fieldValue);
		    break;
			// An unmatched id is ignored silently, leaving the object as it was.
			default: // do nothing
		}
	}

	/**
	 * Does nothing for any id, since no field has a compressed form.
	 */
	@Override
	public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, StorageFileVersion message) {
		switch(fieldId) {
			default: // do nothing
		}
	}

	/**
	 * Produces an empty StorageFileVersion, which setFieldValue then fills in one id at a time.
	 */
	@Override
	public StorageFileVersion createNewInstance() {
		return new StorageFileVersion();
	}

	/**
	 * No field is lazily decoded, so these bytes are dropped for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short fieldId, byte[] lazyDecodingFieldValue, StorageFileVersion message) {
		switch(fieldId) {
			default: // do nothing
		}
	}

	/**
	 * Always null, because no field is registered for lazy decoding.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short fieldId, StorageFileVersion message) {
		switch(fieldId) {
			default: return null;
		}
	}
}
