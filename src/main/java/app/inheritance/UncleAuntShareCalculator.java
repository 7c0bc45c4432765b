/*
 * Splits an estate between a spouse and twelve kinds of amoo, ame, dayi and khale heirs, each
 * given as a count, and returns the result as text lines. The constructor stores the counts and
 * marks in heirMask each kind whose count is above zero. buildShares takes the spouse's share off
 * the estate field, picks one case from the mask, and hands the remainder to the format helpers.
 * The helpers first divide a value between sides, by thirds or sixths, then within a side, either
 * equally or two to one for amoo against ame, and formatShare writes one line for each present
 * kind. Because buildShares overwrites the estate, a second call on the same instance starts from
 * the reduced amount.
 */
package app.inheritance;

import java.text.DecimalFormat;

public final class UncleAuntShareCalculator {

    private final int parentAmoo;
    private final int parentAme;
    private final int parentDayi;
    private final int parentKhale;
    private final int fatherAmoo;
    private final int fatherAme;
    private final int fatherDayi;
    private final int fatherKhale;
    private final int motherAmoo;
    private final int motherAme;
    private final int motherDayi;
    private final int motherKhale;
    /**
     * Not final because buildShares replaces it with what is left after the spouse's share, and
     * the heir cases then divide that reduced value.
     */
    private double estate;
    private final boolean hasWives;
    /**
     * Checked before hasWives, so when both flags are true only the husband line is produced.
     */
    private final boolean hasHusband;
    /**
     * Read only on the wives path, where the wives' combined share is divided by it to print a
     * per-wife amount.
     */
    private final int wifeCount;
    /**
     * The pattern prints whole numbers with grouping, so fractions are rounded away (half-even by
     * default), and the separator follows the default locale.
     */
    private final DecimalFormat formatter;
    // Bit set of the heir kinds that are present, built from Heir values
    private int heirMask;

    /**
     * Counts are stored as given. A kind is marked in heirMask only when its count is above zero,
     * so a zero or negative count leaves its bit clear but still enters the sums the format
     * helpers divide by. The estate and spouse flags are not checked here.
     */
    public UncleAuntShareCalculator(int parentAmoo, int parentAme, int parentDayi, int parentKhale,
                            int fatherAmoo, int fatherAme, int fatherDayi, int fatherKhale,
                            int motherAmoo, int motherAme, int motherDayi, int motherKhale,
                            double estate, boolean hasWives, boolean hasHusband, int wifeCount) {
        this.parentAmoo = parentAmoo;
        this.parentAme = parentAme;
        this.parentDayi = parentDayi;
        this.parentKhale = parentKhale;
        this.fatherAmoo = fatherAmoo;
        this.fatherAme = fatherAme;
        this.fatherDayi = fatherDayi;
        this.fatherKhale = fatherKhale;
        this.motherAmoo = motherAmoo;
        this.motherAme = motherAme;
        this.motherDayi = motherDayi;
        this.motherKhale = motherKhale;
        this.estate = estate;
        this.hasWives = hasWives;
        this.hasHusband = hasHusband;
        this.wifeCount = wifeCount;
        this.formatter = new DecimalFormat("#,###");
        if (parentAmoo > 0) heirMask = heirMask | Heir.PARENT_AMOO.getValue();
        if (parentAme > 0) heirMask = heirMask | Heir.PARENT_AME.getValue();
        if (parentDayi > 0) heirMask = heirMask | Heir.PARENT_DAYI.getValue();
        if (parentKhale > 0) heirMask = heirMask | Heir.PARENT_KHALE.getValue();
        if (fatherAmoo > 0) heirMask = heirMask | Heir.FATHER_AMOO.getValue();
        if (fatherAme > 0) heirMask = heirMask | Heir.FATHER_AME.getValue();
        if (fatherDayi > 0) heirMask = heirMask | Heir.FATHER_DAYI.getValue();
        if (fatherKhale > 0) heirMask = heirMask | Heir.FATHER_KHALE.getValue();
        if (motherAmoo > 0) heirMask = heirMask | Heir.MOTHER_AMOO.getValue();
        if (motherAme > 0) heirMask = heirMask | Heir.MOTHER_AME.getValue();
        if (motherDayi > 0) heirMask = heirMask | Heir.MOTHER_DAYI.getValue();
        if (motherKhale > 0) heirMask = heirMask | Heir.MOTHER_KHALE.getValue();
    }

