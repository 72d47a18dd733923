/*
 * Maps a ManyUsersWarningMessage to and from numbered fields for a binary field handler. init
 * registers eight fields, each with a name, a short id and a value class. getFieldValue and
 * setFieldValue translate each of those ids to the matching getter or setter, and
 * createNewInstance supplies the empty object that the setters fill. The ids in init and the case
 * labels in both switches must stay in step, because an id that only init knows is read as null
 * and is silently not written.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerManyUsersWarningMessage extends DirectInvocationHandler<ManyUsersWarningMessage> {

    private static final long serialVersionUID = 221999999859634774L;

    /**
     * Each id is a hex literal cast to short, so 0x8000 becomes -32768 and the eight ids here run
     * from -32768 to -32761; a new field would take 0x8008 in init and in both switches.
     */
    @Override
    public void init() {
        FieldInfo<?> fi = null;
        fi = new FieldInfo<List>("userIdList", (short) 0x8000, List.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) 0x8001, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) 0x8002, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 0x8003, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 0x8004, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 0x8005, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) 0x8006, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) 0x8007, Long.class);
        addField(fi);
    }

    /**
     * An id with no case matches nothing and yields null, which is the same result as a field
     * whose getter returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, ManyUsersWarningMessage object) {
        Object retValue = null;
        switch (fieldId) {
            case (short) 0x8000:
                retValue = (Object) object.getUserIdList();
                break;
            case (short) 0x8001:
                retValue = (Object) object.getSynchRequestId();
                break;
            case (short) 0x8002:
                retValue = (Object) object.getUserId();
                break;
            case (short) 0x8003:
                retValue = (Object) object.getRequestId();
                break;
            case (short) 0x8004:
                retValue = (Object) object.getAccountLoginId();
                break;
            case (short) 0x8005:
                retValue = (Object) object.getSourceNode();
                break;
            case (short) 0x8006:
                retValue = (Object) object.getSourceServiceType();
                break;
            case (short) 0x8007:
                retValue = (Object) object.getTimestamp();
                break;
        }

        return retValue;
    }

    /**
     * The switch has no cases, so every id returns null and no field of this message has a
     * compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, ManyUsersWarningMessage object) {
        byte[] retBytes = null;
        switch (fieldId) {
        }
        return retBytes;
    }

    /**
     * Each value is cast to the class registered in init, so a value of another type throws
     * ClassCastException; an unknown id leaves the object unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, ManyUsersWarningMessage object) {
        switch (fieldId) {
            case (short) 0x8000:
                object.setUserIdList((List) fieldValue);
                break;
            case (short) 0x8001:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case (short) 0x8002:
                object.setUserId((String) fieldValue);
                break;
            case (short) 0x8003:
                object.setRequestId((String) fieldValue);
                break;
            case (short) 0x8004:
                object.setAccountLoginId((String) fieldValue);
                break;
            case (short) 0x8005:
                object.setSourceNode((String) fieldValue);
                break;
            case (short) 0x8006:
                object.setSourceServiceType((String) fieldValue);
                break;
            case (short) 0x8007:
                object.setTimestamp((Long) fieldValue);
                break;
        }
    }

    /**
     * No case exists, so this call changes nothing for any id or bytes.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] decompressed, ManyUsersWarningMessage object) {
        switch (fieldId) {
        }
    }

    /**
     * Each call returns a new message with default field values, ready for setFieldValue to fill.
     */
    @Override
    public ManyUsersWarningMessage createNewInstance() {
        return new ManyUsersWarningMessage();
    }

}
