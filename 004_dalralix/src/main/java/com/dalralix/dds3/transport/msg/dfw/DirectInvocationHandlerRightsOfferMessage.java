/*
 * Lets a DirectInvocationHandler read and write the fields of a RightsOfferMessage by short
 * numeric id. init registers each field's name, id and Java type through addField. getFieldValue
 * and setFieldValue switch on those same ids to call the matching getter or setter, and
 * createNewInstance supplies a fresh message for setFieldValue to fill. The ids registered in init
 * and the case labels in both switches must agree: an id missing from a switch reads as null and
 * is dropped on write. The compressed and lazy-decoding hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds3.transport.msg.types.CorporateActionEventType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerRightsOfferMessage extends DirectInvocationHandler<RightsOfferMessage> {

private static final long serialVersionUID = 221999998525234356L;

/**
 * Each FieldInfo pairs a field name with its wire id and the class that setFieldValue casts to.
 * For example, actionId is id -17330 with Integer, matching the (Integer) cast in setFieldValue.
 * Java rejects duplicate case labels, so each id may appear only once per switch.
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

    fi = new FieldInfo("eventDate", (short) -18155, Long.class);
    addField(fi);

    // The enum class itself is registered, so a value given to setFieldValue for -29994 must
    // already be a CorporateActionEventType.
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
 * Cases run in ascending id order, not init order, which makes no difference to a switch. For
 * example, fieldId 8354 returns getInstrumentId(). An unregistered id such as 0 falls to the final
 * return null, which a caller cannot tell apart from a field whose value is null.
 */
@Override
public Object getFieldValue(short fieldId, RightsOfferMessage instance) {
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
 * The switch has no cases, so every id returns null.
 */
@Override
public byte[] getCompressedFieldValue(short fieldId, RightsOfferMessage instance) {
    switch (fieldId) {
    }
    return null;
}

/**
 * values is cast to the type registered in init before the setter runs, so a value of another type
 * throws ClassCastException and leaves the message unchanged. An id with no case is ignored
 * without error.
 */
@Override
public void setFieldValue(short fieldId, Object values, RightsOfferMessage instance) {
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
 * No cases, so this does nothing for any id.
 */
@Override
public void setCompressedFieldValue(short fieldId, byte[] buffer, RightsOfferMessage instance) {
    switch (fieldId) {
    }
}

/**
 * Returns a message holding only what its no-argument constructor sets.
 */
@Override
public RightsOfferMessage createNewInstance() { return new RightsOfferMessage(); }

/**
 * No cases: the buffer is never read and the instance is not touched.
 */
@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] buffer, RightsOfferMessage instance) {
    switch (fieldId) {

    }
}

/**
 * Always returns null, since the switch has no cases.
 */
@Override
public byte[] getLazyDecodingFieldValue(short fieldId, RightsOfferMessage instance) {
    switch (fieldId) {

    }

    return null;
}

}
