package com.dalralix.dds2.greed.gui.component.tree.nodes;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

/**
 * A chart template shipped with the platform, read from the class path.
 */
public class CommonChartTemplateTreeNode extends AbstractChartTemplateTreeNode {

    private final URL url;

    public CommonChartTemplateTreeNode(int id, URL url, ChartTemplatesGroupNode parent) {
        super(id, parent);
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    /**
     * The file name without its suffix, e.g. "Heikin-Ashi" for ".../Heikin-Ashi.tmpl".
     */
    @Override
    public String getName() {
        String name = url.getPath();
        name = name.substring(name.lastIndexOf('/') + 1);
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported
        }
        if (name.contains(".")) {
            name = name.substring(0, name.lastIndexOf('.'));
        }
        return name;
    }
}
