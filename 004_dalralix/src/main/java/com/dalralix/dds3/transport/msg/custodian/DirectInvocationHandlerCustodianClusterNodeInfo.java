/*
 * Maps the eleven fields of a CustodianClusterNodeInfo to short ids for the binary protocol layer.
 * init declares the names, ids and classes, and getFieldValue and setFieldValue switch on the same
 * ids. The three node-specific fields are nodeId, online and address. The other eight reuse the
 * ids that the accounts-list and hedge-mode handlers give the same names. This is the type
 * registered for the node field of DirectInvocationHandlerCustodianClusterNodeAccountsList, so its
 * ids describe that nested value too. No field is compressed or decoded lazily.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.net.InetSocketAddress;

public class DirectInvocationHandlerCustodianClusterNodeInfo extends DirectInvocationHandler<CustodianClusterNodeInfo> {

    private static final long serialVersionUID = 222000001966884871L;

    /**
     * Registration order starts with the node's own fields and ends with the shared ones. Each id
     * must match the case labels in both switches below, or that field would be declared but never
     * read or written.
     */
    public void init() {
        FieldInfo<?> info;
        info = new FieldInfo("nodeId", (short)28579, String.class);
        addField(info);
        info = new FieldInfo("online", (short)-12729, Boolean.class);
        addField(info);
        // The address is declared as a java.net.InetSocketAddress, the standard host-and-port
        // value, which setFieldValue casts to before storing it.
        info = new FieldInfo("address", (short)-18991, java.net.InetSocketAddress.class);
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
     * Switches on the id and returns the boxed getter result, for example getOnline() for -12729.
     * Any id that init did not register returns null, indistinguishable from a null field.
     */
    public Object getFieldValue(short fieldId, CustodianClusterNodeInfo message) {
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
            case (short)-18991:
                return message.getAddress();
            case (short)-12729:
                return message.getOnline();
            case (short)9208:
                return message.getAccountLoginId();
            case (short)15729:
                return message.getSourceNode();
            case (short)17261:
                return message.getRequestId();
            case (short)28579:
                return message.getNodeId();
            default:
                return null;
        }
    }

    /**
     * With no cases, every id reaches the default and returns null.
     */
    public byte[] getCompressedFieldValue(short fieldId, CustodianClusterNodeInfo message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each case casts to the class declared in init. A null slips through every cast, so the
     * setter receives null for a missing value. A mismatched class throws ClassCastException, and
     * an unregistered id changes nothing.
     */
    public void setFieldValue(short fieldId, Object value, CustodianClusterNodeInfo message) {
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
            case (short)-18991:
                message.setAddress((InetSocketAddress)value);
                break;
            case (short)-12729:
                // online is a Boolean, so it can carry null as well as true or false.
                message.setOnline((Boolean)value);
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
            case (short)28579:
                message.setNodeId((String)value);
                break;
        }
    }

    /**
     * An empty switch, so this ignores every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CustodianClusterNodeInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Supplies a new, empty node info built with the no-argument constructor.
     */
    public CustodianClusterNodeInfo createNewInstance() {
        return new CustodianClusterNodeInfo();
    }

    /**
     * Lazy decoding is not used for any field, so this ignores every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CustodianClusterNodeInfo message) {
        switch (fieldId) {
        }
    }

    /**
     * Always null, since no field is decoded lazily.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, CustodianClusterNodeInfo message) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
