/*
 * Stand-in for the remote strategy server (a host, not part of this project) that the client asks
 * over the trading server's transport. It takes a launch of a strategy's compiled file, sent in
 * ordered chunks under one request id with the strategy's parameters, or of a strategy of the
 * strategy server's store (ComponentsServerStub) by its id, whose pack it compiles from the
 * store's source, with the strategy's parameters, and keeps the launched
 * strategies of each login: it lists them as running with their parameters, sends and changes the
 * parameters of one and stops it. Each change reaches the client as a state message whose comment
 * says what happened. It runs no strategy code: a launched strategy is its file and parameters.
 * A launch without a file, or of a strategy the store does not hold, is refused with its reason;
 * requests it does not serve get the server-offline error.
 */
package com.dalralix.stubs.trading;

import com.dalralix.api.IDownloadableStrategy.ComponentType;
import com.dalralix.dds3.transport.msg.jss.AbstractJSSMessage;
import com.dalralix.dds3.transport.msg.jss.JssErrorCode;
import com.dalralix.dds3.transport.msg.jss.JssErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategiesListRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategiesListResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds3.transport.msg.jss.StrategyProcessDescriptor;
import com.dalralix.dds3.transport.msg.jss.StrategyRunChunkRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyState;
import com.dalralix.dds3.transport.msg.jss.StrategyStateMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateRequestMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesRequestMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage;
import com.dalralix.dds3.transport.msg.jss.VisualForexStrategyRunRequestMessage;
import com.dalralix.stubs.components.ComponentsServerStub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class StrategyDesk {

    private static final Logger LOGGER = LoggerFactory.getLogger(StrategyDesk.class);

    /** The running strategies of each login, by process id. */
    private final Map<String, Map<String, StrategyProcessDescriptor>> running = new ConcurrentHashMap<>();
    /** The file content of the launches whose chunks are still coming, by request id. */
    private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();
    private final AtomicLong lastPid = new AtomicLong();
    private final ComponentsServerStub store;

    StrategyDesk(ComponentsServerStub store) {
        this.store = store;
    }

    /**
     * The answers to a request of the login, in the order they go to the client: none while a
     * launch's chunks are still coming.
     */
    List<AbstractJSSMessage> answer(String login, AbstractJSSMessage request) {
        Map<String, StrategyProcessDescriptor> strategies = running.computeIfAbsent(login, l -> new LinkedHashMap<>());
        List<AbstractJSSMessage> answers = new ArrayList<>();
        synchronized (strategies) {
            if (request instanceof StrategyRunChunkRequestMessage) {
                launch(strategies, (StrategyRunChunkRequestMessage) request, answers);
            } else if (request instanceof VisualForexStrategyRunRequestMessage) {
                launch(strategies, (VisualForexStrategyRunRequestMessage) request, answers);
            } else if (request instanceof StrategiesListRequestMessage) {
                StrategiesListResponseMessage list = new StrategiesListResponseMessage();
                for (StrategyProcessDescriptor descriptor : strategies.values()) {
                    list.getStrategies().add(new StrategyProcessDescriptor(descriptor));
                }
                answers.add(list);
            } else if (request instanceof StrategyStopRequestMessage) {
                String pid = ((StrategyStopRequestMessage) request).getPid();
                StrategyProcessDescriptor descriptor = strategies.remove(pid);
                StrategyStopResponseMessage stop = new StrategyStopResponseMessage();
                stop.setPid(pid);
                stop.setError(descriptor == null);
                stop.setErrorMessage(descriptor == null ? "No strategy runs as process " + pid : null);
                answers.add(stop);
                if (descriptor != null) {
                    descriptor.setStrategyState(StrategyState.TERMINATED);
                    answers.add(state(descriptor, "Stopped on request after "
                            + (System.currentTimeMillis() - descriptor.getStartTime()) / 1000 + " s"));
                }
            } else if (request instanceof StrategyLiveParametersRequestMessage) {
                String pid = ((StrategyLiveParametersRequestMessage) request).getPid();
                StrategyProcessDescriptor descriptor = strategies.get(pid);
                if (descriptor == null) {
                    StrategyLiveParametersErrorResponseMessage error = new StrategyLiveParametersErrorResponseMessage();
                    error.setReason("No strategy runs as process " + pid);
                    answers.add(error);
                } else {
                    StrategyLiveParametersResponseMessage parameters = new StrategyLiveParametersResponseMessage();
                    parameters.setPid(pid);
                    parameters.setParameters(new HashSet<>(descriptor.getParameters()));
                    answers.add(parameters);
                }
            } else if (request instanceof StrategyUpdateRequestMessage) {
                update(strategies, (StrategyUpdateRequestMessage) request, answers);
            } else if (request instanceof UserPropertiesRequestMessage) {
                answers.add(new UserPropertiesResponseMessage());
            } else {
                JssErrorResponseMessage error = new JssErrorResponseMessage();
                error.setErrorCode(JssErrorCode.JSS_OFFLINE);
                answers.add(error);
            }
        }
        for (AbstractJSSMessage answer : answers) {
            answer.setTimestamp(System.currentTimeMillis());
        }
        return answers;
    }

    /**
     * Adds the chunk's content to its launch; with the last chunk the strategy runs under a new
     * process id with the chunk's parameters, or the launch is refused when it brought no file.
     */
    private void launch(Map<String, StrategyProcessDescriptor> strategies, StrategyRunChunkRequestMessage chunk,
                        List<AbstractJSSMessage> answers) {
        ByteArrayOutputStream content = uploads.computeIfAbsent(chunk.getRequestId(), id -> new ByteArrayOutputStream());
        if (chunk.getFileContent() != null) {
            content.writeBytes(chunk.getFileContent());
        }
        if (!Boolean.TRUE.equals(chunk.getFinished())) {
            return;
        }
        uploads.remove(chunk.getRequestId());
        if (content.size() == 0) {
            refuse("No strategy file was sent for " + chunk.getFileName(), answers);
            return;
        }
        start(strategies, chunk, chunk.getFileName(), content.toByteArray(), chunk.getParameters(), answers);
    }

    /**
     * The store's strategy of the request runs as its pack, compiled from the store's source.
     */
    private void launch(Map<String, StrategyProcessDescriptor> strategies, VisualForexStrategyRunRequestMessage request,
                        List<AbstractJSSMessage> answers) {
        ComponentType type = Arrays.stream(ComponentType.values()).filter(t -> Integer.valueOf(t.getCode()).equals(request.getComponentTypeCode()))
                .findFirst().orElse(null);
        byte[] pack;
        try {
            pack = type == null ? null : store.file(String.valueOf(request.getVfStrategyId()), type.name(), true);
            if (pack == null) {
                throw new IOException("The store holds no strategy " + request.getVfStrategyId() + " of the type " + request.getComponentTypeCode());
            }
        } catch (IOException e) {
            refuse(e.getMessage(), answers);
            return;
        }
        start(strategies, request, request.getVfStrategyName(), pack, request.getParameters(), answers);
    }

    private static void refuse(String reason, List<AbstractJSSMessage> answers) {
        LOGGER.info("Launch refused: {}", reason);
        StrategyRunErrorResponseMessage error = new StrategyRunErrorResponseMessage();
        error.setReason(reason);
        answers.add(error);
    }

    /**
     * The strategy runs under a new process id with the parameters.
     */
    private void start(Map<String, StrategyProcessDescriptor> strategies, AbstractJSSMessage request, String fileName, byte[] content,
                       Set<StrategyParameter> parameters, List<AbstractJSSMessage> answers) {
        StrategyProcessDescriptor descriptor = new StrategyProcessDescriptor();
        descriptor.setPid(String.valueOf(lastPid.incrementAndGet()));
        descriptor.setRequestId(request.getRequestId());
        descriptor.setFileName(fileName);
        descriptor.setStrategyState(StrategyState.LAUNCHED);
        descriptor.setStartTime(System.currentTimeMillis());
        descriptor.setParameters(new HashSet<>(parameters));
        strategies.put(descriptor.getPid(), descriptor);
        LOGGER.info("Strategy {} launched as process {}", descriptor.getFileName(), descriptor.getPid());
        StrategyRunResponseMessage run = new StrategyRunResponseMessage();
        run.setStrategyProcessDescriptor(new StrategyProcessDescriptor(descriptor));
        answers.add(run);
        answers.add(state(descriptor, "Started from a file of " + content.length + " bytes"
                + (descriptor.getParameters().isEmpty() ? "" : " with " + describe(descriptor.getParameters()))));
    }

    /**
     * The request's parameters take the place of those of the same name.
     */
    private static void update(Map<String, StrategyProcessDescriptor> strategies, StrategyUpdateRequestMessage request,
                               List<AbstractJSSMessage> answers) {
        StrategyProcessDescriptor descriptor = strategies.get(request.getPid());
        StrategyUpdateResponseMessage response = new StrategyUpdateResponseMessage();
        response.setPid(request.getPid());
        response.setError(descriptor == null);
        answers.add(response);
        if (descriptor == null) {
            response.setErrorMessage("No strategy runs as process " + request.getPid());
            return;
        }
        Map<String, StrategyParameter> parameters = new LinkedHashMap<>();
        for (StrategyParameter parameter : descriptor.getParameters()) {
            parameters.put(parameter.getName(), parameter);
        }
        List<StrategyParameter> changed = new ArrayList<>();
        for (StrategyParameter parameter : request.getParameters()) {
            StrategyParameter old = parameters.put(parameter.getName(), parameter);
            if (old == null || old.getValue() == null || !old.getValue().equals(parameter.getValue())) {
                changed.add(parameter);
            }
        }
        descriptor.setParameters(new HashSet<>(parameters.values()));
        answers.add(state(descriptor, changed.isEmpty() ? "Parameters unchanged" : "Parameters changed: " + describe(changed)));
    }

    private static StrategyStateMessage state(StrategyProcessDescriptor descriptor, String comments) {
        StrategyStateMessage state = new StrategyStateMessage();
        state.setStrategyProcessDescriptor(new StrategyProcessDescriptor(descriptor));
        state.setStrategyState(descriptor.getStrategyState());
        state.setComments(comments);
        return state;
    }

    private static String describe(Collection<StrategyParameter> parameters) {
        StringJoiner text = new StringJoiner(", ");
        for (StrategyParameter parameter : parameters) {
            text.add((parameter.getTitle() != null ? parameter.getTitle() : parameter.getName()) + " = " + parameter.getValue());
        }
        return text.toString();
    }
}
