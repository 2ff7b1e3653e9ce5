/*
 * Pager page that loads the URL at index position of the host's imageUrls into an ImageView
 * through ImageLoadManager. The same placeholder drawable is used while loading and on failure,
 * and a LargeImageLoadListener is bound to this fragment. Both activity and position must be set
 * before onCreateView runs, since both are read there.
 */
package com.cn21.flow800;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cn21.flow800.util.ImageLoadManager;

@SuppressLint("ValidFragment")
public class LargeImageActivity$MyFragment extends Fragment {
	private int position;
	
	LargeImageActivity activity;
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater
				.inflate(R.layout.item_large_image, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
		ImageLoadManager.getInstance().displayImage(activity.imageUrls.get(position),
				imageView,
				R.drawable.defalt_img_detail_step,
				R.drawable.defalt_img_detail_step, 0,
				new LargeImageLoadListener(this));
		
		return view;
	}
}
