/*
 * Maps binary-protocol field ids to the properties of an AccountsRefreshAfterStockSplit message,
 * and back. The eleven fields registered in init, with their names, ids and types, match the
 * AccountIdsAfterSettlementMessage handler exactly; only the message class differs. getFieldValue
 * and setFieldValue dispatch on the same ids to the message's getters and setters.
 * createNewInstance yields the empty message that the setters fill. The compressed and
 * lazy-decoding methods contain no cases, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerAccountsRefreshAfterStockSplit extends DirectInvocationHandler<AccountsRefreshAfterStockSplit> {

    /**
     * Serialization id for this handler class. Keep it fixed so that earlier serialized handlers
     * stay readable.
     */
    private static final long serialVersionUID = 221999999333564076L;

    /**
     * Ids such as (short) -29489 for synchRequestId are shared with the other handlers here, so an
     * id identifies a property name rather than a message type.
     */
    @Override
    public void init() {
        FieldInfo field;

        // Short literals such as -16574 lie within the signed 16-bit range, so the cast keeps the
        // value unchanged.
        field = new FieldInfo<>("bulkId", (short) -16574, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("ucn", (short) -5805, java.lang.String.class);
        this.addField(field);

        // Only the raw Set interface is recorded, not the type of its elements.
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
     * Returns the getter's result for a registered id and null for any other id, so an unknown id
     * and an unset field look the same.
     */
    @Override
    public Object getFieldValue(short fieldId, AccountsRefreshAfterStockSplit msg) {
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

            default:
                return null;
        }
    }

    /**
     * Compressed reads have no cases, so every id gets null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, AccountsRefreshAfterStockSplit msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }

    /**
     * Each case casts to the type registered in init. A mismatched value throws ClassCastException
     * before the setter runs, and null is passed through.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, AccountsRefreshAfterStockSplit msg) {
        switch (fieldId) {
            case (short) -16574:
                msg.setBulkId((java.lang.String) value);
                break;

            case (short) -5805:
                msg.setUcn((java.lang.String) value);
                break;

            // The raw Set cast leaves element types unchecked.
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

            // Ids not registered in init leave the message untouched.
            default:
                break;
        }
    }

    /**
     * There is no case, so the supplied bytes are never applied to the message.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AccountsRefreshAfterStockSplit msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns a new empty instance on every call; no state is shared between calls.
     */
    @Override
    public AccountsRefreshAfterStockSplit createNewInstance() {
        return new AccountsRefreshAfterStockSplit();
    }

    /**
     * Lazy-decoding writes are ignored for all ids.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AccountsRefreshAfterStockSplit msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AccountsRefreshAfterStockSplit msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }
}
