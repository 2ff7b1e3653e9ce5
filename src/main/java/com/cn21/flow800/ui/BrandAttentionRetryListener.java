/*
 * Retry click handler for the followed-brands list: it resets offset and loadedPages on the
 * activity reached through the callback, so the reply is treated as a first page and replaces old
 * entries, then calls loadAttentionBrands(true).
 */
package com.cn21.flow800.ui;

import android.view.View;

class BrandAttentionRetryListener implements View.OnClickListener {
                    final BrandAttentionListCallback listCallback;

                    BrandAttentionRetryListener(BrandAttentionListCallback listCallback) {
                        this.listCallback = listCallback;
                    }

                    @Override
                    public void onClick(View view) {
                        listCallback.activity.offset = 0;
                        listCallback.activity.loadedPages = 0;
                        listCallback.activity.loadAttentionBrands(true);
                    }
                }
