/*
 * Checks that a right-click popup on the remote files table acts on the file shown in the clicked
 * view row, which differs from the model row once the quick filter hides rows. A dynamic proxy
 * plays the actions controller and records the first argument of each addRemoteFileToTree call.
 * The table is shown in a frame on the event thread. A button-3 release is dispatched on the first
 * visible row, then every showing menu item in the frame and in its owned windows is clicked.
 */
package com.dalralix.dds2.greed.gui.storage.table.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFileHeader;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolder;
import com.dalralix.charts.data.datacache.remotestorage.data.RemoteFolderContentType;
import com.dalralix.dds2.greed.gui.storage.view.IRemoteStorageActionsController;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The popup of a row of the remote files table adds the file that the row shows.
 */
public class RemoteFileTableMouseListenerTest {

    @Test
    public void thePopupOfAFilteredRowAddsTheFileItShows() throws Exception {
        RemoteFolder strategies = new RemoteFolder();
        strategies.setContentType(RemoteFolderContentType.STRATEGIES);
        RemoteFileHeader alpha = header("Alpha.jfx", strategies);
        RemoteFileHeader beta = header("Beta.jfx", strategies);
        List<Object> added = new ArrayList<Object>();
        // The handler returns null for every call; a controller method with a primitive return
        // type would throw NullPointerException if it were ever invoked.
        IRemoteStorageActionsController controller = (IRemoteStorageActionsController) Proxy.newProxyInstance(
                IRemoteStorageActionsController.class.getClassLoader(), new Class<?>[] { IRemoteStorageActionsController.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("addRemoteFileToTree")) {
                        added.add(args[0]);
                    }
                    return null;
                });
        JFrame frame = new JFrame();
        SwingUtilities.invokeAndWait(() -> {
            RemoteFileTableModel model = new RemoteFileTableModel();
            model.showFiles(Arrays.<RemoteFileHeader>asList(alpha, beta));
            RemoteFileTable table = new RemoteFileTable(model, controller);
            // Filtering on "beta" makes Beta.jfx view row 0 while model row 0 stays Alpha.jfx, so
            // a popup that used the model index would add the wrong file.
            table.setQuickFilter("beta");
            frame.add(table);
            frame.setSize(400, 300);
            // The frame is shown so the table is displayed and can host a popup.
            frame.setVisible(true);
            Rectangle row = table.getCellRect(0, 0, true);
            // A release of button 3 marked as a popup trigger, two pixels inside the first cell of
            // view row 0.
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, 0, 0, row.x + 2, row.y + 2, 1, true, MouseEvent.BUTTON3));
            // A popup can be placed inside the frame or in a window the frame owns, so both are
            // searched.
            clickMenuItems(frame);
            for (Window popup : frame.getOwnedWindows()) {
                clickMenuItems(popup);
            }
            frame.dispose();
        });
        // Exactly one add, of the very beta header, shows that the row mapping went through the
        // filter.
        assertEquals(1, added.size());
        assertSame(beta, added.get(0));
    }

    private static RemoteFileHeader header(String name, RemoteFolder parent) {
        RemoteFileHeader header = new RemoteFileHeader();
        header.setName(name);
        header.setParent(parent);
        return header;
    }

    /**
     * Walks the tree depth first and clicks only menu items that are showing; a matched JMenuItem
     * is clicked, not descended into.
     */
    private static void clickMenuItems(Component component) {
        if (component instanceof JMenuItem && component.isShowing()) {
            ((JMenuItem) component).doClick();
        } else if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                clickMenuItems(child);
            }
        }
    }
}
