/*
 * Request that carries the purchase token to consume; both constructors are private, so it is
 * built only through newBuilder and Builder.build.
 */
package billing;

public final class ConsumeParams {
    private String purchaseToken;

    private ConsumeParams() {
    }

    public static final class Builder {
        private String purchaseToken;

        private Builder() {
        }

        public ConsumeParams build() {
            String purchaseToken = this.purchaseToken;
            // A null token fails here with IllegalArgumentException, so every ConsumeParams that
            // is built holds a non-null token.
            if (purchaseToken != null) {
                ConsumeParams params = new ConsumeParams();
                params.purchaseToken = purchaseToken;
                return params;
            }
            throw new IllegalArgumentException("Purchase token must be set");
        }

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
