/*
 * The lifecycle contract between a presenter and its view.
 */
package mvp

/** A presenter of one [BaseView]: attached in the view's onCreate, detached in its onDestroy. */
interface BasePresenter<V : BaseView> {
    fun attachView(mvpView: V)
    fun detachView()
    fun onDestroy()
}
