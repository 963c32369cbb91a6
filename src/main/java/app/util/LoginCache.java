/*
 * Writes login fields into the shared preference cache under the keys in KEYS; clear does the same
 * for every one of those keys.
 */
package app.util;

import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.constant.C;
import com.zaldavan.mall.model.entity.LoginModel;

/**
 * 登录信息缓存 (sp_* 键)
 */
public class LoginCache {

    /**
     * Order matters: saveLoginModel pairs values[i] with KEYS[i], so a key added here needs its
     * value at the same index.
     */
    public static final String[] KEYS = {C.Constant.SP_TOKEN, C.Constant.SP_USER_UID, C.Constant.SP_MID,
            C.Constant.SP_NAME, C.Constant.SP_USER_PHONE, C.Constant.SP_HEAD, C.Constant.SP_USER_INVITE_CODE,
            C.Constant.SP_GROW_DES, C.Constant.SP_INCOME_DES, C.Constant.SP_SCHEDULE_DES, C.Constant.SP_LAVE};

    /**
     * 字段为 null 的不写, 以免个人信息刷新(api/home)没带 token 时丢掉登录状态
     */
    public static void saveLoginModel(LoginModel model) {
        // The model's id fills both the user uid slot and the mid slot.
        String[] values = {model.getToken(), model.getId(), model.getId(), model.getName(), model.getPhone(),
                model.getHead(), model.getInvite_code(), model.getGrow_des(), model.getIncome_des(),
                model.getSchedule_des(), model.getLave()};
        for (int i = 0; i < KEYS.length; i++) {
            if (values[i] != null) {
                AppApplication.getSpCache().putString(KEYS[i], values[i]);
            }
        }
    }

    public static void clear() {
        for (String key : KEYS) {
            // Stores null under every login key rather than removing the keys.
            AppApplication.getSpCache().putString(key, null);
        }
    }
}
