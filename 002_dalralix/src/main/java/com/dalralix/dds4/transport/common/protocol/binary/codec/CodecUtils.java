package com.dalralix.dds4.transport.common.protocol.binary.codec;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Lengths and counts: a plain int in protocol version 1, from version 2 on a variable-length
 * number of 7-bit groups, low group first, the high bit set on all but the last byte.
 */
public class CodecUtils {

    private CodecUtils() {
    }

    public static int decodeLength(int protocolVersion, DataInputStream dis) throws IOException {
        if (protocolVersion < 2) {
            return dis.readInt();
        }
        int length = 0;
        for (int shift = 0; shift < 32; shift += 7) {
            int b = dis.readUnsignedByte();
            length |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                if (length < 0) {
                    throw new IOException("Invalid length: " + length);
                }
                return length;
            }
        }
        throw new IOException("Length is longer than 5 bytes");
    }

    public static void encodeLength(int protocolVersion, DataOutputStream dos, int length) throws IOException {
        if (length < 0) {
            throw new IllegalArgumentException("Negative length: " + length);
        }
        if (protocolVersion < 2) {
            dos.writeInt(length);
            return;
        }
        while ((length & ~0x7F) != 0) {
            dos.writeByte((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        dos.writeByte(length);
    }
}
