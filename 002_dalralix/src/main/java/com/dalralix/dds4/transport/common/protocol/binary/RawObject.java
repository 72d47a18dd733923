package com.dalralix.dds4.transport.common.protocol.binary;

import java.util.Map;

/**
 * A message to send together with its bytes already encoded for some protocol versions, so that
 * one encoding serves many sessions. The class ids in those bytes are placeholders that each
 * session overwrites with its own ids.
 */
@SuppressWarnings("rawtypes")
public class RawObject {

    private final BinaryProtocolMessage message;
    private final Map<Integer, RawData> dataByVersion;

    public RawObject(BinaryProtocolMessage message, Map<Integer, RawData> dataByVersion) {
        this.message = message;
        this.dataByVersion = dataByVersion;
    }

    public BinaryProtocolMessage getMessage() {
        return message;
    }

    /**
     * The bytes encoded for this protocol version, or null when the message must be encoded.
     */
    public RawData getData(int protocolVersion) {
        return dataByVersion != null ? dataByVersion.get(protocolVersion) : null;
    }

    @Override
    public String toString() {
        return "RawObject(" + message + ")";
    }

    /**
     * Encoded bytes, with the positions of the class id placeholders in ascending order.
     */
    public static class RawData {

        private final Object data;
        private final Map<Integer, Class> deferredClassIdPositions;

        public RawData(byte[] data, Map<Integer, Class> deferredClassIdPositions) {
            this.data = data;
            this.deferredClassIdPositions = deferredClassIdPositions;
        }

        public Object getData() {
            return data;
        }

        public Map<Integer, Class> getDeferredClassIdPositions() {
            return deferredClassIdPositions;
        }
    }
}
