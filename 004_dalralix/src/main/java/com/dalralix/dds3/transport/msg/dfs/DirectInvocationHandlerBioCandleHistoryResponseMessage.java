/*
 * Gives the binary transport identifier-based access to the ten fields of a
 * BioCandleHistoryResponseMessage. init registers each field's name, identifier and value class,
 * and getFieldValue and setFieldValue switch on those identifiers to call the matching getter or
 * setter. createNewInstance provides the object to fill. The compressed and lazy-decoding hooks
 * have empty switches and do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerBioCandleHistoryResponseMessage extends DirectInvocationHandler<BioCandleHistoryResponseMessage> {

    /**
     * Fixed serialization id for this handler class; changing it breaks deserialization of
     * instances stored with the old value.
     */
    private static final long serialVersionUID = 222000001556603001L;

    /**
     * Registers ten fields. symbol keeps the identifier -23150 used by the request handler, and
     * the shared fields keep their common identifiers.
     */
    public void init() {
        FieldInfo fi;

        fi = new FieldInfo("symbol", (short) -23150, String.class);
        addField(fi);

        // candles is registered only as the raw List class, so its element type is never checked
        // here.
        fi = new FieldInfo("candles", (short) 4433, List.class);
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
    public Object getFieldValue(short fd, BioCandleHistoryResponseMessage msg) {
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
            case (short) 4433:
                return msg.getCandles();
            case (short) 9208:
                return msg.getAccountLoginId();
            case (short) 15729:
                return msg.getSourceNode();
            case (short) 17261:
                return msg.getRequestId();
        }

        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fd, BioCandleHistoryResponseMessage msg) {
        switch (fd) {
        }

        return null;
    }

    @Override
    public void setFieldValue(short fd, Object obj, BioCandleHistoryResponseMessage msg) {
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
            case (short) 4433:
                // The cast to raw List only checks that obj is a List; its elements are not
                // checked, so wrong element types surface later, wherever the candles are read.
                msg.setCandles((List) obj);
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
        }
    }

    @Override
    public void setCompressedFieldValue(short fd, byte[] val, BioCandleHistoryResponseMessage msg) {
        // No cases: val is ignored.
        switch (fd) {
        }
    }

    @Override
    public BioCandleHistoryResponseMessage createNewInstance() {
        return new BioCandleHistoryResponseMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short identifier, byte[] buffer, BioCandleHistoryResponseMessage message) {
        // No cases, so the buffer is ignored.
        switch (identifier) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short identifier, BioCandleHistoryResponseMessage message) {
        // No cases; returns null for any identifier.
        switch (identifier) {
        }

        return null;
    }
}
