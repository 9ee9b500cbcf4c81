package com.zenvovo.phoneapp.data.model

// The token the Jolt server hands out after the phone number is verified by OTP.
class CallStatusToken
