/*
 * Drives remote strategy execution by sending control requests through a transport client and
 * turning error responses into JssException. Each request gets a fresh UUID request id, which
 * callers get back and can match to later events. Those events reach the JssEventsManager, which
 * is registered as a listener on whichever transport client is set. Launching takes one of three
 * paths: JStore beans and VJF beans each send one message, while any other bean has its compiled
 * file split into chunk messages. Broadcasts are throttled per uid through a shared timestamp map.
 * Parameters are converted between preset, transport and run-time forms.
 */
package com.dalralix.jss;

import com.dalralix.api.Configurable;
import com.dalralix.api.IStrategy;
import com.dalralix.api.Instrument;
import com.dalralix.charts.data.datacache.FeedDataProvider;
import com.dalralix.charts.data.datacache.remotestorage.data.key.RemoteStorageKey;
import com.dalralix.dds2.greed.agent.strategy.StrategyRunParameter;
import com.dalralix.dds2.greed.agent.strategy.bean.JFRunnableStatus;
import com.dalralix.dds2.greed.agent.strategy.bean.JStoreRemoteStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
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
import com.dalralix.dds4.transport.client.TransportClient;
import com.dalralix.dds4.transport.msg.system.ErrorResponseMessage;
import com.dalralix.dds4.transport.msg.system.OkResponseMessage;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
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
 * Holds one transport client and one listener manager; every request method dereferences
 * transportClient, so setTransportClient must be called with a non-null client before any request
 * is sent.
 */
public class JssManager implements IJssManager {

    protected static final Logger LOGGER = LoggerFactory.getLogger(JssManager.class);

    /**
     * Bytes of strategy content per chunk message.
     */
    private static final int CHUNK_SIZE = 32768;

    // max allowed size of strategy content (10 MB)
    private static final int MAX_STRATEGY_SIZE = 10 * 1024 * 1024;

    /**
     * Topic length limit, checked before any message is built.
     */
    private static final int BROADCAST_TOPIC_MAX_LENGTH = 100;

    /**
     * Message length limit, checked before any message is built.
     */
    private static final int BROADCAST_MESSAGE_MAX_LENGTH = 1000;

    /**
     * Minimum gap between two broadcasts with the same uid: 1000 ms.
     */
    private static final long BROADCAST_MIN_PERIOD = TimeUnit.SECONDS.toMillis(1);

    /**
     * Maps a broadcast uid to the time of its last accepted broadcast; guarded by synchronizing on
     * the map itself.
     */
    private Map<String, Long> broadcastCallsMap = new HashMap<>();

    private TransportClient transportClient;

    private final JssEventsManager listenerManager;

    public JssManager() {
        this(new JssEventsManager());
    }

    /**
     * The given manager may be null; setTransportClient then never registers a listener, and the
     * listener methods would fail on it.
     */
    public JssManager(JssEventsManager listenerManager) {
        this.listenerManager = listenerManager;
    }

    @Override
    public void setTransportClient(TransportClient transportClient) {
        // The listener is detached from the old client before the new one is stored, so events
        // from a replaced client stop reaching the listeners.
        if (this.transportClient != null && listenerManager != null) {
            this.transportClient.removeListener(listenerManager);
        }
        this.transportClient = transportClient;

        // With a null argument only the removal above runs, which is how shutdown detaches.
        if (this.transportClient != null && listenerManager != null) {
            this.transportClient.addListener(listenerManager);
        }
    }

    @Override
    public String launchStrategyWithBeanUpdateAsynch(StrategyNewBean strategy, Set<Instrument> instruments) throws JssException, IOException {
        strategy.setStatus(JFRunnableStatus.STARTING);
        // The flag starts true and is cleared only after the launch returns, so the finally block
        // also resets the bean on unchecked exceptions without having to catch them.
        boolean wasException = true;

        try {
            String requestId = launchStrategyAsynch(strategy, instruments);
            strategy.setRemoteRequestId(requestId);

            wasException = false;
            return requestId;
        } finally {
            // Resetting both remote ids keeps a failed launch from leaving ids that later stop or
            // parameter requests would send.
            if (wasException) {
                strategy.setStatus(JFRunnableStatus.STOPPED);
                strategy.setRemoteProcessId(null);
                strategy.setRemoteRequestId(null);
            }
        }
    }

