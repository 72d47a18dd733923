/*
 * Tests the choice of maximum heap in the advanced settings. The default value comes from the
 * JVM's own maximum memory, and a stored -Xmx value is read back into the memory panel. The list
 * of offered values is ordered by size and ignores a repeat that differs only in letter case. Each
 * test points user.home at a temporary folder, so the stored settings start empty and are removed
 * afterwards.
 */
package com.dalralix.login.ui.advancedsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dalralix.login.controller.LoginDialogBean;
import com.dalralix.login.controller.LoginDialogController;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValue;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValues;
import com.dalralix.login.controller.heapmemory.PlatformMemoryHeapValuesFactory;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The memory heap choice of the advanced settings: the stored -Xmx value comes back into the
 * list in its place by size.
 */
public class MemoryPanelTest {

    private String userHome;
    private Path home;

    @Before
    public void setUp() throws Exception {
        // The real user.home is put back in tearDown so that other tests see it again.
        userHome = System.getProperty("user.home");
        home = Files.createTempDirectory("heap");
        System.setProperty("user.home", home.toString());
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty("user.home", userHome);
        try (Stream<Path> paths = Files.walk(home)) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    @Test
    public void storedHeapIsOfferedAndSelected() {
        LoginDialogController controller = new LoginDialogController();
        LoginDialogBean bean = controller.loadAndGetSettings();
        // With nothing stored, the default is the JVM's maximum memory in megabytes, floored:
        // 2147483648 bytes / 1048576 gives -Xmx2048m.
        assertEquals("-Xmx" + Runtime.getRuntime().maxMemory() / (1024 * 1024) + "m", bean.getMaxHeapSize());
        bean.setMaxHeapSize("-Xmx1500m");
        controller.saveSettings(bean);

        // Settings are loaded again from disk and set on the controller before the panel is built,
        // so the panel shows what was saved and not the bean held in memory.
        controller.setLoginDialogBean(controller.loadAndGetSettings(), false);
        MemoryPanel panel = new MemoryPanel(controller, null);
        assertEquals("-Xmx1500m", panel.getMaxHeapSize());
    }

    @Test
    public void valuesAreSortedBySizeWithoutDuplicates() {
        PlatformMemoryHeapValues values = PlatformMemoryHeapValuesFactory.createMaxMemoryHeapValues();
        values.add(new PlatformMemoryHeapValue("-Xmx3G"));
        values.add("-Xmx1500m");
        // Same size and unit as -Xmx1500m in other letter case, so it adds no second 1500 MB
        // entry.
        values.add("-XMX1500M");
        List<String> shown = new ArrayList<String>();
        for (PlatformMemoryHeapValue value : values.getValues()) {
            shown.add(value.getFormattedValue());
        }
        // The added 1500 MB and 3 GB entries take their places by size among the factory's values.
        assertEquals("[512 MB, 1024 MB, 1500 MB, 2048 MB, 3072 MB, 3 GB, 4096 MB]", shown.toString());
        // Lookup ignores letter case; a value that is not in the list, such as 100m, throws
        // IllegalArgumentException.
        assertEquals("1500 MB", values.getValue("-xmx1500M").toString());
        try {
            values.getValue("-Xmx100m");
            fail();
        } catch (IllegalArgumentException expected) {
            // not offered
        }
    }
}
