// Stand-in for Jay-Goo's RangeSeekBar (no registry serves it), on Material's RangeSlider: a two-thumb
// slider reporting its range. Lands under stubs/rangeseekbar/ on the main class path.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.annotation.NonNull;
import com.google.android.material.slider.RangeSlider;
import java.util.List;

public class RangeSeekBar extends RangeSlider {
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max, float minInterval) {
        setValueFrom(min);
        setValueTo(max);
        setMinSeparation(minInterval);
        setValues(min, max);
    }

    public void setProgress(float left, float right) {
        setValues(left, right);
    }

    public void setOnRangeChangedListener(final OnRangeChangedListener listener) {
        clearOnChangeListeners();
        clearOnSliderTouchListeners();
        // As the library's: a null listener takes the callbacks off.
        if (listener == null) return;
        addOnChangeListener((slider, value, fromUser) -> {
            List<Float> v = getValues();
            listener.onRangeChanged(this, v.get(0), v.get(1), fromUser);
        });
        addOnSliderTouchListener(new OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull RangeSlider slider) {
                listener.onStartTrackingTouch(RangeSeekBar.this, getFocusedThumbIndex() == 0);
            }

            @Override
            public void onStopTrackingTouch(@NonNull RangeSlider slider) {
                listener.onStopTrackingTouch(RangeSeekBar.this, getFocusedThumbIndex() == 0);
            }
        });
    }
}
