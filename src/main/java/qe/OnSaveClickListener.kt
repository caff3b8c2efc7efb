package qe

/** Listens for clicks on a listing's save button. */
interface OnSaveClickListener
