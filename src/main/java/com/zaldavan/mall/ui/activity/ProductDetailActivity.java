/*
 * Shows one product's detail screen. The key from the launching intent goes to
 * GoodDetailPresenter, and the reply arrives in showGoodDetail. That method stores the model, then
 * fills the image banner, a two-row discount table and the text fields, including rich content
 * rendered into tvMessage. initView only prepares views and click handlers, so nothing
 * product-specific is drawn until showGoodDetail runs. The banner, its adapter and the full-screen
 * image viewer all read the same bannerList, and the buy button forwards the same key to
 * ProductDetailPayActivity.
 */
package com.zaldavan.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.GoodDetailModel;
import com.zaldavan.mall.model.entity.HomeModel;
import com.zaldavan.mall.ui.base.BaseActivity;
import com.zaldavan.mall.widgets.AutoFitTextView;
import com.zaldavan.mall.widgets.banner.ImageTitleAdapter;
import com.deadline.statebutton.StateButton;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.presenter.BindPresenter;
import app.presenter2.GoodDetailPresenter;
import app.util.DecimalUtils;
import app.util.ImageLoaderAdapter;
import app.util.ToastUtils;
import app.mvp.view.GoodDetailView;
import d.l0.c.c_2;
import d.l0.c.f_2;
import d.l0.c.k.e_2;
import d.n.b.a0;
import d.n.b.j1;
import d.n.b.j_2;
import d.w.c.f.g_2;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 商品详情
 */
@BindPresenter(GoodDetailPresenter.class)
public class ProductDetailActivity extends BaseActivity<GoodDetailPresenter> implements GoodDetailView {


