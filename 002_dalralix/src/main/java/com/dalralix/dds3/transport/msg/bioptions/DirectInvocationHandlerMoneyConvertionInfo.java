/*
 * Maps each field of MoneyConvertionInfo to a fixed short id so that a binary protocol layer can
 * read and write the fields by number. init registers a name, id and Java type for every field
 * with the parent DirectInvocationHandler through addField. getFieldValue and setFieldValue then
 * dispatch on those same ids to the message's getters and setters, and createNewInstance supplies
 * an empty object for the setters to fill. The compressed and lazy-decoding hooks hold empty
 * switches, so no field of this type takes either path. A field round-trips only if its id is
 * identical in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

/**
 * The type argument fixes MoneyConvertionInfo as the only message class these hooks accept, so
 * every getter and setter below is called on it directly, with no lookup.
 */
public class DirectInvocationHandlerMoneyConvertionInfo extends DirectInvocationHandler<MoneyConvertionInfo> {

    /**
     * Java serialization compares this constant when it reads a stored handler, so changing it
     * stops previously serialized instances from loading.
     */
    private static final long serialVersionUID = 221999998027138479L;

    /**
     * The body does nothing; all field registration is in init.
     */
    public DirectInvocationHandlerMoneyConvertionInfo() {
    }

    @Override
    public void init() {
        // Each entry pairs a name with a short id and a type, and the id is the key that both
        // switches below use: amount's -5158 here must equal its case label -5158 in getFieldValue
        // and setFieldValue. Amounts and balances such as amount and amountBalance pass
        // BigDecimal.ZERO as a fourth argument, while rates and markups such as comRate and
        // comMarkup pass none.
        FieldInfo<?> fieldInfo = new FieldInfo<BigDecimal>("amount", (short)-5158, BigDecimal.class, BigDecimal.ZERO);
        // The local fieldInfo is reassigned after each addField call, so it carries nothing from
        // one registration to the next.
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("amountCurrency", (short)2503, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("amountBalance", (short)-11444, BigDecimal.class, BigDecimal.ZERO);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("comRate", (short)-17257, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("comMarkup", (short)22299, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("comType", (short)8795, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("clientAmount", (short)31267, BigDecimal.class, BigDecimal.ZERO);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("clientCurrency", (short)-3104, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("clientConvertionRateBase", (short)-22725, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("clientConvertionRate", (short)-12682, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("clientConvertionInstrument", (short)8222, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("clientBalance", (short)19841, BigDecimal.class, BigDecimal.ZERO);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("traderAmount", (short)27223, BigDecimal.class, BigDecimal.ZERO);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("traderCurrency", (short)-8502, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("traderConvertionRate", (short)-2380, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("traderConvertionInstrument", (short)32485, String.class);
        addField(fieldInfo);
        // pl and unrealizedPl are declared with MoneyConvertionInfo itself as their type, so one
        // record can hold two nested records of the same shape, and each of those can hold more in
        // turn.
        fieldInfo = new FieldInfo<MoneyConvertionInfo>("pl", (short)-10474, MoneyConvertionInfo.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<MoneyConvertionInfo>("unrealizedPl", (short)-27435, MoneyConvertionInfo.class);
        addField(fieldInfo);
        // turnoverPrimary also passes BigDecimal.ZERO, like the other amount fields rather than
        // the rates.
        fieldInfo = new FieldInfo<BigDecimal>("turnoverPrimary", (short)-16302, BigDecimal.class, BigDecimal.ZERO);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("transProd", (short)-5105, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("transProdt", (short)9450, String.class);
        addField(fieldInfo);
        // payInstrId, payInstrSqn, comId and comSqn pass Long.valueOf(0L) as the fourth argument,
        // whereas markupId and markupSqn below pass none, although all six are Long.
        fieldInfo = new FieldInfo<Long>("payInstrId", (short)-11371, Long.class, Long.valueOf(0L));
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("payInstrSqn", (short)-15236, Long.class, Long.valueOf(0L));
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("comId", (short)-23985, Long.class, Long.valueOf(0L));
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("comSqn", (short)-14027, Long.class, Long.valueOf(0L));
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("markupId", (short)5387, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<Long>("markupSqn", (short)-11972, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("targetCust", (short)8983, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("targetCusts", (short)4952, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("targetProd", (short)-5602, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("targetProdt", (short)-25177, String.class);
        addField(fieldInfo);
        // modifyBalance is registered with the primitive boolean.class while its fourth argument
        // is a boxed Boolean; setFieldValue casts the incoming value to Boolean for this id.
        fieldInfo = new FieldInfo<Boolean>("modifyBalance", (short)-11441, boolean.class, Boolean.valueOf(false));
        addField(fieldInfo);
        // The system group repeats the trader pattern: an amount with BigDecimal.ZERO, then a
        // currency, a rate and an instrument, none of which passes a fourth argument.
        fieldInfo = new FieldInfo<BigDecimal>("systemAmount", (short)-18265, BigDecimal.class, BigDecimal.ZERO);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("systemCurrency", (short)31625, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<BigDecimal>("systemConvertionRate", (short)-23808, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("systemConvertionInstrument", (short)-19260, String.class);
        addField(fieldInfo);
        // Adding a field needs an entry in this list plus a case with the same id in getFieldValue
        // and in setFieldValue. Ids must fit the short range of -32768 to 32767, and a duplicate
        // id would not compile as a second case label in either switch.
        fieldInfo = new FieldInfo<Long>("dbAccountId", (short)-1911, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<String>("externalRef", (short)22947, String.class);
        addField(fieldInfo);
    }

    /**
     * Reads the field with the given id by calling its getter on message and returning the result
     * as Object, boxing any primitive. Cases run in ascending id order from -27435 to 32485 rather
     * than in init's order; the order has no effect on which case matches.
     */
    @Override
    public Object getFieldValue(short fieldId, MoneyConvertionInfo message) {
        switch (fieldId) {
            case (short)-27435: // unrealizedPl
                // The nested record is returned as the getter gives it; it is not turned into
                // bytes here.
                return message.getUnrealizedPl();

            case (short)-25177: // targetProdt
                return message.getTargetProdt();

            case (short)-23985: // comId
                return message.getComId();

            case (short)-23808: // systemConvertionRate
                return message.getSystemConvertionRate();

            case (short)-22725: // clientConvertionRateBase
                return message.getClientConvertionRateBase();

            case (short)-19260: // systemConvertionInstrument
                return message.getSystemConvertionInstrument();

            case (short)-18265: // systemAmount
                return message.getSystemAmount();

            case (short)-17257: // comRate
                return message.getComRate();

            case (short)-16302: // turnoverPrimary
                return message.getTurnoverPrimary();

            case (short)-15236: // payInstrSqn
                return message.getPayInstrSqn();

            case (short)-14027: // comSqn
                return message.getComSqn();

            case (short)-12682: // clientConvertionRate
                return message.getClientConvertionRate();

            case (short)-11972: // markupSqn
                return message.getMarkupSqn();

            case (short)-11444: // amountBalance
                return message.getAmountBalance();

            case (short)-11441: // modifyBalance
                return message.isModifyBalance();

            case (short)-11371: // payInstrId
                return message.getPayInstrId();

            case (short)-10474: // pl
                return message.getPl();

            case (short)-8502: // traderCurrency
                return message.getTraderCurrency();

            case (short)-5602: // targetProd
                return message.getTargetProd();

            case (short)-5158: // amount
                return message.getAmount();

            case (short)-5105: // transProd
                return message.getTransProd();

            case (short)-3104: // clientCurrency
                return message.getClientCurrency();

            case (short)-2380: // traderConvertionRate
                return message.getTraderConvertionRate();

            case (short)-1911: // dbAccountId
                return message.getDbAccountId();

            case (short)2503: // amountCurrency
                return message.getAmountCurrency();

            case (short)4952: // targetCusts
                return message.getTargetCusts();

            case (short)5387: // markupId
                return message.getMarkupId();

            case (short)8222: // clientConvertionInstrument
                return message.getClientConvertionInstrument();

            case (short)8795: // comType
                return message.getComType();

            case (short)8983: // targetCust
                return message.getTargetCust();

            case (short)9450: // transProdt
                return message.getTransProdt();

            case (short)19841: // clientBalance
                return message.getClientBalance();

            case (short)22299: // comMarkup
                return message.getComMarkup();

            case (short)22947: // externalRef
                return message.getExternalRef();

            case (short)27223: // traderAmount
                return message.getTraderAmount();

            case (short)31267: // clientAmount
                return message.getClientAmount();

            case (short)31625: // systemCurrency
                return message.getSystemCurrency();

            case (short)32485: // traderConvertionInstrument
                return message.getTraderConvertionInstrument();

        }
        // Reached only by an id with no case, and the caller cannot tell this null apart from a
        // registered field whose getter returned null. message is not dereferenced on this path,
        // so a null message fails with NullPointerException only for a known id.
        return null;
    }

    /**
     * The switch has no cases, so every id falls through to null and no field here has a
     * compressed byte form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, MoneyConvertionInfo message) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Writes value into message through the setter for the given id, after casting it to that
     * field's type. A value of another type throws ClassCastException at the cast, a null value
     * passes the cast and reaches the setter as null, and an id with no case is ignored, leaving
     * message as it was.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, MoneyConvertionInfo message) {
        switch (fieldId) {
            case (short)-27435: // unrealizedPl
                // The nested record is handed to the setter as the same reference; no copy is made
                // at this call site.
                message.setUnrealizedPl((MoneyConvertionInfo)value);
                break;

            case (short)-25177: // targetProdt
                message.setTargetProdt((String)value);
                break;

            case (short)-23985: // comId
                message.setComId((Long)value);
                break;

            case (short)-23808: // systemConvertionRate
                message.setSystemConvertionRate((BigDecimal)value);
                break;

            case (short)-22725: // clientConvertionRateBase
                message.setClientConvertionRateBase((BigDecimal)value);
                break;

            case (short)-19260: // systemConvertionInstrument
                message.setSystemConvertionInstrument((String)value);
                break;

            case (short)-18265: // systemAmount
                message.setSystemAmount((BigDecimal)value);
                break;

            case (short)-17257: // comRate
                message.setComRate((BigDecimal)value);
                break;

            case (short)-16302: // turnoverPrimary
                message.setTurnoverPrimary((BigDecimal)value);
                break;

            case (short)-15236: // payInstrSqn
                message.setPayInstrSqn((Long)value);
                break;

            case (short)-14027: // comSqn
                message.setComSqn((Long)value);
                break;

            case (short)-12682: // clientConvertionRate
                message.setClientConvertionRate((BigDecimal)value);
                break;

            case (short)-11972: // markupSqn
                message.setMarkupSqn((Long)value);
                break;

            case (short)-11444: // amountBalance
                message.setAmountBalance((BigDecimal)value);
                break;

            case (short)-11441: // modifyBalance
                message.setModifyBalance((Boolean)value);
                break;

            case (short)-11371: // payInstrId
                message.setPayInstrId((Long)value);
                break;

            case (short)-10474: // pl
                message.setPl((MoneyConvertionInfo)value);
                break;

            case (short)-8502: // traderCurrency
                message.setTraderCurrency((String)value);
                break;

            case (short)-5602: // targetProd
                message.setTargetProd((String)value);
                break;

            case (short)-5158: // amount
                // amount accepts only a BigDecimal; a Double or a String fails the cast even if it
                // holds a number.
                message.setAmount((BigDecimal)value);
                break;

            case (short)-5105: // transProd
                message.setTransProd((String)value);
                break;

            case (short)-3104: // clientCurrency
                message.setClientCurrency((String)value);
                break;

            case (short)-2380: // traderConvertionRate
                message.setTraderConvertionRate((BigDecimal)value);
                break;

            case (short)-1911: // dbAccountId
                message.setDbAccountId((Long)value);
                break;

            case (short)2503: // amountCurrency
                message.setAmountCurrency((String)value);
                break;

            case (short)4952: // targetCusts
                message.setTargetCusts((String)value);
                break;

            case (short)5387: // markupId
                message.setMarkupId((Long)value);
                break;

            case (short)8222: // clientConvertionInstrument
                message.setClientConvertionInstrument((String)value);
                break;

            case (short)8795: // comType
                message.setComType((String)value);
                break;

            case (short)8983: // targetCust
                message.setTargetCust((String)value);
                break;

            case (short)9450: // transProdt
                message.setTransProdt((String)value);
                break;

            case (short)19841: // clientBalance
                message.setClientBalance((BigDecimal)value);
                break;

            case (short)22299: // comMarkup
                message.setComMarkup((BigDecimal)value);
                break;

            case (short)22947: // externalRef
                message.setExternalRef((String)value);
                break;

            case (short)27223: // traderAmount
                message.setTraderAmount((BigDecimal)value);
                break;

            case (short)31267: // clientAmount
                message.setClientAmount((BigDecimal)value);
                break;

            case (short)31625: // systemCurrency
                message.setSystemCurrency((String)value);
                break;

            case (short)32485: // traderConvertionInstrument
                message.setTraderConvertionInstrument((String)value);
                break;

        }
    }

    /**
     * With no cases, compressed bytes for any id are dropped and message is left unchanged,
     * mirroring getCompressedFieldValue returning null for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, MoneyConvertionInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new, separate MoneyConvertionInfo on each call, which setFieldValue can then
     * populate one field at a time.
     */
    @Override
    public MoneyConvertionInfo createNewInstance() {
        return new MoneyConvertionInfo();
    }

    /**
     * No field uses lazy decoding, so the bytes are ignored for every id and message is not
     * touched.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, MoneyConvertionInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Always null, since the switch holds no case that returns bytes for any field.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, MoneyConvertionInfo message) {
        switch (fieldId) {
        }
        return null;
    }

}
