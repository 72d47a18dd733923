/*
 * Describes every field of OrderGroupMessage by name, short id and value type, and routes reads
 * and writes by id to the bean's accessors, so a binary protocol layer can handle the message one
 * field at a time. init registers 35 descriptors with ids 32768 to 32802. getFieldValue and
 * setFieldValue switch on the same ids, and createNewInstance supplies an empty bean. Ids belong
 * to this handler alone: bestBid, for example, is 32785 here but 32772 in the
 * MergePositionsMessage handler, so an id means something only together with its message type. No
 * field uses a compressed form.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Has no instance fields of its own; its behavior depends only on the id and bean passed to each
 * method.
 */
public class DirectInvocationHandlerOrderGroupMessage extends DirectInvocationHandler<OrderGroupMessage> {
    /**
     * Java serialization compares this value when reading a stored handler, so changing it
     * invalidates earlier serialized forms.
     */
    private static final long serialVersionUID = 221999998546567256L;

    /**
     * Registers 35 fields with contiguous ids in declaration order. The order and the id numbers
     * in this method must match the case labels in getFieldValue and setFieldValue. The compiler
     * rejects duplicate case labels in those switches, but nothing here stops two descriptors from
     * sharing an id.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void init() {
        // The (short) cast wraps values above 32767: 32768 becomes -32768 and the final id, 32802,
        // becomes -32734. Every id here is negative, and the matching case labels use the same
        // casts.
        FieldInfo fieldInfo = new FieldInfo("orderGroupId", (short) 32768, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrument", (short) 32769, String.class);
        addField(fieldInfo);
        // orders is described with the raw List.class, so its element type is not recorded in the
        // descriptor.
        fieldInfo = new FieldInfo("orders", (short) 32770, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("summaryCommission", (short) 32771, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("orderGroupCommission", (short) 32772, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("amount", (short) 32773, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("priceOpen", (short) 32774, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pricePosOpen", (short) 32775, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("side", (short) 32776, PositionSide.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("status", (short) 32777, PositionStatus.class);
        addField(fieldInfo);
        // ocoMerge, mc, real and init are all described with the primitive boolean.class, while
        // setFieldValue casts their incoming values to Boolean.
        fieldInfo = new FieldInfo("ocoMerge", (short) 32778, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("mc", (short) 32779, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalSysId", (short) 32780, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("signalId", (short) 32781, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("real", (short) 32782, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accCcy", (short) 32783, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pricePosOrig", (short) 32784, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("bestBid", (short) 32785, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("bestAsk", (short) 32786, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("checkTime", (short) 32787, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("init", (short) 32788, boolean.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("tag", (short) 32789, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("internalIp", (short) 32790, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("externalIp", (short) 32791, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("platform", (short) 32792, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("managerId", (short) 32793, String.class);
        addField(fieldInfo);
        // managerType is the only descriptor here built with a fourth argument,
        // ManagerType.TRADER. The same pairing appears in the MergePositionsMessage handler.
        fieldInfo = new FieldInfo("managerType", (short) 32794, ManagerType.class, ManagerType.TRADER);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ts", (short) 32795, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) 32796, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) 32797, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 32798, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 32799, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 32800, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) 32801, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) 32802, Long.class);
        addField(fieldInfo);
    }

    /**
     * Looks up one field by id, with cases ordered from 32802 down. The four flag fields are read
     * through isTimestamp-style getters: isInit, isReal, isMc and isOcoMerge. Their values come
     * back boxed because the method returns Object.
     */
    @Override
    public Object getFieldValue(short fieldId, OrderGroupMessage bean) {
        switch (fieldId) {
            case (short) 32802:
                return bean.getTimestamp();
            case (short) 32801:
                return bean.getSourceServiceType();
            case (short) 32800:
                return bean.getSourceNode();
            case (short) 32799:
                return bean.getAccountLoginId();
            case (short) 32798:
                return bean.getRequestId();
            case (short) 32797:
                return bean.getUserId();
            case (short) 32796:
                return bean.getSynchRequestId();
            case (short) 32795:
                return bean.getTs();
            case (short) 32794:
                return bean.getManagerType();
            case (short) 32793:
                return bean.getManagerId();
            case (short) 32792:
                return bean.getPlatform();
            case (short) 32791:
                return bean.getExternalIp();
            case (short) 32790:
                return bean.getInternalIp();
            case (short) 32789:
                return bean.getTag();
            case (short) 32788:
                return bean.isInit();
            case (short) 32787:
                return bean.getCheckTime();
            case (short) 32786:
                return bean.getBestAsk();
            case (short) 32785:
                return bean.getBestBid();
            case (short) 32784:
                return bean.getPricePosOrig();
            case (short) 32783:
                return bean.getAccCcy();
            case (short) 32782:
                return bean.isReal();
            case (short) 32781:
                return bean.getSignalId();
            case (short) 32780:
                return bean.getExternalSysId();
            case (short) 32779:
                return bean.isMc();
            case (short) 32778:
                return bean.isOcoMerge();
            case (short) 32777:
                return bean.getStatus();
            case (short) 32776:
                return bean.getSide();
            case (short) 32775:
                return bean.getPricePosOpen();
            case (short) 32774:
                return bean.getPriceOpen();
            case (short) 32773:
                return bean.getAmount();
            case (short) 32772:
                return bean.getOrderGroupCommission();
            case (short) 32771:
                return bean.getSummaryCommission();
            case (short) 32770:
                return bean.getOrders();
            case (short) 32769:
                return bean.getInstrument();
            case (short) 32768:
                return bean.getOrderGroupId();
            // An id outside 32768 to 32802 returns null, the same result as a registered field
            // that holds null.
            default:
                return null;
        }
    }

