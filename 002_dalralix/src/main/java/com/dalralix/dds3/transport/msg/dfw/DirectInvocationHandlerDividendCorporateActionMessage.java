/*
 * Maps numeric field ids to the getters and setters of DividendCorporateActionMessage so a binary
 * protocol layer can read and write the message field by field without reflection. The framework
 * is expected to call init first, which registers each field's name, short id and Java type
 * through addField. The get and set methods then dispatch on that same id, and createNewInstance
 * supplies an empty message for them to fill. The id registered in init and the case label in both
 * switches must match for every field, or that field is read or written silently as nothing.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds3.transport.msg.types.DividendFrequency;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

/**
 * Every field here goes through the plain object path; the compressed and lazy-decoding hooks have
 * no cases.
 */
public class DirectInvocationHandlerDividendCorporateActionMessage extends DirectInvocationHandler<DividendCorporateActionMessage> {
    /**
     * Fixed value for Java serialization of the handler; changing it makes previously serialized
     * handler instances fail to deserialize.
     */
    private static final long serialVersionUID = 221999998782262157L;

    @Override
    public void init() {
        // One variable is reused for every descriptor, so each FieldInfo is handed to addField
        // before the variable is overwritten.
        FieldInfo<?> info;
        info = new FieldInfo<String>("currency", (short) -14690, String.class);
        addField(info);
        info = new FieldInfo<Date>("declareDate", (short) -16677, Date.class);
        addField(info);
        info = new FieldInfo<Date>("paymentDate", (short) -14416, Date.class);
        addField(info);
        info = new FieldInfo<Date>("exDate", (short) -27148, Date.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("dividend", (short) 3873, BigDecimal.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("specialDividend", (short) -24858, BigDecimal.class);
        addField(info);
        info = new FieldInfo<Date>("specialDividendDate", (short) 19132, Date.class);
        addField(info);
        info = new FieldInfo<BigDecimal>("nextDividend", (short) -22890, BigDecimal.class);
        addField(info);
        info = new FieldInfo<Date>("nextDividendDate", (short) -30220, Date.class);
        addField(info);
        info = new FieldInfo<DividendFrequency>("dividendFrequency", (short) 29543, DividendFrequency.class);
        addField(info);
        info = new FieldInfo<String>("sequenceId", (short) 14061, String.class);
        addField(info);
        info = new FieldInfo<String>("context", (short) -17928, String.class);
        addField(info);
        info = new FieldInfo<CorporateActionEventType>("eventType", (short) -29994, CorporateActionEventType.class);
        addField(info);
        info = new FieldInfo<String>("instrument", (short) 12424, String.class);
        addField(info);
        // The raw Set class is registered, so nothing at this level checks the element type of
        // externalSymbols.
        info = new FieldInfo<Set>("externalSymbols", (short) -5155, Set.class);
        addField(info);
        info = new FieldInfo<Date>("createDate", (short) -19383, Date.class);
        addField(info);
        info = new FieldInfo<Date>("eventDate", (short) -28613, Date.class);
        addField(info);
        info = new FieldInfo<Date>("lastUpdateDate", (short) 23624, Date.class);
        addField(info);
        // From synchRequestId down to counter, the names and ids are the same in the other
        // handlers in this package, so those ids must not be reused for a message-specific field.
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
    public Object getFieldValue(short fieldId, DividendCorporateActionMessage msg) {
        Object val = null;
        // Case labels run in ascending id order, for example -31160 first and 29543 last; the
        // order is only for reading and has no effect on matching.
        switch(fieldId) {
        case (short) -31160:
            val = msg.getUserId();
            break;
        case (short) -30220:
            val = msg.getNextDividendDate();
            break;
        case (short) -29994:
            val = msg.getEventType();
            break;
        case (short) -29489:
            val = msg.getSynchRequestId();
            break;
        case (short) -28613:
            val = msg.getEventDate();
            break;
        case (short) -28332:
            val = msg.getTimestamp();
            break;
        case (short) -27148:
            val = msg.getExDate();
            break;
        case (short) -24858:
            val = msg.getSpecialDividend();
            break;
        case (short) -23568:
            val = msg.getCounter();
            break;
        case (short) -23478:
            val = msg.getSourceServiceType();
            break;
        case (short) -22890:
            val = msg.getNextDividend();
            break;
        case (short) -19383:
            val = msg.getCreateDate();
            break;
        case (short) -17928:
            val = msg.getContext();
            break;
        case (short) -16677:
            val = msg.getDeclareDate();
            break;
        case (short) -14690:
            val = msg.getCurrency();
            break;
        case (short) -14416:
            val = msg.getPaymentDate();
            break;
        case (short) -5155:
            val = msg.getExternalSymbols();
            break;
        case (short) 3873:
            val = msg.getDividend();
            break;
        case (short) 9208:
            val = msg.getAccountLoginId();
            break;
        case (short) 12424:
            val = msg.getInstrument();
            break;
        case (short) 14061:
            val = msg.getSequenceId();
            break;
        case (short) 15729:
            val = msg.getSourceNode();
            break;
        case (short) 17261:
            val = msg.getRequestId();
            break;
        case (short) 19132:
            val = msg.getSpecialDividendDate();
            break;
        case (short) 23624:
            val = msg.getLastUpdateDate();
            break;
        case (short) 29543:
            val = msg.getDividendFrequency();
            break;
        }

        return val;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, DividendCorporateActionMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, DividendCorporateActionMessage msg) {
        switch(fieldId) {
        case (short) -31160:
            msg.setUserId((String) value);
            break;
        case (short) -30220:
            msg.setNextDividendDate((Date) value);
            break;
        case (short) -29994:
            msg.setEventType((CorporateActionEventType) value);
            break;
        case (short) -29489:
            msg.setSynchRequestId((Long) value);
            break;
        case (short) -28613:
            msg.setEventDate((Date) value);
            break;
        case (short) -28332:
            msg.setTimestamp((Long) value);
            break;
        case (short) -27148:
            msg.setExDate((Date) value);
            break;
        case (short) -24858:
            msg.setSpecialDividend((BigDecimal) value);
            break;
        case (short) -23568:
            msg.setCounter((Long) value);
            break;
        case (short) -23478:
            msg.setSourceServiceType((String) value);
            break;
        case (short) -22890:
            msg.setNextDividend((BigDecimal) value);
            break;
        case (short) -19383:
            msg.setCreateDate((Date) value);
            break;
        case (short) -17928:
            msg.setContext((String) value);
            break;
        case (short) -16677:
            msg.setDeclareDate((Date) value);
            break;
        case (short) -14690:
            msg.setCurrency((String) value);
            break;
        case (short) -14416:
            msg.setPaymentDate((Date) value);
            break;
        case (short) -5155:
            // The raw Set cast accepts any set, whatever its element type.
            msg.setExternalSymbols((Set) value);
            break;
        case (short) 3873:
            msg.setDividend((BigDecimal) value);
            break;
        case (short) 9208:
            msg.setAccountLoginId((String) value);
            break;
        case (short) 12424:
            msg.setInstrument((String) value);
            break;
        case (short) 14061:
            msg.setSequenceId((String) value);
            break;
        case (short) 15729:
            msg.setSourceNode((String) value);
            break;
        case (short) 17261:
            msg.setRequestId((String) value);
            break;
        case (short) 19132:
            msg.setSpecialDividendDate((Date) value);
            break;
        case (short) 23624:
            msg.setLastUpdateDate((Date) value);
            break;
        case (short) 29543:
            msg.setDividendFrequency((DividendFrequency) value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] bytes, DividendCorporateActionMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public DividendCorporateActionMessage createNewInstance() {
        return new DividendCorporateActionMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] bytes, DividendCorporateActionMessage msg) {
        switch(fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DividendCorporateActionMessage msg) {
        byte[] val = null;
        switch(fieldId) {
        }

        return val;
    }
}
