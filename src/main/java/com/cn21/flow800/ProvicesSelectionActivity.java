/*
 * Lets the user pick a province from a list sorted by pinyin, with an extra entry built from the
 * passed-in province name at the top. Tapping a province puts it in the result under
 * SERIALIZABLE_RETURN_KEY and finishes. The back key finishes with no added extra. The result is
 * built on the launching intent, so the extras passed in come back with it.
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
import com.cn21.flow800.view.LettersRightSideSideBar;
import com.cn21.flow800.view.TitlebarView;

import java.util.Collections;
import java.util.List;

/**
 * ProvicesSelectionActivity 省份选择
 */
public class ProvicesSelectionActivity extends BaseActivity {

	// 省份列表
	private List<Province> provinces;
	// 自定义标题栏
	private TitlebarView titlebar = null;
	// 省份列表显示ListView
	ListView listView;
	// 首字母按钮、对话框、适配器、比较器、默认省份
	private LettersRightSideSideBar letterSideBar;
	private TextView dialogText;
	ProvinceAdapter provinceAdapter;
	private PinyinComparator pinyinComparator;
	private Province defaultProvince = null;
	
	private String provinceCode = null;			// 省份代码
	private String provinceName = null; 		// 省份名称
	private int provinceType = 0;  				// 省份类型
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_provice_selection);
		
		// 获取传入的省份参数
		provinceCode = getIntent().getStringExtra("province_code");
		// These extras must be read before applyTranslucentTheme, which builds the default entry
		// from provinceName and passes provinceType to the adapter.
		provinceName = getIntent().getStringExtra("province_name");
		provinceType = getIntent().getIntExtra("province_type", 0);
		
		applyTranslucentTheme();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		
		// Checking a repeat count of 0 means a held back key triggers only one finish.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finishWithResult(null);
			ret = true;
		}
		else {
			ret = super.onKeyDown(keyCode, event);
		}
		
		return ret;
	}

	private void finishWithResult(Bundle resultBundle) {
		Intent intent = getIntent();
		if (resultBundle != null) {
			intent.putExtras(resultBundle);
		}
		
        // The result code is always RESULT_CANCELED, even when a province was chosen, so callers
        // have to tell the cases apart by the returned extra.
        setResult(RESULT_CANCELED, intent);
        finish();
	}
	
	/**
	 * 初始化界面
	 */
	private void applyTranslucentTheme() {
		// 自定义标题
		titlebar = (TitlebarView) findViewById(R.id.title_bar);
		titlebar.showBackButton(true);
		titlebar.leftText.setVisibility(View.GONE);
		titlebar.titleText.setText(getResources().getString(R.string.province_selection));
		titlebar.rightButton.setVisibility(View.GONE);
		titlebar.rightText.setVisibility(View.GONE);
		titlebar.leftButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The title-bar back button calls finish without setResult, so the caller gets the
				// default canceled result with no intent, unlike the back key path.
				finish();
			}
		});
		// 拼音比较器
		pinyinComparator = new PinyinComparator();
		// 右边的字母边栏
		letterSideBar = (LettersRightSideSideBar) findViewById(R.id.sidrbar);
		// 点击字母显示的名字
		dialogText = (TextView) findViewById(R.id.dialog);
		letterSideBar.setLetterDialog(dialogText);
		// 设置触摸右边边栏监听
		letterSideBar.setOnLetterChangedListener(new LettersRightSideSideBar.SideBarMoveEventListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
			}
		});
		// 省份列表
		listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
				// A null item is ignored, and the screen stays open.
				Province province = (Province) provinceAdapter.getItem(position);
				if (province != null) {
					Bundle resultBundle = new Bundle();
					resultBundle.putSerializable(BaseActivity.SERIALIZABLE_RETURN_KEY, province);
					ProvicesSelectionActivity.this.finishWithResult(resultBundle);
				}
			}
		});
		// 加载省份数据并按字母排序
		provinces = ProvinceLoader.loadProvinces(this, false);
		// Sorting happens before the default entry is inserted, so that entry stays at index 0
		// whatever its name.
		Collections.sort(provinces, pinyinComparator);
		// 默认显示的归属地省份
		defaultProvince = new Province("#guishudi", provinceName, "#");
		provinces.add(0, defaultProvince);
		// The adapter receives the list with the default entry at position 0, so list positions
		// map directly onto this list.
		provinceAdapter = new ProvinceAdapter(this, provinces, provinceType);
		listView.setAdapter(provinceAdapter);
	}
	

}
