package app.contacts.viewmodel

import androidx.lifecycle.ViewModel
import pexels.PexelPhotoRepo

class PrimaryRepoViewModel(val repo : PexelPhotoRepo): ViewModel()
