/*
 * Hosts one docked widget in its own frame, undecorated except on macOS, and stretches it over the
 * screen that holds the frame's centre. The constructor records the tree the widget came from, a
 * copy of that tree's root, and the parent's normal size, location and extended state; getters and
 * setters expose these so a restore step can use them later. display() shows the frame and passes
 * it to the shared full-screen action. The first toggleFullScreen() sets the bounds and slides in
 * an exit hint; the next one hands the widget back to the frames controller and disposes the
 * frame. The fullScreened flag is the state that toggleFullScreen, setFullScreenedSilently and the
 * close listener all share.
 */
package com.dalralix.dds2.greed.gui.component;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.gui.ClientForm;
import com.dalralix.dds2.greed.gui.GuiUtilsAndConstants;
import com.dalralix.dds2.greed.gui.JForexClientFormLayoutManager;
import com.dalralix.dds2.greed.gui.component.chart.DockingUndockedJFrame;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenAction;
import com.dalralix.dds2.greed.gui.component.menu.FullScreenActionProvider;
import com.dalralix.dds2.greed.gui.component.widget.IWidget;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockableTree;
import com.dalralix.dds2.greed.gui.docking.client.ClientDockingManager;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockable;
import com.dalralix.docking.framework.tree.DockableNode;
import com.dalralix.ui.components.CommonUIConstants;
import com.dalralix.ui.components.IFullScreenable;
import com.dalralix.ui.components.dialog.CommonFrame;
import com.dalralix.ui.components.panel.AnimatePanel;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.ui.components.panel.CommonRoundPanel;
import com.dalralix.ui.components.panel.TransparentPanel;
import com.dalralix.ui.l10n.ILocalizable;
import com.dalralix.ui.l10n.LocalizationManager;
import com.dalralix.ui.l10n.components.JLocalizableLabel;
import com.dalralix.util.OperatingSystemType;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;

/**
 * Shows up a widget in a dedicated floating window, in full-screen mode, and
 * can un-full-screen itself, as well as fire an event to the layout manager
 * in case it needs to know this.
 */
public class FullScreenWidgetWindow extends CommonFrame implements IFullScreenable, ILocalizable {

    private static final long        serialVersionUID = 6143082901958260709L;

    
    protected ClientDockingManager   dockingManager;
    protected Window                 parentWindow;
    /**
     * The tree the widget came from, kept so callers can put the widget back into it.
     */
    protected ClientDockableTree     previousTree;
    /**
     * A copy of previousTree's root taken at construction, or null when the tree or its root was
     * null; clearRootCopy() drops it.
     */
    protected DockableNode           previousTreeRootCopy;
    /**
     * Normal size, location and extended state are captured from the parent in build() and can be
     * overwritten through the setters.
     */
    protected Dimension              normalSize;
    protected Point                  normalLocation;
    protected int                    cachedExtendedState;
    /**
     * True from the first toggle until the frame is un-full-screened; the close listener does
     * nothing while it is false.
     */
    protected boolean                fullScreened = false;
    /**
     * Kept in a field so clearWindowListener() can remove this exact listener instance.
     */
    protected WindowListener         windowListener;

    /**
     * The exit hint sits on the layered pane, and animatePanel moves it in and out.
     */
    private CommonPanel              fullScreenText;
    private AnimatePanel             animatePanel;
    

    public FullScreenWidgetWindow(
                Window parentWindow, ClientDockingManager dockingManager, ClientDockableTree previousTree) {

        this.parentWindow           = parentWindow;
        this.dockingManager         = dockingManager;
        this.previousTree           = previousTree;
        this.previousTreeRootCopy   = (previousTree != null) && (previousTree.getRoot() != null) ? previousTree.getRoot().copy() : null;

        // prevent users to manually close the fullscreen frame
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // build() must come first because it creates animatePanel, which toggleFullScreen and
        // setFullScreenedSilently use once decorate() has registered the frame for full-screen
        // events.
        build();
        decorate();
    }


