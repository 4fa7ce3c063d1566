/*
 * Rebuilds ExtendableSavedState from a parcel, passing the class loader when the platform supplies
 * one and null otherwise, and allocates typed arrays of the requested size.
 */
package app.state.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class BundleStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
    @Override
    public ExtendableSavedState createFromParcel(Parcel parcel) {
        return new ExtendableSavedState(parcel, null);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new ExtendableSavedState(parcel, loader);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
