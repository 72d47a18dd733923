/*
 * Maps each field of a CustodianClusterNodeAccountsList to a signed short id so the binary
 * protocol layer can read and write it through the message's getters and setters. init registers
 * ten fields with their names, ids and classes, and getFieldValue and setFieldValue switch on the
 * same ids, so adding a field means touching all three. The node field holds a
 * CustodianClusterNodeInfo, which is the type served by
 * DirectInvocationHandlerCustodianClusterNodeInfo. Eight of the ids recur unchanged in the other
 * handlers shown, and no field uses the compressed or lazy-decoding paths.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerCustodianClusterNodeAccountsList extends DirectInvocationHandler<CustodianClusterNodeAccountsList> {

    private static final long serialVersionUID = 222000001196947453L;

    /**
     * Each FieldInfo ties a field name to its wire id and value class. The ids are shorts, hence
     * casts such as (short)-5185. The class given here is the type that setFieldValue later casts
     * incoming values to.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("node", (short)-5185, CustodianClusterNodeInfo.class);
        addField(info);
        info = new FieldInfo("accounts", (short)1330, Set.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short)-31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short)17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short)9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short)15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short)-28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short)-23568, Long.class);
        addField(info);
    }

    /**
     * Returns the field's current value boxed as Object. An id not registered in init yields null,
     * the same as a field whose value is null, so a caller cannot tell the two apart.
     */
    public Object getFieldValue(short fieldId, CustodianClusterNodeAccountsList message) {
        switch (fieldId) {
            case (short)-31160:
                return message.getUserId();
            case (short)-29489:
                return message.getSynchRequestId();
            case (short)-28332:
                return message.getTimestamp();
            case (short)-23568:
                return message.getCounter();
            case (short)-23478:
                return message.getSourceServiceType();
            case (short)-5185:
                return message.getNode();
            case (short)1330:
                return message.getAccounts();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)17261:
                return message.getRequestId();
            default:
                return null;
        }
    }

    /**
     * No field is held in compressed form, so every id falls to the default and returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, CustodianClusterNodeAccountsList message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the class registered for the id and then calls the setter. A null value
     * passes any cast, a value of another class throws ClassCastException, and an unknown id is
     * ignored without error. The cast to raw Set checks nothing about the set's elements.
     */
    public void setFieldValue(short fieldId, Object value, CustodianClusterNodeAccountsList message) {
        switch (fieldId) {
            case (short)-31160:
                message.setUserId((String)value);
                break;
            case (short)-29489:
                message.setSynchRequestId((Long)value);
                break;
            case (short)-28332:
                message.setTimestamp((Long)value);
                break;
            case (short)-23568:
                message.setCounter((Long)value);
                break;
            case (short)-23478:
                message.setSourceServiceType((String)value);
                break;
            case (short)-5185:
                message.setNode((CustodianClusterNodeInfo)value);
                break;
            case (short)1330:
                message.setAccounts((Set)value);
                break;
            case (short)9208:
                message.setAccountLoginId((String)value);
                break;
            case (short)15729:
                message.setSourceNode((String)value);
                break;
            case (short)17261:
                message.setRequestId((String)value);
                break;
        }
    }

    /**
     * The switch has no cases, so this does nothing for any id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CustodianClusterNodeAccountsList message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a fresh message from the no-argument constructor, which callers can then fill field
     * by field through setFieldValue.
     */
    public CustodianClusterNodeAccountsList createNewInstance() {
        return new CustodianClusterNodeAccountsList();
    }

    /**
     * No field is decoded lazily, so this ignores every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CustodianClusterNodeAccountsList message) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null for every id, matching the empty setter above.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, CustodianClusterNodeAccountsList message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
