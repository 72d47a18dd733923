/*
 * Binds TradeMessage to the binary field protocol. init registers each property's name, short id
 * and type, getFieldValue and setFieldValue turn an id into the matching getter or setter call,
 * and createNewInstance provides the empty message that setFieldValue writes into. Every id
 * registered in init has a case in both switches, and that number is the only link between a table
 * entry and its accessor. The block of properties from bestBid through counter reuses the names,
 * ids and types of DirectInvocationHandlerSLTPAddMessage, so both message types carry those values
 * under identical ids. No id is handled by the compressed or lazy-decoding hooks.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;

public class DirectInvocationHandlerTradeMessage extends DirectInvocationHandler<TradeMessage> {

    /**
     * Distinct from the SLTPAddMessage handler's value, this governs serialization compatibility
     * of this class alone. Changing it breaks deserialization of instances written under the old
     * value.
     */
    private static final long serialVersionUID = 222000000524931937L;

    /**
     * Registers the table in a fixed sequence through addField, reusing one wildcard-typed local
     * for every entry. Ids are short literals, so they must stay within -32768 to 32767. They must
     * also not repeat within this table, because each id selects exactly one case in the switches
     * below and Java rejects duplicate case labels.
     */
    public void init() {
        // Registered with Long.class, so setFieldValue expects a java.lang.Long for id -6146; an
        // Integer would fail the cast even though it holds a whole number.
        FieldInfo<?> field = new FieldInfo<Long>("tradeId", (short) -6146, Long.class);
        addField(field);

        field = new FieldInfo<String>("orderId", (short) -12183, String.class);
        addField(field);

        // orderGroupId keeps id 29772, the same id it has in the SLTPAddMessage handler, as price
        // does with 4726 further down.
        field = new FieldInfo<String>("orderGroupId", (short) 29772, String.class);
        addField(field);

        field = new FieldInfo<String>("marketPlace", (short) 28587, String.class);
        addField(field);

        field = new FieldInfo<String>("instrument", (short) 12424, String.class);
        addField(field);

        field = new FieldInfo<String>("initiator", (short) 22958, String.class);
        addField(field);

        field = new FieldInfo<String>("counterParty", (short) 18641, String.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("amountPrimary", (short) 20797, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("amountSecondary", (short) 16041, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("price", (short) 4726, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("refPrice", (short) -610, BigDecimal.class);
        addField(field);

        field = new FieldInfo<String>("parentOrderId", (short) 27532, String.class);
        addField(field);

        field = new FieldInfo<OrderSide>("side", (short) -7924, OrderSide.class);
        addField(field);

        field = new FieldInfo<String>("origSystemId", (short) -28354, String.class);
        addField(field);

        // fundTrade, wlTrade and init are typed Boolean but registered with the primitive token
        // boolean.class. Their getters use the is prefix (isFundTrade, isWlTrade, isInit).
        field = new FieldInfo<Boolean>("fundTrade", (short) 8685, boolean.class);
        addField(field);

        // valueDate is the only Date-typed field. setFieldValue casts to java.util.Date, so a
        // java.sql.Date passes as a subclass, while a Long holding epoch millis fails the cast.
        field = new FieldInfo<Date>("valueDate", (short) -157, Date.class);
        addField(field);

        field = new FieldInfo<String>("clientId", (short) -10268, String.class);
        addField(field);

        field = new FieldInfo<Boolean>("wlTrade", (short) 18043, boolean.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("feedCommPip", (short) -3758, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("feedCommDukas", (short) 11073, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("feedCommnonDukas", (short) 21019, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("volComm", (short) -29526, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("bestBid", (short) -7721, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("bestAsk", (short) -31475, BigDecimal.class);
        addField(field);

        field = new FieldInfo<Long>("checkTime", (short) 13318, Long.class);
        addField(field);

        field = new FieldInfo<Boolean>("init", (short) -9655, boolean.class);
        addField(field);

        field = new FieldInfo<String>("tag", (short) 6267, String.class);
        addField(field);

        field = new FieldInfo<String>("internalIp", (short) -11652, String.class);
        addField(field);

        field = new FieldInfo<String>("externalIp", (short) 1751, String.class);
        addField(field);

        field = new FieldInfo<String>("platform", (short) -24622, String.class);
        addField(field);

        field = new FieldInfo<String>("rasMessageClass", (short) 26630, String.class);
        addField(field);

        field = new FieldInfo<String>("managerId", (short) 9521, String.class);
        addField(field);

        field = new FieldInfo<ManagerType>("managerType", (short) -18137, ManagerType.class);
        addField(field);

        field = new FieldInfo<Long>("ts", (short) 15857, Long.class);
        addField(field);

        field = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Looks up the property for an id and returns its current value as Object. For example, id
     * -7924 returns getSide() and id 4726 returns getPrice(). An id this message does not know,
     * such as the SLTPAddMessage-only -15326, reaches default and returns null, which is
     * indistinguishable from a property whose value is null.
     */
    public Object getFieldValue(short fieldId, TradeMessage message) {
        switch(fieldId) {
           case -6146:
               return message.getTradeId();
           case -12183:
               return message.getOrderId();
           case 29772:
               return message.getOrderGroupId();
           case 28587:
               return message.getMarketPlace();
           case 12424:
               return message.getInstrument();
           case 22958:
               return message.getInitiator();
           case 18641:
               return message.getCounterParty();
           case 20797:
               return message.getAmountPrimary();
           case 16041:
               return message.getAmountSecondary();
           case 4726:
               return message.getPrice();
           case -610:
               return message.getRefPrice();
           case 27532:
               return message.getParentOrderId();
           case -7924:
               return message.getSide();
           case -28354:
               return message.getOrigSystemId();
           case 8685:
               return message.isFundTrade();
           case -157:
               return message.getValueDate();
           case -10268:
               return message.getClientId();
           case 18043:
               return message.isWlTrade();
           case -3758:
               return message.getFeedCommPip();
           case 11073:
               return message.getFeedCommDukas();
           case 21019:
               return message.getFeedCommnonDukas();
           case -29526:
               return message.getVolComm();
           case -7721:
               return message.getBestBid();
           case -31475:
               return message.getBestAsk();
           case 13318:
               return message.getCheckTime();
           case -9655:
               return message.isInit();
           case 6267:
               return message.getTag();
           case -11652:
               return message.getInternalIp();
           case 1751:
               return message.getExternalIp();
           case -24622:
               return message.getPlatform();
           case 26630:
               return message.getRasMessageClass();
           case 9521:
               return message.getManagerId();
           case -18137:
               return message.getManagerType();
           case 15857:
               return message.getTs();
           case -29489:
               return message.getSynchRequestId();
           case -31160:
               return message.getUserId();
           case 17261:
               return message.getRequestId();
           case 9208:
               return message.getAccountLoginId();
           case 15729:
               return message.getSourceNode();
           case -23478:
               return message.getSourceServiceType();
           case -28332:
               return message.getTimestamp();
           case -23568:
               return message.getCounter();
           default:
               return null;
       }
    }

    /**
     * Stores value into the property chosen by id after casting it to that property's type. The
     * cast happens before the setter is called. A mismatched type, for example a Double given for
     * amountPrimary at 20797, throws ClassCastException and leaves that field untouched. A null
     * value passes the cast and reaches the setter as is.
     */
    public void setFieldValue(short fieldId, Object value, TradeMessage message) {
        switch(fieldId) {
           case -6146:
               message.setTradeId((Long)value);
               break;
           case -12183:
               message.setOrderId((String)value);
               break;
           case 29772:
               message.setOrderGroupId((String)value);
               break;
           case 28587:
               message.setMarketPlace((String)value);
               break;
           case 12424:
               message.setInstrument((String)value);
               break;
           case 22958:
               message.setInitiator((String)value);
               break;
           case 18641:
               message.setCounterParty((String)value);
               break;
           case 20797:
               message.setAmountPrimary((BigDecimal)value);
               break;
           case 16041:
               message.setAmountSecondary((BigDecimal)value);
               break;
           case 4726:
               message.setPrice((BigDecimal)value);
               break;
           case -610:
               message.setRefPrice((BigDecimal)value);
               break;
           case 27532:
               message.setParentOrderId((String)value);
               break;
           case -7924:
               // side takes an OrderSide, a different type from the OfferSide used for offerSide
               // in the SLTPAddMessage handler.
               message.setSide((OrderSide)value);
               break;
           case -28354:
               message.setOrigSystemId((String)value);
               break;
           case 8685:
               message.setFundTrade((Boolean)value);
               break;
           case -157:
               message.setValueDate((Date)value);
               break;
           case -10268:
               message.setClientId((String)value);
               break;
           case 18043:
               message.setWlTrade((Boolean)value);
               break;
           case -3758:
               message.setFeedCommPip((BigDecimal)value);
               break;
           case 11073:
               message.setFeedCommDukas((BigDecimal)value);
               break;
           case 21019:
               message.setFeedCommnonDukas((BigDecimal)value);
               break;
           case -29526:
               message.setVolComm((BigDecimal)value);
               break;
           case -7721:
               message.setBestBid((BigDecimal)value);
               break;
           case -31475:
               message.setBestAsk((BigDecimal)value);
               break;
           case 13318:
               message.setCheckTime((Long)value);
               break;
           case -9655:
               message.setInit((Boolean)value);
               break;
           case 6267:
               message.setTag((String)value);
               break;
           case -11652:
               message.setInternalIp((String)value);
               break;
           case 1751:
               message.setExternalIp((String)value);
               break;
           case -24622:
               message.setPlatform((String)value);
               break;
           case 26630:
               message.setRasMessageClass((String)value);
               break;
           case 9521:
               message.setManagerId((String)value);
               break;
           case -18137:
               message.setManagerType((ManagerType)value);
               break;
           case 15857:
               message.setTs((Long)value);
               break;
           case -29489:
               message.setSynchRequestId((Long)value);
               break;
           case -31160:
               message.setUserId((String)value);
               break;
           case 17261:
               message.setRequestId((String)value);
               break;
           case 9208:
               message.setAccountLoginId((String)value);
               break;
           case 15729:
               message.setSourceNode((String)value);
               break;
           case -23478:
               message.setSourceServiceType((String)value);
               break;
           case -28332:
               message.setTimestamp((Long)value);
               break;
           case -23568:
               message.setCounter((Long)value);
               break;
           // Unregistered ids fall through without effect, so the message is not altered and no
           // error is raised.
           default:
               break;
       }
    }
    
    /**
     * Only a default branch exists, so null comes back for every id: TradeMessage has no
     * compressed field encoding in this handler.
     */
    public byte[] getCompressedFieldValue(short fieldId, TradeMessage message) {
       switch(fieldId) {
       default:
           break;
       }
       return null;
    }
    /**
     * Ignores both the id and the bytes; the message is not changed here.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, TradeMessage message) {
      switch(fieldId) {
      default:
          break;
      }
    }
    /**
     * Creates an empty TradeMessage on each call for setFieldValue to populate, so no instance is
     * shared between calls.
     */
    public TradeMessage createNewInstance() {
        return new TradeMessage();
    }
    /**
     * No id has a lazy-decoding path, so the byte array is dropped for every field.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, TradeMessage message) {
      switch(fieldId) {
      default:
          break;
      }
    }
    
    /**
     * Returns null for any id, consistent with the empty setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, TradeMessage message) {
      switch(fieldId) {
      default:
          break;
      }
      return null;
    }

}
