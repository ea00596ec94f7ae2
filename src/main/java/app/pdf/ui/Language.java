/*
 * Immutable value describing a selectable language: a display name, a country code and the flag
 * code used to find its flag image. Equality compares all three fields, and hashCode mixes a hash
 * of each.
 */
package app.pdf.ui;

import java.util.Objects;

import app.util.FileNameFactory;

import colors.ColorUtils;

public final class Language {
    public final String name;
    public final String countryCode;
    public final String countryFlag;

    public Language(String name, String countryCode, String countryFlag) {
        this.name = name;
        this.countryCode = countryCode;
        this.countryFlag = countryFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Language)) {
            return false;
        }

        Language other = (Language) obj;
        if (!Objects.equals(name, other.name)) {
            return false;
        }

        if (!Objects.equals(countryCode, other.countryCode)) {
            return false;
        }

        return Objects.equals(countryFlag, other.countryFlag);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on name and countryFlag directly, so both must be non-null here even
        // though equals accepts nulls through Objects.equals; equal objects still hash alike
        // because the same three fields feed both methods.
        return countryFlag.hashCode() + ColorUtils.combineHash(countryCode, name.hashCode() * 31, 31);
    }

    @Override
    public String toString() {
        return FileNameFactory.appendAndBuild(
                new StringBuilder().append("Language(name=").append(name).append(", countryCode=").append(countryCode).append(", countryFlag="),
                countryFlag,
                ")"
        );
    }
}
