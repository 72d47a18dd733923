package com.dalralix.dds4.transport.common.protocol.mina;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Cuts the byte stream of a session into frames: a 4-byte big-endian length, then that many
 * bytes. Bytes of a frame that has not fully arrived are kept for the next read.
 */
public class TransportMessageFactory {

    private final int maxMessageSize;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public TransportMessageFactory(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    /**
     * Takes what the stream has, and returns the body of the next complete frame, or null when no
     * frame is complete yet.
     */
    public synchronized byte[] getProtocolBytes(DataInputStream dis, IoSessionState sessionState) throws IOException {
        byte[] buf = new byte[4096];
        for (int n = dis.available() > 0 ? dis.read(buf) : -1; n > 0; n = dis.available() > 0 ? dis.read(buf) : -1) {
            pending.write(buf, 0, n);
        }
        if (pending.size() < 4) {
            return null;
        }
        byte[] data = pending.toByteArray();
        int length = (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
        if (length < 0 || length > maxMessageSize) {
            throw new IOException("Frame length " + length + " is out of range, maximum " + maxMessageSize);
        }
        if (data.length < 4 + length) {
            return null;
        }
        byte[] frame = new byte[length];
        System.arraycopy(data, 4, frame, 0, length);
        pending.reset();
        pending.write(data, 4 + length, data.length - 4 - length);
        return frame;
    }
}
