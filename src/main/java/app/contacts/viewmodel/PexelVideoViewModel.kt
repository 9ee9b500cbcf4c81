/*
 * View model that only holds a PexelVideoRepo, exposed as repo.
 */
package app.contacts.viewmodel

import androidx.lifecycle.ViewModel
import pexels.PexelVideoRepo

class PexelVideoViewModel(val repo : PexelVideoRepo): ViewModel()
