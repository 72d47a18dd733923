/*
 * Gives generic code access to the sixteen fields of a DownloadVersionContentChunkedRequestMessage
 * by short id. init registers each field's name, id and Java type through addField. getFieldValue
 * and setFieldValue switch on those same ids to call the matching getter or setter, and
 * createNewInstance provides the empty message to fill. Every id registered in init has a case in
 * both switches. The shared header ids, such as userId -31160, synchRequestId -29489 and timestamp
 * -28332, carry the same values as in the other handlers in this package. No field uses compressed
 * or lazy-decoding access.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadVersionContentChunkedRequestMessage
        extends DirectInvocationHandler<DownloadVersionContentChunkedRequestMessage> {
    /**
     * Java serialization checks this value when reading an instance back, so changing it breaks
     * deserialization of earlier serialized forms.
     */
    private static final long serialVersionUID = 222000000891678029L;

    /** Initialization of the handler */
    public void init() {
        FieldInfo<?> fieldInfo;

        // versionId is registered as Long, so setFieldValue needs a boxed Long for id 21766; an
        // Integer supplied for it fails the cast.
        fieldInfo =
                new FieldInfo(
                        "versionId",
                        (short) 21766,
                        Long.class);
        addField(fieldInfo);

        // keyHash (25103) and securityHash (5113) are the two fields this request has beyond the
        // metadata chunked request handler. Every other id and type here matches that handler.
        fieldInfo =
                new FieldInfo(
                        "keyHash", (short) 25103, String.class);
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "seqNum", (short) -18544, Long.class);
        addField(fieldInfo);

        // securityHash is a Long while keyHash is a String, so the values supplied for these two
        // ids must be of different classes.
        fieldInfo =
                new FieldInfo(
                        "securityHash",
                        (short) 5113,
                        Long.class);
        addField(fieldInfo);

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

        // From here on come the header fields that every handler in this package registers with
        // identical ids and types.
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
        // timestamp and counter are Long, like synchRequestId; the remaining header fields are
        // Strings.
        addField(fieldInfo);

        fieldInfo =
                new FieldInfo(
                        "counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    /** Implementation of getFieldValue() method for message property access by field ID. */
    @Override
    public Object getFieldValue(short fieldId, DownloadVersionContentChunkedRequestMessage message) {
        Object result = null;

        // Each case label must be a constant in the short range -32768 to 32767, or a switch on a
        // short will not compile; all sixteen ids fit. For example, fieldId 21766 returns
        // getVersionId() and fieldId 25103 returns getKeyHash(), while an unregistered id returns
        // null from default.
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
            case 5113:
                {
                    result = message.getSecurityHash();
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
            case 25103:
                {
                    result = message.getKeyHash();
                    break;
                }
            default:
                {
                    result = null;
                }
        }

        return result;
    }

    /**
     * Always returns null, because the switch has no case other than default; no field of this
     * message has a compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(
            short fieldId, DownloadVersionContentChunkedRequestMessage message) {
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
            short fieldId, Object fieldValue, DownloadVersionContentChunkedRequestMessage message) {
        // Values are cast to the class registered in init. For securityHash (5113) a Long is
        // required, and a String there throws ClassCastException before the setter is reached.
        // null passes every cast and goes to the setter. An id with no case, for instance one that
        // only a response message registers, is ignored.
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
            case 5113:
                {
                    message.setSecurityHash((Long) fieldValue);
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
            // versionId and seqNum are set only from Long values, and the cast fails at once on
            // any other boxed number.
            case 21766:
                {
                    message.setVersionId((Long) fieldValue);
                    break;
                }
            case 25103:
                {
                    message.setKeyHash((String) fieldValue);
                    break;
                }
        }
    }

    /**
     * Drops compressed bytes for every id, consistent with getCompressedFieldValue returning only
     * null.
     */
    @Override
    public void setCompressedFieldValue(
            short fieldId, byte[] fieldValue, DownloadVersionContentChunkedRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Creates a new empty message on every call, so instances are never shared through this
     * method.
     */
    @Override
    public DownloadVersionContentChunkedRequestMessage createNewInstance() {
        return new DownloadVersionContentChunkedRequestMessage();
    }

    /**
     * This message does not use lazy decoding, so the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short fieldId,
            byte[] fieldValue,
            DownloadVersionContentChunkedRequestMessage message) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Always null, mirroring the lazy-decoding setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(
            short fieldId, DownloadVersionContentChunkedRequestMessage message) {
        byte[] result = null;

        switch (fieldId) {
            default:
                result = null;
        }

        return result;
    }
}
