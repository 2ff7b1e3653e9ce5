/*
 * Lays out adapter-supplied child views left to right and wraps to a new row when the next one
 * would pass the width. setAdapter only clears the children and registers an observer. Children
 * are built when the adapter reports a change, for example through TagAdapter.addTags, not when
 * setAdapter is called. rebuildTags inflates one view per position, gives it WRAP_CONTENT margin
 * params and a click listener, and resets checkedStates for those positions. onMeasure and
 * onLayout walk the children in the same order with the same wrap test.
 */
package com.cn21.flow800.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cn21.flow800.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签按钮
 * 
 */
public class FLFlowTagLayout extends ViewGroup {
	private static final String TAG = FLFlowTagLayout.class.getSimpleName();

	/**
	 * 点击事件监听器
	 */
	public interface OnTagClickListener {
		void onItemClick(FLFlowTagLayout parent, View view, int position);
	}

	/**
	 * 监听器
	 */
	public interface OnTagSelectedListener {
		void onTagsSelected(FLFlowTagLayout parent, List<Integer> selectedPositions);
	}


	public static class TagAdapter extends BaseAdapter {
		private final Context context;
        private final List<String> tags;

        public TagAdapter(Context context) {
        	this.context = context;
            this.tags = new ArrayList<>();
        }

		@Override
		public int getCount() {
			return tags.size();
		}
		@Override
		public Object getItem(int position) {
			return tags.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Ignores convertView and inflates with no parent, so the root's XML layout params are
			// dropped; rebuildTags supplies its own.
			View view = LayoutInflater.from(context).inflate(R.layout.btn_flow_tag, null);
			TextView textView = (TextView)view.findViewById(R.id.tv_tag);
			textView.setText(tags.get(position));
			return view;
		}

		/**
		 * Appends, keeping duplicates, and notifies observers, which makes an attached
		 * FLFlowTagLayout rebuild every tag view.
		 */
		public void addTags(List<String> tags) {
			this.tags.addAll(tags);
            notifyDataSetChanged();
		}
	}


	/**
	 * 数据观察者
	 */
	class AdapterDataObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			super.onChanged();
			rebuildTags();
		}

		@Override
		public void onInvalidated() {
			// An invalidation leaves the current children in place; only onChanged rebuilds.
			super.onInvalidated();
		}
	}

	AdapterDataObserver dataObserver;
	OnTagClickListener itemClickListener;
	OnTagSelectedListener tagSelectedListener;

	ListAdapter adapter;

	int selectMode = 0;
	SparseBooleanArray checkedStates = new SparseBooleanArray();

	public FLFlowTagLayout(Context context) {
		super(context);
	}

	public FLFlowTagLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FLFlowTagLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size set by this super call stands when there are no children, because
		// setMeasuredDimension runs only inside the loop.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

		int width = 0;
		int height = 0;

		int lineWidth = 0;
		int lineHeight = 0;

		int cCount = getChildCount();

		// 遍历每个子元素
		for (int i = 0; i < cCount; i++)
		{
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// 子元素的测量值
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();

			// 处理换行，区分结尾元素和普通元素
			int childRealWidth = childWidth + cParams.leftMargin + cParams.rightMargin;
			int childRealHeight = childHeight + cParams.topMargin + cParams.bottomMargin;
			// Example with sizeWidth 300 and three children each 120 by 40 with margins: the first
			// two fill a line of 240. The third would make 360, so it starts a new line and adds
			// 40 to height. The last-child step then adds the final lineHeight of 40, giving 80.
			if (lineWidth + childRealWidth > sizeWidth)
			{
				width = Math.max(lineWidth, childRealWidth);
				height += childRealHeight;
				lineWidth = childRealWidth;
				lineHeight = childRealHeight;
			}
			else
			{
				lineWidth += childRealWidth;
				lineHeight = Math.max(lineHeight, childRealHeight);
			}
			// 处理最后一个元素
			if (i == cCount - 1)
			{
				width = Math.max(lineWidth, width);
				height += lineHeight;
			}
			// Runs on every pass so the last call wins; EXACTLY specs use the given size instead
			// of the computed one.
			setMeasuredDimension(
					(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width),
					(modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height)
					);
		}
	}

	/**
	 * 布局时影响子元素的 child.layout
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		int width = getWidth();
		int cCount = getChildCount();

		int currentX = 0;
		int currentY = 0;
		// 遍历每个子元素
		for (int i = 0; i < cCount; i++)
		{
			View child = getChildAt(i);
            // GONE children get no position and do not advance currentX.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();

			// 需要换行
			if (currentX + cParams.leftMargin + childWidth + cParams.rightMargin > width)
			{
				currentX = 0;
				currentY += cParams.topMargin + childHeight + cParams.bottomMargin;
			}

			child.layout(cParams.leftMargin + currentX,
						 cParams.topMargin + currentY,
						 cParams.leftMargin + currentX + childWidth,
						 cParams.topMargin + currentY + childHeight);
			currentX += cParams.leftMargin + childWidth + cParams.rightMargin;
		}
	}


	/**
	 * 重写 generateLayoutParams , 保证子控件可以获取 layout_margin 属性
	 */
	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs)
	{
		// Gives XML-declared children MarginLayoutParams so the casts in onMeasure and onLayout
		// succeed.
		return new MarginLayoutParams(getContext(), attrs);
	}

	public ListAdapter getAdapter() {
		return adapter;
	}

	private void rebuildTags() {
		removeAllViews();
		// Called only from the observer registered in setAdapter, so adapter is non-null here.
		// Passing a null convertView means each rebuild inflates fresh views.
		for (int position = 0; position < adapter.getCount(); position++) {
			checkedStates.put(position, false);
			View convertView = adapter.getView(position, null, this);
			addView(convertView, new MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
			convertView.setOnClickListener(new TagClickListener(this, convertView, position));
		}
	}


	public void setOnTagSelectedListener(OnTagSelectedListener listener) {
		this.tagSelectedListener = listener;
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregistering stops the previous adapter from triggering rebuilds; a null adapter leaves
		// the layout empty with no observer.
		if (this.adapter != null && dataObserver!=null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }

		removeAllViews();

		this.adapter = adapter;
        if (this.adapter == null ) return;

        dataObserver = new AdapterDataObserver();
        this.adapter.registerDataSetObserver(dataObserver);
	}


	public void setSelectMode(int selectMode) {
		this.selectMode = selectMode;
	}

}
