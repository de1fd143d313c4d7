/*
 * Robolectric tests that drive SDK helpers on a plain Activity created fresh before each test and
 * read the results back through shadows. The helpers are Lgame's QQ-group and WeChat links,
 * GiftBagAdapter's row binding and click listener, BaseMessageContentObserver's dependence on its
 * host view, and the Lgame lifecycle calls that reach FuseSDK. The checks use the latest toast,
 * the next started intent and the log lines under one tag.
 */
package com.EldaLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.EldaLio.common.BaseMessageContentObserver;
import com.EldaLio.common.Lgame;
import com.EldaLio.data.entity.GiftBagInfo;
import com.EldaLio.module.user.fragment.giftBag.adapter.GiftBagAdapter;
import com.EldaLio.remote.bean.LoginDao;
import com.EldaLio.sdk.FuseSDK;
import com.EldaLio.sdk.LSDK;
import com.EldaLio.tools.ResourceUtils;
import com.EldaLio.ui.MessageObserverHost;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume and makes the activity visible, so a view set as
        // its content is attached to a window in the observer test.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void qqGroupOpensJoinPageForKeyOrToastsWithoutKey() {
        // An empty key must stop at a toast. A real key must then start an ACTION_VIEW intent
        // whose URI ends with the URL-encoded "k=abc123".
        Lgame.addQGroup(activity, "");
        assertEquals("未传入QQ群组Key，请联系技术", ShadowToast.getTextOfLatestToast());
        Lgame.addQGroup(activity, "abc123");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("k%3Dabc123"));
    }

    @Test
    public void wxPublicAccountSaysWeChatIsMissing() {
        // Before the call, LSDK is sent a signed-in user under code 1001. The test then expects
        // the missing-WeChat toast and no started activity, since WeChat is not installed in
        // Robolectric's package manager.
        LSDK.getInstance().send(1001, new Gson().fromJson("{\"uid\":\"u1\",\"token\":\"t1\"}", LoginDao.class));
        Lgame.wxPublicAccount(activity);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void giftBagRowsShowGiftsAndOperateHandsOnThatRowsGift() {
        List<GiftBagInfo> gifts = Arrays.asList(new GiftBagInfo("新手礼包", "金币x100", "2027-01-01"),
                new GiftBagInfo("VIP礼包", "钻石x10", "2027-02-01"));
        GiftBagAdapter adapter = new GiftBagAdapter(gifts);
        List<GiftBagInfo> clicked = new ArrayList<>();
        // clicked::add fits as the listener, so each click hands over exactly one GiftBagInfo.
        adapter.setListener(clicked::add);
        ViewGroup parent = new FrameLayout(activity);
        // Row 0 is built fresh and then passed back as the convertView for position 1. The
        // assertions therefore check that a reused row is rebound to the second gift, and that its
        // operate button reports that gift rather than the first.
        View row = adapter.getView(0, null, parent);
        row = adapter.getView(1, row, parent);
        assertEquals("VIP礼包", text(row, "l_item_gift_bag_name"));
        assertEquals("钻石x10", text(row, "l_item_gift_bag_description"));
        assertEquals("2027-02-01", text(row, "l_item_gift_bag_endTime"));
        row.findViewById(ResourceUtils.getId(activity, "l_item_gift_bag_operate")).performClick();
        assertEquals(1, clicked.size());
        assertSame(gifts.get(1), clicked.get(0));
    }

    /**
     * Finds the TextView by resource name through ResourceUtils.getId; an id that is not in the
     * row gives a NullPointerException on getText.
     */
    private String text(View row, String idName) {
        return ((TextView) row.findViewById(ResourceUtils.getId(activity, idName))).getText().toString();
    }

    @Test
    public void messageChangesReachObserverOnlyWhileHostViewIsAttached() {
        List<Boolean> changes = new ArrayList<>();
        View view = new View(activity);
        // The anonymous subclass records every selfChange that BaseMessageContentObserver passes
        // on to onMessageChange.
        BaseMessageContentObserver observer = new BaseMessageContentObserver(new Handler(Looper.getMainLooper()), new MessageObserverHost(view)) {
            @Override
            protected void onMessageChange(boolean selfChange) {
                changes.add(selfChange);
            }
        };
        // While the view is detached, onChange must not reach onMessageChange. After
        // setContentView attaches the view, the value true goes through. Removing the view
        // detaches it again, so the last change is dropped and the list stays at one entry.
        observer.onChange(false);
        assertTrue(changes.isEmpty());
        activity.setContentView(view);
        observer.onChange(true);
        assertEquals(Arrays.asList(true), changes);
        ((ViewGroup) view.getParent()).removeView(view);
        observer.onChange(false);
        assertEquals(1, changes.size());
    }

    @Test
    public void lifecycleHooksReachFuseSdk() {
        // onCreate must store the activity in LSDK's mActivity. The other calls are checked only
        // through FuseSDK's log.
        Lgame.onCreate(activity);
        assertSame(activity, LSDK.getInstance().mActivity);
        Lgame.onStart(activity);
        Lgame.onResume(activity);
        Lgame.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        Lgame.onRequestPermissionsResult(activity, 2, new String[0], new int[0]);
        // The log list under FuseSDK.TAG must equal the expected list in full and in call order,
        // so any extra line logged under that tag during these calls fails the test.
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FuseSDK.TAG)) {
            lines.add(item.msg);
        }
        assertEquals(Arrays.asList("onCreate: call...", "onStart: call ...", "onResume: call ...",
                "onActivityResult: call ...", "onRequestPermissionsResult: call ..."), lines);
    }
}
