/*
 * Sets a TextView background made of one padded rectangle per non-empty text line. Walks a Room
 * migration map from one version toward another, taking the largest allowed step each time. Checks
 * whether a version change needs a migration.
 */
package app.ui5

import android.graphics.Path
import android.graphics.RectF
import android.widget.TextView
import androidx.room.DatabaseConfiguration as DatabaseSettings
import androidx.room.RoomDatabase.MigrationContainer as MigrationRegistry
import java.util.TreeMap
import ui.background.BackgroundDrawable
import ui.background.BackgroundParams

public fun TextView.applyLineHighlight(params: BackgroundParams) {
    val layout = layout

    // Before layout exists, the whole measured view is used as a single rectangle.
    val path = if (layout == null) {
        Path().apply {
            addRect(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                Path.Direction.CCW
            )
        }
    } else {
        Path().apply {
            val rect = RectF()

            for (i in 0 until layout.lineCount) {
                val lineLayout = this@applyLineHighlight.layout
                val start = lineLayout.getLineStart(i)
                val end = lineLayout.getLineEnd(i)

                // Lines holding only a newline, or nothing at all, get no highlight.
                val emptyLine = end - start == 1 && lineLayout.text[start] == '\n' || start == end

                if (emptyLine) {
                    continue
                }

                rect.set(
                    layout.getLineLeft(i),
                    layout.getLineTop(i).toFloat(),
                    layout.getLineRight(i),
                    layout.getLineBottom(i).toFloat()
                )

                // Layout coordinates exclude the view's padding, so they are shifted into view
                // coordinates.
                rect.offset(paddingStart.toFloat(), paddingTop.toFloat())

                // Float.MIN_VALUE acts as "not set", falling back to 30 horizontally and 0
                // vertically.
                val currentHorizontal = params.paddingHorizontal.takeUnless { it == Float.MIN_VALUE } ?: 30f
                val currentVertical = params.paddingVertical.takeUnless { it == Float.MIN_VALUE } ?: 0f

                rect.set(
                    rect.left - currentHorizontal,
                    rect.top - currentVertical,
                    rect.right + currentHorizontal,
                    rect.bottom + currentVertical
                )

                addRect(rect, Path.Direction.CCW)
            }
        }
    }

    background = BackgroundDrawable(path, params, context, textSize)
}

/**
 * Returns an empty list when from equals to, and null when no chain of steps reaches the target.
 */
public fun MigrationRegistry.collectEntriesBetween(
    from: Int,
    to: Int
): List<Any>? {
    if (from == to) {
        return emptyList()
    }

    val forward = to > from

    val items = mutableListOf<Any>()
    var lastNode = from

    // Takes the farthest step from the given node that stays within the target; false if there is none
    val hiddenPermutationLogic: (Int) -> Boolean = ho@{
        // Forward scans keys largest first and backward scans them smallest first, so the first
        // key in range is the farthest reachable step. Example: from 1 with keys {2, 3, 5} and to
        // 4, 5 is skipped and 3 is taken.
        val elements1 = if (forward) {
            val outerCollection = getMigrations()[it] as TreeMap? ?: return@ho false
            outerCollection to outerCollection.descendingKeySet()
        } else {
            val outerCollection = getMigrations()[it] as TreeMap? ?: return@ho false
            outerCollection to outerCollection.keys
        }

        val outerCollection = elements1.first
        val currentNodeCollection = elements1.second

        for (node in currentNodeCollection) {
            val isInRange = if (forward) {
                it + 1 <= node && node <= to
            } else {
                to <= node && node < it
            }

            if (isInRange) {
                // The key comes from this same map, so the lookup is non-null.
                items += outerCollection[node]!!
                lastNode = node

                return@ho true
            }
        }

        false
    }

    // Each successful step moves lastNode strictly toward to and never past it, so the loop ends.
    while (if (forward) lastNode < to else lastNode > to) {
        if (!hiddenPermutationLogic(lastNode)) {
            return null
        }
    }

    return items
}

public fun DatabaseSettings.isIndexEnabled(
    finalRoad: Int,
    nextRoad: Int
): Boolean {
    if (finalRoad > nextRoad) {
        // A downgrade with destructive migration allowed needs no migration, so false is returned
        // without further checks.
        if (allowDestructiveMigrationOnDowngrade) {
            return false
        }
    }

    // Room keeps excludedVersions to itself: its own check reads them.
    return isMigrationRequired(finalRoad, nextRoad)
}
