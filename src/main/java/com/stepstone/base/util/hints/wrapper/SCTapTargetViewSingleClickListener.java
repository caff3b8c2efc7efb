/*
 * Base TapTargetView listener that drops target and outer-circle clicks arriving within one second
 * of the last accepted click and forwards accepted ones to the abstract onDebounced hooks that
 * subclasses implement. Both click kinds share one lastClickTime, so an accepted target click also
 * suppresses an outer-circle click in that window.
 */
package com.stepstone.base.util.hints.wrapper;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.stepstone.base.core.common.os.SCDateProvider;
import com.stepstone.base.util.SCTimeUtil;

import di.ServiceLocator;

import javax.inject.Inject;

/**
 * Limits clicks to one per second
 */

public abstract class SCTapTargetViewSingleClickListener extends TapTargetView.Listener {

    //utils
    @Inject
    SCTimeUtil timeUtil;
    @Inject
    SCDateProvider dateProvider;

    //data
    private static final long MINIMUM_INTERVAL_IN_TIME = 1000L;
    /**
     * Shared by both handlers and zero until the first accepted click.
     */
    private long lastClickTime;

    public SCTapTargetViewSingleClickListener() {
        // Must run before any click, since canFire and the handlers use the injected fields.
        ServiceLocator.inject(this);
    }

    private boolean canFire() {
        return timeUtil.isIntervalExceeded(lastClickTime, MINIMUM_INTERVAL_IN_TIME);
    }

    @Override
    public void onTargetClick(TapTargetView tapTargetView) {
        if (canFire()) {
            // Recorded before the hook runs, so clicks arriving during it are filtered too.
            lastClickTime = dateProvider.getCurrentTimeMillis();
            onDebouncedTargetClick(tapTargetView);
        }
    }

    @Override
    public void onOuterCircleClick(TapTargetView tapTargetView) {
        if (canFire()) {
            lastClickTime = dateProvider.getCurrentTimeMillis();
            onDebouncedOuterCircleClick(tapTargetView);
        }
    }

    public abstract void onDebouncedTargetClick(TapTargetView tapTargetView);

    public abstract void onDebouncedOuterCircleClick(TapTargetView tapTargetView);
}
