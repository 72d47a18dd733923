/*
 * Maps each field of a JStoreSpaceInfoResponseMessage to a short numeric id so the binary
 * transport can read and write the message one field at a time through plain getter and setter
 * calls. init registers each field's name, id and value class with the inherited handler, and
 * getFieldValue and setFieldValue switch on the same ids to reach the matching accessor. The
 * compressed and lazy-decoding hooks have no cases, so they return null or leave the message as it
 * is. Adding or renaming a field means changing init and both switches together, with the same id
 * and a class that matches the cast.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerJStoreSpaceInfoResponseMessage extends DirectInvocationHandler
        <JStoreSpaceInfoResponseMessage> {

    /**
     * Fixed serialization version for this handler class; Java serialization refuses a stream
     * whose stored value differs from this one.
     */
    private static final long serialVersionUID = 222000001861530615L;



    /**
     * Registers twelve fields. freeSpace and serverVersion belong to this response. The other ten
     * use the same names, ids and classes as the matching fields in the LastTick and ListLevel
     * handlers.
     */
    @Override
    public void init() {
        FieldInfo<?> fi;
        // The (short) cast keeps the value unchanged because every literal here lies in
        // -32768..32767. An id outside that range would be truncated here and would not compile as
        // a case label in the switches below.
        fi = new FieldInfo<Long>("freeSpace", (short) 26753, Long.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("serverVersion", (short) -7648, Long.class);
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
     * Returns the field with the given id as an Object. For example, id 26753 yields
     * msg.getFreeSpace() and -7648 yields msg.getServerVersion(). An id with no case reaches the
     * default and the method returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, JStoreSpaceInfoResponseMessage msg) {
        switch (fieldId) {
            case 26753:
                return msg.getFreeSpace();
            case -7648:
                return msg.getServerVersion();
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
     * The switch holds only a default, so this handler supplies no compressed value for any id and
     * always returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, JStoreSpaceInfoResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

    /**
     * Casts value to the class registered for the id in init, then calls the setter. For example,
     * id 14530 with "abc" calls msg.setUserName("abc"). A value of another class throws
     * ClassCastException, a null value passes the cast and reaches the setter, and an unknown id
     * leaves msg unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, JStoreSpaceInfoResponseMessage msg) {
        switch (fieldId) {
            case 26753:
                msg.setFreeSpace((Long) value);
                break;
            case -7648:
                msg.setServerVersion((Long) value);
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
     * Has no cases, so compressed bytes given for any id are dropped and msg is not touched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, JStoreSpaceInfoResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Builds a new message on every call, so no two callers receive the same instance from here.
     */
    @Override
    public JStoreSpaceInfoResponseMessage createNewInstance() {
        JStoreSpaceInfoResponseMessage msg = new JStoreSpaceInfoResponseMessage();
        return msg;
    }

    /**
     * Has no cases, so bytes for any id are ignored and msg keeps its current values.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, JStoreSpaceInfoResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * The default returns null directly, which gives the same result as the break-then-return form
     * in getCompressedFieldValue.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JStoreSpaceInfoResponseMessage msg) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
