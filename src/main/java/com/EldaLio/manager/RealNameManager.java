/*
 * Process-wide singleton that shows the real-name dialog and remembers, in memory, which uids have
 * passed it. showRealNamePage builds the dialog from layout and view ids looked up by name. A
 * submit with both fields filled adds the current user's uid to the set, and LSDK.isReal later
 * answers from that set.
 */
package com.EldaLio.manager;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.EldaLio.common.IRealNameCallbackAdapter;
import com.EldaLio.remote.bean.LoginDao;
import com.EldaLio.tools.ResourceUtils;
import com.EldaLio.user.UserManager;
import com.EldaLio.utils.ToastUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 类说明：实名认证页面，记录已认证的用户
 */
public class RealNameManager {
    private static final RealNameManager instance = new RealNameManager();
    /**
     * Held only in this instance, so a verification lasts for the life of the process.
     */
    private final Set<String> verifiedUids = new HashSet<>();

    public static RealNameManager getInstance() {
        return instance;
    }

    public boolean isVerified(String uid) {
        return verifiedUids.contains(uid);
    }

    public void showRealNamePage(final Activity activity, final IRealNameCallbackAdapter adapter) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(ResourceUtils.getLayoutId(activity, "l_real_name"));
        final EditText nameEdit = dialog.findViewById(ResourceUtils.getId(activity, "l_real_name_name"));
        final EditText idCardEdit = dialog.findViewById(ResourceUtils.getId(activity, "l_real_name_id_card"));
        dialog.findViewById(ResourceUtils.getId(activity, "l_real_name_submit")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and leaves the dialog open for another try.
                if (TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(idCardEdit.getText())) {
                    ToastUtil.toastMsg(activity, "请填写姓名和身份证号");
                    return;
                }
                // The uid comes from UserManager at submit time, not from when the page opened.
                LoginDao user = UserManager.getInstance().getUser();
                String uid = user != null ? user.getUid() : null;
                verifiedUids.add(uid);
                dialog.dismiss();
                if (adapter != null) {
                    adapter.realName(uid, 1);
                }
            }
        });
        dialog.show();
    }
}
