/*
 * Runs on the main thread after onSearch's delay. It switches off the delay for later requests and
 * shows a dialog only if the lookup has not yet finished.
 */
package com.cn21.flow800.mall.recharge;

import rx.functions.Action1;

class ShowLoadingAfterDelayCallback implements Action1 {
    final RechargePresenter presenter;

    ShowLoadingAfterDelayCallback(RechargePresenter c) {
        presenter = c;
    }

    @Override
    public void call(Object o) {
        onDelayElapsed((Boolean) o);
    }

    public void onDelayElapsed(Boolean value) {
        presenter.showLoadingDelay = false;

        // This reads the presenter's live flag rather than the emitted value, which is the flag as
        // it was when onSearch started.
        if (!presenter.requestDone) {
            presenter.paySuccessView.showDialog("", null);
        }
    }
}
