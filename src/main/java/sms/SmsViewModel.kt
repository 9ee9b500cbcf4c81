/*
 * ViewModel that only holds an SMSRepo and adds no behaviour.
 */
package sms

import androidx.lifecycle.ViewModel

import com.zenvovo.phoneapp.data.repo.SMSRepo

class SmsViewModel(val repository: SMSRepo) : ViewModel() { }
