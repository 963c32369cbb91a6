/*
 * Declares the shop backend's HTTP endpoints as a Retrofit interface. RetrofitClient builds a live
 * implementation of it, and BasePresenter holds one shared instance. Every method returns an
 * RxJava2 Observable of HttpResult, so a request is sent only on subscription, and each new
 * subscription sends it again. Relative paths resolve against the base URL chosen in
 * RetrofitClient, while uploadFile takes its target from the @Url argument and sends each
 * MultipartBody.Part as one part. markMessageRead is the only form-encoded POST; every other call
 * puts its arguments in the query string, where Retrofit omits a @Query whose value is null.
 */
package app.api;

import com.zaldavan.mall.http.converter.HttpResult;
import com.zaldavan.mall.model.entity.AdModel;
import com.zaldavan.mall.model.entity.CodeModel;
import com.zaldavan.mall.model.entity.CustomerModel;
import com.zaldavan.mall.model.entity.GoodDetailModel;
import com.zaldavan.mall.model.entity.GoodModel;
import com.zaldavan.mall.model.entity.GrowIncom;
import com.zaldavan.mall.model.entity.HeadEntity;
import com.zaldavan.mall.model.entity.HomeModel;
import com.zaldavan.mall.model.entity.IncomeDetail;
import com.zaldavan.mall.model.entity.LoginModel;
import com.zaldavan.mall.model.entity.MessageModel;
import com.zaldavan.mall.model.entity.OrderId;
import com.zaldavan.mall.model.entity.OrderListModel;
import com.zaldavan.mall.model.entity.OrderModel;
import com.zaldavan.mall.model.entity.ParterIncom;
import com.zaldavan.mall.model.entity.RedPacketModel;
import com.zaldavan.mall.model.entity.ScheduleModel;
import com.zaldavan.mall.model.entity.StartBean;
import com.zaldavan.mall.model.entity.TGuangEntity;
import com.zaldavan.mall.model.entity.TeamModel;
import com.zaldavan.mall.model.entity.VersionModel;
import com.zaldavan.mall.model.entity.WXEntity;
import com.zaldavan.mall.model.entity.WithDrawInfoModel;
import com.zaldavan.mall.model.entity.XieYiModel;
import com.zaldavan.mall.widgets.jdcity.ProvinceEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * api 接口
 * 接口请求方式,是 get 还是 post
 * 用户输入的数据类型决定了请求的参数类型
 * 后台的返回数据类型
 */
public interface ApiService {

    /**
     * 获取推广人收益
     */
    @GET("api/gain/partner_gain")
    Observable<HttpResult<ParterIncom>> getPartnerIncome();

    /**
     * The int client is written into the query as its decimal text. phone, vertify_code and
     * invite_code travel as plain query parameters, and a null invite_code is left out of the URL
     * rather than sent empty.
     */
    @GET("api/sign/login")
    Observable<HttpResult<LoginModel>> login(@Query("client") int client,
                                     @Query("phone") String phone,
                                     @Query("vertify_code") String vertify_code,
                                     @Query("invite_code") String invite_code);

    /**
     * 获取收益详情
     */
    @GET("api/gain/gain_detail")
    Observable<HttpResult<IncomeDetail>> getIncomeDetail(@Query("type") String type);


    /**
     * Both type and page are strings, so callers format the page number themselves; the reply is a
     * list, not a single object.
     */
    @GET("api/team/direct")
    Observable<HttpResult<List<TeamModel>>> getDirectTeam(@Query("type") String type,
                                                  @Query("page") String page);


    /**
     * 搜索商品
     */
    @GET("api/goods/lists")
    Observable<HttpResult<GoodModel>> getGoodsList(@Query("cat") String cat,
                                           @Query("keyword") String keyword,
                                           @Query("page") String page);

    /**
     * confirmOrder takes the same goods_id and num but returns an OrderModel, while this call adds
     * address_id and pay_way and returns only an OrderId.
     */
    @GET("api/order/create_order")
    Observable<HttpResult<OrderId>> createOrder(@Query("goods_id") String goods_id,
                                        @Query("num") String num,
                                        @Query("address_id") String address_id,
                                        @Query("pay_way") String pay_way);


    /**
     * All five withdrawal values go in the query string, and the data part of the reply is typed
     * only as Object.
     */
    @GET("api/gain/withdraw")
    Observable<HttpResult<Object>> withdraw(@Query("type") String type,
                                    @Query("platform") String platform,
                                    @Query("account") String account,
                                    @Query("name") String name,
                                    @Query("amount") String amount);

    /**
     * Takes the same seven fields that editAddress takes after its leading address_id, so argument
     * lists shared between the two must shift by one.
     */
    @GET("api/home/add_address")
    Observable<HttpResult<Object>> addAddress(@Query("phone") String phone,
                                      @Query("contact") String contact,
                                      @Query("province") String province,
                                      @Query("city") String city,
                                      @Query("country") String country,
                                      @Query("address") String address,
                                      @Query("is_default") String is_default);


