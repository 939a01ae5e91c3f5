package lanmevia.mb32.model

import unnamed.t94

/**
 * Each instance gets its own default Callback(), not a shared object.
 */
data class iaaCallBack(
    @t94("callback") var callback: Callback = Callback()
)
