/*
 * Shows an activity disclaimer as HTML text with an icon in front of it. render hides the root
 * view when the disclaimer is blank. Otherwise it parses the text with Html.fromHtml, lays an
 * ImageSpan over the first character and shows the root. DisclaimerIconSpan draws that icon
 * centred on the text line instead of using ImageSpan's own placement.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.DisclaimerInfo;
import com.cn21.flow800.util.DateUtils;

public class DetailDisclaimerView extends DetailBaseView<DisclaimerInfo> {

    @BindView(R.id.detail_disclaimer_tv)
    TextView mDisclaimerText;

    @BindView(R.id.detail_disclaimer_root)
    View vRoot;

    public DetailDisclaimerView(Context context, ViewGroup parent) {
        super(context, R.layout.detail_disclaimer_layout, parent);
        ButterKnife.bind(this, getContentView());
    }

    @Override
    public void render(DisclaimerInfo data) {
        String disclaimer = data.getActivity_disclaimer();

        if (DateUtils.isBlank(disclaimer)) {
            vRoot.setVisibility(View.GONE);
        } else {

            // One extra character is put in front so that index 0 to 1 can be covered by the icon
            // span, which draws the image in place of that character.
            Spanned htmlSpanned = Html.fromHtml("\u662f" + disclaimer);

            Drawable drawable = getContext().getResources().getDrawable(R.drawable.icon_event_disclaimer);
            // The span sizes and draws the drawable from its bounds, so they are set to the
            // intrinsic size first; without this the bounds stay an empty rectangle.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new DisclaimerIconSpan(drawable, ImageSpan.ALIGN_BOTTOM);

            Spannable spannable = new SpannableString(htmlSpanned);
            spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mDisclaimerText.setText(spannable);
            vRoot.setVisibility(View.VISIBLE);
        }
    }

    class DisclaimerIconSpan extends ImageSpan {

        public DisclaimerIconSpan(Drawable d, int verticalAlignment) {
            super(d, verticalAlignment);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Centres the icon between the ascent and descent lines. With y 100, ascent -30,
            // descent 8 and a 20-pixel-tall icon, (108 + 70) / 2 - 10 gives 79, so the icon spans
            // 79 to 99 around the line middle at 89. The alignment passed to the constructor is
            // not used by this draw.
            int transY = ((y + fm.descent + y + fm.ascent) / 2
                    - b.getBounds().bottom / 2);

            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();

        }
    }
}
