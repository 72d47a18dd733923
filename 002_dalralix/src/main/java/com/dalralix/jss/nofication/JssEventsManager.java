/*
 * Receives transport messages as a ClientListener, unwraps the JSS message carried in a pack, and
 * turns each supported message type into a matching bean that is handed to every registered
 * JssEventsListener. feedbackMessageReceived first copies the user id, account login id and
 * session id from the pack onto the body, plus the response-required flag and login name for
 * extended packs. It then dispatches on the body's type to one private handler. Each handler takes
 * a snapshot of the listener Vector and makes one callback per listener, so listeners can be added
 * or removed at any time, even during a callback. Authorization and disconnect events are ignored.
 */
package com.dalralix.jss.nofication;

import com.dalralix.dds3.transport.msg.jss.AbstractJSSMessage;
import com.dalralix.dds3.transport.msg.jss.ExtendedJssMessagePack;
import com.dalralix.dds3.transport.msg.jss.IExtendedJssMessage;
import com.dalralix.dds3.transport.msg.jss.JssErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.JssMessagePack;
import com.dalralix.dds3.transport.msg.jss.StrategiesListResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyBroadcastMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyLiveParametersResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunErrorResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyRunResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStateMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyStopResponseMessage;
import com.dalralix.dds3.transport.msg.jss.StrategyUpdateResponseMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesChangeMessage;
import com.dalralix.dds3.transport.msg.jss.UserPropertiesResponseMessage;
import com.dalralix.dds4.transport.common.mina.ClientListener;
import com.dalralix.dds4.transport.common.mina.DisconnectedEvent;
import com.dalralix.dds4.transport.common.mina.ITransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Listeners are kept in a Vector, whose methods are synchronized, so registration from other
 * threads does not corrupt the list while messages are dispatched; insertion order is kept, and it
 * is the order in which callbacks are made.
 */
public class JssEventsManager implements ClientListener {

	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//                                       FIELDS
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------	
	private List<JssEventsListener> listeners = new Vector<JssEventsListener>();
	
	
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//                                       CONSTRUCTORS
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------	
	public JssEventsManager() {
	}


	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//                                       PUBLIC METHODS
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------	
	@Override
	public void authorized(ITransportClient client) {
	}

	/**
	 * Disconnects are not forwarded to listeners, and nothing is reset here because the class
	 * keeps no connection state.
	 */
	@Override
	public void disconnected(DisconnectedEvent event) {
	}

