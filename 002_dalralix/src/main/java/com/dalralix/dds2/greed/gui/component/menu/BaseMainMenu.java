/*
 * The platform's main menu bar, which builders in this package fill and then query. Builders store
 * the items they create through the package-private setters. Other code reaches those items
 * through the public getters, for example to enable or disable them. Subclasses decide how extra
 * menus are inserted and may take the top status components.
 */
package com.dalralix.dds2.greed.gui.component.menu;

import java.awt.ComponentOrientation;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Acts as a validate root, so revalidation started inside the bar stops here and does not spread
 * to the enclosing window.
 */
public abstract class BaseMainMenu extends JMenuBar {

    private static final String ID_JM_MAINMENU = "ID_JM_MAINMENU";

    private JMenu helpMenu;
    private JMenu preferencesSubMenu;
    private JMenuItem alerterMenuItem;
    private JMenuItem newsMenuItem;
    private JMenuItem calendarMenuItem;
    private JMenuItem strategiesMenuItem;
    private JMenuItem historicalDataManagerMenuItem;
    private JMenuItem remoteStorageMenuItem;
    private JMenuItem reconnectMenuItem;
    private JMenuItem releaseNotesMenuItem;
    private JMenuItem whatsNewMenuItem;

    JMenuItem helpAbout;
    JMenuItem generalPreferencesMenuItem;

    public BaseMainMenu() {
        super();
        // The orientation follows the default locale, so right-to-left locales lay the bar out
        // from the right.
        this.setComponentOrientation(ComponentOrientation.getOrientation(JComponent.getDefaultLocale()));
        this.setName(ID_JM_MAINMENU);
    }

    /**
     * Subclasses decide where the extra menu goes in the bar and return the menu they added.
     */
    public abstract JMenu addCustomMenu(final JMenu menu);

    /**
     * Only repaint is called, without revalidate, so layout is not recomputed by this call.
     */
    public void removeCustomMenu(final JMenu menu) {
        remove(menu);
        repaint();
    }

    /**
     * Does nothing here. Subclasses that show status components override it.
     */
    public void setStatusComponents(BaseTopStatusComponents statusComponents) {}

    /**
     * Swing's JMenuBar.setHelpMenu throws an Error, so the help menu is only stored in this field.
     * It is not moved or placed in the bar by this call.
     */
    @Override
    public void setHelpMenu(final JMenu helpMenu) {
        this.helpMenu = helpMenu;
    }

    /**
     * Overridden together with setHelpMenu because Swing's JMenuBar.getHelpMenu also throws. This
     * override returns whatever was stored, or null.
     */
    @Override
    public JMenu getHelpMenu() {
        return helpMenu;
    }

    void setPreferencesSubMenu(final JMenu preferencesSubMenu) {
        this.preferencesSubMenu = preferencesSubMenu;
    }

    JMenu getPreferencesSubMenu() {
        return preferencesSubMenu;
    }

    void setGeneralPreferencesMenuItem(final JMenuItem general) {
        generalPreferencesMenuItem = general;
    }

    /**
     * @return the reconnectMenuItem
     */
    public JMenuItem getReconnectMenuItem() {
        return reconnectMenuItem;
    }

    /**
     * @param calendarMenu the calendarMenuItem to set
     */
    void setCalendarMenuItem(final JMenuItem calendarMenu) {
        this.calendarMenuItem = calendarMenu;
    }

    /**
     * @return the calendarMenuItem
     */
    public JMenuItem getCalendarMenuItem() {
        return calendarMenuItem;
    }

    /**
     * @param newsMenu the newsMenuItem to set
     */
    void setNewsMenuItem(final JMenuItem newsMenu) {
        this.newsMenuItem = newsMenu;
    }

    /**
     * @return the newsMenuItem
     */
    public JMenuItem getNewsMenuItem() {
        return newsMenuItem;
    }

    /**
     * @param alerterMenuItem the alerterMenuItem to set
     */
    void setAlerterMenuItem(final JMenuItem alerterMenuItem) {
        this.alerterMenuItem = alerterMenuItem;
    }

    /**
     * @return the alerterMenuItem
     */
    public JMenuItem getAlerterMenuItem() {
        return alerterMenuItem;
    }

    public JMenuItem getStrategiesMenuItem() {
        return strategiesMenuItem;
    }

    /**
     * @param strategiesMenuItem the strategiesMenuItem to set
     */
    void setStrategiesMenuItem(final JMenuItem strategiesMenuItem) {
        this.strategiesMenuItem = strategiesMenuItem;
    }

    void setHistoricalDataManagerMenuItem(final JMenuItem historicalDataManagerMenuItem) {
        this.historicalDataManagerMenuItem = historicalDataManagerMenuItem;
    }

    public JMenuItem getHistoricalDataManagerMenuItem() {
        return historicalDataManagerMenuItem;
    }

    /**
     * @param remoteStorageMenuItem the remoteStorageMenuItem to set
     */
    void setRemoteStorageMenuItem(JMenuItem remoteStorageMenuItem) {
        this.remoteStorageMenuItem = remoteStorageMenuItem;
    }

    /**
     * @return the remoteStorageMenuItem
     */
    public JMenuItem getRemoteStorageMenuItem() {
        return remoteStorageMenuItem;
    }

    /**
     * @param reconnectMenuItem the reconnectMenuItem to set
     */
    void setReconnectMenuItem(final JMenuItem reconnectMenuItem) {
        this.reconnectMenuItem = reconnectMenuItem;
    }

    void setHelpAbout(final JMenuItem helpAbout) {
        this.helpAbout = helpAbout;
    }

    public JMenuItem getReleaseNotesMenuItem() {
        return releaseNotesMenuItem;
    }

    void setReleaseNotesMenuItem(JMenuItem releaseNotesMenuItem) {
        this.releaseNotesMenuItem = releaseNotesMenuItem;
    }

    public JMenuItem getWhatsNewMenuItem() {
        return whatsNewMenuItem;
    }

    void setWhatsNewMenuItem(JMenuItem whatsNewMenuItem) {
        this.whatsNewMenuItem = whatsNewMenuItem;
    }


    /**
     * Revalidation of any child stops at the bar, so menu changes re-lay only the bar itself.
     */
    @Override
    public boolean isValidateRoot() {
        return true;
    }

}
