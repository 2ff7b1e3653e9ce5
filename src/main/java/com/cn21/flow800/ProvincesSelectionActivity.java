/*
 * Lets the user pick a province from a list sorted with PinyinComparator, with a side letter bar
 * to jump between sections. The caller passes the current province's name, code and type as
 * extras; the name becomes a pinned first row. Every exit goes through finishWithResult. A pick
 * adds the chosen province to the launching intent, and back or the title-bar back returns it
 * unchanged.
 */
package com.cn21.flow800;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.cn21.flow800.adapter.ProvinceAdapter;
import com.cn21.flow800.model.Province;
import com.cn21.flow800.util.PinyinComparator;
import com.cn21.flow800.util.ProvinceLoader;
import com.cn21.flow800.view.FLTitlebarView;
import com.cn21.flow800.view.LettersRightSideSideBar;

import java.util.Collections;
import java.util.List;

/***
 * 获取省份列表
 */
public class ProvincesSelectionActivity extends BaseActivity {

	ListView listView;
	private LettersRightSideSideBar sideBar;
	private TextView dialogText;
	com.cn21.flow800.adapter.ProvinceAdapter adapter;
	private List<Province> provinces;
	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator comparator;

	private FLTitlebarView titleBar = null;

	private Province currentProvince = null;

	private String provinceCode = null;
	private String provinceName = null;
	/**
	 * Passed to ProvinceAdapter as given, defaulting to 0; a pick always reports type 2.
	 */
	private int provinceType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_provice_selection);
		this.provinceCode = getIntent().getStringExtra("province_code");
		this.provinceName = getIntent().getStringExtra("province_name");
		this.provinceType = getIntent().getIntExtra("province_type", 0);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first back event finishes with a result; repeats from a held key go to the
			// default handling.
			if (event.getRepeatCount() == 0) {
				finishWithResult(null);
				result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * The launching intent is returned, so the caller gets its own extras back, overwritten by any
	 * picked values. Both a pick and a cancel report RESULT_CANCELED; a pick is told apart only by
	 * the added extras.
	 */
	private void finishWithResult(Bundle data) {
		Intent intent = getIntent();
		if (data != null) {
			intent.putExtras(data);
		}
		setResult(RESULT_CANCELED, intent);
		finish();

	}

	private void initViews() {
		titleBar = (FLTitlebarView) findViewById(R.id.title_bar);
		titleBar.setBackVisible(true);
		titleBar.rightView.setVisibility(View.GONE);
		titleBar.titleView.setText(getResources().getString(R.string.province_selection));
		titleBar.messageView.setVisibility(View.GONE);
		titleBar.newMsgView.setVisibility(View.GONE);

		// 返回
		titleBar.backView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finishWithResult(null);
			}
		});

		comparator = new PinyinComparator();
		sideBar = (LettersRightSideSideBar) findViewById(R.id.sidrbar);
		dialogText = (TextView) findViewById(R.id.dialog);
		sideBar.setDialogView(dialogText);
		sideBar.setOnTouchingLetterChangedListener(new LettersRightSideSideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 滚动到该首字母的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					listView.setSelection(position);
				}
			}
		});

		listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle data = new Bundle();
				// The list has no header rows, so position indexes provinces directly. Position 0
				// is the pinned current-province row, which returns "#guishudi" as its code.
				data.putString("province_name", provinces.get(position).getName().toString());// 省份
				data.putString("province_code", provinces.get(position).getCode().toString());// 省份code
				data.putInt("province_type", 2);
				data.putSerializable("province_selected", provinces.get(position));
				finishWithResult(data);
			}
		});

		// 获取省份列表
		provinces = ProvinceLoader.loadProvinces(this, false);
		// 根据a-z进行排序
		Collections.sort(provinces, comparator);
		// 添加当前省份
		currentProvince = new Province("#guishudi", provinceName, "#");
		// Inserted after sorting so it stays first regardless of pinyin order.
		provinces.add(0, currentProvince);

		adapter = new ProvinceAdapter(this, provinces, provinceType);
		listView.setAdapter(adapter);
	}

}
