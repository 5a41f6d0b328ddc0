/*
 * Construction rejects a null unit and any bounds outside 0 <= minFractionDigits <=
 * maxFractionDigits <= 6, so every instance that is compared or written to a Bundle holds valid
 * bounds. equals, hashCode and toString all use the same four fields.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

// A float value with a unit and bounds on its fraction digits, written to a Bundle.
public final class NumberFormatSpec extends BundleSerializable {
  public final float value;
  public final String unit;
  public final int minFractionDigits;
  public final int maxFractionDigits;

  public NumberFormatSpec(float value, String unit, int minFractionDigits, int maxFractionDigits) {
    this.value = value;
    this.unit = NotificationBuilder.checkNotNull(unit);

    // Each bound must lie in 0..6 on its own. For example, (2, 7) fails on the max check, and (4,
    // 2) passes both range checks but fails the ordering check below.
    Preconditions.checkArgument(
            minFractionDigits >= 0 && minFractionDigits <= 6,
            "Invalid minFractionDigits: %s",
            minFractionDigits);
    Preconditions.checkArgument(
            maxFractionDigits >= 0 && maxFractionDigits<= 6,
            "Invalid maxFractionDigits: %s",
            maxFractionDigits);
    Preconditions.checkArgument(
            minFractionDigits <= maxFractionDigits,
            "Invalid minFractionDigits/maxFractionDigits: %s/%s",
            minFractionDigits,
            maxFractionDigits);

    this.minFractionDigits = minFractionDigits;
    this.maxFractionDigits = maxFractionDigits;
  }

  @Override
  public final void writeToBundle(Bundle bundle) {
    // The keys are value, unit, minDigits and maxDigits; whatever reads the Bundle must use these
    // same names.
    bundle.putFloat("value", value);
    bundle.putString("unit", unit);
    bundle.putInt("minDigits", minFractionDigits);
    bundle.putInt("maxDigits", maxFractionDigits);
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof NumberFormatSpec)) return false;
    NumberFormatSpec other = (NumberFormatSpec) o;
    if (this == other) return true;

    // Floats compare with ==, so a spec whose value is NaN equals only itself, through the
    // identity check above.
    return this.value == other.value &&
            Objects.equals(unit, other.unit) &&
            minFractionDigits == other.minFractionDigits &&
            maxFractionDigits == other.maxFractionDigits;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(value, unit, minFractionDigits, maxFractionDigits);
  }

  @Override
  public final String toString() {
    return NumberFormatSpec.class.getSimpleName() + "{" +
            "mValue=" + value +
            ", mUnit=" + unit +
            ", mMinFractionDigits=" + minFractionDigits +
            ", mMaxFractionDigits=" + maxFractionDigits +
            "}";
  }
}
