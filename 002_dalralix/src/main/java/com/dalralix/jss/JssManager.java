/*
 * Sends strategy-server requests through a transport client and converts strategy parameters
 * between their local and wire forms. Each request method first checks that the transport is
 * online and returns null if it is not. It then builds a message, gives it a fresh random UUID
 * request id, sends it without waiting, throws JssException if the send is refused, and returns
 * the id to the caller. Launching takes one of three paths: a store reference, a visual strategy
 * id, or the strategy binary split into ordered chunk messages. The listener manager is attached
 * to whichever client is set, and broadcasts share a per-uid rate-limit map.
 */
package com.dalralix.jss;

import com.dalralix.api.Configurable;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.agent.strategy.StrategyRunParameter;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.JStoreRemoteStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.strategy.TransportHelper;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.jss.AbstractJSSMessage;
import com.dalralix.dds3.transport.msg.jss.JStoreStrategyRunRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategiesListRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyBroadcastMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyRunChunkRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateRequestMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage;
import com.dalralix.dds3.transport.msg.jss.VisualForexStrategyRunRequestMessage;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.jss.nofication.JssEventsListener;
import com.dalralix.jss.nofication.JssEventsManager;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps two pieces of mutable state: the transport client, swapped by setTransportClient, and the
 * broadcast timestamp map. The listener manager is fixed at construction.
 */
public class JssManager implements IJssManager {

    protected static final Logger LOGGER = LoggerFactory.getLogger(JssManager.class);

    /**
     * Binary content is sent in pieces of at most 32768 bytes, so a 102400-byte file becomes
     * chunks of 32768, 32768, 32768 and 4096 bytes.
     */
    private static final int CHUNK_SIZE = 32 * 1024; // 32k chunks;
    /**
     * Checked once against the stream's available() count before any chunk is read, so an
     * oversized binary produces no messages at all.
     */
    private static final int MAX_STRATEGY_SIZE = 10 * 1024 * 1024; // 10mb max strategy size;

    private static final int BROADCAST_TOPIC_MAX_LENGTH = 100;
    private static final int BROADCAST_MESSAGE_MAX_LENGTH = 1000;
    /**
     * A uid may broadcast again only after 1000 ms have passed since its last accepted broadcast.
     */
    private static final long BROADCAST_MIN_PERIOD = TimeUnit.SECONDS.toMillis(1);
    /**
     * Limits how many distinct uids may hold an entry in broadcastCallsMap, which after cleanup
     * means uids that broadcast within the last second.
     */
    private static final int BROADCAST_MAX_INSTANCES = 4;

    /**
     * Maps each broadcasting uid to the time of its last accepted broadcast. It is read and
     * changed only while synchronized on the map itself.
     */
    private Map<String, Long> broadcastCallsMap = new HashMap<>();

    private volatile TransportClient transportClient;
    private final JssEventsManager listenerManager;
    /**
     * Starts at 0, so the first safeRequestStrategiesListAsynch call always passes its five-minute
     * check.
     */
    private long lastListRequestTime;

    public JssManager() {
	this(new JssEventsManager());
    }

