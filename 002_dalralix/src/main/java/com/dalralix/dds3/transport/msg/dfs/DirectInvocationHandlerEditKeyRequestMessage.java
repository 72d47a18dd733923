/*
 * Lets code that knows a field only by a short numeric id read and write the fields of an
 * EditKeyRequestMessage. init registers each field's name, id and boxed Java type through
 * addField. getFieldValue and setFieldValue then dispatch on those same ids to the message's
 * getters and setters, and createNewInstance supplies an empty message to fill. The compressed and
 * lazy-decoding accessors handle no id, so every field goes through the plain get and set path.
 * The id list in init and the case labels in both switches must stay identical, or a registered
 * field reads as null and is never set.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerEditKeyRequestMessage extends DirectInvocationHandler <EditKeyRequestMessage> {

    /**
     * Java serialization checks this value when a serialized handler is read back. Changing it
     * makes earlier serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 222000000057681631L;

    /**
     * Does no setup; the field table is built only when init is called.
     */
    public DirectInvocationHandlerEditKeyRequestMessage(){}

    /**
     * Registers twenty-four fields in turn. Every literal fits the short range, so the (short)
     * casts never truncate, and negative ids such as -24304 are as valid as positive ones.
     */
    public void init(){
        FieldInfo<?> fi = new FieldInfo<Long>("keyId", (short)15884, Long.class );
        this.addField( fi );
        fi = new FieldInfo<String>("name", (short)-24304, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("description", (short)30606, String.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("keyType", (short)23610, Long.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("executionPlace", (short)-16948, Long.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("executionPlatform", (short)-28975, Long.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("validityFrom", (short)958, Long.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("validityTo", (short)-18246, Long.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("sessionCount", (short)18463, Long.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("distributionType", (short)2320, Long.class );
        this.addField( fi );
        // price is the only BigDecimal field in this handler. setFieldValue casts to BigDecimal,
        // so a Double or String value under id 4726 fails with ClassCastException.
        fi = new FieldInfo<BigDecimal>("price", (short)4726, BigDecimal.class );
        this.addField( fi );
        fi = new FieldInfo<String>("currency", (short)-14690, String.class );
        this.addField( fi );
        // From wlEnvironmentKey on, each name keeps the same id in every handler shown that
        // carries it, for example userName 14530 and sessionId 28132.
        fi = new FieldInfo<String>("wlEnvironmentKey", (short)-28222, String.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("clientVersion", (short)-2729, Long.class );
        this.addField( fi );
        fi = new FieldInfo<String>("userName", (short)14530, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("sessionId", (short)28132, String.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class );
        this.addField( fi );
        fi = new FieldInfo<String>("userId", (short)-31160, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("requestId", (short)17261, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("sourceNode", (short)15729, String.class );
        this.addField( fi );
        fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class );
        this.addField( fi );
        fi = new FieldInfo<Long>("counter", (short)-23568, Long.class );
        this.addField( fi );
    }

    /**
     * Returns the boxed value of the field whose id matches, e.g. id 958 yields getValidityFrom()
     * and id -24304 yields getName(). An id not listed falls out of the switch and returns null,
     * the same result as a field whose getter returns null, so a caller cannot tell the two apart.
     */
    @Override
    public Object getFieldValue(short id, EditKeyRequestMessage msg){
        switch (id){
            case 15884:
                return msg.getKeyId();
            case -24304:
                return msg.getName();
            case 30606:
                return msg.getDescription();
            case 23610:
                return msg.getKeyType();
            case -16948:
                return msg.getExecutionPlace();
            case -28975:
                return msg.getExecutionPlatform();
            case 958:
                return msg.getValidityFrom();
            case -18246:
                return msg.getValidityTo();
            case 18463:
                return msg.getSessionCount();
            case 2320:
                return msg.getDistributionType();
            case 4726:
                return msg.getPrice();
            case -14690:
                return msg.getCurrency();
            case -28222:
                return msg.getWlEnvironmentKey();
            case -2729:
                return msg.getClientVersion();
            case 14530:
                return msg.getUserName();
            case 28132:
                return msg.getSessionId();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
        }
        return null;
    }

    /**
     * The switch has no cases, so every id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, EditKeyRequestMessage msg){
        switch (id){
        }
        return null;
    }

    /**
     * Casts value to the type registered for the id in init and hands it to the matching setter,
     * e.g. id 23610 with a Long calls setKeyType. A value of another type throws
     * ClassCastException at the cast. A null value passes the cast and reaches the setter. An
     * unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, EditKeyRequestMessage msg){
        switch (id){
            case 15884:
                msg.setKeyId((Long) value);
                break;
            case -24304:
                msg.setName((String) value);
                break;
            case 30606:
                msg.setDescription((String) value);
                break;
            case 23610:
                msg.setKeyType((Long) value);
                break;
            case -16948:
                msg.setExecutionPlace((Long) value);
                break;
            case -28975:
                msg.setExecutionPlatform((Long) value);
                break;
            case 958:
                msg.setValidityFrom((Long) value);
                break;
            case -18246:
                msg.setValidityTo((Long) value);
                break;
            case 18463:
                msg.setSessionCount((Long) value);
                break;
            case 2320:
                msg.setDistributionType((Long) value);
                break;
            case 4726:
                msg.setPrice((BigDecimal) value);
                break;
            case -14690:
                msg.setCurrency((String) value);
                break;
            case -28222:
                msg.setWlEnvironmentKey((String) value);
                break;
            case -2729:
                msg.setClientVersion((Long) value);
                break;
            case 14530:
                msg.setUserName((String) value);
                break;
            case 28132:
                msg.setSessionId((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
        }
    }

    /**
     * No case exists, so data is ignored for any id and msg is left unchanged.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] data, EditKeyRequestMessage msg){
        switch (id){
        }
    }

    /**
     * Returns a new, unfilled message on each call, which setFieldValue can then populate one
     * field at a time.
     */
    @Override
    public EditKeyRequestMessage createNewInstance(){
        return new EditKeyRequestMessage();
    }


    /**
     * No case exists, so this sets no field of the message.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] data, EditKeyRequestMessage msg){
        switch (id){
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, EditKeyRequestMessage msg){
        switch (id){
        }
        return null;
    }

}
