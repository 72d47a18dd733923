package com.dalralix.charts.math.indicators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.api.impl.CustIndicatorWrapper;
import com.dalralix.api.indicators.IndicatorHolder;
import com.dalralix.dds2.greed.util.CompilerUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

/**
 * A custom indicator that builds its description in onStart, as the platform's own indicators do,
 * is registered by its compile and can be added to a chart.
 */
public class IndicatorsProviderTest {

    private static final String SOURCE = "package custom;\n"
            + "import com.dalralix.api.indicators.*;\n"
            + "public class Shifted implements IIndicator {\n"
            + "  private IndicatorInfo info;\n"
            + "  public void onStart(IndicatorContext context) { info = new IndicatorInfo(\"Shifted\", \"Shifted close\", \"Custom\", true, false, 1, 0, 1); }\n"
            + "  public IndicatorInfo getIndicatorInfo() { return info; }\n"
            + "  public InputParameterInfo getInputParameterInfo(int i) { return new InputParameterInfo(\"Price\", InputParameterInfo.Type.DOUBLE); }\n"
            + "  public OutputParameterInfo getOutputParameterInfo(int i) {\n"
            + "    return new OutputParameterInfo(\"Shifted\", OutputParameterInfo.Type.DOUBLE, OutputParameterInfo.DrawingStyle.LINE); }\n"
            + "  public void setInputParameter(int i, Object array) {}\n"
            + "  public void setOptInputParameter(int i, Object value) {}\n"
            + "  public void setOutputParameter(int i, Object array) {}\n"
            + "  public int getLookback() { return 0; }\n"
            + "  public int getLookforward() { return 0; }\n"
            + "  public IndicatorResult calculate(int from, int to) { return new IndicatorResult(from, 0); }\n"
            + "}\n";

    @Test
    public void anIndicatorDescribedInOnStartIsRegisteredAndCreatedForAChart() throws Exception {
        Path dir = Files.createTempDirectory("custind");
        File source = dir.resolve("Shifted.java").toFile();
        Files.write(source.toPath(), SOURCE.getBytes(StandardCharsets.UTF_8));
        CustIndicatorWrapper wrapper = new CustIndicatorWrapper();
        wrapper.setSourceFile(source);

        assertTrue(CompilerUtils.getInstance().runCompilation(wrapper, false));

        IndicatorsProvider provider = IndicatorsProvider.getInstance();
        assertEquals("SHIFTED", provider.getCustomIndicatorName(wrapper.getBinaryFile()));
        assertEquals("Shifted close", provider.getRegisteredIndicatorInfo("SHIFTED").getTitle());
        IndicatorHolder holder = provider.getIndicatorHolder("SHIFTED", null, null, null);
        assertEquals("Shifted close", holder.getIndicator().getIndicatorInfo().getTitle());
    }
}
