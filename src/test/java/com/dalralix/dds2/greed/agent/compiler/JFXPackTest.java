package com.dalralix.dds2.greed.agent.compiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A compiled pack is loaded from its bytes: the manifest names the class to run and its access,
 * the class comes from the pack itself, and converted MQL runtimes are recognized.
 */
public class JFXPackTest {

    private static byte[] targetClass;

    @BeforeClass
    public static void compileTarget() throws IOException {
        Path dir = Files.createTempDirectory("jfxpack");
        Path source = dir.resolve("PackedTarget.java");
        Files.write(source, "public class PackedTarget implements Runnable { public void run() {} }".getBytes(StandardCharsets.UTF_8));
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        assertEquals(0, compiler.run(null, null, null, "-d", dir.toString(), source.toString()));
        targetClass = Files.readAllBytes(dir.resolve("PackedTarget.class"));
    }

    private static byte[] pack(String targetClassName, boolean fullAccess, String... extraEntries) throws IOException {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        if (targetClassName != null) {
            manifest.getMainAttributes().putValue(JFXPack.TARGET_CLASS_ATTRIBUTE, targetClassName);
        }
        manifest.getMainAttributes().putValue(JFXPack.FULL_ACCESS_ATTRIBUTE, String.valueOf(fullAccess));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(bytes, manifest)) {
            jar.putNextEntry(new JarEntry("PackedTarget.class"));
            jar.write(targetClass);
            for (String entry : extraEntries) {
                jar.putNextEntry(new JarEntry(entry));
                jar.write(new byte[] { 1 });
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void loadsTheTargetClassFromThePack() throws Exception {
        JFXPack pack = JFXPack.loadFromPack(pack("PackedTarget", true));

        Object target = pack.getTarget();
        assertEquals("PackedTarget", target.getClass().getName());
        assertTrue(target instanceof Runnable);
        assertNotSame(getClass().getClassLoader(), target.getClass().getClassLoader());
        assertTrue(pack.isFullAccessRequested());
        assertFalse(pack.hasConverterFiles());
        assertEquals(32, pack.getMD5HexString().length());
    }

    @Test
    public void recognizesConvertedMqlAndRefusesAPackWithoutTarget() throws Exception {
        assertTrue(JFXPack.loadFromPack(pack("PackedTarget", false, "com/dalralix/converter/Runtime.class")).hasConverterFiles());
        assertFalse(JFXPack.loadFromPack(pack("PackedTarget", false)).isFullAccessRequested());
        try {
            JFXPack.loadFromPack(pack(null, false));
            throw new AssertionError("a pack without Target-Class was accepted");
        } catch (IOException expected) {
            // no runnable named
        }
    }
}