    /**
     * Always null, because none of the 35 fields is handled in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderGroupMessage bean) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Applies one value to the bean by id, casting it to the type named for that id in init. A
     * wrongly typed value fails with ClassCastException before the setter runs.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setFieldValue(short fieldId, Object fieldValue, OrderGroupMessage bean) {
        switch (fieldId) {
            case (short) 32802:
                bean.setTimestamp((Long) fieldValue);
                break;
            case (short) 32801:
                bean.setSourceServiceType((String) fieldValue);
                break;
            case (short) 32800:
                bean.setSourceNode((String) fieldValue);
                break;
            case (short) 32799:
                bean.setAccountLoginId((String) fieldValue);
                break;
            case (short) 32798:
                bean.setRequestId((String) fieldValue);
                break;
            case (short) 32797:
                bean.setUserId((String) fieldValue);
                break;
            case (short) 32796:
                bean.setSynchRequestId((Long) fieldValue);
                break;
            case (short) 32795:
                bean.setTs((Long) fieldValue);
                break;
            case (short) 32794:
                bean.setManagerType((ManagerType) fieldValue);
                break;
            case (short) 32793:
                bean.setManagerId((String) fieldValue);
                break;
            case (short) 32792:
                bean.setPlatform((String) fieldValue);
                break;
            case (short) 32791:
                bean.setExternalIp((String) fieldValue);
                break;
            case (short) 32790:
                bean.setInternalIp((String) fieldValue);
                break;
            case (short) 32789:
                bean.setTag((String) fieldValue);
                break;
            case (short) 32788:
                // Boolean cast for a field whose descriptor names boolean.class. The flags real,
                // mc and ocoMerge below follow the same pattern.
                bean.setInit((Boolean) fieldValue);
                break;
            case (short) 32787:
                bean.setCheckTime((Long) fieldValue);
                break;
            case (short) 32786:
                bean.setBestAsk((BigDecimal) fieldValue);
                break;
            case (short) 32785:
                bean.setBestBid((BigDecimal) fieldValue);
                break;
            case (short) 32784:
                bean.setPricePosOrig((BigDecimal) fieldValue);
                break;
            case (short) 32783:
                bean.setAccCcy((String) fieldValue);
                break;
            case (short) 32782:
                bean.setReal((Boolean) fieldValue);
                break;
            case (short) 32781:
                bean.setSignalId((String) fieldValue);
                break;
            case (short) 32780:
                bean.setExternalSysId((String) fieldValue);
                break;
            case (short) 32779:
                bean.setMc((Boolean) fieldValue);
                break;
            case (short) 32778:
                bean.setOcoMerge((Boolean) fieldValue);
                break;
            case (short) 32777:
                // status and side are cast to the enums PositionStatus and PositionSide, the types
                // their descriptors were created with.
                bean.setStatus((PositionStatus) fieldValue);
                break;
            case (short) 32776:
                bean.setSide((PositionSide) fieldValue);
                break;
            case (short) 32775:
                bean.setPricePosOpen((BigDecimal) fieldValue);
                break;
            case (short) 32774:
                bean.setPriceOpen((BigDecimal) fieldValue);
                break;
            case (short) 32773:
                bean.setAmount((BigDecimal) fieldValue);
                break;
            case (short) 32772:
                bean.setOrderGroupCommission((BigDecimal) fieldValue);
                break;
            case (short) 32771:
                bean.setSummaryCommission((BigDecimal) fieldValue);
                break;
            case (short) 32770:
                // Raw List cast: the list's elements are not checked here, which the rawtypes and
                // unchecked suppression on this method covers.
                bean.setOrders((List) fieldValue);
                break;
            case (short) 32769:
                bean.setInstrument((String) fieldValue);
                break;
            case (short) 32768:
                bean.setOrderGroupId((String) fieldValue);
                break;
            // An unrecognised id is skipped silently, leaving every field of the bean as it was.
            default:
                break;
        }
    }

    /**
     * Drops compressed bytes for all ids, consistent with getCompressedFieldValue never returning
     * any.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, OrderGroupMessage bean) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Creates a new, empty OrderGroupMessage on every call, so no two callers share a bean.
     */
    @Override
    public OrderGroupMessage createNewInstance() {
        return new OrderGroupMessage();
    }

}
