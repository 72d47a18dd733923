/*
 * Adds one incoming news message to the news panel when the GUI is updated after the event. The
 * panel is taken from the client form when strategies are allowed and otherwise from the news
 * frame; if neither yields a panel, the message is not shown.
 */
package com.dalralix.dds2.greed.actions.dowjones;

import com.dalralix.api.impl.connect.PlatformNewsMessageImpl;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFrame;

public class NewsActionEvent extends AppActionEvent {
  private static final long serialVersionUID = 4869335407030267453L;
  // member variables
  private final PlatformNewsMessageImpl newsMessage;

  public NewsActionEvent(Object source, PlatformNewsMessageImpl newsMessage) {
    super(source, false, true);
    this.newsMessage = newsMessage;
  }

  @Override
  public void updateGuiAfter() {
    DowJonesNewsPanel newsPanel = null;
    if (GreedContext.isStrategyAllowed()) {
      ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
      newsPanel = clientForm.getNewsPanel();
    } else {
      NewsFrame newsFrame = NewsFrame.getInstance();
      // The news frame instance may be null when no frame exists, which leaves no panel to add to.
      if (newsFrame != null) {
        newsPanel = newsFrame.getNewsPanel();
      }
    }
    if (newsPanel != null) {
      newsPanel.add(newsMessage);
    }
  }
}
