/*
 * Maps the fields of OrderGroupHistMergeData onto short ids for the binary transport. Besides the
 * shared header fields from sessionId on, the message carries a new group id, a merge time, a list
 * of group ids, two BigDecimal amounts and an OrderSide. init registers each field's descriptor.
 * getFieldValue and setFieldValue turn an id into the matching getter or setter call, and
 * createNewInstance supplies the empty target. The compressed and lazy-decoding methods have only
 * default branches, so they return null or discard their input for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerOrderGroupHistMergeData extends
        DirectInvocationHandler<OrderGroupHistMergeData> {

    /** Serial UID. */
    private static final long serialVersionUID = 221999998404498241L;

    @Override
    public void init() {
        // The same local is reused; each new FieldInfo is handed to addField before the next
        // assignment replaces the reference.
        FieldInfo<?> info;
        info = new FieldInfo<String>("newOrderGroupId", (short) 23942, String.class);
        addField(info);
        // mergedTime is described with the primitive long.class, while its generic parameter is
        // Long and every other Long field in these handlers uses Long.class. setFieldValue still
        // casts its value to the boxed Long.
        info = new FieldInfo<Long>("mergedTime", (short) 10269, long.class);
        addField(info);
        // orderGroupIds is registered as a raw List, so the descriptor says nothing about the
        // element type.
        info = new FieldInfo<List>("orderGroupIds", (short) 11211, List.class);
        addField(info);
        // originalAmount and amount are both BigDecimal. They keep arbitrary precision through the
        // descriptor, and the setter accepts only BigDecimal values.
        info = new FieldInfo<BigDecimal>("originalAmount", (short) 15740, BigDecimal.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("amount", (short) -5158, BigDecimal.class);
        addField(info);
        // side must be an OrderSide instance; the registered class gives no string or ordinal
        // form.
        info = new FieldInfo<OrderSide>("side", (short) -7924, OrderSide.class);
        addField(info);
        info = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(info);
        info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldId, OrderGroupHistMergeData message) {
        // Returns the getter result for registered ids. An id such as 14530, which this handler
        // does not register, returns null.
        switch (fieldId) {
            case (short) 23942:
                return message.getNewOrderGroupId();
            case (short) 10269:
                return message.getMergedTime();
            case (short) 11211:
                return message.getOrderGroupIds();
            case (short) 15740:
                return message.getOriginalAmount();
            case (short) -5158:
                return message.getAmount();
            case (short) -7924:
                return message.getSide();
            case (short) 28132:
                return message.getSessionId();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderGroupHistMergeData message) {
        // Only default exists, so any id yields null.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, OrderGroupHistMergeData message) {
        // Casts match init's registrations, so a Double passed for -5158 throws ClassCastException
        // instead of being converted to BigDecimal. A List for 11211 is accepted whatever its
        // elements are. Unknown ids are ignored.
        switch (fieldId) {
            case (short) 23942:
                message.setNewOrderGroupId((String) value);
                break;
            case (short) 10269:
                // (Long) accepts a boxed Long or null, so an Integer value for 10269 throws
                // ClassCastException even though the field is described as long.
                message.setMergedTime((Long) value);
                break;
            case (short) 11211:
                message.setOrderGroupIds((List) value);
                break;
            case (short) 15740:
                message.setOriginalAmount((BigDecimal) value);
                break;
            case (short) -5158:
                message.setAmount((BigDecimal) value);
                break;
            case (short) -7924:
                message.setSide((OrderSide) value);
                break;
            case (short) 28132:
                message.setSessionId((String) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, OrderGroupHistMergeData message) {
        // Every id hits default, so incoming compressed bytes are discarded.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public OrderGroupHistMergeData createNewInstance() {
        // Returns a new merge record on every call, with its fields unset until setFieldValue
        // fills them.
        return new OrderGroupHistMergeData();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
            OrderGroupHistMergeData message) {
        // No id has a case, so lazily decoded bytes never reach the message.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupHistMergeData message) {
        // Always null, mirroring setLazyDecodingFieldValue, which stores nothing.
        switch (fieldId) {
            default:
                return null;
        }
    }
}
