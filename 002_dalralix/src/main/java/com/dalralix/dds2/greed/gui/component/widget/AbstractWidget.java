/*
 * Base Swing panel for dockable widgets. The constructor first builds the close and undock
 * buttons, then stacks a WidgetToolbar above a content panel and binds Ctrl+W to the close button;
 * subclasses fill both areas through setContentPanel and setButtonsPanel. A widget is identified
 * by a panel id and a UUID that is derived from that id by default. save writes both, along with
 * class and restorable entries, into shared Properties, and load reads them back, regenerating the
 * UUID when none is stored. setActive pulls keyboard focus into the widget only when focus lies
 * outside it, and dispose and close report through the widget event manager.
 */
package com.dalralix.dds2.greed.gui.component.widget;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.components.CloseWidgetButton;
import com.dalralix.dds2.greed.gui.docking.components.UndockWidgetButton;
import com.dalralix.dds2.greed.gui.docking.group.WidgetGroup;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.LocalizationManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.util.Properties;
import java.util.UUID;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractWidget extends CommonPanel implements IWidget {

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractWidget.class);

    private int panelId;
    /**
     * Derived from the panel id in the constructor; replaced by load when a stored UUID exists, or
     * by setUUID.
     */
    private UUID uuid;
    /**
     * Kept so localizeTitle can rebuild title whenever the language changes.
     */
    private String localisationKey;

    protected String title;
    protected boolean isActive;
    protected WidgetToolbar toolbar;
    protected JComponent content;
    private boolean isCloseAllowed;
    protected boolean isFullscreened = false;
    protected ContainerType containerType;
    private CloseWidgetButton closeWidgetButton;
    private UndockWidgetButton undockWidgetButton;

    public AbstractWidget(Integer panelId, String titleKey) {
        this.panelId = panelId;
        // Name-based UUID from the id's decimal text: id 7 hashes the bytes of "7", so every
        // widget built with id 7 gets the same UUID.
        uuid = UUID.nameUUIDFromBytes(String.valueOf(panelId).getBytes());
        this.localisationKey = titleKey;

        // Runs before toolbar and content exist, and from inside this constructor, so an override
        // runs before the subclass's own field initializers.
        initActions();

        toolbar = new WidgetToolbar();
        content = new TransparentPanel(new BorderLayout());

        JComponent composite = new TransparentPanel();
        composite.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        // Row 0 holds the toolbar, stretched to full width but kept at its preferred height.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.weightx = 1;
        composite.add(toolbar, gbc);

        // Row 1 holds the content; weighty 1 gives it all spare vertical space, and weightx stays
        // 1 from the reused constraints.
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.weighty = 1;
        gbc.weightx = 1;
        gbc.gridheight = 1;
        composite.add(content, gbc);

        setLayout(new BorderLayout());
        setLafPropertyBackground("CommonPanel.background2");

        add(composite, BorderLayout.CENTER);

        setFocusable(true);

        // Closing is allowed by default; subclasses call setCloseAllowed(false) to block both
        // Ctrl+W and the close check.
        setCloseAllowed(true);

        // The ancestor-of-focused map fires Ctrl+W while any child inside the widget has focus,
        // not only the panel itself.
        InputMap inputMap = getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        ActionMap actionMap = getActionMap();
        inputMap.put(KeyStroke.getKeyStroke("ctrl pressed W"), "closeTab");
        actionMap.put("closeTab", new AbstractAction("closeTab") {

            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // An inactive or non-closable widget only beeps, so the shortcut never closes a
                // widget the user is not working in.
                if (!isActive()) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                if (!isCloseAllowed()) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                // Clicking the button sends Ctrl+W through the same close handling as a mouse
                // click.
                getCloseWidgetButton().doClick();
            }
        });

    }


    protected void initActions() {
        closeWidgetButton = createCloseWidgetButton();
        undockWidgetButton = createUndockWidgetButton();
    }


    private CloseWidgetButton createCloseWidgetButton() {
        return new CloseWidgetButton(this);
    }


    private UndockWidgetButton createUndockWidgetButton() {
        return new UndockWidgetButton(this);
    }


    @Override
    public CloseWidgetButton getCloseWidgetButton() {
        return closeWidgetButton;
    }


    @Override
    public UndockWidgetButton getUndockWidgetButton() {
        return undockWidgetButton;
    }


    protected void setContentPanel(Component contentPanel) {
        // Clears first so the widget holds at most one content child; passing null leaves it
        // empty.
        content.removeAll();
        if (contentPanel != null) {
            content.add(contentPanel, BorderLayout.CENTER);
        }
    }


    protected void setButtonsPanel(JComponent buttonsPanel) {
        // A null panel is ignored and keeps the buttons already shown.
        if (buttonsPanel != null) {
            toolbar.setButtonsPanel(buttonsPanel);
        }
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#setTitle(java.lang.String)
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#getTitle()
     */
    @Override
    public String getTitle() {
        return title;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#getComponent()
     */
    @Override
    public Component getComponent() {
        return this;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#getPanelId()
     */
    @Override
    public int getPanelId() {
        return panelId;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#setPanelId(int)
     */
    @Override
    public void setPanelId(int panelId) {
        this.panelId = panelId;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#save(java.util.Properties)
     */
    @Override
    public void save(Properties properties) {
        // For a widget whose UUID is U, this writes "uuid"=U, "U.class"=SimpleName.ID, "id", and
        // "restorable"; the group entry is added only for a groupable widget that is in a group.
        properties.setProperty(WIDGET_UUID, getUUID().toString());
        properties.put(getUUID() + IWidget.WIDGET_CLASS_SUFFIX, getClass().getSimpleName() + IWidget.WIDGET_DOT_ID);
        properties.put(WIDGET_ID, String.valueOf(getPanelId()));
        properties.put(WIDGET_RESTORABLE, String.valueOf(isRestorable()));
        if (isGroupable() && getGroup() != null) {
            properties.put(IWidget.WIDGET_GROUP, getGroup().getIdentifier());
        }
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#load(java.util.Properties)
     */
    @Override
    public void load(Properties properties) {
        //UUID
        String uuidS = properties.getProperty(WIDGET_UUID);
        // Read before the UUID because the fallback below needs it; a missing id makes
        // Integer.valueOf throw NumberFormatException.
        panelId = Integer.valueOf(properties.getProperty(WIDGET_ID));
        if (uuidS != null && !uuidS.isEmpty()) {
            uuid = UUID.fromString(uuidS);
        } else {
            // Falls back to the same derivation the constructor uses, so the widget keeps an
            // id-based UUID.
            LOGGER.error("UUID data is null for widget " + getClass().getSimpleName());
            uuid = UUID.nameUUIDFromBytes(String.valueOf(panelId).getBytes());
        }
        //Widget Group
        String widgetGroupS = properties.getProperty(WIDGET_GROUP, null);
        // A groupable subclass must override setGroup, because the base version throws.
        if (widgetGroupS != null && isGroupable()) {
            WidgetGroup widgetGroup = WidgetGroup.valueOf(widgetGroupS);
            setGroup(widgetGroup);
        }

    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#getUUID()
     */
    @Override
    public UUID getUUID() {
        return uuid;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#setUUID(java.util.UUID)
     */
    @Override
    public void setUUID(UUID newUUID) {
        this.uuid = newUUID;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#isRestorable()
     */
    @Override
    public boolean isRestorable() {
        return true;
    }


    /* 
     * @see java.awt.Component#getMinimumSize()
     */
    @Override
    public Dimension getMinimumSize() {
        // A fixed 100x100 floor replaces the size the layout would compute; getSuperMinimumSize
        // still exposes that computed size.
        return new Dimension(100, 100);
    }


    protected Dimension getSuperMinimumSize() {
        return super.getMinimumSize();
    }


    /**
     * sets the localized title
     */
    @Override
    public void localizeTitle() {
        // Overwrites any title set through setTitle with the text for the construction-time key.
        title = LocalizationManager.getText(localisationKey);
    }


    @Override
    public boolean isCloseAllowed() {
        return isCloseAllowed;
    }


    public void setCloseAllowed(boolean isCloseAllowed) {
        this.isCloseAllowed = isCloseAllowed;
    }


    @Override
    public boolean isUndockAllowed() {
        return true;
    }


    /**
     * Get type of dock container to which this widget belongs.
     * 
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#getContainerType()
     */
    @Override
    public ContainerType getContainerType() {
        return containerType;
    }


    /**
     * Override this method in your widget. Widget will be assigned this image in place where it is tabbed or as
     * title-bar image in un-docked state.
     * 
     * @return null by default
     */
    @Override
    public ImageIcon getTitleImageIcon() {
        return null;
    }


    /**
     * Returns the resource path for the image in title of this widget.
     * 
     * @return the resource icon path
     */
    public String getTitleImageName() {
        return null;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#setActive(boolean)
     */
    @Override
    public void setActive(boolean isActive) {
        this.isActive = isActive;
        if (isActive) {
            // When another window has focus, requestFocus is used, since it may also bring this
            // widget's window forward.
            if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusedWindow() != getTopLevelAncestor()) {
                requestFocus();
            } else {
                Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                // No component in the window owns focus, so the widget takes it directly.
                if (focusOwner == null) {
                    requestFocus();
                    return;
                }

                IWidget focusedWidget;
                if (focusOwner instanceof IWidget) {
                    focusedWidget = (IWidget) focusOwner;
                } else {
                    // Finds the widget enclosing the focused child; a null result also counts as
                    // "not this widget".
                    focusedWidget = (IWidget) SwingUtilities.getAncestorOfClass(IWidget.class, focusOwner);
                }
                // When focus is already inside this widget, it is left alone so the focused child
                // keeps it. Deactivating only clears the flag.
                if (focusedWidget != this) {
                    requestFocusInWindow();
                }
            }
        }
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#isActive()
     */
    @Override
    public boolean isActive() {
        return isActive;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#beforeDispose()
     */
    @Override
    public boolean beforeDispose() {
        return true;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#dispose()
     */
    @Override
    public void dispose() {
        // Listeners learn about disposal through the shared event manager rather than through this
        // object.
        GreedContext.getWidgetEventManager().fireWidgetDisposedEvent(this);
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#close()
     */
    @Override
    public void close() {
        GreedContext.getWidgetEventManager().fireWidgetClosedEvent(this);
    }


    @Override
    public boolean isValidateRoot() {
        // Makes revalidate calls from inside the widget stop here instead of laying out the whole
        // docking frame.
        return true;
    }


    /**
     * @see com.dalralix.dds2.greed.gui.component.widget.IWidget#supportsFullScreen()
     */
    @Override
    public boolean supportsFullScreen() {
        return true;
    }


    @Override
    public boolean isFullScreened() {
        return isFullscreened;
    }


    @Override
    public void setFullScreened(boolean isFullScreened) {
        // Only records the state; any resizing for full screen is handled elsewhere.
        this.isFullscreened = isFullScreened;
    }


    /**
     * Return true is this widget can be added to: {@link WidgetGroup WidgetGroup}
     */
    @Override
    public boolean isGroupable() {
        return false;
    }


    /**
     * Returns a {@link WidgetGroup Widget Group} that this widget has been added to or null
     */
    @Override
    public WidgetGroup getGroup() {
        return null;
    }


    @Override
    public void setGroup(WidgetGroup group) {
        // Reached from load only when isGroupable is true, which the base class never returns.
        throw new UnsupportedOperationException("Cannot set group for widget: " + getClass().getCanonicalName());
    }

}
