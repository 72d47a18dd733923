/*
 * Decides whether an incoming order notification should pop up a dialog, and shows it on the Swing
 * event thread if so. notificationReceived first filters by message code through
 * isNotificationSupported, then checks the "show order notifications" flag. The flag lives in the
 * settings storage, which is fetched from GreedContext on every call, so the instance itself keeps
 * no state. saveOrderNotificationsEnabledSetting writes that same flag back.
 */
package com.dalralix.dds2.greed.service.order.notification;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dialog.layer.LayerDialogManager;
import com.dalralix.dds2.greed.gui.settings.ClientSettingsStorage;
import com.dalralix.dds2.greed.model.Notification;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds3.transport.msg.ord.NotificationMessage;
import com.dalralix.dds3.transport.msg.types.NotificationMessageCode;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrderNotificationsManager implements IOrderNotificationsManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(OrderNotificationsManager.class);

    @Override
    public void notificationReceived(final NotificationMessage notificationMessage, final Notification notification) {
        if (isNotificationSupported(notificationMessage)) {
            if (isShowOrderNotifications()) {
                // Swing components may only be touched on the event dispatch thread, so the dialog
                // is queued there instead of being shown on the caller's thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // The client form is looked up when the queued task runs, not when the
                        // message arrived.
                        LayerDialogManager.showOrderDialog((ClientForm) GreedContext.get("clientGui"),
                                notificationMessage.getCode(), notification);
                    }
                });
            }
        }
    }

    @Override
    public void saveOrderNotificationsEnabledSetting(boolean showOrderNotifications) {
        // Reads the stored value first so the storage is written only when the setting actually
        // changes.
        boolean previousShowOrderNotifications = getStorage().restoreOrderNotificationOn();
        if (previousShowOrderNotifications != showOrderNotifications) {
            getStorage().saveOrderNotificationOn(showOrderNotifications);
        }
    }

    @Override
    public boolean isShowOrderNotifications() {
        return getStorage().restoreOrderNotificationOn();
    }

    /**
     * Returns true only for the listed codes, and false for a null code or any unlisted code.
     * ORDER_ACCEPTED qualifies only when its text contains one of the keywords, and the match is
     * case-sensitive: "BUY STOP accepted" gives true, while "buy stop accepted" or empty text
     * gives false. "MIT" is also found inside longer words such as "LIMIT" or "SUBMITTED".
     */
    private boolean isNotificationSupported(NotificationMessage notificationMessage) {
        NotificationMessageCode code = notificationMessage.getCode();
        boolean result = false;
        if (code != null) {
            switch (code) {
                case ORDER_FILLED:
                case ORDER_FILLED_PARTIALLY:
                case REJECTED_COUNTERPARTY:
                case REJECT_AND_RESUBMIT:
                case REJECT_INVALID_ORDER:
                case REJECT_NO_MARGIN:
                case REJECTED_MIN_OPEN_AMOUNT:
                case ORDER_CANCELED:
                case POSITION_MERGED_TO:
                case POSITION_MERGED_CLOSED:
                case POSITION_MERGE_FAILED:
                case UNSUFFICIENT_MARGIN:
                case POSITION_LIMIT:
                case MAX_INSTR_EXPOSURE:
                case EQUITY_LIMIT_REACHED:
                case EQUITY_LIMIT:
                case LOSS_LIMIT_REACHED:
                case LOSS_LIMIT:
                case PAMM_BLOCKED:
                case CONDITION_CHANGED:
                    result = true;
                    break;
                case ORDER_ACCEPTED:
                    String text = notificationMessage.getText();
                    if (!ObjectUtils.isNullOrEmpty(text) &&
                            (text.contains("STOP") || text.contains("LIMIT") || text.contains("MIT") ||
                                    text.contains("PLACE") || text.contains("TAKE PROFIT"))) {
                        result = true;
                    }
                    break;
                default:
                    // do nothing
                    break;
            }
        }
        return result;
    }

    /**
     * The storage is looked up by key on each call; the cast assumes the context holds a
     * ClientSettingsStorage under that name.
     */
    private ClientSettingsStorage getStorage() {
        return (ClientSettingsStorage) GreedContext.get("settingsStorage");
    }
}
