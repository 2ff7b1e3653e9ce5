/*
 * Parcelable creator that rebuilds FLBaseEditView.SavedState from a parcel. Both createFromParcel
 * variants end in the SavedState(Parcel, ClassLoader) constructor, and the one-argument form
 * passes a null loader. newArray returns a typed SavedState array of the requested size.
 */
package com.cn21.flow800.ui.view.edit;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createSavedState(source);
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return createSavedStateWithLoader(source, loader);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public FLBaseEditView.SavedState createSavedStateWithLoader(Parcel source, ClassLoader loader) {
        return new FLBaseEditView.SavedState(source, loader);
    }

    public FLBaseEditView.SavedState createSavedState(Parcel source) {
        return this.createSavedStateWithLoader(source, null);
    }

    public FLBaseEditView.SavedState[] newSavedStateArray(int size) {
        return new FLBaseEditView.SavedState[size];
    }
}
