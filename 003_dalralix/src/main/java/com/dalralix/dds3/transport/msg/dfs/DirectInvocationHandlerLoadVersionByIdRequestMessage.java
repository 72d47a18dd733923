/*
 * Maps the thirteen fields of LoadVersionByIdRequestMessage, starting with versionId, to short ids
 * and reads or writes them by id. init registers each field's name, id and class. getFieldValue
 * and setFieldValue use parallel switches to call the matching getter or setter, and
 * createNewInstance returns the empty message that setFieldValue populates. The id in init and the
 * case label in each switch must stay equal for every field, since nothing here compares them.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadVersionByIdRequestMessage extends DirectInvocationHandler<LoadVersionByIdRequestMessage>
{

    /**
     * Serialization id. Changing it makes previously serialized instances incompatible with this
     * class.
     */
    private static final long serialVersionUID = 222000000259089070L;

    /**
     * Registers no fields; the field list exists only after init runs.
     */
    public DirectInvocationHandlerLoadVersionByIdRequestMessage() {
        super();
    }

    public void init() {
        FieldInfo<?> objInfo;
        // versionId takes -32768 (Short.MIN_VALUE). The ids then rise by one per field, so the
        // thirteenth field, timestamp, gets -32768 + 12 = -32756.
        objInfo = new FieldInfo<java.lang.Long>("versionId", (short)-32768, java.lang.Long.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("schemaName", (short)-32767, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("wlEnvironmentKey", (short)-32766, java.lang.String.class);;
        addField(objInfo);
        // From clientVersion onward the ids match those in the other request handlers in this
        // package, with clientVersion at -32765.
        objInfo = new FieldInfo<java.lang.Long>("clientVersion", (short)-32765, java.lang.Long.class);;
        addField(objInfo);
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
     * For example, id -32768 returns getVersionId(). An id outside -32768..-32756 returns null
     * without reading instance, so the caller cannot tell it apart from a field that holds null.
     */
    public Object getFieldValue(short fieldid, LoadVersionByIdRequestMessage instance) {
        Object result = null;
        switch (fieldid) {
            case -32768:
                result = instance.getVersionId();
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
     * The switch has no cases, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldid, LoadVersionByIdRequestMessage instance) {
        byte[] result = null;
        switch (fieldid) {
        }
        return result;
    }

    /**
     * Each cast is checked before its setter runs. Null passes through, a value of the wrong class
     * throws ClassCastException, and an id with no case leaves the instance unchanged.
     */
    public void setFieldValue(short fieldid, Object obj, LoadVersionByIdRequestMessage instance) {
        switch (fieldid) {
            case -32768:
                // A boxed Integer given for versionId throws ClassCastException here, because a
                // cast between boxed types does no widening to Long.
                instance.setVersionId((java.lang.Long) obj);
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
     * The switch is empty, so the bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short fieldid, byte[] obj, LoadVersionByIdRequestMessage instance) {
        switch (fieldid) {
        }
    }

    /**
     * Creates a new empty message on each call, so instances never share field values.
     */
    public LoadVersionByIdRequestMessage createNewInstance() {
        return new LoadVersionByIdRequestMessage();
    }

}
