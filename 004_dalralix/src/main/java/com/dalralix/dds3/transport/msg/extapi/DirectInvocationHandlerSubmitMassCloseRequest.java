/*
 * Maps a mass-close request to and from short field ids with the same register, read and write
 * scheme. init lists nine fields, getFieldValue and setFieldValue switch on the same ids, and
 * createNewInstance supplies the object to write into. Apart from positionIDs, the fields and
 * their ids match those in the market-order handler.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerSubmitMassCloseRequest extends DirectInvocationHandler<SubmitMassCloseRequest> {
    private static final long serialVersionUID = 222000001517362533L;

    public void init() {
        FieldInfo fieldInfo = null;
        // positionIDs is registered with the raw Set type, so only the collection class is
        // recorded, not its element type. The merge-positions handler uses the same id 27923 for
        // positionIDs.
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
    public Object getFieldValue(short fieldId, SubmitMassCloseRequest message) {
        switch (fieldId) {
            // For example, fieldId (short)27923 returns message.getPositionIDs(); every other
            // registered id maps to one getter in the same way.
            case (short)27923: return message.getPositionIDs();
            case (short)-29489: return message.getSynchRequestId();
            case (short)-31160: return message.getUserId();
            case (short)17261: return message.getRequestId();
            case (short)9208: return message.getAccountLoginId();
            case (short)15729: return message.getSourceNode();
            case (short)-23478: return message.getSourceServiceType();
            case (short)-28332: return message.getTimestamp();
            case (short)-23568: return message.getCounter();
            // Unregistered ids return null.
            default: return null;
        }
    }

    /**
     * Returns null for any id, since positionIDs has no case here either.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, SubmitMassCloseRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, SubmitMassCloseRequest message) {
        switch (fieldId) {
            // The raw (Set) cast checks only that fieldValue is a Set. Its elements are not
            // checked, so a set of any element type reaches setPositionIDs, while a List throws
            // ClassCastException.
            case (short)27923: message.setPositionIDs((Set)fieldValue); break;
            case (short)-29489: message.setSynchRequestId((Long)fieldValue); break;
            case (short)-31160: message.setUserId((String)fieldValue); break;
            case (short)17261: message.setRequestId((String)fieldValue); break;
            case (short)9208: message.setAccountLoginId((String)fieldValue); break;
            case (short)15729: message.setSourceNode((String)fieldValue); break;
            case (short)-23478: message.setSourceServiceType((String)fieldValue); break;
            case (short)-28332: message.setTimestamp((Long)fieldValue); break;
            case (short)-23568: message.setCounter((Long)fieldValue); break;
            // Unregistered ids are ignored without error.
            default:
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, SubmitMassCloseRequest message) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public SubmitMassCloseRequest createNewInstance() {
        return new SubmitMassCloseRequest();
    }

    /**
     * Discards fieldValue for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, SubmitMassCloseRequest message) {
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SubmitMassCloseRequest message) {
        switch (fieldId) {
            default: return null;
        }
    }
}
