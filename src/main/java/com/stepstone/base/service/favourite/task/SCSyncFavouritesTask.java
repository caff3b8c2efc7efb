/*
 * Task for a full favourites sync, whose run starts at SCCleanUpTasksInProgressState. Its key
 * pairs the SYNC operation with a constant, so the key does not vary with key2, which is stored
 * separately and exposed through getKey2. The task keeps the default non-exclusive setting.
 */
package com.stepstone.base.service.favourite.task;

import com.stepstone.base.service.SCFavouritesService;
import com.stepstone.base.service.favourite.SCFavouriteTaskKey;
import com.stepstone.base.service.favourite.state.sync.SCBaseSyncFavouritesState;
import com.stepstone.base.service.favourite.state.sync.SCCleanUpTasksInProgressState;

public class SCSyncFavouritesTask extends SCFavouriteTask<SCBaseSyncFavouritesState> {

    private final String key2;

    public SCSyncFavouritesTask(SCFavouritesService service, String key2) {
        super(service, new SCFavouriteTaskKey(SCFavouriteTaskKey.Operation.SYNC, ""));
        this.key2 = key2;
    }

    @Override
    public void start() {
        setState(new SCCleanUpTasksInProgressState());
    }

    public String getKey2() {
        return key2;
    }
}
