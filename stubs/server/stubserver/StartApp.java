/*
 * The command that starts the app here (the host's part, not the app's): it starts the stand-in
 * server on a free loopback port, points the app at it, launches MainActivity (the manifest's
 * launcher, through its real Application) in Robolectric, lets the main looper and the network
 * answers settle, and prints what the screen shows. Not a test: run it as the README says.
 */
package stubserver;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolor.toptodaytv.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class StartApp {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("toptodaytv.server", StubServer.start(0).baseUrl());
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {

        @Test
        public void show() throws InterruptedException {
            String base = System.getProperty("toptodaytv.server");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "media/audio.mp3"),
                    new ShadowMediaPlayer.MediaInfo(600_000, 0));
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
            ShadowLooper.idleMainLooper();
            print(activity.getWindow().getDecorView(), "");
        }

        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println(indent + ((TextView) view).getText());
            }
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
                System.out.println(indent + "[list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
            }
            if (view instanceof ViewPager) {
                System.out.println(indent + "[page " + ((ViewPager) view).getCurrentItem() + "]");
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
