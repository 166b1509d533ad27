// Stand-in for MPAndroidChart's ComponentBase: what axes and limit lines share (shown or not, text size).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    /** Text size in dp. */
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    /** Text size in dp. */
    public float getTextSize() {
        return textSize;
    }
}
