/*
 * Holds a consent status for each consent type and serializes them into a compact string. Statuses
 * are set either directly or from an integer code, and toString emits them in the enum's
 * declaration order, so every type always takes exactly one position.
 */
package app.analytics;

import java.util.EnumMap;

public final class ConsentStore {
    public final EnumMap<ConsentConfig.ConsentType, ConsentStatus> consents;

    public ConsentStore() {
        this.consents = new EnumMap<>(ConsentConfig.ConsentType.class);
    }

    public ConsentStore(EnumMap<ConsentConfig.ConsentType, ConsentStatus> enumMap) {
        // Copies the given map's entries, so later changes to the caller's map do not reach this
        // store.
        EnumMap<ConsentConfig.ConsentType, ConsentStatus> enumMap2 = new EnumMap<>(ConsentConfig.ConsentType.class);
        this.consents = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public final void setConsentFromCode(ConsentConfig.ConsentType type, int i) {
        ConsentStatus consentStatus;
        ConsentStatus enforcementStatus = ConsentStatus.UNSET;
        // Code mapping: -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST, 30 gives
        // INITIALIZATION, and any other code, such as 5, gives UNSET.
        if (i == -30) {
            consentStatus = ConsentStatus.TCF;
        } else if (i != -20) {
            if (i != -10) {
                if (i == 0) {
                    consentStatus = ConsentStatus.API;
                } else if (i != 30) {
                    consentStatus = enforcementStatus;
                } else {
                    consentStatus = ConsentStatus.INITIALIZATION;
                }
            } else {
                consentStatus = ConsentStatus.MANIFEST;
            }
        } else {
            consentStatus = ConsentStatus.API;
        }
        this.consents.put(type, consentStatus);
    }

    public final void setConsent(ConsentConfig.ConsentType consentType, ConsentStatus consentStatus) {
        this.consents.put(consentType, consentStatus);
    }

    @Override
    public final String toString() {
        // Output starts with 1, then one code per type; a type absent from the map contributes
        // UNSET's code.
        StringBuilder stringBuilder = new StringBuilder("1");
        for (ConsentConfig.ConsentType code : ConsentConfig.ConsentType.values()) {
            ConsentStatus c = this.consents.get(code);
            if (c == null) {
                c = ConsentStatus.UNSET;
            }
            stringBuilder.append(c.code);
        }
        return stringBuilder.toString();
    }
}
