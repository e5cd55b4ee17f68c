/*
 * Holds public constant arrays of attribute ids, one array per kind of widget. The class is
 * abstract and has only static fields, so it is never instantiated. Each array lists its values in
 * ascending order, and the same value often appears in several arrays. final fixes only each array
 * reference; the elements stay writable, so a write through any reader changes what every other
 * reader sees.
 */
package attrs;

/** Styleable attribute id arrays. */
public abstract class AttrIds {
    /**
     * A value's position in its array is set only by the order written here. Inserting or removing
     * a value shifts the position of every value after it.
     */
    public static final int[] themeAttrs =
            new int[]{2130903116, 2130903126, 2130903127, 2130903128, 2130903129, 2130903130, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903603, 2130903604, 2130903828, 2130903908, 2130903910, 2130904305, 2130904306};
    /**
     * Its first five values are also the first five of progressAttrs; after that the two arrays
     * differ.
     */
    public static final int[] textAttrs =
            new int[]{16843039, 16843040, 16843840, 2130903124, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903153, 2130903154, 2130903155, 2130903156, 2130903581, 2130903777, 2130903778, 2130903779, 2130903923, 2130903925, 2130903926, 2130903929, 2130904022, 2130904030, 2130904035};
    /**
     * It is the longest array apart from materialAttrs. It shares 16843039 with textAttrs,
     * progressAttrs, ratingAttrs and materialAttrs.
     */
    public static final int[] viewAttrs =
            new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903223, 2130903224, 2130903228, 2130903229, 2130903232, 2130903233, 2130903234, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241, 2130903242, 2130903247, 2130903248, 2130903249, 2130903251, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903272, 2130903480, 2130903593, 2130903607, 2130903612, 2130903998, 2130904022, 2130904030, 2130904040, 2130904203, 2130904218};
    public static final int[] checkAttrs =
            new int[]{2130903262, 2130903265};
    public static final int[] buttonAttrs =
            new int[]{2130903263, 2130903808, 2130904020};
    public static final int[] spinnerAttrs =
            new int[]{2130903145, 2130903146};
    /**
     * Holds a single value, the same as the first value of spinnerAttrs.
     */
    public static final int[] switchAttrs =
            new int[]{2130903145};
    public static final int[] seekBarAttrs =
            new int[]{16843017, 16843264, 2130903577};
    public static final int[] dialogAttrs =
            new int[]{2130903117, 2130903118, 2130903119, 2130903120};
    public static final int[] toolbarAttrs =
            new int[]{16843296, 16843916, 2130904048, 2130904049, 2130904050, 2130904051};
    public static final int[] menuAttrs =
            new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903124, 2130903125, 2130903380, 2130903462, 2130903606, 2130903608, 2130903609, 2130903610, 2130903613, 2130903614, 2130903998, 2130904022, 2130904030, 2130904097, 2130904098, 2130904263};
    public static final int[] searchAttrs =
            new int[]{16842766, 2130903221, 2130904019, 2130904055};
    public static final int[] listAttrs =
            new int[]{16843277, 2130903405, 2130903406, 2130903407, 2130903408, 2130903907, 2130903983, 2130904332, 2130904333, 2130904334};
    public static final int[] gridAttrs =
            new int[]{16843191, 16843192, 16843193, 16843194, 2130903640, 2130903652, 2130903653, 2130903660, 2130903661, 2130903665};
    public static final int[] imageAttrs =
            new int[]{16843015, 2130903185, 2130903187, 2130903189, 2130903190, 2130903194, 2130903214, 2130903230, 2130903483, 2130903490, 2130904302};
    /**
     * Both of its values also appear in imageAttrs, and the second is also the only value of
     * badgeAttrs.
     */
    public static final int[] tabAttrs =
            new int[]{2130903194, 2130904302};
    /**
     * The pair 2130904022, 2130904030 makes up the whole array and also appears in textAttrs,
     * viewAttrs, menuAttrs, progressAttrs, ratingAttrs and materialAttrs.
     */
    public static final int[] chipAttrs =
            new int[]{2130904022, 2130904030};
    /**
     * Differs from panelAttrs only in its first value; the last two values are shared.
     */
    public static final int[] cardAttrs =
            new int[]{16843958, 16844159, 2130903754};
    public static final int[] panelAttrs =
            new int[]{16842804, 16844159, 2130903754};
    public static final int[] drawerAttrs =
            new int[]{2130903773, 2130903775, 2130903900, 2130904106, 2130904249};
    /**
     * Its one value is also the middle value of buttonAttrs.
     */
    public static final int[] sliderAttrs =
            new int[]{2130903808};
    public static final int[] pickerAttrs =
            new int[]{2130903152};
    /**
     * The values form two consecutive runs. 2130903380, which would fall between 2130903379 and
     * 2130903381, is absent here but present in menuAttrs.
     */
    public static final int[] popupAttrs =
            new int[]{2130903375, 2130903376, 2130903377, 2130903378, 2130903379, 2130903381, 2130903382, 2130903383, 2130903384, 2130903385};
    public static final int[] progressAttrs =
            new int[]{16843039, 16843040, 16843840, 2130903124, 2130903147, 2130903374, 2130904022, 2130904030};
    public static final int[] ratingAttrs =
            new int[]{16843039, 2130903076, 2130903099, 2130903121, 2130903124, 2130903125, 2130903462, 2130903826, 2130904022, 2130904030};
    public static final int[] badgeAttrs =
            new int[]{2130904302};
    public static final int[] appBarAttrs =
            new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903564, 2130903573, 2130904158, 2130904213};
    public static final int[] rippleAttrs =
            new int[]{2130904208};
    /**
     * This is the longest array. Its values run in several consecutive groups, for example
     * 2130903168 through 2130903178.
     */
    public static final int[] materialAttrs =
            new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130903391, 2130903470, 2130903471, 2130903472, 2130903473, 2130903474, 2130903475, 2130903476, 2130903477, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903491, 2130903492, 2130903495, 2130903588, 2130903589, 2130903590, 2130903591, 2130903597, 2130903598, 2130903599, 2130903600, 2130903933, 2130903934, 2130903935, 2130903936, 2130903937, 2130903948, 2130903949, 2130903950, 2130903968, 2130903969, 2130903970, 2130904022, 2130904030, 2130904078, 2130904079, 2130904080, 2130904081, 2130904082, 2130904083, 2130904084, 2130904110, 2130904111, 2130904112};
    /**
     * Its first value is also the first value of panelAttrs and of viewAttrs.
     */
    public static final int[] navAttrs =
            new int[]{16842804, 2130903478, 2130903479};
}
