/*
 * Defines the callbacks through which the strategy server's events reach the client, with a method
 * and bean type for each kind of message. Run failures and live-parameter failures have their own
 * callbacks, apart from the ordinary run and live-parameter events, and user properties arrive
 * both as a full set and as a change. An implementation has to handle all eleven methods.
 */
package com.dalralix.jss.nofication;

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

/**
 * Receives the strategy server's events, one call per message, as JssEventsManager unwraps them.
 */
public interface JssEventsListener {

    void onStrategyRunError(RemoteStrategyRunErrorBean bean);

    void onStrategyLiveParametersError(RemoteStrategyLiveParametersErrorBean bean);

    void onStrategyRun(RemoteStrategyRunBean bean);

    void onStrategyStop(RemoteStrategyStopBean bean);

    void onStrategyUpdate(RemoteStrategyUpdateBean bean);

    void onStrategyStateChange(RemoteStrategyStateChangeBean bean);

    void onStrategyBroadcast(RemoteStrategyBroadcastBean bean);

    /**
     * Carries the strategies running for the user; this bean also holds its own error flag and
     * message.
     */
    void onStrategiesList(RemoteStrategiesListBean bean);

    void onStrategyLiveParameters(RemoteStrategyLiveParametersBean bean);

    void onUserProperties(RemoteUserPropertiesBean bean);

    void onUserPropertiesChange(RemoteUserPropertiesChangeBean bean);
}
