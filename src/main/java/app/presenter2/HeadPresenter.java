/*
 * Uploads an avatar file as a signed multipart request and, separately, edits user profile fields,
 * reporting results to a HeadView. The upload puts timestamp, uid, token and file name into a
 * sorted map and signs that map through AuthHelper. It then sends the same fields both as form
 * parts and in the query string. Both requests hide the loading indicator before any other view
 * call.
 */
package app.presenter2;

import app.http.subscriber.HttpResultSubscriber;
import app.mvp.view.HeadView;
import app.presenter.BasePresenter;
import app.util.AuthHelper;
import app.util.SchedulerTransformers;

import com.zaldavan.mall.model.entity.HeadEntity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

public class HeadPresenter extends BasePresenter<HeadView> {

    public void uploadHead(File avatarFile) {
        // The map is ordered by AuthHelper.StringComparator, so any walk over it during signing
        // follows that comparator's order rather than insertion order.
        TreeMap<String, String> treeMap = new TreeMap<>(new AuthHelper.StringComparator());
        treeMap.clear();
        // The key is spelled "tiestamp" here, in the form part and in the query parameter, so all
        // three must change together.
        treeMap.put("tiestamp", AuthHelper.getTimestamp());
        treeMap.put("uid", AuthHelper.getUserUid());
        treeMap.put("token", AuthHelper.getToken());
        // Only the file name is signed. The file bytes travel separately in requestBody.
        treeMap.put("head", avatarFile.getName());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        List parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", treeMap.get("token"))
                .addFormDataPart("tiestamp", treeMap.get("tiestamp"))
                .addFormDataPart("uid", treeMap.get("uid"))
                .addFormDataPart("head", treeMap.get("head"), requestBody)
                .addFormDataPart("sign", AuthHelper.sign(treeMap))
                .build().parts();

        // The query string repeats the form fields and adds a second sign value computed from the
        // same map.
        StringBuilder url = new StringBuilder("api/home/upload_head?");
        url.append("token").append("=").append(treeMap.get("token")).append("&");
        url.append("tiestamp").append("=").append(treeMap.get("tiestamp")).append("&");
        url.append("uid").append("=").append(treeMap.get("uid")).append("&");
        url.append("head").append("=").append(avatarFile.getName()).append("&");
        url.append("sign").append("=").append(AuthHelper.sign(treeMap));

        apiService.uploadFile(url.toString(), parts)
                .compose(SchedulerTransformers.<HeadEntity>getTransformer())
                .compose(this.<HeadEntity>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<HeadEntity>() {
                    @Override
                    public void onSuccess(HeadEntity entity, int code, String msg) {
                        getView().hideLoading();
                        // Unlike the other callbacks, this one does not check the response code.
                        // Any non-null entity is shown, and only a null entity goes to
                        // onHeadError.
                        if (null != entity)
                        {
                            getView().showHead(entity);
                        }else {
                            getView().onHeadError(code, msg);
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onHeadError(code, msg);
                    }
                });
    }

    /**
     * The values go to editUser as given. On code 1 the raw response object
     * goes to onSuccess.
     */
    public void editUser(String name, String phone, String head, String code) {
        apiService.editUser(name, phone, head, code)
                .compose(SchedulerTransformers.<Object>getTransformer())
                .compose(this.<Object>getView().getLifecycleTransformer())
                .subscribe(new HttpResultSubscriber<Object>() {

                    @Override
                    public void onError(String msg, int code) {
                        getView().hideLoading();
                        getView().onError(code, msg);
                    }

                    @Override
                    public void onSuccess(Object object, int code, String msg) {
                        getView().hideLoading();
                        if (code == 1) {
                            getView().onSuccess(object);
                        } else {
                            getView().onError(code, msg);
                        }
                    }
                });
    }
}
