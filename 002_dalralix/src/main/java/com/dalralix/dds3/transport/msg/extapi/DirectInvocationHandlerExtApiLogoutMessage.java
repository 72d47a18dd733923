/*
 * Lets ExtApiLogoutMessage fields be read and written by short id. The message has only the eight
 * fields, with the same ids, that every handler in this package registers, and nothing specific to
 * logout. init registers them through addField, getFieldValue and setFieldValue switch on the same
 * ids to call the message's accessors, and createNewInstance supplies a blank message. The
 * compressed and lazy-decoding hooks hold only a default branch, so they return null or leave the
 * message unchanged.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Keeps no message data; the message to read or write is passed into each call.
 */
public class DirectInvocationHandlerExtApiLogoutMessage extends DirectInvocationHandler<ExtApiLogoutMessage> {

    /**
     * Serialization version for this handler class; changing it breaks loading of previously
     * serialized instances.
     */
    private static final long serialVersionUID = 221999998545005570L;

    public DirectInvocationHandlerExtApiLogoutMessage() {
    }

    @Override
    public void init() {
        // These eight ids are the same as those used in the other handlers here, so shared fields
        // keep one key across message types.
        FieldInfo fi = null;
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
    public Object getFieldValue(short fieldId, ExtApiLogoutMessage msg) {
        // Cases are sorted by ascending id; each registered field needs a case here and in
        // setFieldValue, or it reads as null and is lost on write.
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
            case 9208 /* accountLoginId */: {
                return msg.getAccountLoginId();
            }
            case 15729 /* sourceNode */: {
                return msg.getSourceNode();
            }
            case 17261 /* requestId */: {
                return msg.getRequestId();
            }
            // An id this message does not register, such as 12424, returns null.
            default: {
                return null;
            }
        }
    }

    /**
     * No field of this message has a compressed form, so null is returned for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiLogoutMessage msg) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiLogoutMessage msg) {
        // The value's runtime type must match the type registered for its id, or the cast throws
        // ClassCastException. A null value is passed on to the setter.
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
            // Unknown ids leave the message unchanged and raise no error.
            default: {
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiLogoutMessage msg) {
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    /**
     * Returns a new, empty logout message on each call.
     */
    @Override
    public ExtApiLogoutMessage createNewInstance() {
        return new ExtApiLogoutMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiLogoutMessage msg) {
        // Bytes are ignored for every id, since no field here is lazily decoded.
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiLogoutMessage msg) {
        // Always null, because no field keeps undecoded bytes.
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
