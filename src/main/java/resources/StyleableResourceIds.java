/*
 * Groups three one-element attribute-id arrays, each followed by an index constant of 0 that
 * selects that array's only entry.
 */
package resources;

public abstract class StyleableResourceIds {
    public static final int[] themeAttributeIds = new int[] {
        0x01010003
    };

    public static final int firstResourceId = 0;

    public static final int[] viewAttributeIds = new int[] {
        0x01010003
    };

    public static final int secondResourceId = 0;

    public static final int[] styleAttributeIds = new int[] {
        0x7f040168
    };

    public static final int thirdResourceId = 0;
}
