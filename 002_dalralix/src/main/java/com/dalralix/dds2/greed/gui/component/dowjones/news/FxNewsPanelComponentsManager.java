/*
 * Switches the news panel's center between the bare table panel and a vertical split pane that
 * holds the table on top and the news content panel below. showNewsContent and hideNewsContent
 * move the table panel between these two parents. Each checks which component the parent's
 * BorderLayout holds in CENTER, so a call does nothing when the panel is already in the requested
 * state. The manager registers for theme and zoom changes and applies them to the split pane
 * itself while the split pane is not inside the news panel.
 */
package com.dalralix.dds2.greed.gui.component.dowjones.news;

import com.dalralix.service.IAppearanceThemeManager;
import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.split.CommonSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JSplitPane;

public class FxNewsPanelComponentsManager implements IAppearanceThemeObservable {

    private final DowJonesNewsPanel newsPanel;
    private final CommonSplitPane newsDataSplitPane;
    private final NewsContentPanel newsContentPanel;
    private final BorderLayout parentLayout;

    public FxNewsPanelComponentsManager(DowJonesNewsPanel newsPanel) {
        this.newsPanel = newsPanel;
        newsContentPanel = new NewsContentPanel();

        newsDataSplitPane = new CommonSplitPane(JSplitPane.VERTICAL_SPLIT);
        newsDataSplitPane.setBottomComponent(newsContentPanel);
        // Resize weight 1.0 gives all extra height to the top table, so the content panel keeps
        // its height when the window grows.
        newsDataSplitPane.setResizeWeight(1.0);
        
        // The news panel must already use a BorderLayout, or this cast fails; the layout is kept
        // so later calls can ask which component sits in CENTER.
        parentLayout = (BorderLayout) newsPanel.getLayout();
        UICoreServiceProvider.getAppearanceThemeManager().addAppearanceThemeChangeListener(this);
    }

    public NewsContentPanel getNewsContentPanel() {
        return newsContentPanel;
    }

    public boolean isNewsContentHidden() {
        Component centerComponent = parentLayout.getLayoutComponent(BorderLayout.CENTER);
        // Content counts as hidden exactly when the table panel sits directly in CENTER; with the
        // split pane or anything else there, this returns false.
        return (centerComponent == newsPanel.getTablePanel());
    }

    public void showNewsContent() {
        Component centerComponent = parentLayout.getLayoutComponent(BorderLayout.CENTER);
        if (centerComponent == newsPanel.getTablePanel()) {
            // The table panel is taken out of the news panel first so it can become the split
            // pane's top component; revalidate and repaint then lay out and draw the new center.
            newsPanel.remove(centerComponent);
            newsDataSplitPane.setTopComponent(centerComponent);
            newsPanel.add(newsDataSplitPane, BorderLayout.CENTER);
            newsPanel.revalidate();
            newsPanel.repaint();
        }
    }

    public void hideNewsContent() {
        Component centerComponent = parentLayout.getLayoutComponent(BorderLayout.CENTER);
        if (centerComponent == newsDataSplitPane) {
            JComponent tablePanel = newsPanel.getTablePanel();
            // A component has one parent, so the table panel leaves the split pane before it goes
            // back into CENTER; the detached split pane keeps the content panel for the next show.
            newsDataSplitPane.remove(tablePanel);
            newsPanel.remove(centerComponent);
            newsPanel.add(tablePanel, BorderLayout.CENTER);
            newsPanel.revalidate();
            newsPanel.repaint();
        }
    }

    @Override
    public void applyNewTheme() {
        updateHiddenComponents(true);
    }

    @Override
    public void applyZoomMode() {
        updateHiddenComponents(false);
    }

    /**
     * Applies theme or zoom to the split pane while it is detached from the layout.
     * 
     * @param updateTheme <code>true</code> if it's theme change and <code>false</code> for zooming.
     */
    private void updateHiddenComponents(boolean updateTheme) {
        if (isNewsContentHidden()) {
            IAppearanceThemeManager themeManager = UICoreServiceProvider.getAppearanceThemeManager();
            // Passing updateTheme and its negation applies exactly one of theme or zoom to the
            // split pane's children; the pane itself then gets the matching call.
            themeManager.processContainerRecursively(newsDataSplitPane, updateTheme, !updateTheme);
            if (updateTheme) {
                newsDataSplitPane.applyNewTheme();
            } else {
                newsDataSplitPane.applyZoomMode();
            }
        }
    }

}
