/*
 * Maps the fields of DFHistoryChangeSubscribeRequestMessage to short ids for the
 * DirectInvocationHandler base class. init declares eleven fields with name, id and type.
 * getFieldValue and setFieldValue dispatch on the same ids to the message accessors, and
 * createNewInstance returns the empty message that setFieldValue populates. Only
 * subscribeForAllInstruments (-9012, Boolean) is specific to this message; the other ten share
 * names, ids and types with the other handlers in this package.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFHistoryChangeSubscribeRequestMessage
    extends DirectInvocationHandler<DFHistoryChangeSubscribeRequestMessage>
{

    /**
     * Fixed serial version used by Java serialization to match serialized handler instances;
     * altering it breaks reading of earlier serialized forms.
     */
    private static final long serialVersionUID = 222000000795804942L;

    @Override
    public void init() {
        FieldInfo fi;

        // The spaced form (short) - 9012 applies the cast to the negated literal, so the id is
        // -9012, the same value as the switch cases below.
        fi = new FieldInfo("subscribeForAllInstruments", (short) - 9012, Boolean.class); //$NON-NLS-1$
        addField(fi);
        // userName and the nine fields after it form the common block that recurs with identical
        // ids in each handler of this package.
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
    public Object getFieldValue(short fieldId, DFHistoryChangeSubscribeRequestMessage message) {
        // Cases are ordered by ascending id; an id outside the eleven registered ones falls
        // through and yields null instead of failing.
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
        // This case serves the one field specific to this request, placed by its value between
        // -23478 and 9208.
        case (short) - 9012:
            return message.getSubscribeForAllInstruments();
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
            DFHistoryChangeSubscribeRequestMessage message) {
        // No case exists, so every id gives null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value,
            DFHistoryChangeSubscribeRequestMessage message)
    {
        // Each value is cast to the type declared in init: Boolean.TRUE under -9012 sets the
        // subscribe flag, while a String under that id throws ClassCastException. An unknown id
        // does nothing.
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
        case (short) - 9012:
            message.setSubscribeForAllInstruments((Boolean) value);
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
            DFHistoryChangeSubscribeRequestMessage message)
    {
        // The empty switch stores nothing for any id.
        switch (fieldId) {
        }
    }

    @Override
    public DFHistoryChangeSubscribeRequestMessage createNewInstance() {
        // A fresh, empty message per call, ready for setFieldValue to fill.
        return new DFHistoryChangeSubscribeRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
            DFHistoryChangeSubscribeRequestMessage message)
    {
        // No id is handled here, so the message is left unchanged.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
            DFHistoryChangeSubscribeRequestMessage message) {
        // No case matches, so null is returned for every id.
        switch (fieldId) {
        }
        return null;
    }
}
