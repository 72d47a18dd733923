/*
 * Maps the fields of DFHistoryChangeSubscribeResponseMessage to short ids so the
 * DirectInvocationHandler base class can get and set them by number. init lists eleven fields with
 * name, id and type, and getFieldValue and setFieldValue translate each of those ids into a call
 * on the message's accessors. createNewInstance provides the blank message that setFieldValue
 * writes into. The flag subscribedForAllInstruments uses id -30405, not the -9012 of the request's
 * subscribeForAllInstruments, so the request and response flags are separate fields on the wire.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryChangeSubscribeResponseMessage
    extends DirectInvocationHandler<DFHistoryChangeSubscribeResponseMessage>
{

    /**
     * Serial version for Java serialization of this handler; a different value makes serialized
     * copies made with the old one incompatible.
     */
    private static final long serialVersionUID = 221999998320553136L;

    @Override
    public void init() {
        FieldInfo fi;

        // The Boolean flag is the only field specific to the response; everything registered after
        // it belongs to the shared block found in each handler of this package.
        fi = new FieldInfo("subscribedForAllInstruments", (short) - 30405, Boolean.class); //$NON-NLS-1$
        addField(fi);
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
    public Object getFieldValue(short fieldId, DFHistoryChangeSubscribeResponseMessage message) {
        // Dispatch runs in ascending id order, so -30405 sits between -31160 and -29489. An
        // unregistered id returns null.
        switch (fieldId) {
        case (short) - 31160:
            return message.getUserId();
        case (short) - 30405:
            // Returns the response's own flag, reached only through id -30405.
            return message.getSubscribedForAllInstruments();
        case (short) - 29489:
            return message.getSynchRequestId();
        case (short) - 28332:
            return message.getTimestamp();
        case (short) - 23568:
            return message.getCounter();
        case (short) - 23478:
            return message.getSourceServiceType();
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
    public byte[] getCompressedFieldValue(short fieldId,
            DFHistoryChangeSubscribeResponseMessage message)
    {
        // No cases are present, so every call returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value,
            DFHistoryChangeSubscribeResponseMessage message)
    {
        // Casts value to the type registered in init: a Boolean is expected under -30405 and a
        // Long under counter (-23568). Any other type throws ClassCastException, and ids with no
        // case are silently skipped.
        switch (fieldId) {
        case (short) - 31160:
            message.setUserId((String) value);
            break;
        case (short) - 30405:
            message.setSubscribedForAllInstruments((Boolean) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value,
            DFHistoryChangeSubscribeResponseMessage message)
    {
        // Nothing is set for any id because the switch is empty.
        switch (fieldId) {
        }
    }

    @Override
    public DFHistoryChangeSubscribeResponseMessage createNewInstance() {
        // Returns a new message each time, with no fields set until setFieldValue runs.
        return new DFHistoryChangeSubscribeResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
            DFHistoryChangeSubscribeResponseMessage message)
    {
        // With no case present, the message is never modified.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            DFHistoryChangeSubscribeResponseMessage message) {
        // An empty switch, so null comes back for every id.
        switch (fieldId) {
        }
        return null;
    }
}
