/*
 * Lets ExtApiMergePositionsResponse fields be read and written by short id over ten fields. The
 * two fields specific to this response are positionsIDs, a Set, and newPositionId, a String; the
 * other eight carry the ids shared across this package. init registers each name, id and type
 * through addField, and getFieldValue and setFieldValue dispatch on the same ids to the response's
 * accessors. createNewInstance gives a blank response. The compressed and lazy-decoding methods
 * have only a default branch, so they return null or change nothing.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Holds no response state; each method works on the response passed to it.
 */
public class DirectInvocationHandlerExtApiMergePositionsResponse extends DirectInvocationHandler<ExtApiMergePositionsResponse> {

    /**
     * Java serialization compares this number on reading a stored handler; a change makes old
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 222000001726301742L;

    public DirectInvocationHandlerExtApiMergePositionsResponse() {
    }

    @Override
    public void init() {
        // newPositionId's id 32168 is near the short maximum of 32767. A new id must stay within
        // that range and must not reuse any of the ten ids registered here.
        FieldInfo fi = null;
        fi = new FieldInfo("positionsIDs", (short)-14987, java.util.Set.class);
        addField(fi);
        fi = new FieldInfo("newPositionId", (short)32168, java.lang.String.class);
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
    public Object getFieldValue(short fieldId, ExtApiMergePositionsResponse msg) {
        // Case order follows ascending id, from -31160 up to 32168, not the order in init; only
        // the id links a case to its field.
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
            case -14987 /* positionsIDs */: {
                return msg.getPositionsIDs();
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
            case 32168 /* newPositionId */: {
                return msg.getNewPositionId();
            }
            // Unregistered ids, for example 6470, return null rather than failing.
            default: {
                return null;
            }
        }
    }

    /**
     * No field of this response is compressed, so the result is null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExtApiMergePositionsResponse msg) {
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ExtApiMergePositionsResponse msg) {
        // Each cast must match the type registered in init for that id. A wrong type throws
        // ClassCastException, and null passes through to the setter.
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
            case -14987 /* positionsIDs */: {
                // The raw Set cast checks only the outer type, so the elements of positionsIDs are
                // accepted without checking.
                msg.setPositionsIDs((java.util.Set)value);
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
            case 32168 /* newPositionId */: {
                msg.setNewPositionId((java.lang.String)value);
                break;
            }
            // Unknown ids are skipped, leaving the response unchanged.
            default: {
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExtApiMergePositionsResponse msg) {
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    /**
     * Each call produces a new response with no fields set, ready for setFieldValue.
     */
    @Override
    public ExtApiMergePositionsResponse createNewInstance() {
        return new ExtApiMergePositionsResponse();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExtApiMergePositionsResponse msg) {
        // No field is lazily decoded here; the bytes are ignored for every id.
        switch(fieldId) {
            default: {
                break;
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExtApiMergePositionsResponse msg) {
        // Returns null for every id, since no raw bytes are kept for later decoding.
        switch(fieldId) {
            default: {
                return null;
            }
        }
    }
}
