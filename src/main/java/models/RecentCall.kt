package models

// One row (or one group of rows) of the call log, as shown in the recents list
data class RecentCall(
    val id: Int,
    val number: String,
    val name: String,
    val photoUri: String,
    // call time in seconds since the epoch
    val date: Int,
    val duration: Int,
    val type: Int,
    // how many SIM accounts can call (-1 unknown); a SIM badge is shown when more than one
    val count: Int = -1,
    val subId: String? = null,
    // the SIM slot the call went through
    val simSlot: Int? = null,
    // the row comes from the app's trash, not from the system call log
    val inTrash: Boolean = false,
    // ids of the other call-log (or trash) rows grouped into this one
    val groupedCallIds: ArrayList<Int> = ArrayList()
)
