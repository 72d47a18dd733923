/*
 * Converts a symbol-change corporate action message to and from 25 short-tagged fields for the
 * binary transport. init declares each field's name, tag and Java type, getFieldValue returns a
 * field's value by tag, and setFieldValue stores a value by tag into an instance from
 * createNewInstance. The old and new symbols, company names and external-symbol sets sit beside
 * the common request fields, such as userId, requestId and timestamp, whose tags match the split
 * and tick-cache handlers. No field has a compressed or lazily decoded form, so those four hooks
 * fall through to their defaults.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Date;
import java.util.Set;

public class DirectInvocationHandlerSymbolChangeCorporateActionMessage extends DirectInvocationHandler<SymbolChangeCorporateActionMessage> {
    /**
     * Java serialization checks this identifier on read; altering it breaks loading of instances
     * stored under the old one.
     */
    private static final long serialVersionUID = 222000000331818310L;

    /**
     * The 25 registrations here must stay in step with the 25 cases in each switch below. A field
     * registered without a case reads back as null and loses any value set on it.
     */
    public void init() {
        FieldInfo<?> field;

        field = new FieldInfo("oldSecuritySymbol", (short) -29183, String.class);
        addField(field);

        field = new FieldInfo("newSecuritySymbol", (short) 3480, String.class);
        addField(field);

        // Both symbol sets use the raw Set type, so element types are not checked when values are
        // read or stored.
        field = new FieldInfo("newExternalSymbols", (short) -8821, Set.class);
        addField(field);

        field = new FieldInfo("oldCompanyName", (short) -14863, String.class);
        addField(field);

        field = new FieldInfo("newCompanyName", (short) -16619, String.class);
        addField(field);

        field = new FieldInfo("sequenceId", (short) 14061, String.class);
        addField(field);

        field = new FieldInfo("context", (short) -17928, String.class);
        addField(field);

        field = new FieldInfo("eventType", (short) -29994, CorporateActionEventType.class);
        addField(field);

        field = new FieldInfo("instrument", (short) 12424, String.class);
        addField(field);

        field = new FieldInfo("externalSymbols", (short) -5155, Set.class);
        addField(field);

        // createDate, eventDate and lastUpdateDate are java.util.Date values. eventDate uses tag
        // -28613 here, whereas the split handler sends a Long eventDate under -18155.
        field = new FieldInfo("createDate", (short) -19383, Date.class);
        addField(field);

        field = new FieldInfo("eventDate", (short) -28613, Date.class);
        addField(field);

        field = new FieldInfo("lastUpdateDate", (short) 23624, Date.class);
        addField(field);

        field = new FieldInfo("notes", (short) -20818, String.class);
        addField(field);

        // corporateActionType is a plain Integer under 30385 and is separate from the enum-typed
        // eventType under -29994.
        field = new FieldInfo("corporateActionType", (short) 30385, Integer.class);
        addField(field);

        field = new FieldInfo("issuerName", (short) -28159, String.class);
        addField(field);

        field = new FieldInfo("region", (short) -3429, String.class);
        addField(field);

        // The remaining eight registrations use the same names, types and tags as in the other
        // message handlers alongside this one.
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short tag, SymbolChangeCorporateActionMessage source) {
        Object value;

        // Cases are sorted by tag. For example, tag -28613 reaches getEventDate and returns its
        // Date, and tag 3480 returns the new security symbol.
        switch (tag) {
        case -31160:
            value = source.getUserId();
            break;

        case -29994:
            value = source.getEventType();
            break;

        case -29489:
            value = source.getSynchRequestId();
            break;

        case -29183:
            value = source.getOldSecuritySymbol();
            break;

        case -28613:
            value = source.getEventDate();
            break;

        case -28332:
            value = source.getTimestamp();
            break;

        case -28159:
            value = source.getIssuerName();
            break;

        case -23568:
            value = source.getCounter();
            break;

        case -23478:
            value = source.getSourceServiceType();
            break;

        case -20818:
            value = source.getNotes();
            break;

        case -19383:
            value = source.getCreateDate();
            break;

        case -17928:
            value = source.getContext();
            break;

        case -16619:
            value = source.getNewCompanyName();
            break;

        case -14863:
            value = source.getOldCompanyName();
            break;

        case -8821:
            value = source.getNewExternalSymbols();
            break;

        case -5155:
            value = source.getExternalSymbols();
            break;

        case -3429:
            value = source.getRegion();
            break;

        case 3480:
            value = source.getNewSecuritySymbol();
            break;

        case 9208:
            value = source.getAccountLoginId();
            break;

        case 12424:
            value = source.getInstrument();
            break;

        case 14061:
            value = source.getSequenceId();
            break;

        case 15729:
            value = source.getSourceNode();
            break;

        case 17261:
            value = source.getRequestId();
            break;

        case 23624:
            value = source.getLastUpdateDate();
            break;

        case 30385:
            value = source.getCorporateActionType();
            break;
        // A tag missing from init returns null rather than raising an error.
        default:
            value = null;
            break;
        }

        return value;
    }

    @Override
    public byte[] getCompressedFieldValue(short tag, SymbolChangeCorporateActionMessage source) {
        byte[] value;

        // Nothing in this message is compressed, so this always returns null.
        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }

    /**
     * Casts each value to the type declared in init before calling the setter; a wrong type throws
     * ClassCastException, while null passes the cast.
     */
    @Override
    public void setFieldValue(short tag, Object value, SymbolChangeCorporateActionMessage target) {
        switch (tag) {
        case -31160:
            target.setUserId((String) value);
            break;

        case -29994:
            target.setEventType((CorporateActionEventType) value);
            break;

        case -29489:
            target.setSynchRequestId((Long) value);
            break;

        case -29183:
            target.setOldSecuritySymbol((String) value);
            break;

        // Tag -28613 expects a Date, so a Long arriving under this tag throws ClassCastException.
        case -28613:
            target.setEventDate((Date) value);
            break;

        case -28332:
            target.setTimestamp((Long) value);
            break;

        case -28159:
            target.setIssuerName((String) value);
            break;

        case -23568:
            target.setCounter((Long) value);
            break;

        case -23478:
            target.setSourceServiceType((String) value);
            break;

        case -20818:
            target.setNotes((String) value);
            break;

        case -19383:
            target.setCreateDate((Date) value);
            break;

        case -17928:
            target.setContext((String) value);
            break;

        case -16619:
            target.setNewCompanyName((String) value);
            break;

        case -14863:
            target.setOldCompanyName((String) value);
            break;

        // Raw Set casts do not inspect elements, so a mismatched element type surfaces only when
        // the set is read elsewhere.
        case -8821:
            target.setNewExternalSymbols((Set) value);
            break;

        case -5155:
            target.setExternalSymbols((Set) value);
            break;

        case -3429:
            target.setRegion((String) value);
            break;

        case 3480:
            target.setNewSecuritySymbol((String) value);
            break;

        case 9208:
            target.setAccountLoginId((String) value);
            break;

        case 12424:
            target.setInstrument((String) value);
            break;

        case 14061:
            target.setSequenceId((String) value);
            break;

        case 15729:
            target.setSourceNode((String) value);
            break;

        case 17261:
            target.setRequestId((String) value);
            break;

        case 23624:
            target.setLastUpdateDate((Date) value);
            break;

        case 30385:
            target.setCorporateActionType((Integer) value);
            break;

        // Unknown tags are skipped and the target keeps its current values.
        default:
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short tag, byte[] value, SymbolChangeCorporateActionMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    /**
     * Creates the instance that setFieldValue fills field by field.
     */
    @Override
    public SymbolChangeCorporateActionMessage createNewInstance() {
        return new SymbolChangeCorporateActionMessage();
    }

    /**
     * No lazily decoded field exists, so the supplied bytes are ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short tag, byte[] value, SymbolChangeCorporateActionMessage target) {
        switch (tag) {
        default:
            break;
        }
    }

    /**
     * This always returns null because no tag has a lazy form.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short tag, SymbolChangeCorporateActionMessage target) {
        byte[] value;

        switch (tag) {
        default:
            value = null;
            break;
        }

        return value;
    }
}
