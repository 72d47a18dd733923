/*
 * Maps a DividendCorporateActionMessage to and from numbered fields for the binary protocol. init
 * describes thirty fields. The first ten are dividend details; the last twenty repeat, with the
 * same codes and classes, the fields of the delist corporate-action handler. getFieldValue and
 * setFieldValue use the same codes to call the message's accessors, so the shared fields decode
 * identically in both handlers. A code must appear in init and in both switches, or it reads as
 * null and is silently dropped on write. None of the fields uses the compressed or lazy-decoding
 * hooks.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDividendCorporateActionMessage extends DirectInvocationHandler<DividendCorporateActionMessage> {
    /**
     * Fixes the serialization version of this handler class; changing it makes earlier serialized
     * handlers incompatible.
     */
    private static final long serialVersionUID = 221999998782262157L;

    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo fInfo;
        fInfo = new FieldInfo("currency", (short) -14690, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("declareDate", (short) -16677, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("paymentDate", (short) -14416, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("exDate", (short) -27148, java.util.Date.class);
        addField(fInfo);
        // Amounts are described as BigDecimal. A Double sent for code 3873 would therefore fail
        // the BigDecimal cast in setFieldValue with ClassCastException.
        fInfo = new FieldInfo("dividend", (short) 3873, java.math.BigDecimal.class);
        addField(fInfo);
        fInfo = new FieldInfo("specialDividend", (short) -24858, java.math.BigDecimal.class);
        addField(fInfo);
        fInfo = new FieldInfo("specialDividendDate", (short) 19132, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("nextDividend", (short) -22890, java.math.BigDecimal.class);
        addField(fInfo);
        fInfo = new FieldInfo("nextDividendDate", (short) -30220, java.util.Date.class);
        addField(fInfo);
        // dividendFrequency uses the DividendFrequency type, and a value for code 29543 must be an
        // instance of it.
        fInfo = new FieldInfo("dividendFrequency", (short) 29543, com.dalralix.dds3.transport.msg.types.DividendFrequency.class);
        addField(fInfo);
        // From here the entries match the delist corporate-action handler one for one. For
        // example, sequenceId is 14061 and a String, and eventDate is -28613 and a Date in both
        // handlers.
        fInfo = new FieldInfo("sequenceId", (short) 14061, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("context", (short) -17928, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("eventType", (short) -29994, com.dalralix.dds3.transport.msg.types.CorporateActionEventType.class);
        addField(fInfo);
        fInfo = new FieldInfo("instrument", (short) 12424, java.lang.String.class);
        addField(fInfo);
        // Described as a raw Set, so no element type is recorded.
        fInfo = new FieldInfo("externalSymbols", (short) -5155, java.util.Set.class);
        addField(fInfo);
        fInfo = new FieldInfo("createDate", (short) -19383, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("eventDate", (short) -28613, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("lastUpdateDate", (short) 23624, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("notes", (short) -20818, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("corporateActionType", (short) 30385, java.lang.Integer.class);
        addField(fInfo);
        fInfo = new FieldInfo("issuerName", (short) -28159, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("region", (short) -3429, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fInfo);
    }

    @Override
    public Object getFieldValue(short fieldCode, DividendCorporateActionMessage obj) {
        switch (fieldCode) {
            case (short) -31160: return obj.getUserId();
            case (short) -30220: return obj.getNextDividendDate();
            case (short) -29994: return obj.getEventType();
            case (short) -29489: return obj.getSynchRequestId();
            case (short) -28613: return obj.getEventDate();
            case (short) -28332: return obj.getTimestamp();
            case (short) -28159: return obj.getIssuerName();
            case (short) -27148: return obj.getExDate();
            case (short) -24858: return obj.getSpecialDividend();
            case (short) -23568: return obj.getCounter();
            case (short) -23478: return obj.getSourceServiceType();
            case (short) -22890: return obj.getNextDividend();
            case (short) -20818: return obj.getNotes();
            case (short) -19383: return obj.getCreateDate();
            case (short) -17928: return obj.getContext();
            case (short) -16677: return obj.getDeclareDate();
            case (short) -14690: return obj.getCurrency();
            case (short) -14416: return obj.getPaymentDate();
            case (short) -5155: return obj.getExternalSymbols();
            case (short) -3429: return obj.getRegion();
            case (short) 3873: return obj.getDividend();
            case (short) 9208: return obj.getAccountLoginId();
            case (short) 12424: return obj.getInstrument();
            case (short) 14061: return obj.getSequenceId();
            case (short) 15729: return obj.getSourceNode();
            case (short) 17261: return obj.getRequestId();
            case (short) 19132: return obj.getSpecialDividendDate();
            case (short) 23624: return obj.getLastUpdateDate();
            case (short) 29543: return obj.getDividendFrequency();
            case (short) 30385: return obj.getCorporateActionType();
        }
        // Returned for any unlisted code, and indistinguishable from a listed field whose getter
        // returned null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldCode, DividendCorporateActionMessage obj) {
        switch (fieldCode) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldCode, Object fieldValue, DividendCorporateActionMessage obj) {
        switch (fieldCode) {
            case (short) -31160: obj.setUserId((java.lang.String)fieldValue); return;
            case (short) -30220: obj.setNextDividendDate((java.util.Date)fieldValue); return;
            case (short) -29994: obj.setEventType((com.dalralix.dds3.transport.msg.types.CorporateActionEventType)fieldValue); return;
            case (short) -29489: obj.setSynchRequestId((java.lang.Long)fieldValue); return;
            case (short) -28613: obj.setEventDate((java.util.Date)fieldValue); return;
            case (short) -28332: obj.setTimestamp((java.lang.Long)fieldValue); return;
            case (short) -28159: obj.setIssuerName((java.lang.String)fieldValue); return;
            case (short) -27148: obj.setExDate((java.util.Date)fieldValue); return;
            // specialDividend, like dividend and nextDividend, must arrive as a BigDecimal.
            case (short) -24858: obj.setSpecialDividend((java.math.BigDecimal)fieldValue); return;
            case (short) -23568: obj.setCounter((java.lang.Long)fieldValue); return;
            case (short) -23478: obj.setSourceServiceType((java.lang.String)fieldValue); return;
            case (short) -22890: obj.setNextDividend((java.math.BigDecimal)fieldValue); return;
            case (short) -20818: obj.setNotes((java.lang.String)fieldValue); return;
            case (short) -19383: obj.setCreateDate((java.util.Date)fieldValue); return;
            case (short) -17928: obj.setContext((java.lang.String)fieldValue); return;
            case (short) -16677: obj.setDeclareDate((java.util.Date)fieldValue); return;
            case (short) -14690: obj.setCurrency((java.lang.String)fieldValue); return;
            case (short) -14416: obj.setPaymentDate((java.util.Date)fieldValue); return;
            // The raw Set cast checks only the container, not its elements.
            case (short) -5155: obj.setExternalSymbols((java.util.Set)fieldValue); return;
            case (short) -3429: obj.setRegion((java.lang.String)fieldValue); return;
            case (short) 3873: obj.setDividend((java.math.BigDecimal)fieldValue); return;
            case (short) 9208: obj.setAccountLoginId((java.lang.String)fieldValue); return;
            case (short) 12424: obj.setInstrument((java.lang.String)fieldValue); return;
            case (short) 14061: obj.setSequenceId((java.lang.String)fieldValue); return;
            case (short) 15729: obj.setSourceNode((java.lang.String)fieldValue); return;
            case (short) 17261: obj.setRequestId((java.lang.String)fieldValue); return;
            case (short) 19132: obj.setSpecialDividendDate((java.util.Date)fieldValue); return;
            case (short) 23624: obj.setLastUpdateDate((java.util.Date)fieldValue); return;
            // A value for code 29543 that is not a DividendFrequency throws ClassCastException
            // here.
            case (short) 29543: obj.setDividendFrequency((com.dalralix.dds3.transport.msg.types.DividendFrequency)fieldValue); return;
            case (short) 30385: obj.setCorporateActionType((java.lang.Integer)fieldValue); return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] fieldValue, DividendCorporateActionMessage obj) {
        switch (fieldCode) {
        }
    }

    @Override
    public DividendCorporateActionMessage createNewInstance() {
        return new DividendCorporateActionMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] fieldValue, DividendCorporateActionMessage obj) {
        switch (fieldCode) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, DividendCorporateActionMessage obj) {
        switch (fieldCode) {
        }
        return null;
    }
}
