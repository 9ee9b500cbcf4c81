package contacts

import java.io.Serializable

// The company and job title of a contact (ContactsContract.CommonDataKinds.Organization row)
data class ContactOrganization(val company: String = "", val jobPosition: String = "") : Serializable
