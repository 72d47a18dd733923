/*
 * Maps each field of BatchCopyItemMessage to a short numeric id, so a binary protocol layer can
 * read and write the message through plain method calls. init registers every field's name, id and
 * type, and getFieldValue and setFieldValue then switch on the same ids to call the matching
 * getter or setter. createNewInstance supplies an empty message for setFieldValue to fill. A
 * field's id must be identical in init and in both switches; the ids shared with the other
 * handlers here, such as timeFrom, timeTo and the eight request metadata fields, carry the same
 * values in each.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBatchCopyItemMessage
        extends DirectInvocationHandler<BatchCopyItemMessage> {


    /**
     * Java serialization version stamp for the handler itself.
     */
    private static final long serialVersionUID = 221999998132028299L;

    /**
     * Registers 14 fields: six specific to the copy request, followed by the eight request
     * metadata fields common to the handlers in this package.
     */
    public void init() {
        FieldInfo<?> fi = null;
        // targetInstrument is registered as a primitive int, while setFieldValue receives it boxed
        // as an Integer.
        fi = new FieldInfo("targetInstrument", (short)11274, int.class);
        addField(fi);
        fi = new FieldInfo("timeFrom", (short)-13045, Long.class);
        addField(fi);
        fi = new FieldInfo("timeTo", (short)-2975, Long.class);
        addField(fi);
        fi = new FieldInfo("executorName", (short)-13118, String.class);
        addField(fi);
        fi = new FieldInfo("fxcmFile", (short)-28776, String.class);
        addField(fi);
        fi = new FieldInfo("customFolderName", (short)21270, String.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, BatchCopyItemMessage object) {
        // Cases are ordered by numeric id; any id without a case, including one never registered
        // in init, returns null.
        switch (fieldId) {
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28776:
                return object.getFxcmFile();
            case -28332:
                return object.getTimestamp();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case -13118:
                return object.getExecutorName();
            case -13045:
                return object.getTimeFrom();
            case -2975:
                return object.getTimeTo();
            case 9208:
                return object.getAccountLoginId();
            case 11274:
                return object.getTargetInstrument();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 21270:
                return object.getCustomFolderName();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BatchCopyItemMessage object) {
        // No field of this message is stored in compressed form, so every id returns null.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, BatchCopyItemMessage object) {
        // Each value is cast to the type registered in init, so a value of another type throws
        // ClassCastException. An unknown id is ignored without error.
        switch (fieldId) {
            case -31160:
                object.setUserId((String)fieldValue);
                break;
            case -29489:
                object.setSynchRequestId((Long)fieldValue);
                break;
            case -28776:
                object.setFxcmFile((String)fieldValue);
                break;
            case -28332:
                object.setTimestamp((Long)fieldValue);
                break;
            case -23568:
                object.setCounter((Long)fieldValue);
                break;
            case -23478:
                object.setSourceServiceType((String)fieldValue);
                break;
            case -13118:
                object.setExecutorName((String)fieldValue);
                break;
            case -13045:
                object.setTimeFrom((Long)fieldValue);
                break;
            case -2975:
                object.setTimeTo((Long)fieldValue);
                break;
            case 9208:
                object.setAccountLoginId((String)fieldValue);
                break;
            case 11274:
                object.setTargetInstrument((Integer)fieldValue);
                break;
            case 15729:
                object.setSourceNode((String)fieldValue);
                break;
            case 17261:
                object.setRequestId((String)fieldValue);
                break;
            case 21270:
                object.setCustomFolderName((String)fieldValue);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, BatchCopyItemMessage object) {
        // Empty because no field has a compressed form.
        switch (fieldId) {
        }
    }

    @Override
    public BatchCopyItemMessage createNewInstance() {
        // Returns a message with all fields unset, to be filled through setFieldValue.
        return new BatchCopyItemMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, BatchCopyItemMessage object) {
        // No field is decoded lazily, so raw bytes passed here are dropped, and the getter below
        // returns null for every id.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, BatchCopyItemMessage object) {
        switch (fieldId) {
            default:
                return null;

        }
    }
}
