/*
 * Lets a binary protocol layer get and set the fields of CustomHolidayScheduleDetailMessage by
 * short numeric id instead of by name. init declares each field's name, id and class through
 * addField. getFieldValue and setFieldValue translate an id into the matching getter or setter
 * call, using the same numbers. The compressed and lazy-decoding hooks recognise no ids, and
 * createNewInstance yields the blank object that decoding populates.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCustomHolidayScheduleDetailMessage
    extends DirectInvocationHandler<CustomHolidayScheduleDetailMessage>
{
    /**
     * Pins the serialization identity of this handler; a different value stops previously
     * serialized instances from deserializing.
     */
    private static final long serialVersionUID = 221999998128469135L;

    /**
     * Declares thirteen fields. The class passed to each FieldInfo has to agree with the cast in
     * the matching setFieldValue case; for example, id is Integer in both.
     */
    public void init() {
        FieldInfo<?> fi;
        // The switches below dispatch on this number alone, so the id must match their case labels
        // exactly; for example, 3837 selects getTimezone and setTimezone.
        fi = new FieldInfo("id", (short) 7254, Integer.class);
        addField(fi);

        fi = new FieldInfo("timezone", (short) 3837, String.class);
        addField(fi);

        fi = new FieldInfo("detailIntervalStart", (short) -16394, Long.class);
        addField(fi);

        fi = new FieldInfo("detailIntervalEnd", (short) -31931, Long.class);
        addField(fi);

        // The ids from sessionId down match those used for same-named fields in the other
        // handlers, such as -23568 for counter.
        fi = new FieldInfo("sessionId", (short) 28132, String.class);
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
     * Looks up the getter by id and returns its result as Object. An unrecognised id yields null,
     * which is indistinguishable from a field whose value is null.
     */
    public Object getFieldValue(short field, CustomHolidayScheduleDetailMessage ob) {
        switch(field) {
          case (short)7254:
            return ob.getId();
          case (short)3837:
            return ob.getTimezone();
          case (short)-16394:
            return ob.getDetailIntervalStart();
          case (short)-31931:
            return ob.getDetailIntervalEnd();
          case (short)28132:
            return ob.getSessionId();
          case (short)-29489:
            return ob.getSynchRequestId();
          case (short)-31160:
            return ob.getUserId();
          case (short)17261:
            return ob.getRequestId();
          case (short)9208:
            return ob.getAccountLoginId();
          case (short)15729:
            return ob.getSourceNode();
          case (short)-23478:
            return ob.getSourceServiceType();
          case (short)-28332:
            return ob.getTimestamp();
          case (short)-23568:
            return ob.getCounter();
        }
        return null;
    }

    /**
     * No cases exist, so any id returns null.
     */
    public byte[] getCompressedFieldValue(short field, CustomHolidayScheduleDetailMessage ob) {
        switch(field) {
        }
        return null;
    }

    /**
     * Casts fieldValue to the class declared in init before calling the setter. A mismatched type
     * throws ClassCastException, null is handed to the setter unchanged, and an id without a case
     * is silently skipped.
     */
    public void setFieldValue(short field, Object fieldValue, CustomHolidayScheduleDetailMessage ob) {
        switch(field) {
          case (short)7254:
            ob.setId((Integer) fieldValue);
            break;
          case (short)3837:
            ob.setTimezone((String) fieldValue);
            break;
          case (short)-16394:
            ob.setDetailIntervalStart((Long) fieldValue);
            break;
          case (short)-31931:
            ob.setDetailIntervalEnd((Long) fieldValue);
            break;
          case (short)28132:
            ob.setSessionId((String) fieldValue);
            break;
          case (short)-29489:
            ob.setSynchRequestId((Long) fieldValue);
            break;
          case (short)-31160:
            ob.setUserId((String) fieldValue);
            break;
          case (short)17261:
            ob.setRequestId((String) fieldValue);
            break;
          case (short)9208:
            ob.setAccountLoginId((String) fieldValue);
            break;
          case (short)15729:
            ob.setSourceNode((String) fieldValue);
            break;
          case (short)-23478:
            ob.setSourceServiceType((String) fieldValue);
            break;
          case (short)-28332:
            ob.setTimestamp((Long) fieldValue);
            break;
          case (short)-23568:
            ob.setCounter((Long) fieldValue);
            break;
        }
    }

    /**
     * With no cases, fieldData is ignored whatever the id.
     */
    public void setCompressedFieldValue(short field, byte[] fieldData, CustomHolidayScheduleDetailMessage ob) {
        switch(field) {
        }
    }

    /**
     * Supplies a new empty instance for setFieldValue to populate.
     */
    public CustomHolidayScheduleDetailMessage createNewInstance() {
        return new CustomHolidayScheduleDetailMessage();
    }

    public void setLazyDecodingFieldValue(short field, byte[] data, CustomHolidayScheduleDetailMessage ob) {
        switch(field) {
        }
    }

    /**
     * Returns null for every id, since the switch is empty.
     */
    public byte[] getLazyDecodingFieldValue(short field, CustomHolidayScheduleDetailMessage ob) {
        switch(field) {
        }
        return null;
    }
}
