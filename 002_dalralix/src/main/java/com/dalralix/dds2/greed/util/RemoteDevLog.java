/*
 * Collects diagnostic messages, turns each into a JSON record and queues it for a background
 * sender that posts to a remote log service. One instance lives in a static field: initialize
 * creates it and starts the duplicate-filter cleaner and local-message threads. setServiceUrl and
 * then startSendingThread start the sender, and flushAndTerminate stops the threads and clears the
 * instance. addMessage trims and de-duplicates text and adds login, level, version and type
 * fields, then addJSONObject stamps time, platform and a unique id before queuing. The run state
 * is static and shared by all callers.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.remotelog.CancelRequest;
import com.dalralix.dds2.greed.remotelog.DBLogMessagesHashCleanerThread;
import com.dalralix.dds2.greed.remotelog.IRemoteDevLog;
import com.dalralix.dds2.greed.remotelog.IRemoteLog;
import com.dalralix.dds2.greed.remotelog.LogMessagesFilter;
import com.dalralix.dds2.greed.remotelog.NewRemoteLogDataBean;
import com.dalralix.dds2.greed.remotelog.NewRemoteLogSendingThread;
import com.dalralix.dds2.greed.remotelog.RemoteLog;
import com.dalralix.dds2.greed.remotelog.RemoteLogExceptionGroupBean;
import org.json.JSONObject;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteDevLog implements IRemoteDevLog {

    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteDevLog.class);

	/**
	 * Starts at 0 and is incremented before use, so the first queued message gets 1; the value
	 * goes into each data bean and forms the suffix of MESSAGE_ID.
	 */
	private AtomicLong messageSequenceNumber = new AtomicLong(0L);
	private String serviceUrl = null;

    private volatile NewRemoteLogSendingThread newRemoteLogSendingThread = null;
    /**
     * Created in the constructor and handed to the sender when it starts, so messages added before
     * startSendingThread wait here.
     */
    private volatile LinkedBlockingQueue<NewRemoteLogDataBean> messagesToSend = null;

    //don't send the same messages by java
    private LogMessagesFilter logMessagesFilter = null;
    private DBLogMessagesHashCleanerThread dbLogMessagesHashCleanerThread = null;

    private LocalLogMessagesThread localLogMessagesThread;

    /**
     * Static so isStarted and isTerminated can answer without an instance; the constructor sets
     * STARTED and flushAndTerminate sets TERMINATED.
     */
    private static volatile IRemoteLog.RemoteLogState remoteLogState;
    private static volatile RemoteDevLog INSTANCE;

    /**
     * Throws instead of creating lazily, so initialize must run first; after flushAndTerminate it
     * throws again until initialize is called anew.
     */
    public synchronized static RemoteDevLog getInstance() {
    	if (INSTANCE == null) {
    		throw new IllegalStateException("The RemoteLog is not initialized");
    	}
    	return INSTANCE;
    }

    private RemoteDevLog() {
    	messagesToSend = new LinkedBlockingQueue<NewRemoteLogDataBean>();

    	// The filter and its cleaner thread share this one CancelRequest object.
    	CancelRequest cancelRequest = new CancelRequest();
    	logMessagesFilter = new LogMessagesFilter(cancelRequest);
    	dbLogMessagesHashCleanerThread = new DBLogMessagesHashCleanerThread(logMessagesFilter, cancelRequest);
    	dbLogMessagesHashCleanerThread.start();

    	localLogMessagesThread = new LocalLogMessagesThread();
    	localLogMessagesThread.start();
    	RemoteDevLog.remoteLogState = IRemoteLog.RemoteLogState.STARTED;
    }

    /**
     * A second call while an instance exists throws; once flushAndTerminate has cleared INSTANCE,
     * a new instance with fresh threads can be created.
     */
    public static synchronized void initialize() {
    	if (INSTANCE == null) {
    		INSTANCE = new RemoteDevLog();
    	} else {
    		throw new IllegalStateException("RemoteDevLog is already initialized.");
        }
	}

    /* (non-Javadoc)
	 * @see com.dalralix.dds2.greed.remotelog.IRemoteDevLog#addMessage(com.dalralix.dds2.greed.remotelog.IRemoteDevLog.RemoteLogMessageType, com.dalralix.dds2.greed.remotelog.IRemoteDevLog.RemoteLogMessageLevel, java.lang.String, boolean)
	 */
    @Override
    public void addMessage(
			RemoteLogMessageType remoteLogMessageType
			, RemoteLogMessageLevel remoteLogMessageLevel
			, String message
			, boolean fromPlatformFileAppender
	) {
		addMessage(remoteLogMessageType, remoteLogMessageLevel, null, message, fromPlatformFileAppender, null);
    }

    /* (non-Javadoc)
	 * @see com.dalralix.dds2.greed.remotelog.IRemoteDevLog#addMessage(com.dalralix.dds2.greed.remotelog.IRemoteDevLog.RemoteLogMessageType, com.dalralix.dds2.greed.remotelog.IRemoteDevLog.RemoteLogMessageLevel, java.lang.String)
	 */
    @Override
    public void addMessage(
			RemoteLogMessageType remoteLogMessageType
			, RemoteLogMessageLevel remoteLogMessageLevel
			, String message
	) {
		addMessage(remoteLogMessageType, remoteLogMessageLevel, null, message, false, null);
    }

	/* (non-Javadoc)
	 * @see com.dalralix.dds2.greed.remotelog.IRemoteDevLog#addMessage(com.dalralix.dds2.greed.remotelog.IRemoteDevLog.RemoteLogMessageType, com.dalralix.dds2.greed.remotelog.IRemoteDevLog.RemoteLogMessageLevel, com.dalralix.dds2.greed.remotelog.RemoteLogExceptionGroupBean, java.lang.String, boolean, java.lang.String)
	 */
	@Override
	public void addMessage(
			RemoteLogMessageType remoteLogMessageType
			, RemoteLogMessageLevel remoteLogMessageLevel
			, RemoteLogExceptionGroupBean remoteLogExceptionGroupBean
			, String message
			, boolean fromPlatformFileAppender
			, String messageForHash
	) {
		try {
            // Trimming happens before the null check, so whitespace-only text becomes an empty
            // string and is still processed; only null is dropped.
            if (null != message) {
                message = message.trim();
            }
			if (message == null) {
				return;
			}
			if (null != messageForHash) {
				messageForHash = messageForHash.trim();
			}

			// The filter sees messageForHash when it is non-blank after trimming, otherwise the
			// message itself, so two messages with different text but the same messageForHash
			// count as the same.
			String actualMessageForHash = "";
			if (null != messageForHash && !messageForHash.isEmpty()) {
				actualMessageForHash = messageForHash;
			} else {
				actualMessageForHash = message;
			}

	        // Rejected text ends the call before any JSON is built.
	        if (!logMessagesFilter.accept(actualMessageForHash)) {
	        	return;
	        }

			String exceptionGroupName = null;
			// An exception group adds its name only when the bean is non-null and not empty.
			if (null != remoteLogExceptionGroupBean && !remoteLogExceptionGroupBean.isEmpty()) {
				exceptionGroupName = remoteLogExceptionGroupBean.getExceptionGroupName();
			}

			JSONObject jsonObject = new JSONObject();
			String loginName = getLoginName(fromPlatformFileAppender);
			if (loginName != null) {
				jsonObject.put("LOGIN", loginName);
			}

			// Stack-trace, UI-freeze and deadlock messages carry one extra field set to the string
			// true.
			if (
					remoteLogMessageType == RemoteLogMessageType.STACK_TRACE
					|| remoteLogMessageType == RemoteLogMessageType.UI_FREEZES
					|| remoteLogMessageType == RemoteLogMessageType.DEADLOCK
			) {
				jsonObject.put("DEOBFUSCATE", "true");
			}
			jsonObject.put("LEVEL", remoteLogMessageLevel.getMessageType());
			jsonObject.put("MSG", message);
			jsonObject.put("PLATFORM_VERSION", CommonContext.CLIENT_VERSION);
			if (null != exceptionGroupName) {
				jsonObject.put("EXCEPTION_GROUP", exceptionGroupName);
			}

			// A null type leaves MESSAGE_TYPE out of the record.
			if (null != remoteLogMessageType) {
				jsonObject.put("MESSAGE_TYPE", remoteLogMessageType.getRemoteLogMessageType());
			}

			addJSONObject(jsonObject, fromPlatformFileAppender);
		} catch (Throwable e) {
			// Failures on the file-appender path go to standard error, so that path does not
			// report them through LOGGER; other failures are logged, and no exception reaches the
			// caller either way.
			if (fromPlatformFileAppender) {
				e.printStackTrace();
			} else {
				LOGGER.error(e.getMessage(), e);
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.dalralix.dds2.greed.remotelog.IRemoteDevLog#setServiceUrl(java.lang.String)
	 */
	@Override
	public void setServiceUrl(String serviceUrl) {
		// A URL that fails validation is logged and leaves the earlier value in place; a valid one
		// loses a single trailing slash, so abc/ is stored as abc.
		if (RemoteLog.isServiceUrlValid(serviceUrl)) {
			if (serviceUrl.endsWith("/")) {
				this.serviceUrl = serviceUrl.substring(0, serviceUrl.length() - 1);
			} else {
				this.serviceUrl = serviceUrl;
			}
		} else {
			LOGGER.error("The remote dev log url is not valid:" + serviceUrl);
		}
	}

	/* (non-Javadoc)
	 * @see com.dalralix.dds2.greed.remotelog.IRemoteDevLog#startSendingThread()
	 */
	@Override
	public void startSendingThread() {
		// Needs a prior successful setServiceUrl; without it no sender is created and queued
		// messages stay in memory.
		if (serviceUrl == null) {
			LOGGER.error("Cannot start the <StartSendingThread>, the service URL is null.");
			return;
		}

		// The sender drains the same queue that addJSONObject fills.
		newRemoteLogSendingThread = new NewRemoteLogSendingThread(messagesToSend, serviceUrl);
	    newRemoteLogSendingThread.start();
	}

	private String getLoginName(boolean fromPlatformFileAppender) {
		String loginName = (String) CommonContext.getConfig("account_name");
		if (null != loginName) {
			loginName = loginName.trim();
		}
		// Returns the trimmed name; an empty or missing name is logged only outside the
		// file-appender path.
		if ((loginName == null || loginName.isEmpty()) && !fromPlatformFileAppender) {
			LOGGER.error("Empty login name.");
		}
		return loginName;
	}

	/**
     * Sends all messages and terminates remote log agent. After termination instance becomes unusable
     */
    public synchronized void flushAndTerminate() {
    	// Returns at once if already terminated, so repeated calls do nothing.
    	if (IRemoteLog.RemoteLogState.TERMINATED == RemoteDevLog.remoteLogState) {
    		return;
    	}
    	// Each shutdown step has its own catch, so a failure in one still lets the later steps run
    	// and the state reach TERMINATED.
    	if (localLogMessagesThread != null) {
    		try {
    			localLogMessagesThread.shutdown();
    		} catch (Throwable e) {
    			LOGGER.error(e.getMessage(), e);
    		}
    	}
    	if (newRemoteLogSendingThread != null) {
 			try {
				newRemoteLogSendingThread.flushAndTerminate();
			} catch (Throwable e) {
				LOGGER.error(e.getMessage(), e);
			}
    	}
    	if (dbLogMessagesHashCleanerThread != null) {
    		try {
    			// Passes a 30-second limit, expressed as 30000 milliseconds.
    			dbLogMessagesHashCleanerThread.shutdown(TimeUnit.SECONDS.toMillis(30));
    		} catch (Throwable e) {
    			LOGGER.error(e.getMessage(), e);
    		}
    	}
    	// Clearing INSTANCE makes getInstance throw from now on and lets initialize build a new
    	// instance.
    	INSTANCE = null;
    	RemoteDevLog.remoteLogState = IRemoteLog.RemoteLogState.TERMINATED;
    }

    public synchronized static boolean isTerminated() {
    	return IRemoteLog.RemoteLogState.TERMINATED == RemoteDevLog.remoteLogState;
    }

    public synchronized static boolean isStarted() {
    	return IRemoteLog.RemoteLogState.STARTED == RemoteDevLog.remoteLogState;
    }

    /**
     * Sends all messages from memory
     */
    public synchronized void flush() {
    	// Without a started sender nothing is flushed and queued messages remain.
    	if (newRemoteLogSendingThread != null) {
    		try {
				newRemoteLogSendingThread.flush();
			} catch (Throwable e) {
				LOGGER.error(e.getMessage(), e);
			}
    	}
    }

    private void addJSONObject(JSONObject jsonObject, boolean fromPlatformFileAppender) {
    	try {
    		// Server time is preferred; the flag records which clock produced PLATFORM_TIMESTAMP
    		// and travels with the data bean.
    		TimeBean timeBean = getClientTime();
            long timeValue = timeBean.getTime();
            boolean isServerTime = timeBean.isServerTime();

    		jsonObject.put("PLATFORM_TIMESTAMP", String.valueOf(timeValue));

        	// A platform_type already in the record is kept; otherwise the GUI utility supplies
        	// one, and a null or blank value leaves the field out.
        	String platformType = (String)jsonObject.opt("platform_type");
        	if (null == platformType) {
        		platformType = GuiUtilsAndConstants.getPlatformName(false);
        		if ((null == platformType) || (platformType.trim().isEmpty())) {
        			if (!fromPlatformFileAppender) {
            			LOGGER.error("Cannot get the platform type.");
        			}
        		} else {
        			jsonObject.put("platform_type", platformType);
        		}
        	}

    		long messageSn = messageSequenceNumber.incrementAndGet();

    		// A random UUID followed by the sequence number, for example a UUID ending in -42 for
    		// the 42nd message.
    		String messageId = String.valueOf(UUID.randomUUID());
    		messageId += "-" + messageSn;
    		jsonObject.put("MESSAGE_ID", messageId);
    		jsonObject.put("LOGIN", getLoginName());

    		NewRemoteLogDataBean newRemoteLogDataBean = new NewRemoteLogDataBean(
    			messageSn, jsonObject, platformType, messageId, isServerTime
    		);

       		// The check is size greater than 1000, so a queue holding 1000 entries still accepts
       		// one more, reaching 1001; after that each new message is dropped and, outside the
       		// appender path, logged.
       		int size = messagesToSend.size();
    		if (size > 1000) {
    			if (!fromPlatformFileAppender) {
    				LOGGER.error("Cannot send the message to ALS, queue limit(" + 1000 + ") exceeded.");
    			}
    		} else {
            	messagesToSend.offer(newRemoteLogDataBean);
    		}
    	} catch (Throwable e) {
    		if (fromPlatformFileAppender) {
    			e.printStackTrace();
    		} else {
                LOGGER.error(e.getMessage(), e);
    		}
    	}
    }

    private TimeBean getClientTime() {
    	// Server time is used only when it is non-null and positive; null, zero or a negative
    	// value falls back to System.currentTimeMillis with the flag false.
    	Long serverTimeValue = GreedContext.getServerTime();
    	boolean serverTime = false;
    	if (null != serverTimeValue && serverTimeValue > 0) {
    		serverTime = true;
    	}
    	if (serverTime) {
    		TimeBean timeBean = new TimeBean(serverTimeValue, serverTime);
    		return timeBean;
    	}

    	long localTimeValue = System.currentTimeMillis();
		TimeBean timeBean = new TimeBean(localTimeValue, serverTime);
    	return timeBean;
    }

	/**
	 * Pairs a millisecond timestamp with whether it came from the server.
	 */
	private static class TimeBean {

		private long time;
		private boolean serverTimeFlag;

		public TimeBean(long time, boolean serverTimeFlag) {
			this.time = time;
			this.serverTimeFlag = serverTimeFlag;
		}
		public boolean isServerTime() {
			return serverTimeFlag;
		}
		public void setServerTimeFlag(boolean serverTimeFlag) {
			this.serverTimeFlag = serverTimeFlag;
		}
		public long getTime() {
			return time;
		}
		public String getTimeAsString() {
			return String.valueOf(time);
		}
		public void setTime(long time) {
			this.time = time;
		}
	}

	/**
	 * Unlike the overload taking a flag, returns the name untrimmed and logs an empty name on
	 * every path.
	 */
	private String getLoginName() {
		String loginName = (String) CommonContext.getConfig("account_name");
		if (null == loginName || loginName.trim().isEmpty()) {
			LOGGER.error("Empty login name.");
		}
		return loginName;
	}
}
