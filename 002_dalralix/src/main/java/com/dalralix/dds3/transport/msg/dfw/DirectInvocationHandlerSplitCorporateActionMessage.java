/*
 * Maps each wire field id of SplitCorporateActionMessage to the matching getter or setter, so the
 * binary protocol reads and writes fields through direct method calls. init registers each field's
 * name, short id and value class with the base handler. getFieldValue and setFieldValue then
 * switch on those same ids, so an id must agree in all three places. Eighteen fields are
 * registered, and the compressed and lazy-decoding hooks handle none of them. createNewInstance
 * supplies the empty message that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSplitCorporateActionMessage extends DirectInvocationHandler<SplitCorporateActionMessage> {

    private static final long serialVersionUID = 221999997906215252L;

    /**
     * Builds the field table with one FieldInfo per message property. If an id is changed here,
     * the same case in both switches below must change with it, or that field stops being read or
     * written.
     */
    public void init() {

        FieldInfo<?> fieldInfo;

        // Ids must fit a short (-32768 to 32767); the (short) cast on each literal keeps its value
        // only within that range.
        fieldInfo = new FieldInfo<>("declareDate", (short) -16677, java.util.Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("splitRatio", (short) -28378, java.math.BigDecimal.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("sequenceId", (short) 14061, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("context", (short) -17928, java.lang.String.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("eventType", (short) -29994, CorporateActionEventType.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("instrument", (short) 12424, java.lang.String.class);
        addField(fieldInfo);

        // Registered with the raw Set class, so the element type is not recorded; setFieldValue
        // later treats the value as Set<String>.
        fieldInfo = new FieldInfo<>("externalSymbols", (short) -5155, java.util.Set.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("createDate", (short) -19383, java.util.Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("eventDate", (short) -28613, java.util.Date.class);
        addField(fieldInfo);

        fieldInfo = new FieldInfo<>("lastUpdateDate", (short) 23624, java.util.Date.class);
        addField(fieldInfo);

        // From synchRequestId through counter, the names, ids and types are the same in every
        // handler shown here. These ids therefore cannot be given to other fields of this message.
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
     * Returns the getter result for the id, boxed as an Object; cases run in ascending id order,
     * which Java does not require. Example: id -28378 returns getSplitRatio(). An id not
     * registered in init falls to default and yields null, which looks the same as a field that is
     * unset.
     */
    public Object getFieldValue(short fieldId, SplitCorporateActionMessage object) {

        switch (fieldId) {
        case -31160:
            return object.getUserId();
        case -29994:
            return object.getEventType();
        case -29489:
            return object.getSynchRequestId();
        case -28613:
            return object.getEventDate();
        case -28378:
            return object.getSplitRatio();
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
        case -16677:
            return object.getDeclareDate();
        case -5155:
            return object.getExternalSymbols();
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
     * No field of this message has a compressed form, so every id returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, SplitCorporateActionMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Passes value to the setter for the id. A cast throws ClassCastException when value is not of
     * the registered class. Null passes any cast and reaches the setter unchanged. Unknown ids are
     * ignored without error.
     */
    public void setFieldValue(short fieldId, Object value, SplitCorporateActionMessage object) {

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
        case -28613:
            object.setEventDate((java.util.Date) value);
            break;
        case -28378:
            object.setSplitRatio((java.math.BigDecimal) value);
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
        case -16677:
            object.setDeclareDate((java.util.Date) value);
            break;
        case -5155:
            // This cast is unchecked: erasure means only Set itself is verified here, so a
            // non-String element would fail only when it is read.
            object.setExternalSymbols((java.util.Set<java.lang.String>) value);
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
     * Ignores every id and value, so compressed bytes are never stored on the message.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, SplitCorporateActionMessage object) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns a new empty message on each call, which setFieldValue can then populate field by
     * field.
     */
    public SplitCorporateActionMessage createNewInstance() {
        return new SplitCorporateActionMessage();
    }

    /**
     * Lazy decoding is done for no field: every call leaves the message as it was.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, SplitCorporateActionMessage object) {

        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns null for every id, consistent with the setter above that stores nothing.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, SplitCorporateActionMessage object) {
        switch (fieldId) {
        default:
            return null;
        }
    }

}
