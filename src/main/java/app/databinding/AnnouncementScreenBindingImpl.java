/*
 * Binds an announcement view model to its screen and routes two clicks back to it. The constructor
 * maps the inflated layout into an array, clears view tags, creates two click listeners and calls
 * invalidateAll(). executeBindings() then reads the announcement and writes three texts: the link
 * text as an underlined HTML title shown only when non-empty, the announcement title in the
 * description, and the button text on the action button. onItemClick() looks up the announcement
 * kind in a switch-map table and, depending on which view was clicked, retries, navigates or posts
 * state to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renneno.ecommerce.data.api.enums.AnnouncementScreenKind;
import com.renneno.ecommerce.data.api.models.AnnouncementScreen;
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.google.android.material.button.MaterialButton;

import app.announcement.AnnouncementFragmentArgs;
import app.announcement.AnnouncementScreenKindMapping;
import app.announcement.AnnouncementViewModel;
import app.listener2.ClickHandler;
import app.listener2.ClickListener;
import app.util.TextBindingAdapterKt;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

import kotlin.Unit;

import pl.com.renneno.ecommerce.R;

/**
 * Acts as the ClickHandler for both listeners, so onItemClick() receives the id each ClickListener
 * was built with.
 */
public final class AnnouncementScreenBindingImpl extends AnnouncementScreenBindingBase implements ClickHandler {