	/**
	 * Called by the transport for each received message; a type that matches no branch below falls
	 * through and is dropped without notice.
	 */
	@Override
	public void feedbackMessageReceived(ITransportClient client, ProtocolMessage message) {

		// Starts as the raw message, so a message arriving without a pack wrapper is dispatched
		// directly, with its own ids left as they are.
		ProtocolMessage jssMessage = message;
		if (message instanceof JssMessagePack) {
			// The body does not carry the envelope's identifiers, so they are copied onto it
			// before dispatch; the session id cast requires every packed body to be an
			// AbstractJSSMessage, otherwise it throws ClassCastException.
			jssMessage = ((JssMessagePack) message).getBody();
			jssMessage.setUserId(((JssMessagePack) message).getUserId());
			jssMessage.setAccountLoginId(((JssMessagePack) message).getAccountLoginId());
			((AbstractJSSMessage) jssMessage).setSessionId(((JssMessagePack) message).getSessionId());
			// Extended packs also carry the response-required flag and login name, and the body
			// must then implement IExtendedJssMessage for these casts to succeed.
			if (message instanceof ExtendedJssMessagePack) {
				((IExtendedJssMessage) jssMessage).setResponseRequired(((ExtendedJssMessagePack) message).isResponseRequired());
				((IExtendedJssMessage) jssMessage).setLoginName(((ExtendedJssMessagePack) message).getLoginName());
			}
		}

		// Branches are tried in order and only the first match runs, so if one listed type extends
		// another, its position decides which handler receives it; the error responses are tested
		// before the plain run and live-parameter responses.
		if (jssMessage instanceof StrategyRunErrorResponseMessage) {
			onStrategyRunErrorResponseMessage((StrategyRunErrorResponseMessage) jssMessage);
		} else if (jssMessage instanceof StrategyLiveParametersErrorResponseMessage) {
			onStrategyLiveParametersErrorResponseMessage((StrategyLiveParametersErrorResponseMessage) jssMessage);
		} else if (jssMessage instanceof StrategyRunResponseMessage) {
			onStrategyRunResponseMessage((StrategyRunResponseMessage) jssMessage);
		} else if (jssMessage instanceof StrategyStopResponseMessage) {
			onStrategyStopResponseMessage((StrategyStopResponseMessage) jssMessage);
		} else if (jssMessage instanceof StrategyUpdateResponseMessage) {
			onStrategyUpdateResponseMessage((StrategyUpdateResponseMessage) jssMessage);
		} else if (jssMessage instanceof StrategyStateMessage) {
			onStrategyStateMessage((StrategyStateMessage) jssMessage);
		} else if (jssMessage instanceof StrategyBroadcastMessage) {
			onStrategyBroadcastMessage((StrategyBroadcastMessage) jssMessage);
		} else if (jssMessage instanceof StrategiesListResponseMessage) {
			onStrategiesListResponseMessage((StrategiesListResponseMessage) jssMessage);
		} else if (jssMessage instanceof StrategyLiveParametersResponseMessage) {
			onStrategyLiveParametersResponseMessage((StrategyLiveParametersResponseMessage) jssMessage);
		} else if (jssMessage instanceof UserPropertiesResponseMessage) {
			onUserPropertiesResponseMessage((UserPropertiesResponseMessage) jssMessage);
		} else if (jssMessage instanceof UserPropertiesChangeMessage) {
			onUserPropertiesChangeMessage((UserPropertiesChangeMessage) jssMessage);
		} else if (jssMessage instanceof JssErrorResponseMessage) {
			onJssErrorResponseMessage((JssErrorResponseMessage) jssMessage);
		}
		
	} // end message received


	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//                                       PRIVATE METHODS
	//----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------	
	private void onUserPropertiesChangeMessage(UserPropertiesChangeMessage msg) {
		// Works on a copy, so a listener that registers or unregisters during its callback does
		// not disturb this loop.
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			// A new bean is built inside the loop, so each listener gets its own instance and
			// changes one listener makes to its bean are not seen by the next.
			RemoteUserPropertiesChangeBean bean = 
					new RemoteUserPropertiesChangeBean(msg.getRequestId(), msg.getUserProperties());
			l.onUserPropertiesChange(bean);
		}
	}


	private void onUserPropertiesResponseMessage(UserPropertiesResponseMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			// The error flag and error message travel in the same bean as the properties, so
			// failures reach listeners through the same callback as successes.
			RemoteUserPropertiesBean bean = 
					new RemoteUserPropertiesBean(msg.getRequestId(), msg.isError(), msg.getErrorMessage(), msg.getUserProperties());
			l.onUserProperties(bean);
		}
	} // end user properties response message received


	private void onStrategyLiveParametersResponseMessage(StrategyLiveParametersResponseMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			RemoteStrategyLiveParametersBean bean = 
					new RemoteStrategyLiveParametersBean(
							msg.getRequestId(), msg.getPid(), msg.getParameters()
							);
			l.onStrategyLiveParameters(bean);
		}
	} // end strategy live parameters response message received


	private void onStrategiesListResponseMessage(StrategiesListResponseMessage msg) {

		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			// The message timestamp is wrapped in java.util.Date, which reads the long as
			// milliseconds since the epoch; a timestamp of 0 becomes the epoch itself.
			RemoteStrategiesListBean bean = 
					new RemoteStrategiesListBean(
							msg.getRequestId(), msg.getStrategies(), msg.isError(), msg.getErrorMessage(),
							new Date(msg.getTimestamp())
							);
			l.onStrategiesList(bean);
		}

	} // end strategies list response message received


	private void onStrategyBroadcastMessage(StrategyBroadcastMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			RemoteStrategyBroadcastBean bean = 
					new RemoteStrategyBroadcastBean(
							msg.getRequestId(), msg.getTopic(), msg.getMessage()
							);
			l.onStrategyBroadcast(bean);
		}
	} // end strategy broadcast message received

	private void onStrategyStateMessage(StrategyStateMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			RemoteStrategyStateChangeBean bean = 
					new RemoteStrategyStateChangeBean(
							msg.getRequestId(), msg.getStrategyProcessDescriptor(), msg.getStrategyState(), msg.getComments()
							);
			l.onStrategyStateChange(bean);
		}
	} // end strategy state message received

	private void onStrategyUpdateResponseMessage(StrategyUpdateResponseMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			RemoteStrategyUpdateBean bean = 
					new RemoteStrategyUpdateBean(
							msg.getRequestId(), msg.isError(), msg.getErrorMessage(),
							new Date(msg.getTimestamp())
							);
			l.onStrategyUpdate(bean);
		}
	} // end strategy update response message received

	private void onStrategyStopResponseMessage(StrategyStopResponseMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			RemoteStrategyStopBean bean = 
					new RemoteStrategyStopBean(
							msg.getRequestId(), msg.isError(), msg.getErrorMessage(),
							new Date(msg.getTimestamp())
							);
			l.onStrategyStop(bean);
		}
	} // end strategy stop response message received

	/**
	 * A run response carries no error fields; run failures arrive through
	 * onStrategyRunErrorResponseMessage instead.
	 */
	private void onStrategyRunResponseMessage(StrategyRunResponseMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			RemoteStrategyRunBean bean = 
					new RemoteStrategyRunBean(
							msg.getRequestId(), msg.getStrategyProcessDescriptor()
							);
			l.onStrategyRun(bean);
		}
	} // end strategy run response message received

	private void onStrategyLiveParametersErrorResponseMessage(StrategyLiveParametersErrorResponseMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			RemoteStrategyLiveParametersErrorBean bean = 
					new RemoteStrategyLiveParametersErrorBean(
							msg.getRequestId(), msg.getReason(),
							new Date(msg.getTimestamp())
							);
			l.onStrategyLiveParametersError(bean);
		}
	} // end strategy live parameters error message received

	private void onStrategyRunErrorResponseMessage(StrategyRunErrorResponseMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			// The numeric error code from the message is kept here, unlike the generic error path
			// below, which always passes 0.
			RemoteStrategyRunErrorBean bean = 
					new RemoteStrategyRunErrorBean(
							msg.getRequestId(), msg.getErrorCode(), msg.getReason(),
							new Date(msg.getTimestamp())
							);
			l.onStrategyRunError(bean);
		}
	} // end strategy run error message received

	/**
	 * Generic JSS errors are reported through the same onStrategyRunError callback as run errors,
	 * so listeners cannot tell them apart by callback alone; their code field is always 0.
	 */
	private void onJssErrorResponseMessage(JssErrorResponseMessage msg) {
		List<JssEventsListener> listeners = getJssListeners();
		for (JssEventsListener l : listeners) {
			RemoteStrategyRunErrorBean bean = 
					new RemoteStrategyRunErrorBean(
							msg.getRequestId(), 
							0, 
							LocalizationManager.getText(msg.getErrorCode().name()),
							new Date(msg.getTimestamp())
							);
			l.onStrategyRunError(bean);
		}
	} // end error response message received


	/**
	 * Vector.add always returns true and does not check for duplicates, so a listener added twice
	 * is called twice per message.
	 */
	public boolean addJssListener(JssEventsListener listener) {
		return listeners.add(listener);
	}

	/**
	 * Removes only the first occurrence and returns false if the listener was not registered; a
	 * listener added twice needs two removals.
	 */
	public boolean removeJssListener(JssEventsListener listener) {
		return listeners.remove(listener);
	}

	/**
	 * Returns a fresh ArrayList copy. The ArrayList constructor reads the Vector through toArray,
	 * which Vector synchronizes, so the snapshot is consistent even while other threads register
	 * listeners, and changes to the returned list do not affect registration.
	 */
	public List<JssEventsListener> getJssListeners() {
		List<JssEventsListener> result = new ArrayList<JssEventsListener>(listeners);
		return result;
	}

} // end class
