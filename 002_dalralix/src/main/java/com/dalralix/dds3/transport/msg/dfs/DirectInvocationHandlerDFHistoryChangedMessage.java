/*
 * Maps the sixteen fields of DFHistoryChangedMessage to short ids for the DirectInvocationHandler
 * base class. init records name, id and type for each field. getFieldValue reads through the
 * message getters and setFieldValue writes through the setters, both switching on the same ids.
 * createNewInstance hands out the empty message to populate. Six fields are specific to this
 * message (instrument, period, chunk, changedFrom, changedTo and changeDate); the remaining ten
 * are the header block shared with the other handlers in this package.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryChangedMessage extends DirectInvocationHandler<DFHistoryChangedMessage> {

    /**
     * Serial version checked by Java serialization for this handler; changing it makes earlier
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 222000001784859063L;

    @Override
    public void init() {
        // One local FieldInfo is reused, and each instance goes to addField before the next
        // assignment replaces it.
        FieldInfo fi;

        // instrument is the only specific field typed String; period, chunk, changedFrom,
        // changedTo and changeDate are all registered as Long.
        fi = new FieldInfo("instrument", (short) 12424, String.class); //$NON-NLS-1$
        addField(fi);
        // The spaced cast (short) - 3783 casts the negated literal, giving id -3783, the value
        // matched in the switches.
        fi = new FieldInfo("period", (short) - 3783, Long.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("chunk", (short) 9838, Long.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("changedFrom", (short) 23892, Long.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("changedTo", (short) - 21864, Long.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("changeDate", (short) 13000, Long.class); //$NON-NLS-1$
        addField(fi);
        // From here on the fields repeat, with the same ids, the common block of every handler in
        // this package.
        fi = new FieldInfo("userName", (short) 14530, String.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("sessionId", (short) 28132, String.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short) - 29489, Long.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("userId", (short) - 31160, String.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("requestId", (short) 17261, String.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short) 9208, String.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("sourceNode", (short) 15729, String.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short) - 23478, String.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("timestamp", (short) - 28332, Long.class); //$NON-NLS-1$
        addField(fi);
        fi = new FieldInfo("counter", (short) - 23568, Long.class); //$NON-NLS-1$
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, DFHistoryChangedMessage message) {
        // Cases follow ascending signed id, so specific and shared fields interleave: changedTo
        // (-21864) follows sourceServiceType (-23478), and changedFrom (23892) comes just before
        // sessionId (28132). An id not registered in init returns null.
        switch (fieldId) {
        case (short) - 31160:
            return message.getUserId();
        case (short) - 29489:
            return message.getSynchRequestId();
        case (short) - 28332:
            return message.getTimestamp();
        case (short) - 23568:
            return message.getCounter();
        case (short) - 23478:
            return message.getSourceServiceType();
        case (short) - 21864:
            return message.getChangedTo();
        case (short) - 3783:
            return message.getPeriod();
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) 9838:
            // chunk is id 9838, close in value to accountLoginId's 9208; the ids differ, so the
            // two fields do not collide.
            return message.getChunk();
        case (short) 12424:
            return message.getInstrument();
        case (short) 13000:
            return message.getChangeDate();
        case (short) 14530:
            return message.getUserName();
        case (short) 15729:
            return message.getSourceNode();
        case (short) 17261:
            return message.getRequestId();
        case (short) 23892:
            return message.getChangedFrom();
        case (short) 28132:
            return message.getSessionId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFHistoryChangedMessage message) {
        // No case exists, so every id yields null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, DFHistoryChangedMessage message) {
        // Each value is cast to its registered type, so a Long is required for changeDate (13000)
        // and a String for instrument (12424). A mismatch throws ClassCastException, and an
        // unknown id leaves the message untouched.
        switch (fieldId) {
        case (short) - 31160:
            message.setUserId((String) value);
            break;
        case (short) - 29489:
            message.setSynchRequestId((Long) value);
            break;
        case (short) - 28332:
            message.setTimestamp((Long) value);
            break;
        case (short) - 23568:
            message.setCounter((Long) value);
            break;
        case (short) - 23478:
            message.setSourceServiceType((String) value);
            break;
        case (short) - 21864:
            message.setChangedTo((Long) value);
            break;
        case (short) - 3783:
            message.setPeriod((Long) value);
            break;
        case (short) 9208:
            message.setAccountLoginId((String) value);
            break;
        case (short) 9838:
            message.setChunk((Long) value);
            break;
        case (short) 12424:
            message.setInstrument((String) value);
            break;
        case (short) 13000:
            message.setChangeDate((Long) value);
            break;
        case (short) 14530:
            message.setUserName((String) value);
            break;
        case (short) 15729:
            message.setSourceNode((String) value);
            break;
        case (short) 17261:
            message.setRequestId((String) value);
            break;
        case (short) 23892:
            message.setChangedFrom((Long) value);
            break;
        case (short) 28132:
            message.setSessionId((String) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DFHistoryChangedMessage message) {
        // The empty switch writes nothing for any id.
        switch (fieldId) {
        }
    }

    @Override
    public DFHistoryChangedMessage createNewInstance() {
        // A new blank message per call, filled afterwards through setFieldValue.
        return new DFHistoryChangedMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFHistoryChangedMessage message) {
        // There is no case, so no field is ever set here.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFHistoryChangedMessage message) {
        // No case is present, so the result is null for every id.
        switch (fieldId) {
        }
        return null;
    }
}
