package com.dalralix.dds2.greed.agent.compiler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 * A compiled strategy, indicator or plugin (".jfx"): a JAR whose manifest names the runnable's
 * class in "Target-Class" and says in "Full-Access" whether it asks for full access to the
 * computer. The pack's classes are loaded from memory, in a class loader of their own.
 */
public final class JFXPack {

    public static final String TARGET_CLASS_ATTRIBUTE = "Target-Class";
    public static final String FULL_ACCESS_ATTRIBUTE = "Full-Access";

    /**
     * Classes of the MQL converter's runtime; a pack holding them was converted from MQL, which
     * this version of the platform does not run.
     */
    private static final String[] CONVERTER_PACKAGES = {"com/dalralix/converter/", "com/dalralix/connector/"};

    private final Map<String, byte[]> entries;
    private final String targetClassName;
    private final boolean fullAccessRequested;
    private final String md5HexString;
    private final PackClassLoader classLoader;
    private boolean fullAccess;

    private JFXPack(Map<String, byte[]> entries, String targetClassName, boolean fullAccessRequested, String md5HexString) {
        this.entries = entries;
        this.targetClassName = targetClassName;
        this.fullAccessRequested = fullAccessRequested;
        this.md5HexString = md5HexString;
        this.classLoader = new PackClassLoader();
    }

    public static JFXPack loadFromPack(File file) throws IOException, GeneralSecurityException {
        return loadFromPack(Files.readAllBytes(file.toPath()));
    }

    /**
     * @throws IOException when the bytes are no JAR or name no target class
     */
    public static JFXPack loadFromPack(byte[] bytes) throws IOException, GeneralSecurityException {
        Map<String, byte[]> entries = new HashMap<String, byte[]>();
        Manifest manifest;
        try (JarInputStream in = new JarInputStream(new ByteArrayInputStream(bytes))) {
            manifest = in.getManifest();
            JarEntry entry;
            while ((entry = in.getNextJarEntry()) != null) {
                if (!entry.isDirectory()) {
                    entries.put(entry.getName(), readAll(in));
                }
            }
        }
        if (manifest == null || manifest.getMainAttributes().getValue(TARGET_CLASS_ATTRIBUTE) == null) {
            throw new IOException("Not a compiled pack: no " + TARGET_CLASS_ATTRIBUTE + " in its manifest");
        }
        Attributes attributes = manifest.getMainAttributes();
        return new JFXPack(entries, attributes.getValue(TARGET_CLASS_ATTRIBUTE),
                Boolean.parseBoolean(attributes.getValue(FULL_ACCESS_ATTRIBUTE)), md5Hex(bytes));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static String md5Hex(byte[] bytes) throws GeneralSecurityException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * @throws NoClassDefFoundError when neither the platform nor the pack holds the class
     */
    public Class<?> getTargetClass() {
        try {
            return classLoader.loadClass(targetClassName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * A new instance of the runnable; null when it cannot be made, e.g. without a public no-arg
     * constructor.
     */
    public Object getTarget() {
        try {
            return getTargetClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }

    public boolean isFullAccessRequested() {
        return fullAccessRequested;
    }

    /**
     * Whether the user granted the full access the pack asked for.
     */
    public boolean isFullAccess() {
        return fullAccess;
    }

    public void setFullAccess(boolean fullAccess) {
        this.fullAccess = fullAccess;
    }

    public String getMD5HexString() {
        return md5HexString;
    }

    public boolean hasConverterFiles() {
        for (String name : entries.keySet()) {
            for (String converterPackage : CONVERTER_PACKAGES) {
                if (name.startsWith(converterPackage)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds classes in the platform first, then in the pack; resources in the pack first.
     */
    private final class PackClassLoader extends ClassLoader {

        PackClassLoader() {
            super(JFXPack.class.getClassLoader());
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            byte[] bytes = entries.get(name.replace('.', '/') + ".class");
            if (bytes == null) {
                throw new ClassNotFoundException(name);
            }
            return defineClass(name, bytes, 0, bytes.length);
        }

        @Override
        public InputStream getResourceAsStream(String name) {
            byte[] bytes = entries.get(name.startsWith("/") ? name.substring(1) : name);
            return bytes != null ? new ByteArrayInputStream(bytes) : super.getResourceAsStream(name);
        }
    }
}