    @BindView(R.id.banner)
    public Banner banner;
    @BindView(R.id.tv_money)
    public TextView tvMoney;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_code)
    public AutoFitTextView tvCode;
    @BindView(R.id.tv_num)
    public AutoFitTextView tvNum;
    @BindView(R.id.tv_des)
    public TextView tvDes;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.tv_team_1)
    public TextView tvTeam1;
    @BindView(R.id.tv_team_2)
    public TextView tvTeam2;
    @BindView(R.id.contentView)
    public LinearLayout contentView;
    @BindView(R.id.btn_buy)
    public StateButton btnBuy;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Built in initBanner over bannerList itself, so entries appended to that list later are the
     * ones the banner shows.
     */
    public ImageTitleAdapter bannerAdapter;
    /**
     * Rows of the discount table: initTable adds the header list and then one value row, each nine
     * entries long.
     */
    public ArrayList<ArrayList<String>> tableRows = new ArrayList<>();
    public ArrayList<String> tableHeaders = new ArrayList<>();
    /**
     * Product key read from the extra "intent_common_key". It is null when the activity is started
     * without that extra, and then initData sends no request.
     */
    public String intentKey;
    /**
     * Null until showGoodDetail stores the presenter's result; initTable and bindProductData read
     * it without a null check and are only called after it is assigned.
     */
    public GoodDetailModel goodDetail;
    public List<HomeModel.Banner> bannerList = new ArrayList<>();

    @BindView(R.id.iv_img)
    public ImageView ivImg;

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        //动态设置banner宽高
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        // Width takes the value of a0.f(this), and height is 27/36 (three quarters) of it. The
        // multiplication comes before the integer division, e.g. 1080 × 27 / 36 = 810.
        linearParams.width = a0.f(this);
        linearParams.height = a0.f(this) * 27 / 36;
        banner.setLayoutParams(linearParams);

        bannerAdapter = new ImageTitleAdapter(bannerList);
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(new RectangleIndicator(context));
        banner.setOnBannerListener((data, position) -> {

        });
    }

    /**
     * 绑定数据
     */
    private void bindProductData() {
        // The currency sign is joined to the price before the whole string goes to
        // DecimalUtils.highlightPrice.
        tvMoney.setText(DecimalUtils.highlightPrice("￥" + goodDetail.getPrice()));
        tvTitle.setText(goodDetail.getName());
        tvCode.setText(j1.a(R.string.product_list_code, goodDetail.getCode()));
        tvDes.setText(goodDetail.getIntro());
        tvNum.setText(j1.a(R.string.product_list_num, goodDetail.getSale(), goodDetail.getStorage()));
        // These two lines use literal labels and the "元" unit around the model values instead of
        // string resources.
        tvTeam1.setText("基础提成：" + goodDetail.getBase_commission() + "元");
        tvTeam2.setText("平级/越级奖金：" + goodDetail.getLeapfrog() + "元");

        // f_2.a(context) runs before the f_2.j flag is set and before the chain that starts from
        // the product's getContent() and ends by passing tvMessage; onDestroy later passes this
        // activity to f_2.b.
        f_2.a(context);
        f_2.j = false;
        f_2.c(goodDetail.getContent())
                .a(true)
                .e(false)
                .a(c_2.b_2.fit_xy)
                .a(new e_2() {
                    @Override
                    public void a(c_2 richImage) {

                    }

                    @Override
                    public void b(c_2 richImage) {

                    }

                    @Override
                    public void a(c_2 richImage, int maximum, int progress) {

                    }

                    @Override
                    public void a(c_2 richImage, Exception error) {

                    }

                    // Images narrower than the screen are widened to the screen width (params[0])
                    // with their aspect ratio kept, while wider images are reported at their own
                    // size. Example: on a 1080 screen, a 540×300 image gives ratio 2.0 and becomes
                    // 1080×600; a 2000-wide image gives 0.54 and is left unchanged. imageHeight is
                    // an int, so the scaled height is truncated.
                    @Override
                    public void a(c_2 richImage, int imageWidth, int imageHeight, c_2.c_3 sizeCallback) {
                        int[] params = ScreenUtils.getScreenSize(context);
                        // 计算应缩放比例
                        float ratio = params[0] / (float) imageWidth;
                        if (ratio > 1) {
                            // 如果缩放值大于一，则表示升值
                            imageHeight *= ratio;
                            imageWidth = params[0];
                        }
                        sizeCallback.a(imageWidth, imageHeight);
                    }
                })
                .a(d.l0.c.b_2.none)
                .a(tvMessage);
    }


    /**
     * Copies the display's density, densityDpi, pixel width and pixel height into static fields of
     * d.z.a.b_2. It also stores the values b_2.b computes from the pixel width and height with the
     * application context. Being static, these fields hold whatever this method last wrote.
     */
    private void initScreenMetrics() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        d.z.a.b_2.c = dm.density;
        d.z.a.b_2.d = dm.densityDpi;
        d.z.a.b_2.a = dm.widthPixels;
        d.z.a.b_2.b = dm.heightPixels;
        d.z.a.b_2.e = d.z.a.b_2.b(getApplicationContext(), dm.widthPixels);
        d.z.a.b_2.f = d.z.a.b_2.b(getApplicationContext(), dm.heightPixels);
    }

    private void initTable() {
        // Clearing first keeps the header list at exactly nine entries, matching the nine values
        // of the data row below.
        tableHeaders.clear();
        tableHeaders.add("级别");
        tableHeaders.add("P0");
        tableHeaders.add("P1");
        tableHeaders.add("P2");
        tableHeaders.add("P3");
        tableHeaders.add("P4");
        tableHeaders.add("P5");
        tableHeaders.add("P6");
        tableHeaders.add("M1");
        ArrayList<String> tableDatas = new ArrayList<>();
        // The row label sits in column 0, so P0 to M1 line up under the same-named headers.
        tableDatas.add("折扣");
        tableDatas.add(goodDetail.getP0());
        tableDatas.add(goodDetail.getP1());
        tableDatas.add(goodDetail.getP2());
        tableDatas.add(goodDetail.getP3());
        tableDatas.add(goodDetail.getP4());
        tableDatas.add(goodDetail.getP5());
        tableDatas.add(goodDetail.getP6());
        tableDatas.add(goodDetail.getM1());
        tableRows.add(tableHeaders);
        tableRows.add(tableDatas);
        d.z.a.c_2 tableBuilder = new d.z.a.c_2(this, contentView, tableRows);
        tableBuilder
                .a(false)
                .b(true)
                .c(28)
                .e(28)
                .f(20)
                .d(60)
                .j(10)
                .b(R.color.white_f6)
                .i(R.color.font_text_black_454)
                .h(R.color.font_text_black_333)
                .a(4)
                .a("N/A")
                .g(R.color.white_f9)
                .g();
        // After the chain ends with g(), the object returned by e() has pull-to-refresh, clicks
        // and load-more turned off, so the table does not react to pulls, taps or paging.
        tableBuilder.e().setPullRefreshEnabled(false);
        tableBuilder.e().setClickable(false);
        tableBuilder.e().setLoadingMoreEnabled(false);
    }

    @Override
    public void initView() {
        // On API 21 and above, ivBack's top margin becomes the pixel value from j_2.a(context),
        // pushing the back icon down. Older versions keep the margin from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = j_2.a(context);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
            lp.topMargin = statusBarHeight;
            ivBack.setLayoutParams(lp);
        }
        initScreenMetrics();
        initBanner();


        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both null and empty keys are ignored here. Otherwise the key is passed under the
                // same "intent_common_key" name that initParams reads, so the pay screen gets the
                // same product key.
                if (TextUtils.isEmpty(intentKey)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("intent_common_key", intentKey);
                ProductDetailPayActivity.start(context, bundle);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // This replaces the empty listener set in initBanner. On a tap, each banner entry's image
        // is copied into a new list in bannerList order, so the tapped position refers to the same
        // entry there.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                List<Object> pictureList = new ArrayList<>();
                pictureList.clear();
                for (int i = 0; i < bannerList.size(); i++) {
                    pictureList.add(bannerList.get(i).getImg());
                }
                // ivImg, not the banner, is handed over as the source view for the viewer.
                showImageViewer(ivImg, position, pictureList);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy and passes this activity to f_2.b, the class that
        // bindProductData set up with f_2.a(context).
        f_2.b(this);
    }

    @Override
    public void onError(int code, String msg) {
        // The error code is ignored; only msg is shown.
        ToastUtils.showAppToast(msg);
    }

    @Override
    public void initParams(Bundle savedInstanceState) {
        // Setting the layout here means the ids looked up by ProductDetailActivity_ViewBinding
        // come from activity_product_detail.
        setContentView(R.layout.activity_product_detail);
        intentKey = getIntent().getStringExtra("intent_common_key");
    }

    @Override
    public void initData() {
        // Only a null key stops the request; then no loading indicator is shown and the screen
        // keeps its empty views.
        if (intentKey == null) {
            return;
        }
        showLoading();
        presenter.loadGoodDetail(intentKey);
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        // Extras are copied only for a non-null bundle; without them intentKey stays null and no
        // product is requested.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void showGoodDetail(GoodDetailModel bean) {
        // Assigned first because initTable and bindProductData, called below, both read
        // goodDetail.
        goodDetail = bean;

        // This appends to the same list instance the banner adapter was built on, and setDatas
        // shows it from the first image, as HomeFragment does. Repeated calls keep adding.
        for (int i = 0; i < bean.getImg().size(); i++) {
            // This local named banner hides the Banner field only inside the loop; the setDatas
            // call after it works on the view again.
            HomeModel.Banner banner = new HomeModel.Banner();
            banner.setImg(bean.getImg().get(i));
            bannerList.add(banner);
        }
        banner.setDatas(bannerList);

        //更新表格数据
        initTable();
        //设置其他数据
        bindProductData();
    }

    /**
     * 显示查看图片对话框
     *
     * @param imageView 原始缩略图
     * @param position 当前图片位置
     * @param pictureList 图片列表
     */
    public void showImageViewer(View imageView, int position, List<Object> pictureList) {
        // imageView is cast to ImageView, so passing any other kind of View throws
        // ClassCastException.
        new d.w.c.b_2.a_2(context)
                .a((ImageView) imageView, position, pictureList, new g_2() {
                    // 配置查看大图
                    @Override
                    public void a(ImageViewerPopupView popup, int position) {
                        // Whatever the position, the viewer is given ivImg, not a view tied to
                        // that image.
                        popup.a(ivImg);
                    }
                }, new ImageLoaderAdapter())
                .d(false)
                .show();
    }
}
