/*
 * Builds animators that draw the eye to a view: one pulses its scale while wobbling its rotation,
 * the other shakes it sideways. Each method returns an ObjectAnimator with only its duration set,
 * so the caller must still call start(). Every keyframe track begins and ends at the view's rest
 * value (scale 1, rotation 0, translation 0), so the view ends the run in its normal pose.
 */
package com.ixnorix.app.ui.anim;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AttentionAnimators {

    public static ObjectAnimator seekingAttentionAnimator(View view) {
        // Defaults grow the view to 110%, tilt it by 3 degrees each way (distance 1 times 3) and
        // run for 1000 ms.
        return seekingAttentionAnimator(view, 1.1f, 1f, 1000);
    }

    /**
     * scale is the peak factor held from 30% to 90% of the run; distance multiplies a base tilt of
     * 3 degrees, so distance 2 swings between -6 and +6 degrees.
     */
    public static ObjectAnimator seekingAttentionAnimator(View view, float scale, float distance, long duration) {

        // Scale dips to 0.9 for the first fifth of the run, rises to scale by 30%, holds there,
        // and eases back to 1 in the last tenth.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, 0.9f),
                Keyframe.ofFloat(.2f, 0.9f),
                Keyframe.ofFloat(.3f, scale),
                Keyframe.ofFloat(.4f, scale),
                Keyframe.ofFloat(.5f, scale),
                Keyframe.ofFloat(.6f, scale),
                Keyframe.ofFloat(.7f, scale),
                Keyframe.ofFloat(.8f, scale),
                Keyframe.ofFloat(.9f, scale),
                Keyframe.ofFloat(1.0f, 1f)
        );
        // Y uses the same keyframes as X, so the view scales evenly.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.1f, 0.9f),
                Keyframe.ofFloat(.2f, 0.9f),
                Keyframe.ofFloat(.3f, scale),
                Keyframe.ofFloat(.4f, scale),
                Keyframe.ofFloat(.5f, scale),
                Keyframe.ofFloat(.6f, scale),
                Keyframe.ofFloat(.7f, scale),
                Keyframe.ofFloat(.8f, scale),
                Keyframe.ofFloat(.9f, scale),
                Keyframe.ofFloat(1.0f, 1f)
        );
        // Rotation tilts left for the first 20%, then changes side at every tenth from 30% to 90%
        // before settling back at 0.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -3f * distance),
                Keyframe.ofFloat(.2f, -3f * distance),
                Keyframe.ofFloat(.3f, 3f * distance),
                Keyframe.ofFloat(.4f, -3f * distance),
                Keyframe.ofFloat(.5f, 3f * distance),
                Keyframe.ofFloat(.6f, -3f * distance),
                Keyframe.ofFloat(.7f, 3f * distance),
                Keyframe.ofFloat(.8f, -3f * distance),
                Keyframe.ofFloat(.9f, 3 * distance),
                Keyframe.ofFloat(1.0f, 0f)
        );
        // All three holders share one animator, so they share its duration and interpolator.
        ObjectAnimator seekingAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY, pvhRotation);
        seekingAnimator.setDuration(duration);
        return seekingAnimator;
    }

    /**
     * offset is in pixels, since TRANSLATION_X is; a negative offset only makes the shake start to
     * the right.
     */
    public static ObjectAnimator remindAttentionAnimator(View view, int offset, long duration) {

        // The view swings between -offset and +offset every 16% of the run; with offset 10 over
        // 800 ms it is at -10 px at 80 ms and +10 px at 208 ms, then ends at 0.
        PropertyValuesHolder translation = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -offset),
                Keyframe.ofFloat(.26f, offset),
                Keyframe.ofFloat(.42f, -offset),
                Keyframe.ofFloat(.58f, offset),
                Keyframe.ofFloat(.74f, -offset),
                Keyframe.ofFloat(.9f, offset),
                Keyframe.ofFloat(1f, 0f)
        );

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, translation);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }
}
