/*
 * Immutable value describing one calculation entry: a string resource id for its title, an int
 * destination, a drawable resource id for its icon, and a premium flag. Equality, hashing and the
 * text form all use these four fields. The nested Builder collects the same fields through chained
 * setters, and build() passes them to the constructor; any setter that is not called leaves its
 * field at 0 or false.
 */
package app.inheritance;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public final class CalculationItem {
    private final int title;
    private final int destination;
    private final int icon;
    private final boolean isPremium;

    public CalculationItem(@StringRes final int title, final int destination, @DrawableRes final int icon,
                           final boolean isPremium) {
        this.title = title;
        this.destination = destination;
        this.icon = icon;
        this.isPremium = isPremium;
    }

    public final int getDestination() {
        return destination;
    }

    public final int getIcon() {
        return icon;
    }

    public final int getTitle() {
        return title;
    }

    public final boolean isPremium() {
        return isPremium;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also returns false for null, so equals(null) is false without a
        // separate check.
        if (!(o instanceof CalculationItem)) {
            return false;
        }
        final CalculationItem other = (CalculationItem) o;
        if (title != other.title) {
            return false;
        }
        if (destination != other.destination) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        return isPremium == other.isPremium;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold; e.g. title 1, destination 2, icon 3, premium true gives
        // ((1*31+2)*31+3)*31 = 31806, plus 1 = 31807, and overflow simply wraps.
        final int result = ((title * 31 + destination) * 31 + icon) * 31;
        return result + (isPremium ? 1 : 0);
    }

    @Override
    public String toString() {
        return "CalculationItem(title=" + title + ", destination=" + destination + ", icon=" + icon
                + ", isPremium=" + isPremium + ")";
    }

    /**
     * Mutable and reusable: each build() makes a new item from the current values, so one builder
     * can produce several items.
     */
    public static final class Builder {
        private int title;
        private int destination;
        private int icon;
        private boolean isPremium;

        public final CalculationItem build() {
            return new CalculationItem(title, destination, icon, isPremium);
        }

        public final Builder setDestination(final int destination) {
            this.destination = destination;
            return this;
        }

        public final Builder setIcon(@DrawableRes final int icon) {
            this.icon = icon;
            return this;
        }

        public final Builder setPremium(final boolean isPremium) {
            this.isPremium = isPremium;
            return this;
        }

        public final Builder setTitle(@StringRes final int title) {
            this.title = title;
            return this;
        }
    }
}
