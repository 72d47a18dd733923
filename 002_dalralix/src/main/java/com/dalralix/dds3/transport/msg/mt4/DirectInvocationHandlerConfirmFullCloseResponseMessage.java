/*
 * Gives the DirectInvocationHandler base id-based access to every field of a
 * ConfirmFullCloseResponseMessage, plus a factory for new instances. Its field table has the same
 * twelve names, ids and types as DirectInvocationHandlerCancelPendingResponseMessage, and only the
 * message class differs. init registers the table, and the getFieldValue and setFieldValue
 * switches map each id to the matching getter or setter. The compressed and lazy-decoding hooks
 * handle no ids: their getters return null and their setters ignore input.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerConfirmFullCloseResponseMessage extends
        DirectInvocationHandler<ConfirmFullCloseResponseMessage> {

    /**
     * Serialization compares this number when reading an instance back, so changing it breaks
     * instances already serialized.
     */
    private static final long serialVersionUID = 221999997982671699L;

    /**
     * The declared ids and types drive the casts in setFieldValue. For example, id 12873 is
     * declared Status and id -28332 is declared Long. A new field must be added here and also to
     * both switch statements, or it would read null and ignore writes.
     */
    @Override
    public void init() {
        FieldInfo<?> info = new FieldInfo<Long>("ticket", (short)17184, Long.class);
        addField(info);
        // status is the only field whose type is not Long or String. A value stored under id 12873
        // must be a Status.
        info = new FieldInfo<Status>("status", (short)12873, Status.class);
        addField(info);
        info = new FieldInfo<String>("message", (short)18888, String.class);
        addField(info);
        info = new FieldInfo<String>("notes", (short)-20818, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(info);
    }

    /**
     * Returns the getter result for the id. For example, 12873 yields getStatus(), -23568 yields
     * getCounter(), and an unregistered id yields null through the default. A null return is
     * therefore ambiguous between an unknown id and an empty field.
     */
    @Override
    public Object getFieldValue(short fieldId, ConfirmFullCloseResponseMessage messageObj) {
        switch (fieldId) {
            case (short)17184: {
                return messageObj.getTicket();
            }
            case (short)12873: {
                return messageObj.getStatus();
            }
            case (short)18888: {
                return messageObj.getMessage();
            }
            case (short)-20818: {
                return messageObj.getNotes();
            }
            case (short)-29489: {
                return messageObj.getSynchRequestId();
            }
            case (short)-31160: {
                return messageObj.getUserId();
            }
            case (short)17261: {
                return messageObj.getRequestId();
            }
            case (short)9208: {
                return messageObj.getAccountLoginId();
            }
            case (short)15729: {
                return messageObj.getSourceNode();
            }
            case (short)-23478: {
                return messageObj.getSourceServiceType();
            }
            case (short)-28332: {
                return messageObj.getTimestamp();
            }
            case (short)-23568: {
                return messageObj.getCounter();
            }
            default:
                return null;

        }

    }

    /**
     * No field here has a compressed form, so every id maps to null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
        ConfirmFullCloseResponseMessage messageObj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Applies fieldObj through the setter for the id after casting it to the registered type. For
     * example, a String for 18888 reaches setMessage, while a String for 17184 throws
     * ClassCastException at the Long cast. null passes any of the casts, and an id with no case is
     * silently ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldObj,
        ConfirmFullCloseResponseMessage messageObj) {
        switch (fieldId) {
            case (short)17184: {
                messageObj.setTicket((Long)fieldObj);
                break;
            }
            case (short)12873: {
                messageObj.setStatus((Status)fieldObj);
                break;
            }
            case (short)18888: {
                messageObj.setMessage((String)fieldObj);
                break;
            }
            case (short)-20818: {
                messageObj.setNotes((String)fieldObj);
                break;
            }
            case (short)-29489: {
                messageObj.setSynchRequestId((Long)fieldObj);
                break;
            }
            case (short)-31160: {
                messageObj.setUserId((String)fieldObj);
                break;
            }
            case (short)17261: {
                messageObj.setRequestId((String)fieldObj);
                break;
            }
            case (short)9208: {
                messageObj.setAccountLoginId((String)fieldObj);
                break;
            }
            case (short)15729: {
                messageObj.setSourceNode((String)fieldObj);
                break;
            }
            case (short)-23478: {
                messageObj.setSourceServiceType((String)fieldObj);
                break;
            }
            case (short)-28332: {
                messageObj.setTimestamp((Long)fieldObj);
                break;
            }
            case (short)-23568: {
                messageObj.setCounter((Long)fieldObj);
                break;
            }
            default:

        }
    }

    /**
     * All compressed input is discarded, which matches the getter that always returns null.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldObj,
        ConfirmFullCloseResponseMessage messageObj) {
        switch (fieldId) {
            default:

        }

    }

    /**
     * Lazy-decoding bytes are ignored for every id because no field is decoded lazily.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldObj,
        ConfirmFullCloseResponseMessage messageObj) {
        switch (fieldId) {
            default:

        }
    }

    /**
     * Always null, because no field keeps raw bytes for later decoding.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
        ConfirmFullCloseResponseMessage messageObj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Create and return a new instance of the message
     * 
     * @return the new created instance
     */
    @Override
    public ConfirmFullCloseResponseMessage createNewInstance() {
        // Each call creates a distinct empty message, so callers filling it with setFieldValue do
        // not share an instance.
        return new ConfirmFullCloseResponseMessage();
    }

}
