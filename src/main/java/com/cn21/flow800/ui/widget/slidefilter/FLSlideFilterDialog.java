/*
 * Full-width dialog that lists filter groups in a vertical RecyclerView driven by a
 * SlideFilterAdapter the caller supplies. The constructor inflates the layout, binds its views,
 * sets the content width to the screen width and only then wires the listeners. A tap on the
 * transparent side area dismisses the dialog. The submit and reset buttons hand off to listener
 * classes that call into mAdapter.
 */
package com.cn21.flow800.ui.widget.slidefilter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn21.flow800.R;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.flow800.ui.dialog.BaseDialog;
import com.cn21.flow800.ui.widget.slidefilter.adapter.SlideFilterAdapter;

/**
 * cls:侧滑筛选对话框
 * */
public class FLSlideFilterDialog extends BaseDialog{
    @BindView(R.id.dialog_slide_filter_side_transparent)
    FrameLayout mTransparentLayout;
    @BindView(R.id.dialog_slide_filter_recyclerview)
    RecyclerView mFilterRv;
    @BindView(R.id.dialog_slide_filter_reset_btn)
    Button mResetBtn;
    @BindView(R.id.dialog_slide_filter_submit_btn)
    Button mSubmitBtn;

    /**
     * Package-private so the submit and reset listeners can reach the adapter.
     */
    SlideFilterAdapter mAdapter;
    private Context mContext;

    public FLSlideFilterDialog(Context context,SlideFilterAdapter adapter){
        this(context,R.style.SlideDialogStyle,adapter);
    }

    public FLSlideFilterDialog(Context context, int styleResId,SlideFilterAdapter adapter) {
        super(context, styleResId);
        mContext = context;
        mAdapter=adapter;
        // Inflated without a parent, so setContentView below is given explicit layout params:
        // screen width and wrap-content height.
        View layout= LayoutInflater.from(mContext).inflate(R.layout.dialog_slide_filter,null);
        ButterKnife.bind(this,layout);
        int dialogWidth=DisplayUtils.getScreenWidth(mContext);
        setContentView(layout,new ViewGroup.LayoutParams(dialogWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must run after the bind above, since it uses the bound views.
        setupViews();
    }

    private void setupViews(){
        LinearLayoutManager llm=new LinearLayoutManager(mContext);
        mFilterRv.setLayoutManager(llm);
        mFilterRv.setAdapter(mAdapter);

        mTransparentLayout.setOnClickListener(new DismissClickListener(this));
        mSubmitBtn.setOnClickListener(new SubmitClickListener(this));
        mResetBtn.setOnClickListener(new ResetClickListener(this));
    }


}
