/*
 * Immutable holder of four boolean flags with value equality: two instances are equal exactly when
 * all four flags match, and toString lists each flag by name.
 */
package unnamed;

public final class SafOptions {
  public final boolean requested;
  public final boolean lifetimeGrant;
  public final boolean readWrite;
  public final boolean autoPersist;

  public SafOptions(boolean requested, boolean lifetimeGrant, boolean readWrite, boolean autoPersist) {
    this.requested = requested;
    this.lifetimeGrant = lifetimeGrant;
    this.readWrite = readWrite;
    this.autoPersist = autoPersist;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SafOptions)) return false;
    SafOptions safOptions = (SafOptions) other;
    if (this.requested != safOptions.requested) return false;
    if (this.lifetimeGrant != safOptions.lifetimeGrant) return false;
    if (this.readWrite != safOptions.readWrite) return false;
    if (this.autoPersist != safOptions.autoPersist) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each flag hashes to 1231 for true or 1237 for false and is folded in with 31; all false
    // gives ((1237*31+1237)*31+1237)*31+1237 = 38079808.
    int result = Boolean.hashCode(this.requested);
    result = 31 * result + Boolean.hashCode(this.lifetimeGrant);
    result = 31 * result + Boolean.hashCode(this.readWrite);
    result = 31 * result + Boolean.hashCode(this.autoPersist);
    return result;
  }

  @Override
  public String toString() {
    return "SafOptions(requested=" + requested + ", lifetimeGrant=" + lifetimeGrant + ", readWrite=" + readWrite + ", autoPersist=" + autoPersist + ')';
  }
}
