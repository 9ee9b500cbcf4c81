/*
 * Holds a product type set through the nested Builder, whose build method refuses to construct an
 * instance without one.
 */
package billing;

public final class ProductParams {
    public final String productType;

    public ProductParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;

        public final ProductParams build() {
            // Only null is rejected; an empty string passes and is stored as is.
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new ProductParams(this);
        }
    }
}
