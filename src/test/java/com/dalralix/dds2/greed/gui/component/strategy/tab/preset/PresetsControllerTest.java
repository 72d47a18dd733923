/*
 * Tests the strategy presets controller against a fileless strategy bean whose binary file is
 * placed in a fresh temporary directory, where the presets file is written and read. The default
 * preset comes from the field values of PresetStrategy. The first test saves the default together
 * with one changed preset and reads both back with a new controller. The second writes a
 * properties XML file by hand and checks that absent or unparsable values fall back to the
 * defaults.
 */
package com.dalralix.dds2.greed.gui.component.strategy.tab.preset;

import static org.junit.Assert.assertEquals;

import com.dalralix.api.Configurable;
import com.dalralix.api.IAccount;
import com.dalralix.api.IBar;
import com.dalralix.api.IContext;
import com.dalralix.api.IMessage;
import com.dalralix.api.IStrategy;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.Period;
import com.dalralix.dds2.greed.agent.strategy.bean.StrategyNewBean;
import com.dalralix.dds2.greed.agent.strategy.preset.StrategyPreset;
import com.dalralix.dds2.greed.gui.component.strategy.tab.preset.strat.StrategyPresetsController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * A strategy's presets are saved beside it and read back over its default preset, the one made
 * from the strategy's own field values.
 */
public class PresetsControllerTest {

    public static class PresetStrategy implements IStrategy {
        @Configurable("Instrument")
        public Instrument instrument = Instrument.EURUSD;
        @Configurable("Amount")
        public double amount = 0.1;
        @Configurable("Period")
        public int period = 14;

        public void onStart(IContext context) {
        }

        public void onTick(Instrument instrument, ITick tick) {
        }

        public void onBar(Instrument instrument, Period period, IBar askBar, IBar bidBar) {
        }

        public void onMessage(IMessage message) {
        }

        public void onAccount(IAccount account) {
        }

        public void onStop() {
        }
    }

    private static StrategyNewBean bean() throws Exception {
        // A new temporary directory for each call keeps the presets file of each test apart.
        File dir = Files.createTempDirectory("presets").toFile();
        StrategyNewBean bean = StrategyNewBean.createFilelessBean(new PresetStrategy());
        // Gives the fileless bean a file location in the temporary directory, where the tests
        // expect its presets file.
        bean.setBinaryFile(new File(dir, "PresetStrategy.jfx"));
        return bean;
    }

    @Test
    public void savedPresetsComeBackAfterTheDefaultOne() throws Exception {
        StrategyNewBean bean = bean();
        StrategyPresetsController controller = new StrategyPresetsController();
        List<StrategyPreset> presets = controller.loadPresets(bean, bean.getJFRunnable());
        // No presets file exists yet, so only the default preset is loaded.
        assertEquals(1, presets.size());
        // Built from the default's parameters; only instrument and amount are set, so period is
        // expected to stay 14 after the reload.
        StrategyPreset fast = controller.createPreset("Fast", presets.get(0).getParameters());
        fast.getParameterBy("instrument").setValue(Instrument.GBPUSD);
        fast.getParameterBy("amount").setValue(0.5);

        controller.savePresets(bean, Arrays.asList(presets.get(0), fast));
        // A new controller instance reads the presets back, so the values come from the saved file
        // rather than from the controller that saved them.
        List<StrategyPreset> loaded = new StrategyPresetsController().loadPresets(bean, bean.getJFRunnable());

        assertEquals(2, loaded.size());
        // The default preset comes first and keeps the strategy's EURUSD, not the saved preset's
        // GBPUSD.
        assertEquals(IPresetsController.DEFAULT_PRESET_ID, loaded.get(0).getId());
        assertEquals(Instrument.EURUSD, loaded.get(0).getParameterBy("instrument").getValue());
        assertEquals(fast.getId(), loaded.get(1).getId());
        assertEquals("Fast", loaded.get(1).getName());
        assertEquals(Instrument.GBPUSD, loaded.get(1).getParameterBy("instrument").getValue());
        // A delta of 0 requires the amount to come back as exactly 0.5.
        assertEquals(0.5, (Double) loaded.get(1).getParameterBy("amount").getValue(), 0);
        assertEquals(14, loaded.get(1).getParameterBy("period").getValue());
    }

    @Test
    public void missingOrUnreadableValuesKeepTheDefault() throws Exception {
        StrategyNewBean bean = bean();
        // The file holds one preset with id old and name Old and a period written as text that is
        // not an int; instrument and amount are absent.
        Files.write(new File(bean.getPresetsFilePath()).toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<!DOCTYPE properties SYSTEM \"http://java.sun.com/dtd/properties.dtd\">\n<properties>\n"
                + "<entry key=\"preset.0.id\">old</entry>\n<entry key=\"preset.0.name\">Old</entry>\n"
                + "<entry key=\"preset.0.param.period\">fourteen</entry>\n</properties>\n").getBytes(StandardCharsets.UTF_8));

        List<StrategyPreset> loaded = new StrategyPresetsController().loadPresets(bean, bean.getJFRunnable());

        // The handwritten preset loads after the default, so it is second.
        assertEquals(2, loaded.size());
        assertEquals("Old", loaded.get(1).getName());
        // The unreadable period and the absent instrument both take the default's values, 14 and
        // EURUSD.
        assertEquals(14, loaded.get(1).getParameterBy("period").getValue());
        assertEquals(Instrument.EURUSD, loaded.get(1).getParameterBy("instrument").getValue());
    }
}
