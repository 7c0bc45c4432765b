/*
 * Orders Google Play services Scope objects by comparing their scope URI strings
 * lexicographically, through one shared instance; non-Scope arguments fail with
 * ClassCastException.
 */
package app.auth.model;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {

    public static final ScopeComparator instance = new ScopeComparator();

    private ScopeComparator() { }

    @Override
    public final int compare(Object first, Object second) {
        Scope firstScope = (Scope) first;
        Scope secondScope = (Scope) second;
        return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
    }
}
