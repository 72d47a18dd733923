/*
 * Implements IJssManager with do-nothing methods, so a subclass can override only the calls it
 * needs and inherit harmless defaults for the rest. Every boolean query returns false and every
 * String, List and conversion method returns null. The void methods do nothing, and no state is
 * kept, so the order of calls does not matter.
 */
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

public class JssManagerAdapter implements IJssManager {

    /**
     * Returns false because no listener is stored; a later getJssListeners call still returns null
     * rather than a list holding the listener.
     */
    @Override
    public boolean addJssListener(JssEventsListener listener) {
        return false;
    }

    @Override
    public boolean removeJssListener(JssEventsListener listener) {
        return false;
    }

    @Override
    public List<JssEventsListener> getJssListeners() {
        // Returns null, not an empty list, so a caller that iterates the result without a null
        // check fails with a NullPointerException.
        return null;
    }

    @Override
    public void setTransportClient(TransportClient transportClient) {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public boolean isTransportOnline() {
        return false;
    }

    /**
     * Although declared to throw JssException and IOException, this default neither throws nor
     * sends anything, and it returns null instead of a String.
     */
    @Override
    public String launchStrategyAsynch(StrategyNewBean strategy, boolean stopOnError) throws JssException, IOException {
        return null;
    }

    @Override
    public String launchStrategyWithBeanUpdateAsynch(StrategyNewBean strategy, boolean stopOnError) throws JssException, IOException {
        return null;
    }

    @Override
    public String stopStrategyAsynch(StrategyNewBean strategy) throws JssException {
        return null;
    }

    @Override
    public String requestUserPropertiesAsynch() throws JssException {
        return null;
    }

    @Override
    public String changeStrategyParametersAsynch(StrategyNewBean strategy) throws JssException {
        return null;
    }

    @Override
    public String changeStrategyParametersAsynch(String strategyPid, Collection<StrategyParameter> parameters) throws JssException {
        return null;
    }

    @Override
    public String requestStrategyParametersAsynch(StrategyNewBean strategyBean) throws JssException {
        return null;
    }

    @Override
    public void broadcastMessageAsynch(String uid, String topic, String message) throws JssException {
    }

    @Override
    public String requestStrategiesListAsynch() throws JssException {
        return null;
    }

    /**
     * The three conversion defaults return null for any input, including an empty collection, so
     * callers get no list to work with.
     */
    @Override
    public List<StrategyRunParameter> convert(Collection<StrategyParameter> params) {
        return null;
    }

    @Override
    public List<ParameterLocal> convertToLocal(Collection<StrategyParameter> remoteParams, String presetId) {
        return null;
    }

    @Override
    public List<StrategyParameter> convertFromLocal(Collection<ParameterLocal> localParams) {
        return null;
    }

    @Override
    public boolean isRemotelySupported(StrategyNewBean strategy, INotificationUtils notification) {
        return false;
    }

    /**
     * Returns null like the other asynchronous requests, but unlike them it declares no checked
     * exception.
     */
    @Override
    public String safeRequestStrategiesListAsynch() {
        return null;
    }

}
