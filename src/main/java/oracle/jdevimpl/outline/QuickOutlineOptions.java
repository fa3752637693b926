/*
 * Holds the outline's hide bit mask and sort choice, which default to hiding non-public members
 * and sorting by element type. copyTo copies both values into a given instance or a new one, and
 * the inner JavaFilter reads the live hide mask of its enclosing options.
 */
package oracle.jdevimpl.outline;

import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMember;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;
import oracle.javatools.util.Copyable;

/**
 * Options for Quick Outline.
 */
public final class QuickOutlineOptions implements Copyable, CallerContext.Constants {

    public static final String KEY_SETTINGS = "QuickOutlineOptions";

    /*
     * Current hide and sort options
     */
    private int hide = HIDE_NON_PUBLIC;
    private int sort = SORT_TYPE;

    // Hide options
    public static final int HIDE_NON_PUBLIC = 0x01;
    /**
     * Each hide flag is a distinct bit, so flags combine with bitwise OR; for example,
     * HIDE_NON_PUBLIC | HIDE_STATIC is 0x05.
     */
    public static final int HIDE_INHERITED = 0x02;
    public static final int HIDE_STATIC = 0x04;
    public static final int HIDE_METHODS = 0x08;
    public static final int HIDE_FIELDS = 0x10;

    // Sort options
    public static final int SORT_ALPHA = 0;
    /**
     * Sort values are exclusive choices, not bits; buildFilteredTree switches on them.
     */
    public static final int SORT_TYPE = 1;
    public static final int SORT_ACCESS = 2;

    /* 
     * Accessors
     */

    public Object copyTo(Object target) {
        // A non-null target must be a QuickOutlineOptions or the cast fails; its values are
        // overwritten and it is returned.
        QuickOutlineOptions copy = target != null ? (QuickOutlineOptions)target : new QuickOutlineOptions();
        copy.hide = this.hide;
        copy.sort = this.sort;
        return copy;
    }

    public int getHideOptions() {
        return hide;
    }

    public void setHideOptions(int hide) {
        this.hide = hide;
    }

    public int getSortOption() {
        return sort;
    }

    public void setSortOption(int sort) {
        this.sort = sort;
    }

    /**
     * Filter of the elements based on the hide options
     */
    public class OptionsFilter implements JavaFilter {

        /**
         * Rejects an element when any matching hide flag is set; HIDE_INHERITED is not checked
         * here. The mask is read at call time, so a later setHideOptions changes the filter's
         * results.
         */
        public boolean accepts(JavaElement element) {
            if ((hide & QuickOutlineOptions.HIDE_NON_PUBLIC) > 0 && element instanceof JavaMember
                && !((JavaMember)element).isPublic())
                return false;

            if ((hide & QuickOutlineOptions.HIDE_STATIC) != 0 && element instanceof JavaMember
                && ((JavaMember)element).isStatic())
                return false;

            if ((hide & QuickOutlineOptions.HIDE_METHODS) != 0 && element instanceof JavaMethod)
                return false;

            if ((hide & QuickOutlineOptions.HIDE_FIELDS) != 0 && element instanceof JavaField)
                return false;

            return true;
        }
    }
}
