/*
 * Lets ExtApiFeedSubscribeTopBookRequest fields be read and written by a fixed short id, using
 * direct getter and setter calls on the message. init registers the nine fields with their names,
 * ids and Java types through addField. getFieldValue and setFieldValue then dispatch on those same
 * ids, and createNewInstance supplies a blank message for the setters to fill. The compressed and
 * lazy-decoding hooks have only a default branch, so for this message they return null or leave
 * the message as it was, whatever the id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Keeps no per-message state, since every method takes the message as an argument. One handler
 * instance can therefore serve any number of requests.
 */
public class DirectInvocationHandlerExtApiFeedSubscribeTopBookRequest extends DirectInvocationHandler<ExtApiFeedSubscribeTopBookRequest> {

    /**
     * Java serialization checks this value when a stored handler is read back, so changing it
     * stops earlier serialized instances from loading.
     */
    private static final long serialVersionUID = 221999999140412258L;

    public DirectInvocationHandlerExtApiFeedSubscribeTopBookRequest() {
    }

    @Override
    public void init() {
        // Each id must be unique within this message and must match a case label below. The
        // literals are narrowed to short, so they must stay within -32768..32767; for example,
        // -40000 would silently become 25536.
        FieldInfo fi = null;
        // instruments shares id -10266 with the unsubscribe request, and the other eight ids are
        // the same in every handler in this package.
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
    public Object getFieldValue(short fieldId, ExtApiFeedSubscribeTopBookRequest msg) {
        // Cases are in ascending id order, not registration order. Only the id matters, so a field
        // added in init also needs a case here and in setFieldValue, or it reads as null and is
        // dropped on write.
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
            // An id not registered for this message, such as 6470, yields null rather than an
            // error.
            default: {
                return null;
            }
        }
    }

    /**
     * No field of this message has a compressed form, so every id reaches default and returns
     * null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiFeedSubscribeTopBookRequest msg) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiFeedSubscribeTopBookRequest msg) {
        // Each cast must agree with the type registered for the same id in init. A value of
        // another type throws ClassCastException, while null passes the cast and is handed to the
        // setter.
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
                // The cast is to a raw Set, so element types are not checked here and a set of any
                // elements is accepted.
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
            // An unknown id changes nothing on the message and raises no error.
            default: {
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiFeedSubscribeTopBookRequest msg) {
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    /**
     * Returns a new, separate message on every call, with nothing set until setFieldValue is
     * applied.
     */
    @Override
    public ExtApiFeedSubscribeTopBookRequest createNewInstance() {
        return new ExtApiFeedSubscribeTopBookRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiFeedSubscribeTopBookRequest msg) {
        // No lazily decoded field exists here; the bytes are ignored for every id.
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiFeedSubscribeTopBookRequest msg) {
        // Every id returns null, since no field keeps undecoded bytes.
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
