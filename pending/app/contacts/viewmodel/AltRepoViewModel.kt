package app.contacts.viewmodel

import androidx.lifecycle.ViewModel
import com.zenvovo.phoneapp.app.repository.AltRepository

class AltRepoViewModel(val repo : AltRepository): ViewModel()
