/*
 * Full-screen, swipeable viewer for a list of image URLs, with an optional title and description
 * for each page. readExtras takes the URLs, titles, descriptions and start position from the
 * intent extras. initPages then builds one page and one indicator dot per URL and starts a Glide
 * load for each page. Finally it attaches the prebuilt pages to the pager and jumps to the start
 * position. highlightPoint and showTitleAndDesc both take a page index. They update the dots and
 * the text for that page, and loadingStates holds one entry per page, indexed like the pages.
 */
package com.cn21.flow800.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import uk.co.senab.photoview.PhotoView;
import com.cn21.comm.view.photoview.PhotoViewPager;
import com.cn21.flow800.R;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;

/**
 * 查看大图
 */
public class LargeImageActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    PhotoViewPager mViewPager;
    @BindView(R.id.title)
    TextView mTitleTextView;
    @BindView(R.id.desc)
    TextView mDescTextView;
    ArrayList<String> urls = new ArrayList<>();
    private ArrayList<String> descriptions = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    ArrayList<View> pageViews = new ArrayList<>();
    private int initialPosition;
    int currentPosition;
    @BindView(R.id.guide_buttom_layout)
    LinearLayout mBottomLayout;
    /**
     * One entry per page; initPages sets each to 0, and LargeImageLoadListener receives the
     * matching page index.
     */
    int[] loadingStates;
    private ArrayList<ImageView> pointViews = new ArrayList<>();
    private ImagePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is applied only on API 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_large_image);
        ButterKnife.bind(this);
        readExtras();
        initPages();
    }

    private void readExtras() {
        // getExtras() must be non-null, and urls must be non-null because initPages calls
        // urls.size(); titles and descriptions may be null.
        urls = this.getIntent().getExtras().getStringArrayList("URLS_KEY");
        titles = this.getIntent().getExtras().getStringArrayList("TITLE_KEY");
        descriptions = this.getIntent().getExtras().getStringArrayList("DESC_KEY");
        // getInt returns 0 when the key is absent, so the viewer then opens on the first page.
        initialPosition = this.getIntent().getExtras().getInt("POSITION_KEY");
        currentPosition = initialPosition;
    }

    /**
     * 初始化组件
     */
    private void initPages() {
        int current = 0;
        int dotCount = 0;

        // 获取图片总数
        dotCount = urls.size();

        loadingStates = new int[dotCount];

        for (int i = 0; i < dotCount; i++) {
            loadingStates[i] = 0;

            // Inflated against the pager for layout params but not attached (false), because
            // ImagePagerAdapter adds it to the container later.
            View view = LayoutInflater.from(this).inflate(R.layout.fragment_gallery, mViewPager, false);
            View pb = view.findViewById(R.id.loading);
            PhotoView photoView = ((PhotoView) view.findViewById(R.id.imageview));
            // Clicks on the page's root view are handled by LargeImageCloseClickListener.
            view.setOnClickListener(new LargeImageCloseClickListener(this));

            // load image with Glide
            loadImage(urls.get(i), photoView, pb, i);

            // The URL is bound here so the long-click listener knows which image it belongs to.
            bindPhotoListeners(photoView, urls.get(i));

            //显示图片框
            pageViews.add(view);

            ImageView dotView = new ImageView(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Left and right margins both come from the same dimension and are truncated to whole
            // pixels; top and bottom are 0.
            params.setMargins((int) getResources().getDimension(R.dimen.detail_large_image_point_margin), 0, (int) getResources().getDimension(R.dimen.detail_large_image_point_margin), 0);

            dotView.setLayoutParams(params);

            pointViews.add(dotView);

            mBottomLayout.addView(dotView);
        }

        //显示图片图标
        pagerAdapter = new ImagePagerAdapter(pageViews);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        current = initialPosition;

        // An out-of-range start position (for example 5 with 3 URLs) skips this block. The pager
        // then stays on item 0 with no dot highlighted and no title shown.
        if (current >= 0 && current < dotCount) {
            mViewPager.setCurrentItem(current);
            highlightPoint(current);
            showTitleAndDesc(current);
        }
    }

    /**
     * 高亮指定的页面点点
     *
     * @param newFocus
     */
    public void highlightPoint(int newFocus) {
        // Exactly one dot gets point2 when newFocus is a valid index; any other value leaves every
        // dot on point1.
        for (int i = 0; i < pointViews.size(); i++) {
            ImageView view = pointViews.get(i);

            if (view != null) {
                if (newFocus == i) {
                    view.setImageResource(R.drawable.large_image_point2);
                } else {
                    view.setImageResource(R.drawable.large_image_point1);
                }
            }
        }
    }

    /**
     * 显示标题及描述
     *
     * @param position
     */
    void showTitleAndDesc(int position) {
        // The title and the description are checked independently. If the index is past the end of
        // one list, that view keeps whatever state it had before.
        try {
            if (titles != null && position >= 0 && position < titles.size()) {
                String title = titles.get(position);
                if (!DateUtils.isBlank(title)) {
                    // The title gets a 1-based number prefix: position 0 with title "A" becomes
                    // "1.A".
                    DateUtils.setHtmlText(mTitleTextView, position + 1 + "." + title);
                    mTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    mTitleTextView.setVisibility(View.GONE);
                }
            }

            if (descriptions != null && position >= 0 && position < descriptions.size()) {
                String description = descriptions.get(position);
                if (!DateUtils.isBlank(description)) {
                    DateUtils.setHtmlText(mDescTextView, description);
                    mDescTextView.setVisibility(View.VISIBLE);
                } else {
                    mDescTextView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception from the HTML text helpers is logged, and the screen stays open.
            Logger.logException(e);
        }
    }

    /**
     * 监听切换图片事件
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new LargeImagePageChangeListener(this);

    /**
     * 绑定图片事件
     *
     * @param photoView
     */
    void bindPhotoListeners(PhotoView photoView, String url) {
        photoView.setOnViewTapListener(new LargeImageTapListener(this));
        photoView.setOnLongClickListener(new LargeImageLongClickListener(this, url));
    }

    /**
     * 加载图片
     *
     * @param uri
     * @param imageView
     * @param progressBar
     */
    final void loadImage(String uri, PhotoView imageView, final View progressBar, final int pageIndex) {
        // The spinner is shown before the request starts; LargeImageLoadListener receives it so it
        // can react when the load ends.
        progressBar.setVisibility(View.VISIBLE);

        // Glide first shows a half-size thumbnail, caches every variant on disk, skips the memory
        // cache and disables the crossfade.
        Glide.with(this)
                .load(uri)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .skipMemoryCache(true)
                .listener(new LargeImageLoadListener(this, pageIndex, progressBar)).into(imageView);
    }

    @Override
    public void finish() {
        super.finish();
        // Any close that goes through finish() gets the fade-to-center exit animation instead of
        // the default transition.
        overridePendingTransition(0, R.anim.activity_out_from_center);
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity. The extra finish() call also goes
        // through the override, which applies the exit animation.
        super.onBackPressed();
        finish();
    }

    /**
     * Serves the views that initPages already built instead of inflating new ones. A destroyed
     * page stays in the list and is re-added when it comes back into range.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private ArrayList<View> views = new ArrayList<>();

        public ImagePagerAdapter(ArrayList<View> views) {
            // A null list leaves the empty default, so getCount returns 0.
            if (views != null) {
                this.views = views;
            }
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * 初始化组件
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Inserts at index 0. The view itself is returned as the page key, which is why
            // isViewFromObject compares by identity.
            container.addView(views.get(position), 0);
            return views.get(position);
        }

        /**
         * 销毁当前page的相隔2个及2个以上的item时调用
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        /**
         * 判断对象是否生成界面
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
