/*
 * Binds every MoveInstrumentToNodeCommand field to a short numeric id for the binary protocol. The
 * fields are an instrument string and a nodeId string, plus the eight header fields shared with
 * the exposure messages. init registers the ten fields. getFieldValue and setFieldValue route each
 * id to the getter or setter of the same field, and createNewInstance supplies the blank target
 * for decoding. The instrument id equals the one in the instrument exposure handler, and the
 * header ids equal those in both exposure handlers.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerMoveInstrumentToNodeCommand extends DirectInvocationHandler<MoveInstrumentToNodeCommand> {
    private static final long serialVersionUID = 222000000395135223L;

    /**
     * Each id registered here must match a case label in both switches below, or that field is
     * silently not read or not written.
     */
    public void init() {
        FieldInfo<?> fi;
        fi = new FieldInfo("instrument", (short)12424, String.class);
        addField(fi);
        fi = new FieldInfo("nodeId", (short)28579, String.class);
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
    public Object getFieldValue(short fieldId, MoveInstrumentToNodeCommand target) {
        // An unregistered id leaves value at null, so it reads as an absent field.
        Object value = null;
        switch (fieldId) {
            case 12424: {
                value = target.getInstrument();
                break;
            }
            case 28579: {
                value = target.getNodeId();
                break;
            }
            case -29489: {
                value = target.getSynchRequestId();
                break;
            }
            case -31160: {
                value = target.getUserId();
                break;
            }
            case 17261: {
                value = target.getRequestId();
                break;
            }
            case 9208: {
                value = target.getAccountLoginId();
                break;
            }
            case 15729: {
                value = target.getSourceNode();
                break;
            }
            case -23478: {
                value = target.getSourceServiceType();
                break;
            }
            case -28332: {
                value = target.getTimestamp();
                break;
            }
            case -23568: {
                value = target.getCounter();
                break;
            }
        }
        return value;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, MoveInstrumentToNodeCommand target) {
        // There are no cases, so this returns null for every id.
        byte[] value = null;
        switch (fieldId) {
            default:
        }
        return value;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, MoveInstrumentToNodeCommand target) {
        // An unknown id has no effect; a value whose type differs from the registered class throws
        // ClassCastException at the cast.
        switch (fieldId) {
            case 12424: {
                target.setInstrument((String)value);
                break;
            }
            case 28579: {
                target.setNodeId((String)value);
                break;
            }
            case -29489: {
                target.setSynchRequestId((Long)value);
                break;
            }
            case -31160: {
                target.setUserId((String)value);
                break;
            }
            case 17261: {
                target.setRequestId((String)value);
                break;
            }
            case 9208: {
                target.setAccountLoginId((String)value);
                break;
            }
            case 15729: {
                target.setSourceNode((String)value);
                break;
            }
            case -23478: {
                target.setSourceServiceType((String)value);
                break;
            }
            case -28332: {
                target.setTimestamp((Long)value);
                break;
            }
            case -23568: {
                target.setCounter((Long)value);
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, MoveInstrumentToNodeCommand target) {
        // There are no cases, so compressed input is ignored for every id.
        switch (fieldId) {
            default:
        }
    }

    @Override
    public MoveInstrumentToNodeCommand createNewInstance() {
        return new MoveInstrumentToNodeCommand();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, MoveInstrumentToNodeCommand target) {
        // There are no cases, so lazy-decoding input is ignored for every id.
        switch (fieldId) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MoveInstrumentToNodeCommand target) {
        // Returns null for every id, because no field is held for lazy decoding.
        byte[] value = null;
        switch (fieldId) {
            default:
        }
        return value;
    }
}
