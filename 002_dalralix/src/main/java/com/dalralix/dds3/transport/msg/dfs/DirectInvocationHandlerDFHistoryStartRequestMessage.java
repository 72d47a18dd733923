/*
 * Maps the fields of DFHistoryStartRequestMessage to short ids so the DirectInvocationHandler base
 * class can access them by number. init declares eleven fields with name, id and type, and
 * getFieldValue and setFieldValue resolve the same ids to the message's getters and setters.
 * createNewInstance returns the empty message that setFieldValue fills. The one field specific to
 * this request is instruments (-770), held as a single String; the other ten are the header block
 * shared with the other handlers in this package.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryStartRequestMessage extends DirectInvocationHandler<DFHistoryStartRequestMessage> {

    /**
     * Serial version for Java serialization; replacing it makes previously serialized handler
     * instances fail to load.
     */
    private static final long serialVersionUID = 221999998663077622L;

    @Override
    public void init() {
        FieldInfo fi;

        // instruments is registered as one String value, not a collection, so getInstruments and
        // setInstruments carry it as a String.
        fi = new FieldInfo("instruments", (short) - 770, String.class); //$NON-NLS-1$
        addField(fi);
        // The shared block starts here, with the same names, ids and types as in the other
        // handlers.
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
    public Object getFieldValue(short fieldId, DFHistoryStartRequestMessage message) {
        // Ids are tested in ascending order, with -770 falling between -23478 and 9208. Ids not
        // registered return null.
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
        case (short) - 770:
            return message.getInstruments();
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) 14530:
            return message.getUserName();
        case (short) 15729:
            return message.getSourceNode();
        case (short) 17261:
            return message.getRequestId();
        case (short) 28132:
            return message.getSessionId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFHistoryStartRequestMessage message) {
        // No case, so null is returned for any id.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, DFHistoryStartRequestMessage message) {
        // Casts to the registered type: under -770 a String is stored as instruments, while a Long
        // passed there throws ClassCastException. Ids without a case are ignored.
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
        case (short) - 770:
            message.setInstruments((String) value);
            break;
        case (short) 9208:
            message.setAccountLoginId((String) value);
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
        case (short) 28132:
            message.setSessionId((String) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DFHistoryStartRequestMessage message) {
        // The switch is empty and stores nothing.
        switch (fieldId) {
        }
    }

    @Override
    public DFHistoryStartRequestMessage createNewInstance() {
        // Every call returns a separate empty message.
        return new DFHistoryStartRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFHistoryStartRequestMessage message) {
        // There is no case, so this leaves the message as it was.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFHistoryStartRequestMessage message) {
        // No case exists, so the result is always null.
        switch (fieldId) {
        }
        return null;
    }
}
