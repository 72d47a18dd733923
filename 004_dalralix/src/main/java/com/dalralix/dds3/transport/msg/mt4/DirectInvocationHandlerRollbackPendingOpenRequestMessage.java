/*
 * Binds the eleven fields of the pending-open rollback request message to short ids for binary
 * transport. The fields are a ticket, notes and a mode byte, plus the common header fields shared
 * with the other handlers in this package. init registers each field. getFieldValue and
 * setFieldValue switch on those ids to call the accessors, and createNewInstance hands decoding an
 * empty message.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRollbackPendingOpenRequestMessage extends DirectInvocationHandler<RollbackPendingOpenRequestMessage>  {

    /**
     * Serialization stream version for this handler class.
     */
    private static final long serialVersionUID = 222000001773143339L;

    public void init() {
        FieldInfo<?> fi;

        // ticket (17184) takes the place that the market-open rollback request gives to
        // transactionId (25772); notes and mode keep the same ids as there.
        fi = new FieldInfo<Long>("ticket", (short)17184, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("notes", (short)-20818, String.class);
        addField(fi);
        // Declared as primitive byte.class, while setFieldValue casts the incoming value to the
        // Byte wrapper.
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
     * Example: fieldId 17184 returns msg.getTicket(); ids not registered in init fall through to
     * null.
     */
    public Object getFieldValue(short fieldId, RollbackPendingOpenRequestMessage msg) {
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
            case 17184: return (Object)msg.getTicket();
            case 17261: return (Object)msg.getRequestId();
        }
        return null;
    }

    /**
     * There are no compressed fields, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, RollbackPendingOpenRequestMessage msg) {
        switch(fieldId) {

        }
        return null;
    }

    /**
     * ticket must arrive as a Long and mode as a Byte. Any other class throws ClassCastException,
     * and an unknown id changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, RollbackPendingOpenRequestMessage msg) {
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
            case 17184: msg.setTicket((Long)value); break;
            case 17261: msg.setRequestId((String)value); break;
        }
    }

    /**
     * Compressed data is dropped, since no id has a case.
     */
    public void setCompressedFieldValue(short fieldId, byte[] data, RollbackPendingOpenRequestMessage msg) {
        switch(fieldId) {

        }
    }

    /**
     * Each call builds a new, empty message for the decoder to fill.
     */
    public RollbackPendingOpenRequestMessage createNewInstance() {
        return new RollbackPendingOpenRequestMessage();
    }

    /**
     * No field uses lazy decoding: this method and the getter below ignore their input, and the
     * getter returns null.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] data, RollbackPendingOpenRequestMessage msg) {
        switch(fieldId) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, RollbackPendingOpenRequestMessage msg) {
        switch(fieldId) {

        }
        return null;
    }
}
