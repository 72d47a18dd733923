/*
 * Maps a message holding a list of sentiment bars to and from numbered fields. init registers each
 * field's name, short id and Java type. getFieldValue and setFieldValue route the same ids to the
 * message's getters and setters, so an id added in one of these three places must be added in the
 * other two. The compressed and lazy-decoding hooks handle no ids. createNewInstance supplies the
 * empty message that setFieldValue then fills.
 */
package com.dalralix.dds3.transport.msg.oracle;

import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOracleFXSentimentIndexBarGroupMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.oracle.OracleFXSentimentIndexBarGroupMessage> {

    private static final long serialVersionUID = 221999999789029761L;

    /**
     * Registers nine fields. The bar list is typed only as List, so its element type appears
     * solely in the cast in setFieldValue. The ids for the common header fields, such as userId
     * -31160 and timestamp -28332, are the same values the per-bar handler registers.
     */
    public void init() {
    FieldInfo fieldInfo = new FieldInfo("indexes", (short)-31979, java.util.List.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("userId", (short)-31160, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("requestId", (short)17261, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
    addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, OracleFXSentimentIndexBarGroupMessage message) {
        // Cases run in ascending id order. An id not registered in init falls to default and
        // yields null, which looks the same as a registered field whose value is null.
        switch(fieldId) {
            case (short)-31979: return message.getIndexes();
            case (short)-31160: return message.getUserId();
            case (short)-29489: return message.getSynchRequestId();
            case (short)-28332: return message.getTimestamp();
            case (short)-23568: return message.getCounter();
            case (short)-23478: return message.getSourceServiceType();
            case (short)9208: return message.getAccountLoginId();
            case (short)15729: return message.getSourceNode();
            case (short)17261: return message.getRequestId();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OracleFXSentimentIndexBarGroupMessage message) {
        // Returns null for every id, so no field of this message has a compressed form.
        switch(fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, OracleFXSentimentIndexBarGroupMessage message) {
        // Each value is cast to the type registered in init, so a String or Long of the wrong type
        // fails here with ClassCastException. The List cast is unchecked, so wrong element types
        // only surface when the bars are read. An unknown id is ignored without error.
        switch(fieldId) {
            case (short)-31979: message.setIndexes((java.util.List<com.dalralix.dds3.transport.msg.oracle.OracleFXSentimentIndexBarMessage>)value);
                break;
            case (short)-31160: message.setUserId((java.lang.String)value);
                break;
            case (short)-29489: message.setSynchRequestId((java.lang.Long)value);
                break;
            case (short)-28332: message.setTimestamp((java.lang.Long)value);
                break;
            case (short)-23568: message.setCounter((java.lang.Long)value);
                break;
            case (short)-23478: message.setSourceServiceType((java.lang.String)value);
                break;
            case (short)9208: message.setAccountLoginId((java.lang.String)value);
                break;
            case (short)15729: message.setSourceNode((java.lang.String)value);
                break;
            case (short)17261: message.setRequestId((java.lang.String)value);
                break;
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, OracleFXSentimentIndexBarGroupMessage message) {
        // Ignores every id, matching getCompressedFieldValue.
        switch(fieldId) {
            default: break;
        }
    }
    
    @Override
    public OracleFXSentimentIndexBarGroupMessage createNewInstance() {
        // The new message starts with an empty, non-null bar list, so decoding without an indexes
        // field leaves an empty list rather than null.
        return new OracleFXSentimentIndexBarGroupMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, OracleFXSentimentIndexBarGroupMessage message) {
        // Drops the bytes for every id; its getter counterpart below returns null for every id.
        switch(fieldId) {
            default: break;
        }
    }
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OracleFXSentimentIndexBarGroupMessage message) {
        switch(fieldId) {
            default: return null;
        }
    }
}
