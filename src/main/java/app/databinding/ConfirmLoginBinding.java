/*
 * Turns a ConfirmBottomDialogViewModel into the dialog's texts, benefit rows and visibility
 * states, and turns a confirm click into a navigation command posted on that view model. On each
 * pass the view model is read from the base binding's viewModel field. Mask 3 of dirtyFlags gates
 * the view refresh, and only a full invalidation (value 2) also attaches the click listener. Each
 * benefit slot is taken by index from the screen content's element list, so a row, emoji or image
 * whose data is missing is hidden rather than left showing stale content. onItemClick picks one of
 * three commands from the dialog arguments and the stored set of customers already shown the
 * agreement.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.BenefitsScreen;
import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.PageElement;
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import app.listener2.ClickHandler;
import app.listener2.ClickListener;
import pl.com.renneno.ecommerce.R;
import app.benefits.ActionConfirmToLoginConsents;
import app.benefits.ActionToMain;
import app.benefits.ConfirmBottomDialogArgs;
import app.benefits.ConfirmBottomDialogViewModel;
import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;

/**
 * Binding for the confirm-login bottom dialog. It fills up to four benefit rows from the view
 * model's screen content and routes the confirm button click through onItemClick.
 */
public final class ConfirmLoginBinding extends ProductDetailsBinding implements ClickHandler {

    /**
     * Views that have no binding expression are located by id; here the points layout goes into
     * slot 21.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public final TextView secondEmojiView;

    public final LinearLayout thirdRow;

    public final TextView thirdEmojiView;

    public final LinearLayout fourthRow;

    public final TextView fourthEmojiView;

    public final MaterialButton confirmButton;

    public final LinearLayout firstRow;

    public final TextView firstEmojiView;

    public final LinearLayout secondRow;

    /**
     * Attached to the confirm button in executeBindings. It is created with this binding as its
     * ClickHandler and with source id 1, which onItemClick does not examine.
     */
    public final ClickListener pointsClickListener;

    static {
        VIEW_IDS.put(R.id.confirm_login_points, 21);
    }

    public ConfirmLoginBinding(View root) {
        // mapBindings collects 22 slots, indexes 0 to 21, from the root's binding tags and from
        // VIEW_IDS, in a single walk of the view tree.
        this(root, mapBindings(null, root, 22, null, VIEW_IDS));
    }

