/*
 * Maps the twelve fields of LoadKeyedFilesResponseMessage to short numeric ids, then reads or
 * writes each one by calling its getter or setter directly. init registers one FieldInfo per
 * field, holding the field's name, id and class. getFieldValue and setFieldValue turn an id back
 * into the matching accessor through a switch, and createNewInstance supplies an empty message to
 * fill. The switches never read the table that init builds, so the ids in init and the case labels
 * must be changed together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLoadKeyedFilesResponseMessage extends DirectInvocationHandler<LoadKeyedFilesResponseMessage>
{

    /**
     * Fixed serialization id. If it changes, copies serialized under the old value no longer
     * deserialize into this class.
     */
    private static final long serialVersionUID = 222000000508398137L;

    public DirectInvocationHandlerLoadKeyedFilesResponseMessage() {
        super();
    }

    public void init() {
        FieldInfo<?> objInfo;
        // Ids start at Short.MIN_VALUE and rise by one in declaration order. So timestamp, the
        // twelfth field, gets -32768 + 11 = -32757.
        objInfo = new FieldInfo<java.util.List>("files", (short)-32768, java.util.List.class);;
        addField(objInfo);
        objInfo = new FieldInfo<java.lang.String>("responseResult", (short)-32767, java.lang.String.class);;
        addField(objInfo);
        // In this response userName is -32765, while the request handlers in this package give it
        // -32764, so an id only has a meaning together with its handler.
        objInfo = new FieldInfo<java.lang.Long>("serverVersion", (short)-32766, java.lang.Long.class);;
        addField(objInfo);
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
     * An id with no case leaves result as null, so an unknown id looks the same as a field that
     * holds null. A null instance throws NullPointerException for any known id.
     */
    public Object getFieldValue(short fieldid, LoadKeyedFilesResponseMessage instance) {
        Object result = null;
        switch (fieldid) {
            case -32768:
                result = instance.getFiles();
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
     * The switch has no case labels, so this returns null for every id and no field here has a
     * compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldid, LoadKeyedFilesResponseMessage instance) {
        byte[] result = null;
        switch (fieldid) {
        }
        return result;
    }

    /**
     * Each cast is checked at runtime. A value of the wrong class throws ClassCastException before
     * the setter runs, null passes through to the setter, and unknown ids are ignored.
     */
    public void setFieldValue(short fieldid, Object obj, LoadKeyedFilesResponseMessage instance) {
        switch (fieldid) {
            case -32768:
                // The raw List cast checks only that obj is a List, not the types of its elements.
                instance.setFiles((java.util.List) obj);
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
     * The switch has no case labels, so the bytes are discarded for every id.
     */
    public void setCompressedFieldValue(short fieldid, byte[] obj, LoadKeyedFilesResponseMessage instance) {
        switch (fieldid) {
        }
    }

    /**
     * Returns a new message on each call, so values set on one instance never reach another.
     */
    public LoadKeyedFilesResponseMessage createNewInstance() {
        return new LoadKeyedFilesResponseMessage();
    }

}
