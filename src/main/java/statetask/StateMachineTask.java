/*
 * Holds the Context it was built with and the current state. Each setState makes the new state
 * current and enters it at once.
 */
package statetask;

import android.content.Context;

import statemachine.State;

/**
 * A task that runs as a chain of states: {@link #start()} sets the first one, and each state sets
 * the next until one ends the task.
 */
public abstract class StateMachineTask<S extends State> {

    private final Context context;
    private S state;

    protected StateMachineTask(Context context) {
        this.context = context;
    }

    public abstract void start();

    /**
     * The raw State bound makes onEnter(this) an unchecked call.
     */
    @SuppressWarnings("unchecked")
    public void setState(S state) {
        // The field is set before onEnter runs, so if onEnter sets a further state, getState ends
        // up returning that later one.
        this.state = state;
        state.onEnter(this);
    }

    public S getState() {
        return state;
    }

    public Context getContext() {
        return context;
    }
}
