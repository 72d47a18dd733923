/*
 * Runs a background loop that drains a shared queue of RemoteLogDataBean entries to the old remote
 * log service. After an initial pause, run calls send every 30 seconds, or sooner when flush or
 * flushAndTerminate wakes it through waitObject. send takes batches from getDataToSend, posts each
 * through RemoteLogSendingUtils, and removes a batch from the queue only after it is posted
 * successfully. The terminate, flush and terminated flags are the state shared with calling
 * threads.
 */
package com.dalralix.dds2.greed.remotelog;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RemoteLogSendingThread extends Thread {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(RemoteLogSendingThread.class);
    
    private static final long INITIAL_DELAY = TimeUnit.SECONDS.toMillis(10);
    private static final long LONG_SENDING_INTERVAL = TimeUnit.SECONDS.toMillis(30);
    private static final long SHORT_SENDING_INTERVAL = TimeUnit.SECONDS.toMillis(1);
    private static final long TERMINATION_WAIT_INTERVAL = TimeUnit.MILLISECONDS.toMillis(300);
    private static final long MESSAGES_QUANTITY_TO_SEND_AT_ONCE = 20;
    
    
    private volatile boolean terminate = false;
    private volatile boolean terminated = false;
    private volatile boolean flush = false;
    
    private volatile LinkedBlockingQueue<RemoteLogDataBean> messagesToSend;
    private final String SERVICE_URL;
    private final Object waitObject = new Object();
    
    public RemoteLogSendingThread(LinkedBlockingQueue<RemoteLogDataBean> messagesToSend, String SERVICE_URL) {
        this.messagesToSend = messagesToSend;
        this.SERVICE_URL = SERVICE_URL;
    }

    @Override
    public void run() {
        // Uses sleep rather than doWait, so a flush or terminate request made during the first 10
        // seconds is acted on only once this pause ends.
        pause(INITIAL_DELAY);
        while (!terminate) {
            try {
                send();
            } catch (Throwable e) {
                LOGGER.error(e.getMessage(), e);
            }
            doWait(LONG_SENDING_INTERVAL);
        }
        
        // send data before termination:
        try {
            // One more pass runs after terminate is seen, so messages queued up to now are
            // attempted. terminated is set even if this send fails, which releases
            // flushAndTerminate.
            send();
        } catch (Throwable e) {
            LOGGER.error(e.getMessage(), e);
        }
        
        terminated = true;
    }
    
    private void send() throws UnsupportedEncodingException {
        DataToSend dataToSend;
        while((dataToSend = getDataToSend()) != null) {
            // On a failed post the loop stops and the batch stays queued, so a down server is
            // retried on the next 30-second cycle rather than in a tight loop.
            boolean sent = RemoteLogSendingUtils.sendData(dataToSend.getUrl(), dataToSend.getData());
            if (!sent) {
                break;
            }
            deleteSentMessagesFromCache(dataToSend);
            doWait(SHORT_SENDING_INTERVAL);
        }
    }
    public boolean isTerminated() {
        return terminated;
    }

    /**
     * Blocks the caller, polling every 300 ms, until run has finished its final send. Throws
     * IllegalStateException if the thread was never started.
     */
    public void flushAndTerminate() {
        if(getState() == Thread.State.NEW) {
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
    public void flush() {
        if(getState() == Thread.State.NEW) {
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
            // ignore
        }
    }
    /**
     * Returns early when terminate or flush is set, and recomputes the remaining time after each
     * wakeup so that a spurious wakeup does not cut the wait short. A consumed flush is cleared so
     * the next wait is full length, while terminate stays set so every later wait returns at once.
     */
    private void doWait(long delay) {
        long timeToWait = delay;
        final long finishTime = System.currentTimeMillis() + delay;
        try{
            synchronized (waitObject) {
                while(timeToWait > 0  && !terminate && !flush) {
                    waitObject.wait(timeToWait);
                    timeToWait = finishTime - System.currentTimeMillis();
                }
                if(flush) {
                    flush = false;
                }
            }
        } catch (InterruptedException e){
            // ignore
        }
    }
    /**
     * Reads a snapshot of the queue from its head while entries share the first entry's platform
     * type, taking at most 20. E.g. types A, A, B give the two A entries, and 25 A entries give
     * the first 20. An empty queue returns null, which ends send's loop.
     */
    private DataToSend getDataToSend() throws UnsupportedEncodingException {
        DataToSend dataToSend = null;
        final JSONArray jsonArray = new JSONArray();
        final List<RemoteLogDataBean> objects = new ArrayList<RemoteLogDataBean>();
        RemoteLogDataBean jsonObjectBean = null;
        int collectedBeansQuantity = 0;
        String platformType = null;
        RemoteLogDataBean[] jsonObjectBeans = messagesToSend.toArray(new RemoteLogDataBean[messagesToSend.size()]);
        while (true) {
			String nextPlatformType = null;
			if (collectedBeansQuantity < jsonObjectBeans.length) {
				jsonObjectBean = jsonObjectBeans[collectedBeansQuantity];
            } else {
				jsonObjectBean = null;
            }
			
            if (jsonObjectBean != null) {
				collectedBeansQuantity++;
				nextPlatformType = jsonObjectBean.getPlatformType();
			}
			
            if (jsonObjectBean == null || collectedBeansQuantity > MESSAGES_QUANTITY_TO_SEND_AT_ONCE
					|| !isTheSamePlatformType(platformType, nextPlatformType)) {
                break;
            }

			platformType = nextPlatformType;
			jsonArray.put(jsonObjectBean.getJsonObject());
            objects.add(jsonObjectBean);
        }
        
        if(collectedBeansQuantity > 0) {
            // URL-encoded because RemoteLogSendingUtils posts the payload as a form field.
            String data = URLEncoder.encode(jsonArray.toString(), "UTF-8");
            String url = getURL(platformType);
            dataToSend =  new DataToSend(url, data, objects);
        }
        return dataToSend;
    }
    private String getURL(String platformType) throws UnsupportedEncodingException {
        // the timezone offset is always sent as zero
        long actualCalendarTime = 0;
        long utcCalendarTime = 0;

        long tzSeconds = (actualCalendarTime - utcCalendarTime) / 1000;

        String login = (String)GreedContext.getConfig("account_name");
        String authorization = GuiUtilsAndConstants.buildAuthorizationRequest(login);
        // A missing authorization becomes an empty string, so the query then starts with
        // "?&tzOffsetSeconds=".
        if (null == authorization){
            authorization = "";
        }
        int maxIndex = 15;
        // A cut that falls inside a word drops that partial word. E.g. "alphabet soup mixture" has
        // 'i' at index 15, so it becomes "alphabet soup m" and then "alphabet soup"; a cut landing
        // on a space keeps all 15 characters.
        if(platformType.length() > maxIndex) {
            boolean truncate = !Character.isWhitespace(platformType.charAt(maxIndex));
            platformType = platformType.substring(0, maxIndex);
            if(truncate) {
                int index = platformType.lastIndexOf(" ");
                if(index > 0) {
                    platformType = platformType.substring(0, index);
                }
            }
        }
        platformType = URLEncoder.encode(platformType, "UTF-8");
        String url = new StringBuffer(SERVICE_URL)
                .append("?").append(authorization)
                .append("&tzOffsetSeconds=").append(Long.toString(tzSeconds))
                .append("&platformType=").append(platformType)
                .append("&version=").append(GreedContext.CLIENT_VERSION).toString();
        return url;
    }
    private boolean isTheSamePlatformType(String platformType, String nextPlatformType) {
        if(platformType == null) {
            return true;
        } else {
            return platformType.equals(nextPlatformType);
        }
    }
    /**
     * Removes only the entries of the posted batch, so entries queued after the snapshot stay for
     * the next pass.
     */
    private void deleteSentMessagesFromCache(DataToSend dataToSend) {
        List<RemoteLogDataBean> jsonObjectBeans = dataToSend.getJsonObjectBeans();
        for (RemoteLogDataBean jsonObjectBean : jsonObjectBeans) {
            messagesToSend.remove(jsonObjectBean);
        }
    } 
    
    /**
     * Bundles one batch's URL, encoded payload and source beans, so the beans can be removed after
     * a successful post.
     */
    private class DataToSend {
        private String url;
        private String data;
        private List<RemoteLogDataBean> jsonObjectBeans;
        
        public DataToSend(String url, String data, List<RemoteLogDataBean> jsonObjectBeans) {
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

        public List<RemoteLogDataBean> getJsonObjectBeans() {
            return jsonObjectBeans;
        }
    }
    
}
