/*
 * Builds the web address of the chat with the broker. getUrl asks the authorization client for an
 * STS token using the account name, session id and ticket from the config, then has the client
 * combine that token, a mode digit and a base address into the final URL. The base address is the
 * "brokerNewChat.url" property, with a channel anchor added on the Dalralix platform. If the token
 * cannot be had, getUrl returns null and the cause is logged. getOldChatUrl builds a different
 * address by appending query parameters to "brokerChat.url" directly.
 */
package com.dalralix.dds2.greed.util;

import com.dalralix.api.impl.connect.AuthorizationClient;
import com.dalralix.api.impl.connect.AuthorizationServerStsTokenResponse;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatURLCreator {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChatURLCreator.class);
    
    /**
     * Channel parameters that replace the channel part of the older base address on the EU
     * platform, one for live and one for demo.
     */
    private static final String LIVE_BC_CHANEL = "channel=2";
    
	private static final String DEMO_BC_CHANEL = "channel=4";

	/**
	 * Whether the platform has a chat with the broker (its address is among the platform
	 * properties); no token is asked for.
	 */
	public static boolean isChatUrlAvailable() {
		return GreedContext.isPropertyAvailable("brokerNewChat.url");
	}

	/**
	 * Callers must handle null, which comes back whenever the STS token response is missing or not
	 * OK.
	 */
	public static String getUrl() {
        String chatURL = getNewChatUrl();
        
        return chatURL;
    }

    private static String getOldChatUrl() {
        String chatURL = null;

        String login = (String) GreedContext.getConfig("account_name");
        String authorization = GuiUtilsAndConstants.buildAuthorizationRequest(login);
        
        // A null authorization request means no address is built and null is returned.
        if (authorization != null) {
            String baseChatUrl = getOldChatBaseUrl();
            
            if (GreedContext.IS_EU_PLATFORM) {
                // The base address must contain "channel", or substring fails on index -1; from
                // its first occurrence onward the text is replaced, so "...?a=1&channel=9&x=2"
                // becomes "...?a=1&channel=2" when live.
                baseChatUrl = baseChatUrl.substring(0, baseChatUrl.indexOf("channel")) + (GreedContext.IS_EU_LIVE ? LIVE_BC_CHANEL : DEMO_BC_CHANEL);
            }
            
            // Values are appended as they are, without URL encoding, and "comment" is sent twice:
            // once as 1 and once with the client version.
            StringBuilder url = new StringBuilder(baseChatUrl)
                    .append("&name=").append(login)
                    .append("&sermo=").append(GreedContext.getConfig("SESSION_ID"))
                    .append("&licentio=").append(GreedContext.getConfig("TICKET"))
                    .append("&start=").append(1)
                    .append("&comment=").append(1)
                    .append("&comment=version-").append(GreedContext.CLIENT_VERSION);

            chatURL = url.toString();
        }
        
        return chatURL;
    }
    
    private static String getNewChatUrl() {
        String chatURL = null;
        
        AuthorizationClient authorizationClient = GreedContext.AUTHORIZATION_CLIENT;
        
        String login = (String) GreedContext.getConfig("account_name");
        String sessionId = (String) GreedContext.getConfig("SESSION_ID");
        String ticket = (String) GreedContext.getConfig("TICKET");
        String baseChatUrl = getNewChatBaseUrl();
        
        // The token is tied to the same login, session id and ticket that the current session
        // holds in the config.
        AuthorizationServerStsTokenResponse authorizationServerStsTokenResponse = authorizationClient.getChatSTSToken(login, sessionId, ticket);
        
        if ((authorizationServerStsTokenResponse != null) && authorizationServerStsTokenResponse.isOK()) {
            
            // The checks run in order and the first match wins; "0" stays only if the platform is
            // neither pre-demo, demo nor live.
            String mode = "0";
            
            if (GreedContext.isPreDemo()) {
                mode = "1";
            } else if (GreedContext.isDemo()) {
                mode = "2";
            } else if (GreedContext.isLive()) {
                mode = "3";
            }

            chatURL = authorizationClient.getChatURL(baseChatUrl, authorizationServerStsTokenResponse.getStsToken(), mode);
        } else {
            // A response that is present but not OK is logged whole through its toString, and the
            // method still returns null.
            if (authorizationServerStsTokenResponse != null) {
                LOGGER.error(authorizationServerStsTokenResponse.toString());
            } else {
                LOGGER.error("STS token response is null");
            }
        }
        
        return chatURL;
    }

    private static String getOldChatBaseUrl() {
        return GreedContext.getStringProperty("brokerChat.url");
    }
    
    private static String getNewChatBaseUrl() {
        String chatURL = GreedContext.getStringProperty("brokerNewChat.url");
        
        String anchor = getAnchor();
        
        // The anchor is appended only when present, which is never the case outside the Dalralix
        // platform.
        if (!ObjectUtils.isNullOrEmpty(anchor)) {
            chatURL += anchor;
        }
        
        return chatURL;
    }
    
    /**
     * Returns null unless on the Dalralix platform; the EU and bank platforms read different
     * properties.
     */
    private static String getAnchor() {
        String anchor = null;
        
        if (GreedContext.isDalralixPlatform()) {
            if (GreedContext.IS_EU_PLATFORM) {
                anchor = GreedContext.getStringProperty("brokerChatChannelEU.url");
            } else {
                anchor = GreedContext.getStringProperty("brokerChatChannelBank.url");
            }
        }
        
        return anchor;
    }
}
