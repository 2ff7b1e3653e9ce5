/*
 * Opens the holder's href through IntentRouter.openWebUrl when the card is clicked, using the
 * context of the view captured at construction.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.util.IntentRouter;

class CollectionJackarooClickListener implements View.OnClickListener {

final ActInfoCardAdapter.CollectionJackarooViewHolder holder;

final ActInfoCardAdapter owner;

final View view;

CollectionJackarooClickListener(ActInfoCardAdapter.CollectionJackarooViewHolder holder, ActInfoCardAdapter owner, View view) {
                        this.holder = holder;
                        this.owner = owner;
                                this.view = view;
                        }

@Override
public void onClick(View v) {
                                // The href is read from the holder at click time, so the link
                                // opened is whatever the holder was last bound with, not the value
                                // it had at construction.
                                IntentRouter.openWebUrl(view.getContext(), holder.href);
                        }
}
