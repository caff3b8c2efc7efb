/*
 * Entering only stores the task. A subclass that overrides onEnter must call super, or
 * stateMachine stays null.
 */
package statemachine;

/**
 * Keeps the task that entered it in {@link #stateMachine}, so that the state can move the task on
 * with {@code stateMachine.setState(next)}.
 */
public class BaseState<T> implements State<T> {

    /**
     * Null until onEnter has run.
     */
    protected T stateMachine;

    @Override
    public void onEnter(T task) {
        stateMachine = task;
    }
}
