/*
 * Validates the regulations screen arguments held in the saved state and keeps only the
 * regulation. The two flags default to true when their key is absent, while title and regulation
 * must be present. Any key present with a null value, or a missing required key, throws
 * IllegalArgumentException from the constructor.
 */
package com.renneno.ecommerce.ui.modules.regulationsgroup;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.renneno.ecommerce.data.api.models.Regulation;
import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import java.io.Serializable;

import app.account.regulations.RegulationsGroupFragmentArgs;

public final class RegulationsGroupViewModel extends BaseRxViewModel {
    public final Regulation regulation;

    public RegulationsGroupViewModel(SavedStateHandle savedStateHandle) {
        super();
        Boolean showNavBar;
        // contains separates an absent key, which takes the default, from a key stored as null,
        // which is rejected.
        if (savedStateHandle.contains("showNavBar")) {
            showNavBar = (Boolean) savedStateHandle.get("showNavBar");
            if (showNavBar == null) {
                throw new IllegalArgumentException("Argument \"showNavBar\" of type boolean does not support null values");
            }
        } else {
            showNavBar = Boolean.TRUE;
        }
        Boolean elevatedToolbar;
        if (savedStateHandle.contains("elevatedToolbar")) {
            elevatedToolbar = (Boolean) savedStateHandle.get("elevatedToolbar");
            if (elevatedToolbar == null) {
                throw new IllegalArgumentException("Argument \"elevatedToolbar\" of type boolean does not support null values");
            }
        } else {
            elevatedToolbar = Boolean.TRUE;
        }
        // The title is required and checked even though only the regulation is kept afterwards.
        if (!savedStateHandle.contains("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = (String) savedStateHandle.get("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value");
        }
        if (!savedStateHandle.contains("regulation")) {
            throw new IllegalArgumentException("Required argument \"regulation\" is missing and does not have an android:defaultValue");
        }
        // Checked on the class rather than the value, so it passes or fails the same way for every
        // instance, before the value is read.
        if (!Parcelable.class.isAssignableFrom(Regulation.class)
                && !Serializable.class.isAssignableFrom(Regulation.class)) {
            throw new UnsupportedOperationException(Regulation.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        Regulation passedRegulation = (Regulation) savedStateHandle.get("regulation");
        if (passedRegulation == null) {
            throw new IllegalArgumentException("Argument \"regulation\" is marked as non-null but was passed a null value");
        }
        // Title and flags go into the args object and are then dropped; only its regulation is
        // stored.
        this.regulation = new RegulationsGroupFragmentArgs(title, passedRegulation, showNavBar, elevatedToolbar).getRegulation();
    }
}
