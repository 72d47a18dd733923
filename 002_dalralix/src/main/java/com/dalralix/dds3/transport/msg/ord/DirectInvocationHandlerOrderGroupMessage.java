/*
 * Maps an OrderGroupMessage to and from thirty-eight numbered fields. Its field types mix String,
 * BigDecimal, Long, enums, a raw List and primitive booleans. init pairs each name with a short id
 * and type. getFieldValue and setFieldValue switch on the same ids to reach the message's getters
 * and setters, so init and both switches must change together. The last eight ids, from
 * synchRequestId to counter, match the other two handlers, as do orderGroupId, externalSysId and
 * signalId with the notification handler. The compressed and lazy-decoding accessors handle no
 * key.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds3.transport.msg.types.PositionStatus;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;

public class DirectInvocationHandlerOrderGroupMessage extends DirectInvocationHandler<OrderGroupMessage> {

    /**
     * If this handler is serialized, this value identifies its stored form; a new value makes
     * earlier stored forms fail to load.
     */
    private static final long serialVersionUID = 221999998546567256L;

    public DirectInvocationHandlerOrderGroupMessage() {
        super();        
    }

    /**
     * Each name registered here is reached later only through its id. For example, "priceOpen" is
     * 27585, and both switches map 27585 to getPriceOpen and setPriceOpen. An id changed here but
     * not below leaves the field unreachable. The short cast keeps ids within -32768 to 32767, the
     * range a short switch accepts.
     */
    public void init() {
        FieldInfo field = new FieldInfo("orderGroupId", (short)29772, String.class);
        addField(field);
        field = new FieldInfo("instrument", (short)12424, String.class);
        addField(field);
        // orders is registered as a raw List, so its element type is not recorded here.
        field = new FieldInfo("orders", (short)-23746, List.class);
        addField(field);
        field = new FieldInfo("summaryCommission", (short)17749, BigDecimal.class);
        addField(field);
        field = new FieldInfo("orderGroupCommission", (short)6165, BigDecimal.class);
        addField(field);
        field = new FieldInfo("amount", (short)-5158, BigDecimal.class);
        addField(field);
        field = new FieldInfo("priceOpen", (short)27585, BigDecimal.class);
        addField(field);
        field = new FieldInfo("pricePosOpen", (short)-27533, BigDecimal.class);
        addField(field);
        field = new FieldInfo("side", (short)-25925, PositionSide.class);
        addField(field);
        field = new FieldInfo("status", (short)-16069, PositionStatus.class);
        addField(field);
        // ocoMerge, mc, real and init are registered as primitive boolean.class rather than
        // Boolean.class.
        field = new FieldInfo("ocoMerge", (short)29179, boolean.class);
        addField(field);
        field = new FieldInfo("mc", (short)22721, boolean.class);
        addField(field);
        field = new FieldInfo("externalSysId", (short)-8548, String.class);
        addField(field);
        field = new FieldInfo("signalId", (short)-11013, String.class);
        addField(field);
        field = new FieldInfo("real", (short)5971, boolean.class);
        addField(field);
        field = new FieldInfo("accCcy", (short)-18376, String.class);
        addField(field);
        field = new FieldInfo("pricePosOrig", (short)-16708, BigDecimal.class);
        addField(field);
        field = new FieldInfo("pricePl", (short)5455, BigDecimal.class);
        addField(field);
        field = new FieldInfo("bestBid", (short)-7721, BigDecimal.class);
        addField(field);
        field = new FieldInfo("bestAsk", (short)-31475, BigDecimal.class);
        addField(field);
        field = new FieldInfo("checkTime", (short)13318, Long.class);
        addField(field);
        field = new FieldInfo("init", (short)-9655, boolean.class);
        addField(field);
        field = new FieldInfo("tag", (short)6267, String.class);
        addField(field);
        field = new FieldInfo("internalIp", (short)-11652, String.class);
        addField(field);
        field = new FieldInfo("externalIp", (short)1751, String.class);
        addField(field);
        field = new FieldInfo("platform", (short)-24622, String.class);
        addField(field);
        field = new FieldInfo("rasMessageClass", (short)26630, String.class);
        addField(field);
        field = new FieldInfo("managerId", (short)9521, String.class);
        addField(field);
        // managerType is the only registration in this handler that passes a fourth argument,
        // ManagerType.TRADER.
        field = new FieldInfo("managerType", (short)-18137, ManagerType.class, ManagerType.TRADER);
        addField(field);
        field = new FieldInfo("ts", (short)15857, Long.class);
        addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        addField(field);
    }

    /**
     * No case labels exist, so this always returns null.
     */
    public byte[] getCompressedFieldValue(short keyIndex, OrderGroupMessage o) {
        switch (keyIndex) {
        default:
            return null;
        }
    }

    /**
     * Returns the field for fieldId. For example, getFieldValue(-5158, msg) returns
     * msg.getAmount(). An unknown id returns null without reading o. A null field also returns
     * null, so the result alone does not show whether the id was recognised. A recognised id with
     * a null o throws NullPointerException.
     */
    public Object getFieldValue(short fieldId, OrderGroupMessage o) {
        switch (fieldId) {
        case 29772:
            return (String)(o).getOrderGroupId();
        case 12424:
            return (String)(o).getInstrument();
        case -23746:
            return (List)(o).getOrders();
        case 17749:
            return (BigDecimal)(o).getSummaryCommission();
        case 6165:
            return (BigDecimal)(o).getOrderGroupCommission();
        case -5158:
            return (BigDecimal)(o).getAmount();
        case 27585:
            return (BigDecimal)(o).getPriceOpen();
        case -27533:
            return (BigDecimal)(o).getPricePosOpen();
        case -25925:
            return (PositionSide)(o).getSide();
        case -16069:
            return (PositionStatus)(o).getStatus();
        // The (Boolean) cast yields a Boolean object for the Object return type, whichever of
        // boolean or Boolean isOcoMerge returns. The same holds for mc, real and init.
        case 29179:
            return (Boolean)(o).isOcoMerge();
        case 22721:
            return (Boolean)(o).isMc();
        case -8548:
            return (String)(o).getExternalSysId();
        case -11013:
            return (String)(o).getSignalId();
        case 5971:
            return (Boolean)(o).isReal();
        case -18376:
            return (String)(o).getAccCcy();
        case -16708:
            return (BigDecimal)(o).getPricePosOrig();
        case 5455:
            return (BigDecimal)(o).getPricePl();
        case -7721:
            return (BigDecimal)(o).getBestBid();
        case -31475:
            return (BigDecimal)(o).getBestAsk();
        case 13318:
            return (Long)(o).getCheckTime();
        case -9655:
            return (Boolean)(o).isInit();
        case 6267:
            return (String)(o).getTag();
        case -11652:
            return (String)(o).getInternalIp();
        case 1751:
            return (String)(o).getExternalIp();
        case -24622:
            return (String)(o).getPlatform();
        case 26630:
            return (String)(o).getRasMessageClass();
        case 9521:
            return (String)(o).getManagerId();
        case -18137:
            return (ManagerType)(o).getManagerType();
        case 15857:
            return (Long)(o).getTs();
        case -29489:
            return (Long)(o).getSynchRequestId();
        case -31160:
            return (String)(o).getUserId();
        case 17261:
            return (String)(o).getRequestId();
        case 9208:
            return (String)(o).getAccountLoginId();
        case 15729:
            return (String)(o).getSourceNode();
        case -23478:
            return (String)(o).getSourceServiceType();
        case -28332:
            return (Long)(o).getTimestamp();
        case -23568:
            return (Long)(o).getCounter();
        default:
            return null;
        }
    }

    /**
     * No key index is handled, so every call returns without using value.
     */
    public void setCompressedFieldValue(short keyIndex, byte[] value, OrderGroupMessage o) {
        switch (keyIndex) {
        default:
            return;
        }
    }

    /**
     * Casts value to the type registered for fieldId, then calls the setter. setFieldValue(27585,
     * new BigDecimal("1.5"), msg) calls setPriceOpen with 1.5. A Double for the same id throws
     * ClassCastException before any setter runs. A null value passes the cast and reaches the
     * setter.
     */
    public void setFieldValue(short fieldId, Object value, OrderGroupMessage o) {
        switch (fieldId) {
        case 29772:
            (o).setOrderGroupId((String)value);
            return;
        case 12424:
            (o).setInstrument((String)value);
            return;
        // The raw List cast does not check element types, so whatever the list holds reaches
        // setOrders unchanged.
        case -23746:
            (o).setOrders((List)value);
            return;
        case 17749:
            (o).setSummaryCommission((BigDecimal)value);
            return;
        case 6165:
            (o).setOrderGroupCommission((BigDecimal)value);
            return;
        case -5158:
            (o).setAmount((BigDecimal)value);
            return;
        case 27585:
            (o).setPriceOpen((BigDecimal)value);
            return;
        case -27533:
            (o).setPricePosOpen((BigDecimal)value);
            return;
        case -25925:
            (o).setSide((PositionSide)value);
            return;
        case -16069:
            (o).setStatus((PositionStatus)value);
            return;
        // The value must be a Boolean object. A String such as "true" throws ClassCastException
        // rather than being parsed.
        case 29179:
            (o).setOcoMerge((Boolean)value);
            return;
        case 22721:
            (o).setMc((Boolean)value);
            return;
        case -8548:
            (o).setExternalSysId((String)value);
            return;
        case -11013:
            (o).setSignalId((String)value);
            return;
        case 5971:
            (o).setReal((Boolean)value);
            return;
        case -18376:
            (o).setAccCcy((String)value);
            return;
        case -16708:
            (o).setPricePosOrig((BigDecimal)value);
            return;
        case 5455:
            (o).setPricePl((BigDecimal)value);
            return;
        case -7721:
            (o).setBestBid((BigDecimal)value);
            return;
        case -31475:
            (o).setBestAsk((BigDecimal)value);
            return;
        case 13318:
            (o).setCheckTime((Long)value);
            return;
        case -9655:
            (o).setInit((Boolean)value);
            return;
        case 6267:
            (o).setTag((String)value);
            return;
        case -11652:
            (o).setInternalIp((String)value);
            return;
        case 1751:
            (o).setExternalIp((String)value);
            return;
        case -24622:
            (o).setPlatform((String)value);
            return;
        case 26630:
            (o).setRasMessageClass((String)value);
            return;
        case 9521:
            (o).setManagerId((String)value);
            return;
        // Any ManagerType passes the cast. Registering ManagerType.TRADER in init does not change
        // what is passed to the setter here.
        case -18137:
            (o).setManagerType((ManagerType)value);
            return;
        case 15857:
            (o).setTs((Long)value);
            return;
        case -29489:
            (o).setSynchRequestId((Long)value);
            return;
        case -31160:
            (o).setUserId((String)value);
            return;
        case 17261:
            (o).setRequestId((String)value);
            return;
        case 9208:
            (o).setAccountLoginId((String)value);
            return;
        case 15729:
            (o).setSourceNode((String)value);
            return;
        case -23478:
            (o).setSourceServiceType((String)value);
            return;
        case -28332:
            (o).setTimestamp((Long)value);
            return;
        case -23568:
            (o).setCounter((Long)value);
            return;
        // Ids not listed above are ignored without error, and o is left unchanged.
        default:
        }
    }

    /**
     * Returns a distinct object on every call, so no state is shared between messages.
     */
    public OrderGroupMessage createNewInstance() {
        return new OrderGroupMessage();
    }

    /**
     * No key index is handled, so this always returns null.
     */
    public byte[] getLazyDecodingFieldValue(short keyIndex, OrderGroupMessage o) {
        switch (keyIndex) {
        default:
            return null;
        }
    }

    /**
     * No key index is handled, so value is always discarded.
     */
    public void setLazyDecodingFieldValue(short keyIndex, byte[] value, OrderGroupMessage o) {
        switch (keyIndex) {
        default:
            return;
        }
    }

}
