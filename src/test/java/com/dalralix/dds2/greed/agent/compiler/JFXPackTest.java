package com.dalralix.dds2.greed.agent.compiler;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Test;

/**
 * A compiled pack is read from its bytes: the manifest names the class to run and its access, and
 * converted MQL runtimes are recognized. (A pack's class is loaded from it in CompilePluginActionTest.)
 */
public class JFXPackTest {

    private static byte[] pack(String targetClassName, boolean fullAccess, String... extraEntries) throws IOException {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        if (targetClassName != null) {
            manifest.getMainAttributes().putValue(JFXPack.TARGET_CLASS_ATTRIBUTE, targetClassName);
        }
        manifest.getMainAttributes().putValue(JFXPack.FULL_ACCESS_ATTRIBUTE, String.valueOf(fullAccess));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(bytes, manifest)) {
            for (String entry : extraEntries) {
                jar.putNextEntry(new JarEntry(entry));
                jar.write(new byte[] { 1 });
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void recognizesConvertedMqlAndRefusesAPackWithoutTarget() throws Exception {
        JFXPack converted = JFXPack.loadFromPack(pack("PackedTarget", true, "com/dalralix/converter/Runtime.class"));
        assertTrue(converted.hasConverterFiles());
        assertTrue(converted.isFullAccessRequested());
        try {
            JFXPack.loadFromPack(pack(null, false));
            throw new AssertionError("a pack without Target-Class was accepted");
        } catch (IOException expected) {
            // no runnable named
        }
    }
}
