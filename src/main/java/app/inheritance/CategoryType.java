/*
 * Four categories, each carrying an optional array resource id; FINANCIAL carries null, so callers
 * of getArrayRes must handle null.
 */
package app.inheritance;

import androidx.annotation.ArrayRes;

import resources.ArrayIds;

public enum CategoryType {
    // Financial categories have no associated array resource.
    FINANCIAL(null),
    NON_FINANCIAL(ArrayIds.NON_FINANCIAL),
    CRIMINAL(ArrayIds.CRIMINAL),
    OTHER(ArrayIds.OTHER);

    /**
     * Boxed Integer so it can hold null.
     */
    private final Integer arrayRes;

    CategoryType(@ArrayRes final Integer arrayRes) {
        this.arrayRes = arrayRes;
    }

    public final Integer getArrayRes() {
        return arrayRes;
    }
}
