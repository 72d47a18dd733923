/*
 * Exposes the 23 fields of AbstractKeyDetailesRequestMessage under short ids for id-based reading
 * and writing. The first thirteen belong to this message and include a BigDecimal price. The last
 * ten repeat the names, ids and types that the AbstractDFSMessage handler registers, so the same
 * id names the same field in both handlers. init registers every field through addField, and
 * getFieldValue and setFieldValue switch on those ids to reach the matching accessor.
 * createNewInstance creates the empty target, and the compressed and lazy-decoding hooks have no
 * cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerAbstractKeyDetailesRequestMessage extends DirectInvocationHandler<AbstractKeyDetailesRequestMessage> {
    /**
     * Serialization version of this handler; a changed value makes previously serialized handlers
     * unreadable.
     */
    private static final long serialVersionUID = 221999998270367334L;

    public DirectInvocationHandlerAbstractKeyDetailesRequestMessage() {
        super();
    }

    @Override
    public void init() {
        // Every id registered here must reappear, with the same value, as a case in both
        // getFieldValue and setFieldValue; Java rejects duplicate case labels, so the switches
        // cannot map two fields to one id.
        FieldInfo<?> o = new FieldInfo<String>("name", (short) -24304, String.class);
        addField(o);
        o = new FieldInfo<String>("description", (short) 30606, String.class);
        addField(o);
        // Fields registered as Long are exchanged as boxed Long objects through both switches.
        o = new FieldInfo<Long>("keyType", (short) 23610, Long.class);
        addField(o);
        o = new FieldInfo<Long>("executionPlace", (short) -16948, Long.class);
        addField(o);
        o = new FieldInfo<Long>("executionPlatform", (short) -28975, Long.class);
        addField(o);
        o = new FieldInfo<Long>("validityFrom", (short) 958, Long.class);
        addField(o);
        o = new FieldInfo<Long>("validityTo", (short) -18246, Long.class);
        addField(o);
        o = new FieldInfo<Long>("sessionCount", (short) 18463, Long.class);
        addField(o);
        o = new FieldInfo<Long>("distributionType", (short) 2320, Long.class);
        addField(o);
        // price is the only field whose type is neither String nor Long, so setFieldValue casts
        // its value to BigDecimal.
        o = new FieldInfo<BigDecimal>("price", (short) 4726, BigDecimal.class);
        addField(o);
        o = new FieldInfo<String>("currency", (short) -14690, String.class);
        addField(o);
        o = new FieldInfo<String>("wlEnvironmentKey", (short) -28222, String.class);
        addField(o);
        o = new FieldInfo<Long>("clientVersion", (short) -2729, Long.class);
        addField(o);
        // From here to the end, name, id and type match the AbstractDFSMessage handler entry for
        // entry.
        o = new FieldInfo<String>("userName", (short) 14530, String.class);
        addField(o);
        o = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        addField(o);
        o = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(o);
        o = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(o);
        o = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(o);
        o = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(o);
        o = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(o);
        o = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(o);
        o = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(o);
        o = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(o);
    }

    @Override
    public Object getFieldValue(short fieldId, AbstractKeyDetailesRequestMessage object) {
        // Returns each value in its registered boxed type; an id not listed falls through to null,
        // the same result as a null field.
        switch (fieldId) {
            case (short) -24304:
                return object.getName();
            case (short) 30606:
                return object.getDescription();
            case (short) 23610:
                return object.getKeyType();
            case (short) -16948:
                return object.getExecutionPlace();
            case (short) -28975:
                return object.getExecutionPlatform();
            case (short) 958:
                return object.getValidityFrom();
            case (short) -18246:
                return object.getValidityTo();
            case (short) 18463:
                return object.getSessionCount();
            case (short) 2320:
                return object.getDistributionType();
            case (short) 4726:
                return object.getPrice();
            case (short) -14690:
                return object.getCurrency();
            case (short) -28222:
                return object.getWlEnvironmentKey();
            case (short) -2729:
                return object.getClientVersion();
            case (short) 14530:
                return object.getUserName();
            case (short) 28132:
                return object.getSessionId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -31160:
                return object.getUserId();
            case (short) 17261:
                return object.getRequestId();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, AbstractKeyDetailesRequestMessage object) {
        // No compressed fields are registered, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, AbstractKeyDetailesRequestMessage object) {
        // Each branch casts to the type registered in init. A mismatched type throws
        // ClassCastException, null is passed through to the setter, and an id with no case is
        // ignored.
        switch (fieldId) {
            case (short) -24304:
                object.setName((String) value);
                return;
            case (short) 30606:
                object.setDescription((String) value);
                return;
            case (short) 23610:
                // Requires an actual Long: an Integer fails the cast even when its number would
                // fit.
                object.setKeyType((Long) value);
                return;
            case (short) -16948:
                object.setExecutionPlace((Long) value);
                return;
            case (short) -28975:
                object.setExecutionPlatform((Long) value);
                return;
            case (short) 958:
                object.setValidityFrom((Long) value);
                return;
            case (short) -18246:
                object.setValidityTo((Long) value);
                return;
            case (short) 18463:
                object.setSessionCount((Long) value);
                return;
            case (short) 2320:
                object.setDistributionType((Long) value);
                return;
            case (short) 4726:
                // The value must already be a BigDecimal; a Double or String holding the same
                // number throws ClassCastException.
                object.setPrice((BigDecimal) value);
                return;
            case (short) -14690:
                object.setCurrency((String) value);
                return;
            case (short) -28222:
                object.setWlEnvironmentKey((String) value);
                return;
            case (short) -2729:
                object.setClientVersion((Long) value);
                return;
            // These setters for the shared fields behave exactly like their counterparts in the
            // AbstractDFSMessage handler.
            case (short) 14530:
                object.setUserName((String) value);
                return;
            case (short) 28132:
                object.setSessionId((String) value);
                return;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                return;
            case (short) -31160:
                object.setUserId((String) value);
                return;
            case (short) 17261:
                object.setRequestId((String) value);
                return;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                return;
            case (short) 15729:
                object.setSourceNode((String) value);
                return;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                return;
            case (short) -28332:
                object.setTimestamp((Long) value);
                return;
            case (short) -23568:
                object.setCounter((Long) value);
                return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, AbstractKeyDetailesRequestMessage object) {
        // Without compressed fields, the supplied bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public AbstractKeyDetailesRequestMessage createNewInstance() {
        // Returns a new empty message that only setFieldValue, using the ids from init, fills in.
        return new AbstractKeyDetailesRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, AbstractKeyDetailesRequestMessage object) {
        // No lazy-decoding fields are defined, so the bytes are dropped whatever the id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, AbstractKeyDetailesRequestMessage object) {
        // Returns null for every id, because no field has lazy decoding.
        switch (fieldId) {
        }
        return null;
    }

}
