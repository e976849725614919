// Stand-in for the view-animations library's Techniques: each names a property animation of a view.
package com.daimajia.androidanimations.library;

import android.animation.ObjectAnimator;
import android.view.View;

public enum Techniques {
    Shake,
    FlipInY;

    ObjectAnimator animator(View view) {
        if (this == Shake) {
            return ObjectAnimator.ofFloat(view, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        }
        return ObjectAnimator.ofFloat(view, "rotationY", 90, 0);
    }
}
