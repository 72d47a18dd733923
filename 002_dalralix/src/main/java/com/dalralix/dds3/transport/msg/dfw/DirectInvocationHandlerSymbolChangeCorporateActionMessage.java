/*
 * Gives SymbolChangeCorporateActionMessage's twenty-one fields fixed short ids and routes reads
 * and writes for each id straight to the matching getter or setter. init registers the name, id
 * and class of each field. getFieldValue and setFieldValue switch on the same ids, so the three
 * lists must agree. The first five fields hold the old and new symbol, the new external symbols
 * and the old and new company name. The rest share names, ids and types with the split corporate
 * action handler. The compressed and lazy-decoding hooks do nothing for this type.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSymbolChangeCorporateActionMessage extends DirectInvocationHandler<SymbolChangeCorporateActionMessage> {

    private static final long serialVersionUID = 222000000331818310L;

    public void init() {

        FieldInfo<?> fieldInfo;

        // Each old/new pair gets unrelated ids and nothing in the encoding ties a pair together,
        // so each value is read and written on its own.
        fieldInfo = new FieldInfo<>("oldSecuritySymbol", (short) -29183, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("newSecuritySymbol", (short) 3480, java.lang.String.class);
        addField(fieldInfo);

        // newExternalSymbols (-8821) and externalSymbols (-5155) are distinct fields with distinct
        // ids, both registered as a raw Set.
        fieldInfo = new FieldInfo<>("newExternalSymbols", (short) -8821, java.util.Set.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("oldCompanyName", (short) -14863, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("newCompanyName", (short) -16619, java.lang.String.class);
        addField(fieldInfo);

        // From sequenceId onward, every name, id and type repeats those in
        // SplitCorporateActionMessage's handler.
        fieldInfo = new FieldInfo<>("sequenceId", (short) 14061, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("context", (short) -17928, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("eventType", (short) -29994, CorporateActionEventType.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("instrument", (short) 12424, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("externalSymbols", (short) -5155, java.util.Set.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("createDate", (short) -19383, java.util.Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("eventDate", (short) -28613, java.util.Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("lastUpdateDate", (short) 23624, java.util.Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        addField(fieldInfo);

    }

    /**
     * Example: -29183 returns getOldSecuritySymbol() and 3480 returns getNewSecuritySymbol(). Any
     * id missing from the switch yields null, the same result as an unset field.
     */
    public Object getFieldValue(short fieldId, SymbolChangeCorporateActionMessage object) {

        switch (fieldId) {
        case -31160:
            return object.getUserId();
        case -29994:
            return object.getEventType();
        case -29489:
            return object.getSynchRequestId();
        case -29183:
            return object.getOldSecuritySymbol();
        case -28613:
            return object.getEventDate();
        case -28332:
            return object.getTimestamp();
        case -23568:
            return object.getCounter();
        case -23478:
            return object.getSourceServiceType();
        case -19383:
            return object.getCreateDate();
        case -17928:
            return object.getContext();
        case -16619:
            return object.getNewCompanyName();
        case -14863:
            return object.getOldCompanyName();
        case -8821:
            return object.getNewExternalSymbols();
        case -5155:
            return object.getExternalSymbols();
        case 3480:
            return object.getNewSecuritySymbol();
        case 9208:
            return object.getAccountLoginId();
        case 12424:
            return object.getInstrument();
        case 14061:
            return object.getSequenceId();
        case 15729:
            return object.getSourceNode();
        case 17261:
            return object.getRequestId();
        case 23624:
            return object.getLastUpdateDate();
        default:
            return null;
        }

    }

    /**
     * This message has no compressed fields, so every id gives null.
     */
    public byte[] getCompressedFieldValue(short fieldId, SymbolChangeCorporateActionMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Casts value to the registered class and hands it to the setter. A mismatched class throws
     * ClassCastException, null is passed through, and unknown ids change nothing.
     */
    public void setFieldValue(short fieldId, Object value, SymbolChangeCorporateActionMessage object) {

        switch (fieldId) {
        case -31160:
            object.setUserId((java.lang.String) value);
            break;
        case -29994:
            object.setEventType((com.dalralix.dds3.transport.msg.types.CorporateActionEventType) value);
            break;
        case -29489:
            object.setSynchRequestId((java.lang.Long) value);
            break;
        case -29183:
            object.setOldSecuritySymbol((java.lang.String) value);
            break;
        case -28613:
            object.setEventDate((java.util.Date) value);
            break;
        case -28332:
            object.setTimestamp((java.lang.Long) value);
            break;
        case -23568:
            object.setCounter((java.lang.Long) value);
            break;
        case -23478:
            object.setSourceServiceType((java.lang.String) value);
            break;
        case -19383:
            object.setCreateDate((java.util.Date) value);
            break;
        case -17928:
            object.setContext((java.lang.String) value);
            break;
        case -16619:
            object.setNewCompanyName((java.lang.String) value);
            break;
        case -14863:
            object.setOldCompanyName((java.lang.String) value);
            break;
        case -8821:
            // Unchecked cast: only Set is verified at runtime, so a non-String element surfaces
            // only when the set is read.
            object.setNewExternalSymbols((java.util.Set<java.lang.String>) value);
            break;
        case -5155:
            object.setExternalSymbols((java.util.Set<java.lang.String>) value);
            break;
        case 3480:
            object.setNewSecuritySymbol((java.lang.String) value);
            break;
        case 9208:
            object.setAccountLoginId((java.lang.String) value);
            break;
        case 12424:
            object.setInstrument((java.lang.String) value);
            break;
        case 14061:
            object.setSequenceId((java.lang.String) value);
            break;
        case 15729:
            object.setSourceNode((java.lang.String) value);
            break;
        case 17261:
            object.setRequestId((java.lang.String) value);
            break;
        case 23624:
            object.setLastUpdateDate((java.util.Date) value);
            break;
        default:
            break;
        }

    }

    /**
     * Does nothing for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SymbolChangeCorporateActionMessage object) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Fresh empty message per call, filled afterwards through setFieldValue.
     */
    public SymbolChangeCorporateActionMessage createNewInstance() {
        return new SymbolChangeCorporateActionMessage();
    }

    /**
     * Lazy decoding applies to no field, so the message is not changed.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SymbolChangeCorporateActionMessage object) {

        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns null for every id.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SymbolChangeCorporateActionMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
