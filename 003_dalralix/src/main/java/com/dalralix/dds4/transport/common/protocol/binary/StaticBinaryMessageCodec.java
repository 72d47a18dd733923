/*
 * Holds one process-wide encoder and decoder pair that share a codec cache, and exposes static
 * byte-array conversions over them. init must run before any encode or decode, since the static
 * encoder and decoder are only assigned there. decodeMessage and encodeMessage frame the body with
 * a leading version byte, while the binary variants carry no version byte: the caller supplies the
 * version when decoding, and encoding always uses CURRENT_VERSION.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import com.dalralix.dds4.common.ExceptionsStatisticService;
import com.dalralix.dds4.transport.common.protocol.binary.codec.CodecFactoryAndCache;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StaticBinaryMessageCodec {
    private static final Logger LOGGER = LoggerFactory.getLogger(StaticBinaryMessageCodec.class);
    /**
     * Fixed at version 2 rather than LATEST_VERSION, so every message encoded here is written with
     * version 2.
     */
    public static final int CURRENT_VERSION = SessionProtocolEncoder.VERSION_2;

    private static SessionProtocolDecoder decoder;
    private static SessionProtocolEncoder encoder;
    private static boolean initialised = false;

    public static ProtocolMessage decodeMessage(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(in);
        try {
            // The first byte is the version written by encodeMessage. An empty array fails here,
            // which is the only IOException handled below.
            int messageProtocolVersion = dis.readByte();
            // Decoding errors inside the decoder already produce null rather than an exception, so
            // null can come back through this cast as well.
            return (ProtocolMessage) decoder.decodeMessage(messageProtocolVersion, dis);
        } catch (IOException e) {
            LOGGER.error("Failed to read protocol version: " + e.getMessage(), e);
            ExceptionsStatisticService.registerError(e);
            return null;
        }
    }

    public static byte[] encodeMessage(ProtocolMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        dos.writeByte(CURRENT_VERSION);
        encoder.encodeMessage(CURRENT_VERSION, dos, message, new EncodingContext());
        dos.flush();
        return out.toByteArray();
    }

    public static BinaryProtocolMessage decodeBinaryMessage(byte[] data, int messageProtocolVersion) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        DataInputStream dis = new DataInputStream(in);
        return decoder.decodeMessage(messageProtocolVersion, dis);
    }

    public static byte[] encodeBinaryMessage(BinaryProtocolMessage message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        // No version byte is written here, so decodeBinaryMessage must be given version 2 to read
        // this output.
        encoder.encodeMessage(CURRENT_VERSION, dos, message, new EncodingContext());
        dos.flush();
        return out.toByteArray();
    }

    public static synchronized void init(IMessageDictionary dictionary) {
        String transportName = "StaticBinaryMessageCodec";
        init(dictionary, transportName);
    }

    public static synchronized void init(IMessageDictionary dictionary, String transportName) {
        // Only the first call has any effect; later calls with a different dictionary or name are
        // ignored.
        if (!initialised) {
            CodecFactoryAndCache codecFactoryAndCache = new CodecFactoryAndCache(transportName, 10 * 1024 * 1024);
            encoder = new SessionProtocolEncoder(transportName, dictionary, codecFactoryAndCache);
            decoder = new SessionProtocolDecoder(transportName, dictionary, codecFactoryAndCache);
            initialised = true;
        }
    }

    public static boolean isInitialised() {
        return initialised;
    }
}