    /**
     * Sends the carousel's view id to slot 4 of the array mapBindings() fills, which the private
     * constructor casts to RecyclerView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set. The invalidateAll() call at the end of the constructor replaces this with
     * 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(pl.com.renneno.ecommerce.R.id.announcements_recycler, 4);
    }

    /**
     * mapBindings() collects 5 views into slots 0 to 4 without a binding component, and the
     * private constructor takes the result.
     */
    public AnnouncementScreenBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, viewIdMap));
    }

    /**
     * Slot 0 is the root ConstraintLayout, slots 1 to 3 feed descriptionView, actionButton and
     * titleView, and slot 4 the carousel; a slot holding another view type fails the cast here.
     */
    private AnnouncementScreenBindingImpl(View root, Object[] binds) {
        super(null, root, (TextView) binds[3], (TextView) binds[1], (MaterialButton) binds[2], (RecyclerView) binds[4]);
        titleView.setTag(null);
        descriptionView.setTag(null);
        actionButton.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        // Tags the root with this binding under R.id.dataBinding so the binding can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);

        // Ids 2 and 1 match the cases in onItemClick: 2 is the link on titleView, 1
        // is the action button.
        clickCallbackOne = new ClickListener(this, 2);
        clickCallbackTwo = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full rebind set by invalidateAll(), and mask 0x3 also takes 0x1. Bits 0x4 and 0x8 are
     * local branch markers for a null and a non-null linkText. The mask is copied and cleared
     * under the lock before the view model is read.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        AnnouncementViewModel viewModel;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        boolean hasLinkText = false;
        java.lang.String viewModelAnnouncementButtonText = null;
        boolean showLink = false;
        java.lang.String viewModelAnnouncementText = null;
        boolean viewModelAnnouncementLinkTextIsEmpty = false;
        AnnouncementScreen viewModelAnnouncement = null;
        java.lang.String viewModelAnnouncementLinkText = null;

        // Example: linkText "Learn more" sets 0x8, isEmpty() gives false, the negation makes it
        // true and showLink is true; an empty linkText also sets 0x8 but ends with showLink false;
        // a null linkText sets 0x4 and showLink stays false. A null viewModel or announcement
        // leaves all three texts null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.announcement
                viewModelAnnouncement = viewModel.getAnnouncement();
            }

            if (viewModelAnnouncement != null) {
                // read viewModel.announcement.text
                viewModelAnnouncementText = viewModelAnnouncement.getTitle();
                // read viewModel.announcement.buttonText
                viewModelAnnouncementButtonText = viewModelAnnouncement.getButtonText();
                // read viewModel.announcement.linkText
                viewModelAnnouncementLinkText = viewModelAnnouncement.getLinkText();
            }


            // read viewModel.announcement.linkText != null
            hasLinkText = (viewModelAnnouncementLinkText) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasLinkText) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Bit 0x8 is only set when hasLinkText is true, so linkText is non-null here; after the
        // negation the flag is true just when linkText is non-empty.
        if ((dirtyFlags & 0x8L) != 0) {

                if (viewModelAnnouncementLinkText != null) {
                    // read viewModel.announcement.linkText.isEmpty()
                    viewModelAnnouncementLinkTextIsEmpty = viewModelAnnouncementLinkText.isEmpty();
                }
            // read !(viewModel.announcement.linkText.isEmpty())
            viewModelAnnouncementLinkTextIsEmpty = !(viewModelAnnouncementLinkTextIsEmpty);
        }if ((dirtyFlags & 0x3L) != 0) {

            // read hasLinkText ? !(viewModel.announcement.linkText.isEmpty()) : false
            showLink = hasLinkText ? viewModelAnnouncementLinkTextIsEmpty : false;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners and underlining do not depend on data, so they are applied only on the
            // full rebind, not when only 0x1 is set.
            this.titleView.setOnClickListener(clickCallbackOne);
            TextBindingAdapterKt.setUnderlined(this.titleView, true);
            this.actionButton.setOnClickListener(clickCallbackTwo);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleView shows linkText while descriptionView shows the announcement title; both go
            // through setHtmlText, while the button label goes through setTextIfChanged.
            TextBindingAdapterKt.setHtmlText(this.titleView, viewModelAnnouncementLinkText);
            // A null or empty link gives showLink false, which is what setVisible receives for
            // titleView.
            ViewBindingAdapter.setVisible(this.titleView, showLink);
            TextBindingAdapterKt.setHtmlText(this.descriptionView, viewModelAnnouncementText);
            TextBindingAdapters.setTextIfChanged(this.actionButton, viewModelAnnouncementButtonText);
        }
    }

    /**
     * Reports pending work while any bit remains; executeBindings() zeroes the field under the
     * same lock.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    /**
     * Overwriting rather than OR-ing loses nothing, because 0x2 passes both the 0x2 and 0x3 checks
     * and branch bits 0x4 and 0x8 are only ever set on executeBindings()'s local copy.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * This binding registers no observables, so every field-change callback is declined.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    /**
     * Declines every variable id; viewModel is assigned through its public field, which this
     * method never touches.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int type) {
        // Stays -1 when the announcement kind is null; -1 matches no branch in either case below,
        // so the click then does nothing.
        int kindIndex = -1;
        switch(type) {
            case 2: {
                // link clicked
                AnnouncementViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    AnnouncementFragmentArgs args = viewModel.getArgs();
                    AnnouncementScreenKind kind = args.getAnnouncement().getKind();
                    if (kind != null) {
                        // The table is indexed by the enum ordinal, and the value it holds, not
                        // the ordinal, picks the branch.
                        kindIndex = AnnouncementScreenKindMapping.$SwitchMap$com$renneno$ecommerce$data$api$enums$AnnouncementScreenKind[kind.ordinal()];
                    }
                    // Table entries 1 and 2 retry and close, and entry 3 navigates to the resolved
                    // link. markShown() runs first in both paths.
                    if (kindIndex == 1 || kindIndex == 2) {
                        viewModel.markShown();
                        viewModel.retry();
                        viewModel.getDisplayedAnnouncementsKey().postEvent(Unit.INSTANCE);
                    } else if (kindIndex == 3) {
                        viewModel.markShown();
                        // Resolves the announcement's query link into a command through the
                        // navigator and hands it to postCommand().
                        viewModel.postCommand(viewModel.getQueryLinkNavigator().resolveCommand(args.getAnnouncement().getQueryLink()));
                    }
                }
                break;
            }
            case 1: {
                // action button clicked
                AnnouncementViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    AnnouncementFragmentArgs args = viewModel.getArgs();
                    AnnouncementScreenKind kind = args.getAnnouncement().getKind();
                    if (kind != null) {
                        kindIndex = AnnouncementScreenKindMapping.$SwitchMap$com$renneno$ecommerce$data$api$enums$AnnouncementScreenKind[kind.ordinal()];
                    }
                    // Against the link case, the action button swaps entries 2 and 3: entry 2
                    // navigates and entry 3 retries, while entry 1 posts TRUE to the mutable state
                    // instead of retrying.
                    if (kindIndex == 1) {
                        viewModel.getMutableState().postValue(Boolean.TRUE);
                    } else if (kindIndex == 2) {
                        viewModel.markShown();
                        viewModel.postCommand(viewModel.getQueryLinkNavigator().resolveCommand(args.getAnnouncement().getQueryLink()));
                    } else if (kindIndex == 3) {
                        viewModel.markShown();
                        viewModel.retry();
                        viewModel.getDisplayedAnnouncementsKey().postEvent(Unit.INSTANCE);
                    }
                }
                break;
            }
        }
    }
    // listeners
    public final ClickListener clickCallbackOne;
    public final ClickListener clickCallbackTwo;
}
