/*
 * Refreshes the platform properties and re-initialises the available instrument provider with
 * them. doAction asks the platform service to update, then reads the properties from GreedContext,
 * retrying until they are non-null. An exception from either call ends the retries and is logged;
 * init runs only if properties were obtained.
 */
package com.dalralix.dds2.greed.actions;

import com.dalralix.api.instrument.AvailableInstrumentProvider;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.service.PlatformServiceProvider;

import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateAvailableInstrumentsAction extends AppActionEvent {

    private static final long serialVersionUID = 1743079513780429666L;
    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateAvailableInstrumentsAction.class);
    /**
     * Pause between attempts, 500 ms; converting milliseconds to milliseconds leaves the value
     * unchanged.
     */
    private static final long RETRY_INTERVAL = TimeUnit.MILLISECONDS.toMillis(500);
    private static final int MAX_ATTEMPTS = 3;

    public UpdateAvailableInstrumentsAction(Object source) {
        super(source, false, false);
    }

    @Override
    public void doAction() {
        int attemptCount = 0;
        Properties newProps = null;
        try {
            // The post-increment tests the count before raising it, so the body runs at most three
            // times, for counts 0, 1 and 2.
            while (attemptCount++ < MAX_ATTEMPTS && (newProps == null)) {
                PlatformServiceProvider.getInstance().updatePlatformProperties();
                newProps = GreedContext.getGreedProperties();
                if (newProps != null) {
                    break;
                }
                // After a third failed attempt the loop still sleeps once before exiting, and any
                // Throwable from the sleep, interruption included, is ignored.
                try {
                    Thread.sleep(RETRY_INTERVAL);
                } catch (Throwable t) {
                }
            }
        } catch (Exception ex) {
            LOGGER.error("Unable to update Platform Properties", ex);
        }
        if (newProps != null) {
            AvailableInstrumentProvider.INSTANCE.init(newProps);
        } else {
            LOGGER.error("Unable to update Platform Properties. Reinit available instruments skipped.");
        }
    }

}
