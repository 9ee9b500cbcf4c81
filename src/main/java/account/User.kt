package account

// A referral-programme user as returned by the Jolt server.
class User
