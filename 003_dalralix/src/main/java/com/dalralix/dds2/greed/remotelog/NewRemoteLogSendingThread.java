/*
 * Runs as a background uploader that drains a shared queue of remote-log data beans to a service
 * URL. Each batch holds at most twenty beans and is sent as a URL-encoded form body. After the
 * initial delay, run sends all ready batches, waits thirty seconds or until flush or
 * flushAndTerminate wakes it, and repeats. After termination is requested it makes one last pass
 * that drops rejected messages instead of retrying them. A bean leaves the queue only after the
 * server accepts it or rejects it for good, so a failed upload keeps the bean for a later cycle.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.dds2.greed.GreedContext;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewRemoteLogSendingThread extends Thread {

    private static final Logger LOGGER = LoggerFactory.getLogger(NewRemoteLogSendingThread.class);

    /**
     * Wait before the first upload attempt after the thread starts.
     */
    private static final long INITIAL_DELAY = TimeUnit.SECONDS.toMillis(10); //in ms

    private static final long LONG_SENDING_INTERVAL = TimeUnit.SECONDS.toMillis(30); //in ms
    /**
     * Gap between consecutive batches within one send pass.
     */
    private static final long SHORT_SENDING_INTERVAL = TimeUnit.SECONDS.toMillis(1); //in ms

    /**
     * How often flushAndTerminate polls for the thread to finish.
     */
    private static final long TERMINATION_WAIT_INTERVAL = TimeUnit.MILLISECONDS.toMillis(300); //in ms

    /**
     * Cap on beans per request.
     */
    private static final long MESSAGES_QUANTITY_TO_SEND_AT_ONCE = 20;

    /**
     * Set by flushAndTerminate to end the main loop.
     */
    private volatile boolean terminate = false;
    /**
     * Set by run after the final send, and polled by the caller of flushAndTerminate.
     */
    private volatile boolean terminated = false;
    /**
     * Set by flush to cut the current wait short. doWait clears it.
     */
    private volatile boolean flush = false;

    private volatile String sessionId = null;

    /**
     * Shared with the producers. Beans are only read here when a batch is built, and removed after
     * the server responds.
     */
    private volatile LinkedBlockingQueue<NewRemoteLogDataBean> messagesToSend;
    private final String serviceUrl;

    /**
     * Monitor for the interruptible waits, notified by flush and flushAndTerminate.
     */
    private final Object waitObject = new Object();

    public NewRemoteLogSendingThread(LinkedBlockingQueue<NewRemoteLogDataBean> messagesToSend, String serviceUrl) {
        this.messagesToSend = messagesToSend;
        this.serviceUrl = serviceUrl;
    }

    @Override
    public void run() {
        // Sleeps without watching the flags, so a flush or terminate request during this time
        // takes effect only after it ends.
        pause(INITIAL_DELAY);

        while (!terminate) {
            try {
                // Failures are logged and the loop continues, so one bad batch does not stop the
                // thread.
                send(false);
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
            doWait(LONG_SENDING_INTERVAL);
        }

        try {
            // The final pass after a terminate request, which tries to empty the queue before
            // terminated is set.
            send(true);
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }

        terminated = true;

    }

    /**
     * Sends batches until nothing is ready. A full success removes the whole batch. A partial
     * failure removes or requeues each bean and, outside termination, ends the pass. Any other
     * reply, such as a non-200 status, ends the pass and leaves every bean queued.
     */
    private void send(boolean terminating) throws UnsupportedEncodingException {
        DataToSend dataToSend = null;
        while ((dataToSend = getDataToSend()) != null) {
            ActivityLogServerResponse activityLogServerResponse = NewRemoteLogSendingUtils.sendData(dataToSend.getUrl(), dataToSend.getData());
            if (activityLogServerResponse.allMessagesSuccesfullySent()) {
                deleteSentMessagesFromCache(dataToSend);
            } else if (activityLogServerResponse.someMessagesNotSent()) {
                deleteSentMessagesFromCache(dataToSend, activityLogServerResponse, terminating);
                if (!terminating) {
                    // Returns to the thirty-second wait instead of resending the requeued failures
                    // right away.
                    break;
                }
            } else {
                break;
            }
            // During termination this returns at once, because doWait does not wait while
            // terminate is set.
            doWait(SHORT_SENDING_INTERVAL);
        }
    }

    public boolean isTerminated() {
        return terminated;
    }

    /**
     * Blocks the caller until run has made its final pass.
     */
    public void flushAndTerminate() {
        // A thread that was never started would never set terminated, so the polling loop below
        // would not end.
        if (getState() == State.NEW) {
            throw new IllegalStateException("Not started yet.");
        }

        terminate = true;

        synchronized (waitObject) {
            waitObject.notify();
        }

        while (!isTerminated()) {
            pause(TERMINATION_WAIT_INTERVAL);
        }
    }

    /**
     * Does not block. It only shortens the thread's current or next wait.
     */
    public void flush() {
        if (getState() == State.NEW) {
            throw new IllegalStateException("Not started yet.");
        }

        flush = true;

        synchronized (waitObject) {
            waitObject.notify();
        }
    }

    private void pause(long pause) {
        try {
            Thread.sleep(pause);
        } catch (Throwable e) {
            //swallow..
        }
    }

    /**
     * Recomputes the remaining time after each wake-up, so an early notify that sets no flag does
     * not shorten the wait. For example, with a 30000 ms delay and a wake-up at 12000 ms, it waits
     * the remaining 18000 ms. A flush request is consumed here, so a request made while a batch is
     * uploading makes the next wait return at once.
     */
    private void doWait(long delay) {
        long timeToWait = delay;
        long finishTime = System.currentTimeMillis() + delay;
        try {
            synchronized (waitObject) {
                while (timeToWait > 0 && !terminate && !flush) {
                    waitObject.wait(timeToWait);
                    timeToWait = finishTime - System.currentTimeMillis();
                }
                if (flush) {
                    flush = false;
                }
            }
        } catch (InterruptedException e) {
            //thread has been interrupted, continue
        }
    }

    private DataToSend getDataToSend() throws UnsupportedEncodingException {
        DataToSend dataToSend = null;
        JSONArray jsonArray = new JSONArray();
        List<NewRemoteLogDataBean> objects = new ArrayList<NewRemoteLogDataBean>();
        NewRemoteLogDataBean jsonObjectBean = null;
        int collectedBeansQuantity = 0;
        // Re-read for every batch. With no session id nothing is built and the queue is left
        // untouched.
        sessionId = (String) GreedContext.getConfig("SESSION_ID");

        if (sessionId == null) {
            return null;
        }

        // Works on a snapshot, so beans added during upload wait for the next batch.
        NewRemoteLogDataBean[] jsonObjectBeans = messagesToSend.toArray(new NewRemoteLogDataBean[messagesToSend.size()]);

        while (collectedBeansQuantity < jsonObjectBeans.length) {
            jsonObjectBean = jsonObjectBeans[collectedBeansQuantity];

            Long currentServerTime = GreedContext.getServerTime();
            // Stops at the first bean whose timestamp is still local when the server time is
            // unknown (null or 0). Later beans are held back too, which keeps the queue order.
            if (!jsonObjectBean.isServerTimeFlag() && (currentServerTime == null || currentServerTime == 0)) {
                break;
            }

            collectedBeansQuantity++;
            // The counter is incremented before this check, so the 21st bean ends the loop without
            // being added. The batch stays at twenty beans.
            if (collectedBeansQuantity > MESSAGES_QUANTITY_TO_SEND_AT_ONCE) {
                break;
            }

            JSONObject jsonObject = jsonObjectBean.getJsonObject();
            jsonObject.put("SESSION_ID", sessionId);

            try {
                // Shifts the local timestamp onto the server clock by the bean's age. For example,
                // a bean made at local 1000000 and read at local 1000500 is 500 ms old; with
                // server time 2000000 it becomes 1999500. The flag stops a retried bean from being
                // shifted twice. If parsing fails, the error is logged, the bean is still sent,
                // and its flag stays unset.
                if (!jsonObjectBean.isServerTimeFlag()) {
                    String localMessageTimeAsString = jsonObject.getString("PLATFORM_TIMESTAMP");
                    Long messageLocalTime = Long.valueOf(localMessageTimeAsString);
                    long currentLocalTime = System.currentTimeMillis();
                    long delta = currentLocalTime - messageLocalTime;
                    long messageServerTime = currentServerTime.longValue() - delta;
                    jsonObject.put("PLATFORM_TIMESTAMP", String.valueOf(messageServerTime));
                    jsonObjectBean.setServerTimeFlag(true);
                }
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }

            jsonArray.put(jsonObject);

            objects.add(jsonObjectBean);
        }

        // The JSON array is URL-encoded in UTF-8 into the DATA field of a form body. The beans are
        // kept alongside the body so they can be removed once the server replies.
        if (collectedBeansQuantity > 0) {
            //send
            String data = String.format("SERVER_TYPE=%s&SERVER_NAME=%s&PL_INST_ID=%s&DATA=%s", "jForex", GreedContext.CLIENT_VERSION,
                    GreedContext.getConfig("PLATFORM_INSTANCE_ID"), URLEncoder.encode(jsonArray.toString(), "UTF-8"));
            dataToSend = new DataToSend(serviceUrl, data, objects);
        }

        return dataToSend;
    }

    /**
     * Removes every bean of a fully accepted batch from the queue.
     */
    private void deleteSentMessagesFromCache(DataToSend dataToSend) {
        List<NewRemoteLogDataBean> jsonObjectBeans = dataToSend.getJsonObjectBeans();
        for (NewRemoteLogDataBean jsonObjectBean : jsonObjectBeans) {
            messagesToSend.remove(jsonObjectBean);
        }
    }

    /**
     * The error map is keyed by message id. Beans with no entry were accepted and are removed.
     * Code "3" always drops the bean. During termination every failed bean is dropped. Otherwise a
     * failed bean moves to the tail when the queue holds more than one element, and stays in place
     * when it is alone. Each bean's error is logged only once across retries.
     */
    private void deleteSentMessagesFromCache(DataToSend dataToSend, ActivityLogServerResponse activityLogServerResponse, boolean terminating) {
        StringBuffer buf = new StringBuffer(128);
        Map<String, ActivityLogErrorEntry> activityLogErrorEntries = activityLogServerResponse.getActivityLogErrorEntries();

        List<NewRemoteLogDataBean> jsonObjectBeans = dataToSend.getJsonObjectBeans();
        for (NewRemoteLogDataBean newRemoteLogDataBean : jsonObjectBeans) {
            if (activityLogErrorEntries.containsKey(newRemoteLogDataBean.getMessageId())) {
                ActivityLogErrorEntry activityLogErrorEntry = activityLogErrorEntries.get(newRemoteLogDataBean.getMessageId());
                buf.append("Cannot send message:").append(" error_code=").append(activityLogErrorEntry.getCode()).append(", error_message=")
                        .append(activityLogErrorEntry.getMessage()).append(", message_id=").append(activityLogErrorEntry.getMessageId());
                if (!newRemoteLogDataBean.isPrintedToConsole()) {
                    newRemoteLogDataBean.setPrintedToConsole(true);
                    LOGGER.error(buf.toString());
                }
                buf.delete(0, buf.length());
                if ("3".equals(activityLogErrorEntry.getCode())) {
                    messagesToSend.remove(newRemoteLogDataBean);
                } else if (terminating) {
                    messagesToSend.remove(newRemoteLogDataBean);
                } else if (messagesToSend.size() > 1) {
                    // move the failed message to the end of the queue
                    messagesToSend.remove(newRemoteLogDataBean);
                    messagesToSend.offer(newRemoteLogDataBean);
                }
            } else {
                messagesToSend.remove(newRemoteLogDataBean);
            }
        }
    }

    /**
     * Pairs one request's URL and encoded body with the beans it carries.
     */
    private class DataToSend {

        private String url;
        private String data;
        private List<NewRemoteLogDataBean> jsonObjectBeans;

        public DataToSend(String url, String data, List<NewRemoteLogDataBean> jsonObjectBeans) {
            this.url = url;
            this.data = data;
            this.jsonObjectBeans = jsonObjectBeans;
        }

        public String getUrl() {
            return url;
        }

        public String getData() {
            return data;
        }

        public List<NewRemoteLogDataBean> getJsonObjectBeans() {
            return jsonObjectBeans;
        }

    }

}
