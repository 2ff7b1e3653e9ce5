/*
 * Turns a price string into a Spannable with the whole-number part at 18dp and everything from the
 * dot on at 12dp; an empty or null string returns null. Example: for "¥ 12.50" the symbol is at 0,
 * so the large span covers 2 to 4 ("12") and the small one covers ".50".
 */
package com.cn21.flow800.ui.dialog2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.cn21.flow800.util.DisplayUtils;

public class PriceSpannableBuilder {
	public static Spannable buildPriceSpannable(String priceString) {
		Spannable spannable = null;
		if (!TextUtils.isEmpty(priceString)) {
			spannable = new SpannableString(priceString);
			int priceSymbolAt = priceString.indexOf('\u00a5');
			if (priceSymbolAt < 0) {
				priceSymbolAt = 0;
			} else {
				// Skips the symbol and the one character after it; without a symbol the large span
				// starts at 0.
				priceSymbolAt += 2;
			}

			int dotAt = priceString.indexOf('.');
			if (dotAt < 0) {
				// With no dot the large span is empty, and the whole tail from the start index is
				// set at 12dp.
				dotAt = priceSymbolAt;
			}

			spannable.setSpan(new AbsoluteSizeSpan(
					DisplayUtils.dp2px(18.0F)), priceSymbolAt, dotAt,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannable.setSpan(new AbsoluteSizeSpan(
					DisplayUtils.dp2px(12.0F)), dotAt, priceString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spannable;
	}
}
