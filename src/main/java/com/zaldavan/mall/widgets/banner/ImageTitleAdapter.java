/*
 * Binds each banner page by handing the entry's img URL and the holder's ImageView to the shared
 * ImageLoader, which fetches in the background; an empty URL leaves the page's current image in
 * place.
 */
package com.zaldavan.mall.widgets.banner;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zaldavan.mall.model.entity.HomeModel;

import lib.core.common.util.ImageLoader;

import java.util.List;

/**
 * Banner pages showing each entry's image.
 */
public class ImageTitleAdapter extends BannerImageAdapter<HomeModel.Banner> {

    public ImageTitleAdapter(List<HomeModel.Banner> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, HomeModel.Banner data, int position, int size) {
        ImageLoader.getInstance().load(data.getImg(), holder.imageView);
    }
}
