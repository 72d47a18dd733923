package com.dalralix.dds2.greed.actions.dowjones;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.actions.AppActionEvent;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.component.dowjones.news.DowJonesNewsPanel;
import com.dalralix.dds2.greed.gui.component.dowjones.news.NewsFrame;
import com.dalralix.dds3.transport.msg.news.CommandType;
import com.dalralix.dds3.transport.msg.news.NewsCommandMessage;

/**
 * {@link AppActionEvent} to process commands for News({@link NewsCommandMessage}) messages.
 */
public class NewsCommandProcessAction extends AppActionEvent {
  private static final long serialVersionUID = 2648666916862193005L;
  // member variables
  private final NewsCommandMessage newsCommandMessage;

  // methods
  /**
   * Constructor.
   * 
   * @param source
   *          the object on which the Event initially occurred
   * @param newsCommandMessage
   *          {@link NewsCommandMessage} with processing commands to bind with {@link AppActionEvent}
   */
  public NewsCommandProcessAction(Object source, NewsCommandMessage newsCommandMessage) {
    super(source, false, true);

    // This check runs only with assertions enabled. Without them, a null message shows up later as
    // a NullPointerException in updateGuiAfter.
    assert newsCommandMessage != null;

    this.newsCommandMessage = newsCommandMessage;
  }

  @Override
  public void updateGuiAfter() {
    DowJonesNewsPanel newsPanel = null;
    // The panel is looked up the same way as in NewsActionEvent: from the client form when
    // strategies are allowed, else from the news frame if one exists.
    if (GreedContext.isStrategyAllowed()) {
      ClientForm clientForm = (ClientForm) GreedContext.get("clientGui");
      newsPanel = clientForm.getNewsPanel();
    } else {
      NewsFrame newsFrame = NewsFrame.getInstance();
      if (newsFrame != null) {
        newsPanel = newsFrame.getNewsPanel();
      }
    }
    if (newsPanel != null) {
      CommandType commandType = newsCommandMessage.getAction();
      // Only DELETE is acted on, and other command types are ignored. A null action throws
      // NullPointerException here.
      switch (commandType) {
      case DELETE:
        newsPanel.delete(newsCommandMessage.getEntityId());
        break;
      }
    }
  }
}
