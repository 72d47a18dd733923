/*
 * Lets ExtApiFeedUnSubscribeResponse fields be read and written by short id. The one field
 * specific to this message is unSubscriptionResult, a Map under id 6470; the other eight fields
 * use the ids shared across this package. init records names, ids and types through addField, and
 * getFieldValue and setFieldValue switch on the same ids to call the matching accessor.
 * createNewInstance returns a blank response to populate. The compressed and lazy-decoding hooks
 * hold only a default branch, returning null or changing nothing.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * The handler holds no response data itself; each call names the response it reads or writes.
 */
public class DirectInvocationHandlerExtApiFeedUnSubscribeResponse extends DirectInvocationHandler<ExtApiFeedUnSubscribeResponse> {

    /**
     * Java serialization uses this number to match a stored handler to the class; a different
     * value makes old serialized instances fail to load.
     */
    private static final long serialVersionUID = 221999998498501177L;

    public DirectInvocationHandlerExtApiFeedUnSubscribeResponse() {
    }

    @Override
    public void init() {
        // Ids and types registered here must agree with the switches below. The map field's id
        // 6470 is positive, so it sits among the positive cases in ascending order.
        FieldInfo fi = null;
        fi = new FieldInfo("unSubscriptionResult", (short)6470, java.util.Map.class);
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
    public Object getFieldValue(short fieldId, ExtApiFeedUnSubscribeResponse msg) {
        // Case order is ascending by id and unrelated to the order in init; adding a field means
        // adding a case in both this switch and setFieldValue.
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
            case 6470 /* unSubscriptionResult */: {
                return msg.getUnSubscriptionResult();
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
            // An id outside the nine registered ones returns null, the same result as a field that
            // is set to null.
            default: {
                return null;
            }
        }
    }

    /**
     * No compressed encoding exists for any field of this response, so the result is null for
     * every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiFeedUnSubscribeResponse msg) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiFeedUnSubscribeResponse msg) {
        // Each cast assumes the value already has the type registered for that id. A mismatch
        // throws ClassCastException, and null is forwarded to the setter as is.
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
            case 6470 /* unSubscriptionResult */: {
                // The raw Map cast checks neither key nor value types, so a map of any entries is
                // stored.
                msg.setUnSubscriptionResult((java.util.Map)value);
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
            // Unknown ids are dropped without error, and the response keeps its prior values.
            default: {
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiFeedUnSubscribeResponse msg) {
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    /**
     * Gives a new, unfilled response each time; the setters above supply its values.
     */
    @Override
    public ExtApiFeedUnSubscribeResponse createNewInstance() {
        return new ExtApiFeedUnSubscribeResponse();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiFeedUnSubscribeResponse msg) {
        // No field of this response is lazily decoded, so the bytes are ignored.
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiFeedUnSubscribeResponse msg) {
        // Returns null for every id, because no raw bytes are kept for later decoding.
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
