/*
 * Builds a market overview tile for one instrument and wires its behaviour. The constructor gives
 * this tile to a new mediator, adds the components the builder returns, and lets the decorator
 * attach its logic. It then adds three local behaviours: the slippage box enables its spinner, a
 * click on the close button removes the tile from its container, and presses and drags on the
 * header move it. The three drag handlers share onDrag and dragStart from press to release.
 */
package com.dalralix.dds2.greed.gui.component.moverview;

import com.dalralix.api.Instrument;
import com.dalralix.dds2.greed.gui.InstrumentsType;
import com.dalralix.ui.components.panel.CommonPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Market overview tile of one instrument: quotes, amount, slippage and one-click buttons, built by
 * {@link MiniPanelBuilder} and run by {@link MiniPanelDecorator}. Its header drags the tile to
 * another place in the container; the cross in the header removes it.
 */
public class MiniPanel extends CommonPanel {

    private static final long serialVersionUID = 7000219006911271935L;

    private final String instrument;
    private final MiniPanelMediator mediator = new MiniPanelMediator();
    private final MiniPanelDecorator decorator = new MiniPanelDecorator();
    private boolean onDrag;
    private Point dragStart;

    public MiniPanel(String instrument) {
        this.instrument = instrument;
        setLayout(new BorderLayout());
        setLafPropertyBackground("CommonPanel.background");
        setDefaultLineBorder();
        mediator.setMiniPanel(this);
        add(new MiniPanelBuilder().build(mediator), BorderLayout.CENTER);
        decorator.decorate(mediator);

        // Only the enabled state follows the box and the spinner keeps its value, but
        // getSlippageAmount ignores that value while the box is unticked.
        mediator.getSlippageCheck().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                mediator.getSlippageSpinner().setEnabled(mediator.getSlippageCheck().isSelected());
            }
        });
        mediator.getButtonClose().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // The tile is found by identity and removed by index. Revalidate and repaint
                // follow because removing it does not update the layout or the pixels on screen.
                Container parent = getParent();
                if (parent != null) {
                    for (int i = 0; i < parent.getComponentCount(); i++) {
                        if (parent.getComponent(i) == MiniPanel.this) {
                            parent.remove(i);
                            break;
                        }
                    }
                    parent.revalidate();
                    parent.repaint();
                }
            }
        });
        MouseAdapter dragListener = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e) && getParent() != null) {
                    onDrag = true;
                    // Points are converted into the parent's coordinates because the tile moves
                    // under the mouse, so a point relative to the header would shift with every
                    // step.
                    dragStart = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), getParent());
                }
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (onDrag) {
                    Point point = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), getParent());
                    // Each step moves the tile by the change since the last event. A drag from
                    // (100, 40) to (130, 45) moves it 30 right and 5 down, and the layout manager
                    // is not consulted until release.
                    setLocation(getX() + point.x - dragStart.x, getY() + point.y - dragStart.y);
                    dragStart = point;
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (onDrag) {
                    onDrag = false;
                    dropAtCurrentLocation();
                }
            }
        };
        // The drag handlers go on the close button's parent, which the cast requires to be a
        // JComponent. Presses elsewhere on the tile do not drag it.
        JComponent header = (JComponent) mediator.getButtonClose().getParent();
        header.addMouseListener(dragListener);
        header.addMouseMotionListener(dragListener);
    }

    /**
     * Moves this tile to the place of the tile under its centre, so the flow layout puts it there.
     */
    private void dropAtCurrentLocation() {
        Container parent = getParent();
        // With no other tile under the centre, target stays -1 and only the relayout runs, which
        // puts the tile back at the place its unchanged index gives it.
        Point center = new Point(getX() + getWidth() / 2, getY() + getHeight() / 2);
        int target = -1;
        for (int i = 0; i < parent.getComponentCount(); i++) {
            Component component = parent.getComponent(i);
            if (component != this && component.getBounds().contains(center)) {
                target = i;
                break;
            }
        }
        if (target >= 0) {
            // In a Swing container the z-order index is the component index, so this moves the
            // tile within the order the layout follows.
            parent.setComponentZOrder(this, target);
        }
        parent.revalidate();
        parent.repaint();
    }

    public String getInstrument() {
        return instrument;
    }

    public boolean isOnDrag() {
        return onDrag;
    }

    /**
     * The maximum slippage in pips when its box is ticked, else null.
     */
    public String getSlippageAmount() {
        if (mediator.getSlippageCheck().isSelected() && mediator.getSlippageSpinner().getValue() != null) {
            return mediator.getSlippageSpinner().getValue().toString();
        }
        return null;
    }

    /**
     * Puts the stored default slippage of the instrument's type into the spinner.
     */
    public void setSlippage() {
        // The instrument name is parsed back to an Instrument on each call to find its type.
        mediator.getSlippageSpinner().restoreDefaultSlippage(InstrumentsType.getType(Instrument.fromString(instrument)));
    }

    public void dispose() {
        decorator.dispose();
    }
}
