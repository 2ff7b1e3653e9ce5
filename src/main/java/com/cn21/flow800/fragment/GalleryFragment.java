/*
 * Shows a set of images full screen in a dialog, one PhotoView page per URL, with a row of dot
 * indicators and a title and description for the current page. onCreate reads the URL, title and
 * description lists and the start index from the fragment arguments. onCreateView uses them to
 * build the pager, the dots and the page text, then sizes the dialog window. A page-change
 * listener built with this fragment is attached in onCreateView and removed in onDestroy.
 * selectPoint moves the highlighted dot by tracking currentPosition, which starts equal to the
 * start index.
 */
package com.cn21.flow800.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.comm.view.photoview.PhotoView;
import com.cn21.comm.view.photoview.PhotoViewPager;
import com.cn21.flow800.R;
import com.cn21.flow800.support.ImageLoaderHelper;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

import java.util.ArrayList;

/**
 * 大图显示
 */

@Deprecated
public class GalleryFragment extends DialogFragment{
    ArrayList<String> urls = new ArrayList<>();
    /**
     * Index of the dot currently highlighted. selectPoint reads it to know which dot to switch
     * back, so it must match the dot that createPointViews highlighted.
     */
    int currentPosition;
    //图片描述
    private ArrayList<String> descriptions = new ArrayList<>();
    //标题描述
    private ArrayList<String> titles = new ArrayList<>();
    //标示图片
    private ImageView[] pointViews;
    //标示图片LinearLayout
    private LinearLayout guideLayout;
    //标题视图
    private TextView titleView = null;
    //描述视图
    private TextView descView = null;
    //分页滚动监听器
    private ViewPager.OnPageChangeListener pageChangeListener = new GalleryPageChangeListener(this);
    //PhotoView大图显示
    private PhotoViewPager viewPager;

    //位置
    private int position;

    /**
     * Without arguments the lists stay empty and both indices stay 0. With arguments each list is
     * replaced by the bundle's list, and currentPosition is seeded from the start index so the
     * first dot update un-highlights the right dot.
     */
    private void readArguments() {
        if (getArguments() != null) {
            this.urls = getArguments().getStringArrayList("URLS_KEY");
            this.titles = getArguments().getStringArrayList("TITLE_KEY");
            this.descriptions = getArguments().getStringArrayList("DESC_KEY");
            this.position = getArguments().getInt("POSITION_KEY");
            currentPosition = position;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before any view exists, because onCreateView depends on urls, titles,
        // descriptions and position.
        readArguments();
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LargeImageTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_large_image, container, false);

        viewPager = (PhotoViewPager) view.findViewById(R.id.viewPager);
        guideLayout = (LinearLayout)view.findViewById(R.id.guide_buttom_layout);
        titleView = (TextView)view.findViewById(R.id.title);
        descView = (TextView)view.findViewById(R.id.desc);

        // The adapter must be set before setCurrentItem, or the pager has no pages to move to; the
        // page count is urls.size().
        viewPager.setAdapter(new PhotoPagerAdapter());
        viewPager.setCurrentItem(position);
        //创建标示
        createPointViews();

        // The start page's text is filled in directly, because the listener is added after
        // setCurrentItem and so misses the initial selection.
        showPageInfo(position);

        viewPager.addOnPageChangeListener(pageChangeListener);

        Window window = getDialog().getWindow();

        WindowManager manager = window.getWindowManager();
        WindowManager.LayoutParams params = window.getAttributes();

        // Below API 19 the window is stretched to the display's pixel width and height. From API
        // 19 on, a flags value is written instead, and it replaces the whole flags field of the
        // attributes.
        if (Build.VERSION.SDK_INT < 19 ) {
            DisplayMetrics dm = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(dm);
            params.width = dm.widthPixels;
            params.height = dm.heightPixels;
        }
        else {
            // 全屏
            params.flags = 1024;
        }

        window.setAttributes(params);
        window.setWindowAnimations(R.style.ScaleAnimation);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onDestroy() {
        viewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroy();
    }


    //创建标示
    private void createPointViews() {
        // 将点点加入到ViewGroup中
        pointViews = new ImageView[urls.size()];
        // Creates one dot per URL, each with the same horizontal margin on both sides. The dot at
        // the start index gets the highlighted drawable, and every dot is appended to guideLayout
        // in index order.
        int margin = (int) getResources().getDimension(R.dimen.detail_large_image_point_margin);

        for (int i = 0; i < pointViews.length; i++) {

            ImageView iv = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            iv.setLayoutParams(params);
            pointViews[i] = iv;
            if (position == i) {
                iv.setImageResource(R.drawable.large_image_point2);
            } else {
                iv.setImageResource(R.drawable.large_image_point1);
            }
            guideLayout.addView(iv);
        }
    }

    //更新标示
    public void selectPoint(int i) {
        // Does nothing when the dot is already selected. Otherwise the old dot is reset and the
        // new one highlighted before currentPosition moves. An index outside the dot array throws,
        // is logged and leaves currentPosition unchanged, though by then the old dot has already
        // been reset.
        if (currentPosition != i) {
            try {
                pointViews[currentPosition].setImageResource(R.drawable.large_image_point1);
                pointViews[i].setImageResource(R.drawable.large_image_point2);
                currentPosition = i;
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }


    //显示页头及描述信息
    final void showPageInfo(int position) {
        //标题
        String titleText = (position + 1) + "." + titles.get(position);
        // Titles are numbered from 1, so position 0 with title "A" gives "1.A". Both strings go
        // through DateUtils.setHtmlText, and both lists must have an entry at position.
        DateUtils.setHtmlText(titleView, titleText);
        //内容
        DateUtils.setHtmlText(descView, descriptions.get(position));
    }

    //自定义PhotoViewPagerAdapter，用于填充并提供子视图
    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The returned object is the page view itself, which is why isViewFromObject compares
            // the view with the object and destroyItem removes it directly.
            return createPhotoView(container, position);
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        //创建PhotoView
        public View createPhotoView(ViewGroup container, int position) {
            // Each page is a new PhotoView whose image is loaded from the URL at this index. Both
            // listeners receive the adapter, not the fragment, because this refers to the inner
            // class here.
            PhotoView imageView = new PhotoView(container.getContext());
            ImageLoaderHelper.getInstance().displayImage(urls.get(position), imageView,
                    R.drawable.defalt_img_detail_step, R.drawable.defalt_img_detail_step, 0);
            imageView.setOnLongClickListener(new GalleryLongClickListener(this));
            imageView.setOnPhotoTapListener(new PhotoTapDismissListener(this));

            // The page view must be added to the container here; the pager does not add it itself.
            container.addView(imageView);

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View)view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view != null && view.equals(object);
        }
    }
}
