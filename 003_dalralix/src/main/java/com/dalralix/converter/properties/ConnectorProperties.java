/*
 * Collects the settings for converting an MQL source file: the constructor pulls custom indicator
 * names and DLL names from the source, and public fields tagged with Property hold the other
 * settings. The same data is exported three ways (a dialog value map, a list of IConnectorParam,
 * and a string map for the parser), and setValueMap writes dialog edits back.
 * validateFilesAndFolders must run before getDllLibraryString can return anything, because only
 * validation fills the list of DLLs loaded from outside the system library path.
 */
package com.dalralix.converter.properties;

import com.dalralix.converter.helpers.CustomIndicatorHelper;
import com.dalralix.converter.helpers.DllHelper;
import com.dalralix.converter.helpers.FileUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectorProperties {
    
    private static Logger LOGGER = LoggerFactory.getLogger(ConnectorProperties.class);
    
    /**
     * Maps each indicator name to its chosen compiled file, in the order getIndNames returns the
     * names; a repeated name is kept once.
     */
    private final Map<String, File> customIndFiles;
    private final String encoding = "UTF-8";
    /**
     * Prepended to each indicator name to form its key in the parser map.
     */
    public static final String customIndicatorPropertyPrefix = "custom_indicator_";
    private List<String> allDllNames;
    /**
     * Set only by validateFilesAndFolders to the DLLs that loaded from dllPath; null until then.
     */
    private List<String> nonSystemDlls;
    
    @Property(connectorName = "connector_timezone", displayName = "Timezone for string to time conversions")
    public String timeZoneString = "GMT+3";
    
    /**
     * fileChooserMode 1 reaches the dialog through getStrategyParams; the validator looks in this
     * folder for DLLs that are not on the library path.
     */
    @Property(connectorName = "connector_dll_path", displayName = "Dll folder", fileChooserMode = 1)
    public File dllPath = new File(".");
    
    public ConnectorProperties(File mqlFile) {
        customIndFiles = new LinkedHashMap<String, File>();
        StringBuilder mqlContent = null;
        try {
            // The whole source is decoded with the encoding field, UTF-8.
            mqlContent = new StringBuilder(new String(FileUtils.readFile(mqlFile), encoding));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = mqlContent.toString();
        List<String> indNames = CustomIndicatorHelper.getIndNames(content);
        for (String indName : indNames) {
            // Each indicator starts with the placeholder File("."), which exists but does not end
            // in .jfx, so validation reports it until a real file is set.
            customIndFiles.put(indName, new File("."));
        }
        allDllNames = DllHelper.getDllNames(content);
    }
    
    /**
     * 
     * @return an empty string if everything is valid, an error message otherwise
     */
    public String validateFilesAndFolders(boolean failWithException) throws IllegalArgumentException {
        // An entry passes only if its file is non-null, exists and has an absolute path ending in
        // .jfx; with failWithException the first bad entry throws, otherwise every bad name is
        // collected.
        List<String> invalidIndFiles = new ArrayList<String>();
        for (Map.Entry<String, File> entry : customIndFiles.entrySet()) {
            File file = entry.getValue();
            if (file == null || !file.exists() || !file.getAbsolutePath().toString().endsWith(".jfx")) {
                invalidIndFiles.add(entry.getKey());
                if (failWithException) {
                    throw new IllegalArgumentException(String.format("Invalid custom indicator file %s for indicator %s. Either the file does not exist or it is not a compiled jfx file!", file, entry.getKey()));
                }
            }
        }
        // Recreated on every call, so getDllLibraryString reflects only the latest validation.
        nonSystemDlls = new ArrayList<String>();
        List<String> unloadedDlls = new ArrayList<String>();
        for (String dllName : allDllNames) {
            try {
                // The JVM library path is tried first; only on failure is folder\name.dll loaded
                // from dllPath, and only those second-stage loads count as non-system.
                System.loadLibrary(dllName);
            } catch (UnsatisfiedLinkError e) {
                LOGGER.debug(dllName + " is not a system dll " + e);
                String path = String.format("%s\\%s.dll", dllPath.getAbsolutePath(), dllName);
                try {
                    System.load(path);
                    nonSystemDlls.add(dllName);
                } catch (UnsatisfiedLinkError e2) {
                    LOGGER.debug(path + " is not a custom dll " + e2);
                    // An error whose message mentions 64-bit is rethrown at once instead of being
                    // collected, so it escapes even when failWithException is false.
                    if (e2.getMessage().contains("64-bit")) {
                        throw e2;
                    }
                    unloadedDlls.add(dllName);
                }
            }
        }
        if (!unloadedDlls.isEmpty() && failWithException) {
            if (failWithException) {
                throw new IllegalArgumentException(String.format("Could not load the following dlls: %s. ", unloadedDlls.toString()));
            }
        }
        // The message depends on which lists are non-empty: both, indicators only, or DLLs only;
        // otherwise the empty string.
        if (!unloadedDlls.isEmpty() && !invalidIndFiles.isEmpty()) {
            return "Please select the compiled .jfx indicator files and the Dll folder!";
        }
        if (!invalidIndFiles.isEmpty()) {
            return "Please select the compiled .jfx indicator files!";
        }
        if (!unloadedDlls.isEmpty()) {
            return "Please select the Dll folder!";
        }
        return "";
    }
    
    public Map<String, File> getCustomIndFiles() {
        return customIndFiles;
    }
    
    public boolean usesDlls() {
        // True when the source names any DLL, whether or not it loads.
        return !allDllNames.isEmpty();
    }
    
    public Map<Object, Object> getValueMapForParamDialog() {
        // Keys are the indicator names followed by each Property display name, the same keys that
        // setValueMap reads back.
        final Map<Object, Object> map = new LinkedHashMap<Object, Object>();
        for (Map.Entry<String, File> entry : customIndFiles.entrySet()) {
            map.put(entry.getKey(), entry.getValue());
        }
        applyToAllProperties(new IPropertyFunction() {
            @Override
            public void execute(Field field, Property property) throws IllegalArgumentException, IllegalAccessException {
                map.put(property.displayName(), field.get(ConnectorProperties.this));
            }
        });
        return map;
    }
    
    public List<IConnectorParam> getStrategyParams() {
        final List<IConnectorParam> params = new ArrayList<IConnectorParam>();
        for (Map.Entry<String, File> entry : customIndFiles.entrySet()) {
            // Indicator entries get file chooser type 0 through the two-argument constructor,
            // while annotated fields pass their own fileChooserMode.
            params.add(new ConnectorParam(entry.getKey(), entry.getValue()));
        }
        applyToAllProperties(new IPropertyFunction() {
            @Override
            public void execute(Field field, Property property) throws IllegalArgumentException, IllegalAccessException {
                params.add(new ConnectorParam(property.displayName(), field.get(ConnectorProperties.this), property.fileChooserMode()));
            }
        });
        return params;
    }
    
    public Map<String, String> getValueMapForParser() {
        final Map<String, String> map = new LinkedHashMap<String, String>();
        for (Map.Entry<String, File> entry : customIndFiles.entrySet()) {
            // Reduces the path to a bare file name: C:\ind\MyInd.jfx becomes C:/ind/MyInd.jfx,
            // start is 7 after the last slash, end is 12 at the last dot, giving MyInd; the
            // placeholder "." gives start 0, end 0 and an empty name.
            String path = entry.getValue().toString().replaceAll("\\\\", "/");
            int start = path.lastIndexOf("/") + 1;
            int end = path.lastIndexOf(".");
            String fileName = path.substring(start, end);
            // Quotes are stripped, so a name written as "MyInd" with quotes gets the key
            // custom_indicator_MyInd.
            map.put(customIndicatorPropertyPrefix + entry.getKey().replaceAll("\"", ""), fileName);
        }
        applyToAllProperties(new IPropertyFunction() {
            @Override
            public void execute(Field field, Property property) throws IllegalArgumentException, IllegalAccessException {
                // Only the DLL path has each backslash doubled, so C:\dlls becomes C:\\dlls; every
                // other field uses its plain toString.
                String value = property.connectorName().equals("connector_dll_path") ? 
                        field.get(ConnectorProperties.this).toString().replaceAll("\\\\", "\\\\\\\\") : field.get(ConnectorProperties.this).toString();
                map.put(property.connectorName().toString(), value);
            }
        });
        return map;
    }
    
    public void setValueMap(Map<Object, Object> map) {
        // Only keys that already name an indicator update the file map, and other keys are ignored
        // here; a non-File value becomes a File built from its string form.
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            if (customIndFiles.containsKey(entry.getKey().toString())) {
                if (entry.getValue() instanceof File) {
                    customIndFiles.put(entry.getKey().toString(), (File) entry.getValue());
                } else {
                    customIndFiles.put(entry.getKey().toString(), new File(entry.getValue().toString()));
                }
            }
        }
        // Each entry is offered to each annotated field, and a field changes only when its display
        // name equals the key.
        for (Map.Entry<Object, Object> entry : map.entrySet()) {
            applyToAllProperties(new IPropertyFunction() {
                @Override
                public void execute(Field field, Property property) throws IllegalArgumentException, IllegalAccessException {
                    // The Dll folder field holds a File, so a non-File value such as a typed path
                    // is converted before it is set; a File value falls through to the general
                    // case.
                    if ("Dll folder".equals(property.displayName()) && "Dll folder".equals(entry.getKey().toString()) && !(entry.getValue() instanceof File)) {
                        field.set(ConnectorProperties.this, new File(entry.getValue().toString()));
                        return;
                    }
                    if (property.displayName().equals(entry.getKey().toString())) {
                        // The value is set unconverted; a type mismatch throws
                        // IllegalArgumentException, which applyToAllProperties catches and prints,
                        // leaving the field unchanged.
                        field.set(ConnectorProperties.this, entry.getValue());
                    }
                }
            });
        }
    }
    
    private void applyToAllProperties(IPropertyFunction function) {
        Class<? extends ConnectorProperties> clazz = this.getClass();
        // getFields returns public fields, inherited ones included, so subclass settings are
        // visited along with timeZoneString and dllPath; fields without Property are skipped.
        Field[] fields = clazz.getFields();
        for (Field field : fields) {
            Property property = field.getAnnotation(Property.class);
            if (property != null) {
                try {
                    // A failure on one field is printed, and the loop goes on with the remaining
                    // fields.
                    function.execute(field, property);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public String getDllFolderPropertyString() {
        return "";
    }
    
    public String getDllLibraryString() {
        String libStr = "";
        // Before any validation nonSystemDlls is null, so no annotation is produced.
        if (nonSystemDlls == null) {
            return "";
        }
        for (String dllName : nonSystemDlls) {
            // Each entry is folder, separator, name.dll and a path separator, with backslashes
            // doubled; on Windows, C:\d and foo give C:\\d\\foo.dll followed by a semicolon.
            libStr += String.format("%s%s%s.dll%s", dllPath.getAbsolutePath(), File.separator, dllName, File.pathSeparator).replaceAll("\\\\", "\\\\\\\\");
        }
        // The trailing path separator is cut off and the list is wrapped as @Library("...")
        // followed by a newline; with no entries the result is empty.
        return libStr.isEmpty() ? "" : "@Library(\"" + libStr.substring(0, libStr.length() - 1) + "\")\n";
    }

}
