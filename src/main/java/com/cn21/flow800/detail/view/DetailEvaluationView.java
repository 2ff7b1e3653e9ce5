/*
 * Declares four ButterKnife-bound views for an ActivityEvaluation: a layout plus speed, difficulty
 * and reality score labels. Its one protected constructor passes null and 0 to the base
 * constructor. No bind call and no render method appear in it.
 */
package com.cn21.flow800.detail.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.activity.ActivityEvaluation;

public class DetailEvaluationView extends DetailBaseView<ActivityEvaluation> {

    @BindView(R.id.detail_evaluation_layout)
    LinearLayout mEvaluationLayout;
    @BindView(R.id.detail_evaluation_speed_point_tv)
    TextView mEvaluationSpeedPointTv;
    @BindView(R.id.detail_evaluation_difficulty_point_tv)
    TextView mEvaluationDifficultyPointTv;
    @BindView(R.id.detail_evaluation_reality_point_tv)
    TextView mEvaluationRealityPointTv;

    protected DetailEvaluationView() {
        super(null, 0);
    }
}
