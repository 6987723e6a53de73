/*
 * Binds a taxonomy card from a TaxonomyContainerElement and a Boolean selected flag. The element
 * supplies the title text and color, the background color, an icon URL, a logo URL, and a badge
 * with its own text and card colors. It also decides whether a child indicator is shown, and
 * selected only rotates that indicator. executeBindings copies and clears dirtyFlags under the
 * lock and records each null or zero check as an extra bit in its copy. It then applies the
 * element-driven views on bit 2 or 4 and the rotation on bit 1 or 4.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renneno.ecommerce.data.api.models.MultiResImage;
import com.renneno.ecommerce.data.api.models.TaxonomyContainerElement;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.util.FocusUtils;
import app.util.TextBindingAdapters;
import app.util.ViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import pl.com.renneno.ecommerce.R;

public final class TaxonomyCardBinding extends ViewDataBinding {
    public static final int PLAN;
    public TaxonomyContainerElement taxonomyElement;
    public Boolean selected;
    public final MaterialCardView card;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final TextView titleView;
    public long dirtyFlags;
    public final ConstraintLayout container;
    public final TextView subtitleView;

    static {
        PLAN = 0;
    }

    public TaxonomyCardBinding(View view) {
        // Slots: 0 root container, 1 icon image, 2 title, 3 logo image, 4 badge card, 5 badge
        // text, 6 child indicator image.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, null));
    }

    private TaxonomyCardBinding(View view, Object[] bindings) {
        super(null, view, 0);
        card = (MaterialCardView) bindings[4];
        image1 = (ImageView) bindings[6];
        image2 = (ImageView) bindings[1];
        image3 = (ImageView) bindings[3];
        titleView = (TextView) bindings[2];
        // Holds all ones only until invalidateAll below leaves just bit 4.
        dirtyFlags = -1L;
        card.setTag(null);
        image1.setTag(null);
        image2.setTag(null);
        image3.setTag(null);
        titleView.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        subtitleView = (TextView) bindings[5];
        subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean selected = this.selected;
        TaxonomyContainerElement taxonomyElement = this.taxonomyElement;
        // Flag 1: selected, flag 2: taxonomy element, flag 4: full rebind
        long selectedDirty = dirtyFlags & 5L;
        int rotation;
        if (selectedDirty != 0L) {
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                // For example, selected true adds bit 1024 and keeps rotation 0, while false or
                // null adds 512 and turns the indicator 180 degrees.
                dirtyFlags |= isSelected ? 1024L : 512L;
            }
            if (!isSelected) {
                rotation = 180;
            } else {
                rotation = 0;
            }
        } else {
            rotation = 0;
        }
        long elementDirty = dirtyFlags & 6L;
        String iconUrl = null;
        Integer badgeTextColor = null;
        Integer backgroundColor;
        String name;
        String badge;
        Integer textColor;
        Integer badgeColor;
        int badgeTextColorMissing;
        int hasBadge;
        int badgeColorMissing;
        String logoUrl;
        int backgroundColorUnset;
        int textColorUnset;
        boolean hasChildren;
        boolean hasLogo;
        boolean hasIcon;
        if (elementDirty != 0L) {
            MultiResImage logo;
            List childrenData;
            MultiResImage icon;
            if (taxonomyElement != null) {
                // All element fields are read here in one place, and a null element leaves every
                // one of them null.
                badgeTextColor = taxonomyElement.getBadgeTextColor();
                logo = taxonomyElement.getLogo();
                childrenData = taxonomyElement.getChildrenData();
                icon = taxonomyElement.getIcon();
                backgroundColor = taxonomyElement.getBackgroundColor();
                name = taxonomyElement.getName();
                badge = taxonomyElement.getBadge();
                textColor = taxonomyElement.getTextColor();
                badgeColor = taxonomyElement.getBadgeColor();
            } else {
                badgeTextColor = null;
                logo = null;
                childrenData = null;
                badgeColor = null;
                icon = null;
                backgroundColor = null;
                name = null;
                badge = null;
                textColor = null;
            }
            if (badgeTextColor == null) {
                badgeTextColorMissing = 1;
            } else {
                badgeTextColorMissing = 0;
            }
            // safeUnbox turns a null color into 0, so a null color and an explicit 0 both count as
            // unset for the background and text colors.
            int backgroundColorValue = ViewDataBinding.safeUnbox(backgroundColor);
            if (badge != null) {
                hasBadge = 1;
            } else {
                hasBadge = 0;
            }
            int textColorValue = ViewDataBinding.safeUnbox(textColor);
            if (badgeColor == null) {
                badgeColorMissing = 1;
            } else {
                badgeColorMissing = 0;
            }
            if (elementDirty != 0L) {
                // Bits recorded from here: 8 or 16 for a present or null badge text color, 0x1000
                // or 0x800 for a present or null badge, and 0x20000 or 0x40000 for a present or
                // null badge color.
                dirtyFlags |= badgeTextColorMissing != 0 ? 16L : 8L;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (hasBadge != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                dirtyFlags |= badgeColorMissing != 0 ? 262144L : 131072L;
            }
            if (logo != null) {
                logoUrl = logo.getUrl();
            } else {
                logoUrl = null;
            }
            // A null children list gives childrenEmpty false and so hasChildren true; only a
            // non-null empty list hides the indicator.
            boolean childrenEmpty = childrenData != null ? childrenData.isEmpty() : false;
            if (icon != null) {
                iconUrl = icon.getUrl();
            }
            if (backgroundColorValue == 0) {
                backgroundColorUnset = 1;
            } else {
                backgroundColorUnset = 0;
            }
            if (textColorValue == 0) {
                textColorUnset = 1;
            } else {
                textColorUnset = 0;
            }
            hasLogo = logoUrl != null;
            hasChildren = !childrenEmpty;
            hasIcon = iconUrl != null;
            // Bit 0x2000 means a non-zero background color and 0x4000 an unset one; 0x80 and 0x100
            // do the same for the text color.
            if ((dirtyFlags & 6L) != 0L) {
                if (backgroundColorUnset != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (textColorUnset != 0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            iconUrl = null;
            logoUrl = null;
            badgeColor = null;
            backgroundColor = null;
            name = null;
            badge = null;
            textColor = null;
            hasIcon = false;
            hasChildren = false;
            backgroundColorUnset = 0;
            textColorUnset = 0;
            badgeTextColorMissing = 0;
            hasBadge = 0;
            badgeColorMissing = 0;
            hasLogo = false;
        }
        int badgeTextColorValue;
        int badgeColorValue;
        if ((dirtyFlags & 6L) != 0L) {
            // When the badge colors are null, the badge text falls back to main_white and the
            // badge card to complementary_blue.
            badgeTextColorValue = badgeTextColorMissing != 0
                    ? ViewDataBinding.getColorFromResource(subtitleView, R.color.main_white)
                    : badgeTextColor.intValue();
            badgeColorValue = badgeColorMissing != 0
                    ? ViewDataBinding.getColorFromResource(card, R.color.complementary_blue)
                    : badgeColor.intValue();
        } else {
            badgeColorValue = 0;
            badgeTextColorValue = 0;
        }
        // A badge that is an empty string is not shown, even though hasBadge is set.
        boolean badgeVisible = (dirtyFlags & 0x1000L) != 0L ? !(badge != null ? badge.isEmpty() : false) : false;
        int backgroundColorNull;
        int textColorNull;
        if ((dirtyFlags & 0x2080L) != 0L) {
            long backgroundDirty = dirtyFlags & 0x2000L;
            // Runs only for a non-zero background color: it reads the value again and records the
            // null check as bit 64 or 32 before containerColor uses it below.
            if (backgroundDirty != 0L) {
                if (taxonomyElement != null) {
                    backgroundColor = taxonomyElement.getBackgroundColor();
                }
                if (backgroundColor == null) {
                    backgroundColorNull = 1;
                } else {
                    backgroundColorNull = 0;
                }
                if (backgroundDirty != 0L) {
                    dirtyFlags |= backgroundColorNull != 0 ? 64L : 32L;
                }
            } else {
                backgroundColorNull = 0;
            }
            long textColorDirty = dirtyFlags & 0x80L;
            // Same steps for the text color, which record bit 65536 or 32768.
            if (textColorDirty != 0L) {
                if (taxonomyElement != null) {
                    textColor = taxonomyElement.getTextColor();
                }
                if (textColor == null) {
                    textColorNull = 1;
                } else {
                    textColorNull = 0;
                }
                if (textColorDirty != 0L) {
                    dirtyFlags |= textColorNull != 0 ? 65536L : 32768L;
                }
            } else {
                textColorNull = 0;
            }
        } else {
            textColorNull = 0;
            backgroundColorNull = 0;
        }
        long bindDirty = dirtyFlags & 6L;
        // The badge card is hidden whenever the element was not rebound in this pass or the badge
        // is null.
        if (bindDirty == 0L || hasBadge == 0) {
            badgeVisible = false;
        }
        int containerColor;
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (backgroundColorNull != 0) {
                containerColor = ViewDataBinding.getColorFromResource(container, R.color.main_white);
            } else {
                containerColor = backgroundColor;
            }
        } else {
            containerColor = 0;
        }
        // For example, any non-zero text color sets bit 0x80 and becomes titleColor, while a null
        // or zero color sets 0x100 and the step below puts main_black in its place.
        int titleColor = (dirtyFlags & 0x80L) != 0L
                ? textColorNull != 0 ? ViewDataBinding.getColorFromResource(titleView, R.color.main_black) : textColor.intValue()
                : 0;
        // The unset checks override the values chosen above, and when the element was not rebound
        // both colors drop to 0 and are not applied.
        if (bindDirty != 0L) {
            if (textColorUnset != 0) {
                titleColor = ViewDataBinding.getColorFromResource(titleView, R.color.main_black);
            }
            if (backgroundColorUnset != 0) {
                containerColor = ViewDataBinding.getColorFromResource(container, R.color.main_white);
            }
        } else {
            containerColor = 0;
            titleColor = 0;
        }
        if (bindDirty != 0L) {
            // Every element-driven view is updated in this one block, including the visibility of
            // the badge card, the child indicator, the icon and the logo.
            card.setCardBackgroundColor(badgeColorValue);
            ViewBindingAdapter.setVisible(card, badgeVisible);
            ViewBindingAdapter.setVisible(image1, hasChildren);
            ViewBindingAdapter.setVisible(image2, hasIcon);
            FocusUtils.loadImage(image2, iconUrl, true);
            ViewBindingAdapter.setVisible(image3, hasLogo);
            FocusUtils.loadImage(image3, logoUrl, false);
            TextBindingAdapters.setText(titleView, name);
            titleView.setTextColor(titleColor);
            container.setBackground(new ColorDrawable(containerColor));
            TextBindingAdapters.setText(subtitleView, badge);
            subtitleView.setTextColor(badgeTextColorValue);
        }
        // The rotation follows bit 1 or 4, so a selection change alone touches only image1;
        // setRotation needs API level 11.
        if ((dirtyFlags & 5L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            image1.setRotation(rotation);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 4, which covers both the element views and the
            // rotation.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
