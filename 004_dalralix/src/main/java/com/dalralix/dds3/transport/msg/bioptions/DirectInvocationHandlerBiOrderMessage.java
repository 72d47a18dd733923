/*
 * Binds the fields of a BiOrderMessage to fixed short ids and reads or writes them by id. init
 * registers 66 FieldInfo entries, each naming a field, its id and its Java type. getFieldValue and
 * setFieldValue repeat the same ids as switch cases that call the message's getters and setters.
 * Because the table and the two switches are separate lists, a field added to init but left out of
 * a switch reads as null, and writes to it are ignored. Compressed and lazy-decoding access have
 * no cases, so every field is handled as a plain value.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.types.ChainType;
import com.dalralix.dds3.transport.msg.types.OptionDirection;
import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds3.transport.msg.types.OrderSide;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds3.transport.msg.types.StopDirection;
import com.dalralix.dds3.transport.msg.types.TransactionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerBiOrderMessage extends DirectInvocationHandler<BiOrderMessage> {

    /**
     * Java serialization checks this number when it reads back a stored handler; a different value
     * rejects handlers written with this one.
     */
    private static final long serialVersionUID = 221999998813698612L;

    /**
     * Registers 66 fields in a fixed order through addField. Ids are signed shorts between -32768
     * and 32767; the extremes used here are -32227 for ccy and 32040 for touchDistance. A repeated
     * id would not be caught here, although the same repeat in a switch below would not compile.
     */
    public void init(){
        FieldInfo field;
        field = new FieldInfo("prod", (short)-722, String.class);
        addField(field);
        field = new FieldInfo("prodt", (short)13471, String.class);
        addField(field);
        field = new FieldInfo("externalId", (short)21758, String.class);
        addField(field);
        // Enum-typed fields such as platform, orderState, side, condDirection and chainType use
        // classes from the msg.types package, and setFieldValue casts to the same classes.
        field = new FieldInfo("platform", (short)-29522, PlatformType.class);
        addField(field);
        // platformId and maturity are Integer, while the order ids, times, leverage and timeToLive
        // are Long. The casts in setFieldValue use those same boxed types, so an Integer passed
        // for a Long field throws ClassCastException.
        field = new FieldInfo("platformId", (short)-29876, Integer.class);
        addField(field);
        field = new FieldInfo("platformVersion", (short)30958, String.class);
        addField(field);
        field = new FieldInfo("orderId", (short)-13304, Long.class);
        addField(field);
        field = new FieldInfo("parentOrderId", (short)31285, Long.class);
        addField(field);
        field = new FieldInfo("transId", (short)-11177, Long.class);
        addField(field);
        field = new FieldInfo("orderState", (short)-19353, OrderState.class);
        addField(field);
        // creationTime, startTime and lastChangeTime are passed through as Long values, with no
        // unit conversion in this handler.
        field = new FieldInfo("creationTime", (short)-28612, Long.class);
        addField(field);
        field = new FieldInfo("startTime", (short)-28971, Long.class);
        addField(field);
        field = new FieldInfo("lastChangeTime", (short)-30808, Long.class);
        addField(field);
        // The field named optionType carries OptionDirection, and orderType below carries
        // OptionType. The casts in setFieldValue follow the same pairing, so names and classes
        // have to change together.
        field = new FieldInfo("optionType", (short)-29322, OptionDirection.class);
        addField(field);
        field = new FieldInfo("instrument", (short)12424, String.class);
        addField(field);
        field = new FieldInfo("index", (short)24471, String.class);
        addField(field);
        field = new FieldInfo("changeType", (short)24903, TransactionType.class);
        addField(field);
        // amount and the price, percentage and commission fields are BigDecimal, and this handler
        // neither rounds nor rescales them.
        field = new FieldInfo("amount", (short)-5158, BigDecimal.class);
        addField(field);
        field = new FieldInfo("dmaCcyAmount", (short)13817, BigDecimal.class);
        addField(field);
        field = new FieldInfo("ccy", (short)-32227, String.class);
        addField(field);
        field = new FieldInfo("side", (short)-7924, OrderSide.class);
        addField(field);
        field = new FieldInfo("amountPl", (short)27726, BigDecimal.class);
        addField(field);
        field = new FieldInfo("orderType", (short)4316, OptionType.class);
        addField(field);
        field = new FieldInfo("trigTime", (short)30502, Long.class);
        addField(field);
        field = new FieldInfo("priceStrike", (short)-468, BigDecimal.class);
        addField(field);
        field = new FieldInfo("indexPriceStrike", (short)-936, BigDecimal.class);
        addField(field);
        field = new FieldInfo("priceTrig", (short)30192, BigDecimal.class);
        addField(field);
        field = new FieldInfo("indexPriceTrig", (short)20251, BigDecimal.class);
        addField(field);
        field = new FieldInfo("condPrice", (short)24580, BigDecimal.class);
        addField(field);
        field = new FieldInfo("lastPrice", (short)-31062, BigDecimal.class);
        addField(field);
        // condDirection carries a StopDirection value alongside condPrice above; the handler
        // stores each one independently and does not relate the two.
        field = new FieldInfo("condDirection", (short)4786, StopDirection.class);
        addField(field);
        field = new FieldInfo("minPayOutPerc", (short)8921, BigDecimal.class);
        addField(field);
        field = new FieldInfo("fundAccId", (short)-11423, String.class);
        addField(field);
        field = new FieldInfo("extComment", (short)-10875, String.class);
        addField(field);
        field = new FieldInfo("currentBid", (short)28936, BigDecimal.class);
        addField(field);
        field = new FieldInfo("currentAsk", (short)20314, BigDecimal.class);
        addField(field);
        // msg and balChange hold nested objects of the same-package types MessageObject and
        // MoneyConvertionInfo, each registered as a single value rather than as a list.
        field = new FieldInfo("msg", (short)-23610, MessageObject.class);
        addField(field);
        field = new FieldInfo("maturity", (short)-13513, Integer.class);
        addField(field);
        field = new FieldInfo("payOutPerc", (short)25538, BigDecimal.class);
        addField(field);
        field = new FieldInfo("refundPercent", (short)-10295, BigDecimal.class);
        addField(field);
        field = new FieldInfo("balChange", (short)-26256, MoneyConvertionInfo.class);
        addField(field);
        field = new FieldInfo("dealSrc", (short)26536, String.class);
        addField(field);
        field = new FieldInfo("dealSrcId", (short)-18511, Long.class);
        addField(field);
        field = new FieldInfo("dealDescription", (short)-23235, String.class);
        addField(field);
        field = new FieldInfo("apiSessionId", (short)-7315, String.class);
        addField(field);
        field = new FieldInfo("timeToLive", (short)-11033, Long.class);
        addField(field);
        field = new FieldInfo("volCommClose", (short)5587, BigDecimal.class);
        addField(field);
        field = new FieldInfo("volCommOpen", (short)10416, BigDecimal.class);
        addField(field);
        field = new FieldInfo("leverage", (short)18862, Long.class);
        addField(field);
        field = new FieldInfo("stopLossPl", (short)28436, BigDecimal.class);
        addField(field);
        field = new FieldInfo("takeProfitPl", (short)8190, BigDecimal.class);
        addField(field);
        field = new FieldInfo("accSwap", (short)-22904, BigDecimal.class);
        addField(field);
        field = new FieldInfo("accDividendAdjustment", (short)-7597, BigDecimal.class);
        addField(field);
        field = new FieldInfo("touchPrice", (short)16271, BigDecimal.class);
        addField(field);
        field = new FieldInfo("touchPriceSymmetric", (short)-5362, BigDecimal.class);
        addField(field);
        field = new FieldInfo("touchDistance", (short)32040, BigDecimal.class);
        addField(field);
        // chainLength is the only field in this table registered with a primitive class,
        // int.class, yet setFieldValue still expects it as a boxed Integer.
        field = new FieldInfo("chainLength", (short)24222, int.class);
        addField(field);
        field = new FieldInfo("chainType", (short)-6980, ChainType.class);
        addField(field);
        // From synchRequestId to counter, the names, ids and types match the last eight entries of
        // the BiAccountData table one for one.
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
     * Calls the getter chosen by fieldId and returns its result as an Object, boxing any
     * primitive. It switches directly on the id rather than reading the table from init. For
     * example, id 30192 returns getPriceTrig(), while id 1 matches no case and returns null, the
     * same result as a known field that holds null.
     */
    public Object getFieldValue(short fieldId, BiOrderMessage message) {
        switch (fieldId) {
        case (short)-722: /* prod */
            return message.getProd();
        case (short)13471: /* prodt */
            return message.getProdt();
        case (short)21758: /* externalId */
            return message.getExternalId();
        case (short)-29522: /* platform */
            return message.getPlatform();
        case (short)-29876: /* platformId */
            return message.getPlatformId();
        case (short)30958: /* platformVersion */
            return message.getPlatformVersion();
        case (short)-13304: /* orderId */
            return message.getOrderId();
        case (short)31285: /* parentOrderId */
            return message.getParentOrderId();
        case (short)-11177: /* transId */
            return message.getTransId();
        case (short)-19353: /* orderState */
            return message.getOrderState();
        case (short)-28612: /* creationTime */
            return message.getCreationTime();
        case (short)-28971: /* startTime */
            return message.getStartTime();
        case (short)-30808: /* lastChangeTime */
            return message.getLastChangeTime();
        // Id -29322 returns the OptionDirection value under the field name optionType, matching
        // the class registered for it.
        case (short)-29322: /* optionType */
            return message.getOptionType();
        case (short)12424: /* instrument */
            return message.getInstrument();
        case (short)24471: /* index */
            return message.getIndex();
        case (short)24903: /* changeType */
            return message.getChangeType();
        case (short)-5158: /* amount */
            return message.getAmount();
        case (short)13817: /* dmaCcyAmount */
            return message.getDmaCcyAmount();
        case (short)-32227: /* ccy */
            return message.getCcy();
        case (short)-7924: /* side */
            return message.getSide();
        case (short)27726: /* amountPl */
            return message.getAmountPl();
        case (short)4316: /* orderType */
            return message.getOrderType();
        case (short)30502: /* trigTime */
            return message.getTrigTime();
        case (short)-468: /* priceStrike */
            return message.getPriceStrike();
        case (short)-936: /* indexPriceStrike */
            return message.getIndexPriceStrike();
        case (short)30192: /* priceTrig */
            return message.getPriceTrig();
        case (short)20251: /* indexPriceTrig */
            return message.getIndexPriceTrig();
        case (short)24580: /* condPrice */
            return message.getCondPrice();
        case (short)-31062: /* lastPrice */
            return message.getLastPrice();
        case (short)4786: /* condDirection */
            return message.getCondDirection();
        case (short)8921: /* minPayOutPerc */
            return message.getMinPayOutPerc();
        case (short)-11423: /* fundAccId */
            return message.getFundAccId();
        case (short)-10875: /* extComment */
            return message.getExtComment();
        case (short)28936: /* currentBid */
            return message.getCurrentBid();
        case (short)20314: /* currentAsk */
            return message.getCurrentAsk();
        // Returns the nested MessageObject itself, not an encoded form of it; balChange below
        // works the same way.
        case (short)-23610: /* msg */
            return message.getMsg();
        case (short)-13513: /* maturity */
            return message.getMaturity();
        case (short)25538: /* payOutPerc */
            return message.getPayOutPerc();
        case (short)-10295: /* refundPercent */
            return message.getRefundPercent();
        case (short)-26256: /* balChange */
            return message.getBalChange();
        case (short)26536: /* dealSrc */
            return message.getDealSrc();
        case (short)-18511: /* dealSrcId */
            return message.getDealSrcId();
        case (short)-23235: /* dealDescription */
            return message.getDealDescription();
        case (short)-7315: /* apiSessionId */
            return message.getApiSessionId();
        case (short)-11033: /* timeToLive */
            return message.getTimeToLive();
        case (short)5587: /* volCommClose */
            return message.getVolCommClose();
        case (short)10416: /* volCommOpen */
            return message.getVolCommOpen();
        case (short)18862: /* leverage */
            return message.getLeverage();
        case (short)28436: /* stopLossPl */
            return message.getStopLossPl();
        case (short)8190: /* takeProfitPl */
            return message.getTakeProfitPl();
        case (short)-22904: /* accSwap */
            return message.getAccSwap();
        case (short)-7597: /* accDividendAdjustment */
            return message.getAccDividendAdjustment();
        case (short)16271: /* touchPrice */
            return message.getTouchPrice();
        case (short)-5362: /* touchPriceSymmetric */
            return message.getTouchPriceSymmetric();
        case (short)32040: /* touchDistance */
            return message.getTouchDistance();
        // chainLength comes back as a boxed Integer when the getter returns an int.
        case (short)24222: /* chainLength */
            return message.getChainLength();
        case (short)-6980: /* chainType */
            return message.getChainType();
        case (short)-29489: /* synchRequestId */
            return message.getSynchRequestId();
        case (short)-31160: /* userId */
            return message.getUserId();
        case (short)17261: /* requestId */
            return message.getRequestId();
        case (short)9208: /* accountLoginId */
            return message.getAccountLoginId();
        case (short)15729: /* sourceNode */
            return message.getSourceNode();
        case (short)-23478: /* sourceServiceType */
            return message.getSourceServiceType();
        case (short)-28332: /* timestamp */
            return message.getTimestamp();
        case (short)-23568: /* counter */
            return message.getCounter();
        }
        return null;
    }

    /**
     * The switch has no cases, so this returns null for every id; no field of this message is read
     * in compressed form.
     */
    public byte[] getCompressedFieldValue(short fieldId, BiOrderMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the type of the field chosen by fieldId and passes it to that field's setter.
     * An id with no case, such as 0, leaves the message unchanged and raises no error. A value of
     * the wrong class throws ClassCastException; for example, an Integer given for orderId
     * (-13304) fails because that case casts to Long.
     */
    public void setFieldValue(short fieldId, Object value, BiOrderMessage message) {
        switch (fieldId) {
        case (short)-722: /* prod */
            message.setProd((String)value);
        break;
        case (short)13471: /* prodt */
            message.setProdt((String)value);
        break;
        case (short)21758: /* externalId */
            message.setExternalId((String)value);
        break;
        case (short)-29522: /* platform */
            message.setPlatform((PlatformType)value);
        break;
        // platformId is cast to Integer, so a Long value fails here even when its number fits.
        case (short)-29876: /* platformId */
            message.setPlatformId((Integer)value);
        break;
        case (short)30958: /* platformVersion */
            message.setPlatformVersion((String)value);
        break;
        case (short)-13304: /* orderId */
            message.setOrderId((Long)value);
        break;
        case (short)31285: /* parentOrderId */
            message.setParentOrderId((Long)value);
        break;
        case (short)-11177: /* transId */
            message.setTransId((Long)value);
        break;
        case (short)-19353: /* orderState */
            message.setOrderState((OrderState)value);
        break;
        case (short)-28612: /* creationTime */
            message.setCreationTime((Long)value);
        break;
        case (short)-28971: /* startTime */
            message.setStartTime((Long)value);
        break;
        case (short)-30808: /* lastChangeTime */
            message.setLastChangeTime((Long)value);
        break;
        // The optionType setter takes the OptionDirection instance; an OptionType value meant for
        // orderType would fail this cast.
        case (short)-29322: /* optionType */
            message.setOptionType((OptionDirection)value);
        break;
        case (short)12424: /* instrument */
            message.setInstrument((String)value);
        break;
        case (short)24471: /* index */
            message.setIndex((String)value);
        break;
        case (short)24903: /* changeType */
            message.setChangeType((TransactionType)value);
        break;
        case (short)-5158: /* amount */
            message.setAmount((BigDecimal)value);
        break;
        case (short)13817: /* dmaCcyAmount */
            message.setDmaCcyAmount((BigDecimal)value);
        break;
        case (short)-32227: /* ccy */
            message.setCcy((String)value);
        break;
        case (short)-7924: /* side */
            message.setSide((OrderSide)value);
        break;
        case (short)27726: /* amountPl */
            message.setAmountPl((BigDecimal)value);
        break;
        case (short)4316: /* orderType */
            message.setOrderType((OptionType)value);
        break;
        case (short)30502: /* trigTime */
            message.setTrigTime((Long)value);
        break;
        case (short)-468: /* priceStrike */
            message.setPriceStrike((BigDecimal)value);
        break;
        case (short)-936: /* indexPriceStrike */
            message.setIndexPriceStrike((BigDecimal)value);
        break;
        case (short)30192: /* priceTrig */
            message.setPriceTrig((BigDecimal)value);
        break;
        case (short)20251: /* indexPriceTrig */
            message.setIndexPriceTrig((BigDecimal)value);
        break;
        case (short)24580: /* condPrice */
            message.setCondPrice((BigDecimal)value);
        break;
        case (short)-31062: /* lastPrice */
            message.setLastPrice((BigDecimal)value);
        break;
        case (short)4786: /* condDirection */
            message.setCondDirection((StopDirection)value);
        break;
        case (short)8921: /* minPayOutPerc */
            message.setMinPayOutPerc((BigDecimal)value);
        break;
        case (short)-11423: /* fundAccId */
            message.setFundAccId((String)value);
        break;
        case (short)-10875: /* extComment */
            message.setExtComment((String)value);
        break;
        case (short)28936: /* currentBid */
            message.setCurrentBid((BigDecimal)value);
        break;
        case (short)20314: /* currentAsk */
            message.setCurrentAsk((BigDecimal)value);
        break;
        // The nested msg and balChange values are cast to their own types, so any instance of
        // those types or of a subclass passes the cast.
        case (short)-23610: /* msg */
            message.setMsg((MessageObject)value);
        break;
        case (short)-13513: /* maturity */
            message.setMaturity((Integer)value);
        break;
        case (short)25538: /* payOutPerc */
            message.setPayOutPerc((BigDecimal)value);
        break;
        case (short)-10295: /* refundPercent */
            message.setRefundPercent((BigDecimal)value);
        break;
        case (short)-26256: /* balChange */
            message.setBalChange((MoneyConvertionInfo)value);
        break;
        case (short)26536: /* dealSrc */
            message.setDealSrc((String)value);
        break;
        case (short)-18511: /* dealSrcId */
            message.setDealSrcId((Long)value);
        break;
        case (short)-23235: /* dealDescription */
            message.setDealDescription((String)value);
        break;
        case (short)-7315: /* apiSessionId */
            message.setApiSessionId((String)value);
        break;
        case (short)-11033: /* timeToLive */
            message.setTimeToLive((Long)value);
        break;
        case (short)5587: /* volCommClose */
            message.setVolCommClose((BigDecimal)value);
        break;
        case (short)10416: /* volCommOpen */
            message.setVolCommOpen((BigDecimal)value);
        break;
        case (short)18862: /* leverage */
            message.setLeverage((Long)value);
        break;
        case (short)28436: /* stopLossPl */
            message.setStopLossPl((BigDecimal)value);
        break;
        case (short)8190: /* takeProfitPl */
            message.setTakeProfitPl((BigDecimal)value);
        break;
        case (short)-22904: /* accSwap */
            message.setAccSwap((BigDecimal)value);
        break;
        case (short)-7597: /* accDividendAdjustment */
            message.setAccDividendAdjustment((BigDecimal)value);
        break;
        case (short)16271: /* touchPrice */
            message.setTouchPrice((BigDecimal)value);
        break;
        case (short)-5362: /* touchPriceSymmetric */
            message.setTouchPriceSymmetric((BigDecimal)value);
        break;
        case (short)32040: /* touchDistance */
            message.setTouchDistance((BigDecimal)value);
        break;
        // The value is cast to Integer even though the field was registered as int.class. A null
        // passes the cast, so how it is handled depends on the parameter type of setChainLength.
        case (short)24222: /* chainLength */
            message.setChainLength((Integer)value);
        break;
        case (short)-6980: /* chainType */
            message.setChainType((ChainType)value);
        break;
        // These last eight cases write the fields shared with BiAccountData, using the same ids
        // and casts as that handler.
        case (short)-29489: /* synchRequestId */
            message.setSynchRequestId((Long)value);
        break;
        case (short)-31160: /* userId */
            message.setUserId((String)value);
        break;
        case (short)17261: /* requestId */
            message.setRequestId((String)value);
        break;
        case (short)9208: /* accountLoginId */
            message.setAccountLoginId((String)value);
        break;
        case (short)15729: /* sourceNode */
            message.setSourceNode((String)value);
        break;
        case (short)-23478: /* sourceServiceType */
            message.setSourceServiceType((String)value);
        break;
        case (short)-28332: /* timestamp */
            message.setTimestamp((Long)value);
        break;
        case (short)-23568: /* counter */
            message.setCounter((Long)value);
        break;
        }
    }

    /**
     * The switch has no cases, so compressed bytes are ignored for every id and the message stays
     * as it was.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, BiOrderMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, empty BiOrderMessage, the kind of object that setFieldValue fills in one
     * field at a time.
     */
    public BiOrderMessage createNewInstance() {
        return new BiOrderMessage();
    }

    /**
     * No field takes the lazy-decoding path, so the bytes are dropped for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, BiOrderMessage message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, which matches the empty setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, BiOrderMessage message) {
        switch (fieldId) {
        }
        return null;
    }
}
