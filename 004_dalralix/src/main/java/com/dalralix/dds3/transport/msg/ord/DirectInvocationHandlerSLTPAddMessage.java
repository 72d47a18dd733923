/*
 * Binds SLTPAddMessage to the binary field protocol by giving each property a name, a short
 * numeric id and a Java type. init registers that table through addField. getFieldValue and
 * setFieldValue use the same ids to read a property from a message or write a decoded value into
 * one, and createNewInstance supplies the blank message to write into. The id in each FieldInfo
 * must equal the matching case label in both switches, since that number is the only link between
 * a table entry and its accessor. The compressed and lazy-decoding hooks handle no id, so every
 * property here goes through the plain getter and setter path.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * Typed to SLTPAddMessage so each accessor below takes the concrete message and calls its getters
 * and setters directly.
 */
public class DirectInvocationHandlerSLTPAddMessage extends DirectInvocationHandler<SLTPAddMessage> {

    /**
     * Fixed serialization version for this handler; changing it makes instances serialized under
     * the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 221999998990334553L;

    /**
     * Builds the field table one FieldInfo at a time, reusing a single wildcard-typed local. Each
     * id is a short literal, so it must lie within -32768 to 32767. Ids such as orderGroupId 29772
     * and price 4726 recur with the same names in DirectInvocationHandlerTradeMessage. A property
     * registered here without a case in getFieldValue and setFieldValue would read back as null
     * and never be written.
     */
    public void init() {
        // isSL is registered with the wrapper token Boolean.class, whereas init further down is
        // given the primitive boolean.class.
        FieldInfo<?> field = new FieldInfo<Boolean>("isSL", (short) 27469, Boolean.class);
        addField(field);

        field = new FieldInfo<String>("orderGroupId", (short) 29772, String.class);
        addField(field);

        field = new FieldInfo<OfferSide>("offerSide", (short) -15326, OfferSide.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("price", (short) 4726, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("trailingStep", (short) 29976, BigDecimal.class);
        addField(field);

        field = new FieldInfo<String>("ip", (short) -2985, String.class);
        addField(field);

        field = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("bestBid", (short) -7721, BigDecimal.class);
        addField(field);

        field = new FieldInfo<BigDecimal>("bestAsk", (short) -31475, BigDecimal.class);
        addField(field);

        field = new FieldInfo<Long>("checkTime", (short) 13318, Long.class);
        addField(field);

        // The FieldInfo is typed Boolean but given the primitive token boolean.class, the same
        // pairing the TradeMessage handler uses for its boolean flags.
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
     * Maps a field id to the current value of the matching property and returns it as Object, so
     * primitive results come back boxed. The case order differs from init but has no effect, since
     * a switch selects by value. An id not listed here, for example 0 or the TradeMessage-only
     * -6146, reaches default and yields null. The caller cannot tell that null apart from a
     * property whose value is null.
     */
    public Object getFieldValue(short fieldId, SLTPAddMessage message) {
        switch(fieldId) {
           case 29772:
               return message.getOrderGroupId();
           case -15326:
               return message.getOfferSide();
           case 4726:
               return message.getPrice();
           case 29976:
               return message.getTrailingStep();
           case -2985:
               return message.getIp();
           case 28132:
               return message.getSessionId();
           case -7721:
               return message.getBestBid();
           case -31475:
               return message.getBestAsk();
           case 13318:
               return message.getCheckTime();
           case -9655:
               return message.isInit();
           case 27469:
               return message.getIsSL();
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
     * Writes one decoded value into the message by choosing the setter by id and casting value to
     * that setter's type. The value must already have the type registered in init for that id. For
     * example, passing a String with id 4726 fails the BigDecimal cast with a ClassCastException
     * before setPrice runs. A null value passes every cast and is handed to the setter as is.
     */
    public void setFieldValue(short fieldId, Object value, SLTPAddMessage message) {
        switch(fieldId) {
           case 29772:
               message.setOrderGroupId((String)value);
               break;
           case -15326:
               message.setOfferSide((OfferSide)value);
               break;
           case 4726:
               message.setPrice((BigDecimal)value);
               break;
           case 29976:
               message.setTrailingStep((BigDecimal)value);
               break;
           case -2985:
               message.setIp((String)value);
               break;
           case 28132:
               message.setSessionId((String)value);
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
           case 27469:
               message.setIsSL((Boolean)value);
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
           // Unknown ids are ignored silently, so a value carrying an id missing from this switch
           // is dropped and the message keeps all its prior values.
           default:
               break;
       }
    }
    
    /**
     * The switch has only a default branch, so every id, registered or not, gets null: no property
     * of SLTPAddMessage has a compressed byte form in this handler.
     */
    public byte[] getCompressedFieldValue(short fieldId, SLTPAddMessage message) {
       switch(fieldId) {
       default:
           break;
       }
       return null;
    }
    /**
     * No-op for every id; the compressed bytes are discarded and the message is left unchanged.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SLTPAddMessage message) {
      switch(fieldId) {
      default:
          break;
      }
    }
    /**
     * Returns a new, unpopulated SLTPAddMessage on each call, so no instance is shared between
     * calls.
     */
    public SLTPAddMessage createNewInstance() {
        return new SLTPAddMessage();
    }
    /**
     * Like setCompressedFieldValue, ignores the bytes for every id, so no property here is set
     * from lazily decoded bytes.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SLTPAddMessage message) {
      switch(fieldId) {
      default:
          break;
      }
    }
    
    /**
     * Returns null for every id, matching the setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SLTPAddMessage message) {
      switch(fieldId) {
      default:
          break;
      }
      return null;
    }

}
