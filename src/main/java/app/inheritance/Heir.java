/*
 * Enumerates heir relationships, each carrying a distinct power-of-two value, so each member
 * occupies its own bit of an int.
 */
package app.inheritance;

public enum Heir {
    PARENT_AMOO(1), PARENT_AME(2), PARENT_DAYI(4), PARENT_KHALE(8), FATHER_AMOO(16), FATHER_AME(32), FATHER_DAYI(64),
    FATHER_KHALE(128), MOTHER_AMOO(256), MOTHER_AME(512), MOTHER_DAYI(1024), MOTHER_KHALE(2048);

    private final int value;

    private Heir(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

}
