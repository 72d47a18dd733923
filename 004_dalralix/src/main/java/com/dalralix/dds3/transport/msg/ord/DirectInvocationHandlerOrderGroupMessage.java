/*
 * Maps each field of an OrderGroupMessage to a short numeric id so the generic handler it extends
 * can read and write fields by id. init registers 39 fields: 19 specific to this message, such as
 * prices, commissions, side and status, plus the 20 fields shared with the MassClose and
 * MergePositions handlers under the same ids. getFieldValue and setFieldValue dispatch on those
 * ids to the message's getters and setters. createNewInstance provides the blank message that
 * setFieldValue fills. The compressed and lazy-decoding hooks define no fields, returning null or
 * doing nothing for every id.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds3.transport.msg.types.PositionStatus;

import java.math.BigDecimal;
import java.util.List;

/**
 * Bound to OrderGroupMessage, so the accessor methods take that type and call its getters and
 * setters directly.
 */
public class DirectInvocationHandlerOrderGroupMessage extends com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler<OrderGroupMessage>{

    /**
     * Java serialization compares this value with a stored handler's; changing it makes previously
     * serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 221999998546567256L;

    /**
     * Registration order runs from the group-specific fields to the shared ones. The switches list
     * the same 39 ids in yet another order, which is harmless because dispatch is by value. The
     * one rule to keep is that each id registered here appears as a case in both getFieldValue and
     * setFieldValue, with the same type, or the field reads as null and writes are lost.
     */
    public void init() {
        // Reused for every field; each FieldInfo is passed to addField before the next assignment
        // overwrites the variable.
        com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<?> fInfo;
        
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("orderGroupId", (short)29772, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("instrument", (short)12424, String.class);
        addField(fInfo);
        // Registered as a raw List, so element types are not checked; setFieldValue casts to the
        // raw List type to match.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<List>("orders", (short)-23746, List.class);
        addField(fInfo);
        // The monetary and price fields that follow are all BigDecimal and are cast to
        // java.math.BigDecimal in setFieldValue.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("summaryCommission", (short)17749, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("orderGroupCommission", (short)6165, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("amount", (short)-5158, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("priceOpen", (short)27585, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("pricePosOpen", (short)-27533, BigDecimal.class);
        addField(fInfo);
        // The generic argument uses the imported PositionSide, while the class literal spells out
        // the full name; both refer to the same type.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<PositionSide>("side", (short)-25925, com.dalralix.dds3.transport.msg.types.PositionSide.class);
        addField(fInfo);
        // Imported from the types package like PositionSide, and likewise written with its full
        // name in the class literal.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<PositionStatus>("status", (short)-16069, com.dalralix.dds3.transport.msg.types.PositionStatus.class);
        addField(fInfo);
        // This and the other boolean fields, mc, real and init, are registered with the primitive
        // boolean.class, yet they move through the accessors as Boolean objects.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("ocoMerge", (short)29179, boolean.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("mc", (short)22721, boolean.class);
        addField(fInfo);
        // Carries the same id, -8548, as the externalSysId field in the MergePositions handler.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("externalSysId", (short)-8548, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("signalId", (short)-11013, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("real", (short)5971, boolean.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accCcy", (short)-18376, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("pricePosOrig", (short)-16708, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("pricePl", (short)5455, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("accSwap", (short)-22904, BigDecimal.class);
        addField(fInfo);
        // The block of shared fields begins here; its ids are identical to those in the MassClose
        // and MergePositions handlers.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("bestBid", (short)-7721, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<BigDecimal>("bestAsk", (short)-31475, BigDecimal.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("checkTime", (short)13318, Long.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Boolean>("init", (short)-9655, boolean.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("tag", (short)6267, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("internalIp", (short)-11652, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("externalIp", (short)1751, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("platform", (short)-24622, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("rasMessageClass", (short)26630, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("managerId", (short)9521, String.class);
        addField(fInfo);
        // ManagerType is a type from this package, so it needs no import.
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<ManagerType>("managerType", (short)-18137, ManagerType.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("ts", (short)15857, Long.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fInfo);
        fInfo = new com.dalralix.dds4.transport.common.protocol.binary.FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fInfo);
    }

    /**
     * Returns the value of the field whose id is given. For example, 27585 returns getPriceOpen()
     * and -25925 returns getSide(). The four boolean fields use is-accessors. An id without a case
     * falls through to null.
     */
    @Override
    public Object getFieldValue(short fieldId, OrderGroupMessage msg) {
        switch (fieldId) {
        case (short)27585: return msg.getPriceOpen();
        case (short)-27533: return msg.getPricePosOpen();
        case (short)-16708: return msg.getPricePosOrig();
        case (short)5455: return msg.getPricePl();
        case (short)-5158: return msg.getAmount();
        case (short)17749: return msg.getSummaryCommission();
        case (short)6165: return msg.getOrderGroupCommission();
        case (short)-25925: return msg.getSide();
        case (short)-16069: return msg.getStatus();
        case (short)-22904: return msg.getAccSwap();
        case (short)-18376: return msg.getAccCcy();
        // This case and the next two are the group-specific booleans, read through is-accessors.
        case (short)5971: return msg.isReal();
        case (short)29179: return msg.isOcoMerge();
        case (short)22721: return msg.isMc();
        case (short)29772: return msg.getOrderGroupId();
        // Returns the raw List registered as "orders".
        case (short)-23746: return msg.getOrders();
        case (short)-8548: return msg.getExternalSysId();
        case (short)-11013: return msg.getSignalId();
        case (short)12424: return msg.getInstrument();
        // The shared fields start here and run to the end of the switch.
        case (short)-11652: return msg.getInternalIp();
        case (short)1751: return msg.getExternalIp();
        case (short)-24622: return msg.getPlatform();
        case (short)26630: return msg.getRasMessageClass();
        case (short)9521: return msg.getManagerId();
        case (short)-18137: return msg.getManagerType();
        case (short)15857: return msg.getTs();
        case (short)-29489: return msg.getSynchRequestId();
        case (short)-31160: return msg.getUserId();
        case (short)17261: return msg.getRequestId();
        case (short)9208: return msg.getAccountLoginId();
        case (short)15729: return msg.getSourceNode();
        case (short)-23478: return msg.getSourceServiceType();
        case (short)-28332: return msg.getTimestamp();
        case (short)-23568: return msg.getCounter();
        case (short)13318: return msg.getCheckTime();
        case (short)6267: return msg.getTag();
        case (short)-9655: return msg.isInit();
        case (short)-7721: return msg.getBestBid();
        case (short)-31475: return msg.getBestAsk();
        }
        // Also the result for a registered field holding null, so callers cannot tell the two
        // cases apart from the return value.
        return null;
    }

    /**
     * With no switch, this method returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, OrderGroupMessage msg) {
        return null;
    }

    /**
     * Casts the value to the field's registered type and calls the setter. For example, id -16069
     * with a PositionStatus sets the status. A value of another type throws ClassCastException, a
     * null passes the cast, and an unmatched id leaves the message unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, OrderGroupMessage msg) {
        switch (fieldId) {
        case (short)27585: msg.setPriceOpen((java.math.BigDecimal)value); break;
        case (short)-27533: msg.setPricePosOpen((java.math.BigDecimal)value); break;
        case (short)-16708: msg.setPricePosOrig((java.math.BigDecimal)value); break;
        case (short)5455: msg.setPricePl((java.math.BigDecimal)value); break;
        case (short)-5158: msg.setAmount((java.math.BigDecimal)value); break;
        case (short)17749: msg.setSummaryCommission((java.math.BigDecimal)value); break;
        case (short)6165: msg.setOrderGroupCommission((java.math.BigDecimal)value); break;
        // The casts to PositionSide and PositionStatus rely on the imports at the top of the file.
        case (short)-25925: msg.setSide((PositionSide)value); break;
        case (short)-16069: msg.setStatus((PositionStatus)value); break;
        case (short)-22904: msg.setAccSwap((java.math.BigDecimal)value); break;
        case (short)-18376: msg.setAccCcy((String)value); break;
        // Cast to Boolean, the same type getFieldValue returns for this id.
        case (short)5971: msg.setReal((Boolean)value); break;
        case (short)29179: msg.setOcoMerge((Boolean)value); break;
        case (short)22721: msg.setMc((Boolean)value); break;
        case (short)29772: msg.setOrderGroupId((String)value); break;
        // Raw List cast, consistent with the List.class registration; elements are not checked.
        case (short)-23746: msg.setOrders((List)value); break;
        case (short)-8548: msg.setExternalSysId((String)value); break;
        case (short)-11013: msg.setSignalId((String)value); break;
        case (short)12424: msg.setInstrument((String)value); break;
        case (short)-11652: msg.setInternalIp((String)value); break;
        case (short)1751: msg.setExternalIp((String)value); break;
        case (short)-24622: msg.setPlatform((String)value); break;
        case (short)26630: msg.setRasMessageClass((String)value); break;
        case (short)9521: msg.setManagerId((String)value); break;
        // ManagerType is cast without qualification because it is in this package.
        case (short)-18137: msg.setManagerType((ManagerType)value); break;
        case (short)15857: msg.setTs((Long)value); break;
        case (short)-29489: msg.setSynchRequestId((Long)value); break;
        case (short)-31160: msg.setUserId((String)value); break;
        case (short)17261: msg.setRequestId((String)value); break;
        case (short)9208: msg.setAccountLoginId((String)value); break;
        case (short)15729: msg.setSourceNode((String)value); break;
        case (short)-23478: msg.setSourceServiceType((String)value); break;
        case (short)-28332: msg.setTimestamp((Long)value); break;
        case (short)-23568: msg.setCounter((Long)value); break;
        case (short)13318: msg.setCheckTime((Long)value); break;
        case (short)6267: msg.setTag((String)value); break;
        case (short)-9655: msg.setInit((Boolean)value); break;
        case (short)-7721: msg.setBestBid((java.math.BigDecimal)value); break;
        // The last case; a new field needs an entry here, in getFieldValue and in init.
        case (short)-31475: msg.setBestAsk((java.math.BigDecimal)value); break;
        }
    }

    /**
     * No cases, so compressed bytes are ignored for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, OrderGroupMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Builds a new empty message on each call, so decoded messages never share an instance.
     */
    @Override
    public OrderGroupMessage createNewInstance() {
        return new OrderGroupMessage();
    }

    /**
     * No cases: the buffer is ignored and the message is left untouched.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] buf, OrderGroupMessage msg) {
        switch (fieldId) {
        }
    }

    /**
     * Always returns null, matching the setter above, which stores nothing.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, OrderGroupMessage msg) {
        switch (fieldId) {
        }
        return null;
    }
}
