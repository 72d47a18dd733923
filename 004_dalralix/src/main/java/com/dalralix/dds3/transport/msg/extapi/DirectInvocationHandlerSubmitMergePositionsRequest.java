/*
 * Maps a merge-positions request to and from short field ids. init registers ten fields,
 * getFieldValue and setFieldValue switch on the same ids, and createNewInstance gives the object
 * that setFieldValue fills. Its fields are the mass-close handler's plus label, which keeps id
 * -14442 as in the market-order handler.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerSubmitMergePositionsRequest extends DirectInvocationHandler<SubmitMergePositionsRequest> {
    private static final long serialVersionUID = 222000000938621059L;

    /**
     * Each of the ten ids must also appear as a case in getFieldValue and setFieldValue; a missing
     * case makes reads return null and writes do nothing.
     */
    public void init() {
        FieldInfo fieldInfo = null;
        fieldInfo = new FieldInfo("label", (short)-14442, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("positionIDs", (short)27923, Set.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class); addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class); addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, SubmitMergePositionsRequest message) {
        switch (fieldId) {
            // For example, fieldId (short)-14442 returns message.getLabel(), and (short)27923
            // returns the position set.
            case (short)-14442: return message.getLabel();
            case (short)27923: return message.getPositionIDs();
            case (short)-29489: return message.getSynchRequestId();
            case (short)-31160: return message.getUserId();
            case (short)17261: return message.getRequestId();
            case (short)9208: return message.getAccountLoginId();
            case (short)15729: return message.getSourceNode();
            case (short)-23478: return message.getSourceServiceType();
            case (short)-28332: return message.getTimestamp();
            case (short)-23568: return message.getCounter();
            // Returns null for any id not registered in init.
            default: return null;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitMergePositionsRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitMergePositionsRequest message) {
        switch (fieldId) {
            // A non-String value for label throws ClassCastException at this cast; null is passed
            // to setLabel unchanged.
            case (short)-14442: message.setLabel((String)fieldValue); break;
            // The raw Set cast leaves the element type unchecked, so setPositionIDs receives
            // whatever elements the caller put in.
            case (short)27923: message.setPositionIDs((Set)fieldValue); break;
            case (short)-29489: message.setSynchRequestId((Long)fieldValue); break;
            case (short)-31160: message.setUserId((String)fieldValue); break;
            case (short)17261: message.setRequestId((String)fieldValue); break;
            case (short)9208: message.setAccountLoginId((String)fieldValue); break;
            case (short)15729: message.setSourceNode((String)fieldValue); break;
            case (short)-23478: message.setSourceServiceType((String)fieldValue); break;
            case (short)-28332: message.setTimestamp((Long)fieldValue); break;
            case (short)-23568: message.setCounter((Long)fieldValue); break;
            // Other ids leave the message unchanged.
            default:
        }
    }

    /**
     * Stores nothing for any id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitMergePositionsRequest message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns a new message on each call, built with the no-argument constructor and ready for
     * setFieldValue.
     */
    @Override
    public SubmitMergePositionsRequest createNewInstance() {
        return new SubmitMergePositionsRequest();
    }

    /**
     * Discards the byte array for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitMergePositionsRequest message) {
        switch (fieldId) {
            default:
        }
    }

    /**
     * Returns null for every id, mirroring setLazyDecodingFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitMergePositionsRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }
}
