/*
 * Lets the binary protocol layer read and write BatchDeleteItemMessage by short field id instead
 * of by name. init registers 11 fields, three of the message's own plus eight inherited request
 * metadata fields, and getFieldValue and setFieldValue switch on the same ids to call the
 * message's accessors. The message's DirectHandler annotation names this class, and
 * createNewInstance uses the message's protected constructor, which is reachable because both
 * classes live in one package. The compressed and lazy-decoding hooks do nothing, because no field
 * uses them.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBatchDeleteItemMessage
    extends DirectInvocationHandler<BatchDeleteItemMessage> {

    /**
     * Java serialization version stamp for the handler.
     */
    private static final long serialVersionUID = 221999998736092309L;

    public void init() {
        FieldInfo<?> fi = null;
        // instrument is the only primitive field. Its id differs from the targetInstrument id in
        // the copy handler, while timeFrom and timeTo reuse the same ids as there.
        fi = new FieldInfo("instrument", (short)14774, int.class);
        addField(fi);
        fi = new FieldInfo("timeFrom", (short)-13045, Long.class);
        addField(fi);
        fi = new FieldInfo("timeTo", (short)-2975, Long.class);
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
    public Object getFieldValue(short fieldId, BatchDeleteItemMessage object) {
        // Unknown ids fall through to default and return null; the int from getInstrument is boxed
        // to an Integer on return.
        switch (fieldId) {
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28332:
                return object.getTimestamp();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case -13045:
                return object.getTimeFrom();
            case -2975:
                return object.getTimeTo();
            case 9208:
                return object.getAccountLoginId();
            case 14774:
                return object.getInstrument();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BatchDeleteItemMessage object) {
        // No field is compressed, so every id yields null.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, BatchDeleteItemMessage object) {
        // Values must already have the registered type, or the cast throws ClassCastException. A
        // null for instrument throws NullPointerException when the Integer is unboxed for
        // setInstrument(int), while null Long or String values are simply stored as null.
        switch (fieldId) {
            case -31160:
                object.setUserId((String)fieldValue);
                break;
            case -29489:
                object.setSynchRequestId((Long)fieldValue);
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
            case -13045:
                object.setTimeFrom((Long)fieldValue);
                break;
            case -2975:
                object.setTimeTo((Long)fieldValue);
                break;
            case 9208:
                object.setAccountLoginId((String)fieldValue);
                break;
            case 14774:
                object.setInstrument((Integer)fieldValue);
                break;
            case 15729:
                object.setSourceNode((String)fieldValue);
                break;
            case 17261:
                object.setRequestId((String)fieldValue);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, BatchDeleteItemMessage object) {
        switch (fieldId) {
        }
    }

    @Override
    public BatchDeleteItemMessage createNewInstance() {
        // Returns an instance with instrument 0 and every other field null.
        return new BatchDeleteItemMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, BatchDeleteItemMessage object) {
        // No lazily decoded fields exist, so the bytes passed in are ignored.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, BatchDeleteItemMessage object) {
        switch (fieldId) {
            default:
                return null;

        }
    }
}