    /**
     * Divides remainder between the paternal amoo/ame kinds (father and parent) and the mother
     * kinds. The size test reads the fields while the rest reads the parameters, and every call
     * passes the fields, so they agree. Example: remainder 600 with motherAmoo 1, motherAme 1 and
     * fatherAmoo 1 gives the mother side 200 (100 each) and the paternal side 400, all to the
     * fatherAmoo.
     */
    private final String formatAmooAmeShares(int fatherAmoo, int parentAmoo, int fatherAme, int parentAme, int motherAmoo, int motherAme, double remainder) {
        // Stays the whole remainder when the paternal side is empty, so the mother side then takes
        // everything and the paternal call prints nothing.
        double motherShares = remainder;
        double fatherShares;
        // Several maternal heirs share a third, a single one a sixth
        if (this.motherAmoo + this.motherAme > 1) {
            double oneThird = remainder / 3;
            fatherShares = 2 * remainder / 3;
            // With a paternal heir present the mother side is cut to a third. With none, the
            // paternal figure goes unused, because formatAmooShares adds a line only for counts
            // above zero.
            if (fatherAmoo + parentAmoo + fatherAme + parentAme != 0) {
                if (motherAmoo + motherAme == 0) {
                    fatherShares = remainder;
                    motherShares = oneThird;
                } else motherShares = oneThird;
            }
            return formatAmooShares(fatherAmoo, parentAmoo, fatherAme, parentAme, fatherShares) + formatMotherShares(
                    motherAmoo, motherAme, motherShares);
        } else {
            // A single mother-side heir takes a sixth. Example: remainder 600 with motherAmoo 1
            // and fatherAmoo 1 gives 100 to the motherAmoo and 500 to the fatherAmoo.
            double oneSixth = remainder / 6;
            fatherShares = 5 * remainder / 6;
            if (fatherAmoo + parentAmoo + fatherAme + parentAme != 0) {
                // When the mother side is empty the paternal side keeps the whole remainder, and
                // the sixth put in motherShares is never printed.
                if (motherAmoo + motherAme == 0) {
                    fatherShares = remainder;
                    motherShares = oneSixth;
                } else motherShares = oneSixth;
            }
            return formatAmooShares(fatherAmoo, parentAmoo, fatherAme, parentAme, fatherShares) + formatMotherShares(
                    motherAmoo, motherAme, motherShares);
        }
    }

