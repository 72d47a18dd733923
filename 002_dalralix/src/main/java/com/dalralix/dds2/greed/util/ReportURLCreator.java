/*
 * Builds a report link for the logged-in account. It first fetches an STS token from the
 * authorization client, using the account name, session id and ticket from the common config. It
 * then asks the same client for a report URL on the base URL from the loaded properties. A failed
 * or missing token is logged and yields null.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.impl.connect.AuthorizationServerStsTokenResponse;
import com.dalralix.dds2.greed.CommonContext;
import com.dalralix.dds2.greed.GreedContext;

import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportURLCreator {

	private static final Logger LOGGER = LoggerFactory.getLogger(ReportURLCreator.class);

	public static String getUrl(String key) {
		if (null == key || key.isEmpty()) {
			throw new IllegalArgumentException("The reportKey is null or empty");
		}
		String reportURL = null;

		final AuthorizationClient authorizationClient = GreedContext.AUTHORIZATION_CLIENT;
		String accountName = (String) CommonContext.getConfig("account_name");
		String sessionId = (String) CommonContext.getConfig("SESSION_ID");
		String ticket = (String) CommonContext.getConfig("TICKET");

		final String baseReportUrl = getReportBaseURL();

		// 1) get the STS token
		AuthorizationServerStsTokenResponse authorizationServerStsTokenResponse;
		authorizationServerStsTokenResponse =
			authorizationClient.getReportSTSToken(accountName, sessionId, ticket);

		if (null != authorizationServerStsTokenResponse && authorizationServerStsTokenResponse.isOK()) {
			// 2) build report link
			String reportKey = key;
			// trader_top_up has no report of its own here: it requests trader_sll, then appends
			// &open=my_status&popup=deposit to a non-empty link.
			if ("trader_top_up".equals(reportKey)) {
				reportKey = "trader_sll";
			}
			reportURL = authorizationClient.getReportURL(
				reportKey, baseReportUrl, authorizationServerStsTokenResponse.getStsToken());
			// this is for Top Up button
			if (!reportURL.isEmpty() && key.equals("trader_top_up")) {
				reportURL += "&open=my_status&popup=deposit";
			}
		} else if (null != authorizationServerStsTokenResponse) {
			LOGGER.error(authorizationServerStsTokenResponse.toString());
		} else {
			LOGGER.error("STS token response is null");
		}

		return reportURL;
	}

	public static String getReportBaseURL() {
		// Reads wlabel.foUrl from the properties object stored in GreedContext; a missing key
		// gives null.
		Properties properties = (Properties) GreedContext.get("properties");
		final String baseUrl = (String) properties.get("wlabel.foUrl");
		return baseUrl;
	}
}