    @Override
    public String launchStrategyAsynch(StrategyNewBean strategy, Set<Instrument> instruments) throws JssException, IOException {
        // Starts null, so in the two single-message branches the isNullOrEmpty check always takes
        // the message's id.
        String requestId = null;
        if (strategy instanceof JStoreRemoteStrategyBean) {
            JStoreRemoteStrategyBean remoteStrategyNewBean = (JStoreRemoteStrategyBean) strategy;
            JStoreStrategyRunRequestMessage request = new JStoreStrategyRunRequestMessage();
            request.setContentVersionId(remoteStrategyNewBean.getRemoteVersion().getId());
            RemoteStorageKey key = remoteStrategyNewBean.getRemoteKey();
            // A bean without a remote key sends a null hash rather than failing.
            request.setKeyHash(key == null ? null : key.getHash());
            request.setWlEnvironmentKey(
                    FeedDataProvider.getDefaultInstance().getRemoteStorageManager().getJStoreSettings().getWlEnvironmentKey());
            prepareMessage(request);
            ProtocolMessage response = transportClient.controlRequest(request);
            // Only an ErrorResponseMessage counts as failure; any other response, null included,
            // is taken as accepted.
            if (response instanceof ErrorResponseMessage) {
                throw new JssException("Cannot run strategy remotely. " + ((ErrorResponseMessage) response).getReason());
            }
            if (ObjectUtils.isNullOrEmpty(requestId)) {
                requestId = request.getRequestId();
            }
            // Marks the bean so its parameters are fetched from the server later, since none were
            // sent with this request.
            remoteStrategyNewBean.setParametersRequestRequired(true);
        } else if (strategy instanceof VJFStrategyBean) {
            VJFStrategyBean remoteStrategyNewBean = (VJFStrategyBean) strategy;
            VisualForexStrategyRunRequestMessage request = new VisualForexStrategyRunRequestMessage();
            request.setVfStrategyId(remoteStrategyNewBean.getVjfId());
            request.setVfStrategyName(remoteStrategyNewBean.getName());
            prepareMessage(request);
            ProtocolMessage response = transportClient.controlRequest(request);
            if (response instanceof ErrorResponseMessage) {
                throw new JssException("Cannot run strategy remotely. " + ((ErrorResponseMessage) response).getReason());
            }
            if (ObjectUtils.isNullOrEmpty(requestId)) {
                requestId = request.getRequestId();
            }
            remoteStrategyNewBean.setParametersRequestRequired(true);
        } else {
            // Builds every chunk up front, so a file that is too large or unreadable fails before
            // anything is sent.
            Set<StrategyRunChunkRequestMessage> requests = createRunRequests(strategy, instruments);
            for (StrategyRunChunkRequestMessage request : requests) {
                ProtocolMessage response = transportClient.controlRequest(request);
                // An error on a later chunk throws after the earlier chunks were already sent;
                // nothing here cancels them.
                if (response instanceof ErrorResponseMessage) {
                    throw new JssException("Cannot run strategy remotely. " + ((ErrorResponseMessage) response).getReason());
                }
                // All chunks share one id, so this keeps the id from the first chunk sent.
                if (ObjectUtils.isNullOrEmpty(requestId)) {
                    requestId = request.getRequestId();
                }
            }
        }

        return requestId;
    }

    /**
     * Opens the content stream, builds the chunks and closes the stream in the finally block,
     * whether building succeeds or throws.
     */
    private Set<StrategyRunChunkRequestMessage> createRunRequests(
            final StrategyNewBean strategy, final Set<Instrument> instruments) throws IOException {
        InputStream strategyContentInputStream = null;
        try {
            if (strategy instanceof VJFStrategyBean) {
                byte[] bytes = ((VJFStrategyBean) strategy).getStrategyAsBytes();
                strategyContentInputStream = new ByteArrayInputStream(bytes);
            }
            else {
                strategyContentInputStream = getStrategyBinaryInputStream(strategy);
            }
            Set<StrategyRunChunkRequestMessage> result =
                    createRunRequests(strategy, instruments, strategyContentInputStream);
            return result;
        } finally {
            if (strategyContentInputStream != null) {
                strategyContentInputStream.close();
            }
        }
    }

