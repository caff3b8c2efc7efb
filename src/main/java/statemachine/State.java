/*
 * A state's only hook is onEnter, which is called with the task that entered it.
 */
package statemachine;

/**
 * A state of a state machine task: entered with the task that runs it.
 */
public interface State<T> {
    void onEnter(T task);
}
