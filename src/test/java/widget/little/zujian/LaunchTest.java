/*
 * Robolectric tests of the start path: the agreement gate on StartActivity, the hand-off to
 * LauncherActivity, and LauncherActivity's wait for the config answer before it starts
 * MainActivity. Each test starts the config server on port 18765 from the stub file and resets
 * AdConfig.adClosed. Answers are swapped per test with server.put under CONFIG_KEY. mainStartedBy
 * polls the looper until the launcher has started something and checks that it is MainActivity.
 */
package widget.little.zujian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import configserver.ConfigServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widget.little.zujian.activty.LauncherActivity;
import widget.little.zujian.activty.StartActivity;
import widget.little.zujian.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Key whose stored answer server.put replaces, which changes what the config request gets
     * back.
     */
    private static final String CONFIG_KEY = "widget.little.zujian.config";
    private ConfigServer server;

    @Before
    public void setUp() throws Exception {
        server = ConfigServer.start(18765, Paths.get("stubs/configserver/config.json"));
        // AdConfig holds static state, so a true left over from an earlier test would hide whether
        // this test sets it.
        AdConfig.adClosed = false;
    }

    private static Intent mainStartedBy(Activity launcher) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The one-element array keeps the intent the lambda polled, because getNextStartedActivity
        // removes it from the queue. Polling is needed because the start follows work that
        // finishes off the main thread.
        Screens.idleUntil(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void firstStartAsksForAgreementThenOpensTheTabs() throws Exception {
        StartActivity start = Screens.start(StartActivity.class);
        // A fresh Robolectric run has no stored agreement, so the dialog is showing. Agreeing must
        // make StartActivity start the launcher and finish.
        Screens.clickInDialog("同意");
        Intent launch = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // The launcher is built with the exact intent StartActivity sent, and MainActivity with
        // the one the launcher sent, so the real hand-offs are followed, ending on three tabs.
        MainActivity main = Screens.start(MainActivity.class, mainStartedBy(Screens.start(LauncherActivity.class, launch)));
        assertEquals(3, main.tabSegment.getTabCount());

        // A second StartActivity in the same run finds the stored agreement and goes straight on
        // to the launcher.
        Screens.assertStarted(Screens.start(StartActivity.class), LauncherActivity.class);
    }

    @Test
    public void refusingTheAgreementCloses() {
        StartActivity start = Screens.start(StartActivity.class);
        Screens.clickInDialog("不同意");
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void configAnswerClosesAdsForTheChannelAndSetsItsIntervals() throws Exception {
        // Two answers and their expected outcomes. First, closeAd -1 with vacation 1, status 1 and
        // a 1.5 channel entry must close ads with both intervals at 3. Then closeAd 1 with
        // vacation 0 and a 5 entry must close ads with intervals 5 and 8.
        server.put(CONFIG_KEY, "{\"code\":200,\"closeAd\":-1,\"vacation\":1,\"obj\":{\"status\":\"1\",\"huawei\":\"1.5\"}}");
        mainStartedBy(Screens.start(LauncherActivity.class));
        assertTrue(AdConfig.adClosed);
        assertEquals(3, AdConfig.firstAdInterval);
        assertEquals(3, AdConfig.secondAdInterval);

        server.put(CONFIG_KEY, "{\"code\":200,\"closeAd\":1,\"vacation\":0,\"obj\":{\"status\":\"1\",\"meizu\":\"5\"}}");
        mainStartedBy(Screens.start(LauncherActivity.class));
        assertTrue(AdConfig.adClosed);
        assertEquals(5, AdConfig.firstAdInterval);
        assertEquals(8, AdConfig.secondAdInterval);
    }

    @Test
    public void anUnansweredConfigIsRetriedAndTheAppGoesOn() throws Exception {
        // The stub server is stopped and a raw socket takes its port. The socket counts each
        // connection and closes it without answering, so every config attempt gets no reply.
        server.stop();
        AtomicInteger tries = new AtomicInteger();
        // The socket is bound to loopback with a backlog of 50. Closing it at the end of the try
        // block makes accept throw, which ends the counting thread.
        try (ServerSocket silent = new ServerSocket(18765, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                while (true) {
                    try (Socket socket = silent.accept()) {
                        tries.incrementAndGet();
                    } catch (IOException closed) {
                        return;
                    }
                }
            }).start();
            mainStartedBy(Screens.start(LauncherActivity.class));
        }
        // Exactly three connections are expected: the launcher tries three times in all and still
        // goes on to MainActivity.
        assertEquals(3, tries.get());
    }
}
