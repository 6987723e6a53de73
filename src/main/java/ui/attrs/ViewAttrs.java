/*
 * Abstract holder of one constant array of styleable attribute ids, listed in ascending numeric
 * order.
 */
package ui.attrs;

public abstract class ViewAttrs {

    // Attribute ids of a styleable.
    public static final int[] styleableIds = new int[]{
            16842948,
            16842987,
            16842993,
            2130969223,
            2130969224,
            2130969225,
            2130969226,
            2130969227,
            2130969435,
            2130969828,
            2130969960,
            2130969981
    };

}
