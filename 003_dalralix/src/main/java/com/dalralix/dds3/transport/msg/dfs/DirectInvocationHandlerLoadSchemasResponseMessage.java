/*
 * Maps the twelve fields of LoadSchemasResponseMessage, led by the schemas list, to short ids and
 * reads or writes them through direct accessor calls. init records each field's name, id and class
 * with addField. getFieldValue and setFieldValue map an id back to a getter or setter through
 * matching switches, and createNewInstance provides the blank message that setFieldValue fills.
 * Because the switches never look at the table that init builds, an id changed in one place must
 * be changed in the other two.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadSchemasResponseMessage extends DirectInvocationHandler<LoadSchemasResponseMessage>
{

    /**
     * Serialization id. Copies serialized under a different value fail to deserialize into this
     * class.
     */
    private static final long serialVersionUID = 221999999703755240L;

    public DirectInvocationHandlerLoadSchemasResponseMessage() {
        super();
    }

    public void init() {
        FieldInfo<?> objInfo;
        // schemas is registered with the raw List class, so no element type is recorded. The
        // twelve ids run from -32768 (Short.MIN_VALUE) to -32757.
        objInfo = new FieldInfo<java.util.List>("schemas", (short)-32768, java.util.List.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("responseResult", (short)-32767, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.Long>("serverVersion", (short)-32766, java.lang.Long.class);;
        addField(objInfo);
        // userName is -32765 here but -32764 in the LoadSchemasRequestMessage handler, because
        // three fields come before the shared ones here and four come before them there.
        objInfo = new FieldInfo<java.lang.String>("userName", (short)-32765, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("sessionId", (short)-32764, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.Long>("synchRequestId", (short)-32763, java.lang.Long.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("userId", (short)-32762, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("requestId", (short)-32761, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("accountLoginId", (short)-32760, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("sourceNode", (short)-32759, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("sourceServiceType", (short)-32758, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.Long>("timestamp", (short)-32757, java.lang.Long.class);;
        addField(objInfo);
    }

    /**
     * For example, id -32767 returns getResponseResult(). An id with no case returns null, the
     * same as a null field, and a null instance throws NullPointerException for any matched id.
     */
    public Object getFieldValue(short fieldid, LoadSchemasResponseMessage instance) {
        Object result = null;
        switch (fieldid) {
            case -32768:
                result = instance.getSchemas();
                break;
            case -32767:
                result = instance.getResponseResult();
                break;
            case -32766:
                result = instance.getServerVersion();
                break;
            case -32765:
                result = instance.getUserName();
                break;
            case -32764:
                result = instance.getSessionId();
                break;
            case -32763:
                result = instance.getSynchRequestId();
                break;
            case -32762:
                result = instance.getUserId();
                break;
            case -32761:
                result = instance.getRequestId();
                break;
            case -32760:
                result = instance.getAccountLoginId();
                break;
            case -32759:
                result = instance.getSourceNode();
                break;
            case -32758:
                result = instance.getSourceServiceType();
                break;
            case -32757:
                result = instance.getTimestamp();
                break;
        }
        return result;
    }

    /**
     * With no case labels, this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldid, LoadSchemasResponseMessage instance) {
        byte[] result = null;
        switch (fieldid) {
        }
        return result;
    }

    /**
     * A value of the wrong class throws ClassCastException at the cast, before the setter changes
     * anything. Null reaches the setter as is, and unknown ids are skipped.
     */
    public void setFieldValue(short fieldid, Object obj, LoadSchemasResponseMessage instance) {
        switch (fieldid) {
            case -32768:
                // The raw List cast checks only that obj is a List, not the types of its elements.
                instance.setSchemas((java.util.List) obj);
                break;
            case -32767:
                instance.setResponseResult((java.lang.String) obj);
                break;
            case -32766:
                instance.setServerVersion((java.lang.Long) obj);
                break;
            case -32765:
                instance.setUserName((java.lang.String) obj);
                break;
            case -32764:
                instance.setSessionId((java.lang.String) obj);
                break;
            case -32763:
                instance.setSynchRequestId((java.lang.Long) obj);
                break;
            case -32762:
                instance.setUserId((java.lang.String) obj);
                break;
            case -32761:
                instance.setRequestId((java.lang.String) obj);
                break;
            case -32760:
                instance.setAccountLoginId((java.lang.String) obj);
                break;
            case -32759:
                instance.setSourceNode((java.lang.String) obj);
                break;
            case -32758:
                instance.setSourceServiceType((java.lang.String) obj);
                break;
            case -32757:
                instance.setTimestamp((java.lang.Long) obj);
                break;
        }
    }

    /**
     * There are no case labels, so the call has no effect whatever the id.
     */
    public void setCompressedFieldValue(short fieldid, byte[] obj, LoadSchemasResponseMessage instance) {
        switch (fieldid) {
        }
    }

    /**
     * Each call returns its own new message.
     */
    public LoadSchemasResponseMessage createNewInstance() {
        return new LoadSchemasResponseMessage();
    }

}
