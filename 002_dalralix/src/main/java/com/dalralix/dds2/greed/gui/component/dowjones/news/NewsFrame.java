package com.dalralix.dds2.greed.gui.component.dowjones.news;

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
 * The news in a window of their own, for platforms without the docked news widget. One window at
 * a time; closing it unsubscribes its panel and tells the close listener.
 */
public class NewsFrame extends CommonFrame {

    private static final long serialVersionUID = 1L;

    private static NewsFrame instance;

    private final DowJonesNewsPanel newsPanel = new DowJonesNewsPanel();
    private ActionListener closeListener;

    private NewsFrame() {
        setTitle(LocalizationManager.getText("frame.news"));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(newsPanel, BorderLayout.CENTER);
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
    public static synchronized NewsFrame getInstance() {
        return instance;
    }

    /**
     * The open window, or a new one shown now; the listener is told when it closes.
     */
    public static synchronized NewsFrame getInstance(ActionListener closeListener) {
        if (instance == null) {
            instance = new NewsFrame();
            instance.setLocationRelativeTo(null);
            instance.setVisible(true);
        }
        instance.closeListener = closeListener;
        return instance;
    }

    public DowJonesNewsPanel getNewsPanel() {
        return newsPanel;
    }

    @Override
    public void dispose() {
        synchronized (NewsFrame.class) {
            if (instance == this) {
                instance = null;
            }
        }
        if (newsPanel.isSubscribed()) {
            newsPanel.unsubscribe(false);
        }
        newsPanel.dispose();
        super.dispose();
        if (closeListener != null) {
            ActionListener listener = closeListener;
            closeListener = null;
            listener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "close"));
        }
    }
}
