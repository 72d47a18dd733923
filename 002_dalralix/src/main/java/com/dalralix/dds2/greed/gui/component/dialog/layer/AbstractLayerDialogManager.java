/*
 * Shows notification-style LayerDialog panels as a vertical stack in the top-right corner of their
 * owner frame, each wrapped in a JLayer whose UI fades it in or out over a few timer ticks. show
 * registers the layer in the key-sorted DIALOGS map and on the owner's layered pane, then
 * updateDialogLocations lays out every registered dialog, drops those that would pass the bottom
 * edge, and fades in the ones not yet visible. A resize listener on the owner is installed with
 * the first dialog and removed when the map empties, and the column state is reset at that point
 * too. DIALOGS is the monitor guarding the map, the listener and the layout, and the fade UI ends
 * a fade-out by calling removeDialog.
 */
package com.dalralix.dds2.greed.gui.component.dialog.layer;

import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.util.OperatingSystemType;

import java.awt.AlphaComposite;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLayer;
import javax.swing.JLayeredPane;
import javax.swing.Timer;
import javax.swing.plaf.LayerUI;

public class AbstractLayerDialogManager<D extends LayerDialog> {
    private static final int GAP = 6;
    /**
     * Keyed by dialog id, so the stacking order follows the string order of those keys, not
     * insertion order.
     */
    protected final NavigableMap<String, JLayer<D>> DIALOGS = new ConcurrentSkipListMap<>();
    private ParentComponentListener parentComponentListener;
    
    /**
     * When nonzero, the stack's right edge is this x minus GAP instead of the frame's right edge;
     * reset to 0 once the last dialog is removed.
     */
    protected int rightXcoordinate;
    protected int column = -1;
    
    public D show(final D dialog){
        addDialog(dialog);
        return dialog;
    }

    private void addDialog(final D dialog){
        FadeInOutLayerUI layerUI = new FadeInOutLayerUI();
        // wrap your component with JLayer
        JLayer<D> jLayer = new JLayer<>(dialog, layerUI);
        jLayer.setSize(dialog.getSize());
        
        // add the JLayer as any other component
        dialog.getOwner().getLayeredPane().add(jLayer, JLayeredPane.MODAL_LAYER);

        synchronized (DIALOGS) {
            DIALOGS.put(dialog.getDialogId(), jLayer);
            updateDialogLocations(dialog.getOwner());
            // Only one listener is attached, to the owner of the first dialog shown; dialogs added
            // later get no listener of their own.
            if(parentComponentListener == null) {
                parentComponentListener = new ParentComponentListener(dialog.getOwner());
                dialog.getOwner().addComponentListener(parentComponentListener);
            }
        }
    }

    public void removeDialog(LayerDialog dialog) {
        removeDialog(dialog, false);
    }
    
    private void removeDialogQuietly(LayerDialog dialog) {
        removeDialog(dialog, true);
    }
    
    /**
     * quietly skips re-stacking so that updateDialogLocations can call this during its own layout
     * without recursing. Emptying the map detaches the resize listener and resets rightXcoordinate
     * and column.
     */
    private void removeDialog(LayerDialog dialog, boolean quietly) {
        JLayer<D> jLayer;
        synchronized (DIALOGS) {
            jLayer = DIALOGS.remove(dialog.getDialogId());
            if(!ObjectUtils.isNullOrEmpty(DIALOGS)) {
                if(!quietly) {
                    updateDialogLocations(dialog.getOwner());
                }
            } else {
                dialog.getOwner().removeComponentListener(parentComponentListener);
                parentComponentListener = null;
                rightXcoordinate = 0;
                column = -1;
            }
        }
        dialog.stop();
        // remove the layer as any other component, using the owner's layered pane
        if(jLayer != null) {
            JLayeredPane layeredPane = dialog.getOwner().getLayeredPane();
            layeredPane.remove(jLayer);
            layeredPane.revalidate();
            layeredPane.repaint();
        }
    }
    
