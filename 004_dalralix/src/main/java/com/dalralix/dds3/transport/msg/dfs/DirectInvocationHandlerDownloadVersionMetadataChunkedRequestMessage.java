/*
 * Gives generic code access to the fourteen fields of a
 * DownloadVersionMetadataChunkedRequestMessage by short id. init registers name, id and type
 * through addField, and getFieldValue and setFieldValue switch on the same ids to reach the
 * message's accessors. Its fields are those of the content chunked request handler without keyHash
 * and securityHash. Each shared field keeps the same id and type, so 21766 means versionId and
 * -18544 means seqNum in both. createNewInstance yields the empty message that setFieldValue
 * fills, and the compressed and lazy-decoding methods handle no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadVersionMetadataChunkedRequestMessage
        extends DirectInvocationHandler<DownloadVersionMetadataChunkedRequestMessage> {
    /**
     * Java serialization checks this value on read, so a change makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 221999999181890259L;

    /** Initialization of the handler */
    public void init() {
        FieldInfo<?> fieldInfo;

        // versionId and seqNum are registered first; both are Long, so setFieldValue casts their
        // values to Long.
        fieldInfo =
                new FieldInfo(
                        "versionId",
                        (short) 21766,
                        Long.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "seqNum", (short) -18544, Long.class);
        addField(fieldInfo);

        // wlEnvironmentKey, clientVersion, userName and sessionId follow, with the same ids as in
        // the content chunked request handler.
        fieldInfo =
                new FieldInfo(
                        "wlEnvironmentKey",
                        (short) -28222,
                        String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "clientVersion",
                        (short) -2729,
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

        // The remaining eight registrations are the header fields common to every handler in this
        // package.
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
    public Object getFieldValue(short fieldId, DownloadVersionMetadataChunkedRequestMessage message) {
        Object result = null;

        // There are fourteen cases, one for each id registered in init. For example, fieldId -2729
        // returns getClientVersion(). Ids 25103 and 5113, which the content chunked request uses
        // for keyHash and securityHash, have no case here and return null from default.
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
            case -28222:
                {
                    result = message.getWlEnvironmentKey();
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
            case -18544:
                {
                    result = message.getSeqNum();
                    break;
                }
            case -2729:
                {
                    result = message.getClientVersion();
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
            case 21766:
                {
                    result = message.getVersionId();
                    break;
                }
            default:
                {
                    result = null;
                }
        }

        // result holds the getter's value as Object, or null when the id reached default.
        return result;
    }

    /**
     * Returns null for every id, since the only branch is default.
     */
    @Override
    public byte[] getCompressedFieldValue(
            short fieldId, DownloadVersionMetadataChunkedRequestMessage message) {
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
            short fieldId, Object fieldValue, DownloadVersionMetadataChunkedRequestMessage message) {
        // Casts the value to the class registered in init and calls the setter. For example,
        // clientVersion (-2729) must be a Long, and passing a String throws ClassCastException. An
        // id with no case, including 25103 and 5113, is ignored without error, so a field copied
        // by id from a content chunked request is dropped rather than rejected.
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
            case -28222:
                {
                    message.setWlEnvironmentKey((String) fieldValue);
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
            case -18544:
                {
                    message.setSeqNum((Long) fieldValue);
                    break;
                }
            case -2729:
                {
                    message.setClientVersion((Long) fieldValue);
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
            case 21766:
                {
                    // This last case is versionId. The case order differs from the registration
                    // order in init, which has no effect because the switch matches by value.
                    message.setVersionId((Long) fieldValue);
                    break;
                }
        }
    }

    /**
     * Discards the compressed bytes for every id, in line with getCompressedFieldValue returning
     * only null.
     */
    @Override
    public void setCompressedFieldValue(
            short fieldId,
            byte[] fieldValue,
            DownloadVersionMetadataChunkedRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Creates a new empty message on each call, for setFieldValue to populate.
     */
    @Override
    public DownloadVersionMetadataChunkedRequestMessage createNewInstance() {
        return new DownloadVersionMetadataChunkedRequestMessage();
    }

    /**
     * No field is decoded lazily, so the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short fieldId,
            byte[] fieldValue,
            DownloadVersionMetadataChunkedRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Always null, matching setLazyDecodingFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(
            short fieldId, DownloadVersionMetadataChunkedRequestMessage message) {
        byte[] result = null;

        switch (fieldId) {
            default:
                result = null;
        }

        return result;
    }
}
