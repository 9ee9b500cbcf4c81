package billing;

import java.util.List;

/** Holds the two lists produced by a query. */
public final class QueryResult {
    public final List<ProductEntry> productDetailsList;
    public final List<PurchaseEntry> purchaseList;

    public QueryResult(List<ProductEntry> skuDetailsList, List<PurchaseEntry> purchaseList) {
        this.productDetailsList = skuDetailsList;
        this.purchaseList = purchaseList;
    }
}
