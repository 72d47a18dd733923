/*
 * Lets ExtApiFeedUnSubscribeRequest fields be read and written by short id, with the same nine
 * fields and ids as the subscribe-top-book request handler. init registers each field's name, id
 * and type through addField, and the switch statements in getFieldValue and setFieldValue route
 * each id to the matching getter or setter. createNewInstance gives an empty message for those
 * setters to populate. The compressed and lazy-decoding methods contain only a default branch, so
 * they return null or leave the message untouched for any id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Every method receives the message it works on, so the handler itself holds no message data and
 * one instance can be shared.
 */
public class DirectInvocationHandlerExtApiFeedUnSubscribeRequest extends DirectInvocationHandler<ExtApiFeedUnSubscribeRequest> {

    /**
     * Serialization version marker; changing it makes previously serialized handler instances
     * unreadable by Java serialization.
     */
    private static final long serialVersionUID = 222000001196782999L;

    public DirectInvocationHandlerExtApiFeedUnSubscribeRequest() {
    }

    @Override
    public void init() {
        // The registered id is the key that the switch statements below match. Reusing an id for
        // two fields here would make the later one unreachable by id in the getter and setter
        // switches.
        FieldInfo fi = null;
        // instruments uses -10266, the same id as in the subscribe-top-book request, so both
        // messages carry it under one key.
        fi = new FieldInfo("instruments", (short)-10266, java.util.Set.class);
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
    public Object getFieldValue(short fieldId, ExtApiFeedUnSubscribeRequest msg) {
        // Dispatch is by id only; the comments beside each case are labels, and the cast-free
        // getters return whatever the message holds, including null.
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
            case -10266 /* instruments */: {
                return msg.getInstruments();
            }
            case 9208 /* accountLoginId */: {
                return msg.getAccountLoginId();
            }
            case 15729 /* sourceNode */: {
                return msg.getSourceNode();
            }
            case 17261 /* requestId */: {
                return msg.getRequestId();
            }
            // Ids this message does not register return null, so an id from another message reads
            // as absent rather than failing.
            default: {
                return null;
            }
        }
    }

    /**
     * Every id falls through to default, so the compressed form of any field is reported as null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiFeedUnSubscribeRequest msg) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiFeedUnSubscribeRequest msg) {
        // A value whose runtime type differs from the one registered in init throws
        // ClassCastException at the cast, before the setter runs. A null value passes through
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
            case -10266 /* instruments */: {
                // Only the outer Set type is checked by this raw cast; the elements are not.
                msg.setInstruments((java.util.Set)value);
                break;
            }
            case 9208 /* accountLoginId */: {
                msg.setAccountLoginId((java.lang.String)value);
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
            // An unregistered id is skipped without error and leaves the message unchanged.
            default: {
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiFeedUnSubscribeRequest msg) {
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    /**
     * Each call builds a fresh message, so decoded values for one message never leak into another.
     */
    @Override
    public ExtApiFeedUnSubscribeRequest createNewInstance() {
        return new ExtApiFeedUnSubscribeRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiFeedUnSubscribeRequest msg) {
        // Lazy decoding is not used by any field of this message, so the bytes are discarded for
        // every id.
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiFeedUnSubscribeRequest msg) {
        // Always null, because no field here keeps raw bytes for later decoding.
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
