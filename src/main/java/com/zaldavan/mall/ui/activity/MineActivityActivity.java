/*
 * Invite screen: it shows the user's avatar, nickname, phone and invite code from AppApplication's
 * shared-preferences cache, plus a QR code for an invite URL built from that code. The two share
 * rows render the llContent card to a new JPEG file and decode it back. They then load it into the
 * static ShareHelper (activity, image, listener, content) and share it as an image, one to WEIXIN
 * and one to WEIXIN_CIRCLE. Two text views copy the cached invite code to the clipboard.
 * onActivityResult and onDestroy pass the activity's lifecycle on to UMShareAPI so the share SDK
 * can report results and free its resources.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.app.AppApplication;
import com.zaldavan.mall.model.constant.C;
import com.zaldavan.mall.ui.base.ToolbarActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import lib.qrcode.base.encode.QrCodeUtils;
import app.util.ToastUtils;
import lib.mall.core.util.ScreenshotUtils;
import lib.core.common.util.ImageLoader;
import lib.mall.share.ShareHelper;
import lib.mall.share.ShareType;
import lib.common.util.ClipboardUtils;
import lib.common.util.BitmapHelper;
import lib.app.support.StringResources;

import java.io.File;

public class MineActivityActivity extends ToolbarActivity {
    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_user_phone)
    public TextView tvUserPhone;
    @BindView(R.id.iv_code)
    public ImageView ivCode;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.ll_wx)
    public LinearLayout llWx;
    @BindView(R.id.ll_friend)
    public LinearLayout llFriend;
    @BindView(R.id.ll_content)
    public FrameLayout llContent;
    @BindView(R.id.tv_copyxopy)
    public TextView tvCopyxopy;
    @BindView(R.id.ll_all)
    public NestedScrollView llAll;

    @Override
    public void initParams(Bundle extras) {
        setLayoutWithToolbar(R.layout.activity_mine_activity, 0);
    }

    @Override
    public void initView() {
        // The avatar is loaded from the cached "sp_head" value.
        ImageLoader.getInstance().load(AppApplication.getSpCache().getString("sp_head"), ivHeader);
        // Falls back to the default nickname text when "sp_name" is not cached.
        tvName.setText("我是 " + AppApplication.getSpCache().getString("sp_name", "昵称") + ",欢迎加入示例商城");
        // Shows "0000" when no phone is cached.
        tvUserPhone.setText(AppApplication.getSpCache().getString("sp_user_phone", "0000"));
        tvCode.setText(AppApplication.getSpCache().getString("sp_user_invite_code"));
        // The invite code is appended to the query string as it is, with no URL encoding.
        String url = "http://mall.example/user/invite?invite_code=" + AppApplication.getSpCache().getString("sp_user_invite_code");
        // Registers this activity with the static share helper before any share click can use it.
        ShareHelper.setActivity(this);
        // The round logo bitmap is what createQrCode gets as its icon argument.
        Bitmap icon = BitmapHelper.getBitmap(context, R.mipmap.round_logo);
        // Invite QR code with the app logo in the middle
        Bitmap bitmap = QrCodeUtils.createQrCode(url, 200, 200, icon);
        // If QR creation returns null, the ImageView keeps whatever image the layout gave it.
        if (bitmap != null) {
            ivCode.setImageBitmap(bitmap);
        }
        llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The file name comes from the current time in milliseconds, so each tap
                    // writes a new file in the app's file directory instead of overwriting the
                    // last one.
                    String localFile = C.FilePath.getFilePath() + File.separator + System.currentTimeMillis() + ".jpg";
                    // Renders the llContent card to the file, then decodeFile reads it back;
                    // decodeFile returns null when the file cannot be decoded.
                    ScreenshotUtils.saveView(MineActivityActivity.this, llContent, localFile);
                    Bitmap thumb = BitmapFactory.decodeFile(localFile);
                    UMShareListener umShareListener = new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.showAppToast(StringResources.format(R.string.share_success));
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // The toast shows the throwable's message, which may be null.
                            ToastUtils.showAppToast(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.showAppToast("分享取消");
                        }
                    };

                    // The same screenshot bitmap is both the shared image and the content
                    // thumbnail, with empty title and text.
                    ShareHelper.setImage(thumb);
                    ShareHelper.setListener(umShareListener);
                    ShareHelper.setContent(thumb, "", "", null);

                    // WEIXIN here versus WEIXIN_CIRCLE in the llFriend handler is the only
                    // difference between the two share handlers.
                    ShareHelper.share(SHARE_MEDIA.WEIXIN, ShareType.SHARE_TYPE_IMAGE);

                } catch (Exception e) {
                    // Any exception from writing the screenshot or setting up the share is logged
                    // and reported with a failure toast.
                    e.printStackTrace();
                    ToastUtils.showAppToast("分享失败");
                }

            }
        });
        llFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String localFile = C.FilePath.getFilePath() + File.separator + System.currentTimeMillis() + ".jpg";
                    ScreenshotUtils.saveView(MineActivityActivity.this, llContent, localFile);
                    Bitmap thumb = BitmapFactory.decodeFile(localFile);
                    UMShareListener umShareListener = new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            ToastUtils.showAppToast(StringResources.format(R.string.share_success));
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.showAppToast(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            ToastUtils.showAppToast("分享取消");
                        }
                    };

                    ShareHelper.setImage(thumb);
                    ShareHelper.setListener(umShareListener);
                    ShareHelper.setContent(thumb, "", "", null);

                    ShareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE, ShareType.SHARE_TYPE_IMAGE);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAppToast("分享失败");
                }

            }
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Copies the invite code from the cache rather than from tvCode's text.
                    ClipboardUtils.copyText(context, AppApplication.getSpCache().getString("sp_user_invite_code"));
                    ToastUtils.showAppToast("复制成功");
                } catch (Exception e) {
                    ToastUtils.showAppToast("复制失败");
                }
            }
        });
        tvCopyxopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A second tap target that copies the same cached invite code.
                    ClipboardUtils.copyText(context, AppApplication.getSpCache().getString("sp_user_invite_code"));
                    ToastUtils.showAppToast("复制成功");
                } catch (Exception e) {
                    ToastUtils.showAppToast("复制失败");
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the external share app to UMShareAPI so the SDK can deliver its
        // share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees UMShareAPI's resources for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }

    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, MineActivityActivity.class);
        if (bundle != null)
            starter.putExtras(bundle);
        context.startActivity(starter);
    }
}
