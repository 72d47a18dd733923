/*
 * Turns notification beans from the strategy service into GUI actions and publishes them through
 * GreedContext for other components to handle. Run and live-parameter errors do two things: they
 * post an error-priority notification and they publish an error response carrying the request id.
 * Stop and update beans are published only when they carry an error. Broadcasts are forwarded to
 * JFRunnables only while strategies are allowed. User-property beans replace the properties held
 * in GreedContext.
 */
package com.dalralix.dds2.greed.jss;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.PostMessageAction;
import com.dalralix.dds2.greed.actions.remote.RemoteStrategiesListResponseAction;
import com.dalralix.dds2.greed.actions.remote.RemoteStrategyErrorResponseAction;
import com.dalralix.dds2.greed.actions.remote.RemoteStrategyRunResponseAction;
import com.dalralix.dds2.greed.actions.remote.RemoteStrategyUpdateAction;
import com.dalralix.dds2.greed.agent.JFRunnables;
import com.dalralix.dds2.greed.gui.component.strategy.tab.actions.SendStrategyParametersAction;
import com.dalralix.dds2.greed.gui.component.strategy.tab.actions.StopRemoteStrategyResponseAppAction;
import com.dalralix.dds2.greed.gui.component.strategy.tab.actions.StrategyUpdateParamsErrorResponseAppAction;
import com.dalralix.dds2.greed.gui.storage.utils.JStoreValidation;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.jss.nofication.JssEventsListener;
import com.dalralix.jss.nofication.bean.RemoteStrategiesListBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyBroadcastBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyLiveParametersBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyLiveParametersErrorBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyRunBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyRunErrorBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyStateChangeBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyStopBean;
import com.dalralix.jss.nofication.bean.RemoteStrategyUpdateBean;
import com.dalralix.jss.nofication.bean.RemoteUserPropertiesBean;
import com.dalralix.jss.nofication.bean.RemoteUserPropertiesChangeBean;
import com.dalralix.ui.l10n.LocalizationManager;

import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Converts JSS events into events interesting for GUI.
 * 
 */
