/*
 * Converts its message type to and from id-keyed values for the DirectInvocationHandler base. Its
 * ten fields, destination, time and the shared request fields, carry the same names, ids and types
 * as in the TickWrittenMessage handler. init registers them, and getFieldValue and setFieldValue
 * dispatch on the ids. The compressed and lazy-decoding accessors accept no field.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerYahooSplitExecutedMessage extends
    DirectInvocationHandler<YahooSplitExecutedMessage> {

    /**
     * Java serialization checks this value, so altering it makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 221999999532966892L;

    /**
     * The short casts keep every value, since all ids lie between -32768 and 32767. time uses
     * primitive long.class, while synchRequestId, timestamp and counter use Long.class.
     */
    public void init() {
        FieldInfo<?> field = null;

        field = new FieldInfo("destination", (short)21355, String.class);
        this.addField(field);
        field = new FieldInfo("time", (short)28401, long.class);
        this.addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(field);
        field = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(field);
        field = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(field);
        field = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(field);
        field = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(field);
        field = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(field);
    }

    /**
     * Case labels are ordered by id, and any id not registered in init falls to default and
     * returns null. For example, 28401 returns getTime() but 28400 returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, YahooSplitExecutedMessage obj) {
        switch (fieldId) {
            case -31160:
                return obj.getUserId();
            case -29489:
                return obj.getSynchRequestId();
            case -28332:
                return obj.getTimestamp();
            case -23568:
                return obj.getCounter();
            case -23478:
                return obj.getSourceServiceType();
            case 9208:
                return obj.getAccountLoginId();
            case 15729:
                return obj.getSourceNode();
            case 17261:
                return obj.getRequestId();
            case 21355:
                return obj.getDestination();
            case 28401:
                return obj.getTime();
            default:
                return null;
        }
    }

    /**
     * Every id lands in default and gets null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, YahooSplitExecutedMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }

    /**
     * Each value is cast to its registered class before the setter runs. time needs a Long, so
     * passing an Integer throws ClassCastException, and ids with no case leave obj untouched.
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, YahooSplitExecutedMessage obj) {
        switch (fieldId) {
            case -31160:
                obj.setUserId((String) fieldValue);
                break;
            case -29489:
                obj.setSynchRequestId((Long) fieldValue);
                break;
            case -28332:
                obj.setTimestamp((Long) fieldValue);
                break;
            case -23568:
                obj.setCounter((Long) fieldValue);
                break;
            case -23478:
                obj.setSourceServiceType((String) fieldValue);
                break;
            case 9208:
                obj.setAccountLoginId((String) fieldValue);
                break;
            case 15729:
                obj.setSourceNode((String) fieldValue);
                break;
            case 17261:
                obj.setRequestId((String) fieldValue);
                break;
            case 21355:
                obj.setDestination((String) fieldValue);
                break;
            case 28401:
                obj.setTime((Long) fieldValue);
                break;
        }
    }

    /**
     * Returns at once for every id, so obj is not modified.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue,
        YahooSplitExecutedMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * A new instance is made on each call.
     */
    @Override
    public YahooSplitExecutedMessage createNewInstance() {
        return new YahooSplitExecutedMessage();
    }

    /**
     * No lazy field exists, so each id is ignored.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue,
        YahooSplitExecutedMessage obj) {
        switch (fieldId) {
            default:
                return;
        }
    }

    /**
     * Returns null for every id, pairing with the lazy setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, YahooSplitExecutedMessage obj) {
        switch (fieldId) {
            default:
                return null;
        }
    }
}
