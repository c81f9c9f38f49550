package com.zenvitia.habit.picker;

/**
 * Look of the two lines that frame the selected row of a wheel.
 */
public class LineConfig {

    private int color = 0xFFE5E5E5;

    public void setColor(int color) {
        this.color = color;
    }

    int getColor() {
        return color;
    }
}
