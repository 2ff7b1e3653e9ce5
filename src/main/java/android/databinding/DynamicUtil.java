package android.databinding;

/**
 * What the data-binding annotation processor would generate: unboxing that turns null into the
 * primitive default, as the bindings' expressions need.
 */
public class DynamicUtil {
    /**
     * A null Boolean gives false and a null Integer gives 0, so an unset value binds as the
     * default instead of failing on unboxing.
     */
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
