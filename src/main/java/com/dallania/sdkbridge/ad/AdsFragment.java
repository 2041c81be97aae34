/*
 * Holds what one ad network's fragment shares with its driver: the host activity, a map from ad
 * place to ad id, and callbacks for show, click, close and complete. Create builds the subclass by
 * class name, then keeps the activity and adds the fragment with that name as its tag.
 */
package com.dallania.sdkbridge.ad;

import android.app.Activity;
import android.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of an ad network's fragment. The network's subclass loads and shows the ads and invokes
 * the callbacks, which FragmentAdAgent attaches.
 */
public abstract class AdsFragment extends Fragment {
    public Activity activity;
    public Map<String, String> adPlace2adId = new HashMap<>();

    public IAdsCallback adsShowCallback;
    public IAdsCallback adsClickCallback;
    public IAdsCallback adsCloseCallback;
    public IAdsCallback adsCompleteCallback;

    /**
     * Makes the subclass that fragmentName names and adds it to the activity. Returns null when
     * no such class can be made, as for an empty name.
     */
    public static AdsFragment Create(Activity activity, String fragmentName) {
        AdsFragment fragment;
        try {
            // A class that exists but is not an AdsFragment gets past this catch and fails on the
            // cast with ClassCastException instead of giving null.
            fragment = (AdsFragment) Class.forName(fragmentName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        fragment.activity = activity;
        // commit() only schedules the transaction, so isAdded() stays false until the main looper
        // runs it.
        activity.getFragmentManager().beginTransaction().add(fragment, fragmentName).commit();
        return fragment;
    }

    public abstract void initAd(String extraData);

    public abstract void entryAdScenario(String eventName, String scenarioName);

    public abstract void loadAd(String adTypeStr, String pid);

    public abstract void showAd(String adTypeStr, String pid);

    public abstract boolean canShowAd(String adTypeStr, String pid);
}
