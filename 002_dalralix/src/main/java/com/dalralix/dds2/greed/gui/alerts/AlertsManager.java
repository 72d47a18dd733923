/*
 * Keeps the process-wide list of alerts and notifies registered listeners of each addition, edit
 * and deletion. Both lists are copy-on-write, so notification loops iterate a snapshot while other
 * threads register or change alerts. Callers mutate alerts through this manager, since `getAlerts`
 * returns a read-only view.
 */
package com.dalralix.dds2.greed.gui.alerts;

import com.dalralix.api.Instrument;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AlertsManager {

	private static AlertsManager instance = null;

	private final List<Alert> alerts = new CopyOnWriteArrayList<Alert>();
	private final List<AlertsListener> listeners = new CopyOnWriteArrayList<AlertsListener>();

	private AlertsManager() {
	}

	/**
	 * Lazily creates the single instance under the class lock.
	 */
	public static synchronized AlertsManager getInstance() {
		if (instance == null) {
			instance = new AlertsManager();
		}
		return instance;
	}

	/**
	 * Drops the instance, so the next `getInstance` starts with no alerts and no listeners.
	 */
	public static synchronized void dispose() {
		instance = null;
	}

	public void registerAlertsListener(final AlertsListener listener) {
		listeners.add(listener);
	}

	public void unregisterAlertsListener(final AlertsListener listener) {
		listeners.remove(listener);
	}

	public boolean hasAlerts() {
		return !alerts.isEmpty();
	}

	/**
	 * A read-only view of the live list, not a copy, so later additions show through it.
	 */
	public List<Alert> getAlerts() {
		return Collections.unmodifiableList(alerts);
	}

	public void addAlert(final Alert alert) {
		alerts.add(alert);
		for (final AlertsListener listener : listeners) {
			listener.alertAdded(alert);
		}
	}

	/**
	 * All alerts are stored before any listener is told, so a listener sees the whole batch in
	 * `getAlerts`.
	 */
	public void addAlerts(final List<Alert> newAlerts) {
		alerts.addAll(newAlerts);
		for (final Alert alert : newAlerts) {
			for (final AlertsListener listener : listeners) {
				listener.alertAdded(alert);
			}
		}
	}

	/**
	 * Changes no stored state and only relays the edit to listeners.
	 */
	public void editAlert(final Alert alert) {
		for (final AlertsListener listener : listeners) {
			listener.alertEdited(alert);
		}
	}

	/**
	 * The alert is marked INACTIVE before removal and notification, so listeners see it already
	 * inactive. Removal uses `equals`, which `Alert` inherits from `Object`, so only that exact
	 * instance is removed.
	 */
	public void deleteAlert(final Alert alert) {
		alert.setStatus(AlertStatus.INACTIVE);
		alerts.remove(alert);
		for (final AlertsListener listener : listeners) {
			listener.alertDeleted(alert);
		}
	}

	public void deleteAlerts(final List<Alert> oldAlerts) {
		for (final Alert alert : oldAlerts) {
			alert.setStatus(AlertStatus.INACTIVE);
		}
		// Removes every occurrence of each given alert, after all have been deactivated.
		alerts.removeAll(oldAlerts);
		for (final Alert alert : oldAlerts) {
			for (final AlertsListener listener : listeners) {
				listener.alertDeleted(alert);
			}
		}
	}

	/**
	 * Duplicate instruments collapse into one entry, and the result is a new set the caller may
	 * modify.
	 */
	public Set<Instrument> getAllInstrumentsUsedByAlerts() {
		final Set<Instrument> usedByAlerts = new HashSet<Instrument>();
		for (final Alert alert : alerts) {
			usedByAlerts.add(alert.getInstrument());
		}
		return usedByAlerts;
	}

}
