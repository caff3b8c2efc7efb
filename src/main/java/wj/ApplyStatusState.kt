package wj

import vj.ApplyStatus

/** The apply statuses kept at one moment, as ApplyStatusRepository emits them. */
class ApplyStatusState(val applyStatuses: List<ApplyStatus>)
