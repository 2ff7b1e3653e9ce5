/*
 * One page of wallet income and expense records: the item list plus item_count, next_offset and
 * total_count, with a getter and setter for each and no checks.
 */
package com.cn21.flow800.wallet.model;

import java.util.List;

/**
 * 钱包收支记录分页
 */
public class InOutRecordPage {

    //结果个数
    private int item_count;
    //下次起始索引
    private int next_offset;
    //结果总数
    private int total_count;
    //结果列表
    private List<InOutRecord> item;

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
     * Null unless set; the three counts read as 0 until they are set.
     */
    public List<InOutRecord> getItem() {
        return item;
    }

    public void setItem(List<InOutRecord> item) {
        this.item = item;
    }
}
