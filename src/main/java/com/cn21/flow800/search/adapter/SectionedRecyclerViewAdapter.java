/*
 * Base RecyclerView adapter that lays out sections as header, items and optional footer in one
 * flat list. rebuild counts the rows and fills parallel arrays that map each flat position to its
 * section, its index within the section, and whether it is a header or footer. Binding and
 * view-type lookups read these arrays. The arrays are rebuilt on attach, on first use when still
 * null, and whenever onChanged fires. Subclasses supply the counts, holders and bind logic, and
 * item view types must avoid -1 and -2.
 */
package com.cn21.flow800.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * These four arrays are parallel and indexed by flat position. They stay null until the first
	 * rebuild.
	 */
	private int[] sectionIndices = null;
	private int[] itemIndices = null;
	private boolean[] headerFlags = null;
	private boolean[] footerFlags = null;
	private int flatItemCount = 0;

	public SectionedRecyclerViewAdapter() {
		// This observer only overrides onChanged, so only a full notifyDataSetChanged rebuilds the
		// tables. Range notifications leave them as they were.
		this.registerAdapterDataObserver(new SectionedRecyclerViewAdapter.SectionDataObserver());
	}

	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Rebuilding on attach makes getItemCount correct before the first layout pass.
		this.rebuild();
	}

	public int getItemCount() {
		return this.flatItemCount;
	}

	// Maps every flat position to its section, item index and header/footer flags
	private void rebuild() {
		// The order matters: the count sizes the arrays, and the arrays must exist before
		// fillIndices writes into them.
		this.flatItemCount = this.countItems();
		this.allocate(this.flatItemCount);
		this.fillIndices();
	}

	private int countItems() {
		int count = 0;

		for (int iSection = 0; iSection < this.getSectionCount(); ++iSection) {
			// The +1 is the header row. Two sections of 2 and 3 items, both with footers, give
			// (2+1+1) + (3+1+1) = 9 rows.
			count += this.getSectionItemCount(iSection) + 1;
			if (this.hasFooter(iSection)) {
				++count;
			}
		}

		return count;
	}

	private void fillIndices() {
		int start = 0;

		for (int iSection = 0; iSection < this.getSectionCount(); ++iSection) {
			// Header rows are stored with item index 0. The flag, not the index, marks them as
			// headers.
			this.setPosition(start, true, false, iSection, 0);
			++start;

			for (int iItem = 0; iItem < this.getSectionItemCount(iSection); ++iItem) {
				this.setPosition(start, false, false, iSection, iItem);
				++start;
			}

			if (this.hasFooter(iSection)) {
				// Footer rows also store item index 0.
				this.setPosition(start, false, true, iSection, 0);
				++start;
			}
		}

	}

	private void allocate(int count) {
		this.sectionIndices = new int[count];
		this.itemIndices = new int[count];
		this.headerFlags = new boolean[count];
		this.footerFlags = new boolean[count];
	}

	private void setPosition(int index, boolean isHeader, boolean isFooter, int section, int itemInSection) {
		this.headerFlags[index] = isHeader;
		this.footerFlags[index] = isFooter;
		this.sectionIndices[index] = section;
		this.itemIndices[index] = itemInSection;
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// View types -1 and -2 route to the header and footer factories, and every other type goes
		// to the item factory.
		return (RecyclerView.ViewHolder) (this.isHeaderViewType(viewType) ? this.createHeaderHolder(parent, viewType) : (this.isFooterViewType(viewType) ? this.createFooterHolder(parent, viewType) : this.createItemHolder(parent, viewType)));
	}

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// This reads the arrays without the null check, so getItemViewType or an attach must have
		// built them first.
		int section = this.sectionIndices[position];
		int item = this.itemIndices[position];
		if (this.isHeader(position)) {
			// These casts are unchecked. A holder of the wrong type fails here only if the create
			// methods returned a mismatched class.
			this.bindHeader((H) holder, section);
		} else if (this.isFooter(position)) {
			this.bindFooter((F) holder, section);
		} else {
			this.bindItem((VH) holder, section, item);
		}

	}

	public int getItemViewType(int position) {
		// The tables are built lazily if the layout queries a type before any attach or change
		// event.
		if (this.sectionIndices == null) {
			this.rebuild();
		}

		int section = this.sectionIndices[position];
		int item = this.itemIndices[position];
		return this.isHeader(position) ? this.getHeaderType(section)
				: (this.isFooter(position) ? this.getFooterType(section)
						: this.getItemType(section, item));
	}

	/**
	 * Headers use -1, footers -2 and items -3 by default, matching the isHeaderViewType and
	 * isFooterViewType checks below.
	 */
	protected int getHeaderType(int section) {
		return -1;
	}

	protected int getFooterType(int section) {
		return -2;
	}

	protected int getItemType(int section, int position) {
		return -3;
	}

	public boolean isHeader(int position) {
		if (this.headerFlags == null) {
			this.rebuild();
		}

		return this.headerFlags[position];
	}

	public boolean isFooter(int position) {
		if (this.footerFlags == null) {
			this.rebuild();
		}

		return this.footerFlags[position];
	}

	protected boolean isHeaderViewType(int viewType) {
		return viewType == -1;
	}

	protected boolean isFooterViewType(int viewType) {
		return viewType == -2;
	}

	protected abstract int getSectionCount();

	protected abstract int getSectionItemCount(int section);

	protected abstract void bindFooter(F holder, int section);

	protected abstract void bindItem(VH holder, int section, int position);

	protected abstract void bindHeader(H holder, int section);

	protected abstract boolean hasFooter(int section);

	protected abstract VH createItemHolder(ViewGroup parent, int viewType);

	protected abstract F createFooterHolder(ViewGroup parent, int viewType);

	protected abstract H createHeaderHolder(ViewGroup parent, int viewType);

	class SectionDataObserver extends RecyclerView.AdapterDataObserver {
		SectionDataObserver() {
		}

		public void onChanged() {
			SectionedRecyclerViewAdapter.this.rebuild();
		}

	}
}
