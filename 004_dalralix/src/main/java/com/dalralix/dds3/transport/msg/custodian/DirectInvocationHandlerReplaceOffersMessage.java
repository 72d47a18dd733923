/*
 * Binds the fields of ReplaceOffersMessage to fixed short ids so they can be read and written by
 * id. init registers each field's name, id and value class. getFieldValue and setFieldValue switch
 * on the same ids and call the message's getter or setter, and createNewInstance supplies the
 * empty object. Only offers is specific to this message. The other eight fields reuse the ids that
 * the sibling handlers give to the same names.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerReplaceOffersMessage extends DirectInvocationHandler<ReplaceOffersMessage> {

    /**
     * Serialization version id of this handler; changing it invalidates earlier serialized handler
     * instances.
     */
    private static final long serialVersionUID = 222000000475871111L;

    /**
     * Nine fields are registered, and each id here must match a case in both switches below, or
     * its reads return null and its writes are lost.
     */
    public void init() {
        FieldInfo<?> field;
        // Raw List here and in the cast below, so the element type of offers is not checked by
        // this handler.
        field = new FieldInfo<List>("offers", (short)-18305, List.class);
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
    public Object getFieldValue(short fieldId, ReplaceOffersMessage object) {
        // Ids with no case fall through to null, the same result as a field whose value is null.
        switch (fieldId) {
            case (short)-18305:
                return object.getOffers();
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
    public byte[] getCompressedFieldValue(short fieldId, ReplaceOffersMessage object) {
        // No field is compressed; every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, ReplaceOffersMessage object) {
        // A value of the wrong class throws ClassCastException at the cast, null reaches the
        // setter unchanged, and an unknown id leaves the object as it was.
        switch (fieldId) {
            case (short)-18305:
                object.setOffers((List) value);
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
    public void setCompressedFieldValue(short fieldId, byte[] value, ReplaceOffersMessage object) {
        // Compressed input is discarded for every id.
        switch (fieldId) {
        }
    }

    @Override
    public ReplaceOffersMessage createNewInstance() {
        // Fresh message from the no-argument constructor on each call, with fields at their
        // defaults.
        return new ReplaceOffersMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, ReplaceOffersMessage object) {
        // Lazy-decoding input is discarded for every id, and the getter below returns null for
        // every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, ReplaceOffersMessage object) {
        switch (fieldId) {
        }
        return null;
    }
}
