/*
 * State-machine task that saves one offer as a favourite. Its key combines the CREATE operation
 * with the offer's listing id, and it reports itself as exclusive. start injects the feature
 * resolver and picks the first state: HarmonisedCreateFavouriteInDatabaseState when the harmonized
 * saved-jobs feature is on, otherwise SCCheckUserStatusState.
 */
package com.stepstone.base.service.favourite.task;

import apply.ApplyButtonDependency;

import com.stepstone.base.db.model.OfferModel;
import com.stepstone.base.service.SCFavouritesService;
import com.stepstone.base.service.favourite.SCFavouriteTaskKey;
import com.stepstone.base.service.favourite.state.create.HarmonisedCreateFavouriteInDatabaseState;
import com.stepstone.base.service.favourite.state.create.SCBaseCreateFavouriteState;
import com.stepstone.base.service.favourite.state.create.SCCheckUserStatusState;

import di.ServiceLocator;

import ow.FeatureConfig;

import javax.inject.Inject;

public class SCCreateFavouriteTask extends SCFavouriteTask<SCBaseCreateFavouriteState> {

    private final OfferModel favourite;
    @Inject
    ApplyButtonDependency featureResolver;

    public SCCreateFavouriteTask(SCFavouritesService service, OfferModel favourite) {
        // getListingId is called before any field is set, so a null favourite fails here with a
        // NullPointerException.
        super(service, new SCFavouriteTaskKey(SCFavouriteTaskKey.Operation.CREATE, favourite.getListingId()));
        this.favourite = favourite;
    }

    @Override
    public void start() {
        ServiceLocator.inject(this);
        if (featureResolver.isFeatureEnabled(FeatureConfig.HARMONIZED_SAVED_JOBS)) {
            setState(new HarmonisedCreateFavouriteInDatabaseState());
        } else {
            setState(new SCCheckUserStatusState());
        }
    }

    @Override
    public boolean isExclusive() {
        return true;
    }

    public OfferModel getFavourite() {
        return favourite;
    }


}
