/*
 * Encodes and decodes the UDP side channel of a transport client. Each datagram holds a UTF
 * session id, a chunk count and then one binary-protocol message, and both read and write use this
 * layout. The protocol version and the TCP_SID attribute must be on the channel before any
 * traffic; until then inbound datagrams and outbound writes are logged and skipped. The decoder
 * and encoder are created lazily and kept in channel attributes. Heartbeat requests get an
 * immediate response, heartbeat responses are timed, and other protocol messages go to a task on
 * the event executor, with optional per-instrument ordering of CurrencyMarket ticks.
 */
package com.dalralix.dds4.transport.client.netty.udp;

import com.dalralix.dds4.transport.client.netty.TransportClientSession;
import com.dalralix.dds4.transport.client.netty.dropable.DropableMessageManager;
import com.dalralix.dds4.transport.client.netty.task.FeedbackMessageEventExecutorTask;
import com.dalralix.dds4.transport.common.protocol.binary.AbstractStaticSessionDictionary;
import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolMessage;
import com.dalralix.dds4.transport.common.protocol.binary.ClassInfo;
import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.RawObject;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;
import com.dalralix.dds4.transport.common.protocol.binary.codec.CodecFactoryAndCache;
import com.dalralix.dds4.transport.common.protocol.mina.ISessionStats;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds4.transport.msg.system.UdpHeartbeatRequestMessage;
import com.dalralix.dds4.transport.msg.system.UdpHeartbeatResponseMessage;
import com.dalralix.dds4.transport.netty.ProtocolEncoderDecoder;
import com.dalralix.api.util.DateUtils;
import com.google.common.util.concurrent.ListeningExecutorService;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.socket.DatagramPacket;
import io.netty.handler.codec.EncoderException;
import io.netty.util.Attribute;
import io.netty.util.AttributeKey;
import io.netty.util.ReferenceCountUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Because the handler is sharable, per-channel codec state lives in channel attributes, while
 * lastTickTimes is shared by every channel this instance serves.
 */
@ChannelHandler.Sharable
public class UdpClientProtocolHandler extends ChannelDuplexHandler {

	private static final Logger logger = LoggerFactory.getLogger(UdpClientProtocolHandler.class);
	
	/**
	 * Holds the session id this channel belongs to; an inbound datagram is accepted only when its
	 * leading id equals this value, and every outbound datagram is prefixed with it.
	 */
	public static final AttributeKey<String> TCP_SID = AttributeKey.valueOf("tcpSid");
	
	private final String transportName;
	private final CodecFactoryAndCache codecFactoryAndCache;
	private final AbstractStaticSessionDictionary staticSessionDictionary;
	private final InetSocketAddress udpServerAddress;
	private final ListeningExecutorService eventExecutor;
	private final List<Thread> eventExecutorThreadsForLogging;
	private final DropableMessageManager dropableMessageManager;
	private final TransportClientSession clientSession;
	private final AtomicBoolean logEventPoolThreadDumpsOnLongExecution;
	private final boolean logSkippedDroppableMessages;
	private final long droppableMessagesClientTTL;
	/**
	 * Maps an instrument to the creation timestamp of its last accepted tick; it is read and
	 * written only when skipSwappedUdpTicks is set.
	 */
	private final ConcurrentHashMap<String, AtomicLong> lastTickTimes = new ConcurrentHashMap<String, AtomicLong>();
	/**
	 * When true, a tick older than the last accepted tick for the same instrument is discarded
	 * before dispatch.
	 */
	private final boolean skipSwappedUdpTicks;
	
	public UdpClientProtocolHandler(
			String transportName,
			int maxMessageSizeBytes,
			AbstractStaticSessionDictionary staticSessionDictionary,
			InetSocketAddress udpServerAddress,
			ListeningExecutorService eventExecutor,
			List<Thread> eventExecutorThreadsForLogging,
			DropableMessageManager dropableMessageManager,
			TransportClientSession clientSession,
			AtomicBoolean logEventPoolThreadDumpsOnLongExecution,
			boolean logSkippedDroppableMessages,
			long droppableMessagesClientTTL,
			boolean skipSwappedUdpTicks
	) {
		this.transportName = transportName;
		// One codec cache per handler, built from the size limit and shared by every decoder and
		// encoder this handler creates.
		this.codecFactoryAndCache = new CodecFactoryAndCache(transportName, maxMessageSizeBytes);
		this.staticSessionDictionary = staticSessionDictionary;
		this.udpServerAddress = udpServerAddress;
		this.eventExecutor = eventExecutor;
		this.eventExecutorThreadsForLogging = eventExecutorThreadsForLogging;
		this.dropableMessageManager = dropableMessageManager;
		this.clientSession = clientSession;
		this.logEventPoolThreadDumpsOnLongExecution = logEventPoolThreadDumpsOnLongExecution;
		this.logSkippedDroppableMessages = logSkippedDroppableMessages;
		this.droppableMessagesClientTTL = droppableMessagesClientTTL;
		this.skipSwappedUdpTicks = skipSwappedUdpTicks;
	}
	
