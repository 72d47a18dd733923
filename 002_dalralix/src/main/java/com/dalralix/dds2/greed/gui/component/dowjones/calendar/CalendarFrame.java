package com.dalralix.dds2.greed.gui.component.dowjones.calendar;

import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

/**
 * The economic calendar in a window of its own, for platforms without the docked calendar widget.
 * One window at a time; closing it unsubscribes its panel and tells the close listener.
 */
public class CalendarFrame extends CommonFrame {

    private static final long serialVersionUID = 1L;

    private static CalendarFrame instance;

    private final DowJonesCalendarPanel calendarPanel = new DowJonesCalendarPanel();
    private ActionListener closeListener;

    private CalendarFrame() {
        setTitle(LocalizationManager.getText("tab.dowjones.calendar"));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(calendarPanel, BorderLayout.CENTER);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setSize(new Dimension(800, 450));
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
    }

    /**
     * The open window, null when there is none.
     */
    public static synchronized CalendarFrame getInstance() {
        return instance;
    }

    /**
     * The open window, or a new one shown now; the listener is told when it closes.
     */
    public static synchronized CalendarFrame getInstance(ActionListener closeListener) {
        if (instance == null) {
            instance = new CalendarFrame();
            instance.setLocationRelativeTo(null);
            instance.setVisible(true);
        }
        instance.closeListener = closeListener;
        return instance;
    }

    public DowJonesCalendarPanel getCalendarPanel() {
        return calendarPanel;
    }

    @Override
    public void dispose() {
        synchronized (CalendarFrame.class) {
            if (instance == this) {
                instance = null;
            }
        }
        calendarPanel.unsubscribe();
        super.dispose();
        if (closeListener != null) {
            ActionListener listener = closeListener;
            closeListener = null;
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "close"));
        }
    }
}
