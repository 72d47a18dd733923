/*
 * Measures how long order requests take to be answered and reports the timing as remote log
 * messages. onSend registers each supported request with a ResponseMonitor and attaches a listener
 * holding an OrderExecution with a running stopwatch. onReceived passes supported responses to the
 * monitor, which completes the matching future. On a successful completion the listener stops the
 * watch, takes the order id from the subclass and posts a manual or automatic execution-time
 * message; any other state is logged as a timeout.
 */
package com.dalralix.dds2.greed.agent.statistics;

import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.AlsMessageFactory;
import com.dalralix.dds2.greed.util.NotificationUtilsProvider;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.ord.OrderMessage;
import com.dalralix.dds3.transport.msg.types.OrderState;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;
import com.dalralix.dds4.transport.synch.ResponseFuture;
import com.dalralix.dds4.transport.synch.ResponseFutureListener;
import com.dalralix.dds4.transport.synch.ResponseMonitor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractOrderExecutionStatistics<Req extends ProtocolMessage, Res extends ProtocolMessage> implements IOrderExecutionStatistics<Req, Res> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractOrderExecutionStatistics.class);

    /**
     * One monitor per statistics object, shared by every request it sends and every response it
     * receives.
     */
    private ResponseMonitor<Req, Res> monitor = new ResponseMonitor<Req, Res>(null);

    @Override
    public void onSend(Req request, long uiDelay, boolean manual) {
        if (supportsOnSend(request)) {
            ResponseFuture<Req, Res> future = monitor.monitor(request);
            OrderExecution orderExecution = new OrderExecution(request.getRequestId());
            orderExecution.setUiDelay(uiDelay);
            orderExecution.setManual(manual);

            OrderGroupMessageResponseListener responseListener = new OrderGroupMessageResponseListener(orderExecution);
            future.setListener(responseListener);

            // Timing starts only after the future and listener are in place, so that setup time is
            // not part of the measured delay.
            orderExecution.startWatch();
        }
    }

    @Override
    public void onReceived(Res response) {
        if (supportsOnReceived(response)) {
            monitor.responseReceived(response);
        }
    }

    protected abstract String getOrderId(Res response);

    /**
     * Returns true only for a non-null order in exactly the given state that is neither a place
     * offer nor has a stop direction. For example, an order in the matching state but with a stop
     * direction set returns false.
     */
    protected boolean supports(OrderMessage order, OrderState orderState) {
        boolean supports = false;

        if (order != null && ObjectUtils.isEqual(order.getState(), orderState) && !order.isPlaceOffer() && order.getStopDirection() == null) {
            supports = true;
        }

        return supports;
    }

    protected class OrderGroupMessageResponseListener implements ResponseFutureListener {

        private final OrderExecution orderExecution;

        public OrderGroupMessageResponseListener(final OrderExecution orderExecution) {
            this.orderExecution = orderExecution;
        }

        @Override
        public void requestComplete(final ResponseFuture future) {
            // Only STATE_OK produces a statistics message; every other state is logged as a
            // timed-out request.
            if (ResponseFuture.ResponseFutureState.STATE_OK.equals(future.getState())) {
                String orderGroupId = getOrderId((Res) future.getResponse());

                this.orderExecution.setId(orderGroupId);
                this.orderExecution.stopWatch();
                long uiDelay = this.orderExecution.getUiDelay();
                long totalDelay = this.orderExecution.getTotalDelay();

                AlsMessageBean bean = null;
                // Manual orders report both total and UI delay, and the log line adds the server
                // delay. Automatic orders report total delay only and log the bean's own message.
                if (this.orderExecution.isManual()) {
                    bean = AlsMessageFactory.createMarketOrderManuallyExecutionTimeBean(orderGroupId, totalDelay, uiDelay);
                    LOGGER.debug(String.format("Market order %s sent manually and executed in %d ms. UI delay %d ms. Server delay %d ms.", this.orderExecution.getId(), this.orderExecution.getTotalDelay(),
                            this.orderExecution.getUiDelay(), this.orderExecution.getServerDelay()));
                } else {
                    bean = AlsMessageFactory.createMarketOrderAutomaticallyExecutionTimeBean(orderGroupId, totalDelay);
                    LOGGER.debug(bean.getMessage());
                }

                // The bean is posted in both the manual and the automatic branch.
                NotificationUtilsProvider.getNotificationUtils().postMessage(bean);
            } else {
                String type = this.orderExecution.isManual() ? "Manual" : "Automatic";
                LOGGER.warn(String.format("Market Order statistics: %s request to server is timed out. State: %s. Request: %s", type, future.getState(), future.getRequestMessage()));
            }
        }
    }
}
