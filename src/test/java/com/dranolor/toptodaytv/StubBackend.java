package com.dranolor.toptodaytv;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * The host's part for the tests: one stand-in server for the whole test JVM (the app reads its
 * address once, when RequestNewApi loads), the media it serves made known to Robolectric's
 * MediaPlayer, and a main looper run until the network answers are in.
 */
public final class StubBackend {
    private static String baseUrl;

    private StubBackend() {
    }

    public static synchronized String start() {
        baseUrl = System.getProperty("toptodaytv.server");
        if (baseUrl == null) {
            try {
                baseUrl = StubServer.start(0).baseUrl();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("toptodaytv.server", baseUrl);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(baseUrl + "media/audio.wav"),
                new ShadowMediaPlayer.MediaInfo(600_000, 0));
        return baseUrl;
    }

    /** Runs the main looper until the app's requests are answered and their results shown. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
