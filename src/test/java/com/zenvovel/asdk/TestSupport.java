package com.zenvovel.asdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.server.StubSdkServer;

import java.net.BindException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLog;

/** Helpers of the tests: the stand-in server, waiting for the network, and the ReYun log. */
public class TestSupport {

    private static boolean started;

    /** Once per JVM: a test class in another sandbox may have started it already. */
    public static synchronized void startServer() throws Exception {
        try {
            if (!started) {
                StubSdkServer.start(URI.create(AppParamsHelper.getInstance().getServerUrl()).getPort());
            }
        } catch (BindException alreadyStarted) {
            // served by the other sandbox's server
        }
        started = true;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** What ReYun's stand-in logged, a call a line. */
    public static List<String> trackingCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracking")) {
            calls.add(item.msg);
        }
        return calls;
    }
}
