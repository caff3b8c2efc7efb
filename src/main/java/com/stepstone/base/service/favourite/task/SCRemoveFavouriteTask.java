/*
 * Task that removes one offer from the favourites, starting with
 * SCVerifyIfListingIsFavouriteState. Its key combines the REMOVE operation with the offer's
 * listing id, and like the create task it marks itself exclusive. The offer is kept for states to
 * read through getFavourite.
 */
package com.stepstone.base.service.favourite.task;

import com.stepstone.base.db.model.OfferModel;
import com.stepstone.base.service.SCFavouritesService;
import com.stepstone.base.service.favourite.SCFavouriteTaskKey;
import com.stepstone.base.service.favourite.state.remove.SCBaseRemoveFavouriteState;
import com.stepstone.base.service.favourite.state.remove.SCVerifyIfListingIsFavouriteState;

public class SCRemoveFavouriteTask extends SCFavouriteTask<SCBaseRemoveFavouriteState> {

    private final OfferModel favourite;

    public SCRemoveFavouriteTask(SCFavouritesService service, OfferModel favourite) {
        // A null favourite throws here, before the field is assigned.
        super(service, new SCFavouriteTaskKey(SCFavouriteTaskKey.Operation.REMOVE, favourite.getListingId()));
        this.favourite = favourite;
    }

    @Override
    public void start() {
        setState(new SCVerifyIfListingIsFavouriteState());
    }

    @Override
    public boolean isExclusive() {
        return true;
    }

    public OfferModel getFavourite() {
        return favourite;
    }

}
