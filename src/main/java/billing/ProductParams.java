/*
 * Carries a product type string and is created only through newBuilder, setProductType and build.
 */
package billing;

public final class ProductParams {
    public static class Builder {
        private String productType;

        private Builder() {
        }

        public ProductParams build() {
            // Rejects a missing type with IllegalArgumentException, so every ProductParams that is
            // built has a non-null productType, which the private constructor copies from the
            // builder.
            if (productType != null) {
                return new ProductParams(this);
            }
            throw new IllegalArgumentException("Product type must be set");
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }
    }

    private final String productType;

    private ProductParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final String getProductType() {
        return productType;
    }
}
