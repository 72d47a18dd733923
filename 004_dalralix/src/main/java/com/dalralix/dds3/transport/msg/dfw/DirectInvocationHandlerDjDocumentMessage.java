/*
 * Maps a DjDocumentMessage to and from numbered fields for the binary protocol. It covers nine
 * fields: one raw document held as a byte array, plus eight request and source fields that use the
 * same codes and classes as the other handlers. The byte array goes through the ordinary
 * getFieldValue and setFieldValue path. The compressed and lazy-decoding hooks, which also take
 * byte arrays, have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDjDocumentMessage extends DirectInvocationHandler<DjDocumentMessage> {
    /**
     * Fixes the serialization version of this handler class; a new value breaks compatibility with
     * earlier serialized handlers.
     */
    private static final long serialVersionUID = 221999998667706260L;

    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo fInfo;
        // The raw document is described as byte[], so code -6807 carries it as a plain array field
        // and not through the compressed or lazy hooks.
        fInfo = new FieldInfo("rawDjDocument", (short) -6807, byte[].class);
        addField(fInfo);
        fInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fInfo);
    }

    @Override
    public Object getFieldValue(short fieldCode, DjDocumentMessage obj) {
        switch (fieldCode) {
            case (short) -31160: return obj.getUserId();
            case (short) -29489: return obj.getSynchRequestId();
            case (short) -28332: return obj.getTimestamp();
            case (short) -23568: return obj.getCounter();
            case (short) -23478: return obj.getSourceServiceType();
            case (short) -6807: return obj.getRawDjDocument();
            case (short) 9208: return obj.getAccountLoginId();
            case (short) 15729: return obj.getSourceNode();
            case (short) 17261: return obj.getRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldCode, DjDocumentMessage obj) {
        switch (fieldCode) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldCode, Object fieldValue, DjDocumentMessage obj) {
        switch (fieldCode) {
            case (short) -31160: obj.setUserId((java.lang.String)fieldValue); return;
            case (short) -29489: obj.setSynchRequestId((java.lang.Long)fieldValue); return;
            case (short) -28332: obj.setTimestamp((java.lang.Long)fieldValue); return;
            case (short) -23568: obj.setCounter((java.lang.Long)fieldValue); return;
            case (short) -23478: obj.setSourceServiceType((java.lang.String)fieldValue); return;
            case (short) -6807: obj.setRawDjDocument((byte[])fieldValue); return;
            case (short) 9208: obj.setAccountLoginId((java.lang.String)fieldValue); return;
            case (short) 15729: obj.setSourceNode((java.lang.String)fieldValue); return;
            case (short) 17261: obj.setRequestId((java.lang.String)fieldValue); return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] fieldValue, DjDocumentMessage obj) {
        switch (fieldCode) {
        }
    }

    @Override
    public DjDocumentMessage createNewInstance() {
        return new DjDocumentMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] fieldValue, DjDocumentMessage obj) {
        switch (fieldCode) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, DjDocumentMessage obj) {
        switch (fieldCode) {
        }
        return null;
    }
}
