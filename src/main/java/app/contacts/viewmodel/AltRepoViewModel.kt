package app.contacts.viewmodel

import androidx.lifecycle.ViewModel
import pexels.PexelVideoRepo

class AltRepoViewModel(val repo : PexelVideoRepo): ViewModel()
