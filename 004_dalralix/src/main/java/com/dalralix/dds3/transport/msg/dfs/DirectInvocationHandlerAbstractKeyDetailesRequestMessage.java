/*
 * Maps each field of AbstractKeyDetailesRequestMessage to a short numeric id for the binary
 * transport layer. init registers the name, id and Java type of each field through addField, and
 * getFieldValue and setFieldValue turn an id into the matching getter or setter call. The eleven
 * key-detail fields come first, then the twelve base request fields from wlEnvironmentKey to
 * counter, which use the same ids as in the other storage request handlers. The compressed and
 * lazy-decoding hooks have only a default branch, so every field here is handled as a plain value.
 * createNewInstance supplies an empty object that setFieldValue can then fill.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerAbstractKeyDetailesRequestMessage extends
    DirectInvocationHandler<AbstractKeyDetailesRequestMessage> {

    /**
     * Stream identifier used when this handler is serialized; it must stay fixed for forms
     * serialized earlier to load.
     */
    private static final long serialVersionUID = 221999998270367334L;

    /**
     * Each FieldInfo pairs a field name with its id and declared type. The id must equal the case
     * label used in getFieldValue and setFieldValue, and the type must agree with the cast in
     * setFieldValue. Otherwise the field reads back as null, or setting it throws
     * ClassCastException.
     */
    public void init() {
        // The (short) casts keep every id within the short range of -32768 to 32767, and the
        // switch case labels compare against the same values.
        FieldInfo<?> info = new FieldInfo("name",(short) -24304, String.class);
        addField(info);
        info = new FieldInfo("description",(short) 30606, String.class);
        addField(info);
        info = new FieldInfo("keyType",(short) 23610, Long.class);
        addField(info);
        info = new FieldInfo("executionPlace",(short) -16948, Long.class);
        addField(info);
        info = new FieldInfo("executionPlatform",(short) -28975, Long.class);
        addField(info);
        info = new FieldInfo("validityFrom",(short) 958, Long.class);
        addField(info);
        info = new FieldInfo("validityTo",(short) -18246, Long.class);
        addField(info);
        info = new FieldInfo("sessionCount",(short) 18463, Long.class);
        addField(info);
        info = new FieldInfo("distributionType",(short) 2320, Long.class);
        addField(info);
        // price is the only BigDecimal field, which is why java.math.BigDecimal is imported.
        info = new FieldInfo("price",(short) 4726, BigDecimal.class);
        addField(info);
        info = new FieldInfo("currency",(short) -14690, String.class);
        addField(info);
        // From here on the base request fields are registered under the same ids as in
        // DirectInvocationHandlerAbstractStorageRequestMessage, so each base field keeps one id
        // across these handlers.
        info = new FieldInfo("wlEnvironmentKey",(short) -28222, String.class);
        addField(info);
        info = new FieldInfo("clientVersion",(short) -2729, Long.class);
        addField(info);
        info = new FieldInfo("userName",(short) 14530, String.class);
        addField(info);
        info = new FieldInfo("sessionId",(short) 28132, String.class);
        addField(info);
        info = new FieldInfo("synchRequestId",(short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId",(short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId",(short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId",(short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode",(short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType",(short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp",(short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter",(short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short id, AbstractKeyDetailesRequestMessage object) {
        // The short id is widened to int for the switch; Java rejects duplicate case labels at
        // compile time, so two fields cannot share an id within this method.
        switch(id) {
            case -24304:
                return object.getName();
            case 30606:
                return object.getDescription();
            case 23610:
                return object.getKeyType();
            case -16948:
                return object.getExecutionPlace();
            case -28975:
                return object.getExecutionPlatform();
            case 958:
                return object.getValidityFrom();
            case -18246:
                return object.getValidityTo();
            case 18463:
                return object.getSessionCount();
            case 2320:
                return object.getDistributionType();
            case 4726:
                return object.getPrice();
            case -14690:
                return object.getCurrency();
                case -28222:
                return object.getWlEnvironmentKey();
                case -2729:
                return object.getClientVersion();
                case 14530:
                return object.getUserName();
                case 28132:
                return object.getSessionId();
                case -29489:
                return object.getSynchRequestId();
                case -31160:
                return object.getUserId();
                case 17261:
                return object.getRequestId();
                case 9208:
                return object.getAccountLoginId();
                case 15729:
                return object.getSourceNode();
                case -23478:
                return object.getSourceServiceType();
                case -28332:
                return object.getTimestamp();
                case -23568:
                return object.getCounter();
                }
        // Ids not listed fall through to null, which a caller cannot tell apart from a registered
        // field whose value is null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, AbstractKeyDetailesRequestMessage object) {
        // No field is read in compressed form: every id, known or not, yields null.
        switch(id) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short id, Object value, AbstractKeyDetailesRequestMessage object) {
        // Each cast follows the type registered in init. A value of another type throws
        // ClassCastException, and a null value passes any cast and reaches the setter as null.
        // Unlisted ids leave the object unchanged.
        switch(id) {
            case -24304:
                object.setName((String)value);
                break;
            case 30606:
                object.setDescription((String)value);
                break;
            case 23610:
                // Long fields such as keyType must arrive boxed as Long; an Integer value fails
                // the cast even when the number would fit.
                object.setKeyType((Long)value);
                break;
            case -16948:
                object.setExecutionPlace((Long)value);
                break;
            case -28975:
                object.setExecutionPlatform((Long)value);
                break;
            case 958:
                object.setValidityFrom((Long)value);
                break;
            case -18246:
                object.setValidityTo((Long)value);
                break;
            case 18463:
                object.setSessionCount((Long)value);
                break;
            case 2320:
                object.setDistributionType((Long)value);
                break;
            case 4726:
                object.setPrice((BigDecimal)value);
                break;
            case -14690:
                object.setCurrency((String)value);
                break;
                case -28222:
                object.setWlEnvironmentKey((String)value);
                break;
                case -2729:
                object.setClientVersion((Long)value);
                break;
                case 14530:
                object.setUserName((String)value);
                break;
                case 28132:
                object.setSessionId((String)value);
                break;
                case -29489:
                object.setSynchRequestId((Long)value);
                break;
                case -31160:
                object.setUserId((String)value);
                break;
                case 17261:
                object.setRequestId((String)value);
                break;
                case 9208:
                object.setAccountLoginId((String)value);
                break;
                case 15729:
                object.setSourceNode((String)value);
                break;
                case -23478:
                object.setSourceServiceType((String)value);
                break;
                case -28332:
                object.setTimestamp((Long)value);
                break;
                case -23568:
                object.setCounter((Long)value);
                    break;
            }
    }


    @Override
    public void setCompressedFieldValue(short id, byte[] value, AbstractKeyDetailesRequestMessage object) {
        // Compressed input is ignored for every id, the counterpart of getCompressedFieldValue
        // returning null.
        switch(id) {
            default:
                return;
        }
    }

    /**
     * Creates a new instance.
     */
    @Override
    public AbstractKeyDetailesRequestMessage createNewInstance() {
        // Returns a new object on each call, so instances filled through setFieldValue are never
        // shared with each other.
        return new AbstractKeyDetailesRequestMessage();
    }


    /**
     * Sets field lazy decode value by unique id.
     */
    public void setLazyDecodingFieldValue(short id, byte[] value, AbstractKeyDetailesRequestMessage object) {
        // No field uses lazy decoding, so the raw bytes are dropped for every id.
        switch (id) { default:
                        return;
                }
    }

    /**
     * Returns lazy field value.
     */
    public byte[] getLazyDecodingFieldValue(short id, AbstractKeyDetailesRequestMessage object) {
        // Returns null for every id, the counterpart of setLazyDecodingFieldValue ignoring its
        // input.
        switch (id) { default:
                        return null;
                }
    }
}
