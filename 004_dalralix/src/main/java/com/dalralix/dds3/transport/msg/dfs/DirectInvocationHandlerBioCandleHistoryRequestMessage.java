/*
 * Maps the eleven fields of a BioCandleHistoryRequestMessage to short identifiers so the binary
 * transport can read and write them through direct getter and setter calls. init declares each
 * field's name, identifier and value class, and getFieldValue and setFieldValue dispatch on the
 * same identifiers. The compressed and lazy-decoding hooks have empty switches and do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBioCandleHistoryRequestMessage extends DirectInvocationHandler<BioCandleHistoryRequestMessage> {

    /**
     * Fixed serialization id for this handler class; changing it makes previously serialized
     * instances unreadable by Java deserialization.
     */
    private static final long serialVersionUID = 221999998406341669L;

    /**
     * The shared fields, synchRequestId through counter, use the same identifiers as in the other
     * two handlers here; for example, userId is -31160 in all three. Only symbol (-23150), from
     * (-10102) and to (24485) are specific to this message.
     */
    public void init() {
        FieldInfo fi;

        fi = new FieldInfo("symbol", (short) -23150, String.class);
        addField(fi);

        // "from" and "to" are both Long. The (Long) casts for -10102 and 24485 in setFieldValue
        // depend on this, so a type change must be made in both places.
        fi = new FieldInfo("from", (short) -10102, Long.class);
        addField(fi);

        fi = new FieldInfo("to", (short) 24485, Long.class);
        addField(fi);

        fi = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fi);

        fi = new FieldInfo("userId", (short) -31160, String.class);
        addField(fi);

        fi = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fi);

        fi = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fi);

        fi = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fi);

        fi = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fi);

        fi = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fi);

        fi = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fi);

    }

    @Override
    public Object getFieldValue(short fd, BioCandleHistoryRequestMessage msg) {
        switch (fd) {
            case (short) -31160:
                return msg.getUserId();
            case (short) -29489:
                return msg.getSynchRequestId();
            case (short) -28332:
                return msg.getTimestamp();
            case (short) -23568:
                return msg.getCounter();
            case (short) -23478:
                return msg.getSourceServiceType();
            case (short) -23150:
                return msg.getSymbol();
            case (short) -10102:
                return msg.getFrom();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) 17261:
                return msg.getRequestId();
            case (short) 24485:
                return msg.getTo();
        }

        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fd, BioCandleHistoryRequestMessage msg) {
        switch (fd) {
        }

        return null;
    }

    @Override
    public void setFieldValue(short fd, Object obj, BioCandleHistoryRequestMessage msg) {
        switch (fd) {
            case (short) -31160:
                msg.setUserId((String) obj);
                break;
            case (short) -29489:
                msg.setSynchRequestId((Long) obj);
                break;
            case (short) -28332:
                msg.setTimestamp((Long) obj);
                break;
            case (short) -23568:
                msg.setCounter((Long) obj);
                break;
            case (short) -23478:
                msg.setSourceServiceType((String) obj);
                break;
            case (short) -23150:
                msg.setSymbol((String) obj);
                break;
            case (short) -10102:
                msg.setFrom((Long) obj);
                break;
            case (short) 9208:
                msg.setAccountLoginId((String) obj);
                break;
            case (short) 15729:
                msg.setSourceNode((String) obj);
                break;
            case (short) 17261:
                msg.setRequestId((String) obj);
                break;
            case (short) 24485:
                msg.setTo((Long) obj);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fd, byte[] val, BioCandleHistoryRequestMessage msg) {
        // No cases, so val is ignored.
        switch (fd) {
        }
    }

    @Override
    public BioCandleHistoryRequestMessage createNewInstance() {
        return new BioCandleHistoryRequestMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short identifier, byte[] buffer, BioCandleHistoryRequestMessage message) {
        // No cases: the buffer is ignored for every identifier.
        switch (identifier) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short identifier, BioCandleHistoryRequestMessage message) {
        // No cases; always returns null.
        switch (identifier) {
        }

        return null;
    }
}
