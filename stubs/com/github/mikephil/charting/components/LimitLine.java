// Stand-in for com.github.mikephil.charting.components.LimitLine (MPAndroidChart): a marked value
// on an axis, with its label.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
    private final float limit;
    private final String label;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }
}
