/*
 * Gives the DirectInvocationHandler base class ID-based access to a CandleHistoryGroupMessage,
 * which carries a period, a candles payload, a finished flag and an ordering number alongside the
 * common header fields. init declares each field's name, short ID and type. getFieldValue and
 * setFieldValue dispatch on those same IDs to the message's accessors. createNewInstance yields a
 * blank message to populate through setFieldValue. The compressed and lazy-decoding methods handle
 * no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCandleHistoryGroupMessage extends DirectInvocationHandler<CandleHistoryGroupMessage> {

    private static final long serialVersionUID = 222000001828572929L;

    /**
     * Registers fifteen fields. candles is declared as one String rather than a collection.
     * historyFinished and messageOrder use the wrapper types Boolean and Integer, so they can hold
     * null. period (-3783), instrument (12424) and userName (14530) reuse the IDs that the
     * subscribe-request handler gives the same names.
     */
    public void init() {
        FieldInfo  fi = new FieldInfo("period", (short)-3783, Long.class);
        this.addField(fi);
        fi = new FieldInfo("candles", (short)-3845, String.class);
        this.addField(fi);
        fi = new FieldInfo("historyFinished", (short)-28247, Boolean.class);
        this.addField(fi);
        fi = new FieldInfo("messageOrder", (short)-18886, Integer.class);
        this.addField(fi);
        fi = new FieldInfo("instrument", (short)12424, String.class);
        this.addField(fi);
        fi = new FieldInfo("userName", (short)14530, String.class);
        this.addField(fi);
        fi = new FieldInfo("sessionId", (short)28132, String.class);
        this.addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fi);
    }

    /**
     * Cases run in ascending ID order; for example, -28247 returns getHistoryFinished(). Any ID
     * without a case, registered or not, yields null.
     */
    public Object getFieldValue(short fieldID, CandleHistoryGroupMessage message) {
        switch(fieldID) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -28247:
            return message.getHistoryFinished();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -18886:
            return message.getMessageOrder();
        case -3845:
            return message.getCandles();
        case -3783:
            return message.getPeriod();
        case 9208:
            return message.getAccountLoginId();
        case 12424:
            return message.getInstrument();
        case 14530:
            return message.getUserName();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 28132:
            return message.getSessionId();
        }

        return null;
    }

    /**
     * No field is supplied in compressed form, so every ID gives null.
     */
    public byte[] getCompressedFieldValue(short fieldID, CandleHistoryGroupMessage message) {
        switch(fieldID) {
        }

        return null;
    }

    /**
     * Each value must already have the wrapper type named in init. ID -18886 (messageOrder) needs
     * an Integer, and passing a Long throws ClassCastException even though both are numbers.
     * Unmatched IDs change nothing.
     */
    public void setFieldValue(short fieldID, Object value, CandleHistoryGroupMessage message) {
        switch(fieldID) {
        case -31160:
            message.setUserId((String)value);
            break;
        case -29489:
            message.setSynchRequestId((Long)value);
            break;
        case -28332:
            message.setTimestamp((Long)value);
            break;
        case -28247:
            message.setHistoryFinished((Boolean)value);
            break;
        case -23568:
            message.setCounter((Long)value);
            break;
        case -23478:
            message.setSourceServiceType((String)value);
            break;
        case -18886:
            message.setMessageOrder((Integer)value);
            break;
        case -3845:
            message.setCandles((String)value);
            break;
        case -3783:
            message.setPeriod((Long)value);
            break;
        case 9208:
            message.setAccountLoginId((String)value);
            break;
        case 12424:
            message.setInstrument((String)value);
            break;
        case 14530:
            message.setUserName((String)value);
            break;
        case 15729:
            message.setSourceNode((String)value);
            break;
        case 17261:
            message.setRequestId((String)value);
            break;
        case 28132:
            // The final case has no break because nothing follows it in the switch; keep this in
            // mind before appending a case.
            message.setSessionId((String)value);
        }

    }

    /**
     * Empty switch: compressed bytes are discarded for every ID.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value, CandleHistoryGroupMessage message) {
        switch(fieldID) {
        }

    }

    public CandleHistoryGroupMessage createNewInstance() {
        return new CandleHistoryGroupMessage();
    }

    /**
     * No field uses lazy decoding: this setter ignores its bytes, and the getter below always
     * returns null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CandleHistoryGroupMessage msg) {
        switch(fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, CandleHistoryGroupMessage msg) {
        switch(fieldId) {
        }

        return null;
    }
}
