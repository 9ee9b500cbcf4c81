package callbacks

import com.zenvovo.phoneapp.modules.incallui.ParticipantAdapter.ParticipantRow

/** Orders the conference participants by their contact's display name ([kind] 0, the only order used). */
class ContactNameCallback(private val kind: Int) : Comparator<ParticipantRow?> {
    override fun compare(a: ParticipantRow?, b: ParticipantRow?): Int =
        (a?.contact?.displayName ?: "").compareTo(b?.contact?.displayName ?: "", ignoreCase = true)
}
