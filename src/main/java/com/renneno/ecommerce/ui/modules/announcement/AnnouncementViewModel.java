/*
 * Holds state for an announcement screen: the preferences repository, a single-shot event for the
 * screen state, and an announcement screen that other code assigns.
 */
package com.renneno.ecommerce.ui.modules.announcement;

import common.SingleLiveEvent;

import com.renneno.ecommerce.data.api.models.AnnouncementScreen;
import com.renneno.ecommerce.ui.base.BaseRxViewModel;

import preferences.PreferencesRepository;

public final class AnnouncementViewModel extends BaseRxViewModel {

    public final PreferencesRepository preferencesRepository;
    public final SingleLiveEvent screenState;
    /**
     * The constructor never sets this, so it stays null until outside code assigns it.
     */
    public AnnouncementScreen announcementScreen;

    public AnnouncementViewModel(PreferencesRepository preferencesRepository) {
        super();
        this.preferencesRepository = preferencesRepository;
        this.screenState = new SingleLiveEvent();
    }
}
