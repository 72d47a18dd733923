/*
 * Measures how long a trading request took from the start of the action until the transport
 * reported it sent, and reports delays over 100 ms as an ALS message and a warning log. The send
 * is split into phases by the nanoTime stamps startTime, beforeRequest, afterRequest and
 * requestSent. The report also needs the action's GUI timings, held in Callback. Whichever of
 * messageSent and Callback.setEndOfUpdateGuiAfter runs second sends the combined list, and both
 * lock the same Callback.
 */
package com.dalralix.dds2.greed.actions.orders;

import com.dalralix.dds2.greed.remotelog.AlsMessageBean;
import com.dalralix.dds2.greed.remotelog.AlsMessageFactory;
import com.dalralix.dds2.greed.util.NotificationUtils;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds4.transport.common.mina.MessageSentListener;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderSentListener implements MessageSentListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrderSentListener.class);

    /**
     * Send delays at or below this many milliseconds are not reported.
     */
    private static final int MAX_LAG = 100; // ms

    /**
     * Send phases of the request, total action time in milliseconds and the phases of the action.
     */
    private static final String LAG_DETAILS_FORMAT = "(%d, %d, %d); %dms (%d, %d, %d, %d, %d, %d)";

    /**
     * All stamps are System.nanoTime values; afterRequest left at 0 means that phase was not
     * marked.
     */
    private long startTime;
    private long beforeRequest;
    private long afterRequest;
    private long requestSent;
    private final Callback actionCallback;

    public OrderSentListener(Callback actionCallback) {
        this(System.nanoTime(), actionCallback);
    }

    public OrderSentListener(long startTime, Callback actionCallback) {
        setStartTime(startTime);
        this.actionCallback = actionCallback;
    }

    @Override
    public void messageSent(final ProtocolMessage message) {
        requestSent = System.nanoTime();
        final long estimatedTime = getLagInMilliseconds(requestSent, startTime);
        if (estimatedTime > MAX_LAG) {
            final long firstPhase = getLagInMilliseconds(beforeRequest, startTime);
            // Example: start 0, beforeRequest at 20 ms, afterRequest unset, sent at 150 ms gives
            // total 150 (over 100) and phases 20, 0, 130.
            final long secondPhase = (afterRequest == 0) ? 0 : getLagInMilliseconds(afterRequest, beforeRequest);
            final long thirdPhase = getLagInMilliseconds(requestSent, afterRequest == 0 ? beforeRequest : afterRequest);

            List<Long> details = new ArrayList<Long>() {
                private static final long serialVersionUID = 1L;

                {
                    add(Long.valueOf(estimatedTime));
                    add(Long.valueOf(firstPhase));
                    add(Long.valueOf(secondPhase));
                    add(Long.valueOf(thirdPhase));
                }
            };

            // If the GUI-after phase has already ended, the callback's timings are appended and
            // sent now; otherwise the list is left on the callback for setEndOfUpdateGuiAfter to
            // complete.
            synchronized (actionCallback) {
                if (actionCallback.getEndOfUpdateGuiAfter() > 0) {
                    List<Long> callbackDetails = actionCallback.getCallbackDetails();
                    details.addAll(callbackDetails);
                    sendAlsMessage(details);
                } else {
                    actionCallback.setLagDetails(details);
                }
            }
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setBeforeRequest(long beforeRequest) {
        this.beforeRequest = beforeRequest;
    }

    public void setAfterRequest(long afterRequest) {
        this.afterRequest = afterRequest;
    }

    /**
     * Rounds nanoseconds to the nearest millisecond: 1,499,999 ns gives 1 and 1,500,000 ns gives
     * 2.
     */
    private static long getLagInMilliseconds(long end, long start) {
        long lag = 0;
        lag = Math.round((end - start) / 1000000.0);
        return lag;
    }

    /**
     * Takes a list of 11 values: the total send time, the three send phases, and the callback's
     * seven values. The first becomes the ALS delay and the other ten fill the ten placeholders of
     * LAG_DETAILS_FORMAT.
     */
    private static void sendAlsMessage(List<Long> details) {
        long estimatedTime = details.get(0);
        details = details.subList(1, details.size());
        Long[] detailsArray = details.toArray(new Long[details.size()]);
        String lagDetails = String.format(LAG_DETAILS_FORMAT, (Object[]) detailsArray);

        AlsMessageBean alsMessageBean = AlsMessageFactory.createTransportQueueALsMessage(estimatedTime, lagDetails);
        NotificationUtils.getInstance().postMessage(alsMessageBean);
        LOGGER.warn("Trading request was kept in outgoing transport queue {}ms {}", estimatedTime, lagDetails);
    }

    /**
     * Holds the action's own phase stamps so a slow send can be reported together with the GUI and
     * action timings that surrounded it.
     */
    public static class Callback {

        private volatile long initTime;
        private volatile long startOfUpdateGuiBefore;
        private volatile long endOfUpdateGuiBefore;
        private volatile long startOfDoAction;
        private volatile long endOfDoAction;
        private volatile long startOfUpdateGuiAfter;
        private volatile long endOfUpdateGuiAfter;
        private volatile List<Long> lagDetails;

        public Callback() {
            setInitTime(System.nanoTime());
        }

        public void setInitTime(long startTime) {
            this.initTime = startTime;
        }

        public void setStartOfUpdateGuiBefore(long startOfUpdateGuiBefore) {
            this.startOfUpdateGuiBefore = startOfUpdateGuiBefore;
        }

        public void setEndOfUpdateGuiBefore(long endOfUpdateGuiBefore) {
            this.endOfUpdateGuiBefore = endOfUpdateGuiBefore;
        }

        public void setStartOfDoAction(long startOfDoAction) {
            this.startOfDoAction = startOfDoAction;
        }

        public void setEndOfDoAction(long endOfDoAction) {
            this.endOfDoAction = endOfDoAction;
        }

        public void setStartOfUpdateGuiAfter(long startOfUpdateGuiAfter) {
            this.startOfUpdateGuiAfter = startOfUpdateGuiAfter;
        }

        public long getEndOfUpdateGuiAfter() {
            return endOfUpdateGuiAfter;
        }

        /**
         * Synchronized on the same object that messageSent locks, so storing lag details and
         * checking for them cannot interleave.
         */
        synchronized public void setEndOfUpdateGuiAfter(long endOfUpdateGuiAfter) {
            this.endOfUpdateGuiAfter = endOfUpdateGuiAfter;
            // Lag details are present only if messageSent already found a slow send and stored
            // them.
            if (!ObjectUtils.isNullOrEmpty(lagDetails)) {
                List<Long> callbackDetails = getCallbackDetails();
                lagDetails.addAll(callbackDetails);
                sendAlsMessage(lagDetails);
            }
        }

        public void setLagDetails(List<Long> lagDetails) {
            this.lagDetails = lagDetails;
        }

        /**
         * Seven values: the whole action from initTime to the end of the GUI-after phase, then six
         * phases in order, each from the previous stamp to the next.
         */
        public List<Long> getCallbackDetails() {
            List<Long> details = new ArrayList<Long>();
            details.add(Long.valueOf(getLagInMilliseconds(endOfUpdateGuiAfter, initTime)));
            details.add(Long.valueOf(getLagInMilliseconds(startOfUpdateGuiBefore, initTime)));
            details.add(Long.valueOf(getLagInMilliseconds(endOfUpdateGuiBefore, startOfUpdateGuiBefore)));
            details.add(Long.valueOf(getLagInMilliseconds(startOfDoAction, endOfUpdateGuiBefore)));
            details.add(Long.valueOf(getLagInMilliseconds(endOfDoAction, startOfDoAction)));
            details.add(Long.valueOf(getLagInMilliseconds(startOfUpdateGuiAfter, endOfDoAction)));
            details.add(Long.valueOf(getLagInMilliseconds(endOfUpdateGuiAfter, startOfUpdateGuiAfter)));
            return details;
        }
    }
}
