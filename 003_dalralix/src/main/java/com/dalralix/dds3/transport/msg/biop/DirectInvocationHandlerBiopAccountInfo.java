/*
 * Maps each field of BiopAccountInfo to a short id and a type in init, then reads and writes
 * fields by that id through switch statements. The ten account fields take ids 0x8000 to 0x8009,
 * and seven request-tracking fields follow at 0x800A to 0x8010. An id must agree across init,
 * getFieldValue and setFieldValue, so a change to one place has to be made in all three.
 * createNewInstance supplies the empty message that setFieldValue fills. No field takes the
 * compressed path, so both compressed accessors do nothing.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerBiopAccountInfo extends DirectInvocationHandler<BiopAccountInfo> {
    private static final long serialVersionUID = 222000001245200930L;

    @Override
    public void init() {
        // The (short) casts are needed because 0x8000 is 32768, above Short.MAX_VALUE. As shorts,
        // 0x8000 becomes -32768 and 0x8010 becomes -32752, the same values the switch cases below
        // compare against.
        FieldInfo<?> info = new FieldInfo<String>("name", (short) 0x8000, String.class);
        addField(info);

        info = new FieldInfo<String>("currency", (short) 0x8001, String.class);
        addField(info);

        info = new FieldInfo<BigDecimal>("equity", (short) 0x8002, BigDecimal.class);
        addField(info);

        info = new FieldInfo<BigDecimal>("usableMargin", (short) 0x8003, BigDecimal.class);
        addField(info);

        info = new FieldInfo<AccountState>("state", (short) 0x8004, AccountState.class);
        addField(info);

        info = new FieldInfo<String>("accType", (short) 0x8005, String.class);
        addField(info);

        info = new FieldInfo<String>("fundAccId", (short) 0x8006, String.class);
        addField(info);

        info = new FieldInfo<Long>("dbAccountId", (short) 0x8007, Long.class);
        addField(info);

        info = new FieldInfo<Long>("wlPartnerId", (short) 0x8008, Long.class);
        addField(info);

        // orders is registered with the raw List class, so no element type is recorded for it.
        info = new FieldInfo<List>("orders", (short) 0x8009, List.class);
        addField(info);

        // From here on the ids cover the same fields that BiopPlatformInfo inherits from
        // ProtocolMessage (synchRequestId through timestamp), placed after the account-specific
        // fields.
        info = new FieldInfo<Long>("synchRequestId", (short) 0x800A, Long.class);
        addField(info);

        info = new FieldInfo<String>("userId", (short) 0x800B, String.class);
        addField(info);

        info = new FieldInfo<String>("requestId", (short) 0x800C, String.class);
        addField(info);

        info = new FieldInfo<String>("accountLoginId", (short) 0x800D, String.class);
        addField(info);

        info = new FieldInfo<String>("sourceNode", (short) 0x800E, String.class);
        addField(info);

        info = new FieldInfo<String>("sourceServiceType", (short) 0x800F, String.class);
        addField(info);

        info = new FieldInfo<Long>("timestamp", (short) 0x8010, Long.class);
        addField(info);

    }

    @Override
    public Object getFieldValue(short fieldId, BiopAccountInfo message) {
        // An id not registered in init falls to default and yields null, which a caller cannot
        // tell apart from a field whose value is null.
        switch (fieldId) {
            case (short) 0x8000:
                return message.getName();
            case (short) 0x8001:
                return message.getCurrency();
            case (short) 0x8002:
                return message.getEquity();
            case (short) 0x8003:
                return message.getUsableMargin();
            case (short) 0x8004:
                return message.getState();
            case (short) 0x8005:
                return message.getAccType();
            case (short) 0x8006:
                return message.getFundAccId();
            case (short) 0x8007:
                return message.getDbAccountId();
            case (short) 0x8008:
                return message.getWlPartnerId();
            case (short) 0x8009:
                return message.getOrders();
            case (short) 0x800A:
                return message.getSynchRequestId();
            case (short) 0x800B:
                return message.getUserId();
            case (short) 0x800C:
                return message.getRequestId();
            case (short) 0x800D:
                return message.getAccountLoginId();
            case (short) 0x800E:
                return message.getSourceNode();
            case (short) 0x800F:
                return message.getSourceServiceType();
            case (short) 0x8010:
                return message.getTimestamp();
            default:
                return null;
        }

    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopAccountInfo message) {
        // The switch has no cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, BiopAccountInfo message) {
        // Each value is cast to the type registered in init, and a value of another type throws
        // ClassCastException. A null value sets the field to null. An unknown id matches no case
        // and leaves the message unchanged.
        switch (fieldId) {
            case (short) 0x8000:
                message.setName((String) value);
                break;
            case (short) 0x8001:
                message.setCurrency((String) value);
                break;
            case (short) 0x8002:
                message.setEquity((BigDecimal) value);
                break;
            case (short) 0x8003:
                message.setUsableMargin((BigDecimal) value);
                break;
            case (short) 0x8004:
                message.setState((AccountState) value);
                break;
            case (short) 0x8005:
                message.setAccType((String) value);
                break;
            case (short) 0x8006:
                message.setFundAccId((String) value);
                break;
            case (short) 0x8007:
                message.setDbAccountId((Long) value);
                break;
            case (short) 0x8008:
                message.setWlPartnerId((Long) value);
                break;
            case (short) 0x8009:
                // Raw cast: the list is stored without checking its element types.
                message.setOrders((List) value);
                break;
            case (short) 0x800A:
                message.setSynchRequestId((Long) value);
                break;
            case (short) 0x800B:
                message.setUserId((String) value);
                break;
            case (short) 0x800C:
                message.setRequestId((String) value);
                break;
            case (short) 0x800D:
                message.setAccountLoginId((String) value);
                break;
            case (short) 0x800E:
                message.setSourceNode((String) value);
                break;
            case (short) 0x800F:
                message.setSourceServiceType((String) value);
                break;
            case (short) 0x8010:
                message.setTimestamp((Long) value);
                break;

        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopAccountInfo message) {
        // Empty switch, so a compressed value is ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public BiopAccountInfo createNewInstance() {
        // Returns a new, empty BiopAccountInfo for callers to fill through setFieldValue.
        return new BiopAccountInfo();
    }
}
