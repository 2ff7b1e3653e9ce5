/*
 * Holds fixed tables of integer values, one int array per named set, all inside the nested
 * Styleable class. The tables are built once when the class is initialized and are read afterwards
 * through static fields. There are no methods and no instance state, so nothing changes after
 * initialization. Every array keeps its values in ascending order, and some values recur across
 * several arrays. A position inside one array therefore says nothing about where the same value
 * sits in another.
 */
package com.cn21.flow800;

/**
 * Final, so it cannot be extended, and it declares only the nested table class, with no fields or
 * methods of its own.
 */
public final class ResourceIds {
    /**
     * Every field here is a public static final int array. All but PopupWindowAttrs are blank
     * finals that the static block below assigns exactly once, which the compiler checks, so a new
     * field also needs its assignment added there.
     */
    public static final class Styleable {
        public static final int[] ActivityAttrs;
        public static final int[] AdAttrs;
        public static final int[] AnimAttrs;
        public static final int[] AppBarAttrs;
        public static final int[] ButtonAttrs;
        public static final int[] CalendarAttrs;
        public static final int[] CardViewAttrs;
        public static final int[] CheckBoxAttrs;
        public static final int[] ChipAttrs;
        public static final int[] ClickAttrs;
        public static final int[] ColorAttrs;
        public static final int[] CompoundAttrs;
        public static final int[] ContainerAttrs;
        public static final int[] DatePickerAttrs;
        public static final int[] DrawerAttrs;
        public static final int[] EmptyAttrs;
        public static final int[] FooterAttrs;
        public static final int[] FrameAttrs;
        public static final int[] GalleryAttrs;
        public static final int[] HeaderAttrs;
        public static final int[] ImageAttrs;
        public static final int[] ImageViewAttrs;
        public static final int[] ItemAttrs;
        public static final int[] LegendAttrs;
        public static final int[] ListLayoutAttrs;
        public static final int[] ListViewAttrs;
        public static final int[] MenuGridAttrs;
        public static final int[] MenuItemAttrs;
        public static final int[] PaddingAttrs;
        public static final int[] PagerAttrs;
        /**
         * The only table set at its declaration; as a static field initializer written before the
         * static block, it is assigned before any of the block's assignments run.
         */
        public static final int[] PopupWindowAttrs = new int[]{16843071};
        public static final int[] ProgressAttrs;
        public static final int[] ProgressBarAttrs;
        public static final int[] RadioAttrs;
        public static final int[] RatingAttrs;
        public static final int[] ScrollAttrs;
        public static final int[] SeekBarAttrs;
        public static final int[] SingleAttr;
        public static final int[] SliderAttrs;
        public static final int[] SpinnerAttrs;
        public static final int[] SubtitleAttrs;
        public static final int[] SwitchAttrs;
        public static final int[] TabBarAttrs;
        public static final int[] TabLayoutAttrs;
        public static final int[] TableAttrs;
        public static final int[] TextViewAttrs;
        public static final int[] ThemeAttrs;
        public static final int[] TimePickerAttrs;
        public static final int[] ToggleAttrs;
        public static final int[] ToolbarAttrs;
        public static final int[] ViewAttrs;

