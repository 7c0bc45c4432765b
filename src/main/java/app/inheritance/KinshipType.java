package app.inheritance;

public enum KinshipType {
    PARENT_SISTER(1),
    PARENT_BROTHER(2),
    FATHER_BROTHER(4),
    FATHER_SISTER(8),
    MOTHER_BROTHER(16),
    MOTHER_SISTER(32),
    FATHER_GRANDFATHER(64),
    FATHER_GRANDMOTHER(128),
    MOTHER_GRANDFATHER(256),
    MOTHER_GRANDMOTHER(512);

    // Distinct bit per relative, so several can be combined in one mask.
    private final int flag;

    KinshipType(final int flag) {
        this.flag = flag;
    }

    public final int getFlag() {
        return flag;
    }
}
