/*
 * Checks how the frame reader cuts a byte stream into frames, with partial reads carried across
 * calls in an IoSessionState. Each frame is a four-byte length followed by that many payload
 * bytes. One call returns at most one frame and keeps any leftover bytes for the next call. A
 * length above the factory's maximum is rejected with an IOException.
 */
package com.dalralix.dds4.transport.common.protocol.mina;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * Frames that arrive split over several reads, or several in one read.
 */
public class TransportMessageFactoryTest {

    /**
     * Builds one read's worth of input from ints, cast to bytes, so a test can feed arbitrary
     * chunk boundaries.
     */
    private static DataInputStream chunk(int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        return new DataInputStream(new ByteArrayInputStream(data));
    }

    @Test
    public void splitAndJoinedFramesAreCutAtTheirLength() throws Exception {
        TransportMessageFactory factory = new TransportMessageFactory(100);
        IoSessionState state = new IoSessionState();
        // Three of the four length bytes arrive, so there is no frame yet and they are held in
        // state.
        assertNull(factory.getProtocolBytes(chunk(0, 0, 0), state));
        // The fourth length byte 3 completes the length as 0,0,0,3 = 3, but only two payload
        // bytes, 7 and 8, follow, so again null.
        assertNull(factory.getProtocolBytes(chunk(3, 7, 8), state));
        // The byte 9 finishes the first frame [7,8,9], and the rest, 0,0,0,1 then 5, is a second
        // frame of length 1. The first call returns one frame, and the call with an empty chunk
        // returns the buffered second frame; both must be non-null for concat to work.
        assertArrayEquals(new byte[] {7, 8, 9, 5}, concat(factory.getProtocolBytes(chunk(9, 0, 0, 0, 1, 5), state),
                factory.getProtocolBytes(chunk(), state)));
        // With both frames taken, an empty read has nothing left to return.
        assertNull(factory.getProtocolBytes(chunk(), state));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    @Test(expected = IOException.class)
    public void frameLongerThanTheMaximumIsRefused() throws Exception {
        // The length bytes 0,0,1,0 give 256, over the maximum of 100, so the frame is refused
        // before any payload is read.
        new TransportMessageFactory(100).getProtocolBytes(chunk(0, 0, 1, 0), new IoSessionState());
    }
}
