/*
 * Shows one guide page image inside a pager. The drawable comes from the host activity's
 * guidePageImages at the index given through setPosition. That index is saved under "position" and
 * restored in onCreate, so it is back in place before onCreateView reads it after recreation. The
 * host is the constructor argument, or getActivity() when that argument is null.
 */
package com.cn21.flow800;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Lint is suppressed because the fragment takes its activity in a constructor; a system-recreated
 * instance is made with the no-arg one and takes its activity from getActivity().
 */
@SuppressLint("ValidFragment")
public class GuideActivity$GuidFragment extends Fragment {

	/**
	 * Index into guidePageImages; it must be below that array's length (3 here) or the lookup in
	 * onCreateView throws.
	 */
	private int position;
	final GuideActivity activity;

	public GuideActivity$GuidFragment () {
		this.activity = null;
	}

	public GuideActivity$GuidFragment (GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// The current field value is the default, so a bundle without the key leaves the index
			// unchanged.
			position = savedInstanceState.getInt("position", position);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		ViewGroup view = (ViewGroup) inflater
				.inflate(R.layout.item_guid_image, null);
		ImageView imageView = (ImageView) view
				.findViewById(R.id.imageview);
		// A fragment rebuilt by the system through the no-arg constructor has a null activity, so
		// it falls back to the attached activity.
		GuideActivity host = activity != null ? activity : (GuideActivity) getActivity();
		imageView.setImageResource(host.guidePageImages[position]);
		return view;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
