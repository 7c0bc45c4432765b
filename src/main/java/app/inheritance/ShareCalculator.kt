/*
 * Works out and prints each heir's share of an estate, given which grandparents and spouse survive
 * and how many siblings of each kind survive. The constructor turns those inputs into the bitmask
 * `heirFlags`. `describeShares` first takes the spouse's portion out of `estate`. It then runs a
 * chain of `heirsOnly` and `noneHeld` tests on the mask to choose one way of dividing the
 * remainder. Each way calls the helpers that split a sum among the grandparents or siblings of one
 * side and return one formatted line per heir.
 */
package app.inheritance

import java.text.DecimalFormat

/**
 * Computes each surviving heir's share of an estate from which relatives survive.
 */
class ShareCalculator(
    private val hasFatherGrandfather: Boolean,
    private val hasFatherGrandmother: Boolean,
    private val hasMotherGrandfather: Boolean,
    private val hasMotherGrandmother: Boolean,
    private val hasWife: Boolean,
    private val hasHusband: Boolean,
    private val wifeCount: Int,
    private val parentBrotherCount: Int,
    private val parentSisterCount: Int,
    private val fatherBrotherCount: Int,
    private val fatherSisterCount: Int,
    private val motherBrotherCount: Int,
    private val motherSisterCount: Int,
    private var estate: Double,
) {
    /**
     * A bitmask (built with `|`) of every heir that survives.
     * Defaults to `0` (no heirs).
     */
    private var heirFlags = 0

    /**
     * Prints amounts with thousands grouping and no fraction digits, so the printed lines can
     * differ from the exact remainder by rounding.
     */
    private val formatter = DecimalFormat("#,###")

    /**
     * Sets one flag per kind of heir present; spouses never get a flag, so the branch tests in
     * `describeShares` ignore them.
     */
    init {
        if (hasFatherGrandfather) {
            heirFlags = heirFlags or KinshipType.FATHER_GRANDFATHER.flag
        }
        if (hasFatherGrandmother) {
            heirFlags = heirFlags or KinshipType.FATHER_GRANDMOTHER.flag
        }
        if (hasMotherGrandfather) {
            heirFlags = heirFlags or KinshipType.MOTHER_GRANDFATHER.flag
        }
        if (hasMotherGrandmother) {
            heirFlags = heirFlags or KinshipType.MOTHER_GRANDMOTHER.flag
        }
        // Only the presence of each sibling kind goes into the mask; the counts stay in the
        // constructor fields and drive the per-head arithmetic later.
        if (parentSisterCount > 0) {
            heirFlags = heirFlags or KinshipType.PARENT_SISTER.flag
        }
        if (parentBrotherCount > 0) {
            heirFlags = heirFlags or KinshipType.PARENT_BROTHER.flag
        }
        if (fatherBrotherCount > 0) {
            heirFlags = heirFlags or KinshipType.FATHER_BROTHER.flag
        }
        if (fatherSisterCount > 0) {
            heirFlags = heirFlags or KinshipType.FATHER_SISTER.flag
        }
        if (motherBrotherCount > 0) {
            heirFlags = heirFlags or KinshipType.MOTHER_BROTHER.flag
        }
        if (motherSisterCount > 0) {
            heirFlags = heirFlags or KinshipType.MOTHER_SISTER.flag
        }
    }

    /** Describes each full and paternal sibling's share, a brother taking twice a sister's. */
    private fun fullSiblingShares(
        estate: Double,
        shareCount: Int,
        brotherCount: Int,
        sisterCount: Int,
    ): String {
        // One unit per sister and two per brother, so `shareCount` must already weight brothers
        // twice; for example, 2 brothers and 1 sister on 500 gives a unit of 100, each brother 200
        // and the sister 100.
        val share = estate / shareCount

        val formattedDoubleShare = formatter.format(share.times(2))
        val formattedShare = formatter.format(share)

        var text = ""

        // Full and paternal brothers get the same per-head amount; a line is printed for each kind
        // whose flag is set.
        if (brotherCount > 0) {
            val hasParentBrother = KinshipType.PARENT_BROTHER presentIn heirFlags
            val hasFatherBrother = KinshipType.FATHER_BROTHER presentIn heirFlags
            if (hasFatherBrother) {
                text +=
                    " سهم هر برادر ابی " + formattedDoubleShare + "\n"
            }
            if (hasParentBrother) {
                text +=
                    " سهم هر برادر ابوینی  " + formattedDoubleShare + "\n"
            }
        }
        if (sisterCount > 0) {
            val hasParentSister = KinshipType.PARENT_SISTER presentIn heirFlags
            val hasFatherSister = KinshipType.FATHER_SISTER presentIn heirFlags

            if (hasFatherSister) {
                text +=
                    " سهم هر خواهر ابی " + formattedShare + "\n"
            }
            if (hasParentSister) {
                text +=
                    " سهم هر خواهر ابوینی  " + formattedShare + "\n"
            }
        }
        return text
    }

    /** Describes the shares of the paternal grandparents, a grandfather taking twice a grandmother's. */
    private fun paternalGrandparentShares(
        estate: Double,
        heirs: Int,
    ): String {
        // The two `when` branches for a single grandparent hand the whole `estate` argument to
        // that one heir.
        val fatherGrandfather = KinshipType.FATHER_GRANDFATHER
        val fatherGrandmother = KinshipType.FATHER_GRANDMOTHER

        val grandparents = fatherGrandfather.flag or fatherGrandmother.flag

        // Masking leaves only the paternal grandparent bits, so any other heirs in `heirs` do not
        // change which case matches; with neither grandparent the result is empty.
        val paternalGrandparents = heirs and grandparents

        return when (paternalGrandparents) {
            fatherGrandfather.flag -> {
                " سهم جد ابی " + formatter.format(estate) + "\n"
            }

            fatherGrandmother.flag -> {
                " سهم جده ابی " + formatter.format(estate) + "\n"
            }

            grandparents -> {
                // The grandfather counts as two units and the grandmother as one, so 600 becomes
                // 400 and 200.
                val share = estate / 3

                val formattedDoubleShare = formatter.format(share.times(2))
                val formattedShare = formatter.format(share)

                var text = ""
                text += " سهم جد ابی " + formattedDoubleShare + "\n"
                text += " سهم جده ابی " + formattedShare + "\n"
                text
            }

            else -> {
                ""
            }
        }
    }

    /**
     * True when any of the four grandparent flags is set in `heirs`.
     */
    private fun hasGrandparent(heirs: Int): Boolean {
        val fatherGrandfather = KinshipType.FATHER_GRANDFATHER presentIn heirs
        val fatherGrandmother = KinshipType.FATHER_GRANDMOTHER presentIn heirs
        val motherGrandfather = KinshipType.MOTHER_GRANDFATHER presentIn heirs
        val motherGrandmother = KinshipType.MOTHER_GRANDMOTHER presentIn heirs
        return fatherGrandfather ||
            fatherGrandmother ||
            motherGrandfather ||
            motherGrandmother
    }

    /**
     * True when any of the six sibling flags is set, whether full, paternal or maternal.
     */
    private fun hasSibling(heirs: Int): Boolean {
        val parentBrother = KinshipType.PARENT_BROTHER presentIn heirs
        val parentSister = KinshipType.PARENT_SISTER presentIn heirs
        val fatherBrother = KinshipType.FATHER_BROTHER presentIn heirs
        val fatherSister = KinshipType.FATHER_SISTER presentIn heirs
        val motherBrother = KinshipType.MOTHER_BROTHER presentIn heirs
        val motherSister = KinshipType.MOTHER_SISTER presentIn heirs
        return parentBrother ||
            parentSister ||
            fatherBrother ||
            fatherSister ||
            motherBrother ||
            motherSister
    }

    /**
     * Full and paternal siblings count together as the father's side.
     */
    private fun hasPaternalSibling(heirs: Int): Boolean {
        val parentBrother = KinshipType.PARENT_BROTHER presentIn heirs
        val parentSister = KinshipType.PARENT_SISTER presentIn heirs
        val fatherBrother = KinshipType.FATHER_BROTHER presentIn heirs
        val fatherSister = KinshipType.FATHER_SISTER presentIn heirs
        return parentBrother || parentSister || fatherBrother || fatherSister
    }

    /**
     * True when a maternal brother or sister is present.
     */
    private fun hasMaternalSibling(heirs: Int): Boolean {
        val motherBrother = KinshipType.MOTHER_BROTHER presentIn heirs
        val motherSister = KinshipType.MOTHER_SISTER presentIn heirs
        return motherBrother || motherSister
    }

    /** Returns `true` when there are heirs and every one of them is among the given kinds. */
    private fun heirsOnly(vararg kinds: KinshipType): Boolean {
        // With no heirs beyond a spouse, this returns false, so every `heirsOnly` branch in
        // `describeShares` is skipped.
        if (heirFlags == 0) {
            return false
        }
        var inputFlags = 0
        for (member in kinds) {
            inputFlags = inputFlags or member.flag
        }
        // OR-ing in the requested kinds leaves them unchanged only when the heirs are a subset of
        // them; a subset with just one of the kinds also passes.
        return (heirFlags or inputFlags) == inputFlags
    }

    /**
     * Splits `estate` evenly among maternal siblings, with no extra weight for brothers, and
     * prints one line for each sex present.
     */
    private fun maternalSiblingShares(
        estate: Double,
        shareCount: Int,
        brotherCount: Int,
        sisterCount: Int,
    ): String {
        // `shareCount` is expected to be the head count, so 300 over 3 maternal siblings gives 100
        // each.
        val share = estate / shareCount

        val formattedShare = formatter.format(share)

        var text = ""

        if (brotherCount > 0) {
            text += " سهم هر برادر  امی " + formattedShare + "\n"
        }
        if (sisterCount > 0) {
            text += " سهم هر  خواهر امی " + formattedShare + "\n"
        }
        return text
    }

    /**
     * Like the paternal version, except that two maternal grandparents split the sum in equal
     * halves.
     */
    private fun maternalGrandparentShares(
        estate: Double,
        heirs: Int,
    ): String {
        val motherGrandfather = KinshipType.MOTHER_GRANDFATHER
        val motherGrandmother = KinshipType.MOTHER_GRANDMOTHER

        val grandparents =
            motherGrandfather.flag or
                motherGrandmother.flag

        val maternalGrandparents = heirs and grandparents

        return when (maternalGrandparents) {
            motherGrandfather.flag -> {
                " سهم جد امی " + formatter.format(estate) + "\n"
            }

            motherGrandmother.flag -> {
                " سهم جده امی " + formatter.format(estate) + "\n"
            }

            grandparents -> {
                val share = formatter.format(estate / 2)
                var text = ""
                text += " سهم جد امی " + share + "\n"
                text += " سهم جده امی " + share + "\n"
                text
            }

            else -> {
                ""
            }
        }
    }

    /** Number of full and paternal brothers. */
    private fun totalBrothers(): Int = parentBrotherCount + fatherBrotherCount

    /** Number of full and paternal sisters. */
    private fun totalSisters(): Int = parentSisterCount + fatherSisterCount

    /** Describes each heir's share of the estate, one line per heir. */
    fun describeShares(): String {
        // Lines are appended in a fixed order: the spouse first, then the heirs of whichever
        // branch matches.
        var text = ""

        // The husband is checked first, so when both spouse flags are true only the husband's half
        // is applied.
        if (hasHusband) {
            text += " سهم زوج " + formatter.format(estate / 2) + "\n"
            // `estate` is overwritten with the remainder, and every later branch divides this
            // remainder rather than the original amount.
            estate /= 2
        } else if (hasWife) {
            // All wives together take a quarter; for example, 1200 with two wives gives each 150,
            // leaving 900.
            text += " سهم هر زوجه " + formatter.format(estate / (wifeCount * 4)) + "\n"
            estate = estate * 3 / 4
        }

        // Each single-kind branch gives the whole remainder to that kind, split evenly by its
        // count; the grandparent branches have a count of one.
        if (heirsOnly(KinshipType.PARENT_SISTER)) {
            text += " سهم خواهر ابوینی " +
                formatter.format(estate / parentSisterCount) + "\n"
        } else if (heirsOnly(KinshipType.PARENT_BROTHER)) {
            text += " سهم برادر ابوینی " +
                formatter.format(estate / parentBrotherCount) + "\n"
        } else if (heirsOnly(KinshipType.FATHER_BROTHER)) {
            text += " سهم برادر ابی " +
                formatter.format(estate / fatherBrotherCount) + "\n"
        } else if (heirsOnly(KinshipType.FATHER_SISTER)) {
            text += " سهم خواهر ابی " +
                formatter.format(estate / fatherSisterCount) + "\n"
        } else if (heirsOnly(KinshipType.MOTHER_BROTHER)) {
            text += " سهم برادر امی " +
                formatter.format(estate / motherBrotherCount) + "\n"
        } else if (heirsOnly(KinshipType.MOTHER_SISTER)) {
            text += " سهم خواهر امی " +
                formatter.format(estate / motherSisterCount) + "\n"
        } else if (heirsOnly(KinshipType.FATHER_GRANDFATHER)) {
            text += " سهم جد ابی " + formatter.format(estate) + "\n"
        } else if (heirsOnly(KinshipType.FATHER_GRANDMOTHER)) {
            text += " سهم جده ابی " + formatter.format(estate) + "\n"
        } else if (heirsOnly(KinshipType.MOTHER_GRANDFATHER)) {
            text += " سهم جد امی " + formatter.format(estate) + "\n"
        } else if (heirsOnly(KinshipType.MOTHER_GRANDMOTHER)) {
            text += " سهم جده امی " + formatter.format(estate) + "\n"
        } else if (heirsOnly(KinshipType.FATHER_GRANDFATHER, KinshipType.FATHER_GRANDMOTHER)) {
            // Only reached with both paternal grandparents, because each single one is caught by
            // an earlier branch.
            text += paternalGrandparentShares(estate, heirFlags)
        } else if (heirsOnly(KinshipType.MOTHER_GRANDFATHER, KinshipType.MOTHER_GRANDMOTHER)) {
            text += maternalGrandparentShares(estate, heirFlags)
        } else if (noneHeld(
                KinshipType.PARENT_SISTER,
                KinshipType.PARENT_BROTHER,
                KinshipType.FATHER_BROTHER,
                KinshipType.FATHER_SISTER,
                KinshipType.MOTHER_BROTHER,
                KinshipType.MOTHER_SISTER,
            )
        ) {
            // This branch means no siblings survive, so only grandparents, from both sides here,
            // or nobody at all are left.
            val fatherGrandfather = KinshipType.FATHER_GRANDFATHER presentIn heirFlags
            val fatherGrandmother = KinshipType.FATHER_GRANDMOTHER presentIn heirFlags

            val motherGrandfather = KinshipType.MOTHER_GRANDFATHER presentIn heirFlags
            val motherGrandmother = KinshipType.MOTHER_GRANDMOTHER presentIn heirFlags

            // With no heirs at all this is false and nothing is added after the spouse line.
            if ((motherGrandfather || motherGrandmother) &&
                (fatherGrandfather || fatherGrandmother)
            ) {
                if (!fatherGrandfather && !fatherGrandmother) {
                    text += maternalGrandparentShares(estate, heirFlags)
                } else {
                    // The father's side takes two thirds and the mother's side one third; for
                    // example, 900 gives 600 to split 400/200 and 300 to split 150/150.
                    val third = 3.0
                    text += paternalGrandparentShares(estate.times(2) / third, heirFlags)
                    text += maternalGrandparentShares(estate.div(third), heirFlags)
                }
            }
        } else if (noneHeld(
                KinshipType.MOTHER_BROTHER,
                KinshipType.MOTHER_SISTER,
                KinshipType.FATHER_GRANDFATHER,
                KinshipType.FATHER_GRANDMOTHER,
                KinshipType.MOTHER_GRANDFATHER,
                KinshipType.MOTHER_GRANDMOTHER,
            )
        ) {
            // This branch means only full or paternal siblings remain, with no grandparents and no
            // maternal siblings.
            val parentBrother = KinshipType.PARENT_BROTHER presentIn heirFlags
            val parentSister = KinshipType.PARENT_SISTER presentIn heirFlags

            val fatherBrother = KinshipType.FATHER_BROTHER presentIn heirFlags
            val fatherSister = KinshipType.FATHER_SISTER presentIn heirFlags

            if ((parentBrother || fatherBrother) ||
                (parentSister || fatherSister)
            ) {
                // Brothers weigh two and sisters one across full and paternal kinds together.
                text +=
                    fullSiblingShares(
                        estate,
                        totalSisters() + (totalBrothers() * 2),
                        totalBrothers(),
                        totalSisters(),
                    )
            }
        } else if (noneHeld(
                KinshipType.FATHER_BROTHER,
                KinshipType.FATHER_SISTER,
                KinshipType.FATHER_GRANDFATHER,
                KinshipType.FATHER_GRANDMOTHER,
                KinshipType.MOTHER_GRANDFATHER,
                KinshipType.MOTHER_GRANDMOTHER,
                KinshipType.PARENT_SISTER,
                KinshipType.PARENT_BROTHER,
            )
        ) {
            // Only maternal siblings remain here; they share the remainder equally.
            val motherBrother = KinshipType.MOTHER_BROTHER presentIn heirFlags
            val motherSister = KinshipType.MOTHER_SISTER presentIn heirFlags

            if (motherBrother || motherSister) {
                // Passing the combined count makes the per-head unit equal for brothers and
                // sisters.
                text += maternalSiblingShares(
                    estate,
                    motherBrotherCount + motherSisterCount,
                    motherBrotherCount,
                    motherSisterCount,
                )
            }
        } else if (noneHeld(
                KinshipType.FATHER_GRANDFATHER,
                KinshipType.FATHER_GRANDMOTHER,
                KinshipType.MOTHER_GRANDFATHER,
                KinshipType.MOTHER_GRANDMOTHER,
            ) && hasPaternalSibling(heirFlags) && hasMaternalSibling(heirFlags)
        ) {
            // Both sibling sides are present with no grandparents. Two or more maternal siblings
            // take a third between them, while a single one takes a sixth.
            if (motherBrotherCount + motherSisterCount > 1) {
                val third = 3.0
                text +=
                    fullSiblingShares(
                        estate.times(2) / third,
                        totalSisters() + (totalBrothers() * 2),
                        totalBrothers(),
                        totalSisters(),
                    )
                text +=
                    maternalSiblingShares(
                        estate.div(third),
                        motherBrotherCount + motherSisterCount,
                        motherBrotherCount,
                        motherSisterCount,
                    )
            } else {
                // For example, 600 with one full brother and one maternal sister gives the brother
                // 500 and the sister 100.
                val sixth = 6.0
                text +=
                    fullSiblingShares(
                        estate.times(5) / sixth,
                        totalSisters() + (totalBrothers() * 2),
                        totalBrothers(),
                        totalSisters(),
                    )
                text +=
                    maternalSiblingShares(
                        estate.div(sixth),
                        motherBrotherCount + motherSisterCount,
                        motherBrotherCount,
                        motherSisterCount,
                    )
            }
        } else if (hasSibling(heirFlags) && hasGrandparent(heirFlags)) {
            // This is the last case, reached when siblings and grandparents are both present. Each
            // maternal relative counts as one unit.
            val numberMaternal = motherSisterCount + motherBrotherCount

            // Maternal grandparents add to the maternal head count with the same weight as
            // maternal siblings.
            val numberMaternalGrandparents =
                (if (hasMotherGrandfather) 1 else 0) +
                    (if (hasMotherGrandmother) 1 else 0)

            val sumMaternals = numberMaternal + numberMaternalGrandparents

            val brotherWeight = 2

            // On the father's side, brothers and grandfathers weigh two, while sisters and
            // grandmothers weigh one; the pools below are split in proportion to these weights.
            val numberPaternals = totalSisters() + (totalBrothers() * brotherWeight)

            val grandFatherWeight = 2
            val grandMotherWeight = 1

            // These weights match the 2:1 split that `paternalGrandparentShares` applies inside
            // its pool, so per-unit values agree across grandparents and siblings.
            val numberPaternalGrandparents =
                (if (hasFatherGrandfather) grandFatherWeight else 0) +
                    (if (hasFatherGrandmother) grandMotherWeight else 0)

            val sumPaternals = numberPaternalGrandparents + numberPaternals

            // The maternal side takes a third, or all the estate when no paternal relative survives
            val maternalThirds = if (sumPaternals == 0) 3 else 1

            // For example, 900 with a paternal grandfather, one full brother, a maternal
            // grandmother and a maternal sister gives 300, 300, 150 and 150.
            if (sumMaternals > 1) {
                // This pool is the paternal grandparents' weight over the total paternal weight,
                // times two thirds of the remainder.
                text +=
                    paternalGrandparentShares(
                        (estate * numberPaternalGrandparents * 2) /
                            (sumPaternals * 3).toDouble(),
                        heirFlags,
                    )
                text +=
                    fullSiblingShares(
                        (estate * numberPaternals * 2) / (sumPaternals * 3).toDouble(),
                        numberPaternals,
                        fatherBrotherCount + parentBrotherCount,
                        fatherSisterCount + parentSisterCount,
                    )
                // When `maternalThirds` is 1, the divisor is three times the maternal head count,
                // giving the mother's side a third.
                text +=
                    maternalGrandparentShares(
                        (estate * numberMaternalGrandparents) /
                            (sumMaternals * 3 / maternalThirds).toDouble(),
                        heirFlags,
                    )
                text +=
                    maternalSiblingShares(
                        (estate * numberMaternal) / (sumMaternals * 3 / maternalThirds).toDouble(),
                        numberMaternal,
                        motherBrotherCount,
                        motherSisterCount,
                    )
            } else {
                // One maternal relative takes a sixth; with none the paternal side takes all
                text +=
                    paternalGrandparentShares(
                        (estate * numberPaternalGrandparents * (6 - sumMaternals)) / (sumPaternals * 6).toDouble(),
                        heirFlags,
                    )
                // For example, 600 with a paternal grandmother, one full sister and one maternal
                // brother gives 250, 250 and 100.
                text +=
                    fullSiblingShares(
                        (estate * numberPaternals * (6 - sumMaternals)) / (sumPaternals * 6).toDouble(),
                        numberPaternals,
                        fatherBrotherCount + parentBrotherCount,
                        fatherSisterCount + parentSisterCount,
                    )
                // Only used when `sumMaternals` is one; with zero maternal relatives, the maternal
                // helpers print nothing.
                text +=
                    maternalGrandparentShares(
                        (estate * numberMaternalGrandparents) /
                            (sumMaternals * 6).toDouble(),
                        heirFlags,
                    )
                text +=
                    maternalSiblingShares(
                        (estate * numberMaternal) / (sumMaternals * 6).toDouble(),
                        numberMaternal,
                        motherBrotherCount,
                        motherSisterCount,
                    )
            }
        }

        // Holds only the spouse's line when no branch adds heirs.
        return text
    }

    /**
     * Tests whether none of the relatives in `kinds` is among the surviving heirs.
     *
     * @param kinds the relatives to test
     * @return `true` when none of those relatives survives
     */
    fun noneHeld(vararg kinds: KinshipType): Boolean =
        kinds.none { member ->
            member presentIn heirFlags
        }

    /**
     * All bits of the kind's `flag` must be set in `held` for the kind to count as present.
     */
    private infix fun KinshipType.presentIn(held: Int): Boolean = (flag and held) == flag
}