    private void build() {
        
        TransparentPanel panel = new TransparentPanel();
        panel.setLayout(new BorderLayout());

        // here we assume the tree has been initialized with one dockable, so we collect this one only here
        panel.add(dockingManager.getDockableTree(), BorderLayout.CENTER);

        setContentPane(panel);
        
        // Called after the tree is in the content pane, because it reads the tree's selected
        // dockable.
        updateTitleAndImage();
        
        // AWT rejects setUndecorated on a frame that is already displayable, so it has to run
        // before addNotify() below.
        if (!OperatingSystemType.MACOSX) {
            setUndecorated(true);    
        }

        // Makes the frame displayable before the key binding, the hint panel and the positioning
        // are set up.
        addNotify();

        // set full screen key accelerator
        final FullScreenAction fullScreenAction = FullScreenActionProvider.provideFullScreenAction();
        
        // WHEN_IN_FOCUSED_WINDOW lets the accelerator fire wherever focus sits inside this frame;
        // the "fullscreen" name links this entry to the action-map entry below.
        InputMap inputMap = panel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(fullScreenAction.getKeyStroke(), "fullscreen");
        
        panel.getActionMap().put("fullscreen", fullScreenAction);

        // Takes the parent's normal geometry so it can be restored later. For any other parent,
        // the normal size is a quarter of the display, the location is the frame's current
        // location, and the state is NORMAL.
        if (parentWindow instanceof DockingUndockedJFrame) {          
            // FIXME check if this should instead be the un-full-screen size and location of each separate window
            normalSize = ((DockingUndockedJFrame) parentWindow).getNormalSize();
            normalLocation = ((DockingUndockedJFrame) parentWindow).getNormalLocation();
            cachedExtendedState = ((DockingUndockedJFrame) parentWindow).getExtendedState();
            
        } else if (parentWindow instanceof ClientForm ) {
        	
            normalSize = ((ClientForm) parentWindow).getNormalSize();
            normalLocation = ((ClientForm) parentWindow).getNormalLocation();
            cachedExtendedState = ((ClientForm) parentWindow).getExtendedState();
        	
        } else {            
            normalSize = GuiUtilsAndConstants.getOneQuarterOfDisplayDimension();
            normalLocation = getLocation();
            cachedExtendedState = JFrame.NORMAL;
        }

        // The frame is centred on the parent after its components exist; that centre later decides
        // which screen toggleFullScreen picks.
        createFullScreenComponents();
        setLocationRelativeTo(parentWindow);
    }

    
    private void decorate() {
        // record right button closes, full screen is reverted
        windowListener = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                process();
            }

            @Override
            public void windowClosed(WindowEvent e) {
                process();
            }

