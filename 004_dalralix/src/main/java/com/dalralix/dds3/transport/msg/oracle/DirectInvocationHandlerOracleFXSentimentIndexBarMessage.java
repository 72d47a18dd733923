/*
 * Maps a single sentiment bar to and from numbered fields: a currency pair, a Long date value, and
 * long and short Double figures. init registers thirteen fields, five of them specific to the bar
 * and eight common header fields whose ids match the group handler. getFieldValue and
 * setFieldValue route each registered id to the matching accessor. The cached instrument string is
 * never registered, so it is never carried as a field and is rebuilt from the two currencies after
 * decoding. The compressed and lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.oracle;

import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerOracleFXSentimentIndexBarMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.oracle.OracleFXSentimentIndexBarMessage> {

    private static final long serialVersionUID = 221999997872722798L;

    /**
     * longs and shorts are registered as Double and date_ind as Long, and setFieldValue casts to
     * exactly these types. A change of type here must therefore be matched there and in the
     * message's accessors.
     */
    public void init() {
    FieldInfo fieldInfo = new FieldInfo("currency_primary", (short)332, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("currency_secondary", (short)12218, java.lang.String.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("date_ind", (short)20417, java.lang.Long.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("longs", (short)18229, java.lang.Double.class);
    addField(fieldInfo);
    fieldInfo = new FieldInfo("shorts", (short)-29200, java.lang.Double.class);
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
    public Object getFieldValue(short fieldId, OracleFXSentimentIndexBarMessage message) {
        // Cases are sorted by ascending id. An unregistered id returns null, just like a
        // registered field whose value is null.
        switch(fieldId) {
            case (short)-31160: return message.getUserId();
            case (short)-29489: return message.getSynchRequestId();
            case (short)-29200: return message.getShorts();
            case (short)-28332: return message.getTimestamp();
            case (short)-23568: return message.getCounter();
            case (short)-23478: return message.getSourceServiceType();
            case (short)332: return message.getCurrency_primary();
            case (short)9208: return message.getAccountLoginId();
            case (short)12218: return message.getCurrency_secondary();
            case (short)15729: return message.getSourceNode();
            case (short)17261: return message.getRequestId();
            case (short)18229: return message.getLongs();
            case (short)20417: return message.getDate_ind();
            default: return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OracleFXSentimentIndexBarMessage message) {
        // Returns null for every id, so no field of this bar is sent in compressed form.
        switch(fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, OracleFXSentimentIndexBarMessage message) {
        // The currency setters also clear the message's cached instrument. For example, setting id
        // 332 to "EUR" and id 12218 to "USD" makes the next getInstrument call return "EUR/USD",
        // whatever was cached before. A value of the wrong type throws ClassCastException at its
        // cast, and an unknown id is ignored.
        switch(fieldId) {
            case (short)-31160: message.setUserId((java.lang.String)value);
                break;
            case (short)-29489: message.setSynchRequestId((java.lang.Long)value);
                break;
            case (short)-29200: message.setShorts((java.lang.Double)value);
                break;
            case (short)-28332: message.setTimestamp((java.lang.Long)value);
                break;
            case (short)-23568: message.setCounter((java.lang.Long)value);
                break;
            case (short)-23478: message.setSourceServiceType((java.lang.String)value);
                break;
            case (short)332: message.setCurrency_primary((java.lang.String)value);
                break;
            case (short)9208: message.setAccountLoginId((java.lang.String)value);
                break;
            case (short)12218: message.setCurrency_secondary((java.lang.String)value);
                break;
            case (short)15729: message.setSourceNode((java.lang.String)value);
                break;
            case (short)17261: message.setRequestId((java.lang.String)value);
                break;
            case (short)18229: message.setLongs((java.lang.Double)value);
                break;
            case (short)20417: message.setDate_ind((java.lang.Long)value);
                break;
            default: break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, OracleFXSentimentIndexBarMessage message) {
        // Ignores every id, matching getCompressedFieldValue.
        switch(fieldId) {
            default: break;
        }
    }
    
    @Override
    public OracleFXSentimentIndexBarMessage createNewInstance() {
        // Returns a blank bar whose fields are all null until setFieldValue fills them.
        return new OracleFXSentimentIndexBarMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, OracleFXSentimentIndexBarMessage message) {
        // Drops the bytes for every id; getLazyDecodingFieldValue returns null for every id.
        switch(fieldId) {
            default: break;
        }
    }
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OracleFXSentimentIndexBarMessage message) {
        switch(fieldId) {
            default: return null;
        }
    }
}
