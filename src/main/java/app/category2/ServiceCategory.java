/*
 * Immutable value pairing two int identifiers, a title and a destination, with equality, hashing
 * and text all built from both.
 */
package app.category2;

public final class ServiceCategory {

    private final int title;

    private final int destination;

    public ServiceCategory(
            int title,
            int destination
    ) {
        this.title = title;
        this.destination = destination;
    }

    public final int getDestination() {
        return destination;
    }

    public final int getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ServiceCategory)) {
            return false;
        }

        ServiceCategory otherCategory = (ServiceCategory) other;

        if (title != otherCategory.title) {
            return false;
        }

        return destination == otherCategory.destination;
    }

    @Override
    public int hashCode() {
        // Mixes both fields, e.g. title 2 and destination 5 give 2*31+5 = 67; int overflow just
        // wraps and stays consistent.
        return title * 31 + destination;
    }

    @Override
    public String toString() {
        return "ServiceCategory(title=" + title + ", destination=" + destination + ")";
    }
}
