/*
 * Small replacement for the DiscreteScrollView library (com.yarolegovich.discretescrollview),
 * written for this app.
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Shrinks items as they move away from the centre, down to the minimum scale one item away.
 */
public class ScaleTransformer {

    private float minScale = 0.8f;

    /**
     * @param position -1 one item left of the centre, 0 at the centre, 1 one item right
     */
    public void transformItem(View item, float position) {
        float scale = 1 - (1 - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
