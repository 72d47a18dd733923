/*
 * Binds the eleven fields of the market-open rollback request message to short ids, so a binary
 * transport can encode and decode it through direct accessor calls. The fields are a
 * transactionId, notes and a mode byte, plus the common header fields. init registers every field,
 * and getFieldValue and setFieldValue dispatch on the same ids. createNewInstance gives decoding
 * an empty message to fill.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRollbackMarketOpenRequestMessage extends DirectInvocationHandler<RollbackMarketOpenRequestMessage>  {

    /**
     * Serialization stream version for this handler class.
     */
    private static final long serialVersionUID = 222000001193402028L;

    public void init() {
        FieldInfo<?> fi;

        // transactionId uses id 25772, the same number the rollback response handler uses for it.
        fi = new FieldInfo<Long>("transactionId", (short)25772, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("notes", (short)-20818, String.class);
        addField(fi);
        // mode is declared with the primitive byte.class while every other field here uses a
        // wrapper class, so code reading the FieldInfo type sees byte rather than Byte.
        fi = new FieldInfo<Byte>("mode", (short)-13763, byte.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fi);
    }

    /**
     * Example: fieldId 25772 returns msg.getTransactionId(); an id not registered in init returns
     * null.
     */
    public Object getFieldValue(short fieldId, RollbackMarketOpenRequestMessage msg) {
        switch(fieldId) {
            case -31160: return (Object)msg.getUserId();
            case -29489: return (Object)msg.getSynchRequestId();
            case -28332: return (Object)msg.getTimestamp();
            case -23568: return (Object)msg.getCounter();
            case -23478: return (Object)msg.getSourceServiceType();
            case -20818: return (Object)msg.getNotes();
            case -13763: return (Object)msg.getMode();
            case 9208: return (Object)msg.getAccountLoginId();
            case 15729: return (Object)msg.getSourceNode();
            case 17261: return (Object)msg.getRequestId();
            case 25772: return (Object)msg.getTransactionId();
        }
        return null;
    }

    /**
     * No field is compressed, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, RollbackMarketOpenRequestMessage msg) {
        switch(fieldId) {

        }
        return null;
    }

    /**
     * The value must already be the registered class: mode (-13763) is cast to Byte and
     * transactionId (25772) to Long. Any other class throws ClassCastException.
     */
    public void setFieldValue(short fieldId, Object value, RollbackMarketOpenRequestMessage msg) {
        switch(fieldId) {
            case -31160: msg.setUserId((String)value); break;
            case -29489: msg.setSynchRequestId((Long)value); break;
            case -28332: msg.setTimestamp((Long)value); break;
            case -23568: msg.setCounter((Long)value); break;
            case -23478: msg.setSourceServiceType((String)value); break;
            case -20818: msg.setNotes((String)value); break;
            case -13763: msg.setMode((Byte)value); break;
            case 9208: msg.setAccountLoginId((String)value); break;
            case 15729: msg.setSourceNode((String)value); break;
            case 17261: msg.setRequestId((String)value); break;
            case 25772: msg.setTransactionId((Long)value); break;
        }
    }

    /**
     * Compressed input is ignored because no case is defined.
     */
    public void setCompressedFieldValue(short fieldId, byte[] data, RollbackMarketOpenRequestMessage msg) {
        switch(fieldId) {

        }
    }

    public RollbackMarketOpenRequestMessage createNewInstance() {
        return new RollbackMarketOpenRequestMessage();
    }

    /**
     * There are no lazily decoded fields: this setter does nothing and the getter below returns
     * null.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, RollbackMarketOpenRequestMessage msg) {
        switch(fieldId) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, RollbackMarketOpenRequestMessage msg) {
        switch(fieldId) {

        }
        return null;
    }
}
