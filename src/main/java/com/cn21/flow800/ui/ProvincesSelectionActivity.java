/*
 * Lets the user pick a province from a pinyin-sorted, letter-indexed list. onCreate reads a
 * province code, a name and a type flag from the intent, and initViews then sets up the title bar,
 * the right-side letter bar with its popup letter view, and the list. The list holds
 * ProvinceList's provinces sorted by PinyinComparator, with a header entry built from the passed
 * name at the top. The type flag is handed to LetterIndexedAdapter.
 */
package com.cn21.flow800.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cn21.flow800.R;
import com.cn21.flow800.adapter.LetterIndexedAdapter;
import com.cn21.flow800.model.ContactItem;
import com.cn21.flow800.ui.view.FLTitlebarView;
import com.cn21.flow800.ui.view.LettersRightSideSideBar;
import com.cn21.flow800.util.PinyinComparator;
import com.cn21.flow800.util.ProvinceList;

import java.util.Collections;
import java.util.List;

public class ProvincesSelectionActivity extends BaseActivity {
	private FLTitlebarView titleBar = null;
	ListView provinceListView;
	LetterIndexedAdapter provinceAdapter;
	private List<ContactItem> provinces;
	private ContactItem headerProvince = null;
	/** 根据拼音来排列ListView里面的数据实体类 */
	private PinyinComparator pinyinComparator;
	private LettersRightSideSideBar sideBar;
	private TextView dialogText;
	private String provinceCode = null;
	private String provinceName = null;
	private int provinceType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_provice_selection);

		provinceCode = this.getIntent().getStringExtra("province_code");
		provinceName = this.getIntent().getStringExtra("province_name");
		// Defaults to 0 when the extra is absent. It is only forwarded to LetterIndexedAdapter.
		provinceType = this.getIntent().getIntExtra("province_type", 0);
		initViews();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void initViews() {
		titleBar = (FLTitlebarView) findViewById(R.id.title_bar);
		titleBar.setLeftBackVisible(true);

		titleBar.leftCloseButton.setVisibility(View.GONE);
		titleBar.titleText.setText(getResources().getString(R.string.province_selection));
		titleBar.rightIconButton.setVisibility(View.GONE);
		titleBar.rightShareIcon.setVisibility(View.GONE);
		titleBar.leftBackButton.setOnClickListener(new ProvincesBackClickListener(this));

		pinyinComparator = new PinyinComparator();

		sideBar = (LettersRightSideSideBar) this.findViewById(R.id.sidrbar);
		dialogText = (TextView) this.findViewById(R.id.dialog);
		sideBar.setLetterDialog(dialogText);
		// Letter changes on the side bar go to ProvincesSideBarListener, and taps on list rows go
		// to ProvincesItemClickListener.
		sideBar.setOnLetterChangedListener(new ProvincesSideBarListener(this));

		provinceListView = (ListView) findViewById(R.id.country_lvcountry);
		provinceListView.setOnItemClickListener(new ProvincesItemClickListener(this));

		provinces = ProvinceList.getProvinces(this,false);
		// Sorting happens before the header is inserted, so the header stays at index 0 whatever
		// its pinyin order would be.
		Collections.sort(provinces, pinyinComparator);

		// The header item uses "#" as its index letter and shows the passed province name, which
		// is null if the intent had no such extra.
		headerProvince = new ContactItem("#guishudi",provinceName,"#");
		provinces.add(0,headerProvince);
		provinceAdapter = new LetterIndexedAdapter(this, provinces,provinceType);
		provinceListView.setAdapter(provinceAdapter);
	}
}
