/*
 * Builds remote-log message beans for diagnostic events: transport queue delays, CPU load, IP and
 * country details, market order execution times, clock changes, transport session statistics,
 * installation details and slow pings. Each builder starts from one of the two create overloads,
 * which pairs a message type with a translation key. It then chains setMessage and addParameter
 * calls, using keys from AlsMessageParameterNames. The system-info and execution-time builders
 * also read the client country from PlatformServiceProvider.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.dds2.greed.service.ISessionBean;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;
import com.dalralix.dds2.greed.util.SystemInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlsMessageFactory {

	private static final Logger LOGGER = LoggerFactory.getLogger(AlsMessageFactory.class);

	/**
	 * Creates an ALS message bean for the given message type and translation key.
	 * 
	 * @param messageType - type of log message
	 * 
	 * @param column - translation key of the message
	 * 
	 * @return {@link AlsMessageBean} instance
	 * 
	 */
	public static AlsMessageBean create(RemoteLogMessageType messageType, String column) {
		// Only the type and key are set here; unlike the key-based overload below, no message text
		// is filled in.
		AlsMessageBean alsMessageBean = new AlsMessageBean(messageType, column);
		
		return alsMessageBean;
	}

	public static AlsMessageBean create(RemoteLogMessageType messageType, IAlsTranslationKey translationKey) {
		AlsMessageBean alsMessageBean = new AlsMessageBean(messageType, translationKey);
		
		// The key's plain message becomes the default text; most builders below call setMessage
		// again after this.
		alsMessageBean.setMessage(translationKey.getPlainMessage());

		return alsMessageBean;
	}
	
	public static AlsMessageBean createTransportQueueALsMessage(long pingTime) {
		// Delegates with an empty general-info value, so the GENERAL_INFO parameter is still
		// added.
		return createTransportQueueALsMessage(pingTime, "");
	}
	
	public static AlsMessageBean createTransportQueueALsMessage(long pingTime, String generalInfo) {
		// The ping time is stored as a decimal string, e.g. 250 becomes "250".
		final String milliseconds = String.valueOf(pingTime); 
		AlsMessageBean alsMessageBean = AlsMessageFactory.create(RemoteLogMessageType.TRANSPORT_QUEUE, AlsTranslationKeys.Common.TRANSPORT_QUEUE)
				.addParameter(AlsMessageParameterNames.MILLISECONDS, milliseconds)
				.addParameter(AlsMessageParameterNames.GENERAL_INFO, generalInfo);

		return alsMessageBean;
	}
	
	public static AlsMessageBean createSystemInfoAlsMessageBean() {

		// Both loads come back as strings, which may be null, empty or the literal text "null";
		// the check below tests all three cases.
		String systemCpuLoad = SystemInfo.getSystemCpuLoadAsString();
		String processCpuLoad = SystemInfo.getProcessCpuLoadAsString();
		
		AlsMessageBean alsMessageBean = AlsMessageFactory.create(RemoteLogMessageType.WARNING_NO_RESPONSE, AlsTranslationKeys.Common.SYSTEM_INFO)
				.setMessage(AlsTranslationKeys.Common.SYSTEM_INFO)
				.addParameter(AlsMessageParameterNames.SYSTEM_CPU_LOAD, systemCpuLoad)
				.addParameter(AlsMessageParameterNames.PROCESS_CPU_LOAD, processCpuLoad)
				.addParameter(AlsMessageParameterNames.CORES_QUANTITY, SystemInfo.getAvailableProcessors());
		
		// Session data is optional here. Any exception while getting the provider, the session
		// bean or its fields is logged, and the bean is still returned without the IP and country
		// parameters.
		try {
			PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();
			ISessionBean sessionBean = platformServiceProvider.getSessionBean();
			
			String clientCountry = sessionBean.getClientCountry();
			String clientIpAddress = sessionBean.getClientIpAddress();
			
			alsMessageBean.addParameter(AlsMessageParameterNames.CLIENT_IP_ADDRESS, clientIpAddress);
			alsMessageBean.addParameter(AlsMessageParameterNames.CLIENT_COUNTRY, clientCountry);
		} catch (Exception ex) {
			LOGGER.error(ex.getMessage(), ex);
		}
		
		// nothing worth sending when neither CPU load value is available
		if ((systemCpuLoad == null || systemCpuLoad.equals("null") || systemCpuLoad.isEmpty())
				&& (processCpuLoad == null || processCpuLoad.equals("null")|| processCpuLoad.isEmpty())) {
			// The bean is still returned; only this flag marks it. E.g. a system load of "null"
			// with a process load of "" sets the flag, while a value in either one leaves it
			// unset.
			alsMessageBean.setDoNotSend(true);
		}

		return alsMessageBean;
	}

	/**
	 * Full IP report that adds the API address and ping time; the two-argument overload below
	 * carries only country and client IP.
	 */
	public static AlsMessageBean createIPInfoAlsMessageBean(String clientCountry, String clientIp, String apiIp, long pingTime) {
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.IP_INFO, AlsTranslationKeys.Common.IP_INFO)
				.setMessage(AlsTranslationKeys.Common.IP_INFO)
				.addParameter(AlsMessageParameterNames.CLIENT_COUNTRY, clientCountry)
				.addParameter(AlsMessageParameterNames.CLIENT_IP_ADDRESS, clientIp)
				.addParameter(AlsMessageParameterNames.API_IP_ADDRESS, apiIp)
				.addParameter(AlsMessageParameterNames.PING_TIME, pingTime);

		return alsMessageBean;
	}

	public static AlsMessageBean createIPInfoAlsMessageBean(String clientCountry, String clientIp) {
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.IP_INFO, AlsTranslationKeys.Common.IP_INFO)
				.setMessage(AlsTranslationKeys.Common.IP_INFO)
				.addParameter(AlsMessageParameterNames.CLIENT_COUNTRY, clientCountry)
				.addParameter(AlsMessageParameterNames.CLIENT_IP_ADDRESS, clientIp);

		return alsMessageBean;
	}

	/**
	 * The country is read from PlatformServiceProvider when the bean is built, not passed in. The
	 * order id and execution time appear both as message arguments and as separate parameters.
	 */
	public static AlsMessageBean createMarketOrderExecutionTimeMessageBean(String orderId, long executionTime) {
		
		final String clientCountry = getClientCountry();
		
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.TRADE_LOG, AlsTranslationKeys.Trade.MARKET_ORDER_EXECUTION_TIME)
				.setMessage(AlsTranslationKeys.Trade.MARKET_ORDER_EXECUTION_TIME, orderId, executionTime)
				.addParameter(AlsMessageParameterNames.EXEC_TIME_ORDER_ID, orderId)
				.addParameter(AlsMessageParameterNames.EXECUTION_TIME, executionTime)
				.addParameter(AlsMessageParameterNames.CLIENT_COUNTRY, clientCountry);

		return alsMessageBean;
	}
	
	/**
	 * Same parameters as createMarketOrderExecutionTimeMessageBean; only the translation key
	 * differs.
	 */
	public static AlsMessageBean createMarketOrderAutomaticallyExecutionTimeBean(String orderId, long executionTime) {
		final String clientCountry = getClientCountry();
		
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.TRADE_LOG, AlsTranslationKeys.Trade.MARKET_ORDER_AUTOMATICALLY_EXECUTION_TIME)
				.setMessage(AlsTranslationKeys.Trade.MARKET_ORDER_AUTOMATICALLY_EXECUTION_TIME, orderId, executionTime)
				.addParameter(AlsMessageParameterNames.EXEC_TIME_ORDER_ID, orderId)
				.addParameter(AlsMessageParameterNames.EXECUTION_TIME, executionTime)
				.addParameter(AlsMessageParameterNames.CLIENT_COUNTRY, clientCountry);
		
		return alsMessageBean;
	}
	
	/**
	 * uiDelay goes both into the message arguments and into a UI_DELAY parameter, next to the
	 * order id and execution time.
	 */
	public static AlsMessageBean createMarketOrderManuallyExecutionTimeBean(String orderId, long executionTime, long uiDelay) {
		final String clientCountry = getClientCountry();
		
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.TRADE_LOG, AlsTranslationKeys.Trade.MARKET_ORDER_MANUALLY_EXECUTION_TIME)
				.setMessage(AlsTranslationKeys.Trade.MARKET_ORDER_MANUALLY_EXECUTION_TIME, orderId, executionTime, uiDelay)
				.addParameter(AlsMessageParameterNames.EXEC_TIME_ORDER_ID, orderId)
				.addParameter(AlsMessageParameterNames.EXECUTION_TIME, executionTime)
				.addParameter(AlsMessageParameterNames.UI_DELAY, uiDelay)
				.addParameter(AlsMessageParameterNames.CLIENT_COUNTRY, clientCountry);
		
		return alsMessageBean;
	}
	
	/**
	 * Both times arrive as ready-formatted strings; no parsing or comparison happens here.
	 */
	public static AlsMessageBean createTimeChangedAlsMessageBean(String timeWas, String timeNow) {
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.TIME_CHANGE_LOG, AlsTranslationKeys.Common.TIME_CHANGE)
				.setMessage(AlsTranslationKeys.Common.TIME_CHANGE)
				.addParameter(AlsMessageParameterNames.WAS_TIME, timeWas)
				.addParameter(AlsMessageParameterNames.NOW_TIME, timeNow);

		return alsMessageBean;
	}

	/**
	 * The statistics arrive as one preformatted string and are stored as a single parameter.
	 */
	public static AlsMessageBean createTransportSessionStatisticsAlsMessageBean(String transportSessionStatistics) {
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.TRANSPORT_SESSION_STATISTICS_LOG, AlsTranslationKeys.Common.TRANSPORT_SESSION_STATISTICS)
				.setMessage(AlsTranslationKeys.Common.TRANSPORT_SESSION_STATISTICS)
				.addParameter(AlsMessageParameterNames.TRANSPORT_SESSION_STATISTICS, transportSessionStatistics);

		return alsMessageBean;
	}
	
	/**
	 * Carries no parameters, only the type, the translation key and its message.
	 */
	public static AlsMessageBean createOrderIsNotSentIsOfflineAlsMessageBean() {
		AlsMessageBean alsMessageBean = AlsMessageFactory.create(RemoteLogMessageType.TRADE_LOG, AlsTranslationKeys.Trade.ORDER_IS_NOT_SENT_CLIENT_IS_OFFLINE)
				.setMessage(AlsTranslationKeys.Trade.ORDER_IS_NOT_SENT_CLIENT_IS_OFFLINE);

		return alsMessageBean;
	}
	
	/**
	 * The installation type is both a message argument and a parameter.
	 */
	public static AlsMessageBean createPlatformInstallationTypeAlsMessageBean(String platformInstallationType) {
		AlsMessageBean alsMessageBean = AlsMessageFactory.create(RemoteLogMessageType.PLATFORM_INFO_LOG, AlsTranslationKeys.Common.INSTALLATION_TYPE)
				.setMessage(AlsTranslationKeys.Common.INSTALLATION_TYPE, platformInstallationType)
				.addParameter(AlsMessageParameterNames.INSTALLATION_TYPE, platformInstallationType)
				;
		return alsMessageBean;
	}
	
	public static AlsMessageBean createStandalonePlatformVersionAlsMessageBean(String standalonePlatformVersion) {
		AlsMessageBean alsMessageBean = AlsMessageFactory.create(RemoteLogMessageType.PLATFORM_INFO_LOG, AlsTranslationKeys.Common.STANDALONE_VERSION)
				.setMessage(AlsTranslationKeys.Common.STANDALONE_VERSION, standalonePlatformVersion)
				.addParameter(AlsMessageParameterNames.STANDALONE_VERSION, standalonePlatformVersion)
				;
		return alsMessageBean;
	}
	
	/**
	 * Reports both channel ping values in one bean under the generic slow-ping key.
	 */
	public static AlsMessageBean createSlowPingAlsMessageBean(String apiHost, long primaryChannel, long secondaryChannel) {
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.PING_API, AlsTranslationKeys.Common.SLOW_PING)
				.setMessage(AlsTranslationKeys.Common.SLOW_PING)
				.addParameter(AlsMessageParameterNames.API_NAME, apiHost)
				.addParameter(AlsMessageParameterNames.PRIMARY_CHANNEL, primaryChannel)
				.addParameter(AlsMessageParameterNames.SECONDARY_CHANNEL, secondaryChannel)
				;
		return alsMessageBean;		
	}
	
	public static AlsMessageBean createSlowPingAlsMessageBean(String apiHost, String pingDetail, boolean isPrimaryPing) {
		// The flag picks the key, so primary and secondary slow pings are logged as separate
		// message kinds that carry the same parameters.
		AlsTranslationKeys.Common messageKey = isPrimaryPing ? AlsTranslationKeys.Common.SLOW_PING_PRIMARY : AlsTranslationKeys.Common.SLOW_PING_SECONDARY;
		AlsMessageBean alsMessageBean = create(RemoteLogMessageType.PING_API, messageKey)
				.setMessage(messageKey)
				.addParameter(AlsMessageParameterNames.API_NAME, apiHost)
				.addParameter(AlsMessageParameterNames.PING_DETAIL, pingDetail)
				;
		return alsMessageBean;		
	}
	
	/**
	 * Unlike the system-info builder, this does not catch exceptions from the provider, so they
	 * reach the caller of the execution-time builders.
	 */
	private static String getClientCountry() {
		PlatformServiceProvider platformServiceProvider = PlatformServiceProvider.getInstance();
		final String clientCountry = platformServiceProvider.getClientCountry();
		return clientCountry;
	}
}
