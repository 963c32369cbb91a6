/*
 * Groups string keys, storage helpers and fixed values into static nested classes, read as
 * C.<Group>.<NAME>. Most members are compile-time constants. The exceptions are the mutable
 * TaskKey strings, the non-final WECHAT_APP_ID, Constant's instance fields and the ChannelAbout
 * strings computed at class load. The FilePath helpers that check SdCardUtils.isAvailable() show a
 * toast and return null when it fails, so callers must test for null.
 */
package com.zaldavan.mall.model.constant;

import android.os.Environment;

import com.zaldavan.mall.app.AppApplication;

import base.utils.common.AppUtils;
import base.utils.common.SdCardUtils;
import app.util.ToastUtils;

import java.io.File;

/**
 * 用于配置一些常量
 */
public class C {

    /**
     * Any lookup uses the string value, not the constant's name, so editing a value leaves entries
     * stored under the old value unreachable through these constants.
     */
    public static class SetCoreKey {

        public static final String SP_SET_CORE_CB_WIFI = "sp_set_core_cb_wifi";
        public static final String SP_SET_CORE_CB_NOTIFY = "sp_set_core_cb_notify";
        public static final String SP_SET_CORE_CB_DELETE_APK = "sp_set_core_cb_delete_apk";
    }


    public static class FilePath {
        /**
         * 获取系统照片路径
         */
        public static String getSystemGalleryPath() {
            // Joins the external storage root with a fixed suffix and checks no availability: a
            // root of /storage/emulated/0 yields /storage/emulated/0/DCIM/Camera/, and the
            // trailing slash lets a file name be appended directly.
            return Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        }

        /**
         * 获取项目下载目录
         */
        public static String getFilePath() {
            // Stays null unless the storage check passes.
            String absolutePath = null;
            if (SdCardUtils.isAvailable()) {
                // Uses the app-specific external Downloads directory reached through the
                // application instance, not a shared folder.
                absolutePath = AppApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            } else {
                // The toast is the only signal; the caller still receives null.
                ToastUtils.showAppToast("请插入Sdcard");
            }
            return absolutePath;
        }

        /**
         * 保存相片
         */
        public static File getPicturesDirectory() {
            if (SdCardUtils.isAvailable()) {
                // Same app-specific external area as getFilePath, but the Pictures subdirectory,
                // returned as a File.
                return AppApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            } else {
                ToastUtils.showAppToast("请插入Sdcard");
                return null;
            }
        }
    }

    /**
     * Names used as keys for Intent extras; the dialog keys cover title, content, text colour,
     * button labels, visibility flags and a web mode with a URL.
     */
    public static class IntentKey {

        public static final String INTENT_COMMON_KEY = "intent_common_key";
        public static final String INTENT_SPLASH = "splash";
        public static final String INTENT_DIALOG_CONTENT_SUB = "intent_dialog_content_sub";
        public static final String INTENT_DIALOG_TITLE = "intent_dialog_title";
        public static final String INTENT_DIALOG_EDIT_VISIABLE = "intent_dialog_edit_visiable";/*输入框是否可见*/
        public static final String INTENT_DIALOG_CANCEL = "intent_dialog_cancel";/*取消按钮*/
        public static final String INTENT_DIALOG_CANCEL_VISIABLE = "intent_dialog_cancel_visiable";/*取消按钮是否可见*/
        public static final String INTENT_DIALOG_CONFIRM = "intent_dialog_confirm";
        public static final String INTENT_DIALOG_CONTENT = "intent_dialog_content";
        public static final String INTENT_DIALOG_TEXT_COLOR = "intent_dialog_text_color";/*内容颜色*/
        public static final String INTENT_DIALOG_IS_WEB = "intent_dialog_is_web";
        public static final String INTENT_DIALOG_URL = "intent_dialog_url";
        public static final String FROM_TYPE = "intent_from";
        public static final String INTENT_COMMON_KEY2 = "intent_common_key1";
        public static final String INTENT_COMMON_KEY3 = "intent_common_key3";
        public static final String INTENT_COMMON_KEY4 = "intent_common_key4";
        public static final String INTENT_COMMON_KEY5 = "intent_common_key5";

    }
    public static class TaskKey {
        public static final String SP_TASK_SIGN_NUMBER = "sp_task_sign_number";
        public static final String SP_TASK_EXAMINE_NUMBER = "sp_task_examine_number";
        public static final String SP_TASK_GAME_NUMBER = "sp_task_game_number";
        public static final String SP_TASK_APP_NUMBER = "sp_task_app_number";
        public static final String SP_TASK_GOING_APP__NAME = "sp_task_going_app__name";
        public static final String SP_TASK_GOING_APP_PACKAGE_NAME = "sp_task_going_app_package_name";
        public static final String SP_TASK_GOING_APP_MONEY = "sp_task_going_app_money";
        public static final String SP_TASK_GOING_APP_TASK_ID = "sp_task_going_app_task_id";

