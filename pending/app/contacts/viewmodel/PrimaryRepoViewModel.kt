package app.contacts.viewmodel

import androidx.lifecycle.ViewModel
import com.zenvovo.phoneapp.app.repository.PrimaryRepository

class PrimaryRepoViewModel(val repo : PrimaryRepository): ViewModel()
