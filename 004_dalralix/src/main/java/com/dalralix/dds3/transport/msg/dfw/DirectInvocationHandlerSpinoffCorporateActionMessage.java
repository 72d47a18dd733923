/*
 * Lets a DirectInvocationHandler read and write the fields of a SpinoffCorporateActionMessage by
 * short numeric id. init records the name, id and class of each of the twenty fields via addField.
 * getFieldValue and setFieldValue map the same ids onto the message's getters and setters, and
 * createNewInstance returns an empty message for setFieldValue to populate. Ids shared with the
 * other handlers, such as -29994 for eventType, keep the same type. eventDate, however, is
 * registered here as -28613 with Date, where the RightsOffer and Spinoff handlers use -18155 with
 * Long. The compressed and lazy-decoding methods have empty switches.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Date;
import java.util.Set;

public class DirectInvocationHandlerSpinoffCorporateActionMessage extends DirectInvocationHandler<SpinoffCorporateActionMessage> {

private static final long serialVersionUID = 221999998316363879L;

@SuppressWarnings("all")
public void init() {
    FieldInfo fi;

    fi = new FieldInfo("sequenceId", (short) 14061, String.class);
    addField(fi);

    fi = new FieldInfo("context", (short) -17928, String.class);
    addField(fi);

    fi = new FieldInfo("eventType", (short) -29994, CorporateActionEventType.class);
    addField(fi);

    fi = new FieldInfo("instrument", (short) 12424, String.class);
    addField(fi);

    // Only the raw Set type is recorded, so nothing here constrains or checks the element type of
    // externalSymbols.
    fi = new FieldInfo("externalSymbols", (short) -5155, Set.class);
    addField(fi);

    fi = new FieldInfo("createDate", (short) -19383, Date.class);
    addField(fi);

    // This handler does not accept the Long form of eventDate: id -28613 carries a Date, so a Long
    // under this id fails the cast in setFieldValue.
    fi = new FieldInfo("eventDate", (short) -28613, Date.class);
    addField(fi);

    fi = new FieldInfo("lastUpdateDate", (short) 23624, Date.class);
    addField(fi);

    fi = new FieldInfo("notes", (short) -20818, String.class);
    addField(fi);

    fi = new FieldInfo("corporateActionType", (short) 30385, Integer.class);
    addField(fi);

    fi = new FieldInfo("issuerName", (short) -28159, String.class);
    addField(fi);

    fi = new FieldInfo("region", (short) -3429, String.class);
    addField(fi);


    fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
    addField(fi);

    fi = new FieldInfo("userId", (short) -31160, String.class);
    addField(fi);


    fi = new FieldInfo("requestId", (short) 17261, String.class);
    addField(fi);

    fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
    addField(fi);

    fi = new FieldInfo("sourceNode", (short) 15729, String.class);
    addField(fi);

    fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
    addField(fi);

    fi = new FieldInfo("timestamp", (short) -28332, Long.class);
    addField(fi);

    fi = new FieldInfo("counter", (short) -23568, Long.class);
    addField(fi);
}

/**
 * For example, fieldId -5155 returns getExternalSymbols() as the message holds it, and 30385
 * returns getCorporateActionType(). An id not handled below, including -18155 from the Long
 * eventDate form, reaches return null.
 */
@Override
public Object getFieldValue(short fieldId, SpinoffCorporateActionMessage instance) {
    switch (fieldId) {

        case -31160:
            return instance.getUserId();
        case -29994:
            return instance.getEventType();
        case -29489:
            return instance.getSynchRequestId();
        case -28613:
            return instance.getEventDate();
        case -28332:
            return instance.getTimestamp();
        case -28159:
            return instance.getIssuerName();
        case -23568:
            return instance.getCounter();
        case -23478:
            return instance.getSourceServiceType();
        case -20818:
            return instance.getNotes();
        case -19383:
            return instance.getCreateDate();
        case -17928:
            return instance.getContext();
        case -5155:
            return instance.getExternalSymbols();
        case -3429:
            return instance.getRegion();
        case 9208:
            return instance.getAccountLoginId();
        case 12424:
            return instance.getInstrument();
        case 14061:
            return instance.getSequenceId();
        case 15729:
            return instance.getSourceNode();
        case 17261:
            return instance.getRequestId();
        case 23624:
            return instance.getLastUpdateDate();
        case 30385:
            return instance.getCorporateActionType();
    }
    return null;
}

/**
 * Empty switch, so null comes back for every id.
 */
@Override
public byte[] getCompressedFieldValue(short fieldId, SpinoffCorporateActionMessage instance) {
    switch (fieldId) {
    }
    return null;
}

/**
 * Each case casts values to the class given in init. For example, 23624 expects a Date and calls
 * setLastUpdateDate. A mismatched type throws ClassCastException before the setter is reached. An
 * unknown id leaves the message unchanged.
 */
@Override
public void setFieldValue(short fieldId, Object values, SpinoffCorporateActionMessage instance) {
    switch (fieldId) {

        case -31160:
            instance.setUserId((String)values);
            break;
        case -29994:
            instance.setEventType((CorporateActionEventType)values);
            break;
        case -29489:
            instance.setSynchRequestId((Long)values);
            break;
        case -28613:
            instance.setEventDate((Date)values);
            break;
        case -28332:
            instance.setTimestamp((Long)values);
            break;
        case -28159:
            instance.setIssuerName((String)values);
            break;
        case -23568:
            instance.setCounter((Long)values);
            break;
        case -23478:
            instance.setSourceServiceType((String)values);
            break;
        case -20818:
            instance.setNotes((String)values);
            break;
        case -19383:
            instance.setCreateDate((Date)values);
            break;
        case -17928:
            instance.setContext((String)values);
            break;
        // The raw (Set) cast checks only that values is a Set; elements of any type pass through
        // unchecked into setExternalSymbols.
        case -5155:
            instance.setExternalSymbols((Set)values);
            break;
        case -3429:
            instance.setRegion((String)values);
            break;
        case 9208:
            instance.setAccountLoginId((String)values);
            break;
        case 12424:
            instance.setInstrument((String)values);
            break;
        case 14061:
            instance.setSequenceId((String)values);
            break;
        case 15729:
            instance.setSourceNode((String)values);
            break;
        case 17261:
            instance.setRequestId((String)values);
            break;
        case 23624:
            instance.setLastUpdateDate((Date)values);
            break;
        case 30385:
            instance.setCorporateActionType((Integer)values);
            break;
    }
}

/**
 * No cases, so this is a no-op for every id.
 */
@Override
public void setCompressedFieldValue(short fieldId, byte[] buffer, SpinoffCorporateActionMessage instance) {
    switch (fieldId) {
    }
}

/**
 * Produces a blank message. Fields stay at constructor defaults until setFieldValue assigns them.
 */
@Override
public SpinoffCorporateActionMessage createNewInstance() { return new SpinoffCorporateActionMessage(); }

/**
 * Empty switch: the buffer is ignored for every id.
 */
@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] buffer, SpinoffCorporateActionMessage instance) {
    switch (fieldId) {

    }
}

/**
 * Returns null for every id because no case exists.
 */
@Override
public byte[] getLazyDecodingFieldValue(short fieldId, SpinoffCorporateActionMessage instance) {
    switch (fieldId) {

    }

    return null;
}

}
