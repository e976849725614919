// Stand-in for the view-animations library's YoYo: plays a technique on a view as an ObjectAnimator.
package com.daimajia.androidanimations.library;

import android.view.View;

public class YoYo {
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {
        private final Techniques technique;
        private long duration = 1000L;

        AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public void playOn(View view) {
            technique.animator(view).setDuration(duration).start();
        }
    }
}
