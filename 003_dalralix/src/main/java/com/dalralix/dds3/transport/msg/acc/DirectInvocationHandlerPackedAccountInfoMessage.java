/*
 * Handles PackedAccountInfoMessage, which carries two lists, a nested AccountInfoMessageInit and
 * the common request fields such as synchRequestId, userId and timestamp. init registers ten
 * fields with ids 0x8000 through 0x8009. getFieldValue and setFieldValue map those same ids to the
 * getters and setters, and createNewInstance provides the blank object that a reader fills one
 * field at a time. Both compressed methods ignore every id.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerPackedAccountInfoMessage extends DirectInvocationHandler<PackedAccountInfoMessage> {

    private static final long serialVersionUID = 221999997881331618L;

    /**
     * groups, orders and account take the first three ids, so the common request fields start at
     * 0x8003 here; the numbering differs per message type. Because the ids are explicit literals,
     * a new field needs the next free id, 0x800A, added here and in both switches.
     */
    @Override
    public void init() {
        FieldInfo<?> fi = null;
        // The lists are registered by the raw class List, so the element types of groups and
        // orders are not recorded in the field info.
        fi = new FieldInfo<List>("groups", (short) 0x8000, List.class);
        addField(fi);
        fi = new FieldInfo<List>("orders", (short) 0x8001, List.class);
        addField(fi);
        fi = new FieldInfo<AccountInfoMessageInit>("account", (short) 0x8002, AccountInfoMessageInit.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) 0x8003, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) 0x8004, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 0x8005, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 0x8006, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 0x8007, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) 0x8008, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) 0x8009, Long.class);
        addField(fi);
    }

    /**
     * For ids outside 0x8000 to 0x8009 the switch matches nothing and null is returned.
     */
    @Override
    public Object getFieldValue(short fieldId, PackedAccountInfoMessage object) {
        Object retValue = null;
        switch (fieldId) {
            case (short) 0x8000:
                retValue = (Object) object.getGroups();
                break;
            case (short) 0x8001:
                retValue = (Object) object.getOrders();
                break;
            case (short) 0x8002:
                retValue = (Object) object.getAccount();
                break;
            case (short) 0x8003:
                retValue = (Object) object.getSynchRequestId();
                break;
            case (short) 0x8004:
                retValue = (Object) object.getUserId();
                break;
            case (short) 0x8005:
                retValue = (Object) object.getRequestId();
                break;
            case (short) 0x8006:
                retValue = (Object) object.getAccountLoginId();
                break;
            case (short) 0x8007:
                retValue = (Object) object.getSourceNode();
                break;
            case (short) 0x8008:
                retValue = (Object) object.getSourceServiceType();
                break;
            case (short) 0x8009:
                retValue = (Object) object.getTimestamp();
                break;
        }

        return retValue;
    }

    /**
     * Returns null for every id because the switch is empty.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, PackedAccountInfoMessage object) {
        byte[] retBytes = null;
        switch (fieldId) {
        }
        return retBytes;
    }

    /**
     * The raw List casts are unchecked, so a list of any element type is accepted for groups or
     * orders. Only a non-List value, or anything but an AccountInfoMessageInit for account, throws
     * ClassCastException; an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, PackedAccountInfoMessage object) {
        switch (fieldId) {
            case (short) 0x8000:
                object.setGroups((List) fieldValue);
                break;
            case (short) 0x8001:
                object.setOrders((List) fieldValue);
                break;
            case (short) 0x8002:
                object.setAccount((AccountInfoMessageInit) fieldValue);
                break;
            case (short) 0x8003:
                object.setSynchRequestId((Long) fieldValue);
                break;
            case (short) 0x8004:
                object.setUserId((String) fieldValue);
                break;
            case (short) 0x8005:
                object.setRequestId((String) fieldValue);
                break;
            case (short) 0x8006:
                object.setAccountLoginId((String) fieldValue);
                break;
            case (short) 0x8007:
                object.setSourceNode((String) fieldValue);
                break;
            case (short) 0x8008:
                object.setSourceServiceType((String) fieldValue);
                break;
            case (short) 0x8009:
                object.setTimestamp((Long) fieldValue);
                break;
        }
    }

    /**
     * Bytes passed here are dropped for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] decompressed, PackedAccountInfoMessage object) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new message on every call, so each decode fills its own object.
     */
    @Override
    public PackedAccountInfoMessage createNewInstance() {
        return new PackedAccountInfoMessage();
    }

}