public class ClientJssEventsListener implements JssEventsListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(ClientJssEventsListener.class);

    /**
     * Converts to -> {@link RemoteStrategyErrorResponseAction}
     * 
     */
    public void onStrategyRunError(RemoteStrategyRunErrorBean bean) {

        // post error notification
        onError(bean.getWhen(), bean.getErrorMessage(), true);
        // post the event
        RemoteStrategyErrorResponseAction runErrorResponseAction = new RemoteStrategyErrorResponseAction(this,
                bean.getRequestId(), bean.getErrorMessage());
        GreedContext.publishEvent(runErrorResponseAction);
    }

    /**
     * Passes false so the raw error message is shown as is, without the lookup of a localized text
     * that run errors get.
     */
    public void onStrategyLiveParametersError(RemoteStrategyLiveParametersErrorBean bean) {
        // post error notification
        onError(bean.getWhen(), bean.getErrorMessage(), false);
        // post the event
        RemoteStrategyErrorResponseAction runErrorResponseAction = new RemoteStrategyErrorResponseAction(this,
                bean.getRequestId(), bean.getErrorMessage());
        GreedContext.publishEvent(runErrorResponseAction);
    }

    /**
     * Converts to -> {@link RemoteStrategyRunResponseAction}
     * 
     */
    public void onStrategyRun(RemoteStrategyRunBean bean) {
        // post the event
        RemoteStrategyRunResponseAction runResponseAction = new RemoteStrategyRunResponseAction(this, bean);
        GreedContext.publishEvent(runResponseAction);
    }

    /**
     * Converts to -> {@link StopRemoteStrategyResponseAppAction}
     * 
     */
    public void onStrategyStop(RemoteStrategyStopBean bean) {
        // post the event, for a failed stop only: a stopped strategy's state change shows it
        if (bean.isError()) {
            StopRemoteStrategyResponseAppAction runResponseAction = new StopRemoteStrategyResponseAppAction(this, bean);
            GreedContext.publishEvent(runResponseAction);
        }
    }

    /**
     * Converts to -> {@link StrategyUpdateParamsErrorResponseAppAction}
     * 
     */
    public void onStrategyUpdate(RemoteStrategyUpdateBean bean) {
        // post the event
        if (bean.isError()) {
            StrategyUpdateParamsErrorResponseAppAction runResponseAction = new StrategyUpdateParamsErrorResponseAppAction(
                    this, bean);
            GreedContext.publishEvent(runResponseAction);
        }
    }

    /**
     * Each state change is published with no check of its content, so receivers get success and
     * failure states alike.
     */
    public void onStrategyStateChange(RemoteStrategyStateChangeBean bean) {
        // post the event
        RemoteStrategyUpdateAction strategyUpdateAction = new RemoteStrategyUpdateAction(this, bean);
        GreedContext.publishEvent(strategyUpdateAction);
    }

    public void onStrategyBroadcast(RemoteStrategyBroadcastBean bean) {
        // forward only when strategies are allowed
        if (CommonContext.isStrategyAllowed()) {
            JFRunnables.get().onStrategyBroadcast(bean);
        }
    }

    /**
     * Converts to -> {@link RemoteStrategiesListResponseAction}
     * 
     */
    public void onStrategiesList(RemoteStrategiesListBean bean) {
        // post the event
        RemoteStrategiesListResponseAction strategiesListResponseAction = new RemoteStrategiesListResponseAction(this,
                bean.getStrategyProcessDescriptors());
        GreedContext.publishEvent(strategiesListResponseAction);
    }

    public void onStrategyLiveParameters(RemoteStrategyLiveParametersBean bean) {
        // post the event
        SendStrategyParametersAction action = new SendStrategyParametersAction(this, bean);
        GreedContext.publishEvent(action);
    }

    /**
     * The initial properties response is applied only when it is not an error; an error is logged
     * and the current properties stay unchanged.
     */
    public void onUserProperties(RemoteUserPropertiesBean bean) {
        if (!bean.isError()) {
            // getProperties takes the change-bean type, so this bean must be of that type too, and
            // both handlers share the same conversion.
            Properties userProperties = getProperties(bean);
            LOGGER.debug("User properties : {}", userProperties);
            GreedContext.setUserProperties(userProperties);
        } else {
            LOGGER.warn("Wrong response on user properties request : {}", bean);
        }
    }

    /**
     * No error check here: every change notification replaces the properties, and an empty or
     * missing map replaces them with an empty set.
     */
    public void onUserPropertiesChange(RemoteUserPropertiesChangeBean bean) {
        GreedContext.setUserProperties(getProperties(bean));
    }

    // /////////////////////////////////////////////////////////////////////
    // Helper methods
    // /////////////////////////////////////////////////////////////////////

    /**
     * Posts notification upon error.
     */
    private void onError(Date when, String reason, boolean checkJStoreErrorKey) {

        if (checkJStoreErrorKey) {
            String key = JStoreValidation.getJStoreErrorKey(reason);
            // A null key means the message matched no known key, so the server's text is kept
            // unchanged.
            if (key != null) {
                reason = LocalizationManager.getText(key);
            }
        }

        Notification notification = new Notification(when, reason);
        // Marks the notification as an error so it is shown with error priority rather than as an
        // ordinary message.
        notification.setPriority("ERROR");
        PostMessageAction post = new PostMessageAction(this, notification);
        GreedContext.publishEvent(post);
    }

    /**
     * Builds a new Properties object on each call and never returns null. A null or empty map from
     * the bean gives an empty Properties, so callers can pass the result straight to GreedContext.
     */
    private Properties getProperties(RemoteUserPropertiesChangeBean bean) {

        Properties properties = new Properties();

        Map<String, String> map = bean.getProperties();
        if (!ObjectUtils.isNullOrEmpty(map)) {
            properties.putAll(map);
        }

        return properties;
    }

}
