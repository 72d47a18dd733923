/*
 * Negotiates the binary protocol version with the server before any other traffic is passed up the
 * MINA filter chain. When the session opens, it writes a raw frame: the ASCII hello tag, a 2-byte
 * byte count, and one 4-byte int per supported version. Each incoming ByteBuffer is then checked
 * against a reply in the same layout, which must carry exactly one accepted version. The session
 * attribute FIRST_MESSAGE stays null until that reply is handled, and later buffers pass straight
 * through. An accepted version is stored under
 * BinaryProtocolFilter.PROTOCOL_VERSION_ATTRIBUTE_NAME, any bytes after it are forwarded, and
 * protocolFilter.versionNegotiated is called.
 */
package com.dalralix.dds4.transport.client;

import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolFilter;
import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolFilterInf;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.IoFilter;
import org.apache.mina.common.IoFilterAdapter;
import org.apache.mina.common.IoSession;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtocolVersionClientNegotiatorFilter extends IoFilterAdapter {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProtocolVersionClientNegotiatorFilter.class);

    public static final String TRANSPORT_HELLO_MESSAGE = "DDS4TRANSPORT";

    /**
     * Session attribute key, prefixed with the class name. Only null versus non-null is tested, so
     * storing any value ends negotiation for that session.
     */
    private static final String FIRST_MESSAGE = ProtocolVersionClientNegotiatorFilter.class.getName() + ".first_message";

    /**
     * Told through versionNegotiated once a supported version has been accepted. It is not told
     * when the server skips the handshake.
     */
    private BinaryProtocolFilterInf protocolFilter;

    public ProtocolVersionClientNegotiatorFilter(BinaryProtocolFilterInf protocolFilter) {
        this.protocolFilter = protocolFilter;
    }

    @Override
    public void sessionOpened(NextFilter nextFilter, IoSession session) throws Exception {

        // hello message + 2 bytes for length + four bytes for each version
        ByteBuffer response = ByteBuffer.allocate(TRANSPORT_HELLO_MESSAGE.length() + 2 +
            (SessionProtocolEncoder.SUPPORTED_VERSIONS.size() * 4));

        response.put(TRANSPORT_HELLO_MESSAGE.getBytes("US-ASCII"));

        // The length field counts bytes, not versions, so two versions write 8.
        response.putShort((short) (SessionProtocolEncoder.SUPPORTED_VERSIONS.size() * 4));

        for (Integer supportedVersion : SessionProtocolEncoder.SUPPORTED_VERSIONS) {
            response.putInt(supportedVersion);
        }

        // Sets limit to the bytes written and position to 0, so exactly the frame is sent.
        response.flip();
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Sending supported versions list: {}", SessionProtocolEncoder.SUPPORTED_VERSIONS);
        }
        // Written through nextFilter, so the frame goes on toward the connection as raw bytes and
        // does not pass through filters ahead of this one.
        nextFilter.filterWrite(session, new WriteRequest(response));

        super.sessionOpened(nextFilter, session);
    }

    @Override
    public void messageReceived(NextFilter nextFilter, IoSession session, Object message) throws Exception {
        if (!(message instanceof ByteBuffer)) {
            nextFilter.messageReceived(session, message);
        } else {
            ByteBuffer byteBuffer = (ByteBuffer) message;
            // A null value means the server's handshake reply has not been handled yet.
            Object firstMessage = session.getAttribute(FIRST_MESSAGE);
            if (firstMessage == null) {
                // When fewer bytes than the tag have arrived, nothing is consumed or forwarded for
                // this buffer.
                if (byteBuffer.remaining() >= TRANSPORT_HELLO_MESSAGE.length()) {
                    // Saved so an incomplete reply can be rewound and read again from the tag.
                    int startPosition = byteBuffer.position();

                    byte[] helloMessageArray = new byte[TRANSPORT_HELLO_MESSAGE.length()];
                    byteBuffer.get(helloMessageArray);
                    String transportHelloMessage = new String(helloMessageArray, "US-ASCII");

                    if (transportHelloMessage.equals(TRANSPORT_HELLO_MESSAGE)) {
                        if (byteBuffer.remaining() >= 2) {

                            //read 2 bytes length which should be 4 (one accepted version of 4 bytes)
                            int length = (((byteBuffer.get()) & 0xFF) << 8) | (byteBuffer.get() & 0xFF);

                            if (length != 4) {
                                LOGGER.error("Server sent the incorrect version negotiation response, data.length != 4");
                                session.close();
                                return;
                            }

                            if (byteBuffer.remaining() >= length) {
                                byte[] data = new byte[length];

                                byteBuffer.get(data);

                                // Big-endian 32-bit assembly: bytes 00 00 00 05 give version 5.
                                // The & 0xFF masks stop sign extension of each byte.
                                int acceptedVersion = (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
                                if (SessionProtocolEncoder.SUPPORTED_VERSIONS.contains(acceptedVersion)) {

                                    session.setAttribute(BinaryProtocolFilter.PROTOCOL_VERSION_ATTRIBUTE_NAME, Integer.valueOf(acceptedVersion));
                                    // Set before forwarding, so any re-entrant or later buffer
                                    // skips negotiation.
                                    session.setAttribute(FIRST_MESSAGE, Boolean.FALSE);

                                    if (LOGGER.isTraceEnabled()) {
                                        LOGGER.trace("Server responded with version: {}", acceptedVersion);
                                    }

                                    //Now pass the rest of the buffer to the next filter in chain
                                    if (byteBuffer.remaining() > 0) {
                                        // Forwarding happens before versionNegotiated is called,
                                        // and only when bytes remain after the 4-byte version.
                                        nextFilter.messageReceived(session, byteBuffer);
                                    }

                                    protocolFilter.versionNegotiated(session);
                                } else {
                                    // A negative version is treated as an error signal from the
                                    // server rather than an unknown version.
                                    if (acceptedVersion < 0) {
                                        LOGGER.error("Server has sent error message while negotiating protocol version");
                                    } else {
                                        LOGGER.error("Server has sent version that client does not support");
                                    }
                                    session.close();
                                }

                            } else {
                                // The tag and length are complete but the version bytes are not,
                                // so the position is rewound to the tag.
                                byteBuffer.position(startPosition);
                            }
                        } else {
                            // The tag is complete but the length field is not, so the position is
                            // rewound to the tag.
                            byteBuffer.position(startPosition);
                        }
                    } else {
                        //Server sent us some other message while protocol version was expected
                        byteBuffer.position(startPosition);
                        LOGGER.warn("Server did not send transport version negotiation message");
                        // Negotiation is marked done without setting a protocol version attribute,
                        // and the whole buffer goes on unchanged.
                        session.setAttribute(FIRST_MESSAGE, Boolean.FALSE);
                        nextFilter.messageReceived(session, message);
                    }
                }
            } else {
                nextFilter.messageReceived(session, message);
            }
        }
    }

}
