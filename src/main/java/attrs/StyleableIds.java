/*
 * Groups attribute resource ids into static arrays, one per styleable set.
 */
package attrs;

public abstract class StyleableIds {
    /**
     * Ids in each array are in ascending order. Code that reads attributes by their position will
     * break if an id is inserted, because the later positions shift.
     */
    public static final int[] viewAttrs = {16843173, 16843551, 16844359, 2130968620, 2130968763};

    public static final int[] layoutAttrs = {2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735,
            2130968736, 2130968737};

    public static final int[] styleAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968728, 2130968738,
            2130968739, 2130968740, 2130968936};

    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};

    /**
     * Its first id is also the first id in viewAttrs.
     */
    public static final int[] iconAttrs = {16843173, 16844052};
}
