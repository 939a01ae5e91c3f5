package lanmevia.mb32.model

import unnamed.t94

/**
 * Defaults leave the tab disabled while still allowing new web windows.
 */
data class WebTabInfo(
    @t94("enable") val enable: Boolean = false,
    @t94("tabName") val tabName: String = "",
    @t94("tabIcon") var tabIcon: String = "",
    @t94("webUrl") val webUrl: String = "",
    @t94("supportOpenNewWebWindows") val supportOpenNewWebWindows: Boolean = true
)
