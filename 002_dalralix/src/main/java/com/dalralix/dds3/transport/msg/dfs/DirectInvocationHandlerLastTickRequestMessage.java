/*
 * Binds the eleven fields of a LastTickRequestMessage to short ids for the binary transport. init
 * records each field's name, id and class, and getFieldValue and setFieldValue dispatch on those
 * ids to the message's getters and setters. Only instruments belongs to this request; the other
 * ten share names, ids and classes with the sibling handlers in this package. The compressed and
 * lazy-decoding hooks have no cases, so they return null or do nothing. Each id must appear with
 * the same meaning in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLastTickRequestMessage extends DirectInvocationHandler<LastTickRequestMessage> {

    /**
     * Fixed serialization version for this handler class; a serialized form written with a
     * different value is rejected on reading.
     */
    private static final long serialVersionUID = 221999998421844953L;

    /**
     * Registers instruments with class String, so the whole instrument selection travels as one
     * string. setFieldValue casts it to String, and any other class fails that cast.
     */
    @Override
    public void init() {
        FieldInfo<?> fi;
        // Id -770 fits the short range, so the cast keeps it as written, and the same literal
        // serves as the case label in both switches.
        fi = new FieldInfo<String>("instruments", (short) -770, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("userName", (short) 14530, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo<String>("userId", (short) -31160, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        this.addField(fi);
    }

    /**
     * Looks up the field by id, so -770 returns msg.getInstruments() and 28132 returns
     * msg.getSessionId(). Any id without a case breaks out of the switch and the method returns
     * null.
     */
    @Override
    public Object getFieldValue(short fieldId, LastTickRequestMessage msg) {
        switch (fieldId) {
            case -770:
                return msg.getInstruments();
            case 14530:
                return msg.getUserName();
            case 28132:
                return msg.getSessionId();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            default:
                break;
        }

        return null;
    }

    /**
     * The switch has only a default, so every id yields null and no field is offered in compressed
     * form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LastTickRequestMessage msg) {

        switch (fieldId) {

            default:
                break;
        }
        return null;
    }

    /**
     * Example: setFieldValue((short) -770, "x", msg) reaches the first case and calls
     * msg.setInstruments("x"). A null value passes every cast unchanged, a wrongly typed value
     * throws ClassCastException, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LastTickRequestMessage msg) {
        switch (fieldId) {
            case -770:
                msg.setInstruments((String) value);
                break;
            case 14530:
                msg.setUserName((String) value);
                break;
            case 28132:
                msg.setSessionId((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
            default:
                break;
        }

    }

    /**
     * Has no cases, so compressed bytes for any id are ignored.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LastTickRequestMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns a newly built message on each call, with the state its no-argument constructor
     * gives.
     */
    @Override
    public LastTickRequestMessage createNewInstance() {
        LastTickRequestMessage msg = new LastTickRequestMessage();
        return msg;
    }

    /**
     * Has no cases, so lazy bytes for any id are dropped and msg is left unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId,
                                          byte[] value, LastTickRequestMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns null for every id, since the default is the only branch.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LastTickRequestMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }

    }

}
