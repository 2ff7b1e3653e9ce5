/*
 * A bottom share sheet that promotes the app itself. Its link, title, subtitle, description and
 * image are fixed field values, and no setter changes them. The constructor inflates the layout
 * and routes each listed button to onClick. onClick closes the sheet and then passes the fixed
 * content to the ShareManager singleton, with a flag chosen per target. Nothing is uploaded as a
 * statistic after a share.
 */
package com.cn21.flow800.ui.dialog200;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.cn21.flow800.R;
import com.cn21.flow800.util.HtmlUtils;
import com.cn21.flow800.util.ShareManager;

public class FriendShareDialog extends ActionSheetDialog implements View.OnClickListener {
    private Context context = null;
    private ImageView logoView = null;

    private String appUrl = "http://app.example/apps";
    /**
     * shareSubtitle is sent only to the second button of each service pair, and those calls pass
     * an empty or shared description.
     */
    private String shareTitle = "让你不缺流量的App！";
    private String shareSubtitle = "让你不缺流量的App！";
    private String shareDesc = "百G流量千元话费任性领，流量充值低至5元/G，通信优惠一网打尽，速来~";
    private String shareImageUrl = "http://app.example/aplg";

    ShareManager shareHelper;

    public FriendShareDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        shareHelper = ShareManager.getInstance(context);

        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_friend_bottom);
        // Each id listed here must exist in dialog_share_friend_bottom, or findViewById returns
        // null and the listener call throws.
        findViewById(R.id.share_weixinhaoyou).setOnClickListener(this);
        findViewById(R.id.share_weixinpengyouquan).setOnClickListener(this);
        findViewById(R.id.share_qqhaoyou).setOnClickListener(this);
        findViewById(R.id.share_qqkongjian).setOnClickListener(this);
        findViewById(R.id.share_yixinhaoyou).setOnClickListener(this);
        findViewById(R.id.share_yixinpengyouquan).setOnClickListener(this);
        findViewById(R.id.share_xinlang).setOnClickListener(this);
        findViewById(R.id.share_btn_cancel).setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before dispatching, so every branch starts with the sheet already
        // closed.
        dismiss();
        switch (v.getId()) {
            case R.id.close:
                cancel();
                break;
            case R.id.share_btn_cancel:
                dismiss();
                break;
            case R.id.share_weixinhaoyou:
                // The second argument picks the variant within one helper method: 0 for
                // share_weixinhaoyou, 1 for share_weixinpengyouquan, which sends the subtitle with
                // an empty description.
                shareHelper.shareWebpageToWeixin(context, 0, appUrl, shareTitle, shareDesc,
                        shareImageUrl, true);
                break;
            case R.id.share_weixinpengyouquan:
                shareHelper.shareWebpageToWeixin(context, 1, appUrl, shareSubtitle,
                        "", shareImageUrl, true);
                break;
            case R.id.share_qqhaoyou:
                // shareToQQOrQzone numbers its variants the other way round, 1 for share_qqhaoyou
                // and 0 for share_qqkongjian, so flag values cannot be copied between helper
                // methods.
                shareHelper.shareToQQOrQzone(context, 1, appUrl, shareTitle, shareDesc, shareImageUrl);
                break;
            case R.id.share_qqkongjian:
                shareHelper.shareToQQOrQzone(context, 0, appUrl, shareSubtitle, "", shareImageUrl);
                break;
            case R.id.share_yixinhaoyou:
                shareHelper.shareWebpageToYixin(context, 0, appUrl, shareTitle, shareDesc, shareImageUrl, true);
                break;
            case R.id.share_yixinpengyouquan:
                shareHelper.shareWebpageToYixin(context, 1, appUrl, shareSubtitle, shareDesc, shareImageUrl, true);
                break;
            case R.id.share_xinlang:
                // Only the Weibo path strips HTML from the title and description; the other
                // targets receive the field strings as written.
                String str_title = HtmlUtils.stripHtml(shareTitle);
                String str_desc = HtmlUtils.stripHtml(shareDesc);
                shareHelper.shareToWeibo(context, appUrl, str_title, str_desc, shareImageUrl, true);
                break;
        }
    }
}