    /**
     * Starts the layer's fade-out, and the fade UI removes the dialog once its count reaches zero.
     * Unknown ids are ignored, and a fade already running on that layer makes this call do
     * nothing.
     */
    public void fadeOutDialog(LayerDialog dialog){
        JLayer<D> jLayer;
        synchronized (DIALOGS) {
            jLayer = DIALOGS.get(dialog.getDialogId());
        }
        if(jLayer != null) {
            FadeInOutLayerUI layerUI = FadeInOutLayerUI.class.cast(jLayer.getUI());
            layerUI.startFadeOut(dialog);
        }
    }
    
    /**
     * Stacks dialogs top-down at the right edge: x = right edge minus width, first y = top inset
     * minus 1, each next y = previous y + previous height + GAP. With bounds 800x600, insets top
     * 30, bottom 8, right 8 and the 10px margin, the right edge is 782 and the bottom limit 562,
     * so 375x125 dialogs land at x 407 and y 29, 160, 291, 422; a fifth at y 553 would end at 678
     * > 562 and is removed.
     */
    public void updateDialogLocations(Container container){
        Set<D> dialogsToRemove = new HashSet<>();
        Map<JLayer<D>, Point> dialogLocations = new HashMap<>();
        synchronized (DIALOGS) {
            if(!ObjectUtils.isNullOrEmpty(DIALOGS)){
                Rectangle parentBounds = container.getBounds();
                Insets parentInsets = container.getInsets();
                Point previousPoint = null;
                int previousHeight = 0;
                // Platforms other than macOS and Linux keep an extra 10px from the right.
                int platformMargin = OperatingSystemType.MACOSX || OperatingSystemType.LINUX ? 0 : 10;
                int parentRightPoint = parentBounds.width - parentInsets.right - platformMargin;
                int parentLowerPoint = parentBounds.height - parentInsets.bottom - parentInsets.top;
                int parentTopPoint = parentInsets.top - 1;
                if(rightXcoordinate != 0) parentRightPoint = rightXcoordinate - GAP;
                for (String key : DIALOGS.keySet()) {
                    JLayer<D> jLayer = DIALOGS.get(key);
                    D dialog = jLayer.getView();
                    jLayer.setSize(dialog.getSize());
                    int x = parentRightPoint - dialog.getWidth();
                    int y = parentTopPoint;
                    if(previousPoint != null){
                        y = previousPoint.y + previousHeight + GAP;
                    }
                    // A dialog that doesn't fit leaves previousPoint unchanged, so the next dialog
                    // is tried at the same y and may still fit if it is shorter.
                    if(y + dialog.getHeight() > parentLowerPoint){
                        dialogsToRemove.add(dialog);
                    }else{
                        previousPoint = new Point(x, y);
                        previousHeight = dialog.getHeight();
                        dialogLocations.put(jLayer, previousPoint);
                    }
                }
            }
            
            // Removal runs after the key loop and quietly, so the map is not laid out again from
            // inside this pass.
            for (D dialogToRemove : dialogsToRemove) {
                removeDialogQuietly(dialogToRemove);
            }
            
            for (Map.Entry<JLayer<D>,Point> entry : dialogLocations.entrySet()) {
                JLayer<D> jLayer = entry.getKey();
                Point location = entry.getValue();
                if(location != null){
                    jLayer.setLocation(location);
                    FadeInOutLayerUI layerUI = FadeInOutLayerUI.class.cast(jLayer.getUI());
                    D dialog = jLayer.getView();
                    // A visible dialog still fading in jumps to full opacity, so moving it doesn't
                    // replay its fade.
                    if(dialog.isVisible()){
                        if (layerUI.fadeIn) {
                            layerUI.fadeCount = FadeInOutLayerUI.FADE_IN_LIMIT;
                        }
                    }else{
                        layerUI.startFadeIn(dialog);
                    }
                }
            }
        }
    }
    
