/*
 * Runs the example game under Robolectric (the Android host here) against the SDK server
 * stand-in at -Dsdk.server (default http://127.0.0.1:8080/), printing every log line, until the
 * game has exited. Started by `mvn -Pexample test`; not one of the tests.
 */
package example;

import android.app.Activity;

import com.EldaLio.remote.retrofit.util.RetrofitUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() throws InterruptedException {
        RetrofitUtil.BASE_URL = System.getProperty("sdk.server", RetrofitUtil.BASE_URL);
        ShadowLog.stream = System.out;
        Activity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        for (int i = 0; i < 1000 && !game.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        System.out.println(game.isFinishing() ? "example: the game has exited" : "example: timed out");
    }
}
