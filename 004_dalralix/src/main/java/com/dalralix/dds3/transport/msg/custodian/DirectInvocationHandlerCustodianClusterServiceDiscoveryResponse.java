/*
 * Binds the fields of CustodianClusterServiceDiscoveryResponse to fixed short ids so they can be
 * read and written by id through plain getter and setter calls. init registers one FieldInfo per
 * field, holding its name, id and value class. getFieldValue and setFieldValue switch on those
 * same ids. createNewInstance supplies an empty message to write into. The compressed and
 * lazy-decoding accessors have no cases, so no field of this message takes either form, and a
 * field's id must be kept identical in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.net.InetSocketAddress;
import java.util.Set;

public class DirectInvocationHandlerCustodianClusterServiceDiscoveryResponse extends DirectInvocationHandler<CustodianClusterServiceDiscoveryResponse> {

    /**
     * Fixed version id for Java serialization of the handler; changing it makes previously
     * serialized handler instances unreadable.
     */
    private static final long serialVersionUID = 222000000962898963L;

    /**
     * Registers twelve fields: four specific to this message (nodeId through accounts), then eight
     * (synchRequestId through counter) whose ids are the same numbers used for those names in the
     * JMSResponse and ReplaceOffersMessage handlers. Each id here must also appear as a case label
     * below, or reading it yields null and writing it is dropped.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo<String>("nodeId", (short)28579, String.class);
        addField(field);
        field = new FieldInfo<Boolean>("online", (short)-12729, Boolean.class);
        addField(field);
        field = new FieldInfo<InetSocketAddress>("address", (short)-18991, InetSocketAddress.class);
        addField(field);
        // Raw Set is used both here and in the cast in setFieldValue, so the element type of the
        // accounts set is not checked by this handler.
        field = new FieldInfo<Set>("accounts", (short)1330, Set.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, CustodianClusterServiceDiscoveryResponse object) {
        // Unknown ids fall out of the switch and get null, which looks the same as a known field
        // whose getter returns null.
        switch (fieldId) {
            case (short)28579:
                return object.getNodeId();
            case (short)-12729:
                return object.getOnline();
            case (short)-18991:
                return object.getAddress();
            case (short)1330:
                return object.getAccounts();
            case (short)-29489:
                return object.getSynchRequestId();
            case (short)-31160:
                return object.getUserId();
            case (short)17261:
                return object.getRequestId();
            case (short)9208:
                return object.getAccountLoginId();
            case (short)15729:
                return object.getSourceNode();
            case (short)-23478:
                return object.getSourceServiceType();
            case (short)-28332:
                return object.getTimestamp();
            case (short)-23568:
                return object.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, CustodianClusterServiceDiscoveryResponse object) {
        // No case exists, so every id, registered or not, returns null here.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, CustodianClusterServiceDiscoveryResponse object) {
        // Each value is cast to the class registered for its id in init. A value of another type
        // throws ClassCastException, null passes the cast and reaches the setter, and an unknown
        // id is ignored without error.
        switch (fieldId) {
            case (short)28579:
                object.setNodeId((String) value);
                break;
            case (short)-12729:
                object.setOnline((Boolean) value);
                break;
            case (short)-18991:
                object.setAddress((InetSocketAddress) value);
                break;
            case (short)1330:
                object.setAccounts((Set) value);
                break;
            case (short)-29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short)-31160:
                object.setUserId((String) value);
                break;
            case (short)17261:
                object.setRequestId((String) value);
                break;
            case (short)9208:
                object.setAccountLoginId((String) value);
                break;
            case (short)15729:
                object.setSourceNode((String) value);
                break;
            case (short)-23478:
                object.setSourceServiceType((String) value);
                break;
            case (short)-28332:
                object.setTimestamp((Long) value);
                break;
            case (short)-23568:
                object.setCounter((Long) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, CustodianClusterServiceDiscoveryResponse object) {
        // Empty switch: a compressed value for any id is discarded and the object is left
        // unchanged.
        switch (fieldId) {
        }
    }

    @Override
    public CustodianClusterServiceDiscoveryResponse createNewInstance() {
        // Returns a new message from the no-argument constructor on every call, with all fields at
        // their constructor defaults.
        return new CustodianClusterServiceDiscoveryResponse();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CustodianClusterServiceDiscoveryResponse object) {
        // Lazy-decoding bytes are discarded for every id, and the getter below returns null for
        // every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, CustodianClusterServiceDiscoveryResponse object) {
        switch (fieldId) {
        }
        return null;
    }
}
