/*
 * Example: a small game Activity that does the host's part and no more. It calls the SDK as a game
 * would: onCreate, init, login, then a role report, a payment, logout and exit, and it shows a gift
 * bag list through GiftBagAdapter. Each result is logged under the tag "Game".
 */
package example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.EldaLio.common.ExtraDataInfo;
import com.EldaLio.common.IPaymentCallback;
import com.EldaLio.common.InitListener;
import com.EldaLio.common.Lgame;
import com.EldaLio.common.LoginListener;
import com.EldaLio.common.PaymentInfo;
import com.EldaLio.data.entity.GiftBagInfo;
import com.EldaLio.module.user.fragment.giftBag.adapter.GiftBagAdapter;

import java.util.Arrays;

public class ExampleGameActivity extends Activity {
    /**
     * Tag for every log line here; ExampleRun streams all log output to stdout.
     */
    static final String TAG = "Game";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Lgame.onCreate(this);

        ListView giftList = new ListView(this);
        // Two sample gift bags; the adapter's listener only logs the name of a gift that is taken.
        GiftBagAdapter adapter = new GiftBagAdapter(Arrays.asList(
                new GiftBagInfo("新手礼包", "金币x100", "2027-01-01"),
                new GiftBagInfo("VIP礼包", "钻石x10", "2027-02-01")));
        adapter.setListener(gift -> Log.i(TAG, "gift taken: " + gift.getName()));
        giftList.setAdapter(adapter);
        setContentView(giftList);

        // Any user message, such as the one logout produces, ends the game with exit; ExampleRun
        // stops polling once the activity is finishing.
        Lgame.setUserListener(msg -> {
            Log.i(TAG, "user listener: " + msg);
            Lgame.exit(this, null);
        });
        // IPaymentCallback declares no methods, so an empty anonymous class is enough.
        Lgame.setPaymentCallback(new IPaymentCallback() {
        });
        // Game id 1001 and channel 150, the same pair LgameTest uses with the server's settings
        // for game 1001.
        Lgame.init(this, "1001", "150", new InitListener() {
            @Override
            public void initSuccess(String msg) {
                Log.i(TAG, "init: " + msg);
            }

            @Override
            public void fail(String errorMsg) {
                Log.i(TAG, "init failed: " + errorMsg);
            }
        });
        // Login is requested without waiting for init; LgameTest shows that such a login still
        // completes once init has finished.
        Lgame.login(this, new LoginListener() {
            @Override
            public void loginSuccess(String uid, String token) {
                Log.i(TAG, "login: uid=" + uid + " token=" + token);
                // The role report, payment and logout run only after login has succeeded.
                playAndLeave();
            }
        });
    }

    private void playAndLeave() {
        ExtraDataInfo role = new ExtraDataInfo();
        role.setScene_Id(ExtraDataInfo.ENTERSERVER);
        role.setRoleId("r1");
        role.setRoleName("勇者");
        role.setLevel("1");
        role.setServerId("s1");
        role.setServerName("一区");
        Lgame.setExtraData(this, role);

        PaymentInfo order = new PaymentInfo();
        order.setAmount("6");
        order.setBalance("60");
        order.setProductId("p60");
        order.setSubject("60钻石");
        order.setRoleId("r1");
        order.setRoleName("勇者");
        order.setLevel("1");
        order.setServerId("s1");
        order.setServerName("一区");
        order.setVip("0");
        // The millisecond timestamp keeps order ids distinct between runs and uses only ASCII
        // characters.
        order.setOrderId("order" + System.currentTimeMillis());
        Lgame.payment(this, order);

        // Logout comes last: the user listener registered above then calls exit.
        Lgame.logout(this);
    }
}
