/*
 * View model that only holds a PexelPhotoRepo, exposed as repo.
 */
package app.contacts.viewmodel

import androidx.lifecycle.ViewModel
import pexels.PexelPhotoRepo

class PexelPhotoViewModel(val repo : PexelPhotoRepo): ViewModel()
