/*
 * Checks the whole start path in one run: building the example activity must bring up the plugin
 * application and have the tracker switch on debug mode before it initialises.
 */
package com.zenvovel.asdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenvovel.asdk.example.ExampleGameActivity;
import com.zenvovel.asdk.plugins.core.PluginApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start, which is also the README's example run: it prints what the SDK logged. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsThroughTheManifestAndLoadsTheConfiguredPlugins() throws Exception {
        TestSupport.startServer();
        // setup drives create, start and resume through both plugin managers, then destroy ends
        // the activity, all before the logs are read.
        Robolectric.buildActivity(ExampleGameActivity.class).setup().destroy();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only printed for reading; the assertions read the Tracking tag again through
            // TestSupport.
            System.out.println(item.tag + ": " + item.msg);
        }
        assertTrue(RuntimeEnvironment.getApplication() instanceof PluginApplication);
        assertEquals("setDebugMode[true]", TestSupport.trackingCalls().get(0));
        assertEquals("initWithKeyAndChannelId[demo_reyun_app_key, default]", TestSupport.trackingCalls().get(1));
    }
}
