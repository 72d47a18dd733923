/*
 * Maps the thirteen fields of LoadSchemasRequestMessage to short ids and reads or writes them by
 * id, beginning with the Boolean schemaNameUsed and the schemaName string. init registers the
 * name, id and class of each field. getFieldValue and setFieldValue resolve an id to the matching
 * accessor with a switch, and createNewInstance creates the empty message that setFieldValue
 * fills. The registered ids and the two sets of case labels form one mapping kept in three places,
 * so a change to any one must be made in all three.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadSchemasRequestMessage extends DirectInvocationHandler<LoadSchemasRequestMessage>
{

    /**
     * Serialization id. A serialized instance only deserializes into a class with this same value.
     */
    private static final long serialVersionUID = 221999997930930390L;

    public DirectInvocationHandlerLoadSchemasRequestMessage() {
        super();
    }

    /**
     * Registers thirteen fields in id order, from -32768 through -32756.
     */
    public void init() {
        FieldInfo<?> objInfo;
        // schemaNameUsed is typed as the boxed Boolean, so setFieldValue accepts null for it as
        // well as true or false.
        objInfo = new FieldInfo<java.lang.Boolean>("schemaNameUsed", (short)-32768, java.lang.Boolean.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("schemaName", (short)-32767, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("wlEnvironmentKey", (short)-32766, java.lang.String.class);;
        addField(objInfo);
        // clientVersion is the fourth id, -32765. The header fields after it have the same ids as
        // in the other request handlers in this package, for example timestamp at -32756.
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
     * For example, id -32768 returns getSchemaNameUsed(). An id outside -32768..-32756 returns
     * null, the same result as a field holding null, and a null instance throws
     * NullPointerException for any id in range.
     */
    public Object getFieldValue(short fieldid, LoadSchemasRequestMessage instance) {
        Object result = null;
        switch (fieldid) {
            case -32768:
                result = instance.getSchemaNameUsed();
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
     * There are no case labels, so result stays null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldid, LoadSchemasRequestMessage instance) {
        byte[] result = null;
        switch (fieldid) {
        }
        return result;
    }

    /**
     * obj is cast to the field's class before the setter runs. A Long given for id -32768 throws
     * ClassCastException, null is handed on unchanged, and an unknown id leaves the instance as it
     * was.
     */
    public void setFieldValue(short fieldid, Object obj, LoadSchemasRequestMessage instance) {
        switch (fieldid) {
            case -32768:
                instance.setSchemaNameUsed((java.lang.Boolean) obj);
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
    public void setCompressedFieldValue(short fieldid, byte[] obj, LoadSchemasRequestMessage instance) {
        switch (fieldid) {
        }
    }

    /**
     * Returns a fresh empty message on each call, ready for setFieldValue.
     */
    public LoadSchemasRequestMessage createNewInstance() {
        return new LoadSchemasRequestMessage();
    }

}
