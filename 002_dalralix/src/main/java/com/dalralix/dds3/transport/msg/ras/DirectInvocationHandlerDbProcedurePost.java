/*
 * Maps binary-protocol field ids to the ten properties of a DbProcedurePost message. init records
 * each property's name, short id and type. getFieldValue and setFieldValue use the same ids to
 * reach the sql and parameters accessors and the common request getters and setters. The sql text
 * and the parameters map travel as plain field values with no compressed or lazily decoded form,
 * so those hooks have no cases. createNewInstance provides the empty message that the setters
 * fill.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

@SuppressWarnings("all")
public class DirectInvocationHandlerDbProcedurePost extends DirectInvocationHandler<DbProcedurePost> {

    /**
     * Fixed serialization id for this handler class.
     */
    private static final long serialVersionUID = 222000000061048180L;

    /**
     * Registers ten fields: sql and parameters first, then the eight request fields shared with
     * the other handlers here, with identical ids.
     */
    @Override
    public void init() {
        FieldInfo field;

        field = new FieldInfo<>("sql", (short) -21246, java.lang.String.class);
        this.addField(field);

        // Registered as the raw Map class, so key and value types are not recorded.
        field = new FieldInfo<>("parameters", (short) -15774, java.util.Map.class);
        this.addField(field);

        field = new FieldInfo<>("synchRequestId", (short) -29489, java.lang.Long.class);
        this.addField(field);

        field = new FieldInfo<>("userId", (short) -31160, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("requestId", (short) 17261, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("accountLoginId", (short) 9208, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceNode", (short) 15729, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("sourceServiceType", (short) -23478, java.lang.String.class);
        this.addField(field);

        field = new FieldInfo<>("timestamp", (short) -28332, java.lang.Long.class);
        this.addField(field);

        field = new FieldInfo<>("counter", (short) -23568, java.lang.Long.class);
        this.addField(field);

    }

    /**
     * For example, (short) -21246 returns msg.getSql() and (short) -15774 returns
     * msg.getParameters(); unknown ids return null.
     */
    @Override
    public Object getFieldValue(short fieldId, DbProcedurePost msg) {
        switch (fieldId) {
            case (short) -21246:
                return msg.getSql();

            case (short) -15774:
                return msg.getParameters();

            case (short) -29489:
                return msg.getSynchRequestId();

            case (short) -31160:
                return msg.getUserId();

            case (short) 17261:
                return msg.getRequestId();

            case (short) 9208:
                return msg.getAccountLoginId();

            case (short) 15729:
                return msg.getSourceNode();

            case (short) -23478:
                return msg.getSourceServiceType();

            case (short) -28332:
                return msg.getTimestamp();

            case (short) -23568:
                return msg.getCounter();

            default:
                return null;
        }
    }

    /**
     * Returns null for every id, because no field is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DbProcedurePost msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }

    /**
     * Each cast matches the type registered in init. A mismatch throws ClassCastException, and
     * null reaches the setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DbProcedurePost msg) {
        switch (fieldId) {
            case (short) -21246:
                msg.setSql((java.lang.String) value);
                break;

            // With the raw Map cast, keys and values are not type-checked.
            case (short) -15774:
                msg.setParameters((java.util.Map) value);
                break;

            case (short) -29489:
                msg.setSynchRequestId((java.lang.Long) value);
                break;

            case (short) -31160:
                msg.setUserId((java.lang.String) value);
                break;

            case (short) 17261:
                msg.setRequestId((java.lang.String) value);
                break;

            case (short) 9208:
                msg.setAccountLoginId((java.lang.String) value);
                break;

            case (short) 15729:
                msg.setSourceNode((java.lang.String) value);
                break;

            case (short) -23478:
                msg.setSourceServiceType((java.lang.String) value);
                break;

            case (short) -28332:
                msg.setTimestamp((java.lang.Long) value);
                break;

            case (short) -23568:
                msg.setCounter((java.lang.Long) value);
                break;

            // Unknown ids are ignored.
            default:
                break;
        }
    }

    /**
     * There are no cases, so compressed bytes are discarded for every id.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DbProcedurePost msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns a new empty message on each call.
     */
    @Override
    public DbProcedurePost createNewInstance() {
        return new DbProcedurePost();
    }

    /**
     * Ignores the bytes for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DbProcedurePost msg) {
        switch (fieldId) {

            default:
                break;
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DbProcedurePost msg) {
        switch (fieldId) {

            default:
                return null;
        }
    }
}
