/*
 * Retry click handler that restarts the full brand list from the first page: it zeroes the
 * activity's offset and loadedPages through the callback that created it, so the next reply clears
 * old entries, then calls loadBrands(true).
 */
package com.cn21.flow800.ui;

import android.view.View;

class BrandAttentionAllRetryListener implements View.OnClickListener {
                        final BrandAttentionAllListCallback listCallback;

                        BrandAttentionAllRetryListener(BrandAttentionAllListCallback listCallback) {
                            this.listCallback = listCallback;
                        }

                        @Override
                        public void onClick(View view) {
                            listCallback.activity.offset = 0;
                            listCallback.activity.loadedPages = 0;
                            listCallback.activity.loadBrands(true);
                        }
                    }
