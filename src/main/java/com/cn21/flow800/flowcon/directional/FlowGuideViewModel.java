/*
 * Loads the usage-instruction pictures for the flow guide screen. introductioinForUse asks the
 * shared FlowconOrderModel for them, and GuideCallback writes the two picture addresses into the
 * observable fields below and switches the empty-state view. cancelNetwork unsubscribes every
 * request on that model.
 */
package com.cn21.flow800.flowcon.directional;

import android.content.Context;

import com.cn21.flow800.flowcon.model.FlowconOrderModel;
import com.cn21.flow800.mall.callback.ApiCallback;

public class FlowGuideViewModel extends BaseViewModel {
    public android.databinding.ObservableField<String> strImgAddr = new android.databinding.ObservableField<>();
    public android.databinding.ObservableField<String> guideImgAddr = new android.databinding.ObservableField<>();
    private FlowconOrderModel model;

    public FlowGuideViewModel(Context context, FlowconOrderModel model) {
        super(context);

        this.model = model;
    }

    public void introductioinForUse() {
        model.queryUsageInstructions(getOnClick());
    }

    private ApiCallback mOnClick;

    /**
     * One GuideCallback is created lazily and reused, so retries made through
     * GuideRetryClickListener report to this same view model.
     */
    private ApiCallback getOnClick() {
        if (null == mOnClick) {
            mOnClick = new GuideCallback(this);
        }
        return mOnClick;
    }

    @Override
    public void cancelNetwork() {
        model.unsubscribeAll();
    }
}
