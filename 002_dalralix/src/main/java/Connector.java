/*
 * Wraps a trading-platform client. `init` creates the client, sets an optional cache directory and
 * installs a system listener that tracks connection state and reconnects on its own. `connect`
 * logs in, either directly or through a login dialog. It then waits until the client is connected
 * and starts two empty strategies, whose contexts give access to live and historical data.
 * `disconnect` stops both strategies and drops the client, so `init` must run again before the
 * next `connect`. Connection status listeners hear only about reconnect attempts and recoveries.
 */
import com.dalralix.api.IContext;
import com.dalralix.api.JFException;
import com.dalralix.api.system.ClientFactory;
import com.dalralix.api.system.IClient;
import com.dalralix.api.system.ISystemListener;

import java.awt.Frame;
import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.event.EventListenerList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class Connector {
	
	private final static Logger _log = LoggerFactory.getLogger(Connector.class);
	
	private IClient _client = null;
	
	private EmptyStrategy _mainStrategy = null;
	/**
	 * Id returned by `startStrategy`, or 0 while no strategy is running; `disconnect` uses it to
	 * stop the strategy.
	 */
	private long _runningMainStrategyId = 0;

	private EmptyStrategy _historyStrategy = null;
	private long _runningHistoryStrategyId = 0;
	
	private ConnectionStatus _connStatus = ConnectionStatus.DISCONNECTED;
	
	private final EventListenerList _eventListeners = new EventListenerList();
	
	public void addConnectionStatusListener(IConnectionStatusListener listener) {
		_eventListeners.add(IConnectionStatusListener.class, listener);
		
	}
	
	/**
	 * Only CONNECTED and RECONNECTING reach listeners; DISCONNECTED matches no case, so nothing is
	 * called. Listeners run on whichever thread fires the change, here the client's callback
	 * thread.
	 */
	private void fireConnectionStatusChanged(ConnectionStatus connectionStatus) {
		IConnectionStatusListener[] listeners = _eventListeners.getListeners(IConnectionStatusListener.class);
		if (listeners != null) {
			for (IConnectionStatusListener listener : listeners) {
				switch (connectionStatus) {
				case CONNECTED:
					listener.onConnected();
					break;
				case RECONNECTING:
					listener.onReconnecting();
					break;
				}
			}
		}
	}
	
	public void init(String cachePath) throws ClassNotFoundException, Exception {
		// Starting as DISCONNECTED means a disconnect event that arrives before the first
		// connection is ignored by `onDisconnect`.
		_connStatus = ConnectionStatus.DISCONNECTED;
		
		synchronized (this) {
			_client = ClientFactory.getDefaultInstance();
			_client.setSystemListener(new ISystemListener() {
				@Override
				public void onStart(long processId) {
					_log.info("Strategy started: " + processId);
				}

				@Override
				public void onStop(long processId) {
					_log.info("Strategy stoped: " + processId);
				}

				@Override
				public void onConnect() {
					// `onConnected` fires only when recovering from RECONNECTING, so the first
					// successful login is not reported to listeners.
					if (_connStatus == ConnectionStatus.RECONNECTING) {
						fireConnectionStatusChanged(ConnectionStatus.CONNECTED);
					}
					_connStatus = ConnectionStatus.CONNECTED;
					_log.debug("Connection established.");
				};

				@Override
				public void onDisconnect() {
					// An intentional `disconnect()` sets DISCONNECTED before closing the client,
					// so the callback it causes returns here instead of reconnecting.
					if (_connStatus == ConnectionStatus.DISCONNECTED) {
						return;
					}
					_log.debug("Connection lost. Reconnecting...");
					_connStatus = ConnectionStatus.RECONNECTING;
					fireConnectionStatusChanged(_connStatus);
					_client.reconnect();
				}
			});
			changeCacheDirectory(cachePath);
		}
	}

	private void changeCacheDirectory(String cachePath) {
		// A null or empty path leaves the client's default cache directory unchanged.
		if ((cachePath == null) || cachePath.isEmpty()) {
			return;
		}
		File dir = new File( cachePath );
		if (!dir.exists()) {
			dir.mkdirs();
		}
		_client.setCacheDirectory(dir);
	}

	public static String getLoginUrl(boolean isDemo) {
		return isDemo ? "https://www.dalralix.com/client/demo/jclient/jforex.jnlp" : "https://www.dalralix.com/client/live/jclient/jforex.jnlp";
	}
	
	public boolean connect(String username, String password, boolean isDemo, boolean autoLogin) throws JFException, Exception {
		String url = getLoginUrl(isDemo);
		
		boolean showLoginDialog = true;
		// With auto login, any exception from the direct connect shows an error box and then falls
		// back to the login dialog.
		if (autoLogin) {
			try {
				_client.connect(url, username, password);
				showLoginDialog = false;
			} catch (Exception ex) {
				_log.error("Autologin failed: " + ex.toString());
				String warning = "Login failed. Check your credentials in the connection settings.\n'Auto Login' is not compatible with accounts which use PIN codes.\nIf PIN code is set for your account please uncheck 'Auto Login' option in connection settings.";
		        String title = "DalraLix";
		        // The temporary frame only owns the modal message box and is disposed as soon as
		        // the box closes.
		        Frame frame = new Frame(title);
		        JOptionPane.showMessageDialog(frame, warning, title, JOptionPane.ERROR_MESSAGE);
		        frame.dispose();
				
			}
		}

		if (showLoginDialog) {
			LoginDialog dlg = new LoginDialog(_client, username, password, isDemo); 
			dlg.setLocationRelativeTo(null);
			try {
				int result = dlg.showDialog();
				// 0 means the dialog was confirmed
				if (result != 0) {
					return false;
				}
			} finally {
				dlg.dispose();
			}
		}
		
		// Blocks the caller, polling every 100 ms with no timeout, until the client reports a
		// connection.
		while (!_client.isConnected()) {
			Thread.sleep(100);
		}
		StartStrategiesIfNeed();
		return true;
	}
	
	/**
	 * Each strategy is started only when its field is null, so repeated connects or reconnects do
	 * not start duplicates.
	 */
	private void StartStrategiesIfNeed() {
		//start empty analysis strategies to have possibility to work in main context (live values) and in history context
		if (_mainStrategy == null) {
			_mainStrategy = new EmptyStrategy();
			_runningMainStrategyId = _client.startStrategy(_mainStrategy);
		}
		if (_historyStrategy == null) {
			_historyStrategy = new EmptyStrategy();
			_runningHistoryStrategyId = _client.startStrategy(_historyStrategy);
		}
	}
	
	/**
	 * Does nothing before `init` or after `disconnect`, because `_client` is null in both cases.
	 */
	public void Reconnect() {
		if (_client != null) {
			_client.reconnect();
			StartStrategiesIfNeed();
		}
	}

	public void disconnect() {
		synchronized (this) {
			_connStatus = ConnectionStatus.DISCONNECTED;
		
			if (_mainStrategy != null) {
				try {
					// A failure to stop a strategy is logged, and the fields are still cleared so
					// the next connect starts fresh strategies.
					_client.stopStrategy(_runningMainStrategyId);
				} catch (Exception e) {
					_log.error(e.toString());
				}
				_mainStrategy = null;
				_runningMainStrategyId = 0;
			}
			if (_historyStrategy != null) {
				try {
					_client.stopStrategy(_runningHistoryStrategyId);
				} catch (Exception e) {
					_log.error(e.toString());
				}
				_historyStrategy = null;
				_runningHistoryStrategyId = 0;
			}
			if (_client != null) {
				_client.disconnect();
			}
			// After this point, `init` must run again before `connect`.
			_client = null;
		}
	}
	
	public ConnectionStatus getStatus() {
		synchronized (this) {
			return _connStatus;
		}
	}
	
	/**
	 * Returns null until `connect` has started the strategies, and again after `disconnect`.
	 */
	private IContext getMainContext() {
		synchronized (this) {
			if (_mainStrategy == null) {
				return null;
			}
			return _mainStrategy.getContext();
		}
	}
	
	private IContext getHistoryContext() {
		synchronized (this) {
			if (_historyStrategy == null) {
				return null;
			}
			return _historyStrategy.getContext();
		}
	}
	
	public EmptyStrategy getMainStrategy(){
		synchronized (this) {
			return _mainStrategy;
		}
	}
	
	public EmptyStrategy getHistoryStrategy() {
		synchronized (this) {
			return _historyStrategy;
		}
	}
}
