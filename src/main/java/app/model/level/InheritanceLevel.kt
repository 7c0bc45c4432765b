package app.model.level

/** The class of heirs that inherits: parents and children, then grandparents and siblings, then uncles and aunts. */
enum class InheritanceLevel {
    /**
     * Declared in the order of the classes above, so FIRST_LEVEL has ordinal 0.
     */
    FIRST_LEVEL,
    SECOND_LEVEL,
    THIRD_LEVEL
}
