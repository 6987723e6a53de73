/*
 * Holds the state a store search screen starts from, all set once in the constructor: a cache key
 * scoped to the app id, a live value seeded with that key, a one-entry query map sending the saved
 * store id as "store", and a live value for results.
 */
package com.renneno.ecommerce.ui.modules.searchstore;

import androidx.lifecycle.MutableLiveData;

import appinfo.AppInfo;

import collections.MapUtils;

import com.renneno.ecommerce.ui.base.BaseViewModel2;

import java.util.Map;

import json.Moshi;

import kotlin.Pair;

import preferences.PreferencesRepository;

import strings.SingleSchedulers;

public final class SearchStoreViewModel extends BaseViewModel2 {
    public final Moshi moshi;
    public final String cacheKey;
    public final MutableLiveData cachedStores;
    public final Map queryParams;
    public final MutableLiveData searchResultsMutable;
    public final MutableLiveData searchResults;

    public SearchStoreViewModel(Moshi moshi, PreferencesRepository preferencesRepository, AppInfo appInfo) {
        super();
        this.moshi = moshi;
        // Builds the key from the app id followed by "renneno_stores", so each app id gets its own
        // cache entry.
        cacheKey = SingleSchedulers.concat(new StringBuilder(), appInfo.appId, "renneno_stores");
        // Starts out holding the key string itself as its value rather than any cached stores.
        cachedStores = new MutableLiveData(cacheKey);
        String storeId = preferencesRepository.getStoreId();
        queryParams = MapUtils.mapOf(new Pair<>("store", storeId));
        searchResultsMutable = new MutableLiveData();
        // Both fields refer to one object, so values set through the mutable field reach observers
        // of searchResults.
        searchResults = searchResultsMutable;
    }
}
