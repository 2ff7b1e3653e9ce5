/*
 * Shows one image from a URL with zoom-style touch handling. newInstance stores the URL in the
 * arguments bundle under "url", and onCreate reads it back. onCreateView inflates the layout and
 * wraps the ImageView in a PhotoAttacher with tap and long-press listeners. onActivityCreated then
 * starts the image load. By fragment lifecycle order it runs after onCreateView, so imageView is
 * already set.
 */
package com.cn21.flow800.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.cn21.flow800.R;
import com.cn21.flow800.image.ImageLoader;

public class ImageDetailFragment extends Fragment {
    String imageUrl;
    private ImageView imageView;
    ProgressBar progressBar;

    com.cn21.photoview.PhotoAttacher photoAttacher;

    /**
     * The URL travels in the arguments bundle, which the framework restores when it re-creates the
     * fragment. A field set on the instance would be lost then.
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was created without arguments.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        // A new attacher is made on each view creation and wraps the current ImageView.
        photoAttacher = new com.cn21.photoview.PhotoAttacher(imageView);
        photoAttacher.setOnPhotoTapListener(new OnPhotoTapListener(this));

        photoAttacher.setOnLongClickListener(new OnPhotoLongClickListener(this));

        progressBar = (ProgressBar) v.findViewById(R.id.loading);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The same drawable is passed for both drawable slots. ImageLoadCallback receives the
        // result for this fragment.
        ImageLoader.getInstance().displayImage(
                imageUrl,
                imageView,
                R.drawable.defalt_img_detail_step,
                R.drawable.defalt_img_detail_step, 0,
                new ImageLoadCallback(this));
    }
}
