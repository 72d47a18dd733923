/*
 * Drops a dragged tab near the right edge of its own tabbed pane and checks that the tree splits
 * with the tab beside the other. The work runs on the Swing event thread inside a visible frame,
 * because the drop point is given in screen coordinates.
 */
package com.dalralix.docking.framework.dragger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalralix.docking.framework.dockable.DefaultDockable;
import com.dalralix.docking.framework.dockable.IDockable;
import com.dalralix.docking.framework.dockable.Position;
import com.dalralix.docking.framework.facade.DefaultComponentFacade;
import com.dalralix.docking.framework.facade.FrameworkFacade;
import com.dalralix.docking.framework.tree.DockableTree;

import java.awt.Point;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TabDockableDraggerDropTest {

    @Test
    public void aTabDroppedAtTheEdgeOfItsOwnPaneIsDockedBesideIt() throws Exception {
        // invokeAndWait keeps Swing access on the event thread and lets assertion failures inside
        // the lambda reach the test.
        SwingUtilities.invokeAndWait(() -> {
            FrameworkFacade facade = new FrameworkFacade(new DefaultComponentFacade());
            DockableTree tree = (DockableTree) facade.createDockableTree();
            IDockable a = new DefaultDockable();
            IDockable b = new DefaultDockable();
            a.setContent(new JPanel());
            b.setContent(new JPanel());
            // With both dockables added together and rendered, the tree's first component is a
            // single tabbed pane holding both.
            tree.addDockables(Arrays.asList(a, b));
            tree.render();
            JFrame frame = new JFrame();
            try {
                frame.add(tree);
                frame.setBounds(0, 0, 400, 300);
                // The frame must be shown and laid out so the pane has a real size and a location
                // on screen for the point conversion below.
                frame.setVisible(true);
                frame.validate();
                JTabbedPane pane = (JTabbedPane) tree.getComponent(0);
                TabDockableDragger dragger = new TabDockableDragger(pane, facade, facade.getComponentFacade());
                dragger.draggedDockable = b;
                // Five pixels inside the right edge at half height lands in the pane's right-hand
                // drop zone rather than its middle.
                Point rightEdge = new Point(pane.getWidth() - 5, pane.getHeight() / 2);
                // drop expects screen coordinates, so the pane-local point is converted first.
                SwingUtilities.convertPointToScreen(rightEdge, pane);
                dragger.drop(rightEdge);
            } finally {
                // The frame is disposed even if the drop throws, and the checks after it read only
                // the tree model.
                frame.dispose();
            }
            // After the drop, a stays on the root's left and b moves to the right, whose position
            // is RIGHT.
            assertSame(a, tree.getRoot().getLeft().getValues().get(0));
            assertSame(b, tree.getRoot().getRight().getValues().get(0));
            assertEquals(Position.RIGHT, tree.getRoot().getRight().getPosition());
        });
    }
}
