/*
 * Describes ExecutorAccountInfoMessage to a DirectInvocationHandler as ten id-numbered fields and
 * reads or writes them by id. init registers the name, short id and type of each field.
 * getFieldValue and setFieldValue switch over the same ids, which start at Short.MIN_VALUE and
 * rise by one per field. The nested account value is typed as AccountInfoMessageLoad and groups as
 * a raw List, while the byte-array methods handle no field.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerExecutorAccountInfoMessage
    extends DirectInvocationHandler<ExecutorAccountInfoMessage> {

    /**
     * Serialization version of this handler; a different value makes previously serialized
     * handlers fail to load.
     */
    private static final long serialVersionUID = 222000000745706429L;

    /**
     * groups takes -32768, reloadType -32767 and account -32766. The shared trailing block then
     * begins at -32765 with synchRequestId, three past Short.MIN_VALUE, and ends with timestamp at
     * -32759.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void init() {
        FieldInfo fieldInfo = new FieldInfo("groups", (short) -32768, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("reloadType", (short) -32767, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("account", (short) -32766, AccountInfoMessageLoad.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -32765, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -32764, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) -32763, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) -32762, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) -32761, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -32760, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -32759, Long.class);
        addField(fieldInfo);
    }

    /**
     * Any id outside -32768..-32759 returns null, which looks the same as a null property.
     */
    @Override
    public Object getFieldValue(short fieldId, ExecutorAccountInfoMessage object) {
        switch (fieldId) {
            case -32768:
                return object.getGroups();
            case -32767:
                return object.getReloadType();
            case -32766:
                return object.getAccount();
            case -32765:
                return object.getSynchRequestId();
            case -32764:
                return object.getUserId();
            case -32763:
                return object.getRequestId();
            case -32762:
                return object.getAccountLoginId();
            case -32761:
                return object.getSourceNode();
            case -32760:
                return object.getSourceServiceType();
            case -32759:
                return object.getTimestamp();
        }
        return null;
    }

    /**
     * Returns null for all ids, as no field of this message has a byte-array form here.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutorAccountInfoMessage object) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * account must arrive as an AccountInfoMessageLoad and groups as some List; other types throw
     * ClassCastException, while unregistered ids are skipped without change.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, ExecutorAccountInfoMessage object) {
        switch (fieldId) {
            case -32768:
                object.setGroups((List) fieldValue);
                break;
            case -32767:
                object.setReloadType((String) fieldValue);
                break;
            case -32766:
                object.setAccount((AccountInfoMessageLoad) fieldValue);
                break;
            case -32765:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case -32764:
                object.setUserId((String) fieldValue);
                break;
            case -32763:
                object.setRequestId((String) fieldValue);
                break;
            case -32762:
                object.setAccountLoginId((String) fieldValue);
                break;
            case -32761:
                object.setSourceNode((String) fieldValue);
                break;
            case -32760:
                object.setSourceServiceType((String) fieldValue);
                break;
            case -32759:
                object.setTimestamp((Long) fieldValue);
                break;
        }
    }

    /**
     * Ignores its input for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ExecutorAccountInfoMessage object) {
        switch (fieldId) {
        }
    }

    /**
     * A separate, newly built message on each call.
     */
    @Override
    public ExecutorAccountInfoMessage createNewInstance() {
        return new ExecutorAccountInfoMessage();
    }
}
