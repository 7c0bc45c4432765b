/*
 * Declares translating one view resource id into another, and listing the known ids.
 */
package app.di2;

import androidx.annotation.IdRes;

import java.util.Set;

public interface IdMapping {

    @IdRes
    int resolveId(@IdRes int bundleId);

    Set<Integer> getIds();
}
