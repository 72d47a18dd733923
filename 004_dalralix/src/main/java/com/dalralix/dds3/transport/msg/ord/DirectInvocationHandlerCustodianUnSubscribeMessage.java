/*
 * Binds the ten fields of a CustodianUnSubscribeMessage to short numeric codes for the binary
 * protocol layer. init registers name, code and type for each field. getFieldValue and
 * setFieldValue dispatch on the same codes to the message's getters and setters, and
 * createNewInstance gives the blank target that decoding fills. Shared field names keep the codes
 * used by the CustodianSubscribeMessage handler, for example userId is -31160 and counter is
 * -23568 in both. That handler's frequency field and its code -32699 are absent here.
 */
package com.dalralix.dds3.transport.msg.ord;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerCustodianUnSubscribeMessage extends DirectInvocationHandler<CustodianUnSubscribeMessage> {

    /**
     * Serialization version identity of this handler class; altering it breaks reading instances
     * serialized before the change.
     */
    private static final long serialVersionUID = 221999998883526022L;

    /**
     * A new field needs a code that fits a short and is distinct from the ten below, because the
     * switches cannot hold duplicate case labels.
     */
    public void init() {
        FieldInfo<?> fieldInfo = new FieldInfo("subscribes", (short)-12586, List.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("users", (short)31618, List.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldCode, CustodianUnSubscribeMessage message) {
        // Ascending-code dispatch to getters. A code with no case, such as -32699 (frequency on
        // the subscribe message), returns null.
        switch(fieldCode) {
            case -31160:
                return message.getUserId();
            case -29489:
                return message.getSynchRequestId();
            case -28332:
                return message.getTimestamp();
            case -23568:
                return message.getCounter();
            case -23478:
                return message.getSourceServiceType();
            case -12586:
                return message.getSubscribes();
            case 9208:
                return message.getAccountLoginId();
            case 15729:
                return message.getSourceNode();
            case 17261:
                return message.getRequestId();
            case 31618:
                return message.getUsers();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldCode, CustodianUnSubscribeMessage message) {
        // No field is stored compressed, so null comes back for every code.
        switch(fieldCode) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldCode, Object value, CustodianUnSubscribeMessage message) {
        // Values are cast to the types registered in init. setFieldValue(-29489, 7L, msg) calls
        // setSynchRequestId(7L), and a wrongly typed value throws ClassCastException. Codes
        // without a case, including -32699, are silently ignored.
        switch(fieldCode) {
            case -31160:
                message.setUserId((String)value);
                break;
            case -29489:
                message.setSynchRequestId((Long)value);
                break;
            case -28332:
                message.setTimestamp((Long)value);
                break;
            case -23568:
                message.setCounter((Long)value);
                break;
            case -23478:
                message.setSourceServiceType((String)value);
                break;
            case -12586:
                // The raw List cast checks only that the value is a List, not what it holds.
                message.setSubscribes((List)value);
                break;
            case 9208:
                message.setAccountLoginId((String)value);
                break;
            case 15729:
                message.setSourceNode((String)value);
                break;
            case 17261:
                message.setRequestId((String)value);
                break;
            case 31618:
                message.setUsers((List)value);
                break;
            default:
                break;
        }

    }

    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] value, CustodianUnSubscribeMessage message) {
        // Every compressed value is discarded.
        switch(fieldCode) {
            default:
        }
    }

    @Override
    public CustodianUnSubscribeMessage createNewInstance() {
        // Returns a new empty message on each call, which setFieldValue then fills field by field.
        return new CustodianUnSubscribeMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] value, CustodianUnSubscribeMessage message) {
        // No field uses lazy decoding, so the supplied bytes are ignored.
        switch(fieldCode) {
            default:
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, CustodianUnSubscribeMessage message) {
        // Always null, since no field is held in lazily decoded form.
        switch(fieldCode) {
            default:
                return null;
        }
    }
}