            // Un-full-screening clears fullScreened before dispose(), so the windowClosed event
            // that follows returns here without toggling a second time.
            private void process() {
                if (!fullScreened) {
                    return;
                }

                FullScreenActionProvider.provideFullScreenAction().toggleFullScreen(FullScreenWidgetWindow.this);
            }
        };
        addWindowListener(windowListener);

        // Registers the frame with the shared full-screen action, and with the localization
        // manager so localize() runs on language changes.
        FullScreenActionProvider.provideFullScreenAction().registerForFullScreenEvents(FullScreenWidgetWindow.this);
        LocalizationManager.addLocalizable(this);
    }


    
    protected void createFullScreenComponents() {
        fullScreenText = new CommonRoundPanel(15);
        fullScreenText.setAllSizes(new Dimension(250,50));
        fullScreenText.setLayout(new BoxLayout(fullScreenText, BoxLayout.X_AXIS));

        fullScreenText.setLafPropertyBackground("CommonButton.blueBG");
        fullScreenText.setLafPropertyForeground("CommonBorder.lineColor");

        // The label text takes the action's readable key value as a parameter, so the hint names
        // the key that leaves full screen.
        JLocalizableLabel fullScreenLabel = new JLocalizableLabel("label.exit.full.screen.param");
        fullScreenLabel.setTextParams(new Object[] {FullScreenActionProvider.provideFullScreenAction().getReadableValue()});
        fullScreenLabel.setText("label.exit.full.screen.param");
        fullScreenLabel.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));
        fullScreenLabel.setLafPropertyForeground("CommonMenu.selectionForeground");
        fullScreenLabel.setOpaque(false);
        fullScreenLabel.setFocusable(false);
        fullScreenLabel.setLafPropertyFont("CommonLabel.font");

        // Glue on both sides centres the label inside the fixed 250x50 rounded panel.
        fullScreenText.add(Box.createHorizontalGlue());
        fullScreenText.add(fullScreenLabel);
        fullScreenText.add(Box.createHorizontalGlue());
        // the above has to be placed within the context of at least some container.

        fullScreenText.doLayout();
        // The hint stays hidden until animatePanel shows it; the drag layer draws it above the
        // widget content.
        fullScreenText.setVisible(false);
        getLayeredPane().add(fullScreenText, JLayeredPane.DRAG_LAYER);

        animatePanel = new AnimatePanel(fullScreenText);
    }

    
    /**
     * The frame is made visible before the toggle so it has a location and size to choose a screen
     * from; focus then moves to the widget so key input reaches it.
     */
    public void display() {
        setVisible(true);
        requestFocus();
        
        FullScreenActionProvider.provideFullScreenAction().toggleFullScreen(this);

        if (getWidget() != null) {
            getWidget().getComponent().requestFocusInWindow();
        }
    } 
    
    
    @Override
    public void toggleFullScreen() {
        if (!fullScreened) {
            fullScreened = true;
            GraphicsEnvironment localEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
            
            // decide which screen device to use
            boolean found = false;
            // Uses the first screen whose bounds contain the frame's centre. For example, a
            // 400x300 frame at (100,100) has its centre at (300,250), so a screen at
            // (0,0,1920,1080) matches and the frame takes those bounds.
            for (int i = 0; i < localEnvironment.getScreenDevices().length; i++) {
                if (localEnvironment.getScreenDevices()[i].getDefaultConfiguration().getBounds().contains(
                        getLocation().x + getWidth() / 2, getLocation().y + getHeight() / 2)) {
                    this.setBounds(localEnvironment.getScreenDevices()[i].getDefaultConfiguration().getBounds());
                    found = true;
                    this.toFront();
                    break;
                }
            }
            // If no screen contains the centre, for instance when the frame is off every screen,
            // the default screen's bounds are used.
            if (!found) {
                this.setBounds(localEnvironment.getDefaultScreenDevice().getDefaultConfiguration().getBounds());
                this.toFront();
            }
            // If the hint is still animating, the bounds are updated but the animation is not
            // restarted.
            if (animatePanel.isRunning()) {
                return;
            }
            // The hint is centred horizontally and slides from y=-30 to y=27. On a 1920-wide
            // screen with a 250-wide hint, x is (1920-250)/2 = 835 for both rectangles.
            Rectangle from = new Rectangle((this.getWidth() - fullScreenText.getWidth()) / 2, -30, fullScreenText.getWidth(), fullScreenText.getHeight());
            Rectangle to = new Rectangle((this.getWidth() - fullScreenText.getWidth()) / 2, 27, fullScreenText.getWidth(), fullScreenText.getHeight());
            
            animatePanel.setFrom(from);
            animatePanel.setTo(to);
            animatePanel.show(true);
        } else {
            // The flag is cleared before dispose() so the close listener ignores the resulting
            // windowClosed event.
            animatePanel.stop();
            fullScreened = false;
            
            GreedContext.getFramesController().toggleWidgetFullscreen(getWidget().getUUID());
            dispose();
        }
    }


    @Override
    public boolean isFullScreened() {
        return fullScreened;
    }


    @Override
    public void setFullScreenedSilently(boolean isFullScreened) {
        this.fullScreened = isFullScreened;
        animatePanel.stop();

        if (!isFullScreened) {
            if (getWidget() != null) {
                GreedContext.getFramesController().toggleWidgetFullscreen(getWidget().getUUID());
            } else {
                final JForexClientFormLayoutManager layoutManager = (JForexClientFormLayoutManager) GreedContext.get("layoutManager");
                layoutManager.getUndockedFramesController().removeFullScreenedWidgetWindow(this);
            }
            dispose();
        }
    }


    @Override
    public void localize() {
        // A frame whose tree holds no dockable has no title to localize.
        if (getWidget() == null) {
            return;
        }

        getWidget().localizeTitle();
        setTitle(getWidget().getTitle());
    }


    public Dimension getNormalSize() {
        return normalSize;
    }


    public Point getNormalLocation() {
        return normalLocation;
    }


    public int getCachedExtendedState() {
        return cachedExtendedState;
    }



    /**
     * The identifier is the group name of this frame's dockable tree.
     */
    public String getId() {
        return getDockingManager().getDockableTree().getGroup();
    }


    public IWidget getWidget() {
        // The widget is the content of the tree's first dockable, or null when the tree is empty.
        ClientDockable dockable = getDockable();
        
        return dockable == null ? null : dockable.getContent();
    }


    public DockableNode getPreviousTreeRootCopy() {
        return previousTreeRootCopy;
    }


    public ClientDockableTree getPreviousTree() {
        return previousTree;
    }


    public ClientDockable getDockable() {
        // Only the first dockable is returned, because build() expects the tree to hold a single
        // one.
        return dockingManager.getDockableTree().isEmpty() ? null
                                                         : (ClientDockable) dockingManager.getDockableTree().getAllTreeDockables().get(0);
    }

    public void clearRootCopy() {
        this.previousTreeRootCopy = null;
    }


    public ClientDockingManager getDockingManager() {
        return dockingManager;
    }


    public ClientDockableTree getDockableTree() {
        return dockingManager.getDockableTree();
    }


    public void setNormalSize(Dimension normalSize) {
        this.normalSize = normalSize;
    }


    public void setNormalLocation(Point normalLocation) {
        this.normalLocation = normalLocation;
    }


    public void setCachedExtendedState(int cachedExtendedState) {
        this.cachedExtendedState = cachedExtendedState;
    }

    /**
     * After this call, closing the frame no longer un-full-screens it.
     */
    public void clearWindowListener() {
        removeWindowListener(windowListener);
    }

    /**
     * Does nothing until the tree has a selected dockable. Without a widget icon, the platform
     * icon is used.
     */
    public void updateTitleAndImage() {
        if (getContentPane() != null && getDockableTree().getSelectedDockable() != null) {
            setTitle(((IWidget) getDockableTree().getSelectedDockable().getContent()).getTitle());

            ImageIcon imageIcon = ((IWidget) getDockableTree().getSelectedDockable().getContent()).getTitleImageIcon();
            setIconImage(imageIcon != null? imageIcon.getImage() : CommonUIConstants.PLATFORM_ICON.getImage());
        }
    }
    
    /**
     * Adds the dockable and takes the container type from its widget. The tree is rendered before
     * the title refresh because the title depends on the selected dockable.
     */
    public void initFrame(ClientDockable clientDockable) {
        getDockableTree().addDockable(clientDockable); 
        getDockableTree().setContainerType(((IWidget)clientDockable.getContent()).getContainerType());
        
        getDockableTree().render();
        updateTitleAndImage();
    }
    
}
