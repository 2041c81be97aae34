/*
 * Gives ExampleAdsFragment's qualified class name.
 */
package com.example.channel;

import com.dallania.sdkbridge.ad.FragmentAdAgent;

/**
 * Stand-in for an ad network's agent, which can't be had here: it drives ExampleAdsFragment.
 */
public class ExampleFragmentAdAgent extends FragmentAdAgent {

    @Override
    public String getFragmentName() {
        return ExampleAdsFragment.class.getName();
    }
}
