/*
 * Maps binary-protocol field ids to the properties of an AccountIdsAfterSettlementMessage, in both
 * directions. init registers eleven fields, each with a name, a short id and an expected Java
 * type. getFieldValue and setFieldValue switch on those same ids to call the message's getter or
 * setter. createNewInstance supplies the empty message that the setters fill. The compressed and
 * lazy-decoding hooks have no field cases, so reads through them give null and writes are ignored.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerAccountIdsAfterSettlementMessage extends DirectInvocationHandler<AccountIdsAfterSettlementMessage> {

    /**
     * Fixed serialization id. Changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 222000000076002798L;

    /**
     * Each id added here must also appear as a case in getFieldValue and setFieldValue. If it does
     * not, reads of that field give null and writes to it are dropped.
     */
    @Override
    public void init() {
        // Declared as a raw FieldInfo so one variable can hold fields of different value types in
        // turn.
        FieldInfo field;

        field = new FieldInfo<>("bulkId", (short) -16574, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("ucn", (short) -5805, java.lang.String.class);
        this.addField(field);

        // Registered as the raw Set class, so no element type is recorded; setFieldValue stores
        // whatever Set arrives.
        field = new FieldInfo<>("accountIds", (short) 18771, java.util.Set.class);
        this.addField(field);

        field = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        this.addField(field);

        field = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        this.addField(field);

        field = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        this.addField(field);

    }

    /**
     * Dispatches on the id; for example, (short) -16574 returns msg.getBulkId().
     */
    @Override
    public Object getFieldValue(short fieldId, AccountIdsAfterSettlementMessage msg) {
        switch (fieldId) {
            case (short) -16574:
                return msg.getBulkId();

            case (short) -5805:
                return msg.getUcn();

            case (short) 18771:
                return msg.getAccountIds();

            case (short) -29489:
                return msg.getSynchRequestId();

            case (short) -31160:
                return msg.getUserId();

            case (short) 17261:
                return msg.getRequestId();

            case (short) 9208:
                return msg.getAccountLoginId();

            case (short) 15729:
                return msg.getSourceNode();

            case (short) -23478:
                return msg.getSourceServiceType();

            case (short) -28332:
                return msg.getTimestamp();

            case (short) -23568:
                return msg.getCounter();

            // Unknown ids give null, which a caller cannot tell apart from a field whose value is
            // null.
            default:
                return null;
        }
    }

    /**
     * No field is marked compressed, so every id reaches default and gets null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AccountIdsAfterSettlementMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }

    /**
     * Casts the untyped value to the registered type before calling the setter. A value of another
     * type throws ClassCastException, while null passes the cast and reaches the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AccountIdsAfterSettlementMessage msg) {
        switch (fieldId) {
            case (short) -16574:
                msg.setBulkId((java.lang.String) value);
                break;

            case (short) -5805:
                msg.setUcn((java.lang.String) value);
                break;

            case (short) 18771:
                msg.setAccountIds((java.util.Set) value);
                break;

            case (short) -29489:
                msg.setSynchRequestId((java.lang.Long) value);
                break;

            case (short) -31160:
                msg.setUserId((java.lang.String) value);
                break;

            case (short) 17261:
                msg.setRequestId((java.lang.String) value);
                break;

            case (short) 9208:
                msg.setAccountLoginId((java.lang.String) value);
                break;

            case (short) 15729:
                msg.setSourceNode((java.lang.String) value);
                break;

            case (short) -23478:
                msg.setSourceServiceType((java.lang.String) value);
                break;

            case (short) -28332:
                msg.setTimestamp((java.lang.Long) value);
                break;

            case (short) -23568:
                msg.setCounter((java.lang.Long) value);
                break;

            // Unknown ids are ignored and leave the message unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AccountIdsAfterSettlementMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns a fresh empty message on each call, for setFieldValue to populate.
     */
    @Override
    public AccountIdsAfterSettlementMessage createNewInstance() {
        return new AccountIdsAfterSettlementMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AccountIdsAfterSettlementMessage msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AccountIdsAfterSettlementMessage msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }
}
