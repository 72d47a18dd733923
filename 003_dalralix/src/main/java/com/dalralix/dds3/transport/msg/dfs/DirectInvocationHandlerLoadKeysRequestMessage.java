/*
 * Maps the thirteen fields of LoadKeysRequestMessage to short ids and reads or writes each field
 * by its number. init records the name, id and class of every field through addField.
 * getFieldValue and setFieldValue each switch on the id and call the matching accessor directly,
 * and createNewInstance gives the empty target that setFieldValue fills. Nothing here checks that
 * the ids in init agree with the case labels in the two switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeysRequestMessage extends DirectInvocationHandler<LoadKeysRequestMessage>
{

    /**
     * Serialization id for this handler class. A serialized instance only matches a class with the
     * same value.
     */
    private static final long serialVersionUID = 222000000870414912L;

    public DirectInvocationHandlerLoadKeysRequestMessage() {
        // Only the superclass constructor runs here, and no fields are registered until init is
        // called.
        super();
    }

    public void init() {
        FieldInfo<?> objInfo;
        // fileHeaderId takes the first id, -32768 (Short.MIN_VALUE). Each later field adds one,
        // ending with timestamp at -32756 after thirteen fields.
        objInfo = new FieldInfo<java.lang.Long>("fileHeaderId", (short)-32768, java.lang.Long.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("schemaName", (short)-32767, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("wlEnvironmentKey", (short)-32766, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.Long>("clientVersion", (short)-32765, java.lang.Long.class);;
        addField(objInfo);
        // Four request fields come before userName, so the shared header fields sit one id later
        // than in the response handlers. For example, userName is -32764 here but -32765 in the
        // LoadKeysResponseMessage handler.
        objInfo = new FieldInfo<java.lang.String>("userName", (short)-32764, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("sessionId", (short)-32763, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.Long>("synchRequestId", (short)-32762, java.lang.Long.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("userId", (short)-32761, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("requestId", (short)-32760, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("accountLoginId", (short)-32759, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("sourceNode", (short)-32758, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("sourceServiceType", (short)-32757, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.Long>("timestamp", (short)-32756, java.lang.Long.class);;
        addField(objInfo);
    }

    /**
     * For example, id -32768 returns getFileHeaderId(). Any id outside -32768..-32756 falls
     * through and returns null, which the caller cannot tell apart from a null field.
     */
    public Object getFieldValue(short fieldid, LoadKeysRequestMessage instance) {
        Object result = null;
        switch (fieldid) {
            case -32768:
                result = instance.getFileHeaderId();
                break;
            case -32767:
                result = instance.getSchemaName();
                break;
            case -32766:
                result = instance.getWlEnvironmentKey();
                break;
            case -32765:
                result = instance.getClientVersion();
                break;
            case -32764:
                result = instance.getUserName();
                break;
            case -32763:
                result = instance.getSessionId();
                break;
            case -32762:
                result = instance.getSynchRequestId();
                break;
            case -32761:
                result = instance.getUserId();
                break;
            case -32760:
                result = instance.getRequestId();
                break;
            case -32759:
                result = instance.getAccountLoginId();
                break;
            case -32758:
                result = instance.getSourceNode();
                break;
            case -32757:
                result = instance.getSourceServiceType();
                break;
            case -32756:
                result = instance.getTimestamp();
                break;
        }
        return result;
    }

    /**
     * The switch is empty, so this returns null for every id and this message has no compressed
     * field.
     */
    public byte[] getCompressedFieldValue(short fieldid, LoadKeysRequestMessage instance) {
        byte[] result = null;
        switch (fieldid) {
        }
        return result;
    }

    /**
     * A null obj passes every cast and reaches the setter unchanged. An object of the wrong class,
     * such as a String for id -32768, throws ClassCastException and leaves the instance untouched.
     * Unknown ids change nothing.
     */
    public void setFieldValue(short fieldid, Object obj, LoadKeysRequestMessage instance) {
        switch (fieldid) {
            case -32768:
                instance.setFileHeaderId((java.lang.Long) obj);
                break;
            case -32767:
                instance.setSchemaName((java.lang.String) obj);
                break;
            case -32766:
                instance.setWlEnvironmentKey((java.lang.String) obj);
                break;
            case -32765:
                instance.setClientVersion((java.lang.Long) obj);
                break;
            case -32764:
                instance.setUserName((java.lang.String) obj);
                break;
            case -32763:
                instance.setSessionId((java.lang.String) obj);
                break;
            case -32762:
                instance.setSynchRequestId((java.lang.Long) obj);
                break;
            case -32761:
                instance.setUserId((java.lang.String) obj);
                break;
            case -32760:
                instance.setRequestId((java.lang.String) obj);
                break;
            case -32759:
                instance.setAccountLoginId((java.lang.String) obj);
                break;
            case -32758:
                instance.setSourceNode((java.lang.String) obj);
                break;
            case -32757:
                instance.setSourceServiceType((java.lang.String) obj);
                break;
            case -32756:
                instance.setTimestamp((java.lang.Long) obj);
                break;
        }
    }

    /**
     * The switch is empty, so the given bytes are dropped whatever the id.
     */
    public void setCompressedFieldValue(short fieldid, byte[] obj, LoadKeysRequestMessage instance) {
        switch (fieldid) {
        }
    }

    /**
     * Builds a new empty message on every call, so nothing is shared between instances.
     */
    public LoadKeysRequestMessage createNewInstance() {
        return new LoadKeysRequestMessage();
    }

}
