/*
 * Binds the fields of NotificationMessage to short ids for the binary protocol layer. init
 * registers 16 field descriptors with ids 32768 to 32783. getFieldValue and setFieldValue route
 * the same ids to the bean's getters and setters, and createNewInstance produces an empty bean.
 * The three places must stay in step, because a field left out of either switch is read as null or
 * silently dropped when written. No field here uses a compressed value.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.NotificationLevel;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerNotificationMessage extends DirectInvocationHandler<NotificationMessage> {
    /**
     * Java serialization checks this number against stored instances, so altering it breaks
     * reading previously serialized handlers.
     */
    private static final long serialVersionUID = 221999999071049086L;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init() {
        // As in the other handlers, (short) 32768 wraps to -32768 and the last id, 32783, to
        // -32753. The case labels below repeat the identical casts, which keeps them equal to
        // these ids.
        FieldInfo fieldInfo = new FieldInfo("level", (short) 32768, NotificationLevel.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("code", (short) 32769, NotificationMessageCode.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("text", (short) 32770, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("orderId", (short) 32771, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("orderGroupId", (short) 32772, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalSysId", (short) 32773, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ttl", (short) 32774, Long.class);
        addField(fieldInfo);
        // parameters is described with the raw Map.class, so neither key nor value types are
        // recorded. setFieldValue likewise casts to a raw Map without checking its entries.
        fieldInfo = new FieldInfo("parameters", (short) 32775, Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sessionId", (short) 32776, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) 32777, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) 32778, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 32779, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 32780, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 32781, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) 32782, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) 32783, Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the field named by fieldId, trying ids from 32783 down to 32768. Any id outside that
     * set returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, NotificationMessage bean) {
        switch (fieldId) {
            case (short) 32783:
                return bean.getTimestamp();
            case (short) 32782:
                return bean.getSourceServiceType();
            case (short) 32781:
                return bean.getSourceNode();
            case (short) 32780:
                return bean.getAccountLoginId();
            case (short) 32779:
                return bean.getRequestId();
            case (short) 32778:
                return bean.getUserId();
            case (short) 32777:
                return bean.getSynchRequestId();
            case (short) 32776:
                return bean.getSessionId();
            case (short) 32775:
                return bean.getParameters();
            case (short) 32774:
                return bean.getTtl();
            case (short) 32773:
                return bean.getExternalSysId();
            case (short) 32772:
                return bean.getOrderGroupId();
            case (short) 32771:
                return bean.getOrderId();
            case (short) 32770:
                return bean.getText();
            case (short) 32769:
                return bean.getCode();
            case (short) 32768:
                return bean.getLevel();
            default:
                return null;
        }
    }

    /**
     * Returns null for every id, since no field of this message is sent in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, NotificationMessage bean) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts fieldValue to the type registered in init before calling the matching setter. A
     * mismatched type throws ClassCastException.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setFieldValue(short fieldId, Object fieldValue, NotificationMessage bean) {
        switch (fieldId) {
            case (short) 32783:
                bean.setTimestamp((Long) fieldValue);
                break;
            case (short) 32782:
                bean.setSourceServiceType((String) fieldValue);
                break;
            case (short) 32781:
                bean.setSourceNode((String) fieldValue);
                break;
            case (short) 32780:
                bean.setAccountLoginId((String) fieldValue);
                break;
            case (short) 32779:
                bean.setRequestId((String) fieldValue);
                break;
            case (short) 32778:
                bean.setUserId((String) fieldValue);
                break;
            case (short) 32777:
                bean.setSynchRequestId((Long) fieldValue);
                break;
            case (short) 32776:
                bean.setSessionId((String) fieldValue);
                break;
            case (short) 32775:
                bean.setParameters((Map) fieldValue);
                break;
            case (short) 32774:
                bean.setTtl((Long) fieldValue);
                break;
            case (short) 32773:
                bean.setExternalSysId((String) fieldValue);
                break;
            case (short) 32772:
                bean.setOrderGroupId((String) fieldValue);
                break;
            case (short) 32771:
                bean.setOrderId((String) fieldValue);
                break;
            case (short) 32770:
                bean.setText((String) fieldValue);
                break;
            case (short) 32769:
                // code and level arrive as their enum types, NotificationMessageCode and
                // NotificationLevel, matching the class objects their descriptors were built with.
                bean.setCode((NotificationMessageCode) fieldValue);
                break;
            case (short) 32768:
                bean.setLevel((NotificationLevel) fieldValue);
                break;
            // Ids not listed above change nothing and raise no error.
            default:
                break;
        }
    }

    /**
     * Ignores compressed bytes for all ids, the write-side counterpart of getCompressedFieldValue
     * returning null.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, NotificationMessage bean) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Each call builds a new, empty NotificationMessage.
     */
    @Override
    public NotificationMessage createNewInstance() {
        return new NotificationMessage();
    }

}
