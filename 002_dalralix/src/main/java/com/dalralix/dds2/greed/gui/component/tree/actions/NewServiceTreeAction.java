/*
 * Creates a new strategy, plugin or indicator source in three steps. chooseFile asks for a free
 * ".java" name in the folder of the kind. create then writes either a renamed copy of an existing
 * source or the template from createSource, and opens the file by the path for its kind. A
 * strategy is opened in the strategies panel and then looked up in the tree by source file, a
 * plugin goes through OpenPluginAction, and an indicator through OpenCustIndAction, whose result
 * is returned directly. The type field is shared by all these steps and can be changed by create.
 */
package com.dalralix.dds2.greed.gui.component.tree.actions;

import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.ide.api.ServiceSourceType;
import com.dalralix.dds2.greed.file.FileHolder;
import com.dalralix.dds2.greed.gui.component.tree.nodes.AbstractServiceTreeNode;
import com.dalralix.dds2.greed.util.FilePathManager;
import com.dalralix.ui.components.optionpane.CommonOptionPane;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Makes a new strategy, plugin or custom indicator: asks for the source file's name in the folder
 * of its kind, writes the plainest source of that kind there (for a strategy or a node given as
 * parameter, a copy of its source: "save as") and opens it in the workspace and an editor.
 */
class NewServiceTreeAction extends TreeAction {

    /**
     * Not final: a node parameter replaces it, so later runs of the same instance keep that kind.
     * Any value other than STRATEGY and PLUGIN, null included, is handled as an indicator
     * throughout.
     */
    private ServiceSourceType type;

    /**
     * @param type the kind made; null for the kind of the node given to execute
     */
    NewServiceTreeAction(ServiceSourceType type) {
        this.type = type;
    }

    @Override
    protected Object executeInternal(Object param) {
        try {
            // An IOException from reading the copied source or writing the new one is rethrown
            // unchecked, with the kind in its message.
            return create(param);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the new " + getKind() + ": " + e.getMessage(), e);
        }
    }

    private Object create(Object param) throws IOException {
        if (param instanceof AbstractServiceTreeNode) {
            // Set before chooseFile, which reads type to pick the folder and the default name.
            type = ((AbstractServiceTreeNode) param).getServiceSourceType();
        }
        File file = chooseFile();
        // Cancelling, or choosing a file that exists, ends the action with null and writes
        // nothing.
        if (file == null) {
            return null;
        }
        // chooseFile always returns a name ending in ".java", so dropping five characters leaves
        // the class name; e.g. MyPlugin.java gives MyPlugin.
        String className = file.getName().substring(0, file.getName().length() - ".java".length());
        // The source to copy is a strategy bean's source file, else a service node's wrapper
        // source. Any other parameter, null included, copies nothing.
        File copied = param instanceof StrategyNewBean ? ((StrategyNewBean) param).getSourceFile()
                : param instanceof AbstractServiceTreeNode ? ((AbstractServiceTreeNode) param).getServiceWrapper().getSourceFile() : null;
        // A copy is used only when that source is an existing regular file, renamed from its file
        // name without ".java" to the new class name. Otherwise the template is generated.
        String source = copied != null && copied.isFile() ? renameClass(new String(Files.readAllBytes(copied.toPath()), StandardCharsets.UTF_8),
                copied.getName().replaceFirst("\\.java$", ""), className) : createSource(type, className);
        Files.write(file.toPath(), source.getBytes(StandardCharsets.UTF_8));

        FileHolder holder = new FileHolder(file);
        Object node;
        if (type == ServiceSourceType.STRATEGY) {
            JFrame owner = (JFrame) GreedContext.get("clientGui");
            // The tree is searched for the new file only after the panel has opened it. If the
            // lookup finds nothing, node stays null, no editor opens and null is returned.
            clientFormLayoutManager.getStrategiesPanel().openStrategiesSelection(owner, Collections.singletonList(holder), true, false, true);
            node = workspaceJTree.getWorkspaceRoot().getStrategiesNode().getServiceBySourceFile(file);
        } else if (type == ServiceSourceType.PLUGIN) {
            node = new OpenPluginAction(holder).execute(null);
        } else {
            return new OpenCustIndAction(holder).execute(null);
        }
        // Strategy and plugin nodes get an editor through EditServiceTreeAction, which brings an
        // editor forward if one is already open for the node.
        if (node instanceof AbstractServiceTreeNode) {
            new EditServiceTreeAction().execute(node);
        }
        return node;
    }

