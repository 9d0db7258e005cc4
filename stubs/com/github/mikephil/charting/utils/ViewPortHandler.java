// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart): holds the chart's
// touch matrix (the zoom and drag of the visible part); refresh copies a new matrix in and redraws.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // No zoom or drag limits are applied here, unlike MPAndroidChart.
        matrixTouch.set(newMatrix);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }
}
