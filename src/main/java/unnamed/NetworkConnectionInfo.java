/*
 * Value holder pairing a network type with a mobile subtype, either of which may be null; equals,
 * hashCode and toString are built from these two fields.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(
            NetworkType networkType, MobileSubtype mobileSubtype
    ) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo that = (ConnectionInfo) o;
        NetworkType networkType = this.networkType;
        if (networkType == null ? ((NetworkConnectionInfo) that).networkType != null :
                !networkType.equals(((NetworkConnectionInfo) that).networkType)) {
            return false;
        }
        MobileSubtype mobileSubtype = this.mobileSubtype;
        // A null field matches only null; a non-null field is compared with equals.
        return mobileSubtype == null ?
                ((NetworkConnectionInfo) that).mobileSubtype == null :
                mobileSubtype.equals(((NetworkConnectionInfo) that).mobileSubtype);
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        // The hash is (h(type) ^ 1000003) * 1000003 ^ h(subtype), with null fields hashing as 0;
        // the multiplication wraps in int arithmetic.
        int a = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        return a ^ (mobileSubtype == null ? 0 : mobileSubtype.hashCode());
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
