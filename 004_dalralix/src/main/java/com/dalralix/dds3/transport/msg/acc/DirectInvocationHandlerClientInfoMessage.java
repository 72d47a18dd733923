/*
 * Maps each field of ClientInfoMessage to a short numeric id and a Java class, so the generic
 * DirectInvocationHandler base can get and set the message's fields by id through plain getter and
 * setter calls. init registers 23 descriptors with addField. getFieldValue and setFieldValue turn
 * an id back into the matching accessor, and createNewInstance returns a fresh message. An id must
 * appear in init and in both switches, or the field is silently lost: reads give null and writes
 * are ignored. The lazy-decoding and compressed hooks list no cases, so they act on no id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class DirectInvocationHandlerClientInfoMessage extends DirectInvocationHandler<ClientInfoMessage> {

    /**
     * Version stamp that Java serialization compares when reading a serialized handler back;
     * changing it makes instances written under the old value unreadable.
     */
    private static final long serialVersionUID = 221999999823682160L;

    /**
     * Registers one descriptor per field with its name, its id and the class its value must have.
     * Ids must be unique: the switches below reject a duplicate case label at compile time, but
     * this method itself does not check for duplicates. The raw FieldInfo constructor leaves the
     * type argument unchecked, so the class passed here is the only type record.
     */
    public void init() {
        // Each (short) cast keeps the literal a short, and all ids fit the range -32768 to 32767,
        // for example -10268 for clientId and 29254 for closedPL.
        FieldInfo<?> fieldInfo = new FieldInfo("clientId", (short)-10268, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("ratio", (short)-12161, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lossLimit", (short)-30032, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("dayLossLimit", (short)-30448, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lossLimitCur", (short)8659, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lossLimitType", (short)17216, Integer.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("lossLimitAmnt", (short)-29846, String.class);
        addField(fieldInfo);
        // The setter casts to AccountState, so a value of any other type fails there with
        // ClassCastException.
        fieldInfo = new FieldInfo("state", (short)24446, AccountState.class);
        addField(fieldInfo);
        // closedPL is described only as a raw List, and instrQuote below only as a raw Map, so
        // element types are not recorded and the setter's cast accepts any list or map.
        fieldInfo = new FieldInfo("closedPL", (short)29254, List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("balanceSystemUsd", (short)17289, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("balanceMultiplicator", (short)25297, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountSubAccount", (short)14112, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("takeProfit", (short)25333, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("minLossLimit", (short)21235, BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("instrQuote", (short)9295, Map.class);
        addField(fieldInfo);
        // The descriptors from synchRequestId to counter use the same names, ids and classes in
        // the other handlers of this package, for example -29489 for synchRequestId, so these
        // shared fields keep one id across message types.
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        addField(fieldInfo);
    }

    @Override
    public ClientInfoMessage createNewInstance() {
        return new ClientInfoMessage();
    }

    @Override
    public Object getFieldValue(short fieldId, ClientInfoMessage message) {
        switch (fieldId) {
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) 25333:
            return message.getTakeProfit();
        case (short) -10268:
            return message.getClientId();
        case (short) 17261:
            return message.getRequestId();
        case (short) -12161:
            return message.getRatio();
        case (short) -31160:
            return message.getUserId();
        case (short) 17216:
            return message.getLossLimitType();
        case (short) -30448:
            return message.getDayLossLimit();
        case (short) -30032:
            return message.getLossLimit();
        case (short) 14112:
            return message.getAccountSubAccount();
        case (short) 17289:
            return message.getBalanceSystemUsd();
        case (short) 9295:
            return message.getInstrQuote();
        case (short) -29846:
            return message.getLossLimitAmnt();
        case (short) -29489:
            return message.getSynchRequestId();
        case (short) 15729:
            return message.getSourceNode();
        case (short) -28332:
            return message.getTimestamp();
        case (short) 29254:
            return message.getClosedPL();
        case (short) -23568:
            return message.getCounter();
        case (short) 21235:
            return message.getMinLossLimit();
        case (short) 25297:
            return message.getBalanceMultiplicator();
        case (short) -23478:
            return message.getSourceServiceType();
        case (short) 24446:
            return message.getState();
        case (short) 8659:
            return message.getLossLimitCur();
        }

        return null;
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ClientInfoMessage message) {
        switch (fieldId) {
        }

        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, ClientInfoMessage message) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object fieldValue, ClientInfoMessage message) {
        switch (fieldId) {
        case (short) 9208:
            message.setAccountLoginId((String) fieldValue);
            break;
        case (short) 25333:
            message.setTakeProfit((BigDecimal) fieldValue);
            break;
        case (short) -10268:
            message.setClientId((String) fieldValue);
            break;
        case (short) 17261:
            message.setRequestId((String) fieldValue);
            break;
        case (short) -12161:
            message.setRatio((BigDecimal) fieldValue);
            break;
        case (short) -31160:
            message.setUserId((String) fieldValue);
            break;
        case (short) 17216:
            message.setLossLimitType((Integer) fieldValue);
            break;
        case (short) -30448:
            message.setDayLossLimit((BigDecimal) fieldValue);
            break;
        case (short) -30032:
            message.setLossLimit((BigDecimal) fieldValue);
            break;
        case (short) 14112:
            message.setAccountSubAccount((String) fieldValue);
            break;
        case (short) 17289:
            message.setBalanceSystemUsd((BigDecimal) fieldValue);
            break;
        case (short) 9295:
            message.setInstrQuote((Map) fieldValue);
            break;
        case (short) -29846:
            message.setLossLimitAmnt((String) fieldValue);
            break;
        case (short) -29489:
            message.setSynchRequestId((Long) fieldValue);
            break;
        case (short) 15729:
            message.setSourceNode((String) fieldValue);
            break;
        case (short) -28332:
            message.setTimestamp((Long) fieldValue);
            break;
        case (short) 29254:
            message.setClosedPL((List) fieldValue);
            break;
        case (short) -23568:
            message.setCounter((Long) fieldValue);
            break;
        case (short) 21235:
            message.setMinLossLimit((BigDecimal) fieldValue);
            break;
        case (short) 25297:
            message.setBalanceMultiplicator((BigDecimal) fieldValue);
            break;
        case (short) -23478:
            message.setSourceServiceType((String) fieldValue);
            break;
        case (short) 24446:
            message.setState((AccountState) fieldValue);
            break;
        case (short) 8659:
            message.setLossLimitCur((String) fieldValue);
            break;
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, ClientInfoMessage message) {
        switch (fieldId) {
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, ClientInfoMessage message) {
        switch (fieldId) {
        }
    }
}