    /**
     * Protected so a subclass can supply the compiled content from somewhere other than the bean's
     * binary file.
     */
    protected InputStream getStrategyBinaryInputStream(
            final StrategyNewBean strategy) throws FileNotFoundException {
        return new FileInputStream(strategy.getBinaryFile());
    }

    /**
     * Splits the strategy content into ordered chunk messages sharing one request id.
     */
    private Set<StrategyRunChunkRequestMessage> createRunRequests(
            final StrategyNewBean strategy, final Set<Instrument> instruments,
            final InputStream strategyContentInputStream) throws IOException {

        // The size check trusts available() to report the whole remaining content;
        // ByteArrayInputStream reports exactly what is left.
        int contentLength = strategyContentInputStream.available();
        if (contentLength > MAX_STRATEGY_SIZE) {
            // For example, 10485761 bytes is rejected here, before any message exists; 10485760
            // bytes is allowed.
            throw new IllegalArgumentException("Max strategy size exceeded : actual<" + contentLength
                    + ">, maximal<" + MAX_STRATEGY_SIZE + ">");
        }
        TreeSet<StrategyRunChunkRequestMessage> result = new TreeSet<StrategyRunChunkRequestMessage>();

        int messageOrder = 0;

        String requestId = getNextRequestId();

        // Parameters are converted once and reused, so every chunk carries the full parameter set.
        Collection<StrategyParameter> parameters = getConvertedParams(strategy);

        // The first message, order 0, is built before reading so that even empty content yields
        // one message, which is then marked finished.
        StrategyRunChunkRequestMessage request =
                prepareRunRequestMessage(requestId, messageOrder++, strategy.getName(), parameters, instruments);
        result.add(request);

        // Trace for 70000 bytes: chunks of 32768, 32768 and 4464 bytes go into messages with
        // orders 0, 1 and 2, and order 2 is marked finished.
        int available = 0;
        while ((available  = strategyContentInputStream.available()) > 0) {
            byte[] chunk = new byte[Math.min(available, CHUNK_SIZE)];
            int readBytes = strategyContentInputStream.read(chunk);
            // A short read throws instead of sending a chunk padded with zeros.
            if (readBytes != chunk.length) {
                throw new IOException("Read less <" + readBytes + "> than expected <" + chunk.length + ">");
            }
            // Only the first chunk reuses the message built before the loop; each later chunk gets
            // a new message with the next order number.
            if (request == null) {
                request =
                        prepareRunRequestMessage(
                                requestId, messageOrder++, strategy.getName(),
                                parameters, instruments);
                result.add(request);
            }
            request.setFileContent(chunk);
            // Clearing the reference forces a new message for the next chunk, so each message
            // holds exactly one chunk.
            request = null;
        }
        // last() is the greatest element under the message type's own ordering; setting the flag
        // on it tells the server that no more chunks follow.
        result.last().setFinished(true);

        return result;
    }

