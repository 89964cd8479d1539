/*
 * Fixed public array of integer resource identifiers kept as literal values.
 */
package widget.little.zujian;

public final class AttrIds {
    public static final int[] ids = new int[]{
            2130903165, 2130903166, 2130903167, 2130903168, 2130903169, 2130903461, 2130903588,
            2130903589, 2130903590};
}
