/*
 * Lets a generic binary handler read and write the twelve fields of TSSMessage by short numeric
 * id, including a nested OrderGroupMessage. init declares each field's name, id and type.
 * getFieldValue and setFieldValue dispatch the same ids to the message's getters and setters, so
 * the three places must agree when a field is added or renumbered. createNewInstance yields an
 * empty message for setFieldValue to fill. The compressed and lazy-decoding methods handle no ids.
 */
package com.dalralix.dds3.transport.msg.jss;

public class DirectInvocationHandlerTSSMessage
    extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<com.dalralix.dds3.transport.msg.jss.TSSMessage> {

    /**
     * Identifies the serialized form of this handler class. A stored instance with a different
     * value is rejected when read back.
     */
    private static final long serialVersionUID = 222000000410991514L;


    @Override
    public void init() {
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> field = null;
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("consumerId", (short)-1739, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("ssId", (short)-8554, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("text", (short)22015, java.lang.String.class);
        addField(field);
        // The only field whose type is another message class rather than a String, Long or array.
        // It is registered with OrderGroupMessage.class, and setFieldValue casts to that type.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("orderGroup", (short)17991, com.dalralix.dds3.transport.msg.ord.OrderGroupMessage.class);
        addField(field);
        // The last eight registrations reuse the same name-to-id pairs seen in the other handlers
        // of this package, for example userId is -31160 and counter is -23568 in each handler that
        // has them.
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("userId", (short)-31160, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("requestId", (short)17261, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("accountLoginId", (short)9208, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("sourceNode", (short)15729, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("timestamp", (short)-28332, java.lang.Long.class);
        addField(field);
        field = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<>("counter", (short)-23568, java.lang.Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.TSSMessage target) {
        Object result = null;
        // Each id maps to exactly one getter, and every case breaks. Example: 22015 returns
        // getText(), while 17991 returns whatever object getOrderGroup() holds.
        switch (fieldId) {
            case -31160: {
                result = target.getUserId();
                break;
            }
            case -29489: {
                result = target.getSynchRequestId();
                break;
            }
            case -28332: {
                result = target.getTimestamp();
                break;
            }
            case -23568: {
                result = target.getCounter();
                break;
            }
            case -23478: {
                result = target.getSourceServiceType();
                break;
            }
            case -8554: {
                result = target.getSsId();
                break;
            }
            case -1739: {
                result = target.getConsumerId();
                break;
            }
            case 9208: {
                result = target.getAccountLoginId();
                break;
            }
            case 15729: {
                result = target.getSourceNode();
                break;
            }
            case 17261: {
                result = target.getRequestId();
                break;
            }
            case 17991: {
                result = target.getOrderGroup();
                break;
            }
            case 22015: {
                result = target.getText();
                break;
            }
            // An unregistered id produces null, which looks the same as a registered field that is
            // unset.
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.TSSMessage target) {
        // No compressed fields exist for this message, so null comes back for any id.
        byte[] result = null;
        switch (fieldId) {
            default: {
                result = null;
            }
        }
        return result;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, com.dalralix.dds3.transport.msg.jss.TSSMessage target) {
        // Casts follow the types given in init. A mismatched object throws ClassCastException
        // before the setter is called. A null is passed straight to the setter.
        switch (fieldId) {
            case -31160: {
                target.setUserId((java.lang.String)fieldValue);
                break;
            }
            case -29489: {
                target.setSynchRequestId((java.lang.Long)fieldValue);
                break;
            }
            case -28332: {
                target.setTimestamp((java.lang.Long)fieldValue);
                break;
            }
            case -23568: {
                target.setCounter((java.lang.Long)fieldValue);
                break;
            }
            case -23478: {
                target.setSourceServiceType((java.lang.String)fieldValue);
                break;
            }
            case -8554: {
                target.setSsId((java.lang.String)fieldValue);
                break;
            }
            case -1739: {
                target.setConsumerId((java.lang.String)fieldValue);
                break;
            }
            case 9208: {
                target.setAccountLoginId((java.lang.String)fieldValue);
                break;
            }
            case 15729: {
                target.setSourceNode((java.lang.String)fieldValue);
                break;
            }
            case 17261: {
                target.setRequestId((java.lang.String)fieldValue);
                break;
            }
            case 17991: {
                // The value must already be an OrderGroupMessage instance. This method does not
                // build the nested message from raw data.
                target.setOrderGroup((com.dalralix.dds3.transport.msg.ord.OrderGroupMessage)fieldValue);
                break;
            }
            case 22015: {
                target.setText((java.lang.String)fieldValue);
                break;
            }
            // Unknown ids are skipped silently, so the target keeps its previous values.
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.TSSMessage target) {
        // Ignores the bytes for every id, since no field is registered as compressed.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public com.dalralix.dds3.transport.msg.jss.TSSMessage createNewInstance() {
        // Returns a new, separate message on each call, built by the no-argument constructor.
        return new com.dalralix.dds3.transport.msg.jss.TSSMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, com.dalralix.dds3.transport.msg.jss.TSSMessage target) {
        // Lazy decoding is not used by any field, so the input is discarded.
        switch (fieldId) {
            default: {
                /* for unknown field, do nothing */
            }
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, com.dalralix.dds3.transport.msg.jss.TSSMessage target) {
        byte[] buffer;
        // The only branch is the default, so null is returned for every id.
        switch (fieldId) {
            default: {
                buffer = null;
            }
        }
        return buffer;
    }

}