    /**
     * Turns the active preset's parameters into transport parameters; with no active preset the
     * result is empty.
     */
    private Collection<StrategyParameter> getConvertedParams(StrategyNewBean strategy) {

        Collection<StrategyParameter> result = new LinkedList<StrategyParameter>();

        if (strategy.getActivePreset() != null) {
            // The cast assumes the active preset is a StrategyPreset; any other type throws
            // ClassCastException.
            for (ParameterLocal parameter : ((StrategyPreset) strategy.getActivePreset()).getParameters()) {
                // Parameters without a value are left out, so the server keeps its own value for
                // them.
                if (parameter.getValue() == null) {
                    continue;
                }

                String valueAsString = TransportHelper.valueToString(parameter.getValue(), parameter.getType());
                // Values that TransportHelper cannot turn into a string are also left out,
                // silently.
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
     * Builds one chunk message with no content; the caller sets the content and, for the last
     * chunk, the finished flag.
     */
    private StrategyRunChunkRequestMessage prepareRunRequestMessage(String requestId,
            int messageOrder, String name, Collection<StrategyParameter> parameters, Collection<Instrument> instruments) {
        StrategyRunChunkRequestMessage request = new StrategyRunChunkRequestMessage();
        request.setRequestId(requestId);
        request.setMessageOrder(messageOrder);
        request.setTimestamp(System.currentTimeMillis());
        request.setFinished(Boolean.FALSE);
        request.setFileName(name);
        // Copies the parameters into a fresh HashSet for each message, so the chunks do not share
        // one parameter collection.
        request.setParameters(new HashSet<StrategyParameter>(parameters));
        // A null or empty instrument set leaves the instruments field unset rather than sending an
        // empty set.
        if (instruments != null && instruments.size() > 0) {
            Collection<String> instrumentList = new LinkedList<String>();
            for (Instrument instrument : instruments) {
                // Instruments travel as their toString forms.
                instrumentList.add(instrument.toString());
            }
            request.setInstruments(new HashSet<String>(instrumentList));
        }
        return request;
    }

    @Override
    public String stopStrategyAsynch(StrategyNewBean strategy) throws JssException {
        StrategyStopRequestMessage request = new StrategyStopRequestMessage();
        // Stops by the remote process id; a bean that was never started, or whose launch failed
        // and was reset, sends a null pid.
        request.setPid(strategy.getRemoteProcessId());
        prepareMessage(request);
        ProtocolMessage response = transportClient.controlRequest(request);
        if (response instanceof ErrorResponseMessage) {
            throw new JssException("Cannot stop remotely running strategy. " + ((ErrorResponseMessage) response).getReason());
        }
        return request.getRequestId();
    }

    @Override
    public boolean addJssListener(JssEventsListener subscriber) {
        return listenerManager.addJssListener(subscriber);
    }

    @Override
    public boolean removeJssListener(JssEventsListener subscriber) {
        return listenerManager.removeJssListener(subscriber);
    }

    @Override
    public List<JssEventsListener> getJssListeners() {
        return listenerManager.getJssListeners();
    }

    @Override
    public void shutdown() {
        setTransportClient(null);
    }

    @Override
    public String requestUserPropertiesAsynch() throws JssException {
        UserPropertiesRequestMessage request = new UserPropertiesRequestMessage();
        prepareMessage(request);
        ProtocolMessage response = transportClient.controlRequest(request);
        if (response instanceof ErrorResponseMessage) {
            throw new JssException("Error while requesting user properties. " + ((ErrorResponseMessage) response).getReason());
        }
        return request.getRequestId();
    }

    @Override
    public String changeStrategyParametersAsynch(StrategyNewBean strategy) throws JssException {
        // Sends the current values of the active preset, with null and unconvertible values left
        // out as in getConvertedParams.
        Collection<StrategyParameter> newParameters = getConvertedParams(strategy);
        return changeStrategyParametersAsynch(strategy.getRemoteProcessId(), newParameters);
    }

    @Override
    public String requestStrategyParametersAsynch(StrategyNewBean strategyBean) throws JssException {
        StrategyLiveParametersRequestMessage request = new StrategyLiveParametersRequestMessage();
        request.setPid(strategyBean.getRemoteProcessId());
        // This id is overwritten by prepareMessage on the next line, so the id returned is a fresh
        // one, not the bean's launch id.
        request.setRequestId(strategyBean.getRemoteRequestId());
        prepareMessage(request);
        ProtocolMessage response = transportClient.controlRequest(request);
        if (response instanceof ErrorResponseMessage) {
            throw new JssException("Cannot request remote strategy parameters " + ((ErrorResponseMessage) response).getReason());
        }
        return request.getRequestId();
    }

    @Override
    public String changeStrategyParametersAsynch(String strategyPid, Collection<StrategyParameter> parameters) throws JssException {
        StrategyUpdateRequestMessage request = new StrategyUpdateRequestMessage();
        request.setPid(strategyPid);
        // The collection is copied into a HashSet, so duplicate parameters collapse according to
        // StrategyParameter's equality.
        request.setParameters(new HashSet<StrategyParameter>(parameters));
        prepareMessage(request);
        ProtocolMessage response = transportClient.controlRequest(request);
        if (response instanceof ErrorResponseMessage) {
            throw new JssException("Cannot send remote strategy parameters " + ((ErrorResponseMessage) response).getReason());
        }
        return request.getRequestId();
    }

    @Override
    public void broadcastMessageAsynch(String uid, String topic, String message) throws JssException {
        // All four checks run before the throttle, so a rejected topic or message does not use up
        // the uid's one-second slot.
        if (topic == null || topic.isEmpty()) {
            throw new JssException("Illegal broadcast usage : topic is empty");
        }
        if (topic.length() > BROADCAST_TOPIC_MAX_LENGTH) {
            throw new JssException("Broadcast topic max length exceeded : " + topic.length() + " / " + BROADCAST_TOPIC_MAX_LENGTH);
        }
        if (message == null || message.isEmpty()) {
            throw new JssException("Illegal broadcast usage : message is empty");
        }
        if (message.length() > BROADCAST_MESSAGE_MAX_LENGTH) {
            throw new JssException("Broadcast message max length exceeded : " + message.length() + " / " + BROADCAST_MESSAGE_MAX_LENGTH);
        }
        // The check and the update run under one lock, so two threads with the same uid cannot
        // both pass within the same second.
        synchronized (broadcastCallsMap) {
            Long lastBroadcastTime = broadcastCallsMap.get(uid);
            if (lastBroadcastTime != null) {
                long period = System.currentTimeMillis() - lastBroadcastTime;
                // A negative period, meaning the clock moved back, is not throttled. Example: last
                // at 1000, call at 1500 gives 500 and throws; call at 2000 gives 1000 and passes.
                if (period >= 0 && period < BROADCAST_MIN_PERIOD) {
                    throw new JssException("Broadcast min period exceeded : " + period + " / " + BROADCAST_MIN_PERIOD);
                }
            }
            // Pruning before recording keeps the map limited to uids that broadcast within the
            // last second.
            checkAndCleanBroadcastCallsMap();
            broadcastCallsMap.put(uid, System.currentTimeMillis());
        }
        StrategyBroadcastMessage broadcastMessage = new StrategyBroadcastMessage();
        broadcastMessage.setTopic(topic);
        broadcastMessage.setMessage(message);
        // The uid itself serves as the request id here; prepareMessage is not called, so no UUID
        // is generated.
        broadcastMessage.setRequestId(uid);
        // The send happens outside the lock, so a failed send still counts against the uid's next
        // second.
        ProtocolMessage response = transportClient.controlRequest(broadcastMessage);
        if (response instanceof ErrorResponseMessage) {
            throw new JssException("Unable to send broadcast message : " + ((ErrorResponseMessage) response).getReason());
        }
    }

    /**
     * Gathers the keys first and removes them afterwards, because removing inside the keySet loop
     * would throw ConcurrentModificationException.
     */
    private void checkAndCleanBroadcastCallsMap() {
        Set<String> keys = new HashSet<String>();
        for (String key : broadcastCallsMap.keySet()) {
            Long lastBroadcastTime = broadcastCallsMap.get(key);
            if (lastBroadcastTime != null) {
                // An entry is dropped once its uid may broadcast again, so removing it cannot
                // relax the throttle.
                if (canPerformBroadcast(lastBroadcastTime)) {
                    keys.add(key);
                }
            }
        }
        for (String key : keys) {
            broadcastCallsMap.remove(key);
        }
    }

    /**
     * Mirrors the throttle in broadcastMessageAsynch: true once 1000 ms have passed or the clock
     * has moved back.
     */
    private boolean canPerformBroadcast(long lastBroadcastTime) {
        long period = System.currentTimeMillis() - lastBroadcastTime;
        if (period >= 0 && period < BROADCAST_MIN_PERIOD) {
            return false;
        }
        return true;
    }

    @Override
    public String requestStrategiesListAsynch() throws JssException {
        StrategiesListRequestMessage request = new StrategiesListRequestMessage();
        prepareMessage(request);
        ProtocolMessage response = transportClient.controlRequest(request);
        // Stricter than the other requests: only an OkResponseMessage counts as success, so a null
        // or any other response throws.
        if (response != null && response instanceof OkResponseMessage) {
            return request.getRequestId();
        } else {
            throw new JssException("Failed to schedule strategies list request");
        }
    }

    @Override
    public boolean isTransportOnline() {
        // A null client counts as offline; a client must be online and not terminated.
        boolean result = transportClient != null && transportClient.isOnline() && !transportClient.isTerminated();
        return result;
    }

    private String getNextRequestId() {
        return UUID.randomUUID().toString();
    }

    /**
     * Gives each message a new random UUID and overwrites any id already set on it.
     */
    private void prepareMessage(AbstractJSSMessage msg) {
        msg.setRequestId(getNextRequestId());
    }

    @Override
    public List<StrategyRunParameter> convert(Collection<StrategyParameter> params) {
        List<StrategyRunParameter> result = new LinkedList<StrategyRunParameter>();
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

    @Override
    public List<ParameterLocal> convertToLocal(Collection<StrategyParameter> remoteParams, String presetId) {
        List<ParameterLocal> result = new ArrayList<ParameterLocal>();
        for (StrategyParameter remoteParam : remoteParams) {
            Class<?> type = TransportHelper.stringToType(remoteParam.getType());
            Object value = TransportHelper.stringToValue(remoteParam.getValue(), type);
            ParameterLocal localParam = new ParameterLocal(presetId, remoteParam.getName(),
                remoteParam.getTitle(), remoteParam.getDescription(),
                remoteParam.isObligatory(), remoteParam.isReadOnly(),
                remoteParam.getStepSize(), type, value, remoteParam.isDateTimeAsLong(),
                remoteParam.getOptions());
            result.add(localParam);
        }
        return result;
    }

    @Override
    public List<StrategyParameter> convertFromLocal(Collection<ParameterLocal> localParams) {
        List<StrategyParameter> result = new ArrayList<StrategyParameter>();
        for (ParameterLocal localParam : localParams) {
            StrategyParameter remoteParam = new StrategyParameter();
            remoteParam.setDateTimeAsLong(localParam.isDateAsLong());
            remoteParam.setDescription(localParam.getDescription());
            remoteParam.setName(localParam.getId());
            remoteParam.setObligatory(localParam.isMandatory());
            remoteParam.setReadOnly(localParam.isReadOnly());
            remoteParam.setStepSize(localParam.getStepSize());
            remoteParam.setTitle(localParam.getName());
            remoteParam.setType(localParam.getType().getName());
            // The value is always set, even when valueToString returns null; getConvertedParams
            // drops such parameters instead.
            remoteParam.setValue(TransportHelper.valueToString(localParam.getValue(), localParam.getType()));
            result.add(remoteParam);
        }
        return result;
    }

    /**
     * Checks if particular strategy can run remotely. If not, it shows error notification
     *
     * @param strategy to be checked
     * @param notification object used to publish error messages
     * @return true if strategy can be run remotely
     */
    @Override
    public boolean isRemotelySupported(StrategyNewBean strategy, INotificationUtils notification) {
    	// These bean types run from server-side content, so the local class is never inspected.
    	if (strategy instanceof JStoreRemoteStrategyBean || strategy instanceof VJFStrategyBean) {
    		return true;
    	}

        boolean notSupported = false;
        StringBuffer reason = new StringBuffer();
        // A pack that requests full access makes the single reason and skips the field scan.
        if (strategy.getPack() != null && strategy.getPack().isFullAccessRequested()) {
            reason.append("Strategy requires full access");
            notSupported = true;
        } else {
            // getFields returns only public fields, inherited ones included; any other field is
            // never checked. The cast assumes the runnable is an IStrategy.
            Field[] fields = ((IStrategy) strategy.getJFRunnable()).getClass().getFields();
            for (Field field : fields) {
                Configurable configurable = field.getAnnotation(Configurable.class);
                if (configurable != null) {
                    if (!TransportHelper.isRemotelySupported(field.getType())) {
                        // Every unsupported field is reported, for example "Parameter type is not
                        // supported : A; Parameter type is not supported : B".
                        if (reason.length() > 0) {
                            reason.append("; ");
                        }
                        reason.append("Parameter type is not supported : " + field.getType().getName());
                        notSupported = true;
                    }
                }
            }
        }
        // Without a notification object the result is still returned, but nothing is shown to the
        // user.
        if (reason.length() > 0 && notification != null) {
            notification.postErrorMessage(MessageFormat.format("Unable to run strategy remotely : {0}", reason));
        }
        return !notSupported;
    }
}
