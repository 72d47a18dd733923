/*
 * Lets the ten fields of a CfdAdjustmentWrittenMessage be read and written through short ids. init
 * registers each field's name, id and type with addField. getFieldValue and setFieldValue switch
 * on those same ids to call the field's getter or setter, and createNewInstance returns an empty
 * message. The field set and ids match the candle-written handler exactly, so an id here names the
 * same field as there.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCfdAdjustmentWrittenMessage extends DirectInvocationHandler<CfdAdjustmentWrittenMessage> {

    private static final long serialVersionUID = 221999998410894412L;

    /**
     * The id given to each field here must equal its case label in both switches below. time is
     * declared with primitive long.class, whereas the other three Long fields use Long.class.
     */
    public void init() {
        FieldInfo<?> fi;

        fi = new FieldInfo<String>("destination", (short) 21355, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("time", (short) 28401, long.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short id, CfdAdjustmentWrittenMessage obj) {
        switch (id) {
            case (short) 21355:
                return obj.getDestination();
            case (short) 28401:
                return obj.getTime();
            case (short) -29489:
                return obj.getSynchRequestId();
            case (short) -31160:
                return obj.getUserId();
            case (short) 17261:
                return obj.getRequestId();
            case (short) 9208:
                return obj.getAccountLoginId();
            case (short) 15729:
                return obj.getSourceNode();
            case (short) -23478:
                return obj.getSourceServiceType();
            case (short) -28332:
                return obj.getTimestamp();
            case (short) -23568:
                return obj.getCounter();
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short id, Object value, CfdAdjustmentWrittenMessage obj) {
        switch (id) {
            case (short) 21355:
                obj.setDestination((String) value);
                break;
            case (short) 28401:
                obj.setTime((Long) value);
                break;
            case (short) -29489:
                obj.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                obj.setUserId((String) value);
                break;
            case (short) 17261:
                obj.setRequestId((String) value);
                break;
            case (short) 9208:
                obj.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                obj.setSourceNode((String) value);
                break;
            case (short) -23478:
                obj.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                obj.setTimestamp((Long) value);
                break;
            case (short) -23568:
                obj.setCounter((Long) value);
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, CfdAdjustmentWrittenMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, CfdAdjustmentWrittenMessage obj) {
        switch (id) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short id, CfdAdjustmentWrittenMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, CfdAdjustmentWrittenMessage obj) {
        switch (id) {
        }
    }

    @Override
    public CfdAdjustmentWrittenMessage createNewInstance() {
        return new CfdAdjustmentWrittenMessage();
    }
}
