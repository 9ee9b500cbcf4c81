package com.zenvovo.phoneapp.data.model

// A user's call status (text and emoji) as kept by the Jolt server.
class CallStatus
