/*
 * Shows the source bytes of a visual strategy bean, decoded as UTF-8, in a read-only monospaced
 * text area, with a ServiceSourceViewerToolbar for the same bean above it. showSource is the
 * single entry point: the constructor and load both call it, and it replaces the bean, the
 * toolbar, the text and the title together. Only the id, name and component type are stored in the
 * properties, not the source. A restored viewer therefore shows empty text until showSource is
 * given a bean that carries source.
 */
package com.dalralix.dds2.greed.gui.component.widget.viewer;

import com.dalralix.api.IDownloadableStrategy;
import com.dalralix.dds2.greed.GreedContext;
import com.dalralix.dds2.greed.agent.strategy.bean.VJFStrategyBean;
import com.dalralix.dds2.greed.gui.component.chart.toolbar.ServiceSourceViewerToolbar;
import com.dalralix.dds2.greed.gui.component.widget.AbstractWidget;
import com.dalralix.dds2.greed.gui.docking.ContainerType;
import com.dalralix.dds2.greed.gui.docking.components.ClientDockableHeader;
import com.dalralix.ui.components.panel.CommonPanel;
import com.dalralix.util.ImageFactory;

import java.awt.BorderLayout;
import java.awt.Font;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The downloaded Java source of a visual strategy, read only; it can be copied to a new strategy.
 */
public class ViewerWidget extends AbstractWidget {

    private static final long serialVersionUID = 1L;

    private final JTextArea textArea = new JTextArea();
    /**
     * Replaced as a whole by each showSource call; the toolbar built there refers to the same
     * bean.
     */
    private VJFStrategyBean bean;
    private ClientDockableHeader dockableHeader;

    /**
     * A viewer being restored; load gives it its strategy.
     */
    public ViewerWidget(Integer panelId) {
        // An empty bean gives an empty title and empty text until load replaces it.
        this(panelId, new VJFStrategyBean());
    }

    public ViewerWidget(Integer panelId, VJFStrategyBean bean) {
        super(panelId, "tab.header.editor");
        containerType = ContainerType.TOP;
        textArea.setEditable(false);
        textArea.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 13));
        CommonPanel content = new CommonPanel(new BorderLayout());
        content.add(new JScrollPane(textArea), BorderLayout.CENTER);
        setContentPanel(content);
        showSource(bean);
        GreedContext.getWidgetEventManager().fireWidgetCreatedEvent(this);
    }

    public VJFStrategyBean getBean() {
        return bean;
    }

    /**
     * Whether this viewer shows that visual strategy.
     */
    public boolean showsBean(VJFStrategyBean other) {
        // Beans match only by a non-null id, so two beans that both lack an id never match.
        return other != null && bean != null && bean.getVjfId() != null && Objects.equals(bean.getVjfId(), other.getVjfId());
    }

    /**
     * Shows the strategy and its source (empty until downloaded).
     */
    public void showSource(VJFStrategyBean strategyBean) {
        bean = strategyBean;
        // A new toolbar is built on each call, so the buttons always act on the bean now shown.
        setButtonsPanel(new ServiceSourceViewerToolbar(strategyBean));
        byte[] source = strategyBean.getSourceAsBytes();
        // A null source, for example before the download, shows empty text instead of failing.
        textArea.setText(source == null ? "" : new String(source, StandardCharsets.UTF_8));
        textArea.setCaretPosition(0);
        localizeTitle();
    }

    @Override
    public void localizeTitle() {
        // A missing bean or name gives an empty title rather than "null".
        setTitle(bean == null || bean.getName() == null ? "" : bean.getName());
        if (dockableHeader != null) {
            dockableHeader.setTitle(getTitle());
        }
    }

    public void setDockableHeader(ClientDockableHeader dockableHeader) {
        this.dockableHeader = dockableHeader;
        localizeTitle();
    }

    @Override
    public void save(Properties properties) {
        super.save(properties);
        // Each property is written only when it is non-null; on load, a missing key comes back as
        // null.
        if (bean.getVjfId() != null) {
            properties.setProperty("vjfId", bean.getVjfId().toString());
        }
        if (bean.getName() != null) {
            properties.setProperty("name", bean.getName());
        }
        if (bean.getComponentType() != null) {
            properties.setProperty("componentType", bean.getComponentType().name());
        }
    }

    @Override
    public void load(Properties properties) {
        super.load(properties);
        VJFStrategyBean restored = new VJFStrategyBean();
        String vjfId = properties.getProperty("vjfId");
        // Long.valueOf throws NumberFormatException if the stored id is not a decimal number.
        restored.setVjfId(vjfId == null ? null : Long.valueOf(vjfId));
        restored.setName(properties.getProperty("name"));
        String componentType = properties.getProperty("componentType");
        if (componentType != null) {
            // ComponentType.valueOf throws IllegalArgumentException for a name that is not a
            // constant of the enum; a missing key leaves the type unset.
            restored.setComponentType(IDownloadableStrategy.ComponentType.valueOf(componentType));
        }
        showSource(restored);
    }

    @Override
    public String getTitleImageName() {
        return "titlebar_visual_strategy.png";
    }

    @Override
    public ImageIcon getTitleImageIcon() {
        return (ImageIcon) ImageFactory.getResizedIcon(getTitleImageName(), ImageFactory.ImageType.PLATFORM_THEME_APPLICABLE, null);
    }
}
