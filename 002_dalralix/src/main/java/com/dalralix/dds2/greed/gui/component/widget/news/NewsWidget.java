/*
 * Hosts the client form's news panel in a bottom-docked widget with its toolbar hidden. The panel
 * is subscribed when the widget is created and unsubscribed on dispose. If the client form or its
 * panel cannot be found, the constructor logs an error, leaves the widget without content and
 * fires no created event.
 */
package com.dalralix.dds2.greed.gui.component.widget.news;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewsWidget extends AbstractWidget {
    private static final Logger LOGGER = LoggerFactory.getLogger(NewsWidget.class);
    
    public NewsWidget(Integer panelId) {
        super(panelId, "tab.dowjones.news");
        DowJonesNewsPanel newsPanel = getNewsPanel();
        if (newsPanel != null) {
            newsPanel.subscribe();
            setContentPanel(newsPanel);
            containerType = ContainerType.BOTTOM;
            toolbar.setVisible(false);
            // The created event fires only after the panel is subscribed and installed, and only
            // on the success path.
            GreedContext.getWidgetEventManager().fireWidgetCreatedEvent(this);
        } else {
            LOGGER.error("Unable to create NewsWidget. Platform initialization problem.");
        }
    }
    
    @Override
    public void dispose() {
        super.dispose();
        // The panel is looked up again here, since the widget keeps no reference to it.
        DowJonesNewsPanel newsPanel = getNewsPanel();
        if (newsPanel != null) {
            newsPanel.unsubscribe(false);
        }
    }
    
    @Override
    public void setActive(boolean isActive) {
        super.setActive(isActive);
        if (isActive) {
            // Each activation fetches the panel from the client form and marks it active.
            ClientForm clientForm = (ClientForm)GreedContext.get("clientGui");
            DowJonesNewsPanel newsPanel = clientForm.getNewsPanel();
            newsPanel.setActive();
        }
    }
    
    /**
     * Returns null, logging an error, when there is no client form or the form has no news panel;
     * callers check for null.
     */
    private DowJonesNewsPanel getNewsPanel() {
        DowJonesNewsPanel newsPanel = null;
        ClientForm clientForm = (ClientForm)GreedContext.get("clientGui");
        if (clientForm != null) {
            newsPanel = clientForm.getNewsPanel();
        }
        if (newsPanel == null) {
           LOGGER.error("Unable to get DowJonesNewsPanel. Platform initialization problem."); 
        }
        return newsPanel;
    }
}
