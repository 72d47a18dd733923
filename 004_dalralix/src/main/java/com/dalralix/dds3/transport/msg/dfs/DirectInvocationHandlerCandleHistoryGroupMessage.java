/*
 * Gives CandleHistoryGroupMessage the same id-keyed field access: init registers fourteen fields
 * with a short id and boxed type, getFieldValue and setFieldValue switch on those ids to call the
 * matching getter or setter, and createNewInstance supplies the object to fill. candles is
 * registered and cast as a single String value. The compressed and lazy-decoding methods have
 * empty switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCandleHistoryGroupMessage extends DirectInvocationHandler<CandleHistoryGroupMessage> {
    
    /**
     * Fixed serialization id; changing it breaks reading of previously serialized handler
     * instances.
     */
    private static final long serialVersionUID = 222000001828572929L;

    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("period", (short)-3783, Long.class);
        this.addField(info);
        // candles is carried as one String, so setFieldValue accepts only a String for this id.
        info = new FieldInfo("candles", (short)-3845, String.class);
        this.addField(info);
        // historyFinished and messageOrder are the only Boolean and Integer fields here; their
        // casts in setFieldValue must stay Boolean and Integer to match.
        info = new FieldInfo("historyFinished", (short)-28247, Boolean.class);
        this.addField(info);
        info = new FieldInfo("messageOrder", (short)-18886, Integer.class);
        this.addField(info);
        info = new FieldInfo("userName", (short)14530, String.class);
        this.addField(info);
        info = new FieldInfo("sessionId", (short)28132, String.class);
        this.addField(info);
        // From here on the names, ids and types repeat those of the BioCandle handler, e.g.
        // synchRequestId has the same id and Long type in both.
        info = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(info);
        info = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(info);
        info = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(info);
        info = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(info);
        info = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(info);
        info = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(info);
        info = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(info);
        info = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(info);
    }
    
    /**
     * Looks up the property by id and returns it boxed as Object, one case per registered field.
     */
    public Object getFieldValue(short fieldId, CandleHistoryGroupMessage message) {
        switch(fieldId) {
            case((short)-3783): {
                return message.getPeriod();
            }
            case((short)-3845): {
                return message.getCandles();
            }
            case((short)-28247): {
                return message.getHistoryFinished();
            }
            case((short)-18886): {
                return message.getMessageOrder();
            }
            case((short)14530): {
                return message.getUserName();
            }
            case((short)28132): {
                return message.getSessionId();
            }
            case((short)-29489): {
                return message.getSynchRequestId();
            }
            case((short)-31160): {
                return message.getUserId();
            }
            case((short)17261): {
                return message.getRequestId();
            }
            case((short)9208): {
                return message.getAccountLoginId();
            }
            case((short)15729): {
                return message.getSourceNode();
            }
            case((short)-23478): {
                return message.getSourceServiceType();
            }
            case((short)-28332): {
                return message.getTimestamp();
            }
            case((short)-23568): {
                return message.getCounter();
            }
        }
        // Only an id without a case reaches this line; it yields null rather than an error.
        return null;
    }
    
    public byte[] getCompressedFieldValue(short fieldId, CandleHistoryGroupMessage message) {
        switch(fieldId) {
        }
        return null;
    }
    
    /**
     * Each case casts value to the registered type before calling the setter, so a mismatched type
     * throws ClassCastException and leaves that property unchanged.
     */
    public void setFieldValue(short fieldId, Object value, CandleHistoryGroupMessage message) {
        switch(fieldId) {
            case((short)-3783): {
                message.setPeriod((Long)value);
                return;
            }
            case((short)-3845): {
                message.setCandles((String)value);
                return;
            }
            case((short)-28247): {
                // A plain cast, not parsing: the String "true" here would throw
                // ClassCastException.
                message.setHistoryFinished((Boolean)value);
                return;
            }
            case((short)-18886): {
                message.setMessageOrder((Integer)value);
                return;
            }
            case((short)14530): {
                message.setUserName((String)value);
                return;
            }
            case((short)28132): {
                message.setSessionId((String)value);
                return;
            }
            case((short)-29489): {
                message.setSynchRequestId((Long)value);
                return;
            }
            case((short)-31160): {
                message.setUserId((String)value);
                return;
            }
            case((short)17261): {
                message.setRequestId((String)value);
                return;
            }
            case((short)9208): {
                message.setAccountLoginId((String)value);
                return;
            }
            case((short)15729): {
                message.setSourceNode((String)value);
                return;
            }
            case((short)-23478): {
                message.setSourceServiceType((String)value);
                return;
            }
            case((short)-28332): {
                message.setTimestamp((Long)value);
                return;
            }
            case((short)-23568): {
                message.setCounter((Long)value);
                return;
            }
        }
    }
    
    /**
     * No cases: compressed bytes are ignored and the message stays as it was for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CandleHistoryGroupMessage message) {
        switch(fieldId) {
        }
    }
    
    /**
     * Returns a new CandleHistoryGroupMessage on every call for setFieldValue to populate.
     */
    public CandleHistoryGroupMessage createNewInstance() {
        return new CandleHistoryGroupMessage();
    }
    
    /**
     * No cases, so lazy-decoding bytes are ignored for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CandleHistoryGroupMessage message) {
        switch(fieldId) {
        }
    }
    
    /**
     * No cases, so null is returned for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, CandleHistoryGroupMessage message) {
        switch(fieldId) {
        }
        return null;
    }
    
}
