/*
 * Returns the sixteen theme colours as hex strings, in a new mutable list on each call;
 * HomeActivity parses entry 0 when no colour is stored.
 */
package demo.bass.booster.equalizer.colors;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The theme colours offered by the settings screen's picker.
 */
public class ColorPalette {

    public static ArrayList<String> getColors() {
        return new ArrayList<>(Arrays.asList("#F44336", "#E91E63", "#9C27B0", "#673AB7",
                "#3F51B5", "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A",
                "#FF9800", "#FF5722", "#795548", "#607D8B", "#212121"));
    }
}
