/*
 * Receives strategy-server notifications and turns most of them into application events published
 * through GreedContext, so the UI and other actions react without this listener knowing who
 * handles them. Run and live-parameter errors first post an ERROR-priority notification message
 * and then publish an error response for the request id. Stop and update notifications are
 * forwarded only when flagged as errors. Broadcasts go straight to JFRunnables when strategies are
 * allowed, and user-property notifications replace the context's user properties.
 */
package com.dalralix.dds2.greed.jss;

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
import com.dalralix.dds2.greed.gui.l10n.LocalizationManager;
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

import java.util.Date;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientJssEventsListener implements JssEventsListener {

    private final static Logger LOGGER = LoggerFactory.getLogger(ClientJssEventsListener.class);

    @Override
    public void onStrategyRunError(RemoteStrategyRunErrorBean bean) {
        // Passing true lets a run error that matches a JStore error key be shown as localized
        // text; the published error response below still carries the raw message from the bean.
        onError(bean.getWhen(), bean.getErrorMessage(), true);

        RemoteStrategyErrorResponseAction runErrorResponseAction = new RemoteStrategyErrorResponseAction(this, bean.getRequestId(), bean.getErrorMessage());
        GreedContext.publishEvent(runErrorResponseAction);
    }

    @Override
    public void onStrategyLiveParametersError(RemoteStrategyLiveParametersErrorBean bean) {
        // Passing false shows live-parameter errors verbatim, without looking up a JStore error
        // key.
        onError(bean.getWhen(), bean.getErrorMessage(), false);

        RemoteStrategyErrorResponseAction runErrorResponseAction = new RemoteStrategyErrorResponseAction(this, bean.getRequestId(), bean.getErrorMessage());
        GreedContext.publishEvent(runErrorResponseAction);
    }

    @Override
    public void onStrategyRun(RemoteStrategyRunBean bean) {
        RemoteStrategyRunResponseAction runResponseAction = new RemoteStrategyRunResponseAction(this, bean);
        GreedContext.publishEvent(runResponseAction);
    }

    @Override
    public void onStrategyStop(RemoteStrategyStopBean bean) {
        // A stop that succeeded publishes nothing here; only a stop flagged as an error reaches
        // the strategy tab action.
        if (bean.isError()) {
            StopRemoteStrategyResponseAppAction runResponseAction = new StopRemoteStrategyResponseAppAction(this, bean);
            GreedContext.publishEvent(runResponseAction);
        }
    }

    @Override
    public void onStrategyUpdate(RemoteStrategyUpdateBean bean) {
        // As with stops, only an update flagged as an error is forwarded; a successful update
        // produces no event.
        if (bean.isError()) {
            StrategyUpdateParamsErrorResponseAppAction runResponseAction = new StrategyUpdateParamsErrorResponseAppAction(this, bean);
            GreedContext.publishEvent(runResponseAction);
        }
    }

    @Override
    public void onStrategyStateChange(RemoteStrategyStateChangeBean bean) {
        RemoteStrategyUpdateAction strategyUpdateAction = new RemoteStrategyUpdateAction(this, bean);
        GreedContext.publishEvent(strategyUpdateAction);
    }

    @Override
    public void onStrategyBroadcast(RemoteStrategyBroadcastBean bean) {
        // When strategies are not allowed, the broadcast is dropped with no log or event.
        if (GreedContext.isStrategyAllowed()) {
            JFRunnables.get().onStrategyBroadcast(bean);
        }
    }

    @Override
    public void onStrategiesList(RemoteStrategiesListBean bean) {
        RemoteStrategiesListResponseAction strategiesListResponseAction = new RemoteStrategiesListResponseAction(this, bean.getStrategyProcessDescriptors());
        GreedContext.publishEvent(strategiesListResponseAction);
    }

    @Override
    public void onStrategyLiveParameters(RemoteStrategyLiveParametersBean bean) {
        SendStrategyParametersAction action = new SendStrategyParametersAction(this, bean);
        GreedContext.publishEvent(action);
    }

    @Override
    public void onUserProperties(RemoteUserPropertiesBean bean) {
        // On an error response the current user properties stay as they were and only a warning is
        // logged.
        if (!bean.isError()) {
            // This compiles only because RemoteUserPropertiesBean is accepted where getProperties
            // expects a RemoteUserPropertiesChangeBean, so both notifications share one
            // conversion.
            Properties userProperties = getProperties(bean);

            LOGGER.debug("User properties : {}", userProperties);

            GreedContext.setUserProperties(userProperties);
        } else {
            LOGGER.warn("Wrong response on user properties request : {}", bean);
        }
    }

    @Override
    public void onUserPropertiesChange(RemoteUserPropertiesChangeBean bean) {
        // Change notifications are applied without an error check and replace the whole property
        // set; a null or empty map leaves the context with an empty Properties object.
        GreedContext.setUserProperties(getProperties(bean));
    }

    /**
     * The error text is translated only when checkJStoreErrorKey is set and a key is found; for
     * example, a reason with no matching key is posted unchanged. The notification is published as
     * a PostMessageAction with priority ERROR.
     */
    private void onError(Date when, String reason, boolean checkJStoreErrorKey) {
        if (checkJStoreErrorKey) {
            String key = JStoreValidation.getJStoreErrorKey(reason);
            if (key != null) {
                reason = LocalizationManager.getText(key);
            }
        }

        Notification notification = new Notification(when, reason);
        notification.setPriority("ERROR");

        PostMessageAction post = new PostMessageAction(this, notification);
        GreedContext.publishEvent(post);
    }

    /**
     * Builds a new Properties object on every call, so a null or empty map yields an empty object
     * instead of null.
     */
    private Properties getProperties(RemoteUserPropertiesChangeBean bean) {
        Properties properties = new Properties();
        Map<String, String> map = bean.getProperties();

        if (!ObjectUtils.isNullOrEmpty(map)) {
            // Copies each string entry of the bean's map into the Properties object.
            properties.putAll(map);
        }

        return properties;
    }

}
