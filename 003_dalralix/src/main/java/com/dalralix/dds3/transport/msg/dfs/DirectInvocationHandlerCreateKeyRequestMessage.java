/*
 * Binds the twenty-four fields of CreateKeyRequestMessage to short ids -32768 through -32745 for
 * the binary DirectInvocationHandler. The first twelve fields (fileHeaderId through currency) are
 * specific to this request. They are followed by schemaName, wlEnvironmentKey and clientVersion,
 * and then by the header fields shared with the other messages. init records each field's name, id
 * and class. getFieldValue and setFieldValue translate an id into a getter or a setter call on a
 * target message. Most numeric fields are Long, and price is a BigDecimal, and each setter cast
 * enforces exactly that class.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateKeyRequestMessage extends DirectInvocationHandler<CreateKeyRequestMessage> {

    /**
     * Serialization version of this handler class; Java refuses to deserialize an instance whose
     * stored value differs.
     */
    private static final long serialVersionUID = 221999998311004589l;

    /**
     * The ids are positional: fileHeaderId is -32768, price, the eleventh field, is -32768 + 10 =
     * -32758, and timestamp, the twenty-fourth, is -32768 + 23 = -32745. Adding, removing or
     * reordering a registration shifts all later ids, so the switch cases in getFieldValue and
     * setFieldValue must change in the same way.
     */
    public void init() {
        // Raw type allows Long, String and BigDecimal descriptors to share this one variable.
        FieldInfo f = null;
        f = new FieldInfo<Long>("fileHeaderId", (short) -32768, Long.class);
        addField(f);
        f = new FieldInfo<String>("name", (short) -32767, String.class);
        addField(f);
        f = new FieldInfo<String>("description", (short) -32766, String.class);
        addField(f);
        // keyType, executionPlace, executionPlatform and distributionType are carried as Long
        // numbers; this handler does not check their range or meaning.
        f = new FieldInfo<Long>("keyType", (short) -32765, Long.class);
        addField(f);
        f = new FieldInfo<Long>("executionPlace", (short) -32764, Long.class);
        addField(f);
        f = new FieldInfo<Long>("executionPlatform", (short) -32763, Long.class);
        addField(f);
        // validityFrom and validityTo are independent Long fields; nothing here checks that one
        // precedes the other.
        f = new FieldInfo<Long>("validityFrom", (short) -32762, Long.class);
        addField(f);
        f = new FieldInfo<Long>("validityTo", (short) -32761, Long.class);
        addField(f);
        f = new FieldInfo<Long>("sessionCount", (short) -32760, Long.class);
        addField(f);
        f = new FieldInfo<Long>("distributionType", (short) -32759, Long.class);
        addField(f);
        // Written fully qualified because java.math.BigDecimal is not imported; the same class
        // must appear in the cast in setFieldValue.
        f = new FieldInfo<java.math.BigDecimal>("price", (short) -32758, java.math.BigDecimal.class);
        addField(f);
        f = new FieldInfo<String>("currency", (short) -32757, String.class);
        addField(f);
        f = new FieldInfo<String>("schemaName", (short) -32756, String.class);
        addField(f);
        f = new FieldInfo<String>("wlEnvironmentKey", (short) -32755, String.class);
        addField(f);
        f = new FieldInfo<Long>("clientVersion", (short) -32754, Long.class);
        addField(f);
        f = new FieldInfo<String>("userName", (short) -32753, String.class);
        addField(f);
        f = new FieldInfo<String>("sessionId", (short) -32752, String.class);
        addField(f);
        f = new FieldInfo<Long>("synchRequestId", (short) -32751, Long.class);
        addField(f);
        f = new FieldInfo<String>("userId", (short) -32750, String.class);
        addField(f);
        f = new FieldInfo<String>("requestId", (short) -32749, String.class);
        addField(f);
        f = new FieldInfo<String>("accountLoginId", (short) -32748, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceNode", (short) -32747, String.class);
        addField(f);
        f = new FieldInfo<String>("sourceServiceType", (short) -32746, String.class);
        addField(f);
        f = new FieldInfo<Long>("timestamp", (short) -32745, Long.class);
        addField(f);

    }

    /**
     * Switches on the id and returns that field's getter result. Any id outside -32768..-32745
     * falls through to null.
     */
    public Object getFieldValue(short fieldId, CreateKeyRequestMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                return target.getFileHeaderId();
                
            case (short) -32767:
                return target.getName();
                
            case (short) -32766:
                return target.getDescription();
                
            case (short) -32765:
                return target.getKeyType();
                
            case (short) -32764:
                return target.getExecutionPlace();
                
            case (short) -32763:
                return target.getExecutionPlatform();
                
            case (short) -32762:
                return target.getValidityFrom();
                
            case (short) -32761:
                return target.getValidityTo();
                
            case (short) -32760:
                return target.getSessionCount();
                
            case (short) -32759:
                return target.getDistributionType();
                
            // price is returned as whatever BigDecimal the message holds, so scale and precision
            // pass through unchanged.
            case (short) -32758:
                return target.getPrice();
                
            case (short) -32757:
                return target.getCurrency();
                
            case (short) -32756:
                return target.getSchemaName();
                
            case (short) -32755:
                return target.getWlEnvironmentKey();
                
            case (short) -32754:
                return target.getClientVersion();
                
            case (short) -32753:
                return target.getUserName();
                
            case (short) -32752:
                return target.getSessionId();
                
            case (short) -32751:
                return target.getSynchRequestId();
                
            case (short) -32750:
                return target.getUserId();
                
            case (short) -32749:
                return target.getRequestId();
                
            case (short) -32748:
                return target.getAccountLoginId();
                
            case (short) -32747:
                return target.getSourceNode();
                
            case (short) -32746:
                return target.getSourceServiceType();
                
            case (short) -32745:
                return target.getTimestamp();
        }
        return null;
    }

    /**
     * No field has a compressed encoding, so every id yields null.
     */
    public byte[] getCompressedFieldValue(short fieldId, CreateKeyRequestMessage target) {
        switch(fieldId)
        {
        }
        return null;
    }

    /**
     * Casts the value to the declared class and calls the setter, returning straight after it.
     * Numeric ids need a boxed Long, so for sessionCount (id -32760) the value 3L is accepted but
     * the Integer 3 throws ClassCastException. A null value passes any cast and reaches the setter
     * as is, and an unknown id leaves target unchanged.
     */
    public void setFieldValue(short fieldId, Object value, CreateKeyRequestMessage target) {
        switch(fieldId)
        {
            case (short) -32768:
                target.setFileHeaderId((Long)value);
                return;
                
            case (short) -32767:
                target.setName((String)value);
                return;
                
            case (short) -32766:
                target.setDescription((String)value);
                return;
                
            case (short) -32765:
                target.setKeyType((Long)value);
                return;
                
            case (short) -32764:
                target.setExecutionPlace((Long)value);
                return;
                
            case (short) -32763:
                target.setExecutionPlatform((Long)value);
                return;
                
            case (short) -32762:
                target.setValidityFrom((Long)value);
                return;
                
            case (short) -32761:
                target.setValidityTo((Long)value);
                return;
                
            case (short) -32760:
                target.setSessionCount((Long)value);
                return;
                
            case (short) -32759:
                target.setDistributionType((Long)value);
                return;
                
            case (short) -32758:
                // Only a BigDecimal passes this cast; a Double or a String representation of the
                // price throws ClassCastException.
                target.setPrice((java.math.BigDecimal)value);
                return;
                
            case (short) -32757:
                target.setCurrency((String)value);
                return;
                
            case (short) -32756:
                target.setSchemaName((String)value);
                return;
                
            case (short) -32755:
                target.setWlEnvironmentKey((String)value);
                return;
                
            case (short) -32754:
                target.setClientVersion((Long)value);
                return;
                
            case (short) -32753:
                target.setUserName((String)value);
                return;
                
            case (short) -32752:
                target.setSessionId((String)value);
                return;
                
            case (short) -32751:
                target.setSynchRequestId((Long)value);
                return;
                
            case (short) -32750:
                target.setUserId((String)value);
                return;
                
            case (short) -32749:
                target.setRequestId((String)value);
                return;
                
            case (short) -32748:
                target.setAccountLoginId((String)value);
                return;
                
            case (short) -32747:
                target.setSourceNode((String)value);
                return;
                
            case (short) -32746:
                target.setSourceServiceType((String)value);
                return;
                
            case (short) -32745:
                target.setTimestamp((Long)value);
                return;
                
        }
    }

    /**
     * The switch has no cases, so compressed values are discarded for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CreateKeyRequestMessage target) {
        switch(fieldId)
        {
        }
    }

    /**
     * Produces an empty request that setFieldValue can fill in by id.
     */
    @Override
    public CreateKeyRequestMessage createNewInstance() {
        return new CreateKeyRequestMessage();
    }
}
