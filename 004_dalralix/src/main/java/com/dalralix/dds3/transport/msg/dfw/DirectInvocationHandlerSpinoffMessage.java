/*
 * Lets a DirectInvocationHandler read and write the fields of a SpinoffMessage by short numeric
 * id. init records thirteen fields with their ids and classes, and the getFieldValue and
 * setFieldValue switches dispatch on exactly those ids. createNewInstance supplies the empty
 * message that setFieldValue fills. The field set, ids and types are the same as in the
 * RightsOffer handler, including eventDate as -18155 with Long. Only the message class differs.
 * Compressed and lazy-decoding access are no-ops.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerSpinoffMessage extends DirectInvocationHandler<SpinoffMessage> {

private static final long serialVersionUID = 222000000182774156L;

/**
 * Registers each field's name, id and the class that setFieldValue casts to. For example,
 * instrumentId is 8354 with Integer, and isin is -9312 with String.
 */
@SuppressWarnings("all")
public void init() {
    FieldInfo fi;

    fi = new FieldInfo("actionId", (short) -17330, Integer.class);
    addField(fi);

    fi = new FieldInfo("instrumentId", (short) 8354, Integer.class);
    addField(fi);

    fi = new FieldInfo("isin", (short) -9312, String.class);
    addField(fi);

    // eventDate is carried as a Long under -18155, unlike the Date form under -28613 in the
    // corporate-action handlers, so the two are not interchangeable.
    fi = new FieldInfo("eventDate", (short) -18155, Long.class);
    addField(fi);

    fi = new FieldInfo("eventType", (short) -29994, CorporateActionEventType.class);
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
 * Ids are listed in ascending order. For example, -17330 returns getActionId() and -23568 returns
 * getCounter(). Any other id returns null, as does a registered field that is itself null.
 */
@Override
public Object getFieldValue(short fieldId, SpinoffMessage instance) {
    switch (fieldId) {

        case -31160:
            return instance.getUserId();
        case -29994:
            return instance.getEventType();
        case -29489:
            return instance.getSynchRequestId();
        case -28332:
            return instance.getTimestamp();
        case -23568:
            return instance.getCounter();
        case -23478:
            return instance.getSourceServiceType();
        case -18155:
            return instance.getEventDate();
        case -17330:
            return instance.getActionId();
        case -9312:
            return instance.getIsin();
        case 8354:
            return instance.getInstrumentId();
        case 9208:
            return instance.getAccountLoginId();
        case 15729:
            return instance.getSourceNode();
        case 17261:
            return instance.getRequestId();
    }
    return null;
}

/**
 * No cases, so every id yields null.
 */
@Override
public byte[] getCompressedFieldValue(short fieldId, SpinoffMessage instance) {
    switch (fieldId) {
    }
    return null;
}

/**
 * values must already be the class registered for the id; for example, 8354 needs an Integer.
 * Otherwise the cast throws ClassCastException. Ids without a case are ignored.
 */
@Override
public void setFieldValue(short fieldId, Object values, SpinoffMessage instance) {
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
        case -28332:
            instance.setTimestamp((Long)values);
            break;
        case -23568:
            instance.setCounter((Long)values);
            break;
        case -23478:
            instance.setSourceServiceType((String)values);
            break;
        case -18155:
            instance.setEventDate((Long)values);
            break;
        case -17330:
            instance.setActionId((Integer)values);
            break;
        case -9312:
            instance.setIsin((String)values);
            break;
        case 8354:
            instance.setInstrumentId((Integer)values);
            break;
        case 9208:
            instance.setAccountLoginId((String)values);
            break;
        case 15729:
            instance.setSourceNode((String)values);
            break;
        case 17261:
            instance.setRequestId((String)values);
            break;
    }
}

/**
 * Does nothing for any id, because the switch is empty.
 */
@Override
public void setCompressedFieldValue(short fieldId, byte[] buffer, SpinoffMessage instance) {
    switch (fieldId) {
    }
}

/**
 * New message with constructor defaults only.
 */
@Override
public SpinoffMessage createNewInstance() { return new SpinoffMessage(); }

/**
 * The switch has no cases, so the buffer is never used.
 */
@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] buffer, SpinoffMessage instance) {
    switch (fieldId) {

    }
}

/**
 * Always null, because the switch is empty.
 */
@Override
public byte[] getLazyDecodingFieldValue(short fieldId, SpinoffMessage instance) {
    switch (fieldId) {

    }

    return null;
}

}
