/*
 * Reasons for an abuse report. toString returns each constant's display label, not its enum name.
 */
package me.parlor.domain.data.entity;

public enum AbuseReason {

	OFF_TOPIC("Off Topic"),
	UNDER_AGE("Under Age"),
	IMAGE("Image"),
	ABUSIVE("Abusive");

	private final String mValue;

	AbuseReason(final String text) {
		mValue = text;
	}

	@Override
	public String toString() {
		return mValue;
	}
}
