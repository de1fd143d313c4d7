/*
 * Robolectric tests that drive the game-facing Lgame calls end to end against an embedded
 * SdkServer on a free local port. The server starts once per class with a shared secret and
 * per-game settings, and BASE_URL points at it before any request. Each test resets the SDK's
 * static state, makes calls, then pumps the main looper through await until listeners have
 * recorded the expected strings in events. Channel-side effects are checked through log lines
 * under the channel's tag and through dialogs and toasts captured by Robolectric shadows.
 */
package com.EldaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.EldaLio.common.ExtraDataInfo;
import com.EldaLio.common.IPaymentCallback;
import com.EldaLio.common.InitListener;
import com.EldaLio.common.Lgame;
import com.EldaLio.common.PaymentInfo;
import com.EldaLio.config.AppConfig;
import com.EldaLio.remote.retrofit.util.RetrofitUtil;
import com.EldaLio.tools.ResourceUtils;
import com.EldaLio.user.UserManager;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServer;

@RunWith(RobolectricTestRunner.class)
public class LgameTest {
    private static final String SECRET = AppConfig.SECRETTOKEN;
    private static HttpServer server;
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private final InitListener initListener = new InitListener() {
        @Override
        public void initSuccess(String msg) {
            events.add("init " + msg);
        }

        @Override
        public void fail(String errorMsg) {
            events.add("fail " + errorMsg);
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        Properties config = new Properties();
        config.setProperty("secret", SECRET);
        config.setProperty("1001.appKey", "key1001");
        config.setProperty("1001.fuseAppId", "6kw1001");
        config.setProperty("1001.phone", "400-000-0000");
        config.setProperty("1002.appKey", "key1002"); // no 6kwan appId: the 6kwan SDK refuses init
        // Port 0 lets the system pick a free port, which BASE_URL then uses; this has to happen
        // before RetrofitUtil builds its client.
        server = SdkServer.start(0, config);
        RetrofitUtil.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Lgame.onCreate(activity);
        // These statics outlive a single test, so each is reset: no init done, an empty appKey,
        // the real secret and no user.
        AppConfig.isInit = false;
        AppConfig.appKey = "";
        AppConfig.SECRETTOKEN = SECRET;
        UserManager.getInstance().setUser(null);
    }

    /**
     * Replies come back on io threads and are posted to the main looper, which Robolectric runs
     * only when idled, so this idles and sleeps up to 500 times, about five seconds, before
     * failing with the recorded events.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(events.toString(), condition.getAsBoolean());
    }

    /**
     * Init and login together; for game 1001 the server's user has uid 100001.
     */
    private void initAndLogin(String channelId) throws InterruptedException {
        Lgame.init(activity, "1001", channelId, initListener);
        Lgame.login(activity, (uid, token) -> events.add("login " + uid));
        await(() -> events.contains("login 100001"));
    }

    /**
     * Messages logged under the channel's tag; the tests count one line per payment or role report
     * that reaches the channel.
     */
    private List<String> standInLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HG6kwanSDK")) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static void click(Dialog dialog, String idName) {
        dialog.findViewById(ResourceUtils.getId(dialog.getContext(), idName)).performClick();
    }

    @Test
    public void initShowsWelcomeFillsConfigAndDeferredLoginTradesToken() throws Exception {
        // The welcome dialog is shown synchronously inside init, and login is issued before init
        // has completed.
        Lgame.init(activity, "1001", "150", initListener);
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        Lgame.login(activity, (uid, token) -> events.add("login " + uid + " " + !token.isEmpty()));
        await(() -> events.contains("login 100001 true"));
        // The init reply filled AppConfig: phone and appKey come from the server's settings for
        // game 1001, and channel 150 counts as fusion.
        assertTrue(events.contains("init success"));
        assertEquals("400-000-0000", AppConfig.phone);
        assertEquals("key1001", AppConfig.appKey);
        assertTrue(AppConfig.isFusion);
        assertEquals("100001", UserManager.getInstance().getUser().getUid());
        // Advancing the main looper by two seconds runs the welcome dialog's delayed dismiss.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(welcome.isShowing());

        // once initialised, a second login logs out and in again without reporting a logout
        Lgame.setUserListener(msg -> events.add(msg));
        Lgame.login(activity, (uid, token) -> events.add("again " + uid));
        await(() -> events.contains("again 100001"));
        assertFalse(events.contains("logout"));

        Lgame.logout(activity);
        await(() -> events.contains("logout"));
    }

    @Test
    public void welcomeCanBeTurnedOff() throws Exception {
        // Restored right after init because the flag is static and would hide the welcome page in
        // later tests.
        Lgame.setWelcome(false);
        Lgame.init(activity, "1001", "150", initListener);
        Lgame.setWelcome(true);
        assertNull(ShadowDialog.getLatestDialog());
        await(() -> AppConfig.isInit);
    }