    public void updateDialogLocations(){
        synchronized (DIALOGS) {
            if(!ObjectUtils.isNullOrEmpty(DIALOGS)){
                JFrame owner = DIALOGS.firstEntry().getValue().getView().getOwner();
                updateDialogLocations(owner);
            }
        }
    }
    
    /**
     * Reports the x of the first layer in key order, or 0 when column isn't 0 or no dialog is
     * shown.
     */
    public int getXLocation() {
        synchronized (DIALOGS) {
            return column == 0 && !ObjectUtils.isNullOrEmpty(DIALOGS) ? 
                    DIALOGS.firstEntry().getValue().getLocation().x : 0;
        }
    }
    
    /**
     * Drives one layer's fade: a Swing timer ticks every TICK ms, each tick steps fadeCount toward
     * its end and fires a TICK property change that applyPropertyChange turns into a repaint, and
     * paint maps fadeCount to alpha. With a limit of 3, counts 0, 1 and 2 paint at alpha 0, 0.33
     * and 0.67; at 3 or more the layer paints at 0.99.
     */
    private class FadeInOutLayerUI extends LayerUI<D> implements ActionListener{

        private static final long serialVersionUID = 4568568776519632947L;
        private boolean running;
        private javax.swing.Timer timer;
        private static final int FADE_IN_LIMIT = 3;
        private static final int FADE_OUT_LIMIT = 3;
        private static final int TICK = 41;
        private int fade_limit;
        private int fadeCount;
        private boolean fadeIn;
        private LayerDialog dialog;
        
        @Override
        public void paint(Graphics g, JComponent c) {
            Graphics2D g2 = (Graphics2D) g;
            // set alpha level
            if (fadeCount < fade_limit) {
                float alpha = ((float) fadeCount)/((float) fade_limit);
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
                // set rendering hints while you're at it
                g2.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);
            }else{
                g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.99f));
            }
            super.paint(g, c);
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if(running){
                firePropertyChange("TICK", 0, 1);
                if (fadeIn && fadeCount < fade_limit) {
                    fadeCount++;
                }else if (!fadeIn && fadeCount > 0) {
                    fadeCount--;
                }else{
                    // The tick after the count reaches its end stops the timer; a finished
                    // fade-out also hides the dialog and removes it from the manager.
                    running = false;
                    timer.stop();
                    if (!fadeIn){
                        dialog.setVisible(false);
                        removeDialog(dialog);
                    }
                }
            }
        }
        
        public void startFadeIn(final D component){
            start(component, true);
        }

        public void startFadeOut(final LayerDialog component){
            start(component, false);
        }
        
        private void start(LayerDialog dialog, boolean in){
            // A start while a fade runs is ignored, including a fade-out requested during a
            // fade-in.
            if(running) return;
            this.dialog = dialog;
            running = true;
            fadeIn = in;
            if(fadeIn) {
                fadeCount = 0;
                dialog.setVisible(true);
                fade_limit = FADE_IN_LIMIT;
            }else{
                fade_limit = FADE_OUT_LIMIT;
                // A fade-out starts at the full count, so the layer paints at 0.99 until the first
                // tick lowers it.
                fadeCount = fade_limit;
            }
            timer = new javax.swing.Timer(TICK, this);
            timer.start();
        }
        
        @Override 
        public void applyPropertyChange(PropertyChangeEvent evt, JLayer<? extends D> l) {
            if ("TICK".equals(evt.getPropertyName())) {
                l.repaint();
            }
        }
    }
    
    /**
     * Re-stacks the dialogs whenever the owner frame is resized, keeping them against the new
     * right edge and dropping those that no longer fit.
     */
    private class ParentComponentListener extends ComponentAdapter {
        private final Container container;

        public ParentComponentListener(Container container){
            this.container = container;
        }
        
        @Override
        public void componentResized(ComponentEvent e) {
            updateDialogLocations(container);
        }
    }
}
