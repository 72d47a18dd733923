/*
 * Maps the twelve fields of a BiAccountBonusInfo to short ids and copies values between those ids
 * and the message's getters and setters. init registers the name, id and type of each field
 * through addField. getFieldValue and setFieldValue switch on the same ids, and the compressed and
 * lazy-decoding hooks have no cases, so they return null or do nothing for every id. The three
 * amounts (bonusAmount, turnover, requiredTurnover) are carried as BigDecimal.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerBiAccountBonusInfo
    extends DirectInvocationHandler<BiAccountBonusInfo>
{

    private static final long serialVersionUID = 221999999807193499L;

    /**
     * The last eight registrations reuse the ids that the other handlers here give to the same
     * names; for example, userId is -31160 and counter is -23568 in each. currency (-14690)
     * matches the id in the BiAccountData handler.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo<>("bonusAmount", ((short) 15306), BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("turnover", ((short) -31532), BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requiredTurnover", ((short) 30569), BigDecimal.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("currency", ((short) -14690), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", ((short) -29489), Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", ((short) -31160), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", ((short) 17261), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", ((short) 9208), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", ((short) 15729), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", ((short) -23478), String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", ((short) -28332), Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", ((short) -23568), Long.class);
        addField(fieldInfo);
    }

    /**
     * Each case returns the getter's value directly, so no break is needed. Ids not registered in
     * init fall to default and give null.
     */
    public Object getFieldValue(short fieldId, BiAccountBonusInfo message) {
        switch (fieldId) {
            case -31532:
                return message.getTurnover();
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -14690:
                return message.getCurrency();
            case 9208:
                return message.getAccountLoginId();
            case 15306:
                return message.getBonusAmount();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case 30569:
                return message.getRequiredTurnover();
            default:
                return null;
        }
    }

    /**
     * No field is compressed, so this gives null for every id.
     */
    public byte[] getCompressedFieldValue(short fieldId, BiAccountBonusInfo message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts to the registered type before each setter call, so a value of the wrong class fails
     * instead of being converted. An Integer or Double passed for id 15306 throws
     * ClassCastException. Example: id 30569 with new BigDecimal("50") calls setRequiredTurnover
     * with that value.
     */
    public void setFieldValue(short fieldId, Object fieldValue, BiAccountBonusInfo message) {
        switch (fieldId) {
            case -31532:
                message.setTurnover(((BigDecimal) fieldValue));
                // Each break stops fall-through into the next case. Without this one, a BigDecimal
                // stored by setTurnover would flow on into the (String) cast for setUserId and
                // throw ClassCastException.
                break;
            case -31160:
                message.setUserId(((String) fieldValue));
                break;
            case -29489:
                message.setSynchRequestId(((Long) fieldValue));
                break;
            case -28332:
                message.setTimestamp(((Long) fieldValue));
                break;
            case -23568:
                message.setCounter(((Long) fieldValue));
                break;
            case -23478:
                message.setSourceServiceType(((String) fieldValue));
                break;
            case -14690:
                message.setCurrency(((String) fieldValue));
                break;
            case 9208:
                message.setAccountLoginId(((String) fieldValue));
                break;
            case 15306:
                message.setBonusAmount(((BigDecimal) fieldValue));
                break;
            case 15729:
                message.setSourceNode(((String) fieldValue));
                break;
            case 17261:
                message.setRequestId(((String) fieldValue));
                break;
            case 30569:
                message.setRequiredTurnover(((BigDecimal) fieldValue));
                break;
            // Unknown ids leave the message unchanged.
            default:
                return;
        }
    }

    /**
     * Compressed bytes are ignored for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, BiAccountBonusInfo message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns a new, empty instance for setFieldValue to fill.
     */
    public BiAccountBonusInfo createNewInstance() {
        return new BiAccountBonusInfo();
    }

    /**
     * No lazily decoded fields, so the bytes for any id are ignored.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, BiAccountBonusInfo message) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id, since no field keeps undecoded bytes.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, BiAccountBonusInfo message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
