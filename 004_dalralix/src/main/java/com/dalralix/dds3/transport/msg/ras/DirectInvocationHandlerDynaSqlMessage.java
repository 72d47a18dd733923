/*
 * Maps each field of a DynaSqlMessage to a short numeric id so that a caller can read or write the
 * message one field at a time by id. init passes one FieldInfo for each field, holding its name,
 * id and Java type, to addField. getFieldValue and setFieldValue then route each id to the
 * matching getter or setter through a switch. Nothing here checks that the three places agree, so
 * an id must be edited in all of them together. The compressed and lazy-decoding hooks have no
 * cases, so they act on no field.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDynaSqlMessage extends DirectInvocationHandler<DynaSqlMessage> {
    /**
     * Java serialization compares this value when a serialized handler is read back; changing it
     * makes streams written with the old value fail to load.
     */
    private static final long serialVersionUID = 221999998787106402L;

    /**
     * Each id is cast to short, so it must lie between -32768 and 32767 and must equal the case
     * label used for the same field in both switches below. Entries from synchRequestId onward use
     * the same ids in every handler in this package, for example userId is always -31160.
     */
    public void init() {
        // The field is declared with primitive boolean.class here, while setFieldValue casts its
        // value to the Boolean wrapper.
        FieldInfo<?> field = new FieldInfo("sync", (short)999, boolean.class);
        this.addField(field);
        field = new FieldInfo("ucn", (short)-5805, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("action", (short)-29400, com.dalralix.dds3.transport.msg.types.SqlAction.class);
        this.addField(field);
        field = new FieldInfo("query", (short)6700, java.lang.String.class);
        this.addField(field);
        // Declared as a raw List, so no element type is recorded and the cast in setFieldValue
        // never checks the elements.
        field = new FieldInfo("requestParams", (short)29782, java.util.List.class);
        this.addField(field);
        field = new FieldInfo("returnData", (short)-31561, java.util.List.class);
        this.addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        this.addField(field);
    }

    @Override
    public Object getFieldValue(short __fieldId, DynaSqlMessage message) {
        // Cases are sorted by id, but their order has no effect. For example, id 6700 returns
        // getQuery(). An id with no case, such as 0, leaves the switch and reaches the null
        // return.
        switch (__fieldId) {
            case -31561: return message.getReturnData();
            case -31160: return message.getUserId();
            case -29489: return message.getSynchRequestId();
            case -29400: return message.getAction();
            case -28332: return message.getTimestamp();
            case -23568: return message.getCounter();
            case -23478: return message.getSourceServiceType();
            case -5805: return message.getUcn();
            case 999: return message.isSync();
            case 6700: return message.getQuery();
            case 9208: return message.getAccountLoginId();
            case 15729: return message.getSourceNode();
            case 17261: return message.getRequestId();
            case 29782: return message.getRequestParams();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short __fieldId, DynaSqlMessage message) {
        switch (__fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short __fieldId, Object value, DynaSqlMessage message) {
        switch (__fieldId) {
            case -31561: message.setReturnData((java.util.List)value);break;
            case -31160: message.setUserId((java.lang.String)value);break;
            case -29489: message.setSynchRequestId((java.lang.Long)value);break;
            case -29400: message.setAction((com.dalralix.dds3.transport.msg.types.SqlAction)value);break;
            case -28332: message.setTimestamp((java.lang.Long)value);break;
            case -23568: message.setCounter((java.lang.Long)value);break;
            case -23478: message.setSourceServiceType((java.lang.String)value);break;
            case -5805: message.setUcn((java.lang.String)value);break;
            case 999: message.setSync((java.lang.Boolean)value);break;
            case 6700: message.setQuery((java.lang.String)value);break;
            case 9208: message.setAccountLoginId((java.lang.String)value);break;
            case 15729: message.setSourceNode((java.lang.String)value);break;
            case 17261: message.setRequestId((java.lang.String)value);break;
            case 29782: message.setRequestParams((java.util.List)value);break;
        }
    }

    @Override
    public void setCompressedFieldValue(short __fieldId, byte[] value, DynaSqlMessage message) {
        switch (__fieldId) {
        }
    }

    @Override
    public DynaSqlMessage createNewInstance() {
        return new DynaSqlMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, DynaSqlMessage message) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DynaSqlMessage message) {

        // With no cases, this always returns null, whatever the id.
        switch (fieldId) {
        }
        return null;
    }
}
