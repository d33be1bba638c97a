// Stand-in for the colour picker library (no registry reachable here serves it). Only the wheel
// types are used; the stand-in's dialog shows swatches whatever the type.
package com.flask.colorpicker;

/**
 * Not a View, unlike the library's.
 */
public class ColorPickerView {

    public enum WHEEL_TYPE {
        FLOWER
    }
}
