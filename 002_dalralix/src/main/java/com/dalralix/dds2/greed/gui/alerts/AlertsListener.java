/*
 * Callbacks that `AlertsManager` fires after adding, editing or deleting alerts.
 */
package com.dalralix.dds2.greed.gui.alerts;

public interface AlertsListener {

	void alertAdded(final Alert alert);

	void alertEdited(final Alert alert);

	void alertDeleted(final Alert alert);

}
