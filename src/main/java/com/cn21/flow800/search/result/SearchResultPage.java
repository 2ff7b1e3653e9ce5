/*
 * One page of search results of a single type, with its paging counters, plus converters that turn
 * it into the page types of the activity, brand and goods lists. Each converter copies
 * next_offset, total_count and item_count unchanged and maps every non-null item, in order,
 * through the matching SearchResultItem converter. A null or empty item list gives an empty,
 * non-null list in the new page.
 */
package com.cn21.flow800.search.result;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.BrandPage;
import com.cn21.flow800.mall.bean.GoodsCollectionBean;
import com.cn21.flow800.mall.bean.GoodsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Extending HotType gives the class the HOT_TYPE constants; no behaviour comes from it.
 */
public class SearchResultPage extends HotType {

	private int type;

	private String type_name;

	private int total_count;

	private int item_count;

	private int next_offset;

	private List<SearchResultItem> item;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public int getTotal_count() {
		return total_count;
	}

	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}

	public int getItem_count() {
		return item_count;
	}

	public void setItem_count(int item_count) {
		this.item_count = item_count;
	}

	public int getNext_offset() {
		return next_offset;
	}

	public void setNext_offset(int next_offset) {
		this.next_offset = next_offset;
	}

	public List<SearchResultItem> getItem() {
		return item;
	}

	public void setItem(List<SearchResultItem> item) {
		this.item = item;
	}

	public ActivityListResponse transformToActPage(){
        ActivityListResponse activityPage = new ActivityListResponse();
        activityPage.setNext_offset(next_offset);
        activityPage.setTotal_count(total_count);
        activityPage.setItem_count(item_count);

        List<ActivityInfo> activityInfo_list = new ArrayList<ActivityInfo>();
        if (item != null && item.size() > 0){

            ActivityInfo activityInfo;
            for(SearchResultItem resultItem : item){
				// Null entries are skipped, so the converted list can be shorter than item_count
				// says; for example, three items with one null yield two while item_count is
				// copied as is.
				if(resultItem!=null) {
					activityInfo = resultItem.toFLActivityInfo();
					activityInfo_list.add(activityInfo);
				}
            }

        }
        activityPage.setItem(activityInfo_list);
        return activityPage;
    }

	/**
	 * Same steps as transformToActPage, with toFLBrandInfo applied to each item.
	 */
	public BrandPage transformToBrandPage(){
		BrandPage brandPage = new BrandPage();
		brandPage.setNext_offset(next_offset);
		brandPage.setTotal_count(total_count);
		brandPage.setItem_count(item_count);

		List<BrandActivity2> brandInfo_list = new ArrayList<BrandActivity2>();
		if (item != null && item.size() > 0){

			BrandActivity2 brandInfo;
			for(SearchResultItem resultItem : item){
				if(resultItem!=null) {
					brandInfo = resultItem.toFLBrandInfo();
					brandInfo_list.add(brandInfo);
				}
			}

		}
		brandPage.setItem(brandInfo_list);
		return brandPage;
	}

	/**
	 * Goods use toGoodsCollectionItem, so a single item with a non-numeric id or participants
	 * throws NumberFormatException and no page is returned.
	 */
	public GoodsCollectionBean transformToGoodsPage() {
		GoodsCollectionBean goodsPage = new GoodsCollectionBean();
		goodsPage.setNext_offset(next_offset);
		goodsPage.setTotal_count(total_count);
		goodsPage.setItem_count(item_count);

		List<GoodsInfo> goodsInfo_list = new ArrayList<GoodsInfo>();
		if (item != null && item.size() > 0) {

			GoodsInfo goodsInfo;
			for (SearchResultItem resultItem : item) {
				if (resultItem != null) {
					goodsInfo = resultItem.toGoodsCollectionItem();
					goodsInfo_list.add(goodsInfo);
				}
			}

		}
		goodsPage.setItems(goodsInfo_list);
		return goodsPage;
	}
}
