package com.dranolor.toptodaytv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dranolor.toptodaytv.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.security.Permission;

import stubserver.StubServer;

/**
 * The host's part for the tests: one stand-in server for the whole test JVM (the app reads its
 * address once, when RequestNewApi loads), its media made known to Robolectric's MediaPlayer, a
 * main looper run until the network answers are in, and a trap for the app's System.exit.
 */
public final class StubBackend {
    public static final String MEMBER = "13800000001";
    public static final String NON_MEMBER = "13800000002";
    static StubServer server;

    private StubBackend() {
    }

    public static synchronized String start() {
        if (server == null) {
            if (System.getProperty("toptodaytv.server") != null) {
                throw new IllegalStateException("the stand-in server was started in another sandbox");
            }
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("toptodaytv.server", server.baseUrl());
        }
        answerRequests(null);
        playable(media("audio.mp3"));
        for (com.google.gson.JsonElement audio : server.data().getAsJsonArray("audios")) {
            playable(server.baseUrl() + audio.getAsJsonObject().get("file").getAsString());
        }
        return server.baseUrl();
    }

    /**
     * Ends the app's requests with answer (a failure, or a reply without data) instead of the
     * server's; null lets them reach the server again.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void answerRequests(io.reactivex.Observable answer) {
        io.reactivex.plugins.RxJavaPlugins.setOnObservableAssembly(answer == null ? null : o -> answer);
    }

    /** How many times the app has asked the server for path. */
    public static int askedCount(String path) {
        int count = 0;
        for (String request : server.asked()) {
            if (request.startsWith(path)) {
                count++;
            }
        }
        return count;
    }

    /** Makes a media URL known to Robolectric's MediaPlayer: ten minutes long. */
    public static void playable(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    public static String media(String name) {
        return server.baseUrl() + "media/" + name;
    }

    /**
     * Runs the main looper until the app's requests are answered and their results shown: it
     * stops once neither the looper nor the server has had work for 600 ms (10 s at most).
     */
    public static void settle() {
        long start = System.currentTimeMillis();
        long quietSince = start;
        int answered = server.answered();
        while (System.currentTimeMillis() - quietSince < 600 && System.currentTimeMillis() - start < 10_000) {
            boolean busy = !shadowOf(android.os.Looper.getMainLooper()).isIdle();
            ShadowLooper.idleMainLooper();
            if (busy || server.answered() != answered) {
                answered = server.answered();
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Settles until the app has asked the server for a request starting with prefix (10 s at most). */
    public static String asked(String prefix) {
        long start = System.currentTimeMillis();
        do {
            for (String request : server.asked()) {
                if (request.startsWith(prefix)) {
                    return request;
                }
            }
            settle();
        } while (System.currentTimeMillis() - start < 10_000);
        throw new AssertionError("the app never asked for " + prefix);
    }

    public static HomeActivity open(String main) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("main", main)).setup().get();
        settle();
        return home;
    }

    /** Fills in and sends the app's own login form. */
    public static HomeActivity tryLogIn(String phone, String password) {
        HomeActivity login = open("login");
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        return login;
    }

    /**
     * Logs in through the app's own login screen and opens the account screen it leads to, which
     * stores the member state.
     */
    public static HomeActivity logIn(String phone) {
        HomeActivity login = tryLogIn(phone, MEMBER.equals(phone) ? "secret1" : "secret2");
        HomeActivity accountScreen = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        settle();
        return accountScreen;
    }

    /** Lays a list out on a TV-sized screen, so its rows exist to be clicked. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1920, 1080);
        return list;
    }

    /**
     * The browser's part of a QR page in the app's hidden WebView: the page is fetched from the
     * URL the app loaded, and the src of its qrcode image handed to the app's "js_obj".
     */
    public static void showQrPage(android.webkit.WebView webView) throws Exception {
        String url = shadowOf(webView).getLastLoadedUrl();
        String page;
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            page = in.useDelimiter("\\A").next();
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("id=\"qrcode\" src=\"([^\"]+)\"").matcher(page);
        if (!m.find()) {
            throw new AssertionError("no qrcode image on " + url);
        }
        Object js = shadowOf(webView).getJavascriptInterface("js_obj");
        java.lang.reflect.Method getImage = js.getClass().getMethod("getImage", String.class);
        getImage.setAccessible(true);
        getImage.invoke(js, m.group(1));
        settle();
    }

    /** Runs an action that ends the process with System.exit, stopping it there. */
    @SuppressWarnings("removal")
    public static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            return true;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
