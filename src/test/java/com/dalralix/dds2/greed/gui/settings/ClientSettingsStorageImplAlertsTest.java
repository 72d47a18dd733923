package com.dalralix.dds2.greed.gui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.alerts.Alert;
import com.dalralix.dds2.greed.gui.alerts.AlertStatus;
import com.dalralix.dds2.greed.gui.alerts.Condition;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

public class ClientSettingsStorageImplAlertsTest {

    @Test
    public void aCompletedAlertComesBackWithItsCompletionTime() {
        new PreferencesStorage().clear();
        Alert alert = new Alert(Instrument.EURUSD, Condition.BID_LESS, new BigDecimal("1.09"), AlertStatus.ACTIVE, null);
        alert.complete();
        new ClientSettingsStorageImpl().saveAlert(alert);

        List<Alert> restored = new ClientSettingsStorageImpl().restoreAllAlerts();
        assertEquals(1, restored.size());
        assertEquals(AlertStatus.COMPLETED, restored.get(0).getStatus());
        assertEquals(alert.getCompletedTime(), restored.get(0).getCompletedTime());
        assertTrue(restored.get(0).getCompletedAt().startsWith(Alert.ALERT_DATE_FORMAT.format(alert.getCompletedTime()) + " "));
    }
}
