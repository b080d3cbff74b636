package com.obraro;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's own AbsSpinner shadow calls the selection listener at once, with no row view, on
 * every setSelection(int). A device does not: it selects, lays out, and tells the listener only
 * when the selection changed, with the row's view. The app's listeners call setSelection on the
 * position they are told, so they need the device's behaviour, which this shadow restores.
 */
@Implements(AbsSpinner.class)
public class RealSpinnerSelection extends ShadowAbsSpinner {
    @RealObject
    private AbsSpinner spinner;

    @Implementation
    protected void setSelection(int position) {
        reflector(SpinnerReflector.class, spinner).setSelection(position);
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }
}
