package mvp

/** A view that a [BasePresenter] drives. */
interface BaseView