        static {
            // The assignments in this block run once, in the order written, when the class is
            // first initialized; their order among arrays does not matter because no array reads
            // another. MenuGridAttrs holds 27 entries: 2130771969, the run 2130771971 through
            // 2130771995, and 2130772235, which also appears in ThemeAttrs.
            MenuGridAttrs = new int[]{2130771969, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130772235};
            // Its one value, 16842931, is also the first entry of ListViewAttrs and AdAttrs.
            TextViewAttrs = new int[]{16842931};
            // A zero-length array rather than null, so code that reads its length or loops over it
            // gets 0 and does nothing instead of failing.
            EmptyAttrs = new int[0];
            // Five of its six values also sit in MenuGridAttrs, but at other positions; only
            // 2130771996 belongs to this array alone. For example, 2130771975 is at index 1 here
            // but at index 5 in MenuGridAttrs.
            ChipAttrs = new int[]{2130771969, 2130771975, 2130771976, 2130771980, 2130771982, 2130771996};
            ScrollAttrs = new int[]{2130771997, 2130771998};
            TabLayoutAttrs = new int[]{16842994, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003};
            // The value 2130771994 at index 1 here recurs at index 1 in ImageViewAttrs and
            // ActivityAttrs and at index 3 in CompoundAttrs, so an index only has meaning for the
            // array it was taken from.
            ToolbarAttrs = new int[]{16842964, 2130771994};
            ColorAttrs = new int[]{2130772004, 2130772005};
            // Shares 2130772006 with AppBarAttrs, where it is the last of five entries.
            ButtonAttrs = new int[]{16842804, 2130772006};
            DrawerAttrs = new int[]{2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020};
            RatingAttrs = new int[]{2130772021, 2130772022, 2130772023, 2130772024};
            ProgressAttrs = new int[]{2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033};
            SwitchAttrs = new int[]{2130772034, 2130772035};
            PagerAttrs = new int[]{2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045};
            SeekBarAttrs = new int[]{2130772046, 2130772047};
            ListViewAttrs = new int[]{16842931, 2130772048, 2130772049, 2130772050, 2130772051};
            SpinnerAttrs = new int[]{2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059};
            CheckBoxAttrs = new int[]{2130772060, 2130772061, 2130772062, 2130772063, 2130772064};
            CardViewAttrs = new int[]{2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075};
            ToggleAttrs = new int[]{2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084};
            // Holds one value that no other array uses.
            SingleAttr = new int[]{2130772085};
            // Its last two values, 2130772309 and 2130772310, are also the last two entries of
            // ContainerAttrs.
            ImageViewAttrs = new int[]{16842964, 2130771994, 2130772086, 2130772087, 2130772088, 2130772089, 2130772309, 2130772310};
            RadioAttrs = new int[]{2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095};
            ViewAttrs = new int[]{2130772096, 2130772097, 2130772098, 2130772099, 2130772100, 2130772101};
            SliderAttrs = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130771979, 2130772102, 2130772103, 2130772104};
            AdAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
            ListLayoutAttrs = new int[]{16843436, 16843437};
            ClickAttrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            // Holds 17 entries: 13 smaller values followed by four taken from the run starting at
            // 2130772105. Any value added must go where it keeps the whole array ascending.
            TableAttrs = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772105, 2130772106, 2130772107, 2130772108};
            FrameAttrs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130772109};
            CompoundAttrs = new int[]{16842964, 16842973, 16843039, 2130771994, 2130772110, 2130772111, 2130772112, 2130772113, 2130772114};
            CalendarAttrs = new int[]{2130772115, 2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129};
            ImageAttrs = new int[]{16843126, 2130772130};
            LegendAttrs = new int[]{2130772131};
            GalleryAttrs = new int[]{16842948, 2130772132, 2130772133, 2130772134, 2130772135};
            SubtitleAttrs = new int[]{2130772136};
            HeaderAttrs = new int[]{2130772137};
            DatePickerAttrs = new int[]{16842970, 16843039, 16843296, 16843364, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150};
            ActivityAttrs = new int[]{16843039, 2130771994, 2130772151};
            MenuItemAttrs = new int[]{16842927, 16842964, 16843125, 16843126, 16843362, 16843436, 16843437, 2130772152, 2130772153, 2130772154, 2130772155};
            FooterAttrs = new int[]{2130772156, 2130772157, 2130772158, 2130772159};
            AnimAttrs = new int[]{16843044, 16843045, 16843074, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166};
            ItemAttrs = new int[]{2130772167, 2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180, 2130772181, 2130772182};
            AppBarAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 2130772006};
            TimePickerAttrs = new int[]{16843088, 2130772183, 2130772184, 2130772185};
            PaddingAttrs = new int[]{2130772186, 2130772187, 2130772188};
            // The largest table, with 107 entries: 16842839 and 16842926, then every value from
            // 2130772189 through 2130772293 with no gaps, which makes 105 values.
            ThemeAttrs = new int[]{16842839, 16842926, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194, 2130772195, 2130772196, 2130772197, 2130772198, 2130772199, 2130772200, 2130772201, 2130772202, 2130772203, 2130772204, 2130772205, 2130772206, 2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274, 2130772275, 2130772276, 2130772277, 2130772278, 2130772279, 2130772280, 2130772281, 2130772282, 2130772283, 2130772284, 2130772285, 2130772286, 2130772287, 2130772288, 2130772289, 2130772290, 2130772291, 2130772292, 2130772293};
            // Seven of its 21 entries also appear in MenuGridAttrs: 2130771971, 2130771974,
            // 2130771990 to 2130771993, and 2130771995. The last twelve, 2130772294 through
            // 2130772305, belong to this array alone.
            TabBarAttrs = new int[]{16842927, 16843072, 2130771971, 2130771974, 2130771990, 2130771991, 2130771992, 2130771993, 2130771995, 2130772294, 2130772295, 2130772296, 2130772297, 2130772298, 2130772299, 2130772300, 2130772301, 2130772302, 2130772303, 2130772304, 2130772305};
            ContainerAttrs = new int[]{16842752, 16842970, 2130772306, 2130772307, 2130772308, 2130772309, 2130772310};
            ProgressBarAttrs = new int[]{16842960, 16842994, 16842995};
        }
    }
}
