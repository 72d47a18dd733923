/*
 * Maps the twenty-one fields of a SettlementInfo to short ids and reads or writes them by id.
 * Thirteen fields are specific to this type and mostly hold BigDecimal amounts, along with a Date,
 * an Integer and the instrument String. The other eight are the synchRequestId-to-counter group,
 * which uses the same ids as the sibling handlers in this package. init declares the name, id and
 * type of each field, and getFieldValue and setFieldValue must use the same id for a field so that
 * it round-trips. The compressed and lazy hooks have empty switches and handle no field.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;

public class DirectInvocationHandlerSettlementInfo extends DirectInvocationHandler<SettlementInfo> {
    private static final long serialVersionUID = 221999999486102104L;

    /**
     * The first thirteen registrations are specific to SettlementInfo. From synchRequestId onward,
     * the ids repeat those of the other handlers shown, for example userId at -31160.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        fieldInfo = new FieldInfo("instrument", (short) 12424, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("minTradeAmount", (short) - 23174, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("exDate", (short) - 27148, Date.class);
        addField(fieldInfo);
        // forbidShortPositions is declared as BigDecimal rather than boolean, which matches the
        // BigDecimal cast in setFieldValue.
        fieldInfo = new FieldInfo("forbidShortPositions", (short) 1439, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("bid", (short) 31252, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ask", (short) - 31678, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("price", (short) 4726, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("minCommission", (short) - 21054, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("flatCommission", (short) - 18540, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("pricePerShare", (short) 32239, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("commissionMultiplier", (short) 7486, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("tradeAmountIncrement", (short) 28638, BigDecimal.class);
        addField(fieldInfo);
        // flatFeeGroupId is the only Integer field, so it is written back with an Integer cast
        // rather than a Long cast.
        fieldInfo = new FieldInfo("flatFeeGroupId", (short) - 5901, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) - 29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) - 31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) - 23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) - 28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short) - 23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, SettlementInfo object) {
        // The switch dispatches on the id alone. For example, id 4726 returns getPrice() and id
        // 31252 returns getBid(). A primitive getter result would be boxed because the return type
        // is Object.
        switch (fieldId) {
            case - 31678:
                return object.getAsk();
            case - 31160:
                return object.getUserId();
            case - 29489:
                return object.getSynchRequestId();
            case - 28332:
                return object.getTimestamp();
            case - 27148:
                return object.getExDate();
            case - 23568:
                return object.getCounter();
            case - 23478:
                return object.getSourceServiceType();
            case - 23174:
                return object.getMinTradeAmount();
            case - 21054:
                return object.getMinCommission();
            case - 18540:
                return object.getFlatCommission();
            case - 5901:
                return object.getFlatFeeGroupId();
            case 1439:
                return object.getForbidShortPositions();
            case 4726:
                return object.getPrice();
            case 7486:
                return object.getCommissionMultiplier();
            case 9208:
                return object.getAccountLoginId();
            case 12424:
                return object.getInstrument();
            case 15729:
                return object.getSourceNode();
            case 17261:
                return object.getRequestId();
            case 28638:
                return object.getTradeAmountIncrement();
            case 31252:
                return object.getBid();
            case 32239:
                return object.getPricePerShare();
        }
        // A null return looks the same whether the id is unknown or the field itself holds null,
        // so a caller cannot use it to detect a bad id.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, SettlementInfo object) {
        // No field of SettlementInfo has a compressed form here, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, SettlementInfo object) {
        // The casts mirror the declared types in init. A Long passed for flatFeeGroupId (-5901)
        // throws ClassCastException even though it is numeric, and a Double passed for a
        // BigDecimal field fails the same way.
        switch (fieldId) {
            case - 31678:
                object.setAsk((BigDecimal) value);
                break;
            case - 31160:
                object.setUserId((String) value);
                break;
            case - 29489:
                object.setSynchRequestId((Long) value);
                break;
            case - 28332:
                object.setTimestamp((Long) value);
                break;
            case - 27148:
                // The Date reference is handed to the setter as it is, and any copying depends on
                // SettlementInfo.
                object.setExDate((Date) value);
                break;
            case - 23568:
                object.setCounter((Long) value);
                break;
            case - 23478:
                object.setSourceServiceType((String) value);
                break;
            case - 23174:
                object.setMinTradeAmount((BigDecimal) value);
                break;
            case - 21054:
                object.setMinCommission((BigDecimal) value);
                break;
            case - 18540:
                object.setFlatCommission((BigDecimal) value);
                break;
            case - 5901:
                object.setFlatFeeGroupId((Integer) value);
                break;
            case 1439:
                object.setForbidShortPositions((BigDecimal) value);
                break;
            case 4726:
                object.setPrice((BigDecimal) value);
                break;
            case 7486:
                object.setCommissionMultiplier((BigDecimal) value);
                break;
            case 9208:
                object.setAccountLoginId((String) value);
                break;
            case 12424:
                object.setInstrument((String) value);
                break;
            case 15729:
                object.setSourceNode((String) value);
                break;
            case 17261:
                object.setRequestId((String) value);
                break;
            case 28638:
                object.setTradeAmountIncrement((BigDecimal) value);
                break;
            case 31252:
                object.setBid((BigDecimal) value);
                break;
            case 32239:
                object.setPricePerShare((BigDecimal) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, SettlementInfo object) {
        switch (fieldId) {
        }
    }

    @Override
    public SettlementInfo createNewInstance() {
        // Gives an empty SettlementInfo for setFieldValue to populate.
        return new SettlementInfo();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SettlementInfo object) {
        // Has no cases, so the bytes passed in are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, SettlementInfo object) {
        switch (fieldId) {
        }
        return null;
    }
}
