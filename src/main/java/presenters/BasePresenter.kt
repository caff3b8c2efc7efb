/*
 * Gives presenters attach and detach by holding one view reference, which attach replaces and
 * detach clears.
 */
package presenters

import mvp.BaseView

/** Keeps the attached view; [view] is null while none is attached. */
abstract class BasePresenter<V : BaseView> : mvp.BasePresenter<V> {

    var view: V? = null
        private set

    override fun attachView(mvpView: V) {
        view = mvpView
    }

    override fun detachView() {
        view = null
    }

    override fun onDestroy() = Unit
}
