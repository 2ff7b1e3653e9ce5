/*
 * Abstract PaymentTask subtype that declares hooks to show a page or goods by id.
 */
package com.cn21.flow800.mall.flowlist;

import com.cn21.flow800.mall.recharge.PaymentTask;

public abstract class PagePanelView extends PaymentTask {

	public abstract void showPage(int goodsId);

	public abstract void showGoods(int goodsId, boolean refresh );
}
