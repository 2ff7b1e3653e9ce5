/*
 * One page of goods with its counts; WalletGoodsCallback2 copies next_offset and total_count into
 * the activity and appends item to the goods list.
 */
package com.cn21.flow800.wallet.model;

import java.util.List;

/**
 * 商品分页
 */

public class GoodsPage {
    //结果个数
    private int item_count;
    //下次起始索引
    private int next_offset;
    //结果总数
    private int total_count;
    //结果列表
    private List<GoodsItem> item;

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

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    /**
     * Null unless set; the counts default to 0, so an unset page reads as next_offset 0 and
     * total_count 0.
     */
    public List<GoodsItem> getItem() {
        return item;
    }

    public void setItem(List<GoodsItem> item) {
        this.item = item;
    }

}
