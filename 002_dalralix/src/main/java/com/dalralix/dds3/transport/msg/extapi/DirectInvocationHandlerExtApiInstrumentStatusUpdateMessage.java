/*
 * Lets ExtApiInstrumentStatusUpdateMessage fields be read and written by short id across eleven
 * fields. Three fields belong only to this message: instrument, state and the BigDecimal pipValue.
 * The other eight use the ids shared by every handler in this package. init registers names, ids
 * and types through addField; getFieldValue and setFieldValue dispatch on those ids to the
 * message's accessors; and createNewInstance provides a blank message. The compressed and
 * lazy-decoding methods have only a default branch, so they return null or do nothing for every
 * id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Works on whichever message it is given and stores none, so one handler can process every status
 * update.
 */
public class DirectInvocationHandlerExtApiInstrumentStatusUpdateMessage extends DirectInvocationHandler<ExtApiInstrumentStatusUpdateMessage> {

    /**
     * Version number checked by Java serialization; altering it prevents earlier serialized
     * handlers from being read back.
     */
    private static final long serialVersionUID = 221999999285327786L;

    public DirectInvocationHandlerExtApiInstrumentStatusUpdateMessage() {
    }

    @Override
    public void init() {
        // Each short literal must be unique in this message and within short range. For example,
        // pipValue's -22933 fits, while an id below -32768 would wrap to a positive value and
        // could collide with another field.
        FieldInfo fi = null;
        fi = new FieldInfo("instrument", (short)12424, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("state", (short)-6389, java.lang.String.class);
        addField(fi);
        // pipValue is registered as BigDecimal, so the value handed to setFieldValue under -22933
        // must be a BigDecimal, not a Double or String.
        fi = new FieldInfo("pipValue", (short)-22933, java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        addField(fi);
        fi = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short fieldId, ExtApiInstrumentStatusUpdateMessage msg) {
        // Cases run in ascending id order, from -31160 to 17261; a field missing from this switch
        // reads as null even if registered in init.
        switch(fieldId) {
            case -31160 /* userId */: {
                return msg.getUserId();
            }
            case -29489 /* synchRequestId */: {
                return msg.getSynchRequestId();
            }
            case -28332 /* timestamp */: {
                return msg.getTimestamp();
            }
            case -23568 /* counter */: {
                return msg.getCounter();
            }
            case -23478 /* sourceServiceType */: {
                return msg.getSourceServiceType();
            }
            case -22933 /* pipValue */: {
                return msg.getPipValue();
            }
            case -6389 /* state */: {
                return msg.getState();
            }
            case 9208 /* accountLoginId */: {
                return msg.getAccountLoginId();
            }
            case 12424 /* instrument */: {
                return msg.getInstrument();
            }
            case 15729 /* sourceNode */: {
                return msg.getSourceNode();
            }
            case 17261 /* requestId */: {
                return msg.getRequestId();
            }
            // Ids not registered for this message return null instead of failing.
            default: {
                return null;
            }
        }
    }

    /**
     * No field of this message is compressed; every id gives null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiInstrumentStatusUpdateMessage msg) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiInstrumentStatusUpdateMessage msg) {
        // The cast for each id has to match the type given in init. Otherwise a ClassCastException
        // is thrown before the setter is reached, while a null value is passed to the setter
        // unchanged.
        switch(fieldId) {
            case -31160 /* userId */: {
                msg.setUserId((java.lang.String)value);
                break;
            }
            case -29489 /* synchRequestId */: {
                msg.setSynchRequestId((java.lang.Long)value);
                break;
            }
            case -28332 /* timestamp */: {
                msg.setTimestamp((java.lang.Long)value);
                break;
            }
            case -23568 /* counter */: {
                msg.setCounter((java.lang.Long)value);
                break;
            }
            case -23478 /* sourceServiceType */: {
                msg.setSourceServiceType((java.lang.String)value);
                break;
            }
            case -22933 /* pipValue */: {
                msg.setPipValue((java.math.BigDecimal)value);
                break;
            }
            case -6389 /* state */: {
                msg.setState((java.lang.String)value);
                break;
            }
            case 9208 /* accountLoginId */: {
                msg.setAccountLoginId((java.lang.String)value);
                break;
            }
            case 12424 /* instrument */: {
                msg.setInstrument((java.lang.String)value);
                break;
            }
            case 15729 /* sourceNode */: {
                msg.setSourceNode((java.lang.String)value);
                break;
            }
            case 17261 /* requestId */: {
                msg.setRequestId((java.lang.String)value);
                break;
            }
            // An unregistered id is ignored and the message stays as it was.
            default: {
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiInstrumentStatusUpdateMessage msg) {
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    /**
     * Each call returns a distinct, empty message for setFieldValue to fill.
     */
    @Override
    public ExtApiInstrumentStatusUpdateMessage createNewInstance() {
        return new ExtApiInstrumentStatusUpdateMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiInstrumentStatusUpdateMessage msg) {
        // No lazily decoded fields exist for this message, so the bytes are discarded.
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiInstrumentStatusUpdateMessage msg) {
        // Null for every id, since nothing is held as undecoded bytes.
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