    private ConfirmLoginBinding(View root, Object[] bindings) {
        // The slots are passed to the base in its parameter order, and the indexes follow layout
        // positions, not row order. Each cast must match the view type in that slot, or the
        // constructor throws ClassCastException.
        super(null, root, (TextView) bindings[2], (ImageView) bindings[5], (TextView) bindings[7],
                (ImageView) bindings[17], (TextView) bindings[19], (TextView) bindings[3], (ImageView) bindings[9],
                (TextView) bindings[11], (ImageView) bindings[13], (TextView) bindings[15], (TextView) bindings[1]);
        LinearLayout pointsLayout = (LinearLayout) bindings[21];
        // Each tag is cleared once mapping is done; from then on the binding reaches its views
        // through its own references.
        descriptionView.setTag(null);
        firstImageView.setTag(null);
        firstTitleView.setTag(null);
        fourthImageView.setTag(null);
        fourthTitleView.setTag(null);
        loginInfoView.setTag(null);
        secondImageView.setTag(null);
        secondTitleView.setTag(null);
        thirdImageView.setTag(null);
        thirdTitleView.setTag(null);
        titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        secondEmojiView = (TextView) bindings[10];
        secondEmojiView.setTag(null);
        thirdRow = (LinearLayout) bindings[12];
        thirdRow.setTag(null);
        thirdEmojiView = (TextView) bindings[14];
        thirdEmojiView.setTag(null);
        fourthRow = (LinearLayout) bindings[16];
        fourthRow.setTag(null);
        fourthEmojiView = (TextView) bindings[18];
        fourthEmojiView.setTag(null);
        confirmButton = (MaterialButton) bindings[20];
        confirmButton.setTag(null);
        firstRow = (LinearLayout) bindings[4];
        firstRow.setTag(null);
        firstEmojiView = (TextView) bindings[6];
        firstEmojiView.setTag(null);
        secondRow = (LinearLayout) bindings[8];
        secondRow.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be looked up again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.pointsClickListener = new ClickListener(this, 1);
        // Requests the first full bind (value 2), which fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId) {
        ConfirmBottomDialogViewModel confirmBottomDialogViewModel = this.viewModel;
        if (confirmBottomDialogViewModel != null) {
            ConfirmBottomDialogArgs args = confirmBottomDialogViewModel.getArgs();
            int customerId = args.getCustomerId();
            // This is looked up before the branch, so the agreement set is queried even when
            // skipToCard decides the outcome.
            boolean contains = confirmBottomDialogViewModel.getPreferencesRepository().getAgreementShownForUsers().contains(customerId);
            // The checks run in priority order: skipToCard first, then an agreement already shown,
            // then the consents screen. Example: with customerId 42, skipToCard false and 42 in
            // the set, the result is ActionToMain(false); with 42 absent, it is
            // ActionConfirmToLoginConsents.
            if (args.isSkipToCard()) {
                confirmBottomDialogViewModel.postCommand(new ActionToMain(true));
            } else if (contains) {
                confirmBottomDialogViewModel.postCommand(new ActionToMain(false));
            } else {
                confirmBottomDialogViewModel.postCommand(new ActionConfirmToLoginConsents());
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are read and cleared under the lock, so an invalidation that arrives while
        // binding runs stays pending for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ConfirmBottomDialogViewModel confirmBottomDialogViewModel = this.viewModel;
        // Mask 3 covers values 1 and 2. Because invalidateAll sets 2, every full bind recomputes
        // all the values taken from the view model.
        boolean viewModelChanged = (dirty & 3L) != 0L;
        String firstTitle;
        String thirdEmoji;
        String secondImageUrl;
        String fourthImageUrl;
        boolean secondImageVisible;
        String firstImageUrl;
        boolean descriptionVisible;
        int continueRes;
        String thirdImageUrl;
        int loginInfoRes;
        String fourthEmoji;
        String fourthTitle;
        String secondTitle;
        String description;
        boolean thirdImageVisible;
        String firstEmoji;
        boolean secondRowVisible;
        boolean secondEmojiVisible;
        boolean firstEmojiVisible;
        boolean firstRowVisible;
        boolean fourthRowVisible;
        boolean fourthEmojiVisible;
        boolean thirdRowVisible;
        boolean thirdEmojiVisible;
        int titleRes;
        String secondEmoji;
        boolean firstImageVisible;
        boolean fourthImageVisible;
        String thirdTitle;
        if (viewModelChanged) {
            String email;
            BenefitsScreen screenContent;
            boolean registrationWithoutConfirm;
            // With no view model, the email, screen content and every element are null, so all
            // four rows, their emojis and their images end up hidden.
            if (confirmBottomDialogViewModel != null) {
                continueRes = confirmBottomDialogViewModel.getContinueRes();
                loginInfoRes = confirmBottomDialogViewModel.getLoginInfoRes();
                email = confirmBottomDialogViewModel.getEmail();
                titleRes = confirmBottomDialogViewModel.getTitleRes();
                screenContent = confirmBottomDialogViewModel.getScreenContent();
                registrationWithoutConfirm = confirmBottomDialogViewModel.isRegistrationWithoutConfirm();
            } else {
                registrationWithoutConfirm = false;
                continueRes = 0;
                loginInfoRes = 0;
                titleRes = 0;
                email = null;
                screenContent = null;
            }
            // The email is formatted into the confirm_description string. The description is
            // hidden when the view model reports registration without confirmation.
            description = descriptionView.getResources().getString(R.string.confirm_description, email);
            descriptionVisible = !registrationWithoutConfirm;
            List list;
            if (screenContent != null) {
                list = screenContent.getElements();
            } else {
                list = null;
            }
            PageElement secondElement;
            PageElement fourthElement;
            PageElement thirdElement;
            PageElement firstElement;
            // getFromList returns null for an index outside the list, so a short list hides the
            // rest. For example, with two elements, indexes 2 and 3 give null, and the third and
            // fourth rows are hidden.
            if (list != null) {
                secondElement = (PageElement) getFromList(list, 1);
                firstElement = (PageElement) getFromList(list, 0);
                fourthElement = (PageElement) getFromList(list, 3);
                thirdElement = (PageElement) getFromList(list, 2);
            } else {
                fourthElement = null;
                thirdElement = null;
                firstElement = null;
                secondElement = null;
            }
            MultiResImage secondImage;
            if (secondElement != null) {
                secondTitle = secondElement.getTitle();
                secondEmoji = secondElement.getEmoji();
                secondImage = secondElement.getImage();
            } else {
                secondTitle = null;
                secondEmoji = null;
                secondImage = null;
            }
            MultiResImage firstImage;
            if (firstElement != null) {
                firstEmoji = firstElement.getEmoji();
                firstImage = firstElement.getImage();
                firstTitle = firstElement.getTitle();
            } else {
                firstImage = null;
                firstEmoji = null;
                firstTitle = null;
            }
            MultiResImage fourthImage;
            if (fourthElement != null) {
                fourthTitle = fourthElement.getTitle();
                fourthImage = fourthElement.getImage();
                fourthEmoji = fourthElement.getEmoji();
            } else {
                fourthTitle = null;
                fourthImage = null;
                fourthEmoji = null;
            }
            MultiResImage thirdImage;
            if (thirdElement != null) {
                thirdImage = thirdElement.getImage();
                thirdTitle = thirdElement.getTitle();
                thirdEmoji = thirdElement.getEmoji();
            } else {
                thirdTitle = null;
                thirdImage = null;
                thirdEmoji = null;
            }
            // A row shows only when its title is non-null. Its emoji view shows only when the
            // emoji is non-null, independently of the title.
            secondRowVisible = secondTitle != null;
            secondEmojiVisible = secondEmoji != null;
            firstEmojiVisible = firstEmoji != null;
            firstRowVisible = firstTitle != null;
            fourthRowVisible = fourthTitle != null;
            fourthEmojiVisible = fourthEmoji != null;
            thirdRowVisible = thirdTitle != null;
            thirdEmojiVisible = thirdEmoji != null;
            if (secondImage != null) {
                secondImageUrl = secondImage.getUrl();
            } else {
                secondImageUrl = null;
            }
            if (firstImage != null) {
                firstImageUrl = firstImage.getUrl();
            } else {
                firstImageUrl = null;
            }
            if (fourthImage != null) {
                fourthImageUrl = fourthImage.getUrl();
            } else {
                fourthImageUrl = null;
            }
            if (thirdImage != null) {
                thirdImageUrl = thirdImage.getUrl();
            } else {
                thirdImageUrl = null;
            }
            // An image shows only when it has a non-null URL, so an element whose image carries no
            // URL also hides its image view.
            secondImageVisible = secondImageUrl != null;
            firstImageVisible = firstImageUrl != null;
            fourthImageVisible = fourthImageUrl != null;
            thirdImageVisible = thirdImageUrl != null;
        } else {
            descriptionVisible = false;
            firstImageUrl = null;
            fourthImageUrl = null;
            fourthTitle = null;
            secondImageVisible = false;
            loginInfoRes = 0;
            description = null;
            secondTitle = null;
            thirdImageUrl = null;
            thirdTitle = null;
            thirdImageVisible = false;
            fourthImageVisible = false;
            firstTitle = null;
            firstImageVisible = false;
            secondImageUrl = null;
            firstEmoji = null;
            continueRes = 0;
            fourthEmoji = null;
            thirdEmoji = null;
            secondEmoji = null;
            titleRes = 0;
            secondRowVisible = false;
            secondEmojiVisible = false;
            firstEmojiVisible = false;
            firstRowVisible = false;
            fourthRowVisible = false;
            fourthEmojiVisible = false;
            thirdRowVisible = false;
            thirdEmojiVisible = false;
        }
        if (viewModelChanged) {
            // For each row the image view's visibility is set, then its URL is handed to
            // FocusUtils.loadImage, then the title is bound.
            TextBindingAdapters.bindText(descriptionView, description);
            ViewBindingAdapter.setVisible(descriptionView, descriptionVisible);
            ViewBindingAdapter.setVisible(firstImageView, firstImageVisible);
            FocusUtils.loadImage(firstImageView, firstImageUrl, false);
            TextBindingAdapters.bindText(firstTitleView, firstTitle);
            ViewBindingAdapter.setVisible(fourthImageView, fourthImageVisible);
            FocusUtils.loadImage(fourthImageView, fourthImageUrl, false);
            TextBindingAdapters.bindText(fourthTitleView, fourthTitle);
            // loginInfoView, titleView and confirmButton take string resource ids from the view
            // model, not ready-made strings.
            loginInfoView.setText(loginInfoRes);
            ViewBindingAdapter.setVisible(secondImageView, secondImageVisible);
            FocusUtils.loadImage(secondImageView, secondImageUrl, false);
            TextBindingAdapters.bindText(secondTitleView, secondTitle);
            ViewBindingAdapter.setVisible(thirdImageView, thirdImageVisible);
            FocusUtils.loadImage(thirdImageView, thirdImageUrl, false);
            TextBindingAdapters.bindText(thirdTitleView, thirdTitle);
            titleView.setText(titleRes);
            // Emoji views are filled through TextBindingAdapters.setText, while the title and
            // description views use bindText.
            TextBindingAdapters.setText(secondEmojiView, secondEmoji);
            ViewBindingAdapter.setVisible(secondEmojiView, secondEmojiVisible);
            ViewBindingAdapter.setVisible(thirdRow, thirdRowVisible);
            TextBindingAdapters.setText(thirdEmojiView, thirdEmoji);
            ViewBindingAdapter.setVisible(thirdEmojiView, thirdEmojiVisible);
            ViewBindingAdapter.setVisible(fourthRow, fourthRowVisible);
            TextBindingAdapters.setText(fourthEmojiView, fourthEmoji);
            ViewBindingAdapter.setVisible(fourthEmojiView, fourthEmojiVisible);
            confirmButton.setText(continueRes);
            ViewBindingAdapter.setVisible(firstRow, firstRowVisible);
            TextBindingAdapters.setText(firstEmojiView, firstEmoji);
            ViewBindingAdapter.setVisible(firstEmojiView, firstEmojiVisible);
            ViewBindingAdapter.setVisible(secondRow, secondRowVisible);
        }
        // The listener is attached only on a full invalidation (value 2), not on passes triggered
        // by other bits.
        if ((dirty & 2L) != 0L) {
            confirmButton.setOnClickListener(pointsClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending means any bit is still set since the last executeBindings cleared them.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 satisfies both the view-model refresh (mask 3) and the listener attachment
            // test, so one pass restores everything.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model is set as a field by the dialog; no variable goes through here.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
