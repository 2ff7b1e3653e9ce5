/*
 * A single search hit held as strings, with converters that copy it into the model type each
 * result list uses: activity, brand, special-sale menu item, city, and two goods types. The
 * converters do not always copy a field into a target of the same name, so what desc, participants
 * and brand_name mean depends on the converter that reads them. Equality and hashing use id alone.
 */
package com.cn21.flow800.search.result;

import com.cn21.flow800.model.ActivityInfo;
import com.cn21.flow800.model.BrandActivity2;
import com.cn21.flow800.model.MenuItem;
import com.cn21.flow800.mall.bean.GoodsInfo;
import com.cn21.flow800.mall.bean.GoodsItem;
import com.cn21.flow800.ui.widget.citylist.model.CityItem;

public class SearchResultItem {

    private String id;			//id值
    private String title;		//标题
    private String logo_url;		//图片
    private String desc;			//描述
    private String tags;			//标签组
    private String participants;	//参与人数
    private String href;
    private String brand_name;					//品牌名称
    private String release_time;					//发布时间
    private String activity_fee;					//活动费用
    private String top_level_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getParticipants() {
        return participants;
    }

    public void setParticipants(String participants) {
        this.participants = participants;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getActivity_fee() {
        return activity_fee;
    }

    public void setActivity_fee(String activity_fee) {
        this.activity_fee = activity_fee;
    }

    public String getTop_level_type() {
        return top_level_type;
    }

    public void setTop_level_type(String top_level_type) {
        this.top_level_type = top_level_type;
    }

    /**
     * Copies the hit into an ActivityInfo. brand_name is stored as the product name and desc as
     * the brand name. activity_fee and top_level_type are not copied.
     */
    public ActivityInfo toFLActivityInfo(){
        ActivityInfo activityInfo = new ActivityInfo();
        activityInfo.setActivity_id(id);
        activityInfo.setActivity_title(title);
        activityInfo.setLogo_url(logo_url);
        activityInfo.setProduct_name(brand_name);
        activityInfo.setTags(tags);
        activityInfo.setParticipants(participants);
        activityInfo.setHref(href);
        activityInfo.setRelease_time(release_time);
        activityInfo.setBrand_name(desc);


        return activityInfo;
    }

	/**
	 * For a brand, id becomes the brand id, title the brand name and desc the brand description.
	 * tags, href and release_time are not carried over.
	 */
	public BrandActivity2 toFLBrandInfo(){
		BrandActivity2 brandActivity = new BrandActivity2();
		brandActivity.setBrand_id(this.id);
		brandActivity.setBrand_name(this.title);
		brandActivity.setLogo_url(this.logo_url);
		brandActivity.setBrand_desc(desc);
		brandActivity.setParticipants(participants);
		return brandActivity;
	}

	/**
	 * A special-sale hit becomes a MenuItem, with title as the product name. desc and tags are not
	 * copied.
	 */
	public MenuItem toFLSpecialSaleInfo(){
		MenuItem menuItem = new MenuItem();
		menuItem.setMenu_id(this.id);
		menuItem.setProduct_name(this.title);
		menuItem.setLogo_url(this.logo_url);
		menuItem.setParticipants(participants);
		menuItem.setHref(href);

		return menuItem;
	}

	/**
	 * A city needs only id, used as the city code, and title, used as the city name.
	 */
	public CityItem toCityInfo(){
		CityItem cityItem = new CityItem();
		cityItem.setCityCode(id);
		cityItem.setCityName(title);
		return cityItem;
	}

	/**
	 * id and participants must be decimal integer strings. Integer.parseInt throws
	 * NumberFormatException on null, empty or text like "12a". participants becomes the sales
	 * count, and desc carries the price.
	 */
	public GoodsInfo toGoodsCollectionItem() {
		GoodsInfo goodsInfo = new GoodsInfo();
		goodsInfo.setGoods_id(Integer.parseInt(this.id));
		goodsInfo.setGoods_name(this.title);
		goodsInfo.setGoods_pic_addr(this.logo_url);
		goodsInfo.setGoods_price(this.desc);
		goodsInfo.setTags(this.tags);
		goodsInfo.setSales_count(Integer.parseInt(participants));
		return goodsInfo;
	}

	/**
	 * Fills a GoodsItem with the same values as toGoodsCollectionItem, with the same parsing
	 * requirements on id and participants.
	 */
	public GoodsItem toGoodsItem() {
		GoodsItem goodsItem = new GoodsItem();
		goodsItem.setGoods_id(Integer.parseInt(this.id));
		goodsItem.setGoods_name(this.title);
		goodsItem.setGoods_pic_addr(this.logo_url);
		goodsItem.setGoods_price(this.desc);
		goodsItem.setTags(this.tags);
		goodsItem.setSales_count(Integer.parseInt(this.participants));
		return goodsItem;
	}

	/**
	 * Two items are equal when their ids are equal, including when both ids are null. All other
	 * fields are ignored, so contains checks and set lookups treat hits with the same id as the
	 * same item.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		SearchResultItem that = (SearchResultItem) o;

		// Checking id for null first avoids a NullPointerException and matches two null ids.
		return id != null ? id.equals(that.id) : that.id == null;

	}

	/**
	 * Matches equals by hashing only id. A null id hashes to 0.
	 */
	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}
}
