/*
 * Supplies the request and the answer parsing for the create-favourite step: createRequest wraps
 * the single favourite in a batch request, and answeredFavourite turns the server's generic
 * response back into a Favourite through Gson.
 */
package com.stepstone.base.service.favourite.state.create;

import api.payload.GenericResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.stepstone.base.db.model.Favourite;
import com.stepstone.base.network.generic.ManagedRequest;

/** Saves a listing as a favourite, sent to the server's favourites when the user is logged in. */
public class SCCheckUserStatusState extends SCBaseCreateFavouriteState {

    @Override
    protected ManagedRequest<?, ?, ?> createRequest(Favourite favourite) {
        return requestFactory.createFavouritesBatchRequest(favourite);
    }

    /** favorites/create answers with data.favourites: the favourites the server holds for the ids sent, here the one. */
    @Override
    protected Favourite answeredFavourite(Object response) {
        Gson gson = new Gson();
        // The payload is re-serialised to a JSON tree, so its fields can be read whatever type
        // getData parsed it into.
        JsonObject data = gson.toJsonTree(((GenericResponse) response).getData()).getAsJsonObject();
        // Only index 0 is read, since one favourite was sent; an empty array makes get(0) throw
        // instead of returning null.
        return gson.fromJson(data.getAsJsonArray("favourites").get(0), Favourite.class);
    }
}
