/*
 * Reply of queryFlowOrders: an access token string plus a list of FlowOrder entries; both are null
 * until set.
 */
package com.cn21.flow800.flowcon.response;

import com.cn21.flow800.flowcon.response.item.FlowOrder;

import java.util.List;

public class TokenItemList {

    String access_token;
    List<FlowOrder> items;
    public String getAccess_token() {
        return access_token;
    }


    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public List<FlowOrder> getItems() {
        return items;
    }

    public void setItems(List<FlowOrder> items) {
        this.items = items;
    }
}
