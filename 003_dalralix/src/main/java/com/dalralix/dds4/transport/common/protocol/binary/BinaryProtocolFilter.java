/*
 * Converts incoming MINA byte buffers into binary protocol messages, and outgoing messages into
 * length-prefixed byte frames. Reading goes messageReceived, then decode: a per-session
 * TransportMessageFactory splits frames and a per-session SessionProtocolDecoder decodes them;
 * class mapping messages update the decoder, and all other messages are passed on. Writing goes
 * filterWrite, then doEncode, then encode; writes are held in a per-session queue until the
 * protocol version attribute is set, and versionNegotiated or the next write flushes that queue in
 * order. Frame bytes travel downstream as HiddenByteBuffer, whose sent events are dropped,
 * followed by a MessageByteBuffer marker that carries the caller's future and original message.
 * Queued writes are failed when the session closes or the filter is removed.
 */
package com.dalralix.dds4.transport.common.protocol.binary;

import com.dalralix.dds4.common.ExceptionsStatisticService;
import com.dalralix.dds4.common.MD5;
import com.dalralix.dds4.transport.common.protocol.binary.codec.CodecFactoryAndCache;
import com.dalralix.dds4.transport.common.protocol.http.HttpResponse;
import com.dalralix.dds4.transport.common.protocol.mina.IoSessionState;
import com.dalralix.dds4.transport.common.protocol.mina.TransportMessageFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.apache.mina.common.ByteBuffer;
import org.apache.mina.common.ByteBufferProxy;
import org.apache.mina.common.IoFilter;
import org.apache.mina.common.IoFilterAdapter;
import org.apache.mina.common.IoFilterChain;
import org.apache.mina.common.IoSession;
import org.apache.mina.common.WriteFuture;
import org.apache.mina.common.support.DefaultWriteFuture;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoderException;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.filter.codec.support.SimpleProtocolDecoderOutput;
import org.apache.mina.filter.codec.support.SimpleProtocolEncoderOutput;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BinaryProtocolFilter extends IoFilterAdapter implements BinaryProtocolFilterInf {

    private static final Logger LOGGER = LoggerFactory.getLogger(BinaryProtocolFilter.class);
    /**
     * Shared zero-length buffer behind every MessageByteBuffer, which carries no bytes of its own.
     */
    private static final ByteBuffer EMPTY_BUFFER = ByteBuffer.wrap(new byte[0]);
    /**
     * Session attribute key for the decoder output; getDecoderOut creates it lazily, and it is
     * removed on close or filter removal.
     */
    private static final String DECODER_OUT = BinaryProtocolFilter.class.getName() + ".decoderOut";
    /**
     * Integer attribute; while it is absent, decode and encode use version 3 and filterWrite
     * queues writes instead of encoding them.
     */
    public final static String PROTOCOL_VERSION_ATTRIBUTE_NAME = BinaryProtocolFilter.class.getName() + ".protocol_version";
    /**
     * Attribute holding the list of writes waiting for the version; sessionOpened creates it.
     */
    public final static String PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME = BinaryProtocolFilter.class.getName() + ".message_queue";
    private String transportName;
    /**
     * Passed to the codec cache and to each session's TransportMessageFactory.
     */
    private final int maxMessageSize;
    /**
     * Shared by the encoders and decoders this filter creates for every session.
     */
    private final CodecFactoryAndCache codecFactoryAndCache;

    public BinaryProtocolFilter(String transportName, int maxMessageSize) {
        this.transportName = transportName;
        this.maxMessageSize = maxMessageSize;
        this.codecFactoryAndCache = new CodecFactoryAndCache(transportName, maxMessageSize);
    }

    /**
     * Affects log prefixes and encoders or decoders created afterwards; the codec cache keeps the
     * name it was constructed with.
     */
    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }

    public CodecFactoryAndCache getCodecFactoryAndCache() {
        return codecFactoryAndCache;
    }

    /**
     * Drops the decoder output and completes queued writes as not written, so no caller future is
     * left pending.
     */
    @Override
    public void onPostRemove(IoFilterChain parent, String name, NextFilter nextFilter) throws Exception {
        disposeDecoderOut(parent.getSession());
        failScheduledWrites(parent.getSession());
    }

    @Override
    public void sessionOpened(NextFilter nextFilter, IoSession session) throws Exception {
        // The queue must exist before the first write, because filterWrite locks on it while the
        // version is unknown.
        session.setAttribute(PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME, new ArrayList<ProtocolEncoderOutputImpl>());
        super.sessionOpened(nextFilter, session);
    }

    /**
     * Non-buffer messages pass through unchanged. Decoding holds the lock of the session's decoder
     * output, so reads on one session are handled one at a time. Any failure is rethrown as a
     * ProtocolDecoderException carrying a hex dump.
     */
    @Override
    public void messageReceived(NextFilter nextFilter, IoSession session, Object message) throws Exception {
        if (!(message instanceof ByteBuffer)) {
            nextFilter.messageReceived(session, message);
            return;
        }

        ByteBuffer in = (ByteBuffer) message;
        ProtocolDecoderOutput decoderOut = getDecoderOut(session, nextFilter);

        // Saved so the hex dump covers this read from its first byte.
        int oldPos = in.position();

        try {
            synchronized (decoderOut) {
                decode(session, in, decoderOut);
            }
        }
        catch (Throwable t) {
            ProtocolDecoderException pde;
            if (t instanceof ProtocolDecoderException) {
                pde = (ProtocolDecoderException) t;
            }
            else {
                pde = new ProtocolDecoderException(t);
            }
            if (pde.getHexdump() == null) {
                // Generate a message hex dump
                int curPos = in.position();
                // Rewinds only for the dump and then restores the position.
                in.position(oldPos);
                pde.setHexdump(in.getHexDump());
                in.position(curPos);
            }
            throw pde;
        }
        finally {
            // Nested so that decoded messages are still flushed to the next filter even if
            // releasing the buffer throws.
            try {
                in.release();
            }
            finally {
                decoderOut.flush();
            }
        }
    }

    /**
     * Creates the per-session decoder and message factory on first use, then decodes every frame
     * the factory yields. A failure in one frame is logged and skipped; any other failure closes
     * the session, so this method does not throw.
     */
    public void decode(IoSession session, ByteBuffer in, ProtocolDecoderOutput out) throws Exception {

        try {
            // Nothing to do for a missing or closing session
            if (session == null) {
                return;
            }

            if (session.isClosing()) {
                return;
            }

            Integer protocolVersionObj = (Integer) session.getAttribute(PROTOCOL_VERSION_ATTRIBUTE_NAME);
            // Before a version is negotiated, frames are decoded as version 3.
            int protocolVersion = protocolVersionObj == null ? 3 : protocolVersionObj;

            SessionProtocolDecoder sessionProtocolDecoder = (SessionProtocolDecoder) session.getAttribute("protocolDecoder");

            if (sessionProtocolDecoder == null) {
                sessionProtocolDecoder = new SessionProtocolDecoder(transportName, new DynamicSessionDictionary(), codecFactoryAndCache);
                session.setAttribute("protocolDecoder", sessionProtocolDecoder);
            }

            // Data arriving before the session state is set drops the buffer and closes the
            // session.
            IoSessionState sessionState = (IoSessionState) session.getAttribute("sessionState");
            if (sessionState == null) {
                session.close();
                return;
            }

            TransportMessageFactory factory = (TransportMessageFactory) session.getAttribute("protoFactory");
            if (factory == null) {
                factory = new TransportMessageFactory(maxMessageSize);
                session.setAttribute("protoFactory", factory);
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("[{}] ({}) message factory created", transportName, session.getRemoteAddress());
                }
            }

            DataInputStream dis = new DataInputStream(in.asInputStream());
            // The factory reads from the whole buffer, and the loop ends when it returns null;
            // each frame is decoded from its own stream.
            for (byte[] data = factory.getProtocolBytes(dis, sessionState); data != null; data = factory.getProtocolBytes(dis, sessionState)) {
                DataInputStream msgData = new DataInputStream(new ByteArrayInputStream(data));
                try {
                    BinaryProtocolMessage message = sessionProtocolDecoder.decodeMessage(protocolVersion, msgData);
                    if (LOGGER.isTraceEnabled()) {
                        LOGGER.trace("[{}] Decoded message [{}]", transportName, message);
                    }
                    if (message != null) {
                        // Mappings only change the decoder's dictionary and are never forwarded;
                        // other messages wait in out until messageReceived flushes it.
                        if (message instanceof ClassMappingMessage) {
                            ClassMappingMessage cmm = (ClassMappingMessage) message;
                            sessionProtocolDecoder.classMappingReceived(protocolVersion, cmm);
                        }
                        else {
                            out.write(message);
                        }
                    }
                    else {
                        // A null result drops the frame; only trace logging shows its bytes.
                        if (LOGGER.isTraceEnabled()) {
                            LOGGER.trace("It seems message decoding failed. Data we was trying to decode: [" + MD5.toHexString(data) + "]");
                        }
                    }
                }
                catch (Exception e) {
                    // Logged and counted, then the loop continues with the next frame, so one bad
                    // frame does not end the session.
                    LOGGER.error("[{}] ({}) protocol exception - {} message decoding error", transportName, session.getRemoteAddress(), e.getMessage());
                    ExceptionsStatisticService.registerError(e);
                }
            }

            // Moves state 0 to 1 once a buffer has been processed; any other state is left as it
            // is.
            if (sessionState.getState() == 0) {
                sessionState.setState(1);
            }
            dis.close();
            in = null;
        }
        catch (Throwable e) {
            // Any failure outside a single frame ends the session instead of propagating.
            LOGGER.error("[" + transportName + "] (" + session.getRemoteAddress() + ") protocol exception - " + e.getMessage() + ", terminating session", e);
            ExceptionsStatisticService.registerError(e);
            session.close();
        }
    }

    /**
     * Frame writes marked Hidden produce no event. The marker is unwrapped, so upstream filters
     * see the original message object once per write.
     */
    @Override
    public void messageSent(NextFilter nextFilter, IoSession session, Object message) throws Exception {
        if (message instanceof HiddenByteBuffer) {
            return;
        }
        if (!(message instanceof MessageByteBuffer)) {
            nextFilter.messageSent(session, message);
            return;
        }
        nextFilter.messageSent(session, ((MessageByteBuffer) message).message);
    }

    /**
     * Raw ByteBuffers bypass encoding. Everything else runs under the session lock, which keeps
     * writes in order. While the version is unknown, a write is queued when the queue attribute
     * exists and is otherwise encoded at once. Once the version is known, earlier queued writes
     * are sent first.
     */
    @Override
    public void filterWrite(NextFilter nextFilter, IoSession session, WriteRequest writeRequest) throws Exception {
        synchronized (session) {
            Object message = writeRequest.getMessage();
            if (message instanceof ByteBuffer) {
                nextFilter.filterWrite(session, writeRequest);
                return;
            }

            ProtocolEncoderOutputImpl encoderOut = new ProtocolEncoderOutputImpl(session, nextFilter, writeRequest);

            Integer protocolVersionObj = (Integer) session.getAttribute(PROTOCOL_VERSION_ATTRIBUTE_NAME);
            if (protocolVersionObj == null) {
                @SuppressWarnings("unchecked")
                ArrayList<ProtocolEncoderOutputImpl> messageQueue = (ArrayList<ProtocolEncoderOutputImpl>) session.getAttribute(PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME);
                boolean scheduled = false;
                synchronized (messageQueue) {
                    if (session.getAttribute(PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME) != null) {
                        messageQueue.add(encoderOut);
                        scheduled = true;

                    }
                }
                if (!scheduled) {
                    doEncode(encoderOut);
                }
            }
            else {
                @SuppressWarnings("unchecked")
                ArrayList<ProtocolEncoderOutputImpl> messageQueue = (ArrayList<ProtocolEncoderOutputImpl>) session.getAttribute(PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME);
                if (messageQueue != null) {
                    // Flush messages queued before the version was known
                    sendScheduledMessages(session, messageQueue);
                }
                doEncode(encoderOut);
            }
        }
    }

    /**
     * The caller's future is attached only to the final marker write; the frame writes made
     * through encoderOut use futures of their own. An encode failure marks that future not written
     * and returns normally. Other errors surface as ProtocolEncoderException.
     */
    private void doEncode(ProtocolEncoderOutputImpl encoderOut) throws Exception {
        try {
            try {
                encode(encoderOut.getSession(), encoderOut.getWriteRequest().getMessage(), encoderOut);
            }
            catch (Exception e) {
                // Already logged by encode; the caller's future reports the message as not written
                encoderOut.getWriteRequest().getFuture().setWritten(false);
                return;
            }
            // Flushing first sends the frame buffers ahead of the marker, so messageSent fires
            // only after the message's bytes are queued.
            encoderOut.flush();
            encoderOut.getNextFilter().filterWrite(encoderOut.getSession(),
                    new WriteRequest(new MessageByteBuffer(encoderOut.getWriteRequest().getMessage()), encoderOut.getWriteRequest().getFuture(), encoderOut.getWriteRequest().getDestination()));
        }
        catch (Throwable t) {
            ProtocolEncoderException pee;
            if (t instanceof ProtocolEncoderException) {
                pee = (ProtocolEncoderException) t;
            }
            else {
                pee = new ProtocolEncoderException(t);
            }
            throw pee;
        }
    }

    /**
     * Exceptions are logged and rethrown, so a message that fails to encode is reported to the
     * caller.
     */
    private void encode(IoSession session, Object messageObject, ProtocolEncoderOutput out) throws Exception {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("[{}] Encoding [{}] to bytes", transportName, messageObject);
        }

        try {
            // Nothing to do for a missing or closing session
            if (session == null) {
                return;
            }

            if (session.isClosing()) {
                return;
            }

            // Writes encoded before negotiation use version 3, the same default decode uses.
            Integer protocolVersionObj = (Integer) session.getAttribute(PROTOCOL_VERSION_ATTRIBUTE_NAME);

            int protocolVersion =
                    protocolVersionObj == null ? 3 : protocolVersionObj;

            SessionProtocolEncoder sessionProtocolEncoder = (SessionProtocolEncoder) session.getAttribute("protocolEncoder");

            // Created once per session, so its dictionary keeps the class ids already sent to the
            // peer.
            if (sessionProtocolEncoder == null) {
                sessionProtocolEncoder = new SessionProtocolEncoder(transportName, new DynamicSessionDictionary(), codecFactoryAndCache);
                session.setAttribute("protocolEncoder", sessionProtocolEncoder);
            }

            // HTTP mode expects an HttpResponse and writes its text as UTF-8, without a length
            // prefix or mapping frame.
            Object mode = session.getAttribute("MODE");
            if (mode != null && mode.equals("HTTP")) {
                HttpResponse response = (HttpResponse) messageObject;
                ByteBuffer buf = ByteBuffer.wrap(response.toString().getBytes("UTF-8"));
                out.write(buf);
                return;
            }

            // The body is built in memory first, so that any mapping it requires can be written as
            // a separate frame before it.
            ByteArrayOutputStream temporaryOut = new ByteArrayOutputStream();
            DataOutputStream temporaryStream = new DataOutputStream(temporaryOut);
            EncodingContext ec = new EncodingContext();

            if (messageObject instanceof RawObject) {
                RawObject rawObject = (RawObject) messageObject;
                // Pre-encoded bytes for this version; null means the wrapped message is encoded
                // normally.
                RawObject.RawData rawData = rawObject.getData(protocolVersion);
                if (rawData == null) {
                    sessionProtocolEncoder.encodeMessage(protocolVersion, temporaryStream, rawObject.getMessage(), ec);
                }
                else {
                    // Maps byte offsets to classes whose session-specific short id replaces two
                    // bytes at that offset. For a 10-byte array with one entry at offset 4, bytes
                    // 0-3 are copied, the id is written, index becomes 6, and bytes 6-9 are copied
                    // afterwards.
                    Map<Integer, Class> deferredClassIdPositions = rawData.getDeferredClassIdPositions();

                    byte[] data = (byte[]) rawData.getData();
                    int index = 0;
                    if (deferredClassIdPositions != null && !deferredClassIdPositions.isEmpty()) {
                        // Patch the session-specific class ids into the pre-encoded data
                        for (Map.Entry<Integer, Class> entry : deferredClassIdPositions.entrySet()) {
                            ClassInfo<Short> classInfo = ((DynamicSessionDictionary) sessionProtocolEncoder.getDictionary()).getClassInfo(entry.getValue(), ec);
                            // A class unknown to the session dictionary fails the whole message.
                            if (classInfo == null) {
                                throw new IllegalArgumentException("Unable to find " + entry.getValue() + " in dictionary");
                            }

                            int idIndex = entry.getKey();
                            // The map's iteration order decides where ids land, since index only
                            // moves forward.
                            if (index < idIndex) {
                                temporaryStream.write(data, index, idIndex - index);
                                index = idIndex;
                            }
                            temporaryStream.writeShort(classInfo.id);
                            index += 2;
                        }
                    }
                    if (index < data.length) {
                        temporaryStream.write(data, index, data.length - index);
                    }
                }
            }
            else {
                sessionProtocolEncoder.encodeMessage(protocolVersion, temporaryStream, (BinaryProtocolMessage) messageObject, ec);
            }
            temporaryStream.flush();
            // If encoding collected classes to map or direct invocation handlers, a mapping
            // message is encoded recursively and written to out before this body, so the peer
            // learns the ids before it reads them.
            if ((ec.getClassesToMap() != null && ec.getClassesToMap().size() > 0) ||
                    (ec.getClassDirectInvocationHandlers() != null && ec.getClassDirectInvocationHandlers().size() > 0)) {
                ClassMappingMessage cmm = new ClassMappingMessage(ec);
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("[{}] Sending mapping [{}]", transportName, cmm);
                }

                encode(session, cmm, out);
            }
            byte[] bytes = temporaryOut.toByteArray();

            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("[{}] Message [{}] encoded to {} bytes", transportName, messageObject, bytes.length);
            }

            // Length-prefixed frame
            ByteArrayOutputStream ar2 = new ByteArrayOutputStream();
            DataOutputStream s2 = new DataOutputStream(ar2);
            // The frame is a 4-byte big-endian body length followed by the body; a 10-byte body
            // gives 14 bytes starting 00 00 00 0A.
            s2.writeInt(bytes.length);
            s2.write(bytes);

            ByteBuffer buf = ByteBuffer.wrap(ar2.toByteArray());

            out.write(buf);
        }
        catch (Exception e) {
            // Rethrown after logging so that doEncode can mark the caller's future as not written.
            LOGGER.error("[" + transportName + "] " + e.getMessage(), e);
            ExceptionsStatisticService.registerError(e);
            throw e;
        }
    }

    /**
     * Encodes the pending writes in queue order while holding the queue lock, then empties the
     * list and keeps the same list in the attribute.
     */
    private void sendScheduledMessages(IoSession session, ArrayList<ProtocolEncoderOutputImpl> messageQueue) throws Exception {
        synchronized (messageQueue) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("[{}] Sending {} scheduled messages", transportName, messageQueue.size());
            }
            for (ProtocolEncoderOutputImpl pendingWrite : messageQueue) {
                doEncode(pendingWrite);
            }
            messageQueue.clear();
            session.setAttribute(PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME, messageQueue);
        }
    }

    /**
     * Completes every pending future as not written, then empties the queue.
     */
    private void failScheduledWrites(IoSession session) {
        @SuppressWarnings("unchecked")
        ArrayList<ProtocolEncoderOutputImpl> messageQueue = (ArrayList<ProtocolEncoderOutputImpl>) session.getAttribute(PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME);
        if (messageQueue != null) {
            synchronized (messageQueue) {
                for (ProtocolEncoderOutputImpl pendingWrite : messageQueue) {
                    pendingWrite.getWriteRequest().getFuture().setWritten(false);
                }
                messageQueue.clear();
                session.setAttribute(PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME, messageQueue);
            }
        }
    }

    /**
     * Sends the held writes using whatever version attribute is present at that moment, or 3 if
     * none is set.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void versionNegotiated(IoSession session) throws Exception {

        ArrayList<ProtocolEncoderOutputImpl> messageQueue = (ArrayList<ProtocolEncoderOutputImpl>) session.getAttribute(PROTOCOL_VERSION_MESSAGE_QUEUE_ATTRIBUTE_NAME);
        if (messageQueue != null) {
            sendScheduledMessages(session, messageQueue);
        }
    }

    /**
     * Fails pending writes before the close event moves on to the next filter.
     */
    @Override
    public void sessionClosed(NextFilter nextFilter, IoSession session) throws Exception {
        disposeDecoderOut(session);
        failScheduledWrites(session);
        nextFilter.sessionClosed(session);
    }

    /**
     * Checks again under the session lock, so concurrent first reads share one output; the output
     * keeps the nextFilter passed on its first creation.
     */
    private ProtocolDecoderOutput getDecoderOut(IoSession session, NextFilter nextFilter) {
        ProtocolDecoderOutput out = (ProtocolDecoderOutput) session.getAttribute(DECODER_OUT);
        if (out == null) {
            // Double-checked creation under the session lock
            synchronized (session) {
                out = (ProtocolDecoderOutput) session.getAttribute(DECODER_OUT);
                if (out == null) {
                    out = new SimpleProtocolDecoderOutput(session, nextFilter);
                    session.setAttribute(DECODER_OUT, out);
                }
            }
        }
        return out;
    }

    private void disposeDecoderOut(IoSession session) {
        session.removeAttribute(DECODER_OUT);
    }

    /**
     * Marks internal frame writes so that messageSent drops their events.
     */
    private static class HiddenByteBuffer extends ByteBufferProxy {

        private HiddenByteBuffer(ByteBuffer buf) {
            super(buf);
        }
    }

    /**
     * Zero-length marker that carries the original message; acquire and release do nothing, so the
     * shared empty buffer is never reference-counted or released.
     */
    private static class MessageByteBuffer extends ByteBufferProxy {

        private final Object message;

        private MessageByteBuffer(Object message) {
            super(EMPTY_BUFFER);
            this.message = message;
        }

        @Override
        public void acquire() {
        }

        @Override
        public void release() {
        }
    }

    /**
     * Remembers one pending write's session, next filter and request, so it can be queued and
     * encoded later. doFlush sends each encoded buffer as a HiddenByteBuffer with a fresh future
     * to the request's destination.
     */
    private static class ProtocolEncoderOutputImpl extends SimpleProtocolEncoderOutput {

        private final IoSession session;
        private final NextFilter nextFilter;
        private final WriteRequest writeRequest;

        ProtocolEncoderOutputImpl(IoSession session, NextFilter nextFilter, WriteRequest writeRequest) {
            this.session = session;
            this.nextFilter = nextFilter;
            this.writeRequest = writeRequest;
        }

        public IoSession getSession() {
            return session;
        }

        public NextFilter getNextFilter() {
            return nextFilter;
        }

        public WriteRequest getWriteRequest() {
            return writeRequest;
        }

        @Override
        protected WriteFuture doFlush(ByteBuffer buf) {
            WriteFuture future = new DefaultWriteFuture(session);
            nextFilter.filterWrite(session,
                    new WriteRequest(new HiddenByteBuffer(buf), future, writeRequest.getDestination()));
            return future;
        }
    }
}
