/*
 * Exposes the twenty fields of a CorporateActionMessage through short ids. Twelve of them belong
 * to the corporate action itself, and eight are header fields shared with the other handlers here.
 * init registers each name, id and type via addField. getFieldValue and setFieldValue switch on
 * the same ids to reach the getter or setter, and createNewInstance provides an empty message.
 * Adding a field means adding it to init and to both switches with one id.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Date;
import java.util.Set;

public class DirectInvocationHandlerCorporateActionMessage extends DirectInvocationHandler<CorporateActionMessage> {

    private static final long serialVersionUID = 221999998110420670L;

    /**
     * Unlike the other handlers here, this one registers an enum type, a raw Set and
     * java.util.Date values alongside String, Integer and Long. The last eight entries reuse the
     * ids that the other handlers give the same names, e.g. userId is -31160 throughout.
     */
    public void init() {
        FieldInfo<?> fi;

        fi = new FieldInfo<String>("sequenceId", (short) 14061, String.class);
        addField(fi);
        fi = new FieldInfo<String>("context", (short) -17928, String.class);
        addField(fi);
        fi = new FieldInfo<CorporateActionEventType>("eventType", (short) -29994, CorporateActionEventType.class);
        addField(fi);
        fi = new FieldInfo<String>("instrument", (short) 12424, String.class);
        addField(fi);
        // The type is the raw Set, so its element type is recorded nowhere in this handler.
        fi = new FieldInfo<Set>("externalSymbols", (short) -5155, Set.class);
        addField(fi);
        fi = new FieldInfo<Date>("createDate", (short) -19383, Date.class);
        addField(fi);
        fi = new FieldInfo<Date>("eventDate", (short) -28613, Date.class);
        addField(fi);
        fi = new FieldInfo<Date>("lastUpdateDate", (short) 23624, Date.class);
        addField(fi);
        fi = new FieldInfo<String>("notes", (short) -20818, String.class);
        addField(fi);
        fi = new FieldInfo<Integer>("corporateActionType", (short) 30385, Integer.class);
        addField(fi);
        fi = new FieldInfo<String>("issuerName", (short) -28159, String.class);
        addField(fi);
        fi = new FieldInfo<String>("region", (short) -3429, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short id, CorporateActionMessage obj) {
        switch (id) {
            case (short) 14061:
                return obj.getSequenceId();
            case (short) -17928:
                return obj.getContext();
            case (short) -29994:
                return obj.getEventType();
            case (short) 12424:
                return obj.getInstrument();
            case (short) -5155:
                return obj.getExternalSymbols();
            case (short) -19383:
                return obj.getCreateDate();
            case (short) -28613:
                return obj.getEventDate();
            case (short) 23624:
                return obj.getLastUpdateDate();
            case (short) -20818:
                return obj.getNotes();
            case (short) 30385:
                return obj.getCorporateActionType();
            case (short) -28159:
                return obj.getIssuerName();
            case (short) -3429:
                return obj.getRegion();
            case (short) -29489:
                return obj.getSynchRequestId();
            case (short) -31160:
                return obj.getUserId();
            case (short) 17261:
                return obj.getRequestId();
            case (short) 9208:
                return obj.getAccountLoginId();
            case (short) 15729:
                return obj.getSourceNode();
            case (short) -23478:
                return obj.getSourceServiceType();
            case (short) -28332:
                return obj.getTimestamp();
            case (short) -23568:
                return obj.getCounter();
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short id, Object value, CorporateActionMessage obj) {
        switch (id) {
            case (short) 14061:
                obj.setSequenceId((String) value);
                break;
            case (short) -17928:
                obj.setContext((String) value);
                break;
            case (short) -29994:
                // The cast accepts a CorporateActionEventType or null; any other object throws
                // ClassCastException.
                obj.setEventType((CorporateActionEventType) value);
                break;
            case (short) 12424:
                obj.setInstrument((String) value);
                break;
            case (short) -5155:
                // A raw Set cast checks only that value is a Set; its elements are not checked
                // here.
                obj.setExternalSymbols((Set) value);
                break;
            case (short) -19383:
                // The Date object is passed to the setter as received, with no conversion in this
                // method.
                obj.setCreateDate((Date) value);
                break;
            case (short) -28613:
                obj.setEventDate((Date) value);
                break;
            case (short) 23624:
                obj.setLastUpdateDate((Date) value);
                break;
            case (short) -20818:
                obj.setNotes((String) value);
                break;
            case (short) 30385:
                // corporateActionType is boxed Integer, so value must be an Integer or null; a
                // Long or Short fails the cast.
                obj.setCorporateActionType((Integer) value);
                break;
            case (short) -28159:
                obj.setIssuerName((String) value);
                break;
            case (short) -3429:
                obj.setRegion((String) value);
                break;
            case (short) -29489:
                obj.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                obj.setUserId((String) value);
                break;
            case (short) 17261:
                obj.setRequestId((String) value);
                break;
            case (short) 9208:
                obj.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                obj.setSourceNode((String) value);
                break;
            case (short) -23478:
                obj.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                obj.setTimestamp((Long) value);
                break;
            case (short) -23568:
                obj.setCounter((Long) value);
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, CorporateActionMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, CorporateActionMessage obj) {
        switch (id) {
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short id, CorporateActionMessage obj) {
        switch (id) {
            default:
                return null;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, CorporateActionMessage obj) {
        switch (id) {
        }
    }

    @Override
    public CorporateActionMessage createNewInstance() {
        return new CorporateActionMessage();
    }
}
