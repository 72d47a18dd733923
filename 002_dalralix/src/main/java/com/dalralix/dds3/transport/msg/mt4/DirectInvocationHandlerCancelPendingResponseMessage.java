/*
 * Lets the binary protocol code in the DirectInvocationHandler base read, write and create
 * CancelPendingResponseMessage objects by numeric field id rather than by name. init registers the
 * twelve fields, each with its name, short id and Java type. getFieldValue and setFieldValue then
 * dispatch on that same id to the message's getters and setters. createNewInstance supplies an
 * empty message for a reader to fill. The compressed and lazy-decoding hooks match no id, so their
 * getters return null and their setters do nothing for any input.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCancelPendingResponseMessage extends
        DirectInvocationHandler<CancelPendingResponseMessage> {

    /**
     * Java serialization checks this version number, so changing it makes instances serialized
     * earlier fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 221999998202678515L;

    /**
     * Each id registered here must also appear as a case label in getFieldValue and setFieldValue.
     * Otherwise that field would always read as null and its writes would be ignored. Shared
     * fields keep the same id in the sibling handlers of this package, such as 17184 for ticket
     * and -20818 for notes.
     */
    @Override
    public void init() {
        // The explicit short casts are needed because Java does not narrow int constants
        // implicitly when they are passed as method arguments. Every literal here fits in 16 bits,
        // so each cast leaves its value unchanged.
        FieldInfo<?> info = new FieldInfo<Long>("ticket", (short)17184, Long.class);
        addField(info);
        // Because the registered type is Status, setFieldValue casts any value it gets for id
        // 12873 to Status.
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
     * Finds the field by id and returns whatever its getter returns. For example, id 18888 returns
     * getMessage(), while an id that init never registered, such as 1, reaches the default and
     * yields null. A null result therefore does not show by itself whether the id was unknown or
     * the field was empty.
     */
    @Override
    public Object getFieldValue(short fieldId, CancelPendingResponseMessage messageObj) {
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
     * This message has no compressed fields, so every id, registered or not, gets null here.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId,
        CancelPendingResponseMessage messageObj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Stores fieldObj through the setter chosen by id, and the cast must match the type that init
     * registered for that id. For example, a Long for 17184 reaches setTicket, an Integer for
     * 17184 throws ClassCastException, and null passes the cast and goes on to the setter. An id
     * with no case is ignored without error.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldObj,
        CancelPendingResponseMessage messageObj) {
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
     * Bytes passed in are dropped for every id, which is consistent with getCompressedFieldValue
     * never producing any.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldObj,
        CancelPendingResponseMessage messageObj) {
        switch (fieldId) {
            default:

        }

    }

    /**
     * No field is decoded lazily, so raw bytes given here are discarded whatever the id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldObj,
        CancelPendingResponseMessage messageObj) {
        switch (fieldId) {
            default:

        }
    }

    /**
     * Returns null for every id because no field keeps undecoded bytes.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId,
        CancelPendingResponseMessage messageObj) {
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
    public CancelPendingResponseMessage createNewInstance() {
        // Each call builds a separate object, so messages filled by setFieldValue never share
        // state through this method.
        return new CancelPendingResponseMessage();
    }

}
