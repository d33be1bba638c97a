// Stand-in for the colour picker library (no registry reachable here serves it).
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
