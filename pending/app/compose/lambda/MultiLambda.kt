/*
 * Runs one of eight four-argument bodies chosen by kind; each body casts the captured value and
 * the four arguments to the types it expects. Kinds 0 and 4 render a pager page, either a remote
 * image or a tutorial step. Kind 1 starts a text selection at a touch point kept inside the
 * layout. Kind 2 binds query arguments and builds an SQLite cursor. Kinds 3, 5 and 6 are lazy list
 * or grid item bodies that run or skip based on the changed bitmask, and any other kind resolves a
 * typeface for paragraph intrinsics. A kind paired with the wrong captured type fails with
 * ClassCastException.
 */
package app.compose.lambda

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.paging.compose.LazyPagingItems
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import coil3.SingletonImageLoader
import coil3.compose.AsyncImage
import coil3.compose.LocalAsyncImageModelEqualityDelegate
import coil3.compose.internal.AsyncImageState
import app.reviews.ReviewUiModel
import theme.AppColors
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.TutorialStepContent
import com.renneno.ecommerce.ui.modules.account.prilera.tutorial.steps
import com.renneno.ecommerce.ui.modules.product.card.reviews.ReviewItemCard
import foundation.FoundationLambda
import tutorial.TutorialStep

/** Several four-argument lambda bodies, selected by [kind], sharing one [captured] value. */
class MultiLambda(val kind: Int, val captured: Any?) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kinds 0 to 6 have their own branch; any other value, negative ones included, falls through
     * to the typeface branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> run {
            val images = captured as List<*>
            p1 as PagerScope
            val page = p2 as Int
            val composer = p3 as Composer
            p4 as Int
            // The pager page indexes the list directly, so a page at or past the list size throws
            // IndexOutOfBoundsException, and a non-String element throws ClassCastException.
            val url = images[page] as String
            val contentScale = ContentScale.Fit
            val placeholder = ColorPainter(AppColors.Neutral1)
            val modifier = Modifier.fillMaxSize()
            val alignment = Alignment.Center
            // The loader comes from the current LocalContext, and the equality delegate is read
            // from its composition local before both are handed to the AsyncImageState.
            val imageLoader = SingletonImageLoader.get(composer.consume(LocalContext))
            val equalityDelegate = composer.consume(LocalAsyncImageModelEqualityDelegate)
            val state = AsyncImageState(url, equalityDelegate, imageLoader)
            AsyncImage(
                state, null, modifier, FoundationLambda(26, placeholder), null, alignment, contentScale,
                composer, 1573296, 0
            )
            Unit
        }

        1 -> run {
            val selectionManager = captured as SelectionManager
            val isInTouchMode = p1 as Boolean
            val layoutCoordinates = p2 as LayoutCoordinates
            val rawPosition = p3 as Offset
            val adjustment = p4 as SelectionAdjustment
            val size = layoutCoordinates.size
            val width = size.width.toFloat()
            val height = size.height.toFloat()
            // Keep the start position inside the bounds of the text layout
            val position = if (rawPosition.x in 0f..width && rawPosition.y in 0f..height) {
                rawPosition
            } else {
                // Each coordinate is clamped on its own: with width 100 and height 40, a raw point
                // (120, -5) becomes (100, 0), while a point already inside is used unchanged.
                Offset(rawPosition.x.coerceIn(0f, width), rawPosition.y.coerceIn(0f, height))
            }
            val positionInContainer = selectionManager.convertToContainerCoordinates(layoutCoordinates, position)
            // Selection state is changed only when the converted point is specified; otherwise the
            // call returns Unit and leaves the manager untouched.
            if (positionInContainer.isSpecified) {
                selectionManager.isInTouchMode = isInTouchMode
                // The previous layout is cleared before updateSelection runs, so that update does
                // not start from a layout kept by an earlier gesture.
                selectionManager.previousSelectionLayout = null
                selectionManager.updateSelection(positionInContainer, Offset.Unspecified, false, adjustment)
                // Focus is requested after the selection is set; the toolbar is then hidden and
                // refreshed, and selectionStarted is set last.
                selectionManager.focusRequester.requestFocus()
                selectionManager.showToolbar = false
                selectionManager.updateSelectionToolbar()
                selectionManager.selectionStarted = true
            }
            Unit
        }

        2 -> run {
            val supportQuery = captured as SupportSQLiteQuery
            p1 as SQLiteDatabase?
            val driver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
            // The four arguments follow the order of SQLiteDatabase.CursorFactory.newCursor, and
            // the new cursor is the value invoke returns.
            SQLiteCursor(driver, editTable, query)
        }

        3 -> run {
            val content = captured as (LazyItemScope, Composer, Int) -> Any?
            val scope = p1 as LazyItemScope
            p2 as Int
            val composer = p3 as Composer
            var changed = p4 as Int
            // When the low bits 1 and 2 are both zero, the scope's change state is filled in: 4 if
            // composer.changed reports a new scope, otherwise 2. For example, changed 0 with an
            // unchanged scope becomes 2.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(scope)) 4 else 2
            }
            // The body is skipped only when bits 0, 1 and 7 together equal 130. For example, 2 and
            // 0x83 gives 2, so the content runs.
            if (composer.shouldExecute((changed and 0x83) != 130, changed and 1)) {
                // Only bits 1 to 3 (mask 0xe) are passed to the content, which carries the scope's
                // change state.
                content(scope, composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        4 -> run {
            val pagerState = captured as PagerState
            p1 as PagerScope
            val page = p2 as Int
            val composer = p3 as Composer
            p4 as Int
            // The pager page indexes the shared steps list, so a page past its end throws
            // IndexOutOfBoundsException.
            TutorialStepContent(steps[page] as TutorialStep, pagerState, null, composer, 0)
            Unit
        }

        5 -> run {
            val content = captured as ComposableLambda
            val scope = p1 as LazyGridItemScope
            p2 as Int
            val composer = p3 as Composer
            var changed = p4 as Int
            // This uses the same changed-flag handling as the lazy list branch, but for a grid
            // item scope and a ComposableLambda.
            if ((changed and 6) == 0) {
                changed = changed or if (composer.changed(scope)) 4 else 2
            }
            if (composer.shouldExecute((changed and 0x83) != 130, changed and 1)) {
                content(scope, composer, changed and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        6 -> run {
            val reviews = captured as LazyPagingItems<*>
            p1 as LazyItemScope
            val index = p2 as Int
            val composer = p3 as Composer
            var changed = p4 as Int
            // The index occupies bits 4 and 5: if both are clear, 32 is added when the index
            // changed, otherwise 16.
            if ((changed and 0x30) == 0) {
                changed = changed or if (composer.changed(index)) 32 else 16
            }
            // The card is skipped only when bits 0, 4 and 7 equal 144. For example, changed 16
            // gives 16 and runs the body.
            if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                // A null item, such as one not yet loaded, throws IllegalStateException instead of
                // drawing a placeholder.
                val review = reviews[index] as ReviewUiModel?
                    ?: throw IllegalStateException("Placeholders are enabled but not implemented")
                ReviewItemCard(review, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> run {
            val intrinsics = captured as AndroidParagraphIntrinsics
            val fontFamily = p1 as FontFamily?
            val fontWeight = p2 as FontWeight
            val fontStyle = p3 as FontStyle
            val fontSynthesis = p4 as FontSynthesis
            // The resolver returns either an immutable result, used directly, or a mutable one
            // that is tracked below.
            val result = intrinsics.fontFamilyResolver.resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
            if (result !is TypefaceResult.Immutable) {
                // Track the mutable result so a later font load can mark the text dirty
                val head = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                // The new node is prepended to resolvedTypefaces, so the list grows by one for
                // each mutable resolution.
                intrinsics.resolvedTypefaces = head
                head.typeface as Typeface
            } else {
                result.value as Typeface
            }
        }
    }
}
