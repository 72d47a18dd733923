/*
 * Maps AccountIdsAfterSettlementMessage fields to short numeric ids so the binary transport can
 * read and write them directly. init registers each field's name, id and Java type. getFieldValue
 * and setFieldValue route those same ids to the message's getters and setters, and
 * createNewInstance supplies an empty message for setFieldValue to fill. An id must be the same in
 * init and in both switches; if not, that field reads as null and is ignored on write. The
 * compressed and lazy-decoding hooks have empty switches, so they act on no field here.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerAccountIdsAfterSettlementMessage
    extends DirectInvocationHandler<AccountIdsAfterSettlementMessage> {
    private static final long serialVersionUID = 222000000076002798L;

    /**
     * bulkId, ucn and accountIds are specific to this message. The other eight fields use the same
     * ids as the matching fields in the other handlers shown, so those ids must not be reused for
     * a new field.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("bulkId", (short) -16574, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ucn", (short) -5805, String.class);
        addField(fieldInfo);
        // Registered as raw Set, so the element type is not checked here or in the setter cast.
        fieldInfo = new FieldInfo("accountIds", (short) 18771, Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(
        short id,
        AccountIdsAfterSettlementMessage object) {
        // Cases run in ascending id order. Any unlisted id returns null, the same result as a
        // registered field whose value is null.
        switch (id) {
            case -31160:
                return object.getUserId();
            case -29489:
                return object.getSynchRequestId();
            case -28332:
                return object.getTimestamp();
            case -23568:
                return object.getCounter();
            case -23478:
                return object.getSourceServiceType();
            case -16574:
                return object.getBulkId();
            case -5805:
                return object.getUcn();
            case 9208:
                return object.getAccountLoginId();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 18771:
                return object.getAccountIds();

        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(
        short id,
        AccountIdsAfterSettlementMessage object) {
        // Empty switch: every id falls through to null.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setFieldValue(
        short id,
        Object val,
        AccountIdsAfterSettlementMessage object) {
        // Each cast must agree with the type given in init. A value of another type throws
        // ClassCastException, while null passes the cast and reaches the setter. Unknown ids are
        // ignored.
        switch (id) {
            case -31160: {
                object.setUserId((String) val);
                break;
            }
            case -29489: {
                object.setSynchRequestId((Long) val);
                break;
            }
            case -28332: {
                object.setTimestamp((Long) val);
                break;
            }
            case -23568: {
                object.setCounter((Long) val);
                break;
            }
            case -23478: {
                object.setSourceServiceType((String) val);
                break;
            }
            case -16574: {
                object.setBulkId((String) val);
                break;
            }
            case -5805: {
                object.setUcn((String) val);
                break;
            }
            case 9208: {
                object.setAccountLoginId((String) val);
                break;
            }
            case 15729: {
                object.setSourceNode((String) val);
                break;
            }
            case 17261: {
                object.setRequestId((String) val);
                break;
            }
            case 18771: {
                object.setAccountIds((Set) val);
                break;
            }
        }
    }

    @Override
    public void setCompressedFieldValue(
        short id,
        byte[] compressedBytes,
        AccountIdsAfterSettlementMessage object) {
        // Does nothing for any id.
        switch (id) {
        }

    }

    /**
     * Returns a message with default field values, ready to be filled through setFieldValue.
     */
    public AccountIdsAfterSettlementMessage createNewInstance() {
        return new AccountIdsAfterSettlementMessage();
    }

    public void setLazyDecodingFieldValue(
        short id,
        byte[] lazyRawValue,
        AccountIdsAfterSettlementMessage object) {
        // Empty switch: the raw bytes are ignored for every id, and the matching getter below
        // returns null.
        switch (id) {
        }
    }

    public byte[] getLazyDecodingFieldValue(
        short id,
        AccountIdsAfterSettlementMessage object) {
        switch (id) {
        }
        return null;
    }

}
