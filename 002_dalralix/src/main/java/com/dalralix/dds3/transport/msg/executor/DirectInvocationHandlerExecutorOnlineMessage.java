/*
 * Links the ten short field ids of ExecutorOnlineMessage to its accessors. init registers each
 * field's name, id and type through addField. getFieldValue and setFieldValue switch on the same
 * ids, and createNewInstance gives the blank message that writes go into. online is registered as
 * boolean.class, read through isOnline and written with a Boolean cast. An id that differs between
 * init and the switches makes that field read as null and ignore writes. The compressed and
 * lazy-decoding methods have no cases.
 */
package com.dalralix.dds3.transport.msg.executor;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Provides direct access methods to the fields of ExecutorOnlineMessage.<br>
 * ExecutorOnlineMessage fields info:<br>
 * online : boolean<br>
 * offlineReason : String<br>
 * synchRequestId : Long<br>
 * userId : String<br>
 * requestId : String<br>
 * accountLoginId : String<br>
 * sourceNode : String<br>
 * sourceServiceType : String<br>
 * timestamp : Long<br>
 * counter : Long<br>
 * <br>
 **/
public class DirectInvocationHandlerExecutorOnlineMessage extends DirectInvocationHandler<ExecutorOnlineMessage> {
    /**
     * Java serialization compares this value on read; changing it breaks deserialization of
     * streams written with the old value.
     */
    private static final long serialVersionUID = 221999998621839493L;

    /**
     * online's id -3412 is the same one the ExecutorState handler uses for its online field.
     * offlineReason's 18250 appears in no other handler alongside this one. The last eight fields
     * share ids with those handlers.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("online", (short) -3412, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("offlineReason", (short) 18250, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Cases ascend from -31160 to 18250. Id -3412 returns isOnline() as a Boolean, since the
     * return type is Object. Any id without a case returns null, the same as a field that holds
     * null.
     */
    @Override
    public java.lang.Object getFieldValue(short fieldId, ExecutorOnlineMessage instance) {
        switch (fieldId) {
            case -31160:
                return instance.getUserId();
            case -29489:
                return instance.getSynchRequestId();
            case -28332:
                return instance.getTimestamp();
            case -23568:
                return instance.getCounter();
            case -23478:
                return instance.getSourceServiceType();
            case -3412:
                return instance.isOnline();
            case 9208:
                return instance.getAccountLoginId();
            case 15729:
                return instance.getSourceNode();
            case 17261:
                return instance.getRequestId();
            case 18250:
                return instance.getOfflineReason();
            default:
                return null;
        }
    }

    /**
     * Only a default branch exists, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ExecutorOnlineMessage instance) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the registered type and passes it to the setter. For id -3412 the cast is to
     * Boolean, so (-3412, Boolean.FALSE) calls setOnline with false. A String or other non-Boolean
     * value throws ClassCastException. Unknown ids are skipped without error.
     */
    @Override
    public void setFieldValue(short fieldId, java.lang.Object value, ExecutorOnlineMessage instance) {
        switch (fieldId) {
            case -31160:
                instance.setUserId((java.lang.String)value);
                break;
            case -29489:
                instance.setSynchRequestId((java.lang.Long)value);
                break;
            case -28332:
                instance.setTimestamp((java.lang.Long)value);
                break;
            case -23568:
                instance.setCounter((java.lang.Long)value);
                break;
            case -23478:
                instance.setSourceServiceType((java.lang.String)value);
                break;
            case -3412:
                instance.setOnline((java.lang.Boolean)value);
                break;
            case 9208:
                instance.setAccountLoginId((java.lang.String)value);
                break;
            case 15729:
                instance.setSourceNode((java.lang.String)value);
                break;
            case 17261:
                instance.setRequestId((java.lang.String)value);
                break;
            case 18250:
                instance.setOfflineReason((java.lang.String)value);
                break;
            default:
                break;
        }
    }

    /**
     * No cases, so the bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, ExecutorOnlineMessage instance) {
        switch (fieldId) {
            default: break;
        }
    }

    /**
     * Each call builds a new message, so writes to one instance never reach another.
     */
    @Override
    public ExecutorOnlineMessage createNewInstance() {
        return new ExecutorOnlineMessage();
    }

    /**
     * Every id falls to default, so the bytes are dropped.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ExecutorOnlineMessage instance) {
        switch(fieldId) {
            default: break;
        }
    }

    /**
     * The switch only breaks, so control always reaches the return of null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ExecutorOnlineMessage instance) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

}
