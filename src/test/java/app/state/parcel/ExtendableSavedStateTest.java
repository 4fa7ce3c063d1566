/*
 * Round-trips an ExtendableSavedState holding two keyed Bundles through a Parcel and checks that
 * the keys, the values and the empty super state all come back.
 */
package app.state.parcel;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;
import android.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    @Test
    public void keyedBundlesSurviveParcel() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        Bundle sheet = new Bundle();
        sheet.putInt("offset", 120);
        Bundle dialog = new Bundle();
        dialog.putString("title", "Shop");
        state.states.put("sheet", sheet);
        state.states.put("dialog", dialog);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; rewinding to 0 lets CREATOR read from the start.
        parcel.setDataPosition(0);
        ExtendableSavedState restored = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(2, restored.states.size());
        assertEquals(120, restored.states.get("sheet").getInt("offset"));
        assertEquals("Shop", restored.states.get("dialog").getString("title"));
        // AbsSavedState keeps equals as identity, so this passes only if the restored super state
        // is the shared EMPTY_STATE object.
        assertEquals(AbsSavedState.EMPTY_STATE, restored.getSuperState());
    }
}
