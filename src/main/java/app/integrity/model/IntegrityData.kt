package app.integrity.model

// The Play Integrity verdict the Jolt server decoded from the app's integrity token.
class IntegrityData
