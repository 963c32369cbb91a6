package com.zaldavan.mall.mall;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.zaldavan.mall.AppTest;
import com.zaldavan.mall.R;
import com.zaldavan.mall.model.entity.SearchHistoryModel;
import com.zaldavan.mall.ui.activity.ProductDetailActivity;
import com.zaldavan.mall.ui.activity.ProductListActivity;
import com.zaldavan.mall.ui.activity.ProductSearchActivity;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Category list with load-more, and search with its history. */
public class ProductTest extends AppTest {

    /** J9 a category lists its goods under its title, asks for the next page and ends on code 0. */
    @Test
    public void categoryListPagesToTheEnd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("intent_common_key", "3").putExtra("intent_common_key1", "美妆");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        waitFor(() -> texts(list.recyclerView).contains("蜂胶修护面霜 50g"));
        assertEquals("美妆", list.toolbarTitle.getText().toString());
        assertTrue(texts(list.recyclerView).contains("蜂蜜润唇膏"));
        waitFor(() -> list.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(2, list.pageIndex);
        assertEquals(2, list.goods.size());

        list.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("intent_common_key"));
    }

    /** J9 a failed next page shows the retry footer; the retry asks for that page again. */
    @Test
    public void failedPageIsRetried() {
        server().failNext("api/goods/lists", "2");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
        waitFor(() -> list.goods.size() == 6);
        list.recyclerView.scrollToPosition(6);
        waitFor(() -> list.loadMoreModule.getLoadMoreStatus() == LoadMoreStatus.Fail);
        assertEquals(6, list.goods.size());
        list.loadMoreModule.loadMoreToLoading();
        waitFor(() -> list.goods.size() == 7);
    }

    /** J10 J11 J12 a search is stored and shows results; reopened, its tag searches again; clearing removes it. */
    @Test
    public void searchWithHistory() {
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        search(search, "蜂蜜");
        waitFor(() -> texts(search.rvList).contains("蜂蜜润唇膏"));
        assertTrue(texts(search.rvList).contains("野生百花蜂蜜 500g"));
        assertEquals(2, search.goods.size());
        assertEquals(View.GONE, search.llHistory.getVisibility());
        search.rvList.getChildAt(0).performClick();
        assertEquals("101", shadowOf(search).getNextStartedActivity().getStringExtra("intent_common_key"));

        ProductSearchActivity again = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        waitFor(() -> texts(again.flTags).contains("蜂蜜"));
        assertEquals(View.GONE, again.tvNone.getVisibility());
        tag(again, "蜂蜜").performClick();
        waitFor(() -> again.goods.size() == 2);

        again.ivClear.performClick();
        assertEquals(View.VISIBLE, again.tvClear.getVisibility());
        again.tvDone.performClick();
        assertEquals(View.GONE, again.tvClear.getVisibility());
        assertEquals(View.VISIBLE, again.ivClear.getVisibility());
        assertNotNull(LitePal.where("value = ?", "蜂蜜").findFirst(SearchHistoryModel.class));
        again.ivClear.performClick();
        again.tvClear.performClick();
        assertEquals(0, again.flTags.getChildCount());
        assertEquals(View.VISIBLE, again.tvNone.getVisibility());
        assertNull(LitePal.where("value = ?", "蜂蜜").findFirst(SearchHistoryModel.class));
    }

    /** J11 J12 a tag's × deletes that one entry and its tag; the last one gone shows the "none" text. */
    @Test
    public void deleteOneHistoryEntry() {
        LitePal.deleteAll(SearchHistoryModel.class);
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        search(search, "蜂胶");
        search(search, "毛巾");
        ProductSearchActivity again = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        waitFor(() -> again.flTags.getChildCount() == 2);
        ((View) tag(again, "蜂胶").getParent()).findViewById(R.id.iv_del).performClick();
        assertEquals(1, again.flTags.getChildCount());
        assertNull(LitePal.where("value = ?", "蜂胶").findFirst(SearchHistoryModel.class));
        assertNotNull(LitePal.where("value = ?", "毛巾").findFirst(SearchHistoryModel.class));
        assertEquals(View.GONE, again.tvNone.getVisibility());
        ((View) tag(again, "毛巾").getParent()).findViewById(R.id.iv_del).performClick();
        assertEquals(0, again.flTags.getChildCount());
        assertEquals(View.VISIBLE, again.tvNone.getVisibility());
        assertEquals(View.GONE, again.ivClear.getVisibility());
    }

    /** J10 a blank keyword is refused and not stored; a keyword without goods clears the results. */
    @Test
    public void searchErrors() {
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        search(search, "   ");
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(LitePal.where("value = ?", "").findFirst(SearchHistoryModel.class));

        search(search, "蜂王浆");
        waitFor(() -> search.goods.size() == 1);
        search(search, "无此商品");
        waitFor(() -> search.goods.isEmpty());
        assertFalse(texts(search.rvList).contains("蜂王浆冻干粉 100g"));
        assertNotNull(LitePal.where("value = ?", "无此商品").findFirst(SearchHistoryModel.class));
    }

    private static void search(ProductSearchActivity search, String keyword) {
        search.etSearch.setText(keyword);
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static View tag(ProductSearchActivity search, String text) {
        for (int i = 0; i < search.flTags.getChildCount(); i++) {
            TextView tag = search.flTags.getChildAt(i).findViewById(R.id.tv_tag);
            if (text.equals(tag.getText().toString())) {
                return tag;
            }
        }
        throw new AssertionError("no tag " + text);
    }
}
