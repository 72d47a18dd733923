/*
 * Binds each of TradeMessage's forty-two properties to a fixed short field id, so the binary
 * protocol layer can read and write a trade through direct getter and setter calls. init registers
 * a FieldInfo for each property with its name, id and value class. getFieldValue and setFieldValue
 * switch on those same ids, and createNewInstance supplies the empty message that decoding fills.
 * Several ids match the ones the signal handler in this package uses for the same property names.
 * The two switch statements must list exactly the ids registered in init. The compressed and
 * lazy-decoding hooks handle no ids.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Has the same structure as the signal handler, specialised to TradeMessage. Adding a property
 * means registering it in init and adding it to both switches under one id.
 */
public class DirectInvocationHandlerTradeMessage extends DirectInvocationHandler<TradeMessage> {

    private static final long serialVersionUID = 222000000524931937L;

    @Override
    public void init() {
        addField(new FieldInfo<Long>("tradeId", (short)-6146, Long.class));
        // orderId, instrument and side use the same ids here (-12183, 12424, -7924) as in the
        // signal handler, so each of these ids selects the same-named property in both messages.
        addField(new FieldInfo<String>("orderId", (short)-12183, String.class));
        addField(new FieldInfo<String>("orderGroupId", (short)29772, String.class));
        addField(new FieldInfo<String>("marketPlace", (short)28587, String.class));
        addField(new FieldInfo<String>("instrument", (short)12424, String.class));
        addField(new FieldInfo<String>("initiator", (short)22958, String.class));
        addField(new FieldInfo<String>("counterParty", (short)18641, String.class));
        // Amounts, prices, best bid and ask, and the commission fields are all registered as
        // BigDecimal, so setFieldValue casts each of them to BigDecimal.
        addField(new FieldInfo<BigDecimal>("amountPrimary", (short)20797, BigDecimal.class));
        addField(new FieldInfo<BigDecimal>("amountSecondary", (short)16041, BigDecimal.class));
        addField(new FieldInfo<BigDecimal>("price", (short)4726, BigDecimal.class));
        addField(new FieldInfo<BigDecimal>("refPrice", (short)-610, BigDecimal.class));
        addField(new FieldInfo<String>("parentOrderId", (short)27532, String.class));
        addField(new FieldInfo<OrderSide>("side", (short)-7924, OrderSide.class));
        addField(new FieldInfo<String>("origSystemId", (short)-28354, String.class));
        // fundTrade is registered with the primitive boolean.class while the FieldInfo type
        // parameter is Boolean. wlTrade and init follow the same pattern, and all three are read
        // through is-getters.
        addField(new FieldInfo<Boolean>("fundTrade", (short)8685, boolean.class));
        // valueDate is the only Date-typed property, and setFieldValue casts it to java.util.Date.
        addField(new FieldInfo<Date>("valueDate", (short)-157, Date.class));
        addField(new FieldInfo<String>("clientId", (short)-10268, String.class));
        addField(new FieldInfo<Boolean>("wlTrade", (short)18043, boolean.class));
        addField(new FieldInfo<BigDecimal>("feedCommPip", (short)-3758, BigDecimal.class));
        addField(new FieldInfo<BigDecimal>("feedCommDukas", (short)11073, BigDecimal.class));
        addField(new FieldInfo<BigDecimal>("feedCommnonDukas", (short)21019, BigDecimal.class));
        addField(new FieldInfo<BigDecimal>("volComm", (short)-29526, BigDecimal.class));
        addField(new FieldInfo<BigDecimal>("bestBid", (short)-7721, BigDecimal.class));
        addField(new FieldInfo<BigDecimal>("bestAsk", (short)-31475, BigDecimal.class));
        addField(new FieldInfo<Long>("checkTime", (short)13318, Long.class));
        addField(new FieldInfo<Boolean>("init", (short)-9655, boolean.class));
        addField(new FieldInfo<String>("tag", (short)6267, String.class));
        addField(new FieldInfo<String>("internalIp", (short)-11652, String.class));
        addField(new FieldInfo<String>("externalIp", (short)1751, String.class));
        addField(new FieldInfo<String>("platform", (short)-24622, String.class));
        addField(new FieldInfo<String>("rasMessageClass", (short)26630, String.class));
        addField(new FieldInfo<String>("managerId", (short)9521, String.class));
        // managerType is the only registration with a fourth constructor argument,
        // ManagerType.TRADER. Its value class is the ManagerType enum of this package, whose
        // constants carry int codes.
        addField(new FieldInfo<ManagerType>("managerType", (short)-18137, ManagerType.class, ManagerType.TRADER));
        // ts and timestamp are separate Long properties with different ids (15857 and -28332), so
        // each has to be set on its own.
        addField(new FieldInfo<Long>("ts", (short)15857, Long.class));
        // From synchRequestId to counter, the seven names and ids repeat the signal handler's
        // trailing block exactly, so these properties use the same ids in both messages.
        addField(new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class));
        addField(new FieldInfo<String>("userId", (short)-31160, String.class));
        addField(new FieldInfo<String>("requestId", (short)17261, String.class));
        addField(new FieldInfo<String>("accountLoginId", (short)9208, String.class));
        addField(new FieldInfo<String>("sourceNode", (short)15729, String.class));
        addField(new FieldInfo<String>("sourceServiceType", (short)-23478, String.class));
        addField(new FieldInfo<Long>("timestamp", (short)-28332, Long.class));
        addField(new FieldInfo<Long>("counter", (short)-23568, Long.class));
    }

    @Override
    public Object getFieldValue(short fieldId, TradeMessage data) {
        switch (fieldId) {
            case (short)-6146:
                return data.getTradeId();
            case (short)-12183:
                return data.getOrderId();
            case (short)29772:
                return data.getOrderGroupId();
            case (short)28587:
                return data.getMarketPlace();
            case (short)12424:
                return data.getInstrument();
            case (short)22958:
                return data.getInitiator();
            case (short)18641:
                return data.getCounterParty();
            case (short)20797:
                return data.getAmountPrimary();
            case (short)16041:
                return data.getAmountSecondary();
            case (short)4726:
                return data.getPrice();
            case (short)-610:
                return data.getRefPrice();
            case (short)27532:
                return data.getParentOrderId();
            case (short)-7924:
                return data.getSide();
            case (short)-28354:
                return data.getOrigSystemId();
            // The three flag properties are served by is-getters. The case labels follow the same
            // order as init, which keeps the two lists easy to compare.
            case (short)8685:
                return data.isFundTrade();
            case (short)-157:
                return data.getValueDate();
            case (short)-10268:
                return data.getClientId();
            case (short)18043:
                return data.isWlTrade();
            case (short)-3758:
                return data.getFeedCommPip();
            case (short)11073:
                return data.getFeedCommDukas();
            case (short)21019:
                return data.getFeedCommnonDukas();
            case (short)-29526:
                return data.getVolComm();
            case (short)-7721:
                return data.getBestBid();
            case (short)-31475:
                return data.getBestAsk();
            case (short)13318:
                return data.getCheckTime();
            case (short)-9655:
                return data.isInit();
            case (short)6267:
                return data.getTag();
            case (short)-11652:
                return data.getInternalIp();
            case (short)1751:
                return data.getExternalIp();
            case (short)-24622:
                return data.getPlatform();
            case (short)26630:
                return data.getRasMessageClass();
            case (short)9521:
                return data.getManagerId();
            case (short)-18137:
                return data.getManagerType();
            case (short)15857:
                return data.getTs();
            case (short)-29489:
                return data.getSynchRequestId();
            case (short)-31160:
                return data.getUserId();
            case (short)17261:
                return data.getRequestId();
            case (short)9208:
                return data.getAccountLoginId();
            case (short)15729:
                return data.getSourceNode();
            case (short)-23478:
                return data.getSourceServiceType();
            case (short)-28332:
                return data.getTimestamp();
            case (short)-23568:
                return data.getCounter();
            // An id absent from init returns null here, the same result as a registered property
            // whose value is null.
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, TradeMessage data) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, TradeMessage data) {
        // There is no default branch, so an unregistered id is ignored and data is left as it was.
        switch (fieldId) {
            case (short)-6146:
                  data.setTradeId((Long)value);
                  break;
            case (short)-12183:
                  data.setOrderId((String)value);
                  break;
            case (short)29772:
                  data.setOrderGroupId((String)value);
                  break;
            case (short)28587:
                  data.setMarketPlace((String)value);
                  break;
            case (short)12424:
                  data.setInstrument((String)value);
                  break;
            case (short)22958:
                  data.setInitiator((String)value);
                  break;
            case (short)18641:
                  data.setCounterParty((String)value);
                  break;
            case (short)20797:
                  data.setAmountPrimary((BigDecimal)value);
                  break;
            case (short)16041:
                  data.setAmountSecondary((BigDecimal)value);
                  break;
            case (short)4726:
                  data.setPrice((BigDecimal)value);
                  break;
            case (short)-610:
                  data.setRefPrice((BigDecimal)value);
                  break;
            case (short)27532:
                  data.setParentOrderId((String)value);
                  break;
            case (short)-7924:
                  data.setSide((OrderSide)value);
                  break;
            case (short)-28354:
                  data.setOrigSystemId((String)value);
                  break;
            case (short)8685:
                  data.setFundTrade((Boolean)value);
                  break;
            case (short)-157:
                  data.setValueDate((Date)value);
                  break;
            case (short)-10268:
                  data.setClientId((String)value);
                  break;
            case (short)18043:
                  data.setWlTrade((Boolean)value);
                  break;
            case (short)-3758:
                  data.setFeedCommPip((BigDecimal)value);
                  break;
            case (short)11073:
                  data.setFeedCommDukas((BigDecimal)value);
                  break;
            case (short)21019:
                  data.setFeedCommnonDukas((BigDecimal)value);
                  break;
            case (short)-29526:
                  data.setVolComm((BigDecimal)value);
                  break;
            case (short)-7721:
                  data.setBestBid((BigDecimal)value);
                  break;
            case (short)-31475:
                  data.setBestAsk((BigDecimal)value);
                  break;
            case (short)13318:
                  data.setCheckTime((Long)value);
                  break;
            case (short)-9655:
                  data.setInit((Boolean)value);
                  break;
            case (short)6267:
                  data.setTag((String)value);
                  break;
            case (short)-11652:
                  data.setInternalIp((String)value);
                  break;
            case (short)1751:
                  data.setExternalIp((String)value);
                  break;
            case (short)-24622:
                  data.setPlatform((String)value);
                  break;
            case (short)26630:
                  data.setRasMessageClass((String)value);
                  break;
            case (short)9521:
                  data.setManagerId((String)value);
                  break;
            case (short)-18137:
                  // Requires a ManagerType constant. An int code would first need
                  // ManagerType.fromValue, because the cast does no conversion.
                  data.setManagerType((ManagerType)value);
                  break;
            case (short)15857:
                  data.setTs((Long)value);
                  break;
            case (short)-29489:
                  data.setSynchRequestId((Long)value);
                  break;
            case (short)-31160:
                  data.setUserId((String)value);
                  break;
            case (short)17261:
                  data.setRequestId((String)value);
                  break;
            case (short)9208:
                  data.setAccountLoginId((String)value);
                  break;
            case (short)15729:
                  data.setSourceNode((String)value);
                  break;
            case (short)-23478:
                  data.setSourceServiceType((String)value);
                  break;
            case (short)-28332:
                  data.setTimestamp((Long)value);
                  break;
            case (short)-23568:
                  data.setCounter((Long)value);
                  break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, TradeMessage data) {
        switch (fieldId) {
        }
    }

    @Override
    public TradeMessage createNewInstance() {
        return new TradeMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, TradeMessage data) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TradeMessage data) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