        /**
         * Plain mutable statics: one value is shared by the whole process, any code can overwrite
         * it, and it is lost when the process ends.
         */
        public static String TASK_INSTALL_APP_PACKAGE_NAME= "";
        public static String TASK_INSTALL_APP_FILEPATH= "";

    }
    public static class Constant {
        /*存放用户toke*/
        public static final String SP_DXTOKEN = "sp_dxtoken";
        public static final String SP_DEVICE_ID = "sp_device_Id";
        public static final String SP_MID = "sp_mid";
        public static final String SP_AUTHORIZATION = "sp_authorization";
        public static final String SP_CACHE_NAME = "sp_cache_name";
        public static final String SP_APP_NAME = "sp_app_name";
        public static final String SP_APP_DESC = "sp_app_desc";
        public static final String SP_BIND_CODE = "sp_bind_code";
        public static final String SP_PACKET_NEW = "sp_packet_new";
        public static final String SP_NAME = "sp_name";
        public static final String SP_USER_INVITE_CODE = "sp_user_invite_code";
        public static final String SP_TOKEN = "sp_token";
        public static final String SP_LAVE = "sp_lave";
        public static final String SP_AD_NUM = "sp_ad_num";
        public static final String SP_AD_DATE = "sp_ad_date";
        public static final String SP_USER_TOP_ID = "sp_user_top_id";
        public static final String SP_PARTNER_LEVE = "sp_partner_leve";
        public static final String SP_USER_PID = "sp_user_pid";
        public static final String SP_USER_PHONE = "sp_user_phone";
        public static final String SP_USER_STATUS = "sp_user_status";
        public static final String SP_USER_UID = "sp_user_uid";
        public static final String SP_HEAD = "sp_head";
        public static final String SP_WECHAT_NO = "sp_wechat_no";
        public static final String SP_WECHAT_NAME = "sp_wechat_name";
        public static final String SP_SERVICE_QQ = "sp_service_qq";
        public static final String SP_SERVICE_EMAIL = "sp_service_email";
        /**
         * Computed in int arithmetic, then widened to long: 7 × 24 × 60 × 60 × 1000 = 604,800,000,
         * which fits in an int and is seven days in milliseconds.
         */
        public static final long TOKEN_OVER_TIME = 7 * 24 * 60 * 60 * 1000;
        public static final long TIME_OUT_CONNECT = 120000;
        public static final long TIME_OUT_READ = 120000;
        public static final long TIME_OUT_WRITE = 120000;
        /**
         * Not final, so it can be reassigned at runtime, and later readers see the new value.
         */
        public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

        //成长页面
        public static final String SP_GROW_SCHEDULE = "sp_grow_schedule";
        public static final String SP_GROW_LEVEL = "sp_grow_level";
        public static final String SP_GROW_DES = "sp_grow_des";
        public static final String SP_INCOME_DES = "sp_income_des";
        public static final String SP_SCHEDULE_DES = "sp_schedule_des";

        //收益type
        public static final String TYPE_GROW = "type_grow";
        public static final String TYPE_TEAM = "type_team";

        /**
         * Instance fields in an otherwise static holder: each new C.Constant() gets its own
         * copies. Their names match fields of LoginModel.
         */
        public String income_des;
        public String schedule_des;
        public String remain;
    }

    public static class ChannelAbout {
        /**
         * These strings call AppUtils.getChannelSuffix(), so they are not compile-time constants.
         * They are computed once when ChannelAbout is first initialised, and later changes to the
         * suffix do not reach them.
         */
        public static final String CHANNEL_NAME = "channel_name_" + AppUtils.getChannelSuffix(); // 通知渠道名称
        public static final String CHANNEL_DESCRIPTION = "channel_description_" + AppUtils.getChannelSuffix(); // 通知渠道描述
        public static final String CHANNEL_ID = "channel_id_" + AppUtils.getChannelSuffix(); // 通知渠道id
        public static final String CONTENT_TITLE = "享赚运行中"; // 通知栏内容
        /**
         * A compile-time int constant, inlined into code that reads it, unlike the channel strings
         * above.
         */
        public static final int NOTIFICATION_ID = 566124;// 通知id

    }
}