    public JssManager(JssEventsManager listenerManager) {
	this.listenerManager = listenerManager;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dalralix.jss.IJssManager#setTransportClient(com.dalralix.dds4.
     * transport.client.netty.TransportClient)
     */
    @Override
    public void setTransportClient(TransportClient transportClient) {
	// The listener is detached from the old client first, so events from a replaced client stop
	// reaching it.
	if (this.transportClient != null) {
	    if (listenerManager != null) {
		this.transportClient.removeListener(listenerManager);
	    }
	}
	this.transportClient = transportClient;
	// A null client is accepted and leaves the manager offline; shutdown relies on this.
	if (this.transportClient != null) {
	    if (listenerManager != null) {
		this.transportClient.addListener(listenerManager);
	    }
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#launchStrategyWithBeanUpdateAsynch(com.
     * dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean, boolean)
     */
    @Override
    public String launchStrategyWithBeanUpdateAsynch(StrategyNewBean strategy, boolean stopOnError)
	    throws JssException, IOException {
	// The bean is marked STARTING before anything is sent.
	strategy.setStatus(JFRunnableStatus.STARTING);

	// The flag stays true if launchStrategyAsynch throws, and the finally block then resets the
	// bean to STOPPED with no ids. An offline transport returns null without throwing, so in that
	// case the bean stays STARTING and its request id is set to null.
	boolean wasException = true;
	try {
	    String requestId = launchStrategyAsynch(strategy, stopOnError);
	    strategy.setRemoteRequestId(requestId);
	    wasException = false;
	    return requestId;
	} finally {
	    if (wasException) {
		strategy.setStatus(JFRunnableStatus.STOPPED);
		strategy.setRemoteProcessId(null);
		strategy.setRemoteRequestId(null);
	    }
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#launchStrategyAsynch(com.dalralix.dds2.
     * greed.agent.strategy.bean.StrategyNewBean, boolean)
     */
    @Override
    public String launchStrategyAsynch(StrategyNewBean strategy, boolean stopOnError) throws JssException, IOException {
	// Being offline is logged and reported as a null id, not as an exception.
	if (!isTransportOnline()) {
	    LOGGER.error("Transport client is not online");
	    return null;
	}
	String requestId = null;

	strategy.setParametersRequestRequired(true);

	if (strategy instanceof JStoreRemoteStrategyBean) {
	    JStoreRemoteStrategyBean remoteStrategyNewBean = (JStoreRemoteStrategyBean) strategy;

	    JStoreStrategyRunRequestMessage request = new JStoreStrategyRunRequestMessage();
	    request.setResponseRequired(true);
	    request.setStopOnError(stopOnError);
	    // The store path sends only the version id and the key hash, never the binary itself. A
	    // missing key is sent as a null hash.
	    request.setContentVersionId(remoteStrategyNewBean.getRemoteVersion().getId());

	    RemoteStorageKey key = remoteStrategyNewBean.getRemoteKey();
	    request.setKeyHash(key == null ? null : key.getHash());

	    // The environment key is read from the default FeedDataProvider instance's store settings.
	    request.setWlEnvironmentKey(FeedDataProvider.getDefaultInstance().getRemoteStorageManager().getJStoreSettings().getWlEnvironmentKey());

	    prepareMessage(request);
	    boolean succes = transportClient.sendMessageNaive(request);
	    if (!succes) {
		throw new JssException("Cannot run strategy remotely. ");
	    }
	    if (ObjectUtils.isNullOrEmpty(requestId)) {
		requestId = request.getRequestId();
	    }
	} else if (strategy instanceof VJFStrategyBean) {
            VJFStrategyBean remoteStrategyNewBean = (VJFStrategyBean) strategy;

            // The visual path identifies the strategy by its id, name and component type code, and
            // sends the active preset's converted parameters.
            VisualForexStrategyRunRequestMessage request = new VisualForexStrategyRunRequestMessage();
            request.setResponseRequired(true);
            request.setStopOnError(stopOnError);
            request.setVfStrategyId(remoteStrategyNewBean.getVjfId());
            request.setVfStrategyName(remoteStrategyNewBean.getName());
            request.setComponentTypeCode(remoteStrategyNewBean.getComponentType().getCode());
            request.setParameters(new HashSet<>(getConvertedParams(remoteStrategyNewBean)));

            prepareMessage(request);
            boolean succes = transportClient.sendMessageNaive(request);
            if (!succes) {
        	throw new JssException("Cannot run strategy remotely. ");
            }
            if (ObjectUtils.isNullOrEmpty(requestId)) {
        	requestId = request.getRequestId();
            }
	} else {
	    // All chunk messages are built before the first one is sent and are sent in the set's
	    // order. If a send fails, the earlier chunks have already gone out when the exception is
	    // thrown. The id returned is the one on the first message, which all chunks share.
	    Set<StrategyRunChunkRequestMessage> requests = createRunRequests(strategy, stopOnError);

	    for (StrategyRunChunkRequestMessage request : requests) {
		boolean succes = transportClient.sendMessageNaive(request);
		if (!succes) {
		    throw new JssException("Cannot run strategy remotely. ");
		}
		if (ObjectUtils.isNullOrEmpty(requestId)) {
		    requestId = request.getRequestId();
		}
	    }
	}
	return requestId;
    }

    /**
     * Opens the content source and always closes it in finally, even if chunking throws.
     */
    private Set<StrategyRunChunkRequestMessage> createRunRequests(StrategyNewBean strategy, boolean stopOnError)
	    throws IOException {
	InputStream strategyContentInputStream = null;
	try {
	    if (strategy instanceof VJFStrategyBean) {
		byte[] bytes = ((VJFStrategyBean) strategy).getStrategyAsBytes();
		strategyContentInputStream = new ByteArrayInputStream(bytes);
	    } else {
		strategyContentInputStream = getStrategyBinaryInputStream(strategy);
	    }
	    Set<StrategyRunChunkRequestMessage> result = createRunRequests(strategy, stopOnError,
		    strategyContentInputStream);
	    return result;
	} finally {
	    if (strategyContentInputStream != null) {
		strategyContentInputStream.close();
	    }
	}
    }

    /**
     * Protected so that a subclass can supply the strategy content from somewhere other than the
     * bean's binary file.
     */
    protected InputStream getStrategyBinaryInputStream(StrategyNewBean strategy) throws FileNotFoundException {
	return new FileInputStream(strategy.getBinaryFile());
    }

    private Set<StrategyRunChunkRequestMessage> createRunRequests(StrategyNewBean strategy, boolean stopOnError,
	    InputStream strategyContentInputStream) throws IOException {
	// The size limit is checked against available() before reading, and the same call drives the
	// read loop below.
	int contentLength = strategyContentInputStream.available();
	if (contentLength > MAX_STRATEGY_SIZE) {
	    throw new IllegalArgumentException("Max strategy size exceeded : actual<" + contentLength + ">, maximal<"
		    + MAX_STRATEGY_SIZE + ">");
	}
	TreeSet<StrategyRunChunkRequestMessage> result = new TreeSet<>();
	int messageOrder = 0;
	String requestId = getNextRequestId();
	Collection<StrategyParameter> parameters = getConvertedParams(strategy);

	// The first message, with order 0, is created before the loop. It receives the first chunk.
	// For an empty stream it is the only message: it carries no content and is then marked
	// finished.
	StrategyRunChunkRequestMessage request = prepareRunRequestMessage(requestId, messageOrder++, stopOnError,
		strategy.getName(), parameters);
	result.add(request);

	int available = 0;
	// After each chunk is attached, request is set to null, so the next chunk gets a new message
	// with the next order number. For example, 70000 bytes produce order 0 with 32768 bytes, order
	// 1 with 32768 bytes and order 2 with 4464 bytes.
	while ((available = strategyContentInputStream.available()) > 0) {
	    byte[] chunk = new byte[Math.min(available, CHUNK_SIZE)];
	    int readBytes = strategyContentInputStream.read(chunk);
	    // A short read aborts the whole launch rather than sending a partial chunk.
	    if (readBytes != chunk.length) {
		throw new IOException("Read less <" + readBytes + "> than expected <" + chunk.length + ">");
	    }

	    if (request == null) {
		request = prepareRunRequestMessage(requestId, messageOrder++, stopOnError, strategy.getName(),
			parameters);
		result.add(request);
	    }

	    request.setFileContent(chunk);
	    request = null;
	}

	// Whichever message the TreeSet ranks last, under the message type's own ordering, is flagged
	// as the end of the transfer.
	result.last().setFinished(true);
	return result;
    }

    /**
     * Builds wire parameters from the active preset. A missing preset gives an empty list.
     * Parameters whose value is null, or whose value TransportHelper cannot turn into a string,
     * are left out. The local id becomes the wire name and the local name becomes the title.
     */
    private Collection<StrategyParameter> getConvertedParams(StrategyNewBean strategy) {
	Collection<StrategyParameter> result = new LinkedList<>();
	if (strategy.getActivePreset() != null) {
	    for (ParameterLocal parameter : strategy.getActivePreset().getParameters()) {
		if (parameter.getValue() == null) {
		    // do not set empty parameters
		    continue;
		}

		String valueAsString = TransportHelper.valueToString(parameter.getValue(), parameter.getType());
		if (valueAsString != null) {
		    StrategyParameter strategyParameter = new StrategyParameter();
		    strategyParameter.setName(parameter.getId());
		    strategyParameter.setType(parameter.getType().getName());
		    strategyParameter.setValue(valueAsString);
		    strategyParameter.setTitle(parameter.getName());
		    strategyParameter.setDescription(parameter.getDescription());
		    strategyParameter.setObligatory(parameter.isMandatory());
		    strategyParameter.setReadOnly(parameter.isReadOnly());
		    strategyParameter.setStepSize(parameter.getStepSize());
		    result.add(strategyParameter);
		}
	    }
	}
	return result;
    }

    /**
     * Every chunk message carries the same request id, file name and full parameter set. Only the
     * order, timestamp, content and finished flag differ between chunks.
     */
    private StrategyRunChunkRequestMessage prepareRunRequestMessage(
	    String requestId,
	    int messageOrder,
	    boolean stopOnError,
	    String name,
	    Collection<StrategyParameter> parameters) {
	StrategyRunChunkRequestMessage request = new StrategyRunChunkRequestMessage();
	request.setResponseRequired(true);
	request.setStopOnError(stopOnError);
	request.setRequestId(requestId);
	request.setMessageOrder(messageOrder);
	request.setTimestamp(System.currentTimeMillis());
	request.setFinished(Boolean.FALSE);
	request.setFileName(name);
	request.setParameters(new HashSet<>(parameters));
	return request;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#stopStrategyAsynch(com.dalralix.dds2.greed
     * .agent.strategy.bean.StrategyNewBean)
     */
    @Override
    public String stopStrategyAsynch(StrategyNewBean strategy) throws JssException {
	if (!isTransportOnline()) {
	    LOGGER.error("Transport client is not online");
	    return null;
	}
	// The stop request targets the remote process id stored on the bean.
	StrategyStopRequestMessage request = new StrategyStopRequestMessage();
	request.setResponseRequired(true);
	request.setPid(strategy.getRemoteProcessId());
	prepareMessage(request);
	boolean succes = transportClient.sendMessageNaive(request);
	if (!succes) {
	    throw new JssException("Cannot stop remotely running strategy. ");
	}
	return request.getRequestId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#addJssListener(com.dalralix.jss.nofication
     * .JssEventsListener)
     */
    @Override
    public boolean addJssListener(JssEventsListener listener) {
	return listenerManager.addJssListener(listener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#removeJssListener(com.dalralix.jss.nofication
     * .JssEventsListener)
     */
    @Override
    public boolean removeJssListener(JssEventsListener listener) {
	return listenerManager.removeJssListener(listener);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#getJssListeners()
     */
    @Override
    public List<JssEventsListener> getJssListeners() {
	return listenerManager.getJssListeners();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dalralix.jss.IJssManager#shutdown()
     */
    @Override
    public void shutdown() {
	// Dropping the client detaches the listener manager, and every later request sees the
	// transport as offline.
	setTransportClient(null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dalralix.jss.IJssManager#requestUserPropertiesAsynch()
     */
    @Override
    public String requestUserPropertiesAsynch() throws JssException {
	if (!isTransportOnline()) {
	    LOGGER.error("Transport client is not online");
	    return null;
	}
	UserPropertiesRequestMessage request = new UserPropertiesRequestMessage();
	prepareMessage(request);
	boolean succes = transportClient.sendMessageNaive(request);
	if (!succes) {
	    throw new JssException("Error while requesting user properties. ");
	}
	return request.getRequestId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#changeStrategyParametersAsynch(com.dalralix
     * .dds2.greed.agent.strategy.bean.StrategyNewBean)
     */
    @Override
    public String changeStrategyParametersAsynch(StrategyNewBean strategy) throws JssException {
	// The online check happens in the overload, after the conversion has already run.
	Collection<StrategyParameter> newParameters = getConvertedParams(strategy);
	return changeStrategyParametersAsynch(strategy.getRemoteProcessId(), newParameters);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#requestStrategyParametersAsynch(com.dalralix
     * .dds2.greed.agent.strategy.bean.StrategyNewBean)
     */
    @Override
    public String requestStrategyParametersAsynch(StrategyNewBean strategyBean) throws JssException {
	if (!isTransportOnline()) {
	    LOGGER.error("Transport client is not online");
	    return null;
	}
	StrategyLiveParametersRequestMessage request = new StrategyLiveParametersRequestMessage();
	// The pid selects the running strategy. prepareMessage then replaces the request id with a
	// fresh UUID, and that new id is the one returned.
	request.setPid(strategyBean.getRemoteProcessId());
	request.setRequestId(strategyBean.getRemoteRequestId());
	prepareMessage(request);
	boolean succes = transportClient.sendMessageNaive(request);
	if (!succes) {
	    throw new JssException("Cannot request remote strategy parameters. ");
	}
	return request.getRequestId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#changeStrategyParametersAsynch(java.lang.String,
     * java.util.Collection)
     */
    @Override
    public String changeStrategyParametersAsynch(String strategyPid, Collection<StrategyParameter> parameters)
	    throws JssException {
	if (!isTransportOnline()) {
	    LOGGER.error("Transport client is not online");
	    return null;
	}
	StrategyUpdateRequestMessage request = new StrategyUpdateRequestMessage();
	request.setPid(strategyPid);
	// Parameters are copied into a HashSet, so entries that are equal to each other are sent only
	// once.
	request.setParameters(new HashSet<>(parameters));
	prepareMessage(request);
	boolean succes = transportClient.sendMessageNaive(request);
	if (!succes) {
	    throw new JssException("Cannot send remote strategy parameters ");
	}
	return request.getRequestId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#broadcastMessageAsynch(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void broadcastMessageAsynch(String uid, String topic, String message) throws JssException {
	// The online check comes before argument validation, so bad arguments go unreported while
	// offline.
	if (!isTransportOnline()) {
	    LOGGER.error("Transport client is not online");
	    return;
	}
	if (topic == null || topic.isEmpty()) {
	    throw new JssException("Illegal broadcast usage : topic is empty");
	}
	if (topic.length() > BROADCAST_TOPIC_MAX_LENGTH) {
	    throw new JssException(
		    "Broadcast topic max length exceeded : " + topic.length() + " / " + BROADCAST_TOPIC_MAX_LENGTH);
	}
	if (message == null || message.isEmpty()) {
	    throw new JssException("Illegal broadcast usage : message is empty");
	}
	if (message.length() > BROADCAST_MESSAGE_MAX_LENGTH) {
	    throw new JssException("Broadcast message max length exceeded : " + message.length() + " / "
		    + BROADCAST_MESSAGE_MAX_LENGTH);
	}

	// The period check and the update below run under one lock, so two calls for the same uid
	// cannot both pass. For example, with a uid accepted at t=0, a call at t=400 fails because 400
	// < 1000, while a call at t=1200 succeeds. A negative period, where the stored time lies in
	// the future, does not block the call.
	synchronized (broadcastCallsMap) {
	    Long lastBroadcastTime = broadcastCallsMap.get(uid);
	    if (lastBroadcastTime != null) {
		long period = System.currentTimeMillis() - lastBroadcastTime.longValue();
		if (period >= 0 && period < BROADCAST_MIN_PERIOD) {
		    throw new JssException("Broadcast min period exceeded : " + period + " / " + BROADCAST_MIN_PERIOD);
		}
	    }

	    // Stale entries are removed before the size check, so uids idle for a second or more free
	    // their slots. Within one second, a fifth distinct uid is rejected.
	    checkAndCleanBroadcastCallsMap();

	    if (broadcastCallsMap.size() >= BROADCAST_MAX_INSTANCES) {
		throw new JssException("Max broadcasting instances reached : " + BROADCAST_MAX_INSTANCES);
	    }

	    // The timestamp is recorded before sending, so a send that fails still counts against the
	    // rate limit.
	    broadcastCallsMap.put(uid, System.currentTimeMillis());
	}

	StrategyBroadcastMessage broadcastMessage = new StrategyBroadcastMessage();
	broadcastMessage.setTopic(topic);
	broadcastMessage.setMessage(message);
	// The caller's uid is used as the request id instead of a generated UUID.
	broadcastMessage.setRequestId(uid);

	boolean succes = transportClient.sendMessageNaive(broadcastMessage);
	if (!succes) {
	    throw new JssException("Unable to send broadcast message.");
	}
    }

    /**
     * Keys are collected first and removed afterwards, because removing while iterating the key
     * set would throw ConcurrentModificationException. The caller already holds the map's lock.
     */
    private void checkAndCleanBroadcastCallsMap() {
	Set<String> keysToRemove = new HashSet<String>();
	for (String key : broadcastCallsMap.keySet()) {
	    Long lastBroadcastTime = broadcastCallsMap.get(key);
	    if (lastBroadcastTime == null || canRemoveBroadcast(lastBroadcastTime)) {
		keysToRemove.add(key);
	    }
	}
	for (String key : keysToRemove) {
	    broadcastCallsMap.remove(key);
	}
    }

    /**
     * An entry is kept only if its age is in the range [0, 1000) ms. Negative ages count as
     * removable here, even though the period check in broadcastMessageAsynch lets them pass.
     */
    private boolean canRemoveBroadcast(long lastBroadcastTime) {
	long period = System.currentTimeMillis() - lastBroadcastTime;
	if (period >= 0 && period < BROADCAST_MIN_PERIOD) {
	    return false;
	}
	return true;
    }

    @Override
    public String safeRequestStrategiesListAsynch() {
	// Allows at most one list request per five minutes, measured from the last call to
	// requestStrategiesListAsynch that got past its online check, including direct calls. Failures
	// are logged and reported as null.
	if (System.currentTimeMillis() - lastListRequestTime > TimeUnit.MINUTES.toMillis(5)) {
	    try {
		return requestStrategiesListAsynch();
	    } catch (JssException e) {
		LOGGER.error("Failed to request running remote strategies.", e);
	    }
	}
	return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#requestStrategiesListAsynch()
     */
    @Override
    public String requestStrategiesListAsynch() throws JssException {
	if (!isTransportOnline()) {
	    LOGGER.error("Transport client is not online");
	    return null;
	}
	// The time is recorded before sending, so a failed send also starts the five-minute wait.
	lastListRequestTime = System.currentTimeMillis();
	StrategiesListRequestMessage request = new StrategiesListRequestMessage();
	prepareMessage(request);
	boolean succes = transportClient.sendMessageNaive(request);
	if (!succes) {
	    throw new JssException("Failed to schedule strategies list request");
	}
	return request.getRequestId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#isTransportOnline()
     */
    @Override
    public boolean isTransportOnline() {
	// All three conditions must hold. A client that is online but terminated counts as offline.
	boolean result = transportClient != null && transportClient.isOnline() && !transportClient.isTerminated();
	return result;
    }

    private String getNextRequestId() {
	// Request ids are random UUID strings, so separate calls get different ids.
	return UUID.randomUUID().toString();
    }

    private void prepareMessage(AbstractJSSMessage msg) {
	msg.setRequestId(getNextRequestId());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#convert(java.util.Collection)
     */
    @Override
    public List<StrategyRunParameter> convert(Collection<StrategyParameter> params) {
	// A null collection gives an empty list. A parameter whose type string TransportHelper cannot
	// resolve is dropped without any notice.
	List<StrategyRunParameter> result = new LinkedList<>();
	if (params != null) {
	    for (StrategyParameter param : params) {
		Class<?> type = TransportHelper.stringToType(param.getType());
		if (type != null) {
		    Object value = TransportHelper.stringToValue(param.getValue(), type);
		    StrategyRunParameter parameter = new StrategyRunParameter(param.getName(), type, value);
		    parameter.setTitle(param.getTitle());
		    parameter.setMandatory(param.isObligatory());
		    parameter.setDateAsLong(param.isDateTimeAsLong());
		    parameter.setStepSize(param.getStepSize());
		    result.add(parameter);
		}
	    }
	}
	return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#convertToLocal(java.util.Collection,
     * java.lang.String)
     */
    @Override
    public List<ParameterLocal> convertToLocal(Collection<StrategyParameter> remoteParams, String presetId) {
	List<ParameterLocal> result = new ArrayList<>();
	// Unlike convert, this method does not accept a null collection and keeps entries whose type
	// string does not resolve.
	for (StrategyParameter remoteParam : remoteParams) {
	    Class<?> type = TransportHelper.stringToType(remoteParam.getType());
	    Object value = TransportHelper.stringToValue(remoteParam.getValue(), type);
	    ParameterLocal localParam = new ParameterLocal(presetId, remoteParam.getName(), remoteParam.getTitle(),
		    remoteParam.getDescription(), remoteParam.isObligatory(), remoteParam.isReadOnly(),
		    remoteParam.getStepSize(), type, value, remoteParam.isDateTimeAsLong(), remoteParam.getOptions(),
		    false);
	    result.add(localParam);
	}
	return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#convertFromLocal(java.util.Collection)
     */
    @Override
    public List<StrategyParameter> convertFromLocal(Collection<ParameterLocal> localParams) {
	List<StrategyParameter> result = new ArrayList<>();
	for (ParameterLocal localParam : localParams) {
	    // The inverse of the mapping in getConvertedParams: the id becomes the wire name and the
	    // name becomes the title. Unlike that method, it keeps null values and also copies the
	    // dateTimeAsLong flag.
	    StrategyParameter remoteParam = new StrategyParameter();
	    remoteParam.setDateTimeAsLong(localParam.isDateAsLong());
	    remoteParam.setDescription(localParam.getDescription());
	    remoteParam.setName(localParam.getId());
	    remoteParam.setObligatory(localParam.isMandatory());
	    remoteParam.setReadOnly(localParam.isReadOnly());
	    remoteParam.setStepSize(localParam.getStepSize());
	    remoteParam.setTitle(localParam.getName());
	    remoteParam.setType(localParam.getType().getName());
	    remoteParam.setValue(TransportHelper.valueToString(localParam.getValue(), localParam.getType()));
	    result.add(remoteParam);
	}
	return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.dalralix.jss.IJssManager#isRemotelySupported(com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean,
     * com.dalralix.dds2.greed.util.INotificationUtils)
     */
    @Override
    public boolean isRemotelySupported(StrategyNewBean strategy, INotificationUtils notification) {
	// Store and visual beans are always accepted. Any other bean is rejected if its pack requests
	// full access, or if any configurable field has a type that TransportHelper cannot send.
	if (strategy instanceof JStoreRemoteStrategyBean) {
	    return true;
        } else if (strategy instanceof VJFStrategyBean) {
            return true;
	}
	boolean notSupported = false;
	StringBuffer reason = new StringBuffer();
	if (strategy.getPack() != null && strategy.getPack().isFullAccessRequested()) {
	    reason.append("Strategy requires full access");
	    notSupported = true;
	} else {
	    // getFields returns only public fields, including inherited ones, so Configurable fields
	    // that are not public are not checked.
	    Field[] fields = strategy.getJFRunnable().getClass().getFields();
	    for (Field field : fields) {
		Configurable configurable = field.getAnnotation(Configurable.class);
		if (configurable != null && !TransportHelper.isRemotelySupported(field.getType())) {
		    if (reason.length() > 0) {
			reason.append("; ");
		    }
		    reason.append("Parameter type is not supported : " + field.getType().getName());
		    notSupported = true;
		}
	    }
	}
	// All reasons are joined with "; " and posted as one error message, and only when a
	// notification target is given.
	if (reason.length() > 0 && notification != null) {
	    notification.postErrorMessage(MessageFormat.format("Unable to run strategy remotely : {0}", reason));
	}
	return !notSupported;
    }

}
