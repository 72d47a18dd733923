/*
 * Gives generic code access to the fourteen fields of a
 * DownloadVersionMetadataChunkedResponseMessage by short id. init registers name, id and type
 * through addField, and getFieldValue and setFieldValue switch on those same ids to reach the
 * message's accessors. It has the header fields shared with the other handlers in this package,
 * plus userName and sessionId with the same ids as in the chunked request handlers. It adds
 * lastMessage (Boolean), compressionMethod (String), metadata (byte array) and serverVersion
 * (Long). The metadata bytes go through the plain get and set paths, while the compressed and
 * lazy-decoding methods return null or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadVersionMetadataChunkedResponseMessage
        extends DirectInvocationHandler<DownloadVersionMetadataChunkedResponseMessage> {
    /**
     * Java serialization checks this value on read, so a change makes earlier serialized instances
     * of this handler unreadable.
     */
    private static final long serialVersionUID = 221999999828805515L;

    /** Initialization of the handler */
    public void init() {
        FieldInfo<?> fieldInfo;

        // lastMessage is registered as Boolean, so setFieldValue needs a boxed Boolean; an Integer
        // 1, for example, throws ClassCastException.
        fieldInfo =
                new FieldInfo(
                        "lastMessage", (short) -9404, Boolean.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "compressionMethod", (short) 3202,
                        String.class);
        addField(fieldInfo);

        // metadata is registered with byte[].class, an ordinary array type. Its value therefore
        // goes through getFieldValue and setFieldValue like any other object, not through the
        // compressed byte-array methods.
        fieldInfo =
                new FieldInfo(
                        "metadata", (short) 11118, byte[].class);
        addField(fieldInfo);

        // serverVersion (-7648) is specific to this response, while the chunked requests carry
        // clientVersion (-2729) instead.
        fieldInfo =
                new FieldInfo(
                        "serverVersion", (short) -7648,
                        Long.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "userName", (short) 14530, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "sessionId", (short) 28132, String.class);
        addField(fieldInfo);

        // The header fields from here on carry the same ids as in every handler in this package.
        fieldInfo =
                new FieldInfo(
                        "synchRequestId",
                        (short) -29489,
                        Long.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "requestId", (short) 17261, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "accountLoginId",
                        (short) 9208,
                        String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "sourceNode", (short) 15729, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "sourceServiceType",
                        (short) -23478,
                        String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "timestamp", (short) -28332, Long.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /** Implementation of getFieldValue() method for message property access by field ID. */
    @Override
    public Object getFieldValue(
            short fieldId, DownloadVersionMetadataChunkedResponseMessage message) {
        Object result = null;

        // There is one case per id registered in init. For example, fieldId 11118 returns
        // getMetadata() and fieldId -9404 returns getLastMessage(). An id this response does not
        // register, such as 21766 (versionId in the requests), returns null from default.
        switch (fieldId) {
            case 28132:
                {
                    result = message.getSessionId();
                    break;
                }
            case -31160:
                {
                    result = message.getUserId();
                    break;
                }
            case -29489:
                {
                    result = message.getSynchRequestId();
                    break;
                }
            case -28332:
                {
                    result = message.getTimestamp();
                    break;
                }
            case -9404:
                {
                    result = message.getLastMessage();
                    break;
                }
            case -23568:
                {
                    result = message.getCounter();
                    break;
                }
            case -23478:
                {
                    result = message.getSourceServiceType();
                    break;
                }
            case 11118:
                {
                    result = message.getMetadata();
                    break;
                }
            case -7648:
                {
                    result = message.getServerVersion();
                    break;
                }
            case 9208:
                {
                    result = message.getAccountLoginId();
                    break;
                }
            case 14530:
                {
                    result = message.getUserName();
                    break;
                }
            case 15729:
                {
                    result = message.getSourceNode();
                    break;
                }
            case 17261:
                {
                    result = message.getRequestId();
                    break;
                }
            case 3202:
                {
                    result = message.getCompressionMethod();
                    break;
                }
            default:
                {
                    result = null;
                }
        }

        // result is the getter's value as Object, or null when the id reached default.
        return result;
    }

    /**
     * Returns null for every id, including metadata (11118), whose bytes are available only
     * through getFieldValue.
     */
    @Override
    public byte[] getCompressedFieldValue(
            short fieldId, DownloadVersionMetadataChunkedResponseMessage message) {
        byte[] result = null;

        switch (fieldId) {
            default:
                {
                    result = null;
                }
        }

        return result;
    }

    /** Implementation of setFieldValue() method for message property access by field ID. */
    @Override
    public void setFieldValue(
            short fieldId, Object fieldValue, DownloadVersionMetadataChunkedResponseMessage message) {
        // Casts the value to the class registered in init before calling the setter: metadata
        // needs a byte[], lastMessage a Boolean and serverVersion a Long. A mismatch throws
        // ClassCastException, and null passes each cast to the setter. An id with no case is
        // ignored.
        switch (fieldId) {
            case 28132:
                {
                    message.setSessionId((String) fieldValue);
                    break;
                }
            case -31160:
                {
                    message.setUserId((String) fieldValue);
                    break;
                }
            case -29489:
                {
                    message.setSynchRequestId((Long) fieldValue);
                    break;
                }
            case -28332:
                {
                    message.setTimestamp((Long) fieldValue);
                    break;
                }
            case -9404:
                {
                    message.setLastMessage((Boolean) fieldValue);
                    break;
                }
            case -23568:
                {
                    message.setCounter((Long) fieldValue);
                    break;
                }
            case -23478:
                {
                    message.setSourceServiceType((String) fieldValue);
                    break;
                }
            case 11118:
                {
                    // The array reference is passed to setMetadata exactly as received.
                    message.setMetadata((byte[]) fieldValue);
                    break;
                }
            case -7648:
                {
                    message.setServerVersion((Long) fieldValue);
                    break;
                }
            case 9208:
                {
                    message.setAccountLoginId((String) fieldValue);
                    break;
                }
            case 14530:
                {
                    message.setUserName((String) fieldValue);
                    break;
                }
            case 15729:
                {
                    message.setSourceNode((String) fieldValue);
                    break;
                }
            case 17261:
                {
                    message.setRequestId((String) fieldValue);
                    break;
                }
            case 3202:
                {
                    message.setCompressionMethod((String) fieldValue);
                    break;
                }
        }
    }

    /**
     * Ignores compressed bytes for every id, so metadata passed here is dropped; it has to go
     * through setFieldValue.
     */
    @Override
    public void setCompressedFieldValue(
            short fieldId,
            byte[] fieldValue,
            DownloadVersionMetadataChunkedResponseMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Builds a new empty response on each call.
     */
    @Override
    public DownloadVersionMetadataChunkedResponseMessage createNewInstance() {
        return new DownloadVersionMetadataChunkedResponseMessage();
    }

    /**
     * Lazy decoding is not used here, so every id is ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short fieldId,
            byte[] fieldValue,
            DownloadVersionMetadataChunkedResponseMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Always null, matching the lazy-decoding setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(
            short fieldId, DownloadVersionMetadataChunkedResponseMessage message) {
        byte[] result = null;

        switch (fieldId) {
            default:
                result = null;
        }

        return result;
    }
}
