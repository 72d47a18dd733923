package com.dalralix.dds2.greed.gui.util.tabs;

import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.util.ImageFactory;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Tabs as a row of headers (icon and text) over the content of the selected tab. Selecting a tab
 * tells the selection listeners its index (as first and last index of the event).
 */
public class TabbedPanel extends JPanel {

    private static final long serialVersionUID = -6470917108391788131L;

    private final HeadersPanel headersPanel = new HeadersPanel();
    private final JPanel contentPanel = new JPanel(new BorderLayout());
    private final List<JComponent> contents = new ArrayList<>();
    private final List<ListSelectionListener> selectionListeners = new ArrayList<>();

    public TabbedPanel() {
        super(new BorderLayout());
        add(headersPanel, BorderLayout.NORTH);
        add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * @param iconName image under rc/images
     * @param titleKey localization key of the header text
     * @param tooltipKey localization key of the header tooltip
     */
    public void addTab(JComponent content, String iconName, String titleKey, String tooltipKey) {
        final int index = headersPanel.headers.size();
        JToggleButton header = new JToggleButton(LocalizationManager.getText(titleKey), ImageFactory.getIcon(iconName));
        header.setToolTipText(LocalizationManager.getText(tooltipKey));
        header.addActionListener(e -> select(index));
        headersPanel.buttonGroup.add(header);
        headersPanel.headers.add(header);
        headersPanel.add(header);
        contents.add(content);
    }

    public void setSelected(int index) {
        headersPanel.headers.get(index).setSelected(true);
        select(index);
    }

    public void addSelectionListener(ListSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public HeadersPanel getHeadersPanel() {
        return headersPanel;
    }

    /**
     * Only the selected tab's content is in the panel, so the listeners may hide and show it.
     */
    private void select(int index) {
        contentPanel.removeAll();
        contentPanel.add(contents.get(index), BorderLayout.CENTER);
        contentPanel.revalidate();
        contentPanel.repaint();
        ListSelectionEvent event = new ListSelectionEvent(this, index, index, false);
        for (ListSelectionListener listener : new ArrayList<>(selectionListeners)) {
            listener.valueChanged(event);
        }
    }

    /**
     * The row of tab headers.
     */
    public static class HeadersPanel extends JPanel {

        private static final long serialVersionUID = 4218553350208926113L;

        private final ButtonGroup buttonGroup = new ButtonGroup();
        private final List<JToggleButton> headers = new ArrayList<>();

        HeadersPanel() {
            super(new FlowLayout(FlowLayout.LEFT));
        }

        /**
         * @return the index of the selected tab, -1 when none is
         */
        public int getSelectedIndex() {
            for (int i = 0; i < headers.size(); i++) {
                if (headers.get(i).isSelected()) {
                    return i;
                }
            }
            return -1;
        }
    }
}
