package com.dalralix.jss;

import com.dalralix.dds2.greed.agent.strategy.StrategyRunParameter;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.params.ParameterLocal;
import com.dalralix.dds2.greed.util.INotificationUtils;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.jss.nofication.JssEventsListener;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * Contract for running strategies on a remote node. Methods that return a request id return the id
 * of the message they sent, so callers can match later events to it.
 */
public interface IJssManager {

    /**
     * @return true if listener added successfully
     */
    public boolean addJssListener(JssEventsListener subscriber);

    /**
     * @return true if listener removed successfully
     */
    public boolean removeJssListener(JssEventsListener subscriber);

    /**
     * Returns the listeners that receive the remote node's events.
     */
    public List<JssEventsListener> getJssListeners();

    /**
     * Replacing the client moves the event listener from the old client to the new one. Passing
     * null only detaches it, which is what shutdown does.
     */
    public void setTransportClient(TransportClient transportClient);

    /**
     * Detaches the manager from its transport client.
     */
    public void shutdown();

    /**
     * False when no client is set, and when the client is offline or terminated.
     */
    public boolean isTransportOnline();

    /**
     * Start runnable jForex strategy remotely
     * @param stopOnError whether the server stops the strategy on its first error
     * @return request id
     */
    public String launchStrategyAsynch(StrategyNewBean strategy, boolean stopOnError) throws JssException, IOException;

    /**
     * Start runnable jForex strategy remotely and updates StrategyNewBean, so that
     * the new request ID is saved into StrategyNewBean.
     * @return request id
     */
    public String launchStrategyWithBeanUpdateAsynch(StrategyNewBean strategy, boolean stopOnError) throws JssException, IOException;

    /**
     * Stop jForex strategy remotely
     * @return request id
     */
    public String stopStrategyAsynch(StrategyNewBean strategy) throws JssException;

    /**
     * Request user properties remotely
     */
    public String requestUserPropertiesAsynch() throws JssException;

    /**
     * Change strategy parameters remotely
     * @return request id
     */
    public String changeStrategyParametersAsynch(StrategyNewBean strategy) throws JssException;

    /**
     * Change strategy parameters remotely
     * @return request id
     */
    public String changeStrategyParametersAsynch(String strategyPid, Collection<StrategyParameter> parameters) throws JssException;

    /**
     * Request strategy parameters from remote node
     * @return request id
     */
    public String requestStrategyParametersAsynch(StrategyNewBean strategyBean) throws JssException;

    /**
     * Broadcast message among running strategies
     */
    public void broadcastMessageAsynch(String uid, String topic, String message) throws JssException;

    /**
     * Request strategies list from remote node
     * @return request id
     */
    public String requestStrategiesListAsynch() throws JssException;

    /**
     * Requests the strategies list at most once in five minutes; null when skipped or failed
     */
    public String safeRequestStrategiesListAsynch();

    /**
     * Convert parameters from transport format to INSTRATEGY format
     */
    public List<StrategyRunParameter> convert(Collection<StrategyParameter> params);

    /**
     * Convert parameters from transport format to local
     */
    List<ParameterLocal> convertToLocal(Collection<StrategyParameter> remoteParams, String presetId);

    /**
     * Convert parameters from local format to transport
     */
    List<StrategyParameter> convertFromLocal(Collection<ParameterLocal> localParams);

    /**
     * Check whether strategy can be run remotely
     * Show error notification if not
     */
    public boolean isRemotelySupported(StrategyNewBean strategy, INotificationUtils notification);

}
