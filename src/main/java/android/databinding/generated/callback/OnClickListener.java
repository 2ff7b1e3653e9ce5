package android.databinding.generated.callback;

import android.view.View;

/**
 * What the data-binding annotation processor would generate: a click listener that hands the
 * click back to its binding with the id of the expression it stands for.
 */
public final class OnClickListener implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    final Listener mListener;
    final int mSourceId;

    /**
     * sourceId tells one binding which of its click expressions fired. listener is called
     * unchecked in onClick, so it must not be null.
     */
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