    @GET("api/home/edit_address")
    Observable<HttpResult<Object>> editAddress(@Query("address_id") String address_id,
                                       @Query("phone") String phone,
                                       @Query("contact") String contact,
                                       @Query("province") String province,
                                       @Query("city") String city,
                                       @Query("country") String country,
                                       @Query("address") String address,
                                       @Query("is_default") String is_default);


    /**
     *上传头像
     */
    @Multipart
    @POST
    Observable<HttpResult<HeadEntity>> uploadFile(@Url String url, @Part List<MultipartBody.Part> parts);

    /**
     * Reads api/home but is typed with LoginModel, unlike getHome, which reads api and is typed
     * with HomeModel.
     */
    @GET("api/home")
    Observable<HttpResult<LoginModel>> getHomeData();

    @GET("api/gain/get_redpacket")
    Observable<HttpResult<RedPacketModel>> getRedPacket(@Query("packetid") String packetid);

    @GET("api/order/confirm")
    Observable<HttpResult<OrderModel>> confirmOrder(@Query("goods_id") String goods_id,
                                            @Query("num") String num);

    /**
     * head is sent here as a plain string; image bytes go through the multipart uploadFile, which
     * returns a HeadEntity.
     */
    @GET("api/home/edit_user")
    Observable<HttpResult<Object>> editUser(@Query("name") String name,
                                          @Query("phone") String phone,
                                          @Query("head") String head,
                                          @Query("code") String code);

    @GET("api/sign/zcfw_ystk")
    Observable<HttpResult<XieYiModel>> getPrivacyPolicy();

    @GET("api/order/confirm_receipt")
    Observable<HttpResult<Object>> confirmReceipt(@Query("order_id") String order_id);


    /**
     * The caller supplies spbill_create_ip together with order_id, and the reply is parsed into
     * WXEntity.
     */
    @GET("api/pay/wx_pay")
    Observable<HttpResult<WXEntity>> wxPay(@Query("spbill_create_ip") String spbill_create_ip,
                                   @Query("order_id") String order_id);


    @GET("api/gain/grow_gain")
    Observable<HttpResult<GrowIncom>> getGrowIncome();

    /**
     * Takes a pid and returns ProvinceEntity elements, the same element type getProvinces returns.
     */
    @GET("api/home/child_city")
    Observable<HttpResult<List<ProvinceEntity>>> getChildCities(@Query("pid") String pid);

    @GET("api/home/get_queen")
    Observable<HttpResult<Object>> getQueen();

    @GET("api/ad/ad")
    Observable<HttpResult<AdModel>> getAd(@Query("platform") String platform);

    /**
     * user/extend, app/start and app/message sit outside the api/ prefix but still resolve against
     * the same base URL.
     */
    @GET("user/extend")
    Observable<HttpResult<TGuangEntity>> getExtend();

    @GET("api/sign/vertify_code")
    Observable<HttpResult<CodeModel>> getVerifyCode(@Query("phone") String phone);

    @GET("api/order/user_devote")
    Observable<HttpResult<Object>> getUserDevote();

    /**
     * id is the only key, and the reply is a GoodDetailModel, distinct from the GoodModel of
     * getGoodsList.
     */
    @GET("api/goods/show")
    Observable<HttpResult<GoodDetailModel>> getGoodsDetail(@Query("id") String id);

    @GET("api/gain/withdraw_amount")
    Observable<HttpResult<WithDrawInfoModel>> getWithdrawInfo();

    /**
     * 标记消息为已读
     */
    @FormUrlEncoded
    @POST("app/message")
    Observable<HttpResult<Object>> markMessageRead(@Field("message_id") String message_id);


    @GET("api/user/level_schedule")
    Observable<HttpResult<ScheduleModel>> getLevelSchedule();


    /**
     * Takes no paging or filter parameters, unlike getDirectTeam and getGoodsList.
     */
    @GET("api/order/order_list")
    Observable<HttpResult<List<OrderListModel>>> getOrderList();

    /**
     * getNotices and getHelp both parse into List<MessageModel>, so one element type serves both
     * endpoints.
     */
    @GET("api/home/notice")
    Observable<HttpResult<List<MessageModel>>> getNotices();

    @GET("api/home/province_list")
    Observable<HttpResult<List<ProvinceEntity>>> getProvinces();

    @GET("api/user/custom")
    Observable<HttpResult<CustomerModel>> getCustomer();

    @GET("api")
    Observable<HttpResult<HomeModel>> getHome();

    /**
     * Address entries reuse the class nested in OrderModel rather than a separate address type.
     */
    @GET("api/home/address_list")
    Observable<HttpResult<List<OrderModel.Default>>> getAddressList();

    @GET("api/home/help")
    Observable<HttpResult<List<MessageModel>>> getHelp();


    @GET("api/sign/new_version")
    Observable<HttpResult<VersionModel>> version();

    /***
     * 开机广告
     */
    @GET("app/start")
    Observable<HttpResult<StartBean>> start();


}
