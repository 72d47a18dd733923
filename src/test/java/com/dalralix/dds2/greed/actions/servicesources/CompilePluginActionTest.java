/*
 * Writes a minimal plugin source into a temporary folder and wraps it in a bean. Then it runs the
 * compile action on that bean and checks that the bean's own wrapper points at the compiled pack
 * beside the source and loads the plugin class from it.
 */
package com.dalralix.dds2.greed.actions.servicesources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dalralix.api.impl.PluginWrapper;
import com.dalralix.api.plugins.Plugin;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.plugin.PluginBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A plugin compiled from the workspace runs from the new pack: the bean's own wrapper, which the
 * plugin is loaded from, gets the compiled file.
 */
public class CompilePluginActionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theCompiledPluginIsLoadedThroughTheBean() throws Exception {
        File source = folder.newFile("Hello.java");
        Files.write(source.toPath(), ("import com.dalralix.api.plugins.*;\n"
                + "public class Hello extends Plugin {\n"
                + "    public void onStart(IPluginContext context) {}\n"
                + "    public void onStop() {}\n"
                + "}\n").getBytes(StandardCharsets.UTF_8));
        PluginBean bean = new PluginBean(new PluginWrapper(source));

        // doAction runs on this thread, and the assertions below read its result straight after.
        new CompilePluginAction(this, bean, false).doAction();

        // The pack keeps the source's base name with the jfx extension, in the source's folder.
        assertEquals(new File(folder.getRoot(), "Hello.jfx"), bean.getPluginWrapper().getBinaryFile());
        Plugin plugin = bean.getPluginWrapper().getJFRunnable(true);
        assertNotNull(plugin);
        // The source declares no package, so the class name is just Hello.
        assertEquals("Hello", plugin.getClass().getName());
    }
}