    /**
     * A ".java" file in the folder of the kind, named as a Java class; null when cancelled or the
     * file exists.
     */
    private File chooseFile() {
        FilePathManager paths = FilePathManager.getInstance();
        // The folder follows the kind; anything other than a strategy or a plugin uses the
        // indicators folder.
        String folder = type == ServiceSourceType.STRATEGY ? paths.getStrategiesFolderPath()
                : type == ServiceSourceType.PLUGIN ? paths.getPluginsFolderPath() : paths.getIndicatorsFolderPath();
        JFileChooser chooser = new JFileChooser(folder);
        chooser.setFileFilter(new FileNameExtensionFilter("Java (*.java)", "java"));
        // The suggested name is "New" plus the kind, e.g. NewPlugin.java in the plugins folder.
        chooser.setSelectedFile(new File(folder, "New" + getKind() + ".java"));
        JFrame owner = (JFrame) GreedContext.get("clientGui");
        // An approved dialog with no selected file counts as a cancel.
        if (chooser.showSaveDialog(owner) != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null) {
            return null;
        }
        // The name is cut down to identifier characters: a trailing ".java" is removed and every
        // character outside letters, digits and underscore is dropped; e.g. "my-plugin v2.java"
        // becomes mypluginv2.
        String name = chooser.getSelectedFile().getName().replaceFirst("\\.java$", "").replaceAll("[^A-Za-z0-9_]", "");
        // An empty or digit-led result gets "New" and the kind in front, e.g. "2x" for a plugin
        // becomes NewPlugin2x, so it stays a legal class name.
        if (name.isEmpty() || Character.isDigit(name.charAt(0))) {
            name = "New" + getKind() + name;
        }
        // Rebuilt in the chosen directory from the cleaned name, so the written file can be named
        // differently from what was typed.
        File file = new File(chooser.getSelectedFile().getParentFile(), name + ".java");
        // The cleaned name is what gets checked, so an existing file is never overwritten; the
        // user sees an error and the action ends.
        if (file.exists()) {
            CommonOptionPane.showErrorMessage(owner, file + ": exists");
            return null;
        }
        return file;
    }

    private String getKind() {
        // Used for the suggested file name, the name prefix and error messages.
        return type == ServiceSourceType.STRATEGY ? "Strategy" : type == ServiceSourceType.PLUGIN ? "Plugin" : "Indicator";
    }

    private static String renameClass(String source, String oldName, String newName) {
        // Renames the class declaration and every "name(" occurrence, such as constructors and
        // "new" calls; e.g. "class Foo" and "Foo (" become "class Bar" and "Bar(". Other uses of
        // the old name are left as they are.
        return source.replaceAll("\\b(class\\s+)" + oldName + "\\b", "$1" + newName).replaceAll("\\b" + oldName + "\\s*\\(", newName + "(");
    }

    /**
     * The plainest source of the kind: a strategy and a plugin that do nothing, an indicator that
     * shows its input.
     */
    static String createSource(ServiceSourceType type, String className) {
        // The class name is inserted into the declaration, so it has to match the file name that
        // create derived.
        if (type == ServiceSourceType.STRATEGY) {
            return "import com.dalralix.api.*;\n\n"
                    + "public class " + className + " implements IStrategy {\n"
                    + "    private IContext context;\n\n"
                    + "    public void onStart(IContext context) throws JFException {\n        this.context = context;\n    }\n\n"
                    + "    public void onTick(Instrument instrument, ITick tick) throws JFException {\n    }\n\n"
                    + "    public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) throws JFException {\n    }\n\n"
                    + "    public void onMessage(IMessage message) throws JFException {\n    }\n\n"
                    + "    public void onAccount(IAccount account) throws JFException {\n    }\n\n"
                    + "    public void onStop() throws JFException {\n    }\n}\n";
        }
        if (type == ServiceSourceType.PLUGIN) {
            return "import com.dalralix.api.JFException;\nimport com.dalralix.api.plugins.*;\n\n"
                    + "public class " + className + " extends Plugin {\n"
                    + "    private IPluginContext context;\n\n"
                    + "    public void onStart(IPluginContext context) throws JFException {\n        this.context = context;\n    }\n\n"
                    + "    public void onStop() throws JFException {\n    }\n}\n";
        }
        // The indicator template copies input[startIndex..endIndex] into output from 0 and uses
        // the class name as the indicator's name; e.g. startIndex 3 and endIndex 5 fill
        // output[0..2] and return a result starting at 3 with count 3.
        return "import com.dalralix.api.indicators.*;\n\n"
                + "public class " + className + " implements IIndicator {\n"
                + "    private double[] input;\n    private double[] output;\n\n"
                + "    public void onStart(IndicatorContext context) {\n    }\n\n"
                + "    public IndicatorInfo getIndicatorInfo() {\n"
                + "        return new IndicatorInfo(\"" + className + "\", \"" + className + "\", \"Custom\", true, false, 1, 0, 1);\n    }\n\n"
                + "    public InputParameterInfo getInputParameterInfo(int index) {\n"
                + "        return new InputParameterInfo(\"Price\", InputParameterInfo.Type.DOUBLE);\n    }\n\n"
                + "    public OutputParameterInfo getOutputParameterInfo(int index) {\n"
                + "        return new OutputParameterInfo(\"Value\", OutputParameterInfo.Type.DOUBLE, OutputParameterInfo.DrawingStyle.LINE);\n    }\n\n"
                + "    public void setInputParameter(int index, Object array) {\n        input = (double[]) array;\n    }\n\n"
                + "    public void setOptInputParameter(int index, Object value) {\n    }\n\n"
                + "    public void setOutputParameter(int index, Object array) {\n        output = (double[]) array;\n    }\n\n"
                + "    public int getLookback() {\n        return 0;\n    }\n\n"
                + "    public int getLookforward() {\n        return 0;\n    }\n\n"
                + "    public IndicatorResult calculate(int startIndex, int endIndex) {\n"
                + "        int count = 0;\n"
                + "        for (int i = startIndex; i <= endIndex; i++) {\n            output[count++] = input[i];\n        }\n"
                + "        return new IndicatorResult(startIndex, count);\n    }\n}\n";
    }
}