    @Test
    public void initFailuresReachFailOrOfferRetry() throws Exception {
        // Game 9999 is unknown to the server: exactly one event, a fail carrying 404.
        Lgame.init(activity, "9999", "150", initListener);
        await(() -> events.size() == 1 && events.get(0).startsWith("fail") && events.get(0).contains("404"));

        // Game 1002 has no channel app id, so init ends in an AlertDialog asking whether to retry
        // rather than in fail.
        Lgame.init(activity, "1002", "150", initListener);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("是否重试"));
    }

    @Test
    public void failedLoginExchangeOffersRetryThatLogsIn() throws Exception {
        Lgame.init(activity, "1001", "150", initListener);
        await(() -> AppConfig.isInit);
        // A wrong secret breaks only the signature of the login exchange, since init already
        // succeeded with the right one.
        AppConfig.SECRETTOKEN = "wrong";
        Lgame.login(activity, (uid, token) -> events.add("login " + uid));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(retry).getMessage().toString().contains("403"));
        // The secret is restored before retry is pressed, so the repeated request signs correctly
        // and the login completes.
        AppConfig.SECRETTOKEN = SECRET;
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> events.contains("login 100001"));
    }

    @Test
    public void exitReachesStandInExit() throws Exception {
        Lgame.init(activity, "1001", "150", initListener);
        await(() -> AppConfig.isInit);
        // Checked without await: exit finishes the activity within the call.
        Lgame.exit(activity, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paymentNeedsLoginThenHandsOrderToStandIn() throws Exception {
        PaymentInfo order = new PaymentInfo();
        order.setAmount("6");
        order.setBalance("60");
        order.setProductId("p60");
        order.setSubject("60钻石");
        order.setRoleId("r1");
        order.setLevel("12");
        order.setServerId("s1");
        order.setOrderId("o1");
        // Before login the payment is refused with a toast and nothing reaches the channel log.
        Lgame.payment(activity, order);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(standInLog().isEmpty());

        initAndLogin("150");
        Lgame.setPaymentCallback(new IPaymentCallback() {
        });
        Lgame.payment(activity, order);
        String pay = standInLog().get(0);
        // Order fields map to channel keys: balance to coinNum, amount 6 to price 6.0, and the
        // order id to both extension and orderID.
        for (String value : new String[]{"coinNum=60", "productID=p60", "productName=60钻石", "price=6.0",
                "roleID=r1", "roleLevel=12", "serverID=s1", "extension=o1", "orderID=o1"}) {
            assertTrue(pay, pay.contains(value));
        }
    }

    @Test
    public void roleDataNeedsLoginAndMapsSceneToType() throws Exception {
        ExtraDataInfo data = new ExtraDataInfo();
        data.setScene_Id(ExtraDataInfo.LEVELUP);
        data.setRoleId("r1");
        data.setServerName("一区");
        Lgame.setExtraData(activity, data);
        assertTrue(standInLog().isEmpty());

        initAndLogin("150");
        Lgame.setExtraData(activity, data);
        String report = standInLog().get(0);
        // LEVELUP is reported as dataType=4, together with the user's uid and userName
        // guest100001.
        for (String value : new String[]{"dataType=4", "userID=100001", "userName=guest100001", "roleID=r1", "serverName=一区"}) {
            assertTrue(report, report.contains(value));
        }
        // NOVICEPROCESS produces no report, so the log still holds one line.
        data.setScene_Id(ExtraDataInfo.NOVICEPROCESS);
        Lgame.setExtraData(activity, data);
        assertEquals(1, standInLog().size());
    }

    @Test
    public void realNamePageVerifiesUserForIsReal() throws Exception {
        initAndLogin("150");
        Lgame.isReal(activity, isReal -> events.add("real " + isReal));
        Lgame.showRealNamePage(activity);
        // The page appears only after the main looper runs once.
        ShadowLooper.idleMainLooper();
        Dialog page = ShadowDialog.getLatestDialog();
        // An empty submit keeps the page open and shows a toast.
        click(page, "l_real_name_submit");
        assertEquals("请填写姓名和身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(ResourceUtils.getId(activity, "l_real_name_name"))).setText("张三");
        ((EditText) page.findViewById(ResourceUtils.getId(activity, "l_real_name_id_card"))).setText("110101199001011234");
        click(page, "l_real_name_submit");
        assertFalse(page.isShowing());
        // The first isReal, made before the page, answered false; this one answers true from
        // RealNameManager.
        Lgame.isReal(activity, isReal -> events.add("real " + isReal));
        assertEquals("real false", events.get(events.size() - 2));
        assertEquals("real true", events.get(events.size() - 1));

        // the channel's own real-name calls report the user's uid straight from FuseSDK
        Lgame.fetchRealNameStatus(activity, (uid, status) -> events.add(uid + " " + status));
        Lgame.showRealNamePage(activity, null, (uid, status) -> events.add(uid + " " + status));
        // Both channel calls report 0 even though the local page verified the user, so their
        // status is independent of that page.
        assertEquals(2, Collections.frequency(events, "100001 0"));
    }

    @Test
    public void shareNeedsLoginThenOpensShareSheet() throws Exception {
        // Sharing before login shows the login toast.
        Lgame.share(activity, opened -> events.add("share " + opened));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        initAndLogin("150");
        Lgame.share(activity, opened -> events.add("share " + opened));
        // After login a chooser intent is started and the callback gets true.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(events.contains("share true"));
    }

    @Test
    public void roleOutAndQueriesOfOtherChannel() throws Exception {
        // Another channel id, 7, is echoed back by getAgent after init and login.
        initAndLogin("7");
        assertEquals("7", Lgame.getAgent(activity));
        assertEquals("4.0", Lgame.getVersion());
        assertTrue(Lgame.getLoginState());
        // roleOut clears the user, so the login state turns false.
        Lgame.roleOut();
        assertFalse(Lgame.getLoginState());

        // An empty key yields the empty string and a toast asking for the parameter name.
        assertEquals("", Lgame.getFuseAgent(activity, ""));
        assertEquals("请传入要获取的参数名", ShadowToast.getTextOfLatestToast());
        Bundle metaData = new Bundle();
        metaData.putString("okFuseAgent", "fuse7");
        // Meta-data is put into the shadow package info, where getFuseAgent reads it through
        // PackageManager.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        // The one-argument form reads the okFuseAgent entry; a missing key gives the empty string.
        assertEquals("fuse7", Lgame.getFuseAgent(activity));
        assertEquals("", Lgame.getFuseAgent(activity, "missing"));

        Lgame.isBindPhone(activity, "7", () -> events.add("bound"));
        assertTrue(events.contains("bound"));
    }
}
