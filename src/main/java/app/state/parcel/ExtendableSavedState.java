/*
 * A view saved state that carries, besides the parent state, a map from string keys to Bundles.
 * writeToParcel writes the entry count, then all keys, then all bundles in the same index order.
 * The parcel constructor reads them back in that order and pairs keys[i] with bundles[i].
 */
package app.state.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new BundleStateCreator();
    public final ArrayMap<String, Bundle> states;

    ExtendableSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // The count must be read before the arrays, because readStringArray and readTypedArray
        // fill arrays that already have that size.
        int size = parcel.readInt();
        String[] keys = new String[size];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[size];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        states = new ArrayMap<String, Bundle>(size);
        for (int i = 0; i < size; i++) {
            states.put(keys[i], bundles[i]);
        }
    }

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        states = new ArrayMap<String, Bundle>();
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int size = states.size();
        parcel.writeInt(size);
        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];
        // keyAt and valueAt with the same index keep each key beside its bundle, so for three
        // entries, index 2 of keys and index 2 of bundles come from the same entry.
        for (int x = 0; x < size; x++) {
            keys[x] = states.keyAt(x);
            bundles[x] = states.valueAt(x);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
