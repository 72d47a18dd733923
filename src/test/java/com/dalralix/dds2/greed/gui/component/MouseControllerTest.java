/*
 * Tests two things in MouseController. A click toggles the wrapped Hidable only when its y lies in
 * the band from startY to activeY. findBackup picks, from a folder, the backup-prefixed file whose
 * last-modified time equals the one given.
 */
package com.dalralix.dds2.greed.gui.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalralix.dds2.greed.gui.l10n.components.Hidable;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JPanel;

import org.junit.Test;

public class MouseControllerTest {

    @Test
    public void aClickInTheHeaderBandFoldsThePanelAndBackupsAreFoundByTheirTime() throws Exception {
        // Counts switchVisibility calls; isExpanded reports true while the count is even.
        final int[] switches = {0};
        MouseController controller = new MouseController(new Hidable() {
            @Override
            public boolean isExpanded() {
                return switches[0] % 2 == 0;
            }

            @Override
            public void switchVisibility() {
                switches[0]++;
            }
        });
        controller.startY = 5;
        controller.activeY = 20;
        JPanel panel = new JPanel();
        // y 12 lies in the 5 to 20 band and toggles the panel; y 40 is outside and does nothing,
        // hence one switch.
        controller.mouseClicked(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 12, 1, false));
        controller.mouseClicked(new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 40, 1, false));
        assertEquals(1, switches[0]);

        File folder = Files.createTempDirectory("workspaces").toFile();
        File backup = new File(folder, MouseController.BACKUP_PREFIX + "1" + MouseController.EXTENSION);
        File other = new File(folder, "workspace" + MouseController.EXTENSION);
        Files.write(backup.toPath(), new byte[0]);
        Files.write(other.toPath(), new byte[0]);
        // Both files get the same time, so only the backup prefix can single out the backup; a
        // time of 42 matches neither file, giving null.
        backup.setLastModified(1_000_000_000_000L);
        other.setLastModified(1_000_000_000_000L);
        assertEquals(backup, MouseController.findBackup(folder, backup.lastModified()));
        assertNull(MouseController.findBackup(folder, 42L));
        backup.delete();
        other.delete();
        folder.delete();
    }
}
