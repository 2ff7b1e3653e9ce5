/*
 * Shows a full-screen welcome guide with one page per entry in pageImages (three here) and then
 * continues to the main screen. GuidFragmentStatePager makes one GuidFragment per image. The page
 * dots and the skip and start buttons are kept in step with the pager through updatePoints and
 * updateButtons. When the about_to_show extra is true, leaving the guide just closes it instead of
 * opening MainTabActivity.
 */
package com.cn21.flow800.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cn21.flow800.R;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页面
 */
@SuppressWarnings("deprecation")
public class GuideActivity extends BaseActivity {
    /**
     * Defaults to false when the extra is absent or when reading it throws.
     */
    boolean aboutToShow; // 是否单纯的显示引导页
    /**
     * Set in the constructor from pageImages.length, which is 3 here. It sizes the adapter and the
     * dots, and it decides the last-page check.
     */
    final int pageCount;
    View.OnClickListener clickListener;

    private ImageButton jumpButton;
    private Button startButton;
    private LinearLayout pointLayout;
    private ImageView[] pointImages = null;

    GuidFragmentStatePager pagerAdapter;
    /**
     * Static, so the static nested GuidFragment can read it without an activity instance.
     */
    private static int[] pageImages = new int[]{R.drawable.guid_page_1,
            R.drawable.guid_page_2, R.drawable.guid_page_3};
    List<ImageView> imageViews = new ArrayList<ImageView>();


    public GuideActivity() {
        super();
        this.pageCount = this.pageImages.length;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flags are set before super.onCreate and setContentView, so the window is
        // laid out without a status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        try {
            aboutToShow = getIntent().getBooleanExtra("about_to_show", false);
        } catch (Exception e) {
            Logger.logException(e);
        }

        this.clickListener = new GuideClickListener(this);
        this.jumpButton = (ImageButton) findViewById(R.id.guide_buttom_jump);
        this.startButton = (Button) findViewById(R.id.guide_buttom_start);
        this.pointLayout = (LinearLayout) findViewById(R.id.guide_buttom_layout);

        this.jumpButton.setOnClickListener(this.clickListener);
        this.startButton.setOnClickListener(this.clickListener);

        initPoints();

        pagerAdapter = new GuidFragmentStatePager(this.getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // Applies the first page's button state up front.
        updateButtons(0);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like skipping: enterMainTab may start the main screen and finishes the
        // guide, and then the default back handling runs.
        enterMainTab();
        super.onBackPressed();
    }

    final void enterMainTab() {
        // In plain-display mode the guide just closes. Otherwise MainTabActivity is started with
        // any launch URI forwarded, and the guide is finished in either case.
        if (!this.aboutToShow) {
            Intent intent = new Intent(this, MainTabActivity.class);
            appendSchemeUri(intent);
            startActivity(intent);
        }
        finish();
    }

    private void appendSchemeUri(Intent newIntent) {
        if (newIntent != null) {
            Uri schemeUri = getIntent().getData();
            if (schemeUri != null) {
                // Passes the launching intent's data URI on as a string extra named
                // scheme_cn21_uri. Nothing is added when there is no URI.
                newIntent.putExtra("scheme_cn21_uri", schemeUri.toString());
            }
        }
    }

    /**
     * 根据位置，显示或隐藏引导页的按钮和位置点
     *
     * @param position 当前页面位置
     */
    void updateButtons(int position) {
        // With 3 pages, positions 0 and 1 show the skip button and the dots. Position 2, the last
        // page, hides them and fades the start button in over 500 ms.
        if (position <= pageCount - 2) { // 非末页
            jumpButton.setVisibility(View.VISIBLE);
            pointLayout.setVisibility(View.VISIBLE);
            startButton.setVisibility(View.INVISIBLE);
        } else { // 末页
            jumpButton.setVisibility(View.INVISIBLE);
            pointLayout.setVisibility(View.INVISIBLE);
            startButton.setVisibility(View.VISIBLE);
            AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
            aa.setDuration(500);
            startButton.startAnimation(aa);
        }
    }

    /**
     * 初始化底部位置点
     */
    private void initPoints() {
        int count = this.pageCount;
        pointImages = new ImageView[count];
        // Each dot gets the same horizontal margin on both sides from the dimension resource, and
        // only the first dot starts with the selected image.
        int margin = (int) getResources().getDimension(R.dimen.guid_image_point_margin);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            imageView.setLayoutParams(params);
            pointImages[i] = imageView;
            if (i == 0) { // 默认选中第一个
                imageView.setImageResource(R.drawable.guid_pointer_on);
            } else {
                imageView.setImageResource(R.drawable.guid_pointer);
            }
            pointLayout.addView(imageView);
        }
    }

    /**
     * 更新底部导引页位置点
     *
     * @param position 位置点的位置
     */
    public void updatePoints(int position) {
        // Exactly one dot, the one at position, shows the selected image. A position outside 0 to
        // pageCount-1 leaves every dot unselected.
        for (int i = 0; i < pointImages.length; i++) {
            if (i != position) {
                pointImages[i].setImageResource(R.drawable.guid_pointer);
            } else {
                pointImages[i].setImageResource(R.drawable.guid_pointer_on);

            }
        }
    }

    /**
     * 引导页单页Fragment
     */
    @SuppressLint("ValidFragment")
    public static class GuidFragment extends Fragment {

        /**
         * Defaults to 0 and is set by the adapter right after construction. It indexes pageImages
         * to pick the image shown.
         */
        private int pageIndex;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            ViewGroup view = (ViewGroup) inflater.inflate(R.layout.item_guid_image, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
            imageView.setImageResource(pageImages[pageIndex]);
            return view;
        }

        public void setPageIndex(int index) {
            pageIndex = index;
        }
    }

    /**
     * 引导页ViewPager
     */
    public class GuidFragmentStatePager extends FragmentStatePagerAdapter {

        public GuidFragmentStatePager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each requested position. FragmentStatePagerAdapter may
            // destroy pages and request them again as the user swipes.
            GuidFragment fragment = new GuidFragment();
            fragment.setPageIndex(position);
            return fragment;
        }

        @Override
        public int getCount() {
            // Being a non-static inner class, the adapter can read the activity's pageCount
            // directly.
            return pageCount;
        }

    }
}