	@Override
	public void channelActive(ChannelHandlerContext ctx) throws Exception {
		ctx.fireChannelActive();
	}
	
	@Override
	public void channelInactive(ChannelHandlerContext ctx) throws Exception {
		ctx.fireChannelInactive();
	}
	
	@Override
	public void handlerRemoved(ChannelHandlerContext ctx) throws Exception {
	}
	
	@Override
	public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
		super.userEventTriggered(ctx, evt);
	}
	
	@Override
	public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
		// Objects that are not datagrams are passed on unchanged and are not released here.
		if(!(msg instanceof DatagramPacket)){
			ctx.fireChannelRead(msg);
			return;
		}
		DatagramPacket datagram = (DatagramPacket) msg;
		ByteBuf contentBuf = datagram.content();
		// Whichever return below is taken, the outer finally releases the datagram once, after the
		// stream is closed.
		try(DataInputStream msgData = new DataInputStream(new ByteBufInputStream(contentBuf))) {
			InetSocketAddress sender = datagram.sender();
			Attribute<Integer> protocolVersionAttribute = ctx.channel().attr(ProtocolEncoderDecoder.PROTOCOL_VERSION_ATTRIBUTE_KEY);
			Integer protocolVersionObj = protocolVersionAttribute.get();
			if (protocolVersionObj == null) {
				logger.warn("Received datagram from [{}] before protocol version negotiated", sender);
				return;
			}
			int protocolVersion = (int) protocolVersionObj;
			// readUTF consumes a two-byte length followed by the string bytes, matching the
			// writeUTF call in write.
			String tcpSid = msgData.readUTF();
			Attribute<String> tcpSidAttr = ctx.channel().attr(TCP_SID);
			String clientTcpSid = tcpSidAttr.get();
			// Calling equals on the value just read means a channel with no TCP_SID attribute
			// rejects every datagram.
			if (!tcpSid.equals(clientTcpSid)) {
				logger.error("Received message from {} with differenet tcp session id", sender);
				return;
			}
			// Only counts above one are refused, so a count of 0 or 1 goes on to decoding.
			int chunksCount = msgData.readInt();
			if (chunksCount > 1) {
				logger.warn("Received datagram from server [{}], which has more than one chunk [{}], udp chunking is not supported by server yet", sender, chunksCount);
				return;
			}
			try {
				Attribute<SessionProtocolDecoder> decoderAttribute = ctx.channel().attr(ProtocolEncoderDecoder.DECODER_ATTACHMENT_ATTRIBUTE_KEY);
				SessionProtocolDecoder sessionProtocolDecoder = decoderAttribute.get();
				if (sessionProtocolDecoder == null) {
					sessionProtocolDecoder = new SessionProtocolDecoder(transportName, staticSessionDictionary, codecFactoryAndCache);
					// setIfAbsent settles a race between two threads creating a decoder; the
					// losing thread adopts the stored instance and drops its own.
					SessionProtocolDecoder old = decoderAttribute.setIfAbsent(sessionProtocolDecoder);
					if (old != null) {
						sessionProtocolDecoder = old;
					}
				}
				
				BinaryProtocolMessage message = sessionProtocolDecoder.decodeMessage(protocolVersion, msgData);
				if (logger.isTraceEnabled()) {
					logger.trace("[{}] Decoded message [{}]", transportName, message);
				}
				// A null result from the decoder is only traced; nothing is dispatched.
				if (message != null) {
					messageReceived(ctx, message);
				}
	        } catch (Exception ex) {
	            String errorMessage = ex.getMessage();
	            logger.error("UDP [" + transportName +  "] (" + sender + ") protocol exception - " + errorMessage + " message decoding error", ex);
	            // Rethrown after logging so the pipeline sees the failure; the enclosing finally
	            // still releases the packet.
	            throw ex;
	        }
		} finally {
			ReferenceCountUtil.release(msg);
		}
	}
	
	private void messageReceived(ChannelHandlerContext ctx, BinaryProtocolMessage message) {
		if(message instanceof UdpHeartbeatRequestMessage) {
			UdpHeartbeatRequestMessage request = (UdpHeartbeatRequestMessage)message;
			// The response echoes the request id, synch id and request time, and adds the local
			// receive time so the peer can compute timings.
			UdpHeartbeatResponseMessage response = new UdpHeartbeatResponseMessage();
			response.setRequestId(request.getRequestId());
			response.setSynchRequestId(request.getSynchRequestId());
			response.setReceiveTime(System.currentTimeMillis());
			response.setRequestTime(request.getRequestTime());
			// Writing through the channel sends the response back through this handler's write,
			// which frames it with the session id.
			ctx.channel().writeAndFlush(response);
		} else if(message instanceof UdpHeartbeatResponseMessage) {
			UdpHeartbeatResponseMessage response = (UdpHeartbeatResponseMessage)message;
			long now = System.currentTimeMillis();
			// The echoed request time is compared with the local clock; for example, a request
			// time of 1000 with now at 1350 gives 350, which is only logged when it exceeds the
			// ping timeout.
			long interval = now - response.getRequestTime();
			if(interval > clientSession.getSecondaryConnectionPingTimeout()) {
				logger.warn("Udp channel ping time out {}, for {}", interval, clientSession);
			}
		} else if(message instanceof ProtocolMessage){
			fireFeedbackMessageReceived(ctx, (ProtocolMessage)message);
		} else {
			logger.warn("Unsupported message type {} skip", message);
		}
	}
	
	private void fireFeedbackMessageReceived(ChannelHandlerContext ctx, ProtocolMessage message) {
		// Only CurrencyMarket messages count as ticks for the session; all other protocol messages
		// skip straight to dispatch.
		if(message instanceof CurrencyMarket) {
			if(skipSwappedUdpTicks) {
				CurrencyMarket cm = (CurrencyMarket)message;
				long currentTickTime = cm.getCreationTimestamp();
				String instrument = cm.getInstrument();
				AtomicLong lastKnownTickTime = lastTickTimes.get(instrument);
				if(lastKnownTickTime == null) {
					// The entry starts at zero, so the first tick for an instrument passes the
					// check when its timestamp is not negative.
					AtomicLong c = new AtomicLong(0L);
					lastKnownTickTime = lastTickTimes.putIfAbsent(instrument, c);
					if(lastKnownTickTime == null) {
						lastKnownTickTime = c;
					}
				}
				long lastTickTime = lastKnownTickTime.get();
				// The comparison is strict: with a last time of 5000, a tick at 4990 is dropped
				// and never dispatched, while a tick at 5000 is accepted.
				if(lastTickTime > currentTickTime) {
					//received tick is older, skipping it
					logger.warn("Skipping tick for time {}, becuase there is newer one with time {}", 
						DateUtils.format(currentTickTime),
						DateUtils.format(lastTickTime));
					return;
				}
				lastKnownTickTime.set(currentTickTime);
				clientSession.tickReceived();
			} else {
				clientSession.tickReceived();
			}
		}
		// Every accepted message, ticks included, is wrapped in a task together with the
		// droppable-message settings.
		FeedbackMessageEventExecutorTask task = new FeedbackMessageEventExecutorTask(ctx, clientSession, message, logEventPoolThreadDumpsOnLongExecution, eventExecutorThreadsForLogging,
				logSkippedDroppableMessages, droppableMessagesClientTTL, dropableMessageManager, false);
		ISessionStats stats = clientSession.getSessionStats();
		// The task runs on the event executor and records to the session stats, so handling does
		// not run on the channel thread.
		task.executeInExecutor(eventExecutor, stats);
	}
	
	@Override
	public void write(ChannelHandlerContext ctx, Object msg, ChannelPromise promise) throws Exception {
		ByteBuf buf = null;
		try {
			try {
				if (logger.isTraceEnabled()) {
					logger.trace("[{}] Encoding [{}] to bytes", transportName, msg);
				}
				Attribute<Integer> protocolVersionAttribute = ctx.channel().attr(ProtocolEncoderDecoder.PROTOCOL_VERSION_ATTRIBUTE_KEY);
				Integer protocolVersionObj = protocolVersionAttribute.get();
				// An early return here happens before any buffer exists, so only msg is released
				// by the finally below.
				if (protocolVersionObj == null) {
					logger.error("Protocol version isn't negotiated yet, {} message is skipped", msg);
					return;
				}
				int protocolVersion = (int) protocolVersionObj;
				Attribute<String> tcpSidAttr = ctx.channel().attr(TCP_SID);
				String tcpSid = tcpSidAttr.get();
				if (tcpSid == null) {
					logger.error("No tcp server session id, {} message is skipped", msg);
					return;
				}
				
				Attribute<SessionProtocolEncoder> encoderAttribute = ctx.channel().attr(ProtocolEncoderDecoder.ENCODER_ATTACHMENT_ATTRIBUTE_KEY);
				SessionProtocolEncoder sessionProtocolEncoder = encoderAttribute.get();
				if (sessionProtocolEncoder == null) {
					sessionProtocolEncoder = new SessionProtocolEncoder(transportName, staticSessionDictionary, codecFactoryAndCache);
					SessionProtocolEncoder old = encoderAttribute.setIfAbsent(sessionProtocolEncoder);
					if (old != null) {
						sessionProtocolEncoder = old;
					}
				}

				// An unpooled buffer that grows as bytes are written.
				buf = Unpooled.buffer();//TODO how to control the size?
				ByteBufOutputStream byteBufOutputStream = new ByteBufOutputStream(buf);
				DataOutputStream dataOutputStream = new DataOutputStream(byteBufOutputStream);
				// The header layout matches what channelRead expects: the session id, then a chunk
				// count of 1.
				dataOutputStream.writeUTF(tcpSid);
				dataOutputStream.writeInt(1);
				EncodingContext encodingContext = new EncodingContext();
				// A RawObject may carry bytes already encoded for this protocol version; if it has
				// none, its message is encoded in the normal way.
				if (msg instanceof RawObject) {
					RawObject rawObject = (RawObject) msg;
					RawObject.RawData rawData = rawObject.getData(protocolVersion);
					if (rawData == null) {
						sessionProtocolEncoder.encodeMessage(protocolVersion, dataOutputStream, ((RawObject) msg).getMessage(), encodingContext);
					} else {
						// Each entry maps a byte offset in data to a class whose id must be
						// written at that offset from this session's dictionary. Offsets must come
						// in increasing order, because index only moves forward.
						Map<Integer, Class> deferredClassIdPositions = rawData.getDeferredClassIdPositions();
						byte data[] = (byte[]) rawData.getData();
						int index = 0;
						if (deferredClassIdPositions != null && !deferredClassIdPositions.isEmpty()) {
							for (Map.Entry<Integer, Class> entry : deferredClassIdPositions.entrySet()) {
								ClassInfo<Short> classInfo = sessionProtocolEncoder.getDictionary().getClassInfo(entry.getValue(), encodingContext);
								if (classInfo == null) {
									throw new IllegalArgumentException("Unable to find " + entry.getValue() + " in dictionary");
								}
								int idIndex = entry.getKey();
								// Copies the bytes between the previous position and this offset.
								// For 20 bytes with one id at offset 6 under version 3, bytes 0 to
								// 5 are copied, a short id is written, index becomes 8, and bytes
								// 8 to 19 follow at the tail copy.
								if (index < idIndex) {
									dataOutputStream.write(data, index, idIndex - index);
									index = idIndex;
								}
								// older protocol versions use a short class id, newer ones a dictionary-written int id
								if (protocolVersion < 4) {
									dataOutputStream.writeShort(classInfo.id);
									// The placeholder in data is skipped by the width just
									// written: two bytes below version 4 and four bytes from
									// version 4 on, so the placeholder width in data must match.
									index += Short.BYTES;
								} else {
									sessionProtocolEncoder.getDictionary().writeClassId(protocolVersion, dataOutputStream, entry.getValue(), encodingContext);
									index += Integer.BYTES;
								}
							}
						}
						// Copies whatever follows the last id, or the whole array when there are
						// no deferred positions.
						if (index < data.length) {
							dataOutputStream.write(data, index, data.length - index);
						}
					}
				} else {
					sessionProtocolEncoder.encodeMessage(protocolVersion, dataOutputStream, (BinaryProtocolMessage) msg, encodingContext);
				}

				dataOutputStream.flush(); //necessary?
				if (logger.isTraceEnabled()) {
					logger.trace("[{}] Message [{}] encoded to {} bytes", transportName, msg, buf.readableBytes());
				}
			} finally {
				// msg is released whether encoding succeeded or threw; buf is still owned by this
				// method at this point.
				ReferenceCountUtil.release(msg);
			}
			if (buf != null) {
				// An encoding with no bytes writes EMPTY_BUFFER instead of a datagram, so the
				// promise is still handed on down the pipeline.
				if(buf.isReadable()) {
					DatagramPacket datagram = new DatagramPacket(buf, udpServerAddress);
					ctx.write(datagram, promise);
				} else {
					buf.release();
					ctx.write(Unpooled.EMPTY_BUFFER, promise);
				}
				// Clearing buf after handing it to ctx.write, or releasing it, stops the outer
				// finally from releasing it a second time.
				buf = null;
			}
		} catch (EncoderException e) {
			throw e;
		} catch (Throwable e) {
			// Any failure other than an EncoderException is wrapped as one, and the finally
			// releases a buffer that was not handed off.
			throw new EncoderException(e);
		} finally {
			if (buf != null) {
				buf.release();
			}
		}
	}
}
