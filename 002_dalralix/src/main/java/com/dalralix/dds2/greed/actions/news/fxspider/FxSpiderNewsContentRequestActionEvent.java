/*
 * Fetches the body of one news message, choosing by the message's age between a live transport
 * request and the FxSpider manager's historical request. Messages at least a day old go straight
 * to the historical request. Newer ones send a NewsContentRequest over the online transport client
 * and attach a listener that checks the reply. A bad reply, an exception inside the listener, or
 * an offline or missing client each ends in one historical call.
 */
package com.dalralix.dds2.greed.actions.news.fxspider;

import com.dalralix.api.INewsMessage;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.connection.GreedTransportClient;
import com.dalralix.dds2.greed.service.news.INewsManager;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.news.NewsContent;
import com.dalralix.dds3.transport.msg.news.NewsContentRequest;
import com.dalralix.dds3.transport.msg.news.NewsSource;
import com.dalralix.dds3.transport.msg.news.NewsStoryMessage;
import com.dalralix.dds3.transport.msg.news.TextNews;
import com.dalralix.dds4.transport.RequestListenableFuture;
import com.dalralix.dds4.transport.client.netty.TransportClient;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FxSpiderNewsContentRequestActionEvent extends AppActionEvent {

	private static final Logger LOGGER = LoggerFactory.getLogger(FxSpiderNewsContentRequestActionEvent.class);
    /**
     * One day in milliseconds, 86,400,000. A message published exactly that long ago already
     * counts as old, because the test uses <=.
     */
    private static final long API_REQUEST_THRESHOLD = TimeUnit.DAYS.toMillis(1L);

    /**
     * Upper bound in seconds on the listener's future.get. A timeout there is handled like any
     * other failed reply.
     */
    private static final long RESPONSE_TIMEOUT_SEC = 3L;
    private final INewsMessage newsMessage;

    public FxSpiderNewsContentRequestActionEvent(Object source, INewsMessage newsMessage) {
        super(source, false, false);
        this.newsMessage = newsMessage;
    }

    @Override
    public void doAction() {
        long publishDate = newsMessage.getPublishDate();
        if (publishDate <= System.currentTimeMillis() - API_REQUEST_THRESHOLD) {
            // too long ago request from FxSpider API
            requestHistoricalNewsContent();
        } else {
	        // Any exception while building or sending the request, such as from the context lookup
	        // or the cast of the transport entry, is only logged by the outer catch, with no
	        // historical fallback.
	        try {
		        NewsContentRequest newsContentRequest = new NewsContentRequest();
		        newsContentRequest.setId(newsMessage.getId());
		        newsContentRequest.setSource(com.dalralix.dds3.transport.msg.news.NewsSource.FXSPIDER_NEWS);
		        LOGGER.debug("Requesting content for news # " + newsMessage.getId());

		        GreedTransportClient transport = (GreedTransportClient) GreedContext.get("transportClient");
		        TransportClient transportClient = transport.getTransportClient();
		        if (transportClient != null && transportClient.isOnline()) {
			        RequestListenableFuture future = transportClient.sendRequestAsync(newsContentRequest);
			        if (future != null) {
				        // Runs on a direct executor, so the check happens on whichever thread
				        // completes or registers the future, not on a separate pool.
				        future.addListener(() -> {
					        LOGGER.debug("News Content request listener fired");
					        boolean success = false;
					        try {
						        ProtocolMessage response = future.get(RESPONSE_TIMEOUT_SEC, TimeUnit.SECONDS);
						        if (response instanceof NewsStoryMessage) {
							        NewsStoryMessage newsStoryMessage = NewsStoryMessage.class.cast(response);
							        NewsContent content = newsStoryMessage.getContent();
							        // Success needs a NewsStoryMessage whose content is TextNews
							        // with non-empty text. A story with other content or blank
							        // text leads to the historical request below. So does any
							        // non-story reply, which is also logged as an error.
							        if (content != null && content instanceof TextNews && !ObjectUtils.isNullOrEmpty(((TextNews) content).getText())) {
								        success = true;
							        }
						        } else {
							        LOGGER.error("NewsContentRequest asynch request failed. Response: {}", response);
						        }
					        } catch (Exception e) {
						        LOGGER.error(e.getMessage(), e);
						        LOGGER.error("NewsContentRequest to server is timed out: {}", future.getRequestMessage());
					        }

					        if (!success) {
						        requestHistoricalNewsContent();
					        }
				        }, MoreExecutors.newDirectExecutorService());
			        }
		        } else {
			        LOGGER.warn("Transport client not available. Request News Content from HTTP Server.");
			        requestHistoricalNewsContent();
		        }
	        } catch (Exception ex) {
		        LOGGER.warn("Error while requesting content for news # " + newsMessage.getId(), ex);
	        }
        }
    }

    private void requestHistoricalNewsContent() {
        INewsManager fxSpiderNewsManager = GreedContext.getFxspiderNewsManager();
        if (fxSpiderNewsManager != null) {
            fxSpiderNewsManager.requestHistoricalNewsContent(newsMessage.getId());
        } else {
            LOGGER.warn("Unable to request historical news. FxSpiderNewsManager is unavailable.");
        }
    }

}
