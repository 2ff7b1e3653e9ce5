/*
 * Click listener whose onClick does nothing; it only keeps a reference to the owning
 * ActInfoCardAdapter.
 */
package com.cn21.flow800.adapter;

import android.view.View;

/**
 * Do Nothing
 *
 */

class NoOpClickListener implements View.OnClickListener {

final ActInfoCardAdapter owner;

NoOpClickListener(ActInfoCardAdapter owner) {
        this.owner = owner;
        }

@Override
public void onClick(View v) {
                        }
}
