/*
 * Base panel for a rounded, fixed-size popup that an AbstractLayerDialogManager stacks and fades
 * over its owner frame. The constructor gives each instance a nanoTime-based id used as its map
 * key and makes any mouse release dispose it. Theme and zoom callbacks restyle and resize it, and
 * a zoom change also re-stacks every dialog of the manager. dispose hides it at once and removes
 * it through the manager, while fadeOutAndDispose leaves hiding and removal to the manager's fade.
 */
package com.dalralix.dds2.greed.gui.component.dialog.layer;

import com.dalralix.service.UICoreServiceProvider;
import com.dalralix.ui.components.IAppearanceThemeObservable;
import com.dalralix.ui.components.button.AbstractCommonButton;
import com.dalralix.ui.components.button.CommonTransparentButton;
import com.dalralix.ui.components.checkbox.CommonCheckBox;
import com.dalralix.util.ImageFactory;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.Timer;
import javax.swing.UIManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LayerDialog extends Box implements IAppearanceThemeObservable {
    
    private static final long serialVersionUID = -3232794551915515777L;
    private static final Logger LOGGER = LoggerFactory.getLogger(LayerDialog.class);
    protected static final int ARC = 10;
    protected static final Dimension DIALOG_SIZE = new Dimension(375, 125);
    /**
     * Never started in this class; stop() only halts a timer that a subclass creates.
     */
    protected Timer timer;
    // a id which gives us benefit to create simultaneously many 
    //dialogs without interfering each other
    protected String dialogId;
    protected CommonCheckBox stopNotificationsCheck;
    protected JFrame owner;
    protected AbstractCommonButton closeButton;
    protected final AbstractLayerDialogManager<? extends LayerDialog> dialogManager;
    
    protected LayerDialog(JFrame owner, AbstractLayerDialogManager<? extends LayerDialog> dialogManager){
        super(BoxLayout.PAGE_AXIS);
        setDoubleBuffered(true);
        this.dialogManager = dialogManager;
        this.owner = owner;
        // This string is the key that orders this dialog within the manager's stack.
        dialogId = Long.toString(System.nanoTime());
        addMouseListener(new MouseAdapter(){
            @Override
            public void mouseReleased(MouseEvent e) {
                dispose();
            }
        });
    }
    
    public String getDialogId() {
        return dialogId;
    }

    public void stop() {
        if (timer != null) {
            timer.stop();
        }
    }

    public JFrame getOwner() {
        return owner;
    }

    protected void decorateThemeSpecific() {
        setBackground(UIManager.getColor("CommonPanel.tooltipBG"));
    }

    protected void decorateSizes() {
        float ratio = UICoreServiceProvider.getAppearanceThemeManager().getCurrentZoomMode().getRatio();
        // Scales the base 375x125 size by the zoom ratio and truncates, so a ratio of 1.25 gives
        // 468x156. All four size hints are set so a layout can't stretch or shrink the dialog.
        Dimension size = new Dimension((int)(DIALOG_SIZE.width * ratio), (int)(DIALOG_SIZE.height * ratio));
        setSize(size);
        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
    }

    @Override
    public void applyNewTheme() {
        decorateThemeSpecific();
    }

    @Override
    public void applyZoomMode() {
        decorateSizes();
        // Re-stacks after resizing, since each dialog's position depends on the heights of the
        // dialogs above it.
        dialogManager.updateDialogLocations(getOwner());
    }
    
    @Override
    protected void paintComponent(Graphics g) {
        // Draws on a copy so the rendering hints don't leak into the caller's Graphics; only the
        // rounded background is filled.
        Graphics2D g2d = (Graphics2D) g.create();
        g2d.setColor(getBackground());
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g2d.fillRoundRect(0, 0, getWidth(), getHeight(), ARC, ARC);
        g2d.dispose();
    }
    
    protected JButton buildCloseButton() {
        closeButton = new CommonTransparentButton();
        closeButton.setResizableIcon("titlebar_close.png", ImageFactory.ImageType.REPLACE_ALL_COLORS, "CustomIcons.hoverMenu", false, ImageFactory.DEFAULT_IMAGE_RATIO);
        closeButton.setToolTipText("order.notification.dialog.close");
        closeButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        return closeButton;
    }
    
    public boolean isStopNotificationSelected() {
        // False when a subclass never created the checkbox.
        return stopNotificationsCheck != null && stopNotificationsCheck.isSelected();
    }
    
    /**
     * Hides immediately; removeDialog then re-stacks the remaining dialogs or, if none remain,
     * detaches the resize listener.
     */
    protected void dispose() {
        setVisible(false);
        dialogManager.removeDialog(this);
    }
    
    /**
     * Unlike dispose, the dialog stays visible until the fade-out finishes, which then hides it
     * and calls removeDialog.
     */
    protected void fadeOutAndDispose(){
        dialogManager.fadeOutDialog(this);
    }

}
