/*
 * A row of status controls for the top of the window: optional create-live-account and chat
 * controls, a sounds control, and the server time with its time zone. The constructor collects
 * these components into comps in display order, and addComponents or removeComponents moves them
 * in or out of the shared container. The instance registers itself for time zone, localization and
 * clock updates. Each update is moved onto the Swing event thread before the labels change.
 * Subclasses supply the concrete controls through the three build methods.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import com.dalralix.api.JFTimeZone;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.util.ApplicationClock;
import com.dalralix.dds2.greed.util.ChatURLCreator;
import com.dalralix.dds2.greed.util.ClockListener;
import com.dalralix.dds2.greed.util.ITimeZoneListener;
import com.dalralix.dds2.greed.util.PlatformTimeZoneManager;
import com.dalralix.dds2.greed.util.PlatformTimeZoneUtils;
import com.dalralix.ui.components.label.CommonLabel;
import com.dalralix.ui.components.popup.CommonPopup;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.OperatingSystemType;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.SwingUtilities;

public abstract class BaseTopStatusComponents implements ITimeZoneListener, ClockListener, ILocalizable {
    protected List<Component> comps = new ArrayList<Component>();
    private CommonLabel tzLabel;
    private CommonLabel timeLabel;
    protected final Container container;
    private JFTimeZonePopup timeLabelPopup;

    /**
     * The build methods are called from this constructor, so a subclass's overrides run before
     * that subclass's own fields are initialised. Each build method is expected to append its
     * controls to comps. The leading glue pushes the rest of the row to the trailing side.
     */
    public BaseTopStatusComponents(Container container) {
        this.container = container;
        comps.add(Box.createHorizontalGlue());
        initCreateLiveAccountMenu();
        initChatMenu();
        initSoundsMenu();
        initTimeInfo();
        // Listener registration happens last, once the labels exist, because the callbacks write
        // to tzLabel and timeLabel.
        PlatformTimeZoneManager.add(this);
        LocalizationManager.addLocalizable(this);
    }

    private void initCreateLiveAccountMenu() {
        if (CreateAccountMenuAction.isCreateLiveAccountMenuEnabled()) {
            CreateAccountMenuAction createAccountMenuAction =
                    new CreateAccountMenuAction("menu.item.create.live.account", "open.live.url", true);
            buildCreateLiveAccount(createAccountMenuAction);
        }
    }

    private void initChatMenu() {
        if (ChatURLCreator.isChatUrlAvailable()) {
            ChatMenuAction chatAction = new ChatMenuAction();
            buildChatMenu(chatAction);
        }
    }

    private void initSoundsMenu() {
        SoundsMenuAction soundMenuAction = new SoundsMenuAction();
        buildSoundsMenu(soundMenuAction);
        comps.add(Box.createHorizontalStrut(20));
    }

    /**
     * The popup must be created before the mouse listener can fire. Both labels share one
     * listener, and the popup always opens just below the time label.
     */
    private void initTimeInfo() {
        initTimeZonePopup();
        comps.add(initLabelTime());
        comps.add(Box.createHorizontalStrut(5));
        tzLabel = new CommonLabel();
        tzLabel.setLafPropertyFont("CommonLabel.fontPlatformTime");
        MouseAdapter mouseAdapter = new MouseAdapter() {
            // Popup triggers fire on press on some platforms and on release on others, so both
            // events are checked.
            public void mousePressed(MouseEvent e) {maybeShowPopup(e);}
            public void mouseReleased(MouseEvent e) {maybeShowPopup(e);}
            private void maybeShowPopup(MouseEvent e) {
                if (!e.isPopupTrigger()) {return;}
                timeLabelPopup.show(timeLabel, 0, timeLabel.getHeight());
            }
        };
        tzLabel.addMouseListener(mouseAdapter);
        timeLabel.addMouseListener(mouseAdapter);
        comps.add(tzLabel);
        comps.add(Box.createHorizontalStrut(5));
    }

    /**
     * Components are added in list order, which fixes their order from left to right in the
     * container.
     */
    void addComponents() {
        for (Component c : comps)
            container.add(c);
    }

    void removeComponents() {
        for (Component c : comps)
            container.remove(c);
    }

    /**
     * A null time zone is ignored, and the labels keep showing the previous zone.
     */
    public void updateTimeZone(JFTimeZone jfTimeZone) {
        if (jfTimeZone != null) {
            updatePanel(jfTimeZone);
        }
    }

    /**
     * After a language change the zone is read again from PlatformTimeZoneManager, because the
     * short name and tooltip are localized text.
     */
    @Override
    public void localize() {
        JFTimeZone platformTimeZone = PlatformTimeZoneManager.getTimeZone();
        updatePanel(platformTimeZone);
    }

    /**
     * Runs on the event thread. It also refreshes the time text with the current server time, so
     * the time and zone labels change together.
     */
    private void updatePanel(final JFTimeZone jfTimeZone) {
        SwingUtilities.invokeLater(() -> {
            updateTimeLabel(ApplicationClock.getInstance().getServerTime());
            if (tzLabel != null) {
                tzLabel.setText(PlatformTimeZoneUtils.getShortTimeZoneName(jfTimeZone));
                tzLabel.setToolTipText(PlatformTimeZoneUtils.getShortDescription(jfTimeZone));
            }
            container.revalidate();
            container.repaint();
        });
    }

    /**
     * The label is its own validate root, so the revalidate triggered by each setText stays inside
     * the label. This keeps the per-tick update from re-laying out the whole container.
     */
    private CommonLabel initLabelTime() {
        timeLabel = new CommonLabel() {
            private static final long serialVersionUID = -8115544607095791311L;
            @Override
            public boolean isValidateRoot() {return true;}
        };
        timeLabel.setLafPropertyFont("CommonLabel.fontPlatformTime");
        ApplicationClock.getInstance().addClockListener(this);
        return timeLabel;
    }

    private CommonPopup initTimeZonePopup() {
        timeLabelPopup = new JFTimeZonePopup();
        return timeLabelPopup;
    }

    /**
     * A null server time turns the label red and leaves the last text in place.
     */
    private void updateTimeLabel(Long time) {
        if (timeLabel == null) return;
        if (time == null) {
            timeLabel.setLafPropertyForeground("CommonTable.redForeground");
        } else {
            timeLabel.setLafPropertyForeground("CommonLabel.defaultForeground");
            String timeString = GreedContext.PLATFORM_DATE_FORMAT.format(time);
            timeLabel.setText(timeString);

            ClientForm gui = (ClientForm) GreedContext.get("clientGui");
            // On macOS the window title also carries the time. Index 5 of the title parameters is
            // replaced before formatting, so params needs at least six entries. Example: time text
            // "12:00:00" and zone "GMT" give " (12:00:00 GMT)" in place of {5}.
            if (gui != null && OperatingSystemType.MACOSX) {
                Object[] params = gui.getParams();
                if (params != null) {
                    JFTimeZone platformTimeZone = PlatformTimeZoneManager.getTimeZone();
                    String tzString = PlatformTimeZoneUtils.getShortTimeZoneName(platformTimeZone);

                    params[5] = " (" + timeString + ' ' + tzString + ')';
                    String title = MessageFormat.format("{0} @ {1} {2}- {3} {4}{5}", params);
                    gui.setTitle(title);
                }
            }
        }
        // A width of zero means the label has not been laid out yet. Because the label's own
        // revalidate stops at itself, the container is revalidated so the new text gets room.
        if (timeLabel.getWidth() == 0) {
            container.revalidate();
            container.repaint();
        }
    }

    /**
     * Clock callbacks may arrive on any thread, so the label update is moved onto the Swing event
     * thread.
     */
    public void updateTime(final Long time) {
        SwingUtilities.invokeLater(() -> {
            updateTimeLabel(time);
        });
    }

    /**
     * Each build method receives a ready action and should add the matching controls to comps.
     */
    protected abstract void buildCreateLiveAccount(CreateAccountMenuAction createAccountMenuAction);
    protected abstract void buildChatMenu(ChatMenuAction chatAction);
    protected abstract void buildSoundsMenu(SoundsMenuAction soundMenuAction);
}
