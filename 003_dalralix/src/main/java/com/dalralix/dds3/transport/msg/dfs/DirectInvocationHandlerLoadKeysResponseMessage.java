/*
 * Maps the twelve fields of LoadKeysResponseMessage, starting with the keys list, to short ids and
 * reads or writes them by id. init lists each field's name, id and class through addField.
 * getFieldValue and setFieldValue switch on the same ids to call the message's getters and
 * setters, and createNewInstance yields a blank message for setFieldValue to populate. Adding a
 * field means adding a FieldInfo in init plus a case with the same id in each switch.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeysResponseMessage extends DirectInvocationHandler<LoadKeysResponseMessage>
{

    /**
     * Serialization id. Changing it breaks deserialization of instances written under the old
     * value.
     */
    private static final long serialVersionUID = 222000000633462206L;

    public DirectInvocationHandlerLoadKeysResponseMessage() {
        // No fields are registered here; that happens in init.
        super();
    }

    public void init() {
        FieldInfo<?> objInfo;
        // keys is registered with the raw List class, so the registered type carries no element
        // type. Its id, -32768, is Short.MIN_VALUE, and the ids rise by one up to -32757 for
        // timestamp.
        objInfo = new FieldInfo<java.util.List>("keys", (short)-32768, java.util.List.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("responseResult", (short)-32767, java.lang.String.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.Long>("serverVersion", (short)-32766, java.lang.Long.class);;
        addField(objInfo);
        // userName is -32765 here, one lower than in the request handlers. Three fields come
        // before it here, against four in the requests.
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
     * For example, id -32763 selects getSynchRequestId(). An unmatched id returns null without
     * touching instance, while a matched id needs a non-null instance.
     */
    public Object getFieldValue(short fieldid, LoadKeysResponseMessage instance) {
        Object result = null;
        switch (fieldid) {
            case -32768:
                result = instance.getKeys();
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
     * The switch has no cases, so this returns null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldid, LoadKeysResponseMessage instance) {
        byte[] result = null;
        switch (fieldid) {
        }
        return result;
    }

    /**
     * The cast runs before each setter, so a mistyped obj throws ClassCastException and the field
     * keeps its old value, while null is passed on to the setter. The List cast for id -32768 does
     * not check element types.
     */
    public void setFieldValue(short fieldid, Object obj, LoadKeysResponseMessage instance) {
        switch (fieldid) {
            case -32768:
                instance.setKeys((java.util.List) obj);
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
     * The switch has no cases, so the call has no effect for any id.
     */
    public void setCompressedFieldValue(short fieldid, byte[] obj, LoadKeysResponseMessage instance) {
        switch (fieldid) {
        }
    }

    /**
     * Each call returns a separate new message.
     */
    public LoadKeysResponseMessage createNewInstance() {
        return new LoadKeysResponseMessage();
    }

}
