package profile

/** The presenter of a profile screen, as its activity is injected with it; no file calls a member of it. */
interface ProfilePresenter