    /**
     * Formats value as a whole number and places it after the kind's label, with a leading space
     * and a trailing newline. Each helper concatenates these lines in its own fixed order.
     */
    private final String formatShare(Heir heir, double value) {
        final var formattedText = this.formatter.format(value);
        switch (heir) {
            case PARENT_AMOO:
                return new StringBuilder().append(" سهم هر عموی ابوینی ").append(formattedText).append("\n").toString();
            case PARENT_AME: {
                return new StringBuilder().append(" سهم هر عمه ابوینی ").append(formattedText).append("\n").toString();
            }
            case PARENT_DAYI: {
                return new StringBuilder().append(" سهم هر دایی ابوینی ").append(formattedText).append("\n").toString();
            }
            case PARENT_KHALE: {
                return new StringBuilder().append(" سهم هرخاله ابوینی ").append(formattedText).append("\n").toString();
            }
            case FATHER_AMOO: {
                return new StringBuilder().append(" سهم هر عموی ابی ").append(formattedText).append("\n").toString();
            }
            case FATHER_AME: {
                return new StringBuilder().append(" سهم هر عمه ی ابی ").append(formattedText).append("\n").toString();
            }
            case FATHER_DAYI: {
                return new StringBuilder().append(" سهم هر دایی ابی ").append(formattedText).append("\n").toString();
            }
            case FATHER_KHALE: {
                return new StringBuilder().append(" سهم هر خاله ابی ").append(formattedText).append("\n").toString();
            }
            case MOTHER_AMOO: {
                return new StringBuilder().append(" سهم هر عموی امی ").append(formattedText).append("\n").toString();
            }
            case MOTHER_AME: {
                return new StringBuilder().append(" سهم هر عمه ی امی ").append(formattedText).append("\n").toString();
            }
            case MOTHER_DAYI: {
                return new StringBuilder().append(" سهم هر دایی امی ").append(formattedText).append("\n").toString();
            }
            case MOTHER_KHALE: {
                return new StringBuilder().append(" سهم هر خاله امی ").append(formattedText).append("\n").toString();
            }
        }
        // Reached only for a Heir constant with no case above. A null heir fails earlier, at the
        // switch, with a NullPointerException.
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Divides value equally over every counted person of the dayi/khale kinds, with no two-to-one
     * weighting, and adds one line for each kind whose count is above zero, in the order parent,
     * father, mother. Example: value 900 with parentDayi 2 and fatherKhale 1 gives 300 to each
     * person. Callers pass the other side's counts as zero to split just one side.
     */
    private final String formatUncleAuntShares(int parentDayi, int parentKhale, int fatherDayi, int fatherKhale, int motherDayi, int motherKhale, double value) {
        // If all six counts are zero the quotient is not finite, but no line is added, so the
        // result is empty.
        double partValue = value / (parentDayi + parentKhale + fatherDayi + fatherKhale + motherDayi + motherKhale);
        var formattedString = "";
        if (parentDayi > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.PARENT_DAYI, partValue)).toString();
        }
        if (parentKhale > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.PARENT_KHALE, partValue)).toString();
        }
        if (fatherDayi > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.FATHER_DAYI, partValue)).toString();
        }
        if (fatherKhale > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.FATHER_KHALE, partValue)).toString();
        }
        if (motherDayi > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.MOTHER_DAYI, partValue)).toString();
        }
        if (motherKhale > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.MOTHER_KHALE, partValue)).toString();
        }
        return formattedString;
    }

    private final String formatAmooShares(int fatherAmoo, int parentAmoo, int fatherAme, int parentAme, double remainder) {
        // An amoo takes two parts, an ame one part
        double unitShare = remainder / (2 * (fatherAmoo + parentAmoo) + (fatherAme + parentAme));
        double maleShare = 2 * unitShare;
        double femaleShare = 1 * unitShare;
        String formattedString = "";
        if (fatherAmoo > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.FATHER_AMOO, maleShare)).toString();
        }
        if (parentAmoo > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.PARENT_AMOO, maleShare)).toString();
        }

        if (fatherAme > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.FATHER_AME, femaleShare)).toString();
        }
        if (parentAme > 0) {
            formattedString = new StringBuilder().append(formattedString).append(formatShare(Heir.PARENT_AME, femaleShare)).toString();
        }

        return formattedString;
    }

    // True when some heir is present and every present heir is one of the given kinds
    private final boolean matchesHeirs(Heir... combination) {
        // An empty mask matches nothing, so no single-kind case fires when no heir is present.
        if (this.heirMask == 0) return false;
        var combinedMask = 0;
        for (var heir : combination) combinedMask = combinedMask | heir.getValue();
        // OR-ing in the combination leaves the result equal to it only when every marked bit is
        // already in the combination. In buildShares each call passes one kind, so the test asks
        // whether that kind is the only one marked.
        return (this.heirMask | combinedMask) == combinedMask;
    }

    /**
     * True when none of the given kinds is marked in heirMask. An empty argument list also yields
     * true.
     */
    private final boolean isAbsent(Heir... heirs) {
        for (var heir : heirs) if ((heir.getValue() & this.heirMask) == heir.getValue()) return false;
        return true;
    }

    /**
     * Same side split as formatAmooAmeShares, but for the dayi/khale kinds. Each side is divided
     * equally by formatUncleAuntShares, with the other side's counts passed as zero. The
     * parameters start with fatherKhale, fatherDayi, an order unlike formatUncleAuntShares.
     * Example: remainder 900 with parentDayi 1, motherDayi 1 and motherKhale 1 gives the mother
     * side 300 (150 each) and the parentDayi 600.
     */
    private final String formatDayiKhaleShares(int fatherKhale, int fatherDayi, int parentDayi, int parentKhale, int motherKhale, int motherDayi, double remainder) {
        double motherShare = remainder;
        double fatherShare;
        // Here the size test uses the parameters: two or more mother-side persons take a third,
        // otherwise a sixth.
        if (motherKhale + motherDayi > 1) {
            double oneThird = remainder / 3;
            fatherShare = 2 * remainder / 3;
            // With the father/parent side empty, motherShare stays the whole remainder and the
            // father-side call prints nothing.
            if (fatherKhale + fatherDayi + parentDayi + parentKhale != 0) {
                if (motherKhale + motherDayi == 0) {
                    fatherShare = remainder;
                    motherShare = oneThird;
                } else motherShare = oneThird;
            }
            return formatUncleAuntShares(parentDayi, parentKhale, fatherDayi, fatherKhale, 0, 0, fatherShare) +
                    formatUncleAuntShares(0, 0, 0, 0, motherDayi, motherKhale, motherShare);
        } else {
            // Example: remainder 300 with parentDayi 1 and no mother-side dayi or khale first sets
            // the father side to 250. The test below then raises it to the full 300, because the
            // mother side is empty.
            double oneSixth = remainder / 6;
            fatherShare = 5 * remainder / 6;
            if (fatherKhale + fatherDayi + parentDayi + parentKhale != 0) {
                if (motherKhale + motherDayi == 0) {
                    fatherShare = remainder;
                    motherShare = oneSixth;
                } else motherShare = oneSixth;
            }
            return formatUncleAuntShares(parentDayi, parentKhale, fatherDayi, fatherKhale, 0, 0, fatherShare) +
                    formatUncleAuntShares(0, 0, 0, 0, motherDayi, motherKhale, motherShare);
        }
    }

    /**
     * Divides value equally per person between the motherAmoo and motherAme counts, with no
     * two-to-one weighting. A kind with a count of zero adds no line.
     */
    private final String formatMotherShares(int motherAmoo, int motherAme, double value) {
        var partValue = value / (motherAmoo + motherAme);
        var formattedText = "";
        if (motherAmoo > 0) {
            formattedText = new StringBuilder().append(formattedText).append(formatShare(Heir.MOTHER_AMOO, partValue)).toString();
        }
        if (motherAme > 0) {
            formattedText = new StringBuilder().append(formattedText).append(formatShare(Heir.MOTHER_AME, partValue)).toString();
        }
        return formattedText;
    }

    /**
     * Sums the counts as given, zero or negative included. buildShares uses this sum and the next
     * one to tell whether a side is empty in its fallback case.
     */
    private final int countAmooHeirs() {
        return fatherAmoo + motherAmoo + parentAmoo + fatherAme + motherAme + parentAme;
    }

    private final int countDayiKhaleHeirs() {
        return fatherDayi + motherDayi + parentDayi + fatherKhale + motherKhale + parentKhale;
    }

    /**
     * Gives each of count persons value / count. Used when a single kind holds the whole remaining
     * estate.
     */
    private final String formatDividedShare(Heir heir, int count, double value) {
        return formatShare(heir, value / count);
    }

    /**
     * Builds the whole text: the spouse line first, then the heir lines from the first case below
     * that matches heirMask. The spouse step reduces the estate field in place, so the heir cases
     * divide what is left. With no spouse and no heir the result is empty.
     */
    public final String buildShares() {
        var formattedResult = "";
        // The spouse's share is taken out of the estate first
        if (hasHusband) {
            // Example: estate 1,000,000 with a husband and any heir prints 500,000 for the husband
            // and leaves 500,000. With no heir the husband line shows the whole estate, yet the
            // estate is still halved, and no heir line follows.
            double divisor = 2;
            double husbandShare = (heirMask != 0) ? (this.estate / divisor) : this.estate;
            formattedResult = new StringBuilder().append(" سهم زوج ").append(formatter.format(husbandShare)).append("\n").toString();
            this.estate = this.estate / divisor;
        } else if (hasWives) {
            // Example: estate 1,200,000, two wives and some heir give the wives 300,000 together,
            // print 150,000 per wife, and leave 900,000. The printed value is per wife, so
            // wifeCount must be above zero.
            double wivesShare = ((heirMask != 0) ? (this.estate / 4) : this.estate);
            formattedResult = new StringBuilder().append(" سهم هر زوجه ").append(formatter.format(wivesShare / this.wifeCount)).append("\n").toString();
            this.estate = this.estate * 3 / 4;
        }
        // Cases are tried in order and the first match wins. The first twelve tests apply when one
        // kind alone is marked: its members share the whole remainder equally.
        if (matchesHeirs(Heir.PARENT_AMOO)) {
            formattedResult = formattedResult + formatDividedShare(Heir.PARENT_AMOO, parentAmoo, this.estate);
        } else if (matchesHeirs(Heir.PARENT_AME)) {
            formattedResult = formattedResult + formatDividedShare(Heir.PARENT_AME, parentAme, this.estate);
        } else if (matchesHeirs(Heir.PARENT_DAYI)) {
            formattedResult = formattedResult + formatDividedShare(Heir.PARENT_DAYI, parentDayi, this.estate);
        } else if (matchesHeirs(Heir.PARENT_KHALE)) {
            formattedResult = formattedResult + formatDividedShare(Heir.PARENT_KHALE, parentKhale, this.estate);
        } else if (matchesHeirs(Heir.FATHER_AMOO)) {
            formattedResult = formattedResult + formatDividedShare(Heir.FATHER_AMOO, fatherAmoo, this.estate);
        } else if (matchesHeirs(Heir.FATHER_AME)) {
            formattedResult = formattedResult + formatDividedShare(Heir.FATHER_AME, fatherAme, this.estate);
        } else if (matchesHeirs(Heir.FATHER_DAYI)) {
            formattedResult = formattedResult + formatDividedShare(Heir.FATHER_DAYI, fatherDayi, this.estate);
        } else if (matchesHeirs(Heir.FATHER_KHALE)) {
            formattedResult = formattedResult + formatDividedShare(Heir.FATHER_KHALE, fatherKhale, this.estate);
        } else if (matchesHeirs(Heir.MOTHER_AMOO)) {
            formattedResult = formattedResult + formatDividedShare(Heir.MOTHER_AMOO, motherAmoo, this.estate);
        } else if (matchesHeirs(Heir.MOTHER_AME)) {
            formattedResult = formattedResult + formatDividedShare(Heir.MOTHER_AME, motherAme, this.estate);
        } else if (matchesHeirs(Heir.MOTHER_DAYI)) {
            formattedResult = formattedResult + formatDividedShare(Heir.MOTHER_DAYI, motherDayi, this.estate);
        } else if (matchesHeirs(Heir.MOTHER_KHALE)) {
            formattedResult = formattedResult + formatDividedShare(Heir.MOTHER_KHALE, motherKhale, this.estate);
        } else if (isAbsent(Heir.MOTHER_AMOO, Heir.MOTHER_AME, Heir.MOTHER_DAYI, Heir.MOTHER_KHALE, Heir.PARENT_DAYI,
                Heir.PARENT_KHALE, Heir.FATHER_DAYI, Heir.FATHER_KHALE)
                && ((heirMask & Heir.FATHER_AMOO.getValue()) == Heir.FATHER_AMOO.getValue() || (heirMask &
                Heir.PARENT_AMOO.getValue()) == Heir.PARENT_AMOO.getValue()
        )

                && ((heirMask & Heir.FATHER_AME.getValue()) == Heir.FATHER_AME.getValue() || (heirMask &
                Heir.PARENT_AME.getValue()) == Heir.PARENT_AME.getValue())
        ) {
            // Reached when no mother-side or dayi/khale kind is marked and the heirs include an
            // amoo (father or parent) and an ame (father or parent). They share the whole
            // remainder two to one.
            formattedResult = formattedResult + formatAmooShares(fatherAmoo, parentAmoo, fatherAme, parentAme, this.estate);
        } else if (isAbsent(Heir.FATHER_AMOO, Heir.FATHER_AME, Heir.FATHER_DAYI, Heir.FATHER_KHALE, Heir.MOTHER_DAYI,
                Heir.MOTHER_KHALE, Heir.PARENT_DAYI, Heir.PARENT_KHALE, Heir.PARENT_AMOO, Heir.PARENT_AME)
                && ((heirMask & Heir.MOTHER_AMOO.getValue()) == Heir.MOTHER_AMOO.getValue())
                && ((heirMask & Heir.MOTHER_AME.getValue()) == Heir.MOTHER_AME.getValue())
        ) {
            // Reached when only motherAmoo and motherAme are marked, both present. They get equal
            // parts per person, with no weighting.
            formattedResult = formattedResult + formatMotherShares(motherAmoo, motherAme, this.estate);
        } else if (isAbsent(Heir.MOTHER_DAYI, Heir.MOTHER_KHALE, Heir.PARENT_DAYI, Heir.PARENT_KHALE, Heir.FATHER_DAYI,
                Heir.FATHER_KHALE) && ((heirMask & Heir.FATHER_AMOO.getValue()) ==
                Heir.FATHER_AMOO.getValue() || (heirMask & Heir.PARENT_AMOO.getValue()) == Heir.PARENT_AMOO.getValue())
                && ((heirMask & Heir.FATHER_AME.getValue()) == Heir.FATHER_AME.getValue() ||
                (heirMask & Heir.PARENT_AME.getValue()) == Heir.PARENT_AME.getValue())
                && ((heirMask & Heir.MOTHER_AMOO.getValue()) == Heir.MOTHER_AMOO.getValue())
                && ((heirMask & Heir.MOTHER_AME.getValue()) == Heir.MOTHER_AME.getValue())
        ) {
            // Paternal amoo and ame plus both mother kinds, with no dayi or khale. Both mother
            // counts are at least one, so formatAmooAmeShares takes its third branch: a third to
            // the mother side and two thirds to the paternal side, split two to one.
            formattedResult = formattedResult + formatAmooAmeShares(fatherAmoo, parentAmoo, fatherAme, parentAme, motherAmoo, motherAme,
                    this.estate);
        } else if (isAbsent(Heir.MOTHER_KHALE, Heir.MOTHER_DAYI, Heir.MOTHER_AME, Heir.MOTHER_AMOO, Heir.PARENT_AMOO,
                Heir.PARENT_AME, Heir.FATHER_AME, Heir.FATHER_AMOO)
                && ((heirMask & Heir.FATHER_KHALE.getValue()) == Heir.FATHER_KHALE.getValue() ||
                (heirMask & Heir.PARENT_KHALE.getValue()) == Heir.PARENT_KHALE.getValue())
                && ((heirMask & Heir.FATHER_DAYI.getValue()) == Heir.FATHER_DAYI.getValue() ||
                (heirMask & Heir.PARENT_DAYI.getValue()) == Heir.PARENT_DAYI.getValue())
        ) {
            // No amoo/ame or mother-side kind, with a khale and a dayi from the father or parent
            // kinds. The whole remainder is split equally, with the mother counts passed as zero.
            formattedResult = formattedResult + formatUncleAuntShares(this.parentDayi, this.parentKhale, this.fatherDayi, this.fatherKhale,
                    0, 0, this.estate);
        } else if (isAbsent(Heir.FATHER_KHALE, Heir.FATHER_DAYI, Heir.MOTHER_AME, Heir.MOTHER_AMOO, Heir.PARENT_AMOO,
                Heir.PARENT_AME, Heir.FATHER_AME, Heir.FATHER_AMOO, Heir.PARENT_KHALE, Heir.PARENT_DAYI
        ) && ((heirMask & Heir.MOTHER_KHALE.getValue()) == Heir.MOTHER_KHALE.getValue())
                && ((heirMask & Heir.MOTHER_DAYI.getValue()) == Heir.MOTHER_DAYI.getValue())
        ) {
            // Reached when only motherKhale and motherDayi are marked, both present. The father
            // side is empty, so formatDayiKhaleShares leaves them the whole remainder in equal
            // parts.
            formattedResult = formattedResult + formatDayiKhaleShares(this.fatherKhale, this.fatherDayi, this.parentDayi, this.parentKhale,
                    this.motherKhale, this.motherDayi, this.estate);
        } else if (isAbsent(Heir.MOTHER_AME, Heir.MOTHER_AMOO, Heir.PARENT_AMOO, Heir.PARENT_AME,
                Heir.FATHER_AME, Heir.FATHER_AMOO)
                && ((heirMask & Heir.FATHER_KHALE.getValue()) == Heir.FATHER_KHALE.getValue() ||
                (heirMask & Heir.PARENT_KHALE.getValue()) == Heir.PARENT_KHALE.getValue())
                && ((heirMask & Heir.FATHER_DAYI.getValue()) == Heir.FATHER_DAYI.getValue() ||
                (heirMask & Heir.PARENT_DAYI.getValue()) == Heir.PARENT_DAYI.getValue())
                && ((heirMask & Heir.MOTHER_KHALE.getValue()) == Heir.MOTHER_KHALE.getValue())
                && ((heirMask & Heir.MOTHER_DAYI.getValue()) == Heir.MOTHER_DAYI.getValue())
        ) {
            // No amoo/ame kind, with father-or-parent khale and dayi and both mother kinds. The
            // mother side gets a third and the others two thirds.
            formattedResult = formattedResult + formatDayiKhaleShares(this.fatherKhale, this.fatherDayi, this.parentDayi, this.parentKhale,
                    this.motherKhale, this.motherDayi, this.estate);
        } else {
            // Dayi/khale side takes a third, amoo/ame side two thirds, unless one side is empty
            double divisor = 3;
            // Every mix not caught above lands here, including a spouse with no heir, which adds
            // nothing. Example: estate 900 with fatherAmoo 1 and parentDayi 1 gives 300 to the
            // dayi/khale side, all of it to the parentDayi, and 600 to the amoo side, all of it to
            // the fatherAmoo.
            double dayiKhalePortion = this.estate / divisor;
            double amooAmePortion = this.estate * 2 / divisor;
            // An empty side hands its portion to the other. The empty side's call still runs but
            // adds no line, since its counts are zero.
            if (countDayiKhaleHeirs() == 0) {
                amooAmePortion = this.estate;
            }  else if (countAmooHeirs() == 0) {
                dayiKhalePortion = this.estate;
            }
            formattedResult = formattedResult + formatDayiKhaleShares(this.fatherKhale, this.fatherDayi, this.parentDayi,
                    this.parentKhale, this.motherKhale, this.motherDayi, dayiKhalePortion
            );
            formattedResult = formattedResult + formatAmooAmeShares(fatherAmoo, parentAmoo, fatherAme, parentAme, motherAmoo, motherAme,
                    amooAmePortion
            );
        }
        // In the fallback case the dayi/khale lines come before the amoo/ame lines.
        return formattedResult;

    }

}
